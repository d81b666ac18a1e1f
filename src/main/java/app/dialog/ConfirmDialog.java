/*
 * A WhiteTipDialog with a fixed question and fixed confirm and cancel labels; the given callback
 * goes to setListener.
 */
package app.dialog;

import android.app.Activity;

import app.webbridge.ValueCallback2;

/**
 * 代理注册确认弹窗：只有"确认"回调
 */
public class ConfirmDialog extends WhiteTipDialog {

    public ConfirmDialog(Activity activity, ValueCallback2<String> callback) {
        super(activity, "确认提交代理注册信息？", "确认", "取消");
        setListener(callback);
    }
}
