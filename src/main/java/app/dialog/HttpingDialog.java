/*
 * Shows a themed waiting dialog whose cancel and outside-touch behaviour is chosen by the caller.
 * Its tip text can be replaced at any time through setTipText.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.flb.zj.yifa.R;

public class HttpingDialog extends Dialog {
    public HttpingDialog(Context context, boolean isCancelable, boolean isCanceledOnTouchOutside) {
        super(context, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_httping);
        setCancelable(isCancelable);// 是否允许取消
        setCanceledOnTouchOutside(isCanceledOnTouchOutside);//点击外部是否可以取消对话框
    }

    /**
     * Looks up the tip view on each call and does nothing if the layout lacks it.
     */
    public void setTipText(String tip) {
        TextView tvTip = this.findViewById(R.id.tv_text_tip);
        if (tvTip != null) {
            tvTip.setText(tip);
        }
    }
}
