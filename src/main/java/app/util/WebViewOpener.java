package app.util;

import android.app.Activity;
import android.content.Intent;

import com.tordevio.ds.activity.WebViewActivity;

/**
 * Opens a page (a game launch link and the like) in the app's WebViewActivity, which reads the
 * address from the "webview" extra.
 */
public final class WebViewOpener {

    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("webview", url));
    }
}
