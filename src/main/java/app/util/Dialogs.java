/*
 * Builds and immediately shows the app's confirm and notice dialogs. In the four AlertDialog
 * helpers the caller's listener is attached only to the positive button. The negative button gets
 * a null listener, so tapping it just closes the dialog.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.NoticeBean;
import app.dialog.NoticeListDialog;
import app.webbridge.ValueCallback2;

import java.util.List;

public final class Dialogs {
    public static final void showExitConfirm(Context context, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.app_name)
                .setMessage("是否确定退出？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", onClickListener)
                .show();
    }

    /**
     * Same layout as showExitConfirm but with a prompt asking the user to stay longer; the
     * listener still fires only on the confirm button.
     */
    public static final void showStayConfirm(Context context, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.app_name)
                .setMessage("不多玩一会儿吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", onClickListener)
                .show();
    }

    /**
     * Returns the shown dialog so the caller keeps a handle on it, for example to dismiss it
     * later; listener is set before show() so it is in place once the dialog is visible.
     */
    public static final NoticeListDialog showNoticeDialog(Activity context, String imageUrl, List<NoticeBean.DataBean> conten,
                                                          ValueCallback2<String> listener) {
        NoticeListDialog dialog = new NoticeListDialog(context, imageUrl, conten);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * setCancelable(false) stops the back key and outside taps from closing this warning, so the
     * user must pick 取消 or 开启. The message asks that the feature be enabled only when jumps are
     * hijacked.
     */
    public static final void showEnableWarning(Context context, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示")
                .setMessage("当DS-经典彩票、DS-官方彩票或第三方游戏出现跳转被劫持情况下开启此功能\n正常情况下请勿开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("开启", onClickListener)
                .setCancelable(false)
                .show();
    }

    /**
     * Untitled variant for caller-supplied text, unlike the other confirms, which use a fixed
     * title.
     */
    public static final void showMessageConfirm(Context context, String message,
                                                DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", onClickListener)
                .show();
    }

}
