/*
 * Binds each wallet entry to an item_pay_list_setting row, showing its bank name and an icon that
 * PayUtils picks from its bank code.
 */
package com.tordevio.ds.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.WalletListBean;

import app.util.PayUtils;

public class WithdrawPayListAdapter extends BaseQuickAdapter<WalletListBean.DataBean, BaseViewHolder> {
    public WithdrawPayListAdapter() {
        super(R.layout.item_pay_list_setting);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletListBean.DataBean item) {
        helper.setText(R.id.tv_text_pay, item.getBankName());
        helper.setImageResource(R.id.iv_bank_pic, PayUtils.getPayIcon(item.getBankCode()));
        // Clicks on the row layout go to the adapter's child-click listener rather than its
        // item-click listener.
        helper.addOnClickListener(R.id.rl_pay_layout);
    }

}
