package com.tordevio.ds.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class TitleWebViewActivity_ViewBinding implements Unbinder {

	public TitleWebViewActivity_ViewBinding(TitleWebViewActivity target, View source) {
		target.wv_web_view = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wv_web_view'", WebView.class);
	}

}
