/*
 * Binds the RecyclerView field of SaleSecondFragment from the inflated view.
 */
package com.tordevio.ds.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class SaleSecondFragment_ViewBinding implements Unbinder {
  public SaleSecondFragment_ViewBinding(SaleSecondFragment target, View source) {
    target.rv_game_list = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'rv_game_list'", RecyclerView.class);
  }

  /**
   * Clears nothing, so the bound field keeps its view after unbinding.
   */
  @Override
  public void unbind() {

  }
}
