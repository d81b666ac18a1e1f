/*
 * Looks up the two clickable rows, rl_pay_bind_bank and rl_pay_bind_vi, in the inflated view and
 * assigns them to WithdrawPayListFirstActivity's fields. Each lookup is required and type-checked,
 * so a missing view, or one that is not a RelativeLayout, stops binding with an exception rather
 * than leaving a null field.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class WithdrawPayListFirstActivity_ViewBinding implements Unbinder {



    public WithdrawPayListFirstActivity_ViewBinding(WithdrawPayListFirstActivity activity, View source) {
        activity.rl_pay_bind_bank = Utils.findRequiredViewAsType(source, R.id.rl_pay_bind_bank, "field 'rl_pay_bind_bank'", RelativeLayout.class);
        activity.rl_pay_bind_vi = Utils.findRequiredViewAsType(source, R.id.rl_pay_bind_vi, "field 'rl_pay_bind_vi'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Bound views are left in place.
    }

}
