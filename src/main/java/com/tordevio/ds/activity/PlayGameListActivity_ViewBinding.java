package com.tordevio.ds.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.ChildViewPager;

public class PlayGameListActivity_ViewBinding implements Unbinder {
    public PlayGameListActivity_ViewBinding(PlayGameListActivity target, View source) {

        target.mTableLayout = Utils.c(source, R.id.tl_game_type, "field 'mTableLayout'", TabLayout.class);
        target.mVp = Utils.c(source, R.id.viewpager, "field 'mVp'", ChildViewPager.class);
    }
}
