/*
 * Binds PayFragment's view fields to the views of its inflated layout and later clears them. The
 * constructor looks up each ID and assigns the cast view to the matching package-visible field,
 * and unbind nulls those same fields. PayFragment's methods only find these views after the
 * constructor has run; after unbind, any use of the fields meets null.
 */
package com.tordevio.ds.tab;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flb.zj.yifa.R;

public class PayFragment_ViewBinding implements Unbinder {
  private PayFragment target;

  public PayFragment_ViewBinding(PayFragment fragment, View view) {
    this.target = fragment;
    // findRequiredViewAsType throws if the ID is absent or the view is not the requested class;
    // the quoted field text is used in that error message.
    fragment.tv_user_money = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_user_money, "field 'tv_user_money'", TextView.class);
    fragment.tv_user_name = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    fragment.ll_transfer_root = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ll_transfer_root, "field 'll_transfer_root'", LinearLayout.class);
    fragment.ll_online_root = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ll_online_root, "field 'll_online_root'", LinearLayout.class);
    fragment.ll_transfer_content = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ll_transfer_content, "field 'll_transfer_content'", LinearLayout.class);
    fragment.ll_online_content = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ll_online_content, "field 'll_online_content'", LinearLayout.class);
    fragment.no_data_root = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.no_data_root, "field 'no_data_root'", FrameLayout.class);
    fragment.btn_refresh = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    fragment.tv_title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    fragment.iv_refresh = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    fragment.ll_digital_content = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ll_digital_content, "field 'll_digital_content'", LinearLayout.class);
    fragment.ll_digital_root = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ll_digital_root, "field 'll_digital_root'", LinearLayout.class);
  }
  
  /**
   * Unbind clears the bound fields so they no longer point at the views.
   */
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call returns at the null check
    // and does nothing.
    PayFragment target = this.target;
    if (target == null) return;
    this.target = null;

    // This list matches the constructor's twelve assignments; a field added there must also be
    // nulled here.
    target.tv_user_money = null;
    target.tv_user_name = null;
    target.ll_transfer_root = null;
    target.ll_online_root = null;
    target.ll_transfer_content = null;
    target.ll_online_content = null;
    target.no_data_root = null;
    target.btn_refresh = null;
    target.tv_title = null;
    target.iv_refresh = null;
    target.ll_digital_content = null;
    target.ll_digital_root = null;
  }
}
