/*
 * Downloads an image with an HTTP GET on whatever thread runs it, then hands the result to a
 * callback on the activity's UI thread. run calls downloadBitmap synchronously and posts either
 * the decoded bitmap or a failure text through runOnUiThread, so the callback never runs on the
 * download thread.
 */
package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.webbridge.ImageCallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapLoader implements Runnable {

    private Activity activity;
    private String url;
    private ImageCallback callback;

    public BitmapLoader(Activity activity, String url, ImageCallback callback) {
        this.activity = activity;
        this.url = url;
        this.callback = callback;
    }

    /**
     * Returns null when the URL is malformed (MalformedURLException is an IOException), when
     * connecting or reading fails, or when BitmapFactory cannot decode the bytes. IOExceptions are
     * only printed, never rethrown.
     */
    public Bitmap downloadBitmap() {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL picUrl = new URL(url);
            // 获得连接
            conn = (HttpURLConnection) picUrl.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();

            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both are null-checked because a failure can happen before the stream or the
            // connection was opened. The stream is closed before the connection is disconnected.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    @Override
    public void run() {
        final Bitmap bitmap = downloadBitmap();
        // Without a callback the download still runs, but its result is dropped and nothing is
        // posted to the UI thread.
        if (callback == null) return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null bitmap stands for both a network failure and undecodable data, so the
                // callback gets the same text for either.
                if (bitmap != null) {
                    callback.onImage(bitmap);
                } else {
                    callback.onText("获取bitmap失败");
                }
            }
        });
    }
}
