/*
 * Connects the USDT withdrawal fragment's view fields to the inflated layout. The constructor
 * first lets the base binding fill the shared fields, then looks up each of the thirteen
 * USDT-specific views by id and type with ButterKnife's findRequiredViewAsType, which throws when
 * a view is missing or has another type. No unbind override is declared, so releasing the views is
 * left to the base binding.
 */
package com.tordevio.ds.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class CommitMoneySecondUSDTFragment_ViewBinding extends CommitMoneySecondBaseFragment_ViewBinding {
    public CommitMoneySecondUSDTFragment_ViewBinding(CommitMoneySecondUSDTFragment target, View source) {
        // The base binding runs first, so every field it sets is in place before the USDT-specific
        // lookups.
        super(target, source);
        target.ll_bind_usdt = Utils.findRequiredViewAsType(source, R.id.ll_bind_usdt, "field 'll_bind_usdt'", LinearLayout.class);
        target.tv_bind_usdt = Utils.findRequiredViewAsType(source, R.id.tv_bind_usdt, "field 'tv_bind_usdt'", TextView.class);
        target.tv_mark_rate = Utils.findRequiredViewAsType(source, R.id.tv_mark_rate, "field 'tv_mark_rate'", TextView.class);
        target.tv_money_usdt = Utils.findRequiredViewAsType(source, R.id.tv_money_usdt, "field 'tv_money_usdt'", TextView.class);
        target.ll_usdt_guide = Utils.findRequiredViewAsType(source, R.id.ll_usdt_guide, "field 'll_usdt_guide'", LinearLayout.class);
        target.iv_guide_src = Utils.findRequiredViewAsType(source, R.id.iv_guide_src, "field 'iv_guide_src'", ImageView.class);
        target.ll_mark_1 = Utils.findRequiredViewAsType(source, R.id.ll_mark_1, "field 'll_mark_1'", LinearLayout.class);
        target.ll_mark_2 = Utils.findRequiredViewAsType(source, R.id.ll_mark_2, "field 'll_mark_2'", LinearLayout.class);
        target.ll_withdraw_type = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_type, "field 'll_withdraw_type'", LinearLayout.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        target.tv_protocol_type = Utils.findRequiredViewAsType(source, R.id.tv_protocol_type, "field 'tv_protocol_type'", TextView.class);
        target.tv_wallet_address = Utils.findRequiredViewAsType(source, R.id.tv_wallet_address, "field 'tv_wallet_address'", TextView.class);
        target.ll_wallet_address = Utils.findRequiredViewAsType(source, R.id.ll_wallet_address, "field 'll_wallet_address'", LinearLayout.class);
    }
}
