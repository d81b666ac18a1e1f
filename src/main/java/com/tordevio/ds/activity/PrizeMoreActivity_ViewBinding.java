/*
 * Sets PrizeMoreActivity's rv_prize_view from the given root view, and unbind clears it again.
 * Because unbind also nulls target, a second call throws IllegalStateException.
 */
package com.tordevio.ds.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class PrizeMoreActivity_ViewBinding implements Unbinder {
  private PrizeMoreActivity target;

  public PrizeMoreActivity_ViewBinding(PrizeMoreActivity target, View source) {
    this.target = target;
    // Throws if the layout has no R.id.rv_prize_view view, or if that view is not a RecyclerView.
    target.rv_prize_view = Utils.findRequiredViewAsType(source, R.id.rv_prize_view, "field 'rv_prize_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrizeMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_prize_view = null;
  }
}
