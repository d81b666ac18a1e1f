/*
 * Shows a page in a WebView from the "webview" intent extra, loading it as a URL when it starts
 * with "http" and as raw HTML otherwise. Before loading, it removes some JS interfaces on older
 * API levels, allows mixed content from API 21 and applies WebViewUtils settings. The
 * WebViewClient then handles every navigation. Two fixed close URLs end the activity, and one of
 * them also sets RESULT_OK. http(s) links reload in place with a Referer header, and other schemes
 * go to the system through ACTION_VIEW intents.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;

import app.session.Logger;
import app.util.EmptyUtils;
import app.util.WebViewUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class HongbaoWebViewActivity extends BaseActivity {
    @BindView(R.id.wv_web_view)
    WebView wv_web_view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hongbao_web_view;
    }

    @Override
    protected void initData(Bundle bs) {
        String webviewUrl = getIntent().getStringExtra("webview");
        setTitleText("红包活动");
        // When EmptyUtils counts the extra as empty, the screen closes before any WebView setup
        // runs.
        if ((EmptyUtils.isEmptyString(webviewUrl))) {
            finish();
            return;
        }
        // With no logged-in session, all compound drawables on the title view are cleared.
        if (!session.isLoggedIn()) {
            TextView tb_title = findViewById(R.id.tb_title);
            tb_title.setCompoundDrawables(null, null, null, null);
        }
        Logger.printLine("webviewUrl   " + webviewUrl);
        int sysVersion = Build.VERSION.SDK_INT;
        // 旧版本系统移除默认注入的 JS 接口
        if (sysVersion < 17) {
            wv_web_view.removeJavascriptInterface("searchBoxJavaBridge_");
        }


        if (sysVersion < 19) {
            wv_web_view.removeJavascriptInterface("accessibilityTraversal");
            wv_web_view.removeJavascriptInterface("accessibility");
        }
        // Compatibility mode lets an https page load some http sub-resources instead of blocking
        // them all.
        if (sysVersion >= 21) {
            wv_web_view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        WebViewUtils.configure(wv_web_view);

        wv_web_view.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                Logger.printLine("--------------" + i);
                super.onProgressChanged(webView, i);
            }


            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                Logger.printLine("----- title " + s);

            }
        });

        wv_web_view.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.printLine("------------Finish:" + url);

                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                Logger.printLine("-------HongbaoNew: " + url);
                // The two close URLs are matched exactly. The "?login=1" form also sets RESULT_OK,
                // so the caller can tell the two exits apart.
                if ("http://ds.close/".equals(url)) {
                    finish();
                    return true;
                }
                if ("http://ds.close/?login=1".equals(url)) {
                    setResult(RESULT_OK);
                    finish();
                    return true;
                }

                // "https" also starts with "http", so only custom schemes reach this branch.
                if (!url.startsWith("http")) {
                    if (!url.contains("weixin")) {

                        Intent intent = null;
                        // If no activity handles the scheme, startActivity throws, and the URL is
                        // loaded in the WebView instead with the current page as Referer.
                        try {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            Map<String, String> extraHeaders = new HashMap<String, String>();
                            extraHeaders.put("Referer", webview.getUrl());
                            webview.loadUrl(url, extraHeaders);
                            return true;
                        }
                    } else {
                        url = url.replaceAll("intent", "weixin");
                        launchExternalUrl(url);//打开微信
                    }
                } else {
                    //获得页面上URL
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    // Returning true after loadUrl stops the WebView from also doing its default
                    // navigation, so the page loads once, with the Referer header.
                    extraHeaders.put("Referer", webview.getUrl());
                    webview.loadUrl(url, extraHeaders);
                    return true;
                }


                // Only the "weixin" branch reaches here, and the WebView still cancels its own
                // navigation.
                return true;
            }
        });
        // The URL is percent-decoded once before loading, e.g. "a.html%3Fid%3D5" becomes
        // "a.html?id=5".
        if (webviewUrl.startsWith("http")) {
            Map<String, String> extraHeaders = new HashMap<String, String>();
            try {
                webviewUrl = URLDecoder.decode(webviewUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
           wv_web_view.loadUrl(webviewUrl);
        } else {
            // A null base URL means relative links inside the HTML have nothing to resolve
            // against.
            wv_web_view.loadDataWithBaseURL(null, webviewUrl, "text/html", "utf-8", null);
        }

    }


    /**
     * Opens url through an ACTION_VIEW intent. A failure whose message contains "No Activity
     * found" shows a long toast, and any other failure is only logged.
     */
    private void launchExternalUrl(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            Log.i("Tag", e.getMessage());
            if (e.getMessage().contains("No Activity found")) {
                Toast.makeText(this, "未安装微信客户端！", Toast.LENGTH_LONG).show();
            }
        }
    }
}
