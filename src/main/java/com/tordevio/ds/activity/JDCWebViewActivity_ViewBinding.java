/*
 * ButterKnife binding for JDCWebViewActivity. Its constructor finds the WebView, the gift layout
 * and the gift image under the source view by id and assigns them to the activity's fields, and
 * unbind sets those fields back to null.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class JDCWebViewActivity_ViewBinding implements Unbinder {
  private JDCWebViewActivity target;

  public JDCWebViewActivity_ViewBinding(JDCWebViewActivity target, View source) {
    this.target = target;
    target.wv_web_view = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wv_web_view'", WebView.class);
    target.rl_gift_root = Utils.findRequiredViewAsType(source, R.id.rl_gift_root, "field 'rl_gift_root'", RelativeLayout.class);
    target.iv_gift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
  }

  @Override
  public void unbind() {
    JDCWebViewActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_web_view = null;
    target.rl_gift_root = null;
    target.iv_gift = null;
  }
}
