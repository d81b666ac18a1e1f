/*
 * Binds the five views WithdrawManagerActivity uses by id: the bank and wallet count TextViews,
 * the wallet RecyclerView, the customer-service TextView and the bank-card container. Each lookup
 * throws if the id is absent or the view has another type. unbind is empty, so the fields stay
 * set.
 */
package com.tordevio.ds.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class WithdrawManagerActivity_ViewBinding implements Unbinder {
  public WithdrawManagerActivity_ViewBinding(WithdrawManagerActivity target, View source) {
    target.tv_card_num = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tv_card_num'", TextView.class);
    target.tv_usdt_num = Utils.findRequiredViewAsType(source, R.id.tv_usdt_num, "field 'tv_usdt_num'", TextView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
    target.ll_bank_root_maneger = Utils.findRequiredViewAsType(source, R.id.ll_bank_root_maneger, "field 'll_bank_root_maneger'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
