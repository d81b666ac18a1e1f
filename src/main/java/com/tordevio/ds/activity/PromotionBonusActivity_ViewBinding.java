/*
 * Sets PromotionBonusActivity's rv_promotion from the given root view, and unbind clears it again.
 * Because unbind also nulls target, a second call throws IllegalStateException.
 */
package com.tordevio.ds.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class PromotionBonusActivity_ViewBinding implements Unbinder {
  private PromotionBonusActivity target;

  public PromotionBonusActivity_ViewBinding(PromotionBonusActivity target, View source) {
    this.target = target;
    // Throws if the layout has no R.id.rv_promotion view, or if that view is not a RecyclerView.
    target.rv_promotion = Utils.findRequiredViewAsType(source, R.id.rv_promotion, "field 'rv_promotion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PromotionBonusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_promotion = null;
  }
}
