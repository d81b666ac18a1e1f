/*
 * Binds the activity's RecyclerView field to the layout view with the matching id;
 * findRequiredViewAsType throws if that view is missing or of another type. unbind clears nothing.
 */
package com.tordevio.ds.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class ZdHistoryThreeActivity_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
    }

    public ZdHistoryThreeActivity_ViewBinding(ZdHistoryThreeActivity s, View target) {
        s.rv_bet_two = Utils.findRequiredViewAsType(target, R.id.rv_bet_two, "field 'rv_bet_two'", RecyclerView.class);

    }
}
