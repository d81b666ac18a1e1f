/*
 * Binds each promotion record's time, user name and its saveMoney and spreadPromos amounts,
 * formatting both amounts with NumberFormatter.
 */
package com.tordevio.ds.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.PromosBean;

import app.util.DateUtil;
import app.util.NumberFormatter;

import java.util.List;

public class PromotionAdapter extends BaseQuickAdapter<PromosBean.DataBean.ListBean, BaseViewHolder> {

    public PromotionAdapter(int layoutResId, List<PromosBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromosBean.DataBean.ListBean item) {

        // Multiplying by 1000L forces long arithmetic, so a value of 1500000000 gives
        // 1500000000000 without int overflow.
        helper.setText(R.id.tv_date, DateUtil.formatGmtDateTime(item.getAddTime()*1000L));
        helper.setText(R.id.tv_user_line,item.getUsername());
        helper.setText(R.id.tv_save_money, NumberFormatter.formatMoneyString(item.getSaveMoney()));
        helper.setText(R.id.tv_hongli,NumberFormatter.formatMoneyString(item.getSpreadPromos()));

    }
}
