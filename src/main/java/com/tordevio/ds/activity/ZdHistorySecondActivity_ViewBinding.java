/*
 * Binds only rv_bet_two into ZdHistorySecondActivity, with a required, type-checked lookup; the
 * activity assigns its footer TextViews itself.
 */
package com.tordevio.ds.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class ZdHistorySecondActivity_ViewBinding implements Unbinder {

    public ZdHistorySecondActivity_ViewBinding(ZdHistorySecondActivity activity, View source) {
        activity.rv_bet_two = Utils.findRequiredViewAsType(source, R.id.rv_bet_two, "field 'rv_bet_two'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        // Bound views are left in place.
    }
}
