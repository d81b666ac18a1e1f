package com.tordevio.ds.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

/**
 * Binds rv_promotion from the inflated layout. findRequiredViewAsType throws if the ID is absent
 * or has the wrong type.
 */
public class PromotionBonusActivity_ViewBinding implements Unbinder {
  public PromotionBonusActivity_ViewBinding(PromotionBonusActivity target, View source) {
    target.rv_promotion = Utils.findRequiredViewAsType(source, R.id.rv_promotion, "field 'rv_promotion'", RecyclerView.class);
  }
}
