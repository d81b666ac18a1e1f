/*
 * Shows a payment tip with close, cancel and pay actions. Only the pay button reports back: it
 * calls callback.onValue with "ok" before dismissing, while the other two just dismiss.
 * setTipTexts replaces the content text and both button labels.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flb.zj.yifa.R;

import app.webbridge.ValueCallback2;

/**
 * 网络支付提示框
 */
public class OnlinePayTipDialog extends Dialog {

    public OnlinePayTipDialog(Context context, final ValueCallback2<String> callback) {
        super(context, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_online_pay_tip);
        ImageView ivDialogClose = findViewById(R.id.iv_dialog_close);
        View cancelButton = findViewById(R.id.tv_cancel);
        View payButton = findViewById(R.id.tv_once_pay);
        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onValue("ok");
                dismiss();
            }
        });
    }

    /**
     * The views come from the layout set in the constructor, so this works before or after show().
     */
    public void setTipTexts(String content, String cancelText, String payText) {
        ((TextView) findViewById(R.id.tv_balance_content)).setText(content);
        ((TextView) findViewById(R.id.tv_cancel)).setText(cancelText);
        ((TextView) findViewById(R.id.tv_once_pay)).setText(payText);
    }
}
