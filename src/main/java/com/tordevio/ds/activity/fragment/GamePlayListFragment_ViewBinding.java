/*
 * Binds the game list fragment's single RecyclerView field by id and type; the lookup throws if
 * the layout lacks it, and unbind leaves the field assigned.
 */
package com.tordevio.ds.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class GamePlayListFragment_ViewBinding implements Unbinder {
    public GamePlayListFragment_ViewBinding(GamePlayListFragment target, View source) {
        target.rv_game_list = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'rv_game_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // No bindings to release.
    }
}
