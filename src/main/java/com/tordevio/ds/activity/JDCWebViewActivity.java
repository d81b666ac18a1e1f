/*
 * Hosts a game page in a WebView: initData reads a serialized JDCGameBean from the intent, builds
 * a URL-encoded form body from its fields with buildPostData, and POSTs it to the bean's first
 * URL. The WebViewClient watches navigations for a fixed close URL and a fixed login URL. It
 * finishes the activity on close, or re-posts the saved url and postData on login, so initData
 * must set both fields before the first load. The active WebChromeClient shows a gift overlay
 * during the first load and sends file-picker requests to a system chooser, whose result returns
 * through onActivityResult. The back key asks for confirmation, with a message chosen by the
 * intent's type extra.
 */
package com.tordevio.ds.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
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
import app.util.Dialogs;
import app.util.EmptyUtils;
import app.util.WebViewUtils;
import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.JDCGameBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JDCWebViewActivity extends BaseActivity {

    @BindView(R.id.wv_web_view)
    WebView wv_web_view;


    private ValueCallback<Uri> uploadMessage;
    /**
     * Holds the callback stored by onShowFileChooser; onActivityResult completes it for request
     * code 0.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    @BindView(R.id.iv_gift)
    ImageView iv_gift;
    @BindView(R.id.rl_gift_root)
    RelativeLayout rl_gift_root;
    /**
     * Shown by the back-key confirmation; initData replaces it only for the jdc and gfc types, and
     * any other type keeps this default.
     */
    private String exitMessage = "确定要离开游戏吗？";//退出时的提示语
    /**
     * Stays true until the first progress report below 100, so the gift overlay is shown at most
     * once per activity instance.
     */
    boolean firstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jdc_web_view;
    }

    // Builds a form body "key=value&..." with URL-encoded values
    public static final String buildPostData(HashMap<String, String> data) {
        StringBuilder builder = new StringBuilder();
        // Pairs come out in HashMap iteration order, which is unspecified; e.g. {lid=7, r=a b} may
        // give "lid=7&r=a%20b" or "r=a%20b&lid=7".
        Set<Map.Entry<String, String>> set = data.entrySet();

        for (Map.Entry<String, String> entry : set) {
            builder.append(entry.getKey());
            builder.append("=");
            // Only values are encoded; keys are appended exactly as they are.
            builder.append(Uri.encode(entry.getValue(), "UTF-8"));
            builder.append("&");
        }

        // Removes the trailing '&' left by the loop; an empty map skips this and yields an empty
        // string.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }

        return builder.toString();
    }
    private String url;
    /**
     * Kept as fields so that the login redirect in shouldOverrideUrlLoading can re-send the same
     * POST body to the same URL.
     */
    private String postData;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a bean the activity finishes before any view or WebView setup runs.
        JDCGameBean jdcGfc = (JDCGameBean) getIntent().getSerializableExtra("jdcGfc");
        boolean isChat = getIntent().getBooleanExtra("isChat",false);
        String type = getIntent().getStringExtra("type");
        if (jdcGfc == null) {
            finish();
            return;
        }

        // 加载gift资源
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        // DiskCacheStrategy.ALL keeps both the source and the decoded gift image in Glide's disk
        // cache.
        RequestBuilder<Drawable> rb = Glide.with(this).load(R.drawable.icon_jd_gift);
        rb.apply(options);
        rb.into(iv_gift);


        switch (type) {
            case "jdc":
                exitMessage = "确定要离开经典彩吗？";
                break;
            case "gfc":
                exitMessage = "确定要离开官方彩吗？";
        }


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


        String userAgents = wv_web_view.getSettings().getUserAgentString();

        WebSettings webSettings = wv_web_view.getSettings();
        // Prepends a fixed token to the default user agent and keeps the original string after it.
        webSettings.setUserAgentString("APP_JDC_Anroid " + userAgents);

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

        wv_web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String title) {

                Logger.printLine("------------Finish:" + title);

                super.onPageFinished(view, title);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= 21) {
                    Logger.printLine("-------Newurl : " + request.getUrl().toString());
                } else {
                    Logger.printLine("-------Newurl : " + request.toString());
                }
                // The base implementation passes request.getUrl() on to the String overload below,
                // so the close, blank and login handling applies on newer API levels too.
                return super.shouldOverrideUrlLoading(view, request);
            }

            // The page signals closing and re-login by navigating to these fixed URLs
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.printLine("-------Newurl : " + url);
                if (url != null && url.equals("http://www.portal.example/close")) {
                    finish();
                } else if (url != null && url.equals("about:blank")) {
                    finish();
                } else if (url != null && url.equals("http://www.portal.example/login")) {
                    // JDCWebViewActivity.this.url names the field, because the parameter url
                    // shadows it; this re-sends the original POST with the saved postData.
                    view.postUrl(JDCWebViewActivity.this.url, postData.getBytes());
                } else {
                    // Any other URL, whatever its scheme, is loaded in this same WebView rather
                    // than handed to another app.
                    view.loadUrl(url);//使用当前WebView处理跳转
                }
                return true;//true表示此事件在此处被处理，不需要再广播
            }
        });

        wv_web_view.setWebChromeClient(new WebChromeClient() {
            // For Android 5.0+
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // Keeps the callback for onActivityResult, which checks the same request code 0
                // used below.
                uploadMessageAboveL = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Accepts any MIME type, limited to content that can be opened as a stream.
                intent.setType("*/*");

                JDCWebViewActivity.this.startActivityForResult(Intent.createChooser(intent, "File Browser"), 0);
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Trace: progress 10 on the first page shows the overlay and clears firstLoad; 100
                // hides it; a later page at 30 leaves it hidden.
                if (newProgress == 100) {
                    rl_gift_root.setVisibility(View.GONE);
                } else {
                    if (firstLoad) {
                        firstLoad = false;
                        rl_gift_root.setVisibility(View.VISIBLE);
                    }
                }
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // Only the first entry of the bean's URL list is used.
        url = jdcGfc.getData().getUrl().get(0);


        // Matches both http and https; any other scheme ends the activity without loading
        // anything.
        if (url.startsWith("http")) {
            String platformURL = jdcGfc.getData().getPlatformURL();
            String clientType = jdcGfc.getData().getClientType();
            HashMap<String, String> map = new HashMap<>();
            // A null or empty platformURL is sent as an empty value, while an empty clientType is
            // left out of the body entirely.
            map.put("platformURL", EmptyUtils.isEmptyString(platformURL) ? "" :
                    platformURL);
            map.put("lid", jdcGfc.getData().getLid());
            map.put("r", jdcGfc.getData().getParams().getR());
            map.put("param", jdcGfc.getData().getParams().getParam());
            map.put("encrypt", jdcGfc.getData().getParams().getEncrypt());
            if (!EmptyUtils.isEmptyString(clientType)) {
                map.put("clientType", clientType);
            }
            if (isChat){
                // Added only when the isChat extra is true; the extra defaults to false.
                map.put("loginType", "cr");
            }
            // Must be assigned before loading, because the login-URL handler re-posts postData.
            postData = buildPostData(map);

            Logger.logObject(url);
            wv_web_view.postUrl(url, postData.getBytes());
        } else {
            finish();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed pick completes the pending chooser callback with null and returns.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == 0 && uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            return;
        }
        if (requestCode == 0) {
            // On API 21 and later the picked item goes back as a one-element array.
            if (Build.VERSION.SDK_INT >= 21) {
                Uri[] results = null;
                if (intent != null) {
                    results = new Uri[]{intent.getData()};
                    uploadMessageAboveL.onReceiveValue(results);
                }
            } else {
                if (intent != null) {
                    Uri result = intent.getData();
                    uploadMessage.onReceiveValue(result);
                }
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The activity finishes only from the dialog's click handler; super is skipped for the
            // back key, so pressing it does not close the activity from here.
            Dialogs.showMessageConfirm(this, exitMessage, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
