/*
 * Builds a dialog that lists contact channels taken from kefu.getData().getImgdata(). The
 * constructor inflates one item_kefu_layout row for each field that passes
 * EmptyUtils.isEmptyString as non-empty and appends the rows to ll_kefu_dialog in a fixed order. A
 * row can open KefuWebViewActivity, pass a number to QQ or Skype through AppLaunchUtils, or place
 * a phone call. Its underlined copy link puts the value on the clipboard. The agent QQ and mobile
 * rows depend on ChannelConfig.buildCode. A phone call goes through requestCallPermission, which
 * asks for CALL_PHONE before makeCall runs.
 */
package app.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.KefuWebViewActivity;
import com.tordevio.ds.domain.KefuBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.channel.ChannelConfig;
import app.session.ToastUtil;
import app.util.AppLaunchUtils;
import app.util.ClipboardUtil;
import app.util.EmptyUtils;
import io.reactivex.functions.Consumer;

/**
 * 客服弹窗
 */
public class KefuDialog extends Dialog {
    /**
     * Host activity kept for the helpers that run after construction: the permission request,
     * app-launch checks, toasts and makeCall. It is assigned before any click listener can fire.
     */
    AppCompatActivity activity;

    public KefuDialog(final AppCompatActivity activity, final KefuBean kefu) {
        super(activity, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_kefu);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_animation);
        this.activity = activity;
        // Plain close: it dismisses without starting anything else.
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout kefuLayout = findViewById(R.id.ll_kefu_dialog);
        // First link row. The copy hint is hidden because the whole row is the tap target.
        if (!EmptyUtils.isEmptyString(kefu.getData().getImgdata().getKefu_link1())) {
            // Each row is inflated without a parent and then appended to kefuLayout. Rows
            // therefore appear in the order these blocks run: link1, link2, weixin, QQ, agent QQ
            // and mobile, Skype, email.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_kefu_layout, null);
            RelativeLayout rlKefuItem = view.findViewById(R.id.rl_kefu_item);
            ImageView ivKfuIcon = view.findViewById(R.id.iv_kefu_icon);
            TextView tvKefuMessage = view.findViewById(R.id.tv_kefu_message);
            TextView tvPayLineHit = view.findViewById(R.id.tv_pay_line_hit);
            ivKfuIcon.setImageResource(R.drawable.icon_kefu_zaixian);
            tvKefuMessage.setText("在线客服①");
            tvPayLineHit.setVisibility(View.GONE);
            kefuLayout.addView(view);
            rlKefuItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first so the dialog is gone when KefuWebViewActivity starts. The
                    // link travels as the "webview" extra.
                    dismiss();
                    activity.startActivity(
                            new Intent(activity, KefuWebViewActivity.class)
                                    .putExtra("webview", kefu.getData().getImgdata().getKefu_link1())
                    );
                }
            });

        }
        // Same as the first link row, but for kefu_link2 and labelled ②.
        if (!EmptyUtils.isEmptyString(kefu.getData().getImgdata().getKefu_link2())) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_kefu_layout, null);
            RelativeLayout rlKefuItem = view.findViewById(R.id.rl_kefu_item);
            ImageView ivKfuIcon = view.findViewById(R.id.iv_kefu_icon);
            TextView tvKefuMessage = view.findViewById(R.id.tv_kefu_message);
            TextView tvPayLineHit = view.findViewById(R.id.tv_pay_line_hit);
            ivKfuIcon.setImageResource(R.drawable.icon_kefu_zaixian);
            tvKefuMessage.setText("在线客服②");
            tvPayLineHit.setVisibility(View.GONE);
            kefuLayout.addView(view);
            rlKefuItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    activity.startActivity(
                            new Intent(activity, KefuWebViewActivity.class)
                                    .putExtra("webview", kefu.getData().getImgdata().getKefu_link2())
                    );
                }
            });
        }
        // The weixin row needs a non-empty weixin value and a wxstatus of exactly "1". The literal
        // is the receiver of equals, so a null status simply hides the row instead of throwing.
        if (!EmptyUtils.isEmptyString(kefu.getData().getImgdata().getWeixin()) && "1".equals(kefu.getData().getImgdata().getWxstatus())) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_kefu_layout, null);
            RelativeLayout rlKefuItem = view.findViewById(R.id.rl_kefu_item);
            ImageView ivKfuIcon = view.findViewById(R.id.iv_kefu_icon);
            TextView tvKefuMessage = view.findViewById(R.id.tv_kefu_message);
            TextView tvPayLineHit = view.findViewById(R.id.tv_pay_line_hit);
            ivKfuIcon.setImageResource(R.drawable.icon_kefu_wechat);
            tvKefuMessage.setText("客服微信( " + kefu.getData().getImgdata().getWeixin() + " )");
            tvPayLineHit.setVisibility(View.VISIBLE);
            tvPayLineHit.setText(Html.fromHtml("<u>复制</u>"));
            // Only the copy link gets a listener here, so tapping the rest of this row does
            // nothing. The dialog stays open after copying.
            tvPayLineHit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast appears only when ClipboardUtil returns true. A false return is
                    // silent.
                    if (ClipboardUtil.copyToClipboard(activity, kefu.getData().getImgdata().getWeixin())) {
                        ToastUtil.showOkToast(activity, "已复制好，可粘贴");
                    }
                }
            });
            kefuLayout.addView(view);
        }
        // The QQ row follows the weixin rule: qq must be non-empty and qqstatus must equal "1".
        if (!EmptyUtils.isEmptyString(kefu.getData().getImgdata().getQq()) && "1".equals(kefu.getData().getImgdata().getQqstatus())) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_kefu_layout, null);
            RelativeLayout rlKefuItem = view.findViewById(R.id.rl_kefu_item);
            ImageView ivKfuIcon = view.findViewById(R.id.iv_kefu_icon);
            TextView tvKefuMessage = view.findViewById(R.id.tv_kefu_message);
            TextView tvPayLineHit = view.findViewById(R.id.tv_pay_line_hit);
            ivKfuIcon.setImageResource(R.drawable.icon_kefu_qq);
            tvKefuMessage.setText("客服QQ ( " + kefu.getData().getImgdata().getQq() + " )");
            tvPayLineHit.setVisibility(View.GONE);
            // This text is set while the view stays GONE, so it never shows.
            tvPayLineHit.setText("打开QQ客服");
            kefuLayout.addView(view);
            rlKefuItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss follows whether QQ was launched or only the not-installed toast was
                    // shown.
                    openQq(kefu.getData().getImgdata().getQq());
                    dismiss();
                }
            });
        }
        // Agent QQ and mobile rows are added only when buildCode contains one of these three
        // substrings. contains matches anywhere in the code, so a longer code that includes 1029
        // also qualifies.
        if (ChannelConfig.buildCode.contains("1052") || ChannelConfig.buildCode.contains("99999") || ChannelConfig.buildCode.contains("1029")) {
            if (!EmptyUtils.isEmptyString(kefu.getData().getImgdata().getQq_agent())) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_kefu_layout, null);
                RelativeLayout rlKefuItem = view.findViewById(R.id.rl_kefu_item);
                ImageView ivKfuIcon = view.findViewById(R.id.iv_kefu_icon);
                TextView tvKefuMessage = view.findViewById(R.id.tv_kefu_message);
                TextView tvPayLineHit = view.findViewById(R.id.tv_pay_line_hit);
                ivKfuIcon.setImageResource(R.drawable.icon_kefu_qq);
                tvKefuMessage.setText("代理QQ ( " + kefu.getData().getImgdata().getQq_agent() + " )");
                tvPayLineHit.setVisibility(View.GONE);
                tvPayLineHit.setText("打开QQ客服");
                kefuLayout.addView(view);
                rlKefuItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openQq(kefu.getData().getImgdata().getQq_agent());
                        dismiss();
                    }
                });
            }
            // The mobile row has two targets. The copy link copies the number and keeps the dialog
            // open. Tapping the row asks for the call permission, and the dialog closes only if
            // that permission is granted.
            if (!EmptyUtils.isEmptyString(kefu.getData().getImgdata().getMobile())) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_kefu_layout, null);
                RelativeLayout rlKefuItem = view.findViewById(R.id.rl_kefu_item);
                ImageView ivKfuIcon = view.findViewById(R.id.iv_kefu_icon);
                TextView tvKefuMessage = view.findViewById(R.id.tv_kefu_message);
                TextView tvPayLineHit = view.findViewById(R.id.tv_pay_line_hit);
                ivKfuIcon.setImageResource(R.drawable.svg_icon_kefu_phone);
                tvKefuMessage.setText("手机号码( " + kefu.getData().getImgdata().getMobile() + " )");
                tvPayLineHit.setVisibility(View.VISIBLE);
                tvPayLineHit.setText(Html.fromHtml("<u>复制</u>"));
                tvPayLineHit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClipboardUtil.copyToClipboard(activity, kefu.getData().getImgdata().getMobile())) {
                            ToastUtil.showOkToast(activity, "已复制好，可粘贴");
                        }
                    }
                });
                kefuLayout.addView(view);
                rlKefuItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestCallPermission(kefu.getData().getImgdata().getMobile());
                    }
                });
            }


        }
        // Skype row: the copy link works as it does for mobile. A row tap passes the value to
        // openSkype and then dismisses, even when Skype is not installed.
        if (!EmptyUtils.isEmptyString(kefu.getData().getImgdata().getSkype())) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_kefu_layout, null);
            RelativeLayout rlKefuItem = view.findViewById(R.id.rl_kefu_item);
            ImageView ivKfuIcon = view.findViewById(R.id.iv_kefu_icon);
            TextView tvKefuMessage = view.findViewById(R.id.tv_kefu_message);
            TextView tvPayLineHit = view.findViewById(R.id.tv_pay_line_hit);
            ivKfuIcon.setImageResource(R.drawable.svg_icon_kefu_skype);
            tvKefuMessage.setText("Skype号码( " + kefu.getData().getImgdata().getSkype() + " )");
            tvPayLineHit.setVisibility(View.VISIBLE);
            tvPayLineHit.setText(Html.fromHtml("<u>复制</u>"));
            tvPayLineHit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClipboardUtil.copyToClipboard(activity, kefu.getData().getImgdata().getSkype())) {
                        ToastUtil.showOkToast(activity, "已复制好，可粘贴");
                    }
                }
            });
            kefuLayout.addView(view);
            rlKefuItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSkype(kefu.getData().getImgdata().getSkype());
                    dismiss();
                }
            });
        }
        // The email row offers copying only. Like the weixin row, it has no row-level tap action.
        if (!EmptyUtils.isEmptyString(kefu.getData().getImgdata().getEmail())) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_kefu_layout, null);
            RelativeLayout rlKefuItem = view.findViewById(R.id.rl_kefu_item);
            ImageView ivKfuIcon = view.findViewById(R.id.iv_kefu_icon);
            TextView tvKefuMessage = view.findViewById(R.id.tv_kefu_message);
            TextView tvPayLineHit = view.findViewById(R.id.tv_pay_line_hit);
            ivKfuIcon.setImageResource(R.drawable.svg_icon_kefu_email);
            tvKefuMessage.setText("邮箱号码( " + kefu.getData().getImgdata().getEmail() + " )");
            tvPayLineHit.setVisibility(View.VISIBLE);
            tvPayLineHit.setText(Html.fromHtml("<u>复制</u>"));
            tvPayLineHit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClipboardUtil.copyToClipboard(activity, kefu.getData().getImgdata().getEmail())) {
                        ToastUtil.showOkToast(activity, "已复制好，可粘贴");
                    }
                }
            });
            kefuLayout.addView(view);
        }

    }

    /**
     * Requests CALL_PHONE through RxPermissions bound to the host activity. The Consumer receives
     * true when the permission is granted, and only then is the call placed and the dialog
     * dismissed. On denial a toast says calling is unavailable, and the dialog stays open so the
     * number can still be copied.
     */
    private void requestCallPermission(final String number) {
        RxPermissions rxPermissions = new RxPermissions(KefuDialog.this.activity);
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    makeCall(number);
                    dismiss();
                } else {
                    ToastUtil.showToast(KefuDialog.this.activity, "拨打电话未授权权限，部分功能不能使用");
                }
            }
        });
    }

    private void openQq(String qq) {
        // AppLaunchUtils checks that QQ is installed before being asked to open the given number.
        // Otherwise only a toast is shown.
        if (AppLaunchUtils.isQqInstalled(activity)) {//是否安装QQ
            AppLaunchUtils.openQq(activity, qq);
        } else {
            ToastUtil.showToast(activity, "打开QQ失败,请确定是否安装...");
        }
    }

    /**
     * Same check-then-launch pattern as openQq, applied to Skype.
     */
    private void openSkype(String skype) {
        if (AppLaunchUtils.isSkypeInstalled(activity)) {//是否安装Skype
            AppLaunchUtils.openSkype(activity, skype);
        } else {
            ToastUtil.showToast(activity, "打开Skype失败,请确定是否安装...");
        }
    }

    /**
     * Places the call directly with ACTION_CALL and a tel: URI made by prefixing the number, so
     * 12345 becomes tel:12345. ACTION_CALL requires the CALL_PHONE permission, which is why the
     * row tap goes through requestCallPermission rather than calling this directly.
     */
    public void makeCall(String number) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + number));
        activity.startActivity(callIntent);
    }
}
