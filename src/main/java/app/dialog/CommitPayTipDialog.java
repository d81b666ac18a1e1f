/*
 * Shows a confirmation with the given text. Close and cancel only dismiss, and only the pay button
 * reports "ok" to the callback before dismissing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flb.zj.yifa.R;

import app.webbridge.ValueCallback2;

public class CommitPayTipDialog extends Dialog {

    public CommitPayTipDialog(Context context,ValueCallback2<String> callback,String text) {
        super(context, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_commit_money_pay_tip);

        TextView tip = findViewById(R.id.tv_balance_content);
        tip.setText(text);
        ImageView closeView = findViewById(R.id.iv_dialog_close);
        View cancel = findViewById(R.id.tv_cancel);
        View payOnce = findViewById(R.id.tv_once_pay);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        payOnce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the dialog is still showing while the
                // caller handles "ok".
                callback.onValue("ok");
                dismiss();
            }
        });
    }
}
