/*
 * Binds SaleFragment's five view fields to its inflated layout and nulls them again in unbind.
 * Each lookup throws if its ID is missing or has the wrong type.
 */
package com.tordevio.ds.tab;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.ChildViewPager;

public class SaleFragment_ViewBinding implements Unbinder {
  private SaleFragment target;

  public SaleFragment_ViewBinding(SaleFragment fragment, View view) {
    this.target = fragment;
    // Here the field names differ from the IDs: mTableLayout is bound from tl_game_type and mVp
    // from viewpager.
    fragment.mTableLayout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tl_game_type, "field 'mTableLayout'", TabLayout.class);
    fragment.mVp = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'mVp'", ChildViewPager.class);
    fragment.no_data_root = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.no_data_root, "field 'no_data_root'", FrameLayout.class);
    fragment.fl_no_data = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.fl_no_data, "field 'fl_no_data'", RelativeLayout.class);
    fragment.btn_refresh = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
  }
  
  /**
   * Clears the bound view fields so the fragment no longer holds its views after unbind.
   */
  public void unbind() {
    SaleFragment target = this.target;
    // The target is cleared first, so a repeated unbind returns here without touching the
    // fragment.
    if (target == null) return;
    this.target = null;
    target.mTableLayout = null;
    target.mVp = null;
    target.no_data_root = null;
    target.fl_no_data = null;
    target.btn_refresh = null;
  }
}
