package com.tordevio.ds.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class SaleSecondActivity_ViewBinding implements Unbinder {

	public SaleSecondActivity_ViewBinding(SaleSecondActivity target, View source) {
		target.wv_web_view = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wv_web_view'", WebView.class);
		target.fl_no_data = Utils.findRequiredViewAsType(source, R.id.fl_no_data, "field 'fl_no_data'", RelativeLayout.class);
	}

}
