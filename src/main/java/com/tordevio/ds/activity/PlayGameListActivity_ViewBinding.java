/*
 * Binds PlayGameListActivity's tab strip (id tl_game_type) and ChildViewPager (id viewpager) to
 * its fields. Butter Knife throws if either id is absent or has another type. unbind() nulls both
 * fields and throws IllegalStateException if it is called a second time.
 */
package com.tordevio.ds.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.ChildViewPager;

public class PlayGameListActivity_ViewBinding implements Unbinder {
    private PlayGameListActivity target;

    public PlayGameListActivity_ViewBinding(PlayGameListActivity target, View source) {
        this.target = target;

        target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.tl_game_type, "field 'mTableLayout'", TabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mVp'", ChildViewPager.class);
    }

    @Override
    public void unbind() {
        PlayGameListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTableLayout = null;
        target.mVp = null;
    }
}
