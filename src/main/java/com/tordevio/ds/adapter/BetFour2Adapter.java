/*
 * Binds one bet record per row into four text columns: the bet time formatted by
 * DateUtil.formatGmtDateTime, then the bet amount, the valid amount and the win/lose amount, each
 * passed through formatMoneyString. The win/lose column is blue when its value is above zero and
 * red otherwise. The static setStringType builds a four-part string with the second and fourth
 * parts in red.
 */
package com.tordevio.ds.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.BetRecordFourBean;

import app.util.DateUtil;
import app.util.NumberFormatter;
import app.util.NumberUtils;

import java.util.List;

public class BetFour2Adapter extends BaseQuickAdapter<BetRecordFourBean.DataBean.DataListBean, BaseViewHolder> {

    public BetFour2Adapter(int layoutResId, List<BetRecordFourBean.DataBean.DataListBean> data) {
        super(layoutResId, data);

    }


    //标识给哪个文本设置颜色
    public static SpannableStringBuilder setStringType(String first, String second, String third, String forth) {
        String all = first + second + third+forth;
        SpannableStringBuilder builder = new SpannableStringBuilder(all);
        //第一段到第二段的
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
        //第三段到第四段的
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ff0000"));
        //第一段到第二段的
        builder.setSpan(foregroundColorSpan, first.length(), first.length() + second.length(), 0);
        //第三段到第四段的
        builder.setSpan(foregroundColorSpan2, first.length() + second.length() + third.length(), all.length(), 0);


        return builder;
    }

    @Override
    protected void convert(BaseViewHolder helper, BetRecordFourBean.DataBean.DataListBean item) {

        helper.setText(R.id.tv_item_view_1, DateUtil.formatGmtDateTime(item.getBetTime()));
        helper.setText(R.id.tv_item_view_2, NumberFormatter.formatMoneyString(item.getBetamount()));
        helper.setText(R.id.tv_item_view_3, NumberFormatter.formatMoneyString(item.getValidamount()));
        helper.setText(R.id.tv_item_view_4, NumberFormatter.formatMoneyString(item.getWinlose()));

        TextView tv_item_view_4 = helper.getView(R.id.tv_item_view_4);
        // The test is strictly above 0.0, so a zero result is shown in red along with losses.
        if (NumberUtils.toDouble(item.getWinlose()) > 0.0) {
            tv_item_view_4.setTextColor(tv_item_view_4.getContext().getResources().getColor(R.color.a_blue));
        } else {
            tv_item_view_4.setTextColor(tv_item_view_4.getContext().getResources().getColor(R.color.red));
        }

    }
}
