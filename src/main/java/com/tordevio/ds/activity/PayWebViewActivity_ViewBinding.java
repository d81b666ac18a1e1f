/*
 * Binds PlayWebViewActivity's field to the WebView with id wv_web_view under the root view and
 * nulls it on unbind. A second unbind throws IllegalStateException because the stored target is
 * cleared first.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class PayWebViewActivity_ViewBinding implements Unbinder {
    private PayWebViewActivity target;

    public PayWebViewActivity_ViewBinding(PayWebViewActivity target, View source) {
        this.target = target;

        target.wv_web_view = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wv_web_view'", WebView.class);
    }

    @Override
    public void unbind() {
        PayWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv_web_view = null;
    }
}
