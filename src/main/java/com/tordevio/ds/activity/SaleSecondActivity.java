/*
 * Shows either a remote page or an HTML/text snippet passed in the launching Intent inside a
 * WebView, with an empty-state layer when nothing is passed. initData reads the "webview" and
 * "title" extras, configures the WebView, and installs a client that sends non-http links to other
 * apps through openWeChatUrl, openParsedIntentUrl or a plain ACTION_VIEW intent. It then loads the
 * content. isPlainText decides whether a snippet gets an image-sizing style block in front of it.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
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

/**
 * 用于处理二次销售跳转H5
 */

public class SaleSecondActivity extends BaseActivity {

	@BindView(R.id.wv_web_view)
	WebView wv_web_view;

	@BindView(R.id.fl_no_data)
	RelativeLayout fl_no_data;

	@Override
	protected void initData(Bundle savedInstanceState) {
		// This extra holds either a URL (text starting with "http") or raw markup; the branch at
		// the end of initData tells the two apart.
		final String webviewUrl = getIntent().getStringExtra("webview");
		String title = getIntent().getStringExtra("title");
		TextView tvTemp = findViewById(R.id.tb_title);
		// For a session that is not logged in, the title view's compound drawables are cleared, so
		// no icon is drawn beside the title.
		if (!super.session.isLoggedIn()) {
			// 设置右侧菜单的图标样式
			tvTemp.setCompoundDrawables(null, null, null, null);
		}
		setTitleText(title);
		Logger.printLine("webviewUrl   " + webviewUrl);
		// These named JavaScript interfaces are removed only below the API levels in the checks;
		// on newer levels the calls are skipped.
		if (Build.VERSION.SDK_INT < 17) {
			wv_web_view.removeJavascriptInterface("searchBoxJavaBridge_");
		}
		if (Build.VERSION.SDK_INT < 19) {
			wv_web_view.removeJavascriptInterface("accessibilityTraversal");
			wv_web_view.removeJavascriptInterface("accessibility");
		}
		// android 5.0加载http图片
		if (Build.VERSION.SDK_INT >= 21) wv_web_view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

		// The shared WebView setup runs first and zoom is enabled after it, so these two settings
		// take effect over anything configure sets for zoom.
		WebViewUtils.configure(wv_web_view);
		wv_web_view.getSettings().setSupportZoom(true);
		wv_web_view.getSettings().setBuiltInZoomControls(true);
		wv_web_view.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Activity and WebView progress bar, 100 means finish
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
				// html loaded
				Logger.printLine("------------Finish:" + url);
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Logger.printLine("-------唤醒支付New: " + url);

				// 处理微信支付唤起
				if (url.startsWith("weixin://")) {
					openWeChatUrl(url);
				}
				// 处理支付宝唤起
				else if (!url.startsWith("http")) {
					// 处理非http开头的跳转
					if (url.contains("weixin")) {
						String wecahtUrl = url.replaceAll("intent", "weixin");
						openWeChatUrl(wecahtUrl);
					} else if (Build.VERSION.SDK_INT > 23 && url.contains("platformapi") && url.contains("startapp")) {
						openParsedIntentUrl(url);
					} else if (url.contains("platformapi/startapp")) {
						openParsedIntentUrl(url);
					} else {
						// Any other custom scheme is offered to the system; if startActivity
						// throws because nothing handles it, the WebView tries to load the URL
						// itself.
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(intent);
							return true;
						} catch (Exception e) {
							HashMap<String, String> extraHeaders = new HashMap<>();
							extraHeaders.put("Referer", view.getUrl());
							view.loadUrl(url, extraHeaders);
							return true;
						}
					}
				} else {
					HashMap<String, String> extraHeaders = new HashMap<>();
					extraHeaders.put("Referer", view.getUrl());
					view.loadUrl(url, extraHeaders);
				}
				return true;
			}
		});
		// When EmptyUtils reports the extra as empty, only the no-data layer is shown and nothing
		// is loaded.
		if (EmptyUtils.isEmptyString(webviewUrl)) {
			fl_no_data.setVisibility(View.VISIBLE);
		} else {
			if (webviewUrl.startsWith("http")) {
				fl_no_data.setVisibility(View.GONE);
				HashMap<String, String> extraHeaders = new HashMap<>();
				String finallyUrl = webviewUrl;
				try {
					finallyUrl = URLDecoder.decode(finallyUrl, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				wv_web_view.loadUrl(finallyUrl);
			} else {
				// The markup path passes no base URL, so relative links and images inside the
				// snippet do not resolve against any host.
				fl_no_data.setVisibility(View.GONE);
				wv_web_view.loadDataWithBaseURL(null, webviewUrl, "text/html", "utf-8", null);
				// Text with no tags other than <img and <br gets a style that limits images to the
				// view's width.
				if (isPlainText(webviewUrl)) {
					String s = "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + webviewUrl;
					wv_web_view.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
				} else {
					wv_web_view.loadDataWithBaseURL(null, webviewUrl, "text/html", "utf-8", null);
				}
			}

		}

	}

	/**
	 * 判断是否是html或者纯文本
	 */
	public boolean isPlainText(String text) {
		// Removes every "<img" and "<br" occurrence, then returns true only if no "<" remains.
		// Example: a<br/>b<img src=x> becomes a/>b src=x> and returns true, while <p>a</p> returns
		// false. Null or empty input returns false.
		if (!TextUtils.isEmpty(text)) {
			if (text.contains("<img")) {
				text = text.replaceAll("<img", "");
			}
			if (text.contains("<br")) {
				text = text.replaceAll("<br", "");
			}
			if (!text.contains("<")) return true;
		}
		return false;
	}

	/**
	 * 解析scheme协议
	 */
	private void openParsedIntentUrl(String url) {
		// Parses an intent: URI, adds the browsable category, and clears the component and
		// selector so the system resolves the target from the intent's action, data and
		// categories. On success this screen is finished; on any exception the trace is only
		// printed and the page stays.
		try {
			Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setComponent(null);
			intent.setSelector(null);
			startActivity(intent);
			finish();
		} catch (Exception e) {
			// 处理如果没用安装app的逻辑
			e.printStackTrace();
		}
	}

	/**
	 * 打开微信客户端
	 */
	private void openWeChatUrl(String url) {
		// 处理http和weixin://wap/pay?开头的请求
		try {
			// Opens the URL with ACTION_VIEW. When the failure message contains "No Activity
			// found", a toast is shown; any other failure is only logged.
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

	@Override
	protected int getLayoutId() {
		// This layout must contain wv_web_view and fl_no_data, or the required lookups throw
		// during binding.
		return R.layout.activity_sale_second;
	}

}
