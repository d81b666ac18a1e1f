/*
 * Shows a promotional image in a window 70% of the screen width wide. Tapping the image sends "ok"
 * to the listener and leaves the dialog open. Tapping the close view, pressing back or touching
 * outside closes the dialog without any callback.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.IconFontTextView;

import app.util.ActivityStack;
import app.util.ImageLoader;
import app.webbridge.ValueCallback2;

/**
 * 推广图片，弹性窗口
 */
public class PushAdDialog extends Dialog implements View.OnClickListener {
    ValueCallback2<String> listener;

    public PushAdDialog(Activity activity, String imgUrl, ValueCallback2<String> listener) {
        super(activity, R.style.ThemeDialogDefault);
        this.setContentView(R.layout.dialog_img_tui_song);
        this.listener = listener;
        IconFontTextView btnClose = findViewById(R.id.ifv_close);
        ImageView iv = findViewById(R.id.iv_tui_song);

        setCancelable(true);//允许取消
        setCanceledOnTouchOutside(true);//点击外部可以取消对话框

        Window window = getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is set, so the height comes from the layout and theme.
        lp.width = (int) (d.getWidth() * 0.7); //设置宽度
        window.setAttributes(lp);

        btnClose.setOnClickListener(this);
        iv.setOnClickListener(this);



        // The image load is skipped when ActivityStack reports the activity as dead; the dialog is
        // still built.
        if (!ActivityStack.isActivityDead(activity)) {
            ImageLoader.loadImageAlt(activity, imgUrl, iv);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ifv_close:
                cancel();
                break;
            // The dialog is not closed here, so closing it after "ok" is left to the caller.
            case R.id.iv_tui_song:
                if (listener != null) {
                    listener.onValue("ok");
                }
                break;
        }
    }
}
