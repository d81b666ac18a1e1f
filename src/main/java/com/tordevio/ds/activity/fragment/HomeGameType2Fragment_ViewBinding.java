/*
 * Binds the home category fragment's single RecyclerView field by id and type; the lookup throws
 * if the layout lacks it, and unbind leaves the field assigned.
 */
package com.tordevio.ds.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class HomeGameType2Fragment_ViewBinding implements Unbinder {
    public HomeGameType2Fragment_ViewBinding(HomeGameType2Fragment target, View source) {
        target.rv_home_type_2 = Utils.findRequiredViewAsType(source, R.id.rv_home_type_2, "field 'rv_home_type_2'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // No bindings to release.
    }
}
