/*
 * Observes an RxJava request while driving a loading dialog: onSubscribe posts a show message to a
 * LoadingHandler, items go to the ResultCallback, and completion or error posts a hide message. It
 * also serves as the dialog's CancelListener, so cancelling the dialog can dispose the
 * subscription. The handler is built in the constructor, so it binds to the looper of the thread
 * that constructs this observer.
 */
package app.request;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import app.webbridge.CancelListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * 请求结果的回调
 */

public class RequestObserver<T> implements CancelListener, Observer<T> {

    private ResultCallback callback;
    private LoadingHandler handler;
    private Context context;
    private Disposable disposable;
    // 为false时取消弹窗不会中断请求
    private boolean cancelable = false;


    public RequestObserver(ResultCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
        handler = new LoadingHandler(context, this, true);
    }

    public RequestObserver(ResultCallback callback, Context context, String message) {
        this.callback = callback;
        this.context = context;
        handler = new LoadingHandler(context, this, true, message);
    }

    public RequestObserver(ResultCallback callback, Context context, boolean dialogCancelable) {
        this.callback = callback;
        this.context = context;
        handler = new LoadingHandler(context, this, dialogCancelable);
    }

    /**
     * Only this constructor sets cancelable. The others leave it false, so closing their dialog
     * hides it but lets the request keep running.
     */
    public RequestObserver(ResultCallback callback, Context context, boolean dialogCancelable, boolean cancelable) {
        this.callback = callback;
        this.context = context;
        this.cancelable = cancelable;
        handler = new LoadingHandler(context, this, dialogCancelable);
    }

    public RequestObserver(ResultCallback callback, Context context, boolean dialogCancelable, String message) {
        this.callback = callback;
        this.context = context;
        handler = new LoadingHandler(context, this, dialogCancelable, message);
    }

    private void dismissLoading() {
        if (null != handler) {
            // 2：关闭加载弹窗
            handler.obtainMessage(2).sendToTarget();
            // Nulling the handler makes dismissal one-shot: a second terminal event, or a late
            // showLoading, sends nothing.
            handler = null;
        }
    }

    private void showLoading() {
        if (null != handler) {
            // 1：显示加载弹窗
            handler.obtainMessage(1).sendToTarget();
        }
    }

    @Override
    public void onCancel() {
        // Disposes only when cancelable was set and the subscription is still live. After disposal
        // no further items reach the callback.
        if (!disposable.isDisposed() && cancelable) {
            disposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
            if (callback != null)
                callback.onFailure(e.getMessage());
        } else {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
            if (callback != null)
                callback.onFailure(e.getMessage());
        }
        dismissLoading();
    }

    @Override
    public void onNext(T t) {
        if (callback != null)
            callback.onNext(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // 加载进度提示弹窗
        this.disposable = d;
        // Showing on subscribe, before any item arrives, keeps the dialog up for the whole
        // request.
        showLoading();
    }

}
