/*
 * Opens the "webview" extra in a WebView, either as a URL or as raw HTML, and finishes at once
 * when the extra is empty. Before loading, it removes some JavaScript interfaces on old SDKs,
 * allows mixed content on SDK 21 and up, and applies WebViewUtils settings. Its WebViewClient
 * routes every navigation. Payment-app and other non-http schemes go to outside activities through
 * openUri, openIntentUri or a plain view intent, and two listed hosts go to WebViewOpener. All
 * remaining URLs load in place with the current page as Referer.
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
import android.widget.Toast;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;

import app.session.Logger;
import app.util.EmptyUtils;
import app.util.WebViewOpener;
import app.util.WebViewUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.wv_web_view)
    WebView wv_web_view;


    /**
     * 打开对应链接
     *
     * @param url 打开的链接
     */
    private void openUri(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            Log.i("Tag", e.getMessage());
            if (e.getMessage().contains("No Activity found")) {
                Toast.makeText(this, "未安装微信客户端！", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Parses an intent: URI and adds the BROWSABLE category. Clearing component and selector means
     * the URI cannot name a specific target; only activities that accept browsable intents can
     * match. On success this activity finishes. On any failure a toast shows and the page stays
     * open.
     */
    private void openIntentUri(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "无法打开支付应用！", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The extra holds either an http(s) URL or HTML markup. If it is missing or empty, the
        // screen closes without loading anything.
        String webviewUrl = getIntent().getStringExtra("webview");
        if (EmptyUtils.isEmptyString(webviewUrl)) {
            finish();
            return;
        }
        Logger.printLine("webviewUrl   " + webviewUrl);

        int sdkVersion = Build.VERSION.SDK_INT;
        // These releases register these JavaScript interfaces in the WebView on their own.
        // Removing them keeps page scripts from calling them.
        if (Build.VERSION.SDK_INT < 17) {
            wv_web_view.removeJavascriptInterface("searchBoxJavaBridge_");
        }

        if (sdkVersion < 19) {
            wv_web_view.removeJavascriptInterface("accessibilityTraversal");
            wv_web_view.removeJavascriptInterface("accessibility");
        }
        // Compatibility mode lets an https page load some http sub-resources that SDK 21+ would
        // otherwise block.
        if (Build.VERSION.SDK_INT >= 21) {
            wv_web_view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        WebViewUtils.configure(wv_web_view);
        // The chrome client only logs load progress and page titles.
        wv_web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Logger.printLine("--------------" + newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logger.printLine("----- title " + title);
            }
        });

        wv_web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.printLine("------------Finish:" + url);
                super.onPageFinished(view, url);
            }

            // Always returns true, so the WebView never follows a link by itself. Each branch
            // either launches an activity or calls loadUrl explicitly.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.printLine("-------唤醒支付New: " + url);
                if (url.startsWith("weixin://")) { //如果是weixin://wap/pay?xxxxx格式的链接
                    openUri(url);//打开微信
                } else if (!url.startsWith("http")) {
                    if (url.contains("weixin")) {
                        url = url.replaceAll("intent", "weixin");
                        openUri(url);
                    } else if (Build.VERSION.SDK_INT > 23 && url.contains("platformapi") && url.contains("startapp")) {
                        openIntentUri(url);
                    } else if (url.contains("platformapi/startapp")) {
                        openIntentUri(url);
                    } else {
                        // Any other non-http scheme is first offered to outside apps. If starting
                        // that intent throws, the URL is loaded in the WebView instead, with the
                        // current page as Referer.
                        try {
                            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            Map<String, String> header = new HashMap<>();
                            header.put("Referer", view.getUrl()); // 起始页面链接
                            view.loadUrl(url, header);
                            return true;
                        }
                    }
                } else if (url.contains("https://www.okex.com") || url.contains("https://www.huobi.vc/zh-cn")) {
                    WebViewOpener.openUrl(WebViewActivity.this, url);
                } else {
                    Map<String, String> header = new HashMap<>();
                    header.put("Referer", view.getUrl()); // 起始页面链接
                    view.loadUrl(url, header);
                }
                return true;
            }
        });

        // An http-prefixed extra is URL-decoded once as UTF-8 before loading; for example, "%3A"
        // becomes ":". If decoding throws UnsupportedEncodingException, the raw value is loaded.
        if (webviewUrl.startsWith("http")) {
            Map<String, String> header = new HashMap<>();
            try {
                webviewUrl = URLDecoder.decode(webviewUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            wv_web_view.loadUrl(webviewUrl);

        } else {
            // Any other value is rendered as HTML with a null base URL, so relative links in the
            // markup have no page to resolve against.
            wv_web_view.loadDataWithBaseURL(null, webviewUrl, "text/html", "utf-8", null);
        }
    }
}
