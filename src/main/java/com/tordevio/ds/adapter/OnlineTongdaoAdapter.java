/*
 * Shows each entry's tongdao name in a label whose selected state follows isCheck, plus an icon
 * shown only for checked entries.
 */
package com.tordevio.ds.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.BankOnlineListBean;

import java.util.List;

public class OnlineTongdaoAdapter extends BaseQuickAdapter<BankOnlineListBean.DataBean, BaseViewHolder> {

    public OnlineTongdaoAdapter(int layoutResId, List<BankOnlineListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankOnlineListBean.DataBean item) {
        TextView tv_one=(TextView)helper.getView(R.id.tv_online);
        // Both selection and icon visibility are set on every bind, so recycled rows take the
        // current item's check state.
        tv_one.setSelected(item.isCheck());
        tv_one.setText(item.getTongdaoName());
        if(item.isCheck()){
            helper.getView(R.id.iv_online).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_online).setVisibility(View.GONE);
        }
    }
}
