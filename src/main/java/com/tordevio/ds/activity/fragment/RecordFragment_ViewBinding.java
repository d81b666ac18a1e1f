/*
 * Binds the RecyclerView field of RecordFragment from the inflated view.
 */
package com.tordevio.ds.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class RecordFragment_ViewBinding implements Unbinder {
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  /**
   * Clears nothing, so the bound field keeps its view after unbinding.
   */
  @Override
  public void unbind() {

  }
}
