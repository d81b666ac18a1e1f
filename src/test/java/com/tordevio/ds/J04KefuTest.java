/*
 * Checks the customer-service dialog for each contact kind it lists, opening it either from
 * MainActivity's service tab or from the login screen's forgotten-password link. open waits for
 * the service config to be cached before tapping, then returns the shown KefuDialog, and row picks
 * one entry from it by its text. The tests then check what each row does: open an in-app web page,
 * copy a WeChat id, or start QQ or Skype through the package manager, which fails with a toast
 * when the app is missing.
 */
package com.tordevio.ds;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.KefuWebViewActivity;
import com.tordevio.ds.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.dialog.KefuDialog;
import app.session.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4: KefuDialog with each contact kind: web page in KefuWebViewActivity, WeChat, QQ, Skype. */
public class J04KefuTest extends AppTest {

    /** The dialog's row whose text contains label. */
    static View row(KefuDialog dialog, String label) {
        // Searches the dialog's direct children in order and returns the first one whose combined
        // text contains the label.
        ViewGroup rows = dialog.findViewById(R.id.ll_kefu_dialog);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(label)) return rows.getChildAt(i);
        }
        // Fails with every row's text, so a changed label is easy to see in the report.
        throw new AssertionError("no row " + label + " in " + texts(rows));
    }

    /** Taps view once the service config is cached (MainActivity loads it at start); returns the dialog it opened. */
    static KefuDialog open(View view) {
        // Polls up to 10 seconds for the cached config, so the tap does not race MainActivity's
        // load of it.
        idleUntil(() -> AppPrefs.getInstance().getKefuConfig() != null, 10000);
        view.performClick();
        // Returns whichever KefuDialog is on screen after the tap.
        return J11HomeTest.shown(KefuDialog.class);
    }

    @Test
    public void serviceTabOpensTheOnlineServicePage() {
        KefuDialog dialog = open(J05LoginTest.freshMain().findViewById(R.id.ll_kefu));
        String rows = texts(dialog.findViewById(R.id.ll_kefu_dialog));
        // Every label here, such as QQ 800001, comes from the test server's service config.
        assertTrue(rows, rows.contains("在线客服①") && rows.contains("在线客服②") && rows.contains("客服微信( ds_service )")
                && rows.contains("客服QQ ( 800001 )") && rows.contains("Skype号码( ds.service )"));
        row(dialog, "在线客服②").findViewById(R.id.rl_kefu_item).performClick();
        KefuWebViewActivity page = follow(KefuWebViewActivity.class);
        // Choosing a row closes the dialog before the web page opens.
        assertTrue(!dialog.isShowing());
        assertEquals("客服", ((android.widget.TextView) page.findViewById(R.id.tb_title)).getText().toString());
        // The page URL is the server base joined with the row's page path.
        assertEquals(server.base() + "page/kefu2.html", shadowOf((WebView) page.findViewById(R.id.wv_web_view)).getLastLoadedUrl());
    }

    @Test
    public void fromLoginWeChatIsCopiedQqAndSkypeOpenOnlyWhenInstalled() {
        J05LoginTest.freshMain().findViewById(R.id.tb_login).performClick();
        LoginActivity login = follow(LoginActivity.class);
        View forgot = login.findViewById(R.id.tv_get_password);
        // The WeChat row copies through its own button (tv_pay_line_hit), not the row body.
        row(open(forgot), "客服微信").findViewById(R.id.tv_pay_line_hit).performClick();
        ClipboardManager clip = (ClipboardManager) login.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ds_service", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制好，可粘贴", ShadowToast.getTextOfLatestToast());

        row(open(forgot), "客服QQ").findViewById(R.id.rl_kefu_item).performClick();
        // QQ is not installed yet, so tapping its row only shows a failure toast.
        assertEquals("打开QQ失败,请确定是否安装...", ShadowToast.getTextOfLatestToast());
        // Registering both package names in the shadow package manager makes the installed-app
        // check succeed for QQ and Skype.
        for (String app : new String[]{"com.tencent.mobileqq", "com.skype.raider"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        // Empties the queue of started activities, so the next intent read below is the one the QQ
        // tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row(open(forgot), "客服QQ").findViewById(R.id.rl_kefu_item).performClick();
        Intent qq = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800001&version=1", qq.getDataString());
        row(open(forgot), "Skype").findViewById(R.id.rl_kefu_item).performClick();
        Intent skype = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("skype:ds.service?chat", skype.getDataString());
        // The Skype intent is limited to the Skype package, not just the skype: URI.
        assertEquals("com.skype.raider", skype.getPackage());
    }
}
