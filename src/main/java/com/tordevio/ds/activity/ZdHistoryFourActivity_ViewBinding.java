/*
 * Binds ZdHistoryFourActivity's recyclerView field from the layout id rv_bet_four, and binds the
 * ll_bet_four_2_root block. Both lookups are required and type-checked, so a missing id or a wrong
 * view type throws here.
 */
package com.tordevio.ds.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class ZdHistoryFourActivity_ViewBinding implements Unbinder {



    public ZdHistoryFourActivity_ViewBinding(ZdHistoryFourActivity activity, View source) {
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bet_four, "field 'recyclerView'", RecyclerView.class);
        activity.ll_bet_four_2_root = Utils.findRequiredViewAsType(source, R.id.ll_bet_four_2_root, "field 'll_bet_four_2_root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Bound views are left in place.
    }

}
