/*
 * A full-screen dialog that shows one of two bundled HTML pages in a WebView: the login page when
 * the flag is true and the register page otherwise. The page reports back by calling getData on
 * the object it sees as jsBridge. The dialog then closes, parses the string with Gson into a
 * TenCodeBean and hands it to the callback, which must not be null.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.TenCodeBean;

import app.webbridge.ValueCallback2;

import com.google.gson.Gson;

public class WebLoginDialog extends Dialog {
    Activity hostActivity;
    private WebView webView;
    private ValueCallback2<TenCodeBean> resultCallback;
    private boolean loginMode;

    public WebLoginDialog(Activity context, boolean isLogin, ValueCallback2<TenCodeBean> callback) {
        super(context, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_ten_yan_z);

        hostActivity = context;
        this.resultCallback = callback;
        this.loginMode = isLogin;

        this.webView = (WebView) this.findViewById(R.id.webview);
        setupWebView();
    }

    /**
     * Errors from dismiss are printed instead of thrown, so getData still reaches the callback.
     */
    private void dismissSafely() {
        try {
            dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setupWebView() {
        WindowManager windowManager = hostActivity.getWindowManager();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        Display display = windowManager.getDefaultDisplay();
        // full-screen dialog
        layoutParams.height = display.getHeight();
        layoutParams.width = display.getWidth();
        window.setAttributes(layoutParams);


        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webSettings.setJavaScriptEnabled(true);
        // Android calls this object on a WebView background thread, not the main thread, so the
        // callback runs there too and must switch threads for UI work; @JavascriptInterface must
        // sit on the overriding method for the page to see it.
        webView.addJavascriptInterface(new JsBridge() {
            @JavascriptInterface
            @Override
            public void getData(String data) {
                dismissSafely();
                TenCodeBean tc = parseTenCode(data);
                resultCallback.onValue(tc);
            }
        }, "jsBridge");
        String url = loginMode ?
                "file:///android_asset/yan/indexTenLogin.html" :
                "file:///android_asset/yan/indexTenRegister.html";
        webView.loadUrl(url);
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(255);
    }

    private TenCodeBean parseTenCode(String content)
    {
        // Stays null when parsing throws, and Gson also gives null for empty input, so the
        // callback must accept null.
        TenCodeBean ret = null;
        try {
            ret = new Gson().fromJson(content, TenCodeBean.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    private class JsBridge {
        @JavascriptInterface
        public void getData(String result) {
            System.out.println(result);
        }
    }
}
