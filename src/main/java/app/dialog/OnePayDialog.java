/*
 * A confirmation dialog whose close icon and cancel button only dismiss it, while the confirm
 * button dismisses it and then passes "ok" to the optional callback; the callback is never told
 * about a cancel.
 */
package app.dialog;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flb.zj.yifa.R;

import app.webbridge.ValueCallback2;

public class OnePayDialog extends Dialog {

    public OnePayDialog(AppCompatActivity context, final ValueCallback2<String> callback) {
        super(context, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_select);
        ImageView ivClose = (ImageView) findViewById(R.id.iv_dialog_close);
        View tvCancel = findViewById(R.id.tv_cancel);
        View tvOncePay = findViewById(R.id.tv_once_pay);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOncePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback can open other
                // UI without this dialog still on top.
                dismiss();
                if (callback != null) {
                    callback.onValue("ok");
                }
            }
        });
    }

    /**
     * Looks up the three text views on each call; the layout is set in the constructor, so this
     * works before or after show.
     */
    public void setContentTexts(String content, String cancel, String sure) {
        ((TextView) findViewById(R.id.tv_balance_content)).setText(content);
        ((TextView) findViewById(R.id.tv_cancel)).setText(cancel);
        ((TextView) findViewById(R.id.tv_once_pay)).setText(sure);
    }
}
