/*
 * Talks to the object store with one shared OkHttp client. It fetches the line list
 * asynchronously, parses it with Gson and hands the result, or null, to a callback on the main
 * thread. It also PUTs every file in a log folder, one request per file. A file is deleted only
 * after a successful response. A single instance comes from a lazy holder class, so the client,
 * its timeouts and the main-thread handler are shared by every call.
 */
package app.oss;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tordevio.ds.base.DSApplication;
import com.tordevio.ds.domain.BaseUrlBean;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.data.ApiClient;
import app.session.Logger;
import app.util.EmptyUtils;
import app.util.LogUtils;
import app.webbridge.ValueCallback2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Object store over plain HTTP: GET <oss>lines/line_<tag>.json gives the line list (BaseUrlBean JSON); PUT <oss>logs/<user>/<log file name> stores one log file.
 */
public class OssLogUploader {

    /**
     * Every request in this class is enqueued on this client. The 10-second limits apply
     * separately to connecting and to each read, and a timeout reaches onFailure.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    /**
     * OkHttp runs enqueue callbacks on its own background threads, so results are posted through
     * this main-looper handler before a callback sees them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The holder class is initialised on the first call, and JVM class initialisation creates the
     * instance exactly once, even when threads race.
     */
    public static OssLogUploader getInstance() {
        return SingletonHolder.instance;
    }

    private OssLogUploader() {
    }

    /**
     * Hands the line list to the callback on the main thread, or null when it could not be read.
     */
    public void requestLines(final ValueCallback2<BaseUrlBean> callback) {
        // The URL is built by plain concatenation, so ossUrl must end with a slash for "lines/" to
        // become its own path segment.
        Request request = new Request.Builder().url(ApiClient.ossUrl + "lines/" + ApiClient.lineFileName).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.printLine("OSS线路获取失败 " + e);
                // Network errors and timeouts give the callback null, just as a bad response does.
                deliver(callback, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The bean stays null on a non-2xx status or when reading or parsing throws, so
                // the caller cannot tell these cases apart.
                BaseUrlBean bean = null;
                try {
                    if (response.isSuccessful()) {
                        bean = new Gson().fromJson(response.body().string(), BaseUrlBean.class);
                    }
                } catch (Exception e) {
                    Logger.logObject(e);
                } finally {
                    // Closing in finally releases the connection even when body().string() or Gson
                    // throws.
                    response.close();
                }
                // This runs after the try block, so each response leads to exactly one delivery.
                deliver(callback, bean);
            }
        });
    }

    public void uploadHttpErrLogs(String user) {
        // Each call uploads the files present at that moment. Files are deleted only when their
        // response arrives, so a second call made earlier PUTs the same files again.
        uploadDir(DSApplication.getInstance().getNetMessageDir(1), user);
    }

    public void uploadMtrLogs(String user) {
        uploadDir(DSApplication.getInstance().getNetMessageDir(0), user);
    }

    private void deliver(final ValueCallback2<BaseUrlBean> callback, final BaseUrlBean bean) {
        // Posting moves the call onto the main thread. callback must not be null, because run
        // calls it directly.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onValue(bean);
            }
        });
    }

    /**
     * Uploads every log file of the folder; a file the store accepted is deleted.
     */
    private void uploadDir(String dirPath, String user) {
        // listFiles returns null when the path is not a directory or cannot be read. An empty
        // folder gives an empty array, and nothing is sent.
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        // A null or empty user goes to the "guest" folder. Uri.encode escapes '/', so "a/b"
        // becomes "a%2Fb" and stays one path segment.
        String folder = Uri.encode(EmptyUtils.isEmptyString(user) ? "guest" : user);
        for (final File file : files) {
            // Subfolders are skipped, and their contents are never uploaded.
            if (!file.isFile()) {
                continue;
            }
            // Every file's request is enqueued in this loop without waiting. The body is read from
            // the file when the request is sent.
            Request request = new Request.Builder()
                    .url(ApiClient.ossUrl + "logs/" + folder + "/" + Uri.encode(file.getName()))
                    .put(RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), file))
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On failure the file is kept, so a later upload of the same folder tries it
                    // again.
                    Logger.printLine("日志上传失败 " + file.getName() + " " + e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Only a 2xx status deletes the file. Any other code keeps it and is only
                    // logged.
                    if (response.isSuccessful()) {
                        LogUtils.deleteFile(file);
                    }
                    Logger.printLine("日志上传 " + file.getName() + " " + response.code());
                    // The response body is never read, but closing it is still needed to free the
                    // connection.
                    response.close();
                }
            });
        }
    }

    private static class SingletonHolder {
        private static final OssLogUploader instance = new OssLogUploader();
    }
}
