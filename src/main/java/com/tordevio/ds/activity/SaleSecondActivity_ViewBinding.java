/*
 * Binds SaleSecondActivity's WebView and its no-data layer from the root view, and unbind releases
 * both; each lookup throws if its id is missing or has the wrong type.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class SaleSecondActivity_ViewBinding implements Unbinder {

	private SaleSecondActivity target;

	public SaleSecondActivity_ViewBinding(SaleSecondActivity target, View source) {
		this.target = target;
		target.wv_web_view = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wv_web_view'", WebView.class);
		target.fl_no_data = Utils.findRequiredViewAsType(source, R.id.fl_no_data, "field 'fl_no_data'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		SaleSecondActivity target = this.target;
		// A null target marks an earlier unbind, which is why target is cleared before the fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.wv_web_view = null;
		target.fl_no_data = null;
	}
}
