/*
 * Builds the app-update prompt from a version record: it shows the release note and a dotted
 * version string, and styles the dialog according to the update type. Confirming hands control to
 * the callback and locks the dialog into a progress view. From then on the caller reports download
 * progress through setProgress. The web-download button passes the record's URL to
 * AppLaunchUtils.openUrl. FORCE hides the cancel button and blocks back-press dismissal from the
 * start.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.CheckVersionBean;

import app.util.AppLaunchUtils;
import app.webbridge.ValueCallback2;

/**
 * 更新版本自定义图画窗口
 * 普通更新 NORMAL
 * 强制更新 FORCE
 * 覆盖安装 OVERLOAD
 */
public class ApkUpdateDialog extends Dialog implements View.OnClickListener {
    /**
     * The int given to each constant is not stored; the switch and onClick compare only the
     * constants themselves.
     */
    public enum UpdateType {
        NORMAL(1), FORCE(2), OVERLOAD(3);

        UpdateType(int value) {}
    }

    private final UpdateType type;
    private final CheckVersionBean.AndroidBean info;
    /**
     * Public and replaceable after construction; onClick checks it for null before use.
     */
    public ValueCallback2<String> listener;

    private final FrameLayout progressLayout;
    private final ProgressBar progressBar;
    private final TextView progressText;
    private final TextView cancelButton;
    private final TextView sureButton;
    private final TextView webDownloadButton;

    public ApkUpdateDialog(Activity activity, CheckVersionBean.AndroidBean
            info, UpdateType type, ValueCallback2<String> callBack) {
        super(activity, R.style.ThemeDialogDefault);
        this.setContentView(R.layout.dialog_update_apk);
        this.type = type;
        this.info = info;
        this.listener = callBack;
        setCancelable(true);//允许取消
        setCanceledOnTouchOutside(false);//点击外部不取消对话框

        Window window = this.getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is sized from the default display: 90% of its height and 94% of its width,
        // truncated to int. For example, 1080x1920 gives 1015 wide and 1728 tall.
        lp.height = (int) (d.getHeight() * 0.90);
        lp.width = (int) (d.getWidth() * 0.94);
        window.setAttributes(lp);

        progressLayout = findViewById(R.id.fl_apk_pro);
        progressBar = findViewById(R.id.pb_apk_download);
        progressText = findViewById(R.id.tv_apk_download);
        ImageView ivBg = findViewById(R.id.iv_update_bg);
        TextView tvVersion = findViewById(R.id.tv_apk_version);
        TextView tvContent = findViewById(R.id.tv_apk_content);

        tvContent.setText(info.getNote());

        // Each character of the version gets a dot after it, and the trailing dot is removed
        // below, so "123" becomes "1.2.3". An empty version stays empty.
        String m = info.getVersion();
        String s = "";
        for (int i = 0; i < m.length(); i++) {
            s += m.charAt(i) + ".";
        }
        if (s.endsWith(".")) {
            s = s.substring(0, s.length() - 1);
        }
        tvVersion.setText("最新版本：" + s);

        cancelButton = findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(this);
        sureButton = findViewById(R.id.tv_sure);
        webDownloadButton = findViewById(R.id.tv_web_download);
        sureButton.setOnClickListener(this);
        webDownloadButton.setOnClickListener(this);
        progressLayout.setVisibility(View.GONE);

        // The choice of background drawable and cancel-button visibility depends only on the type.
        switch (type) {
            case NORMAL:
                cancelButton.setVisibility(View.VISIBLE);
                ivBg.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_apk_update_2));
                break;
            case FORCE:
                cancelButton.setVisibility(View.GONE);
                ivBg.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_apk_update_2));
                // Overrides the setCancelable(true) above, so in FORCE mode the back key cannot
                // close the dialog.
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                break;
            case OVERLOAD:
                cancelButton.setVisibility(View.VISIBLE);
                ivBg.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_apk_update));
                break;
        }
    }

    /**
     * Meant to be called after confirm, once the progress layout is visible; for example, 45 shows
     * "45%" beside the bar.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressText.setText(progress + "%");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                this.cancel();
                break;
            case R.id.tv_sure:
                //响应确认事件
                if (listener != null) {
                    listener.onValue("");
                }
                // The callback fires first with an empty string. The dialog then becomes
                // uncancelable and hides every button, so only the progress view remains until the
                // caller dismisses it.
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                progressLayout.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                webDownloadButton.setVisibility(View.GONE);
                sureButton.setVisibility(View.GONE);
                break;
            case R.id.tv_web_download:
                // In FORCE mode the dialog stays open while the URL is launched, so the user
                // cannot get past the prompt.
                if (type != UpdateType.FORCE) {
                    this.cancel();
                }
                if (info != null) {
                    AppLaunchUtils.openUrl(getContext(), info.getUrl());
                }
                break;
        }
    }
}
