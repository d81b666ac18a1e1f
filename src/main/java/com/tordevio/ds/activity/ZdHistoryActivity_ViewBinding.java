/*
 * Assigns ZdHistoryActivity's four bound fields from the inflated view: the record list, the two
 * total TextViews and the summary LinearLayout. Every lookup is required and type-checked. A
 * layout that lacks one of these ids, or holds it as another view type, throws during binding
 * instead of leaving a null field for later code to hit.
 */
package com.tordevio.ds.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class ZdHistoryActivity_ViewBinding implements Unbinder {



    public ZdHistoryActivity_ViewBinding(ZdHistoryActivity activity, View source) {
        activity.rv_bet_one = Utils.findRequiredViewAsType(source, R.id.rv_bet_one, "field 'rv_bet_one'", RecyclerView.class);
        activity.tv_bet_win_lose_all = Utils.findRequiredViewAsType(source, R.id.tv_bet_win_lose_all, "field 'tv_bet_win_lose_all'", TextView.class);
        activity.tv_bet_number_all = Utils.findRequiredViewAsType(source, R.id.tv_bet_number_all, "field 'tv_bet_number_all'", TextView.class);
        activity.ll_bet_one = Utils.findRequiredViewAsType(source, R.id.ll_bet_one, "field 'll_bet_one'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Bound views are left in place.
    }

}
