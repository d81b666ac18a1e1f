/*
 * Shows a message with two buttons in a window sized to 94% of the screen width and 90% of its
 * height. Back closes it, but an outside touch does not. Both buttons cancel the dialog, and only
 * tv_sure then sends an empty string to the listener, so the listener sees confirmations only.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.flb.zj.yifa.R;

import app.webbridge.ValueCallback2;

/**
 * 白色主题 提示弹窗
 */
public class WhiteTipDialog extends Dialog implements View.OnClickListener {
    public ValueCallback2<String> listener;

    public WhiteTipDialog(Activity activity, String content) {
        // Default labels: tv_sure shows "确认" and tv_cancel shows "再试试".
        this(activity, content, "确认", "再试试");
    }

    public WhiteTipDialog(Activity activity, String content, String btnText1, String btnText2) {
        super(activity, R.style.ThemeDialogDefault);
        this.setContentView(R.layout.dialog_white_tip);


        setCancelable(true);//允许取消
        setCanceledOnTouchOutside(false);//点击外部不取消对话框

        Window window = getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = (int) (d.getHeight() * 0.90);
        lp.width = (int) (d.getWidth() * 0.94);
        window.setAttributes(lp);

        ((TextView)this.findViewById(R.id.tv_content)).setText(content);

        // tv_cancel takes the second label and, in onClick, only cancels.
        TextView btnTryAgain = this.findViewById(R.id.tv_cancel);
        btnTryAgain.setText(btnText2);
        btnTryAgain.setOnClickListener(this);
        // tv_sure takes the first label and is the only button that reaches the listener.
        TextView btnCancel = this.findViewById(R.id.tv_sure);
        btnCancel.setText(btnText1);
        btnCancel.setOnClickListener(this);
    }

    /**
     * A null argument is ignored, keeping the listener set before.
     */
    public void setListener(ValueCallback2<String> listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                this.cancel();
                break;
            case R.id.tv_sure:
                // The dialog is cancelled before the listener runs, so the callback can safely
                // open another dialog.
                this.cancel();
                //响应确认事件
                if (listener != null) {
                    listener.onValue("");
                }
                break;

        }
    }
}
