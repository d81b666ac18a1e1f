/*
 * Binds MainActivity's tab bar views to its fields, looking each up by id under the given root
 * view, and clears them again in unbind. The fields are the content frame, the tab containers, the
 * text labels and the IconFontTextView icons. Each lookup uses Utils.findRequiredViewAsType with
 * the expected class.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.IconFontTextView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks bindings that have already been
   * cleared.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View view) {
    this.target = target;

    // The content frame is bound first, then the tab containers, then the labels and icons. The
    // order has no effect because each lookup is independent.
    target.fl_tab_content = Utils.findRequiredViewAsType(view, R.id.fl_tab_content, "field \'fl_tab_content\'", FrameLayout.class);
    target.ll_home = Utils.findRequiredViewAsType(view, R.id.ll_home, "field \'ll_home\'", LinearLayout.class);
    target.ll_sale = Utils.findRequiredViewAsType(view, R.id.ll_sale, "field \'ll_sale\'", LinearLayout.class);
    target.ll_pay = Utils.findRequiredViewAsType(view, R.id.ll_pay, "field \'ll_pay\'", LinearLayout.class);
    target.ll_kefu = Utils.findRequiredViewAsType(view, R.id.ll_kefu, "field \'ll_kefu\'", LinearLayout.class);
    target.rl_mine = Utils.findRequiredViewAsType(view, R.id.rl_mine, "field \'rl_mine\'", RelativeLayout.class);
    target.tv_kefu = Utils.findRequiredViewAsType(view, R.id.tv_kefu, "field \'tv_kefu\'", TextView.class);
    target.tv_mine = Utils.findRequiredViewAsType(view, R.id.tv_mine, "field \'tv_mine\'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(view, R.id.tv_pay, "field \'tv_pay\'", TextView.class);
    target.tv_sale = Utils.findRequiredViewAsType(view, R.id.tv_sale, "field \'tv_sale\'", TextView.class);
    target.tv_home = Utils.findRequiredViewAsType(view, R.id.tv_home, "field \'tv_home\'", TextView.class);
    target.tv_home_im = Utils.findRequiredViewAsType(view, R.id.tv_home_im, "field \'tv_home_im\'", IconFontTextView.class);
    target.tv_sale_im = Utils.findRequiredViewAsType(view, R.id.tv_sale_im, "field \'tv_sale_im\'", IconFontTextView.class);
    target.tv_pay_im = Utils.findRequiredViewAsType(view, R.id.tv_pay_im, "field \'tv_pay_im\'", IconFontTextView.class);
    target.tv_kefu_im = Utils.findRequiredViewAsType(view, R.id.tv_kefu_im, "field \'tv_kefu_im\'", IconFontTextView.class);
    target.tv_mine_im = Utils.findRequiredViewAsType(view, R.id.tv_mine_im, "field \'tv_mine_im\'", IconFontTextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is set to null here. Keep the two lists matched when a
    // field is added.
    target.fl_tab_content = null;
    target.ll_home = null;
    target.ll_sale = null;
    target.ll_pay = null;
    target.ll_kefu = null;
    target.rl_mine = null;
    target.tv_kefu = null;
    target.tv_mine = null;
    target.tv_pay = null;
    target.tv_sale = null;
    target.tv_home = null;
    target.tv_home_im = null;
    target.tv_sale_im = null;
    target.tv_pay_im = null;
    target.tv_kefu_im = null;
    target.tv_mine_im = null;
  }
}
