/*
 * Estimates the soft keyboard height from the decor view's visible frame on every global layout
 * pass and reports it to a ProgressListener.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.webbridge.ProgressListener;

public class KeyboardListener {

    public static void addKeyboardVisibilityListener(Activity activity, final ProgressListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                // The height is the root height minus the visible frame's bottom; values from 0 to
                // 299 px call onStart, and anything else, including negatives, goes to onProgress
                // with the height.
                int keyboardHeight = decorView.getRootView().getHeight() - r.bottom;
                // 键盘弹出时的高度条件判断
                if (keyboardHeight >= 0&&keyboardHeight < 300) {

                    listener.onStart();
                } else {
                    listener.onProgress(keyboardHeight);
                }
            }
        });
    }
}
