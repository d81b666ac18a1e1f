/*
 * Lists bank or payment choices in a fixed item layout, showing each bank's name and the icon that
 * PayUtils.getPayIcon maps from its bank code. The whole option area reports taps through the
 * adapter's child-click listener, so the screen that owns the adapter handles the selection.
 */
package com.tordevio.ds.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.CommitMyBean;

import app.util.PayUtils;

public class CommitMyListAdapter extends BaseQuickAdapter<CommitMyBean.DataBean.BanksBean, BaseViewHolder> {

    public CommitMyListAdapter() {
        super(R.layout.item_commit_list_setting);

    }


    @Override
    protected void convert(BaseViewHolder helper, CommitMyBean.DataBean.BanksBean item) {


        helper.setText(R.id.tv_text_pay, item.getBankName());
        helper.setImageResource(R.id.iv_bank_pic, PayUtils.getPayIcon(item.getBankCode()));


        // The tap is registered on every bind, so each recycled row, whatever its item, forwards
        // taps with its position to the child-click listener.
        helper.addOnClickListener(R.id.rl_pay_layout);


    }
}
