/*
 * Finds the balance RecyclerView and the go-play TextView by id in the source view and assigns
 * them to a BalanceChangeActivity's fields.
 */
package com.tordevio.ds.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class BalanceChangeActivity_ViewBinding implements Unbinder {

    public BalanceChangeActivity_ViewBinding(BalanceChangeActivity target, View source) {
        target.tv_go_play = Utils.findRequiredViewAsType(source, R.id.tv_go_play, "field 'tv_go_play'", TextView.class);
        target.rv_balance_list = Utils.findRequiredViewAsType(source, R.id.rv_balance_list, "field 'rv_balance_list'", RecyclerView.class);
    }

    /**
     * Empty body: after unbind, the target's fields keep their view references.
     */
    @Override
    public void unbind() {
    }

}
