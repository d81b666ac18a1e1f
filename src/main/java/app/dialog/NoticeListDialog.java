/*
 * Shows a titled, scrollable list of notices, each rendered by ListNoticeAdapter with the
 * item_textview layout. The window is sized to 94% of the screen width and 90% of its height. The
 * commit button goes through onClick, which cancels the dialog and sends "cancel" to the listener.
 * The close button only dismisses the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.adapter.ListNoticeAdapter;
import com.tordevio.ds.domain.NoticeBean;

import app.webbridge.ValueCallback2;

import java.util.List;

/**
 * 公告列表列表弹窗
 */
public class NoticeListDialog extends Dialog implements View.OnClickListener {
    private String title;// 提示语
    public ValueCallback2<String> listener;

    public NoticeListDialog(Activity activity, String title, List<NoticeBean.DataBean> beans) {
        super(activity, R.style.ThemeDialogDefault);
        this.title = title;
        this.setContentView(R.layout.dialog_list_notice);
        TextView tvTitle = findViewById(R.id.tv_title);

        tvTitle.setText(title);
        this.findViewById(R.id.btn_commit).setOnClickListener(this);
        // dismiss() is used here rather than cancel(), and the listener is never called, so the
        // caller learns of a commit but not of a close.
        this.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NoticeListDialog.this.dismiss();
            }
        });

        // Back closes the dialog without notifying the listener; touches outside are ignored.
        setCancelable(true);//允许取消
        setCanceledOnTouchOutside(false);//点击外部不取消对话框

        Window window = getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = (int) (d.getHeight() * 0.90);
        lp.width = (int) (d.getWidth() * 0.94);
        window.setAttributes(lp);

        RecyclerView rvNotice =  findViewById(R.id.rv_notice);
        ListNoticeAdapter noticeAdapter = new ListNoticeAdapter(R.layout.item_textview, beans);
        rvNotice.setLayoutManager(new LinearLayoutManager(activity));
        rvNotice.setAdapter(noticeAdapter);
    }

    /**
     * A null argument is ignored, keeping any listener set before.
     */
    public void setListener(ValueCallback2<String> listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void onClick(View view) {
        // Reached only from btn_commit, because btn_close has its own handler above.
        cancel();
        //响应取消事件
        if (listener != null) {
            listener.onValue("cancel");
        }
    }
}
