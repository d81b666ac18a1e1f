/*
 * Assigns InitActivity's line tip text and background image from the given view tree by id. unbind
 * nulls both fields and throws on a second call.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class InitActivity_ViewBinding implements Unbinder {
  private InitActivity target;

  public InitActivity_ViewBinding(InitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either id is missing or bound to a view of another type.
    target.tv_line_tip = Utils.findRequiredViewAsType(source, R.id.tv_line_tip, "field 'tv_line_tip'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    InitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_line_tip = null;
    target.iv_bg = null;
  }
}
