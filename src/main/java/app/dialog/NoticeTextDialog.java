/*
 * Pages through notices one at a time, newest first. The constructor sorts the given list in
 * place, shows the first entry and sets the button states. showNext and showPrevious move the
 * shared index by one, redraw the title, content and time, and then call updateButtons.
 * updateButtons disables whichever direction has no more entries. The close view cancels the
 * dialog.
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
import com.tordevio.ds.domain.NoticeBean;

import app.util.DateUtil;
import app.util.EmptyUtils;
import app.util.NumberUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 公告窗口
 */
public class NoticeTextDialog extends Dialog implements View.OnClickListener {
    /**
     * This is the caller's own list object, so the sort in the constructor reorders it for the
     * caller as well.
     */
    List<NoticeBean.DataBean> notices;

    private final TextView titleView;
    private final TextView contentView;
    private final TextView timeView;
    private final TextView upButton;
    private final TextView nextButton;


    /*
     *当前的索引
     * */
    int index = 0;

    public NoticeTextDialog(Activity activity, List<NoticeBean.DataBean> notices) {
        super(activity, R.style.ThemeDialogDefault);
        this.setContentView(R.layout.dialog_text_notice);
        //按照时间排序最新的在最前面
        Collections.sort(notices, new Comparator<NoticeBean.DataBean>() {
            @Override
            public int compare(NoticeBean.DataBean o1, NoticeBean.DataBean o2) {
                return NumberUtils.toInt(o2.getAddTime())-NumberUtils.toInt(o1.getAddTime());
            }
        });
        this.notices = notices;
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_notice);
        timeView = findViewById(R.id.tv_title_time);
        upButton = findViewById(R.id.btn_up);
        upButton.setOnClickListener(this);
        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        findViewById(R.id.ifv_close).setOnClickListener(this);

        setCancelable(true);//允许取消
        setCanceledOnTouchOutside(false);//点击外部不取消对话框

        Window window = getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = (int) (d.getHeight() * 0.90);
        lp.width = (int) (d.getWidth() * 0.94);
        window.setAttributes(lp);

        // With an empty list the views keep their layout defaults, and updateButtons disables both
        // buttons.
        if (!EmptyUtils.isEmptyList(this.notices)) {
            NoticeBean.DataBean bean = notices.get(0);
            titleView.setText(bean.getNoteTitle());
            contentView.setText(bean.getNoteContent());
            // addTime is treated as seconds. Appending "000" to its text turns it into
            // milliseconds, so "1600000000" becomes 1600000000000 before it is formatted as a GMT
            // date.
            timeView.setText(DateUtil.formatGmtDateTime(NumberUtils.toLong(bean.getAddTime() + "000")));
            index = 0;
        }
        updateButtons();
    }

    /*
     *显示下一个
     * */
    private void showNext() {
        // The index is advanced before the bounds check. If it passes the last entry it is pulled
        // back to size-1, and the display stays unchanged.
        index++;
        if (index <= notices.size() - 1) {
            NoticeBean.DataBean bean = notices.get(index);
            titleView.setText(bean.getNoteTitle());
            contentView.setText(bean.getNoteContent());
            timeView.setText(DateUtil.formatGmtDateTime(NumberUtils.toLong(bean.getAddTime() + "000")));
        } else {
            index = notices.size() - 1;
        }
        updateButtons();
    }

    /**
     * 更新两个按钮状态
     */
    private void updateButtons() {
        // With zero or one notice there is nowhere to move. Both buttons are made unclickable and
        // marked selected, which is the state this code uses for disabled.
        if (EmptyUtils.isEmptyList(notices) || notices.size() == 1) {
            upButton.setClickable(false);
            nextButton.setClickable(false);
            upButton.setSelected(true);
            nextButton.setSelected(true);
            return;
        }
        // Previous is enabled only when an entry exists before the current one.
        if (index > 0) {
            upButton.setClickable(true);
            upButton.setSelected(false);
        } else {
            upButton.setClickable(false);
            upButton.setSelected(true);
        }

        // Next is enabled only when the current entry is not the last. For example, with 3 notices
        // next is disabled at index 2.
        if (index < notices.size() - 1) {
            nextButton.setClickable(true);
            nextButton.setSelected(false);
        } else {
            nextButton.setClickable(false);
            nextButton.setSelected(true);
        }
    }

    /*
     *显示上一个
     * */
    private void showPrevious() {
        // Mirrors showNext: the index is decremented first, clamped to 0 if it goes below, and the
        // view is left unchanged in that case.
        index--;
        if (index >= 0) {
            NoticeBean.DataBean bean = notices.get(index);
            titleView.setText(bean.getNoteTitle());
            contentView.setText(bean.getNoteContent());
            timeView.setText(DateUtil.formatGmtDateTime(NumberUtils.toLong(bean.getAddTime() + "000")));
        } else {
            index = 0;
        }
        updateButtons();
    }

    @Override
    public void onClick(View view) {
        // The three ids here are the only views this dialog registers as its click listener.
        switch (view.getId()) {
            case R.id.btn_up:
                showPrevious();
                break;
            case R.id.btn_next:
                showNext();
                break;
            case R.id.ifv_close:
                cancel();
                break;
        }
    }
}
