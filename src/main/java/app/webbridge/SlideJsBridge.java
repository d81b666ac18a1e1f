/*
 * Object for a WebView: its @JavascriptInterface methods let page scripts report the slide check,
 * and both only log the outcome.
 */
package app.webbridge;

import android.webkit.JavascriptInterface;

import app.session.Logger;

/**
 * 滑动验证js桥（客户端桥）
 */

public class SlideJsBridge {

    /**
     * 滑动验证：说明验证 通过成功
     */
    @JavascriptInterface
    public void getSlideData(String data) {
        // Logs the string the page passes as slide data.
        Logger.logObject("滑动通过：  " + data);
    }

    /**
     * 滑动验证：说明验证错误
     */
    @JavascriptInterface
    public void getSlideErr() {
        Logger.logObject("加载失败：  ");
    }

}
