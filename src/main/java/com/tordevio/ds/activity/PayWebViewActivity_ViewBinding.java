package com.tordevio.ds.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class PayWebViewActivity_ViewBinding implements Unbinder {
    public PayWebViewActivity_ViewBinding(PayWebViewActivity target, View source) {

        target.wv_web_view = Utils.c(source, R.id.wv_web_view, "field 'wv_web_view'", WebView.class);
    }
}
