/*
 * Shows an image loaded from a URL in a window sized to 94% of the screen width and 90% of its
 * height. Tapping the close view cancels the dialog and reports "cancel" to the listener. Back and
 * outside touches also close it, but they do not call the listener.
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

import app.util.ImageLoader;
import app.webbridge.ValueCallback2;

/**
 * 推广图片，弹性窗口
 */
public class ImageDialog extends Dialog implements View.OnClickListener {
    public ValueCallback2<String> listener;

    public ImageDialog(Activity activity, String imgUrl) {
        super(activity, R.style.ThemeDialogDefault);
        this.setContentView(R.layout.dialog_img);

        setCancelable(true);//允许取消
        setCanceledOnTouchOutside(true);//点击外部可以取消对话框

        Window window = getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = (int) (d.getHeight() * 0.90);
        lp.width = (int) (d.getWidth() * 0.94);
        window.setAttributes(lp);
         ImageView ivPic = findViewById(R.id.iv_pic);
        this.findViewById(R.id.ifv_close).setOnClickListener(this);
        //图片
        ImageLoader.loadImage(activity, imgUrl, ivPic);
    }

    /**
     * A null argument is ignored, so an earlier listener is kept.
     */
    public void setListener(ValueCallback2<String> listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close view is wired to this handler, so every click cancels the dialog first
        // and then notifies the listener.
        cancel();
        //响应取消事件
        if (listener != null) {
            listener.onValue("cancel");
        }
    }
}
