/*
 * Binds TitleWebViewActivity's single WebView field from the root view and clears it in unbind;
 * the lookup throws if wv_web_view is absent or is not a WebView.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class TitleWebViewActivity_ViewBinding implements Unbinder {

	private TitleWebViewActivity target;

	public TitleWebViewActivity_ViewBinding(TitleWebViewActivity target, View source) {
		this.target = target;
		target.wv_web_view = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wv_web_view'", WebView.class);
	}

	@Override
	public void unbind() {
		TitleWebViewActivity target = this.target;
		// A second unbind throws here because target was cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.wv_web_view = null;
	}
}
