/*
 * Assigns the rvPayList RecyclerView from the inflated view to WithdrawPayListActivity's field.
 * ButterKnife's required lookup throws if the id is missing or the view is not a RecyclerView, so
 * the activity never keeps a null list field.
 */
package com.tordevio.ds.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class WithdrawPayListActivity_ViewBinding implements Unbinder {



    public WithdrawPayListActivity_ViewBinding(WithdrawPayListActivity activity, View source) {
        activity.rvPayList = Utils.findRequiredViewAsType(source, R.id.rvPayList, "field 'rvPayList'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        // Bound views are left in place.
    }

}
