package app.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The settings every in-app web page needs: JavaScript, DOM storage, pages fitted to the width.
 */
public final class WebViewUtils {

    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
