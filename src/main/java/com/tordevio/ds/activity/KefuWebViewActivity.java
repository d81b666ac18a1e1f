/*
 * Opens the customer-service page named by the webview intent extra in a WebView, and finishes at
 * once when EmptyUtils reports that extra empty. Its setup matches JDCWebViewActivity: a
 * disk-cached gift image, removal of old built-in JavaScript interfaces, mixed-content
 * compatibility and WebViewUtils.configure. The page is fetched with a plain GET, and every link
 * is loaded in the same WebView. The active WebChromeClient toggles the gift overlay during the
 * first load and sends file-picker requests to a system chooser, whose result returns through
 * onActivityResult.
 */
package com.tordevio.ds.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.session.Logger;
import app.util.EmptyUtils;
import app.util.WebViewUtils;
import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;

public class KefuWebViewActivity extends BaseActivity {

    @BindView(R.id.wv_web_view)
    WebView wv_web_view;


    private ValueCallback<Uri> uploadMessage;
    /**
     * Set by onShowFileChooser and completed in onActivityResult under request code 0.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    @BindView(R.id.iv_gift)
    ImageView iv_gift;
    @BindView(R.id.rl_gift_root)
    RelativeLayout rl_gift_root;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kefu_web_view;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        String url = getIntent().getStringExtra("webview");


        if (EmptyUtils.isEmptyString(url)) {
            finish();
            return;
        }
        setTitleText("客服");


        // 加载gift资源
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loads the same disk-cached gift drawable that the game page uses.
        RequestBuilder<Drawable> rb = Glide.with(this).load(R.drawable.icon_jd_gift);
        rb.apply(options);
        rb.into(iv_gift);

        // Removes built-in JavaScript interfaces that older WebView versions expose under these
        // names.
        if (Build.VERSION.SDK_INT < 17) {
            wv_web_view.removeJavascriptInterface("searchBoxJavaBridge_");
        }

        if (Build.VERSION.SDK_INT < 19) {
            wv_web_view.removeJavascriptInterface("accessibilityTraversal");
            wv_web_view.removeJavascriptInterface("accessibility");
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // Lets an https page load some http subresources, following the WebView's
            // compatibility rules.
            wv_web_view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }



        WebViewUtils.configure(wv_web_view);
        wv_web_view.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                Logger.printLine("--------------" + progress);

                super.onProgressChanged(view, progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logger.printLine("----- title " + title);
            }
        });

        wv_web_view.setWebChromeClient(new WebChromeClient() {
            // For Android 5.0+
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // Request code 0 must match the check in onActivityResult, or the stored callback
                // is never completed there.
                uploadMessageAboveL = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Accepts any MIME type, limited to content that can be opened as a stream.
                intent.setType("*/*");

                KefuWebViewActivity.this.startActivityForResult(Intent.createChooser(intent, "File Browser"), 0);
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // firstLoad flips on the first report below 100, so the overlay appears once; e.g.
                // 20 shows it, 100 hides it, and a later page at 40 leaves it hidden.
                if (newProgress == 100) {
                    rl_gift_root.setVisibility(View.GONE);
                } else {
                    if (firstLoad) {
                        firstLoad = false;
                        rl_gift_root.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        wv_web_view.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String title) {

                Logger.printLine("------------Finish:" + title);

                super.onPageFinished(view, title);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // No URL is special here, unlike the game page; every navigation stays in this
                // WebView whatever its scheme.
                view.loadUrl(url);//使用当前WebView处理跳转
                return true;//true表示此事件在此处被处理，不需要再广播
            }
        });

        // A plain GET with no body, unlike the form POST that JDCWebViewActivity sends.
        wv_web_view.loadUrl(url);

    }

    /**
     * An instance field, so declaring it after initData changes nothing; only the progress
     * callback reads and clears it.
     */
    boolean firstLoad = true;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == 0 && uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            return;
        }
        // 0 matches the request code from onShowFileChooser. Non-OK results have already returned
        // after completing the callback with null.
        if (requestCode == 0) {
            // On API 21 and later the picked item is returned as a one-element array.
            if (Build.VERSION.SDK_INT >= 21) {
                Uri[] results = new Uri[]{intent.getData()};
                uploadMessageAboveL.onReceiveValue(results);
            } else {
                Uri result = intent.getData();
                uploadMessage.onReceiveValue(result);
            }
        }
    }

}
