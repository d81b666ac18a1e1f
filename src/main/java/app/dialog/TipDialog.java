/*
 * Shows a single message in a themed dialog that closes on back or on an outside touch. The window
 * is 90% of the display width. The three-argument constructor also sets the height to a
 * caller-chosen fraction of the display height.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.flb.zj.yifa.R;

public class TipDialog extends Dialog {

    public TipDialog(Activity context) {
        // Passing null leaves whatever text the dialog_blank_tip layout provides.
        this(context, null);
    }

    public TipDialog(Activity context, String msg) {
        super(context, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_blank_tip);
        TextView tvContent =  findViewById(R.id.tv_content);

        if (msg != null) {
            tvContent.setText(msg);
        }
        setCancelable(true);// 允许取消
        setCanceledOnTouchOutside(true);//点击外部可以取消对话框
        Window window = getWindow();
        Display d = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 90% of the display width, truncated; for example, 1080 gives 972.
        lp.width = (int) (d.getWidth() * 0.90); //设置宽度
        window.setAttributes(lp);
    }

    public TipDialog(Activity context, String msg, float heightProportion) {
        super(context, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_blank_tip);
        TextView tvContent =  findViewById(R.id.tv_content);

        if (msg != null) {
            tvContent.setText(msg);
        }
        setCancelable(true);// 允许取消
        setCanceledOnTouchOutside(true);//点击外部可以取消对话框
        Window window = getWindow();
        Display d = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.getWidth() * 0.90); //设置宽度
         // Height is the fraction times the display height; for example, 0.5 on a 1920-high
         // display gives 960. Without this, the layout decides the height.
         lp.height = (int) (d.getHeight() * heightProportion);
        window.setAttributes(lp);
    }

}
