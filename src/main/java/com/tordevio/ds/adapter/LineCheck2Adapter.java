/*
 * Binds each LineBean as a row showing its name with a status drawable, its speed text colored by
 * LatencyHelper and a background chosen from the same speed value, and registers child clicks on
 * the row and its select button.
 */
package com.tordevio.ds.adapter;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.LineBean;

import app.util.LatencyHelper;

import java.util.List;

public class LineCheck2Adapter extends BaseQuickAdapter<LineBean, BaseViewHolder> {

    public LineCheck2Adapter(int layoutResId, List<LineBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LineBean item) {

        TextView tv_home_line_number=helper.getView(R.id.tv_home_line_number);
        TextView tv_home_speed=helper.getView(R.id.tv_home_speed);
        TextView tv_sele_bth=helper.getView(R.id.tv_sele_bth);

        LinearLayout linearLayout=helper.getView(R.id.ll_root_item_home_line);
        helper.addOnClickListener(R.id.ll_root_item_home_line);
        helper.addOnClickListener(R.id.tv_sele_bth);


        tv_home_line_number.setText(item.getName());
        Drawable BillingDrawable = LatencyHelper.statusRoundDrawable(item.getSpeed());
        // setCompoundDrawables draws a drawable only within its bounds, so they are set to its
        // minimum size first.
        BillingDrawable.setBounds(0, 0, BillingDrawable.getMinimumWidth(), BillingDrawable.getMinimumHeight());

        tv_home_speed.setText(item.getSpeed());
        tv_home_speed.setTextColor(LatencyHelper.latencyNormalColor(item.getSpeed()));
        tv_home_line_number.setCompoundDrawables(BillingDrawable, null, null, null);
        linearLayout.setBackground( LatencyHelper.chooseItemBackground(item.getSpeed()));

        //检测超时不可点击
        if("超时...".equals(item.getSpeed())){
            tv_sele_bth.setClickable(false);
        }else{
            tv_sele_bth.setClickable(true);
        }


    }
}
