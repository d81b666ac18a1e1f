/*
 * Binds the RecyclerView field of HomeGameType2QiPaiFragment from the inflated view.
 */
package com.tordevio.ds.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class HomeGameType2QiPaiFragment_ViewBinding implements Unbinder {
  public HomeGameType2QiPaiFragment_ViewBinding(HomeGameType2QiPaiFragment target, View source) {
    target.rv_home_type_2 = Utils.findRequiredViewAsType(source, R.id.rv_home_type_2, "field 'rv_home_type_2'", RecyclerView.class);
  }

  /**
   * Clears nothing, so the bound field keeps its view after unbinding.
   */
  @Override
  public void unbind() {

  }
}
