/*
 * Shows a payment page in a WebView, hands payment-app links to other apps, saves a long-pressed
 * image, and serves the page's file inputs. initData reads the "webview" extra: a value starting
 * with "http" is URL-decoded and loaded as an address, and any other value is rendered as HTML.
 * The touch listener records the last finger position, and the long-click listener uses it to
 * place a save popup. The save button either decodes the image inline or gives its URL to a
 * BitmapLoader on a pool thread, with this activity as the ImageCallback. A file chooser opened
 * with request code 0 is answered in onActivityResult.
 */
package com.tordevio.ds.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.weiget.LongClickPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.webbridge.ImageCallback;
import app.session.Logger;
import app.session.ThreadPools;
import app.session.ToastUtil;
import app.util.BitmapLoader;
import app.util.DensityUtil;
import app.util.ImageSaver;
import app.util.QrCodeUtils;
import app.util.StorageUtil;
import app.util.WebViewUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayWebViewActivity extends BaseActivity implements ImageCallback {
    @BindView(R.id.wv_web_view)
    WebView wv_web_view;
    //下载图片地址
    private String imageUrl;
    /**
     * Rebuilt on each long press and kept in a field so the save button's click handler can
     * dismiss it.
     */
    private LongClickPopup longPressPopup;
    /**
     * Last touch position in WebView pixels, written by touchListener before a long press fires,
     * so the popup opens near the finger.
     */
    private int touchX;
    private int touchY;

    /**
     * Returns false in every branch, so the WebView still runs its own long-press handling. The
     * popup is shown only for images, but the save handler is attached for any known hit type.
     */
    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            WebView webView = (WebView) v;
            final WebView.HitTestResult htr = webView.getHitTestResult();
            if (htr == null) {
                return false;
            }
            int type = htr.getType();
            if (type == WebView.HitTestResult.UNKNOWN_TYPE) {// 未知类型
                return false;
            }
            // Popup size is 120 by 45 dp converted to pixels for this screen's density.
            longPressPopup = new LongClickPopup(PayWebViewActivity.this, 5, DensityUtil.dp2px(PayWebViewActivity.this, 120), DensityUtil.dp2px(PayWebViewActivity.this, 45));
            if (type == WebView.HitTestResult.IMAGE_TYPE) {
                // For an image hit the extra is the image source, which may be an address or
                // inline base64 data, hence the two save paths below.
                imageUrl = htr.getExtra();
                Logger.logObject(" ------- saveImgUrl  " + imageUrl);
                // Places the popup 10 px below the recorded touch point, measured from the
                // WebView's top-left corner.
                longPressPopup.showAtLocation(v, Gravity.TOP | Gravity.LEFT, touchX, touchY + 10);

            }
            longPressPopup.findView(R.id.item_longclicked_saveImage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    longPressPopup.dismiss();
                    Bitmap webBitmap;
                    // A non-null bitmap means the source was decodable inline data. Otherwise the
                    // URL is fetched off the main thread.
                    if ((webBitmap = QrCodeUtils.decodeBase64Image(imageUrl)) != null) {
                        onImage(webBitmap);
                    } else {
                        // The activity is passed twice: as the context and as the ImageCallback
                        // that receives the bitmap or the failure text.
                        ThreadPools.parallelPool().execute(new BitmapLoader(PayWebViewActivity.this, imageUrl, PayWebViewActivity.this));
                    }
                }
            });

            return false;
        }
    };

    /**
     * Returns false so the WebView still receives every touch for scrolling and clicks.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();

            return false;
        }
    };

    /**
     * Pending callback from onShowFileChooser. It is completed and cleared in onActivityResult.
     */
    private ValueCallback<Uri[]> fileCallbackLollipop;
    private ValueCallback<Uri> fileCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_web_view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The extra must be present, because startsWith is called on it further down without a
        // null check.
        String webviewUrl = getIntent().getStringExtra("webview");
        setTitleText(getIntent().getStringExtra("title"));
        Logger.printLine("webviewUrl   " + webviewUrl);
        // On old API levels, removes interfaces that the platform WebView itself adds to pages, so
        // page scripts cannot reach them: one below 17, two more below 19.
        int i = Build.VERSION.SDK_INT;
        if (i < 17) {
            wv_web_view.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        if (i < 19) {
            wv_web_view.removeJavascriptInterface("accessibilityTraversal");
            wv_web_view.removeJavascriptInterface("accessibility");
        }
        // From API 21, compatibility mode lets an https page load some http content, as a browser
        // would.
        if (Build.VERSION.SDK_INT >= 21) {
            wv_web_view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        WebViewUtils.configure(wv_web_view);
        // These zoom settings are applied after WebViewUtils.configure, so they take effect
        // whatever that call set.
        wv_web_view.getSettings().setSupportZoom(true);
        wv_web_view.getSettings().setBuiltInZoomControls(true);
        //点击xy坐标的监听
        wv_web_view.setOnTouchListener(touchListener);
        //长按保存二维码图片的方法
        wv_web_view.setOnLongClickListener(longClickListener);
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

        // Stores the callback and opens the system picker for any openable file with request code
        // 0. Returning true means the page waits until onActivityResult calls onReceiveValue.
        @Override
        public boolean onShowFileChooser( WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams){
            fileCallbackLollipop = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");

            startActivityForResult(Intent.createChooser(intent, "File Browser"), 0);

            return true;
        }
    })
    ;
        wv_web_view.setWebViewClient(new

    WebViewClient() {
        @Override
        public void onPageFinished (WebView view, String url){
            Logger.printLine("------------Finish:" + url);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error){
            // The default implementation cancels the request, so a page with a certificate error
            // does not load.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading (WebView webView, String url){
            Logger.printLine("-------唤醒支付New: " + url);
            if (url.startsWith("weixin://")) { //微信支付拉起微信方式
                startExternalApp(url);
            } else if (url.startsWith("http")) {
                // Sends the current page's address as Referer, because this load is started from
                // code rather than by the page.
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", webView.getUrl());
                webView.loadUrl(url, extraHeaders);
            } else {
                if (url.contains("weixin")) {
                    String newUrl = url.replaceAll("intent", "weixin");
                    startExternalApp(newUrl);
                } else if (Build.VERSION.SDK_INT > 23 && url.contains("platformapi") && url.contains("startapp")) { //支付宝微信支付拉起支付宝方式
                    startIntentUrl(url);
                } else if (url.contains("platformapi/startapp")) { //支付宝微信支付拉起支付宝方式
                    startIntentUrl(url);
                } else {
                    // Any other scheme is offered to installed apps. If none can open it, the
                    // exception falls back to loading it in the WebView with a Referer.
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", webView.getUrl());
                        webView.loadUrl(url, extraHeaders);
                    }
                }

            }
            return true;
        }
    })
    ;

        // The prefix is checked before decoding, so the raw value must already begin with "http".
        // URLDecoder also turns "+" into a space, e.g. "x=a+b" becomes "x=a b". On a decode error
        // the undecoded string is loaded.
        if (webviewUrl.startsWith("http")) {

            Map<String, String> extraHeaders = new HashMap<>();
            try {
                webviewUrl = URLDecoder.decode(webviewUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            wv_web_view.loadUrl(webviewUrl);

        } else {
            // With a null base URL the markup is treated as coming from about:blank, so relative
            // links in it do not resolve to any site.
            wv_web_view.loadDataWithBaseURL(null, webviewUrl, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onText(String msg) {
        //  如果图片解析失败
        ToastUtil.showToast(this, "保存图片失败，请手动截屏");
    }

    /**
     * 返回的bitmap
     *
     * @param bitmap
     */
    @Override
    public void onImage(final Bitmap bitmap) {
        // The loader can finish after the page is closing; nothing is saved then.
        if (isFinishing()) return;

        // RxPermissions emits true only when both storage permissions are granted.
        RxPermissions rxPermissions = new RxPermissions(PayWebViewActivity.this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            File outFile = StorageUtil.getTimestampImageFile(PayWebViewActivity.this);
                            Logger.logObject("---- 获取图片成功 ---- " + outFile);
                            // A missing target file and a failed write both show the same failure
                            // toast.
                            if (outFile == null || !ImageSaver.saveBitmap(PayWebViewActivity.this, bitmap, outFile)) {
                                ToastUtil.showToast(PayWebViewActivity.this, "保存图片失败，请手动截屏");
                            } else {
                                ToastUtil.showToast(PayWebViewActivity.this, "保存图片成功，正保存至相册");
                            }
                        } else {
                            Toast.makeText(PayWebViewActivity.this, "读写未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }



    /**
     * Opens the link with ACTION_VIEW. When no app claims the scheme, the exception message
     * contains "No Activity found" and a "WeChat not installed" toast is shown. Other errors are
     * only logged.
     */
    private void startExternalApp(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            Log.i("Tag", e.getMessage());
            if (e.getMessage().contains("No Activity found")) {
                Toast.makeText(PayWebViewActivity.this, "未安装微信客户端！", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Parses an intent: URI, requires the BROWSABLE category, and clears any component and
     * selector, so the URI cannot name a specific activity to start. After a successful start the
     * payment page closes. On a parse or start failure it stays open.
     */
    private void startIntentUrl(String url) {
        try {
            Intent intent = Intent.parseUri(
                    url,
                    Intent.URI_INTENT_SCHEME
            );
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * A cancelled picker must still deliver null, otherwise the page's file input stays blocked
     * waiting for an answer.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            if (requestCode == 0) {
                if (fileCallbackLollipop != null) {
                    fileCallbackLollipop.onReceiveValue(null);
                    fileCallbackLollipop = null;
                }
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                    fileCallback = null;
                }
            }
            return;
        }

        switch (requestCode) {
            case 0:
                // On success, API 21 and later receive the picked Uri wrapped in a one-element
                // array.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //5.0及以后
                    fileCallbackLollipop.onReceiveValue(new Uri[]{data.getData()});

                } else {
                    //5.0之前
                    Uri result = data.getData();
                    fileCallback.onReceiveValue(result);
                }

                break;
        }
    }
}
