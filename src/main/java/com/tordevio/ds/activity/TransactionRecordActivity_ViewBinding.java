/*
 * Binds TransactionRecordActivity's tab layout, pager and filter TextView by id.
 * findRequiredViewAsType throws if a view is missing or has another type. unbind is empty, so the
 * fields keep their views afterwards.
 */
package com.tordevio.ds.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.ChildViewPager;

public class TransactionRecordActivity_ViewBinding implements Unbinder {
  public TransactionRecordActivity_ViewBinding(TransactionRecordActivity target, View source) {
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.tl_game_type, "field 'mTableLayout'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mVp'", ChildViewPager.class);
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
