/*
 * Robolectric tests of MainActivity's shell against the stub server. Tests register members or log
 * in as trial members, click tabs and drawer entries, and check visible fragments, started
 * intents, toasts and the server's member store. started and shown read Robolectric's record of
 * started activities and the fragment manager after the looper has run. Tests that change server
 * data, such as the maintenance flag, restore it in a finally block so that later tests see the
 * default.
 */
package com.tordevio.ds;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.LoginActivity;
import com.tordevio.ds.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import app.dialog.KefuDialog;
import app.dialog.ModifyPasswordDialog;
import app.session.BalanceManager;
import app.session.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2: MainActivity's tabs, BaseActivity's title bar and drawer, site config, maintenance, forced password change, code 21013. */
public class J02MainShellTest extends AppTest {

    /**
     * Consumes the next started intent. Component intents reduce to the simple class name (the
     * greedy pattern removes everything up to the last dot), others to their data URI, and no
     * intent gives null.
     */
    static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName().replaceFirst(".*\\.", "") : next.getDataString();
    }

    static boolean shown(MainActivity main, String tag) {
        // The main looper is idled first, so that fragment transactions queued by the click have
        // been committed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(tag) != null && main.getSupportFragmentManager().findFragmentByTag(tag).isVisible();
    }

    /** Logs in as a trial member through the 试玩 tab; returns the member's name. */
    static String trialLogin(MainActivity main) {
        main.findViewById(R.id.ll_pay).performClick();
        idleUntil(() -> UserSession.getInstance().isLoggedIn(), 15000);
        // It returns the access token; the tests use that value as the key of the trial member in
        // the server store.
        return UserSession.getInstance().getAccessToken();
    }

    @Test
    public void tabsTitleBarAndDrawerDoWhatTheySay() {
        // The nanoTime suffix gives each run a name unlikely to clash with members already held by
        // the shared server.
        String user = "j2u" + System.nanoTime() % 100000;
        J05LoginTest.registerMember(user, "abc12345");
        MainActivity main = J05LoginTest.freshMain();
        main.findViewById(R.id.ll_sale).performClick();
        assertTrue(shown(main, "youhui"));
        // The selected tab is told apart only by its text colour differing from the home tab's.
        assertTrue(((TextView) main.findViewById(R.id.tv_sale)).getCurrentTextColor() != ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());
        main.findViewById(R.id.ll_kefu).performClick();
        assertTrue(J11HomeTest.shown(KefuDialog.class) != null);
        J11HomeTest.shown(KefuDialog.class).dismiss();
        main.findViewById(R.id.rl_mine).performClick();
        J05LoginTest.submit(follow(LoginActivity.class), user, "abc12345");
        idleUntil(() -> UserSession.getInstance().isLoggedIn(), 15000);
        main.findViewById(R.id.rl_mine).performClick();
        assertTrue(shown(main, "mine"));

        TextView balance = main.findViewById(R.id.tb_balance);
        // The balance is fetched after login, so the test waits for it; the format is a yuan sign
        // with two decimals.
        idleUntil(() -> "￥0.00".contentEquals(balance.getText()), 10000);
        main.findViewById(R.id.ll_pay).performClick();
        assertTrue(shown(main, "pay"));
        // The balance is changed only on the server; the refresh button has to fetch it again, and
        // 1234.5 then shows with a thousands separator as ￥1,234.50.
        server.store().members.get(user).wallets.put("main", new BigDecimal("1234.5"));
        main.findViewById(R.id.iv_refresh).performClick();
        idleUntil(() -> "￥1,234.50".contentEquals(balance.getText()), 10000);
        main.findViewById(R.id.ll_home).performClick();
        assertTrue(shown(main, "home"));

        DrawerLayout drawer = main.findViewById(R.id.dl_mian);
        main.findViewById(R.id.tb_menu).performClick();
        View decor = main.getWindow().getDecorView();
        idleUntil(() -> { // the drawer slides in as frames are drawn
            decor.draw(new android.graphics.Canvas());
            // Drawing the decor each round advances the drawer's slide animation, which is needed
            // before isDrawerOpen reports true.
            return drawer.isDrawerOpen(Gravity.RIGHT);
        }, 5000);
        main.findViewById(R.id.tv_mes_or_notice).performClick();
        assertEquals("NoticeMessageActivity", started());
        main.findViewById(R.id.tv_daili_register).performClick();
        assertEquals("AgencyCooperationActivity", started());
        main.findViewById(R.id.tv_daili_login).performClick();
        // Entries that open web pages start URL intents, so started() returns the page address
        // rather than a class name.
        assertEquals(server.base() + "page/agent.html", started());
        main.findViewById(R.id.tv_computer).performClick(); // the front domain from the site config
        assertEquals(server.base().replaceFirst("/$", ""), started());
        main.findViewById(R.id.tv_draw_balance_change).performClick();
        assertEquals("BalanceChangeActivity", started());
        main.findViewById(R.id.tv_dr_fast_pay).performClick();
        assertEquals(server.base() + "page/recharge.html", started());

        main.findViewById(R.id.tv_login_out).performClick();
        // Logging out asks for confirmation first; the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !UserSession.getInstance().isLoggedIn(), 10000);
        // The server clears the member's oid on logout, which shows that the logout request
        // reached it.
        assertEquals(null, server.store().members.get(user).oid);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tb_logged_no).getVisibility());
        ActivityController<LoginActivity> turned = Robolectric.buildActivity(LoginActivity.class).setup().recreate();
        turned.get().finish(); // a login screen turned and then left still lets the title bar open one
        main.findViewById(R.id.tb_login).performClick();
        assertEquals("LoginActivity", started());

        // Trial members are then refused the pay tab with a toast.
        trialLogin(main);
        main.findViewById(R.id.ll_pay).performClick();
        assertEquals("试玩账号不支持此操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void maintenanceOfTheWholeSiteOpensProtectAll() {
        // Sets the status of the protect entry app_all to 2, which this test expects to send the
        // app to ProtectAllActivity.
        JsonObject all = server.data().getAsJsonObject("protect").getAsJsonObject("protect").getAsJsonObject("app_all");
        all.addProperty("status", 2);
        try {
            J05LoginTest.freshMain();
            idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
            assertEquals("ProtectAllActivity", started());
            assertEquals(" 系统维护中，请稍后再试", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores status 1 even when an assertion fails, because the server data is shared by
            // every test.
            all.addProperty("status", 1);
        }
    }

    @Test
    public void forcedPasswordChangeRefusesBadInputThenChangesAndLogsOut() {
        String user = "j2p" + System.nanoTime() % 100000;
        J05LoginTest.registerMember(user, "abc12345");
        // The string "1" marks this member as needing a password change at login.
        server.store().members.get(user).mustChangePw = "1";
        MainActivity main = J05LoginTest.freshMain();
        main.findViewById(R.id.tb_login).performClick();
        J05LoginTest.submit(follow(LoginActivity.class), user, "abc12345");
        idleUntil(() -> J11HomeTest.shown(ModifyPasswordDialog.class) != null, 15000);
        ModifyPasswordDialog dialog = J11HomeTest.shown(ModifyPasswordDialog.class);
        View form = dialog.getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_password_1)).setText("wrong1234");
        ((EditText) form.findViewById(R.id.et_password_2)).setText("new12345");
        ((EditText) form.findViewById(R.id.et_password_3)).setText("new12346");
        form.findViewById(R.id.btn_mod_password).performClick();
        // The mismatch is reported at once, with no wait, so this check runs before any request is
        // sent.
        assertEquals("新密码两次输入的值不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_password_3)).setText("new12345");
        form.findViewById(R.id.btn_mod_password).performClick();
        // The wrong old password is rejected by the server; the dialog stays open and the session
        // is kept.
        idleUntil(() -> "原登录密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(dialog.isShowing() && UserSession.getInstance().isLoggedIn());
        ((EditText) form.findViewById(R.id.et_password_1)).setText("abc12345");
        form.findViewById(R.id.btn_mod_password).performClick();
        // A successful change ends the session, and the server stores the new password and resets
        // the flag to "0".
        idleUntil(() -> !UserSession.getInstance().isLoggedIn(), 10000);
        assertFalse(dialog.isShowing());
        assertEquals("new12345", server.store().members.get(user).password);
        assertEquals("0", server.store().members.get(user).mustChangePw);
    }

    @Test
    public void replyCode21013LogsOut() {
        MainActivity main = J05LoginTest.freshMain();
        String user = trialLogin(main);
        idleUntil(() -> main.findViewById(R.id.tb_logged_yes).getVisibility() == View.VISIBLE, 10000);
        server.store().members.get(user).oid = null; // the server ended the session
        // The next request with the ended session is expected to get reply code 21013, which logs
        // the app out.
        BalanceManager.getInstance(main).refreshBalance();
        idleUntil(() -> !UserSession.getInstance().isLoggedIn(), 10000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tb_logged_no).getVisibility());
        // After logout the pay tab shows its trial label again.
        assertEquals("试玩", ((TextView) main.findViewById(R.id.tv_pay)).getText().toString());
    }
}
