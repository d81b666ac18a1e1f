/*
 * Looks up the WebView by id in the given view tree and assigns it to HongbaoWebViewActivity's
 * wv_web_view. unbind nulls the field and throws if it is called a second time.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class HongbaoWebViewActivity_ViewBinding implements Unbinder {
  private HongbaoWebViewActivity target;

  public HongbaoWebViewActivity_ViewBinding(HongbaoWebViewActivity target, View source) {
    this.target = target;
    target.wv_web_view = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wv_web_view'", WebView.class);
  }

  @Override
  public void unbind() {
    HongbaoWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_web_view = null;
  }
}
