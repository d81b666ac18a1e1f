/*
 * Binds each transaction record's time, signed amount, type and current balance line.
 */
package com.tordevio.ds.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.TransacyionRecordBean;

import app.util.NumberFormatter;
import app.util.NumberUtils;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<TransacyionRecordBean.DataBean.ListBean, BaseViewHolder> {
    public RecordAdapter(int layoutResId, List<TransacyionRecordBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransacyionRecordBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_record_time,item.getMtime());
        if("in".equals(item.getTransType())){
            helper.setText(R.id.tv_record_money, NumberFormatter.formatMoneyString( item.getMgold()));
        }else{
            helper.setText(R.id.tv_record_money, NumberFormatter.formatMoneyString( (NumberUtils.toDouble(item.getMgold())*(-1.0))+""));
        }

        helper.setText(R.id.tv_record_type,item.getMtype());
        helper.setText(R.id.tv_record_money_tip,"现有额度： ￥"+ NumberFormatter.formatMoneyString( item.getMnowmoney()));

    }
}
