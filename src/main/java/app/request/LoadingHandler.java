/*
 * Shows and hides one loading dialog in response to Handler messages: what=1 shows it and what=2
 * hides it, and the dialog work runs on this handler's looper. The dialog is created only when
 * none is held, and its cancel event is forwarded to the CancelListener given at construction.
 */
package app.request;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import app.dialog.HttpingDialog;
import app.webbridge.CancelListener;

/**
 * 请求时的加载弹窗
 */

public class LoadingHandler extends Handler {

    String message = "加载中...";
    private HttpingDialog loadingDialog;
    private Context context;
    private CancelListener callback;
    private boolean cancelable;

    public LoadingHandler(Context context, CancelListener callback,
                          boolean cancelable) {
        this.context = context;
        this.callback = callback;
        this.cancelable = cancelable;
    }

    public LoadingHandler(Context context, CancelListener callback,
                          boolean cancelable, String message) {
        this.context = context;
        this.callback = callback;
        this.cancelable = cancelable;
        this.message = message;
    }

    /**
     * Dismisses and drops the dialog only when the context is an Activity. With any other context
     * the field is kept, so a later show message will not build a new dialog.
     */
    private void dismissDialog() {
        if (loadingDialog != null) {
            if (context != null && context instanceof Activity) {
                if (!((Activity) context).isFinishing() || loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
            }
        }
    }

    private void showDialog() {

        // A second show message while a dialog is still held does nothing.
        if (loadingDialog == null) {

            loadingDialog = new HttpingDialog(context, cancelable, cancelable);
            // Only a cancelable dialog reports cancel to the listener, which then decides whether
            // to dispose the running request.
            if (cancelable) {
                loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.onCancel();
                    }
                });
            }

            loadingDialog.setTipText(message);

            if (loadingDialog != null && !loadingDialog.isShowing())
                if (context != null && context instanceof Activity) {
                    if (!((Activity) context).isFinishing())
                        loadingDialog.show();
                }
        }
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // 显示加载弹窗
                showDialog();
                break;
            case 2: // 关闭加载弹窗
                dismissDialog();
                break;
        }
    }
}
