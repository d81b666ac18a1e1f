/*
 * Static one-liners over Toast.makeText(...).show(). showToast and showOkToast show the same short
 * toast, so a success message looks no different from an ordinary one; showLongToast uses the long
 * duration.
 */
package app.session;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */

public class ToastUtil {

    //普通提示
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    //成功提示
    public static void showOkToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    //长提示
    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
