/*
 * Covers logging in, remembering credentials, trial login, logout and the captcha kinds, using the
 * login screen the way a user would. registerMember creates accounts by posting straight to the
 * server, and submit fills and submits the form once the image code has loaded, reading that code
 * back from the server. loginThroughScreen chains both steps and waits until the session holds the
 * user, whose access token equals the username on this server. captchaKindFollowsSiteConfig
 * switches the server's captcha type and uses pagePasses to stand in for a captcha page calling
 * back into the app; J06RegisterTest reuses these helpers.
 */
package com.tordevio.ds;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.LoginActivity;
import com.tordevio.ds.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import app.dialog.WebLoginDialog;
import app.session.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: login, remember me, trial login and logout, from the main screen's title bar and tabs. */
public class J05LoginTest extends AppTest {

    /** Registers a member through the server's own register route (member/register), for setup. */
    public static void registerMember(String user, String pass) {
        try {
            // The server base URL comes from the ds.server system property, and the route name is
            // appended to it.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("ds.server") + "member/register").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                // The JSON body is built by hand and sent as UTF-8 so the Chinese real name
                // survives.
                out.write(("{\"username\":\"" + user + "\",\"password\":\"" + pass + "\",\"realname\":\"测试\"}").getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                // A delimiter of \A makes the whole reply one token, so next() reads the full
                // body.
                String reply = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                // Any reply without the code 100000 fails setup and prints the reply.
                if (!reply.contains("100000")) throw new AssertionError("register " + user + ": " + reply);
            }
        } catch (java.io.IOException e) {
            // Wraps I/O errors in AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Logs in through the real LoginActivity (image code read from the server); returns once the session holds the user. */
    public static void loginThroughScreen(String user, String pass) {
        submit(Robolectric.buildActivity(LoginActivity.class).setup().get(), user, pass);
        // Waits until the session is logged in as this user, not merely logged in, which also
        // rules out a leftover guest session.
        idleUntil(() -> UserSession.getInstance().isLoggedIn() && user.equals(UserSession.getInstance().getAccessToken()), 15000);
    }

    /** Fills the login form once its image code is shown and taps login. */
    static LoginActivity submit(LoginActivity login, String user, String pass) {
        // The verification row becomes visible once an image code has been fetched, so
        // server.lastCaptcha then holds the code for this form.
        idleUntil(() -> login.findViewById(R.id.ll_verification).getVisibility() == View.VISIBLE, 15000);
        ((EditText) login.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_user_password)).setText(pass);
        ((EditText) login.findViewById(R.id.ed_login_verification_code)).setText(server.lastCaptcha());
        // Returns the same activity so callers can wait on it or check its fields.
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * The main screen as after a fresh start: earlier screens closed, logged out (AppTest.reset). What MainActivity
     * starts meanwhile stays queued: a fast reply (ProtectAllActivity) can start it while it is being set up.
     */
    static MainActivity freshMain() {
        reset();
        // Builds MainActivity directly after reset, without the splash that J03UpdateTest.start
        // goes through.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String unique(String prefix) {
        // Adds the last six digits of nanoTime: for example, 1234567890123 % 1000000 gives 890123,
        // so "j5a" becomes "j5a890123".
        return prefix + System.nanoTime() % 1000000;
    }

    static String field(Activity a, int id) {
        // Works for EditText too, since it extends TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void loginFromMineTabReturnsThereThenLogout() {
        String user = unique("j5a");
        registerMember(user, "abc12345");
        MainActivity main = freshMain();
        main.findViewById(R.id.rl_mine).performClick();
        // While logged out, the mine tab sends the user to LoginActivity.
        LoginActivity login = submit(follow(LoginActivity.class), user, "abc12345");
        idleUntil(() -> login.isFinishing() && UserSession.getInstance().isLoggedIn(), 15000);
        // Hands LoginActivity's result to main by hand; the checks below expect the mine tab to
        // show the logged-in user.
        shadowOf(main).receiveResult(new Intent(main, LoginActivity.class), Activity.RESULT_CANCELED, null);
        assertEquals(user, UserSession.getInstance().getAccessToken());
        idleUntil(() -> main.findViewById(R.id.fl_tab_content).findViewById(R.id.tv_user_name) != null, 15000);
        assertEquals(user, ((TextView) main.findViewById(R.id.fl_tab_content).findViewById(R.id.tv_user_name)).getText().toString());
        // The logged-in title bar shows a balance once its text contains ￥.
        idleUntil(() -> texts(main.findViewById(R.id.tb_logged_yes)).contains("￥"), 15000);

        main.findViewById(R.id.tv_login_out).performClick();
        // Logout asks for confirmation first; the positive button confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !UserSession.getInstance().isLoggedIn(), 15000);
        // After logout the server has cleared the member's oid.
        assertNull(server.store().members.get(user).oid);
    }

    @Test
    public void emptyFieldsAndWrongPasswordRefused() {
        String user = unique("j5b");
        registerMember(user, "abc12345");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idleUntil(() -> login.findViewById(R.id.ll_verification).getVisibility() == View.VISIBLE, 15000);
        ((EditText) login.findViewById(R.id.et_user_name)).setText("");
        ((EditText) login.findViewById(R.id.et_user_password)).setText("");
        // Checks run in order: username, then password, then image code, each stopping at the
        // first problem with its own toast.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("用户名为空", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_user_name)).setText(user);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("密码为空", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_user_password)).setText("wrong999");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // Keeps the current code so the test can later prove the server issued a new one.
        String code = server.lastCaptcha();
        submit(login, user, "wrong999");
        idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertFalse(UserSession.getInstance().isLoggedIn());
        // A failed login clears the typed code, and the app then fetches a new image code.
        assertEquals("", field(login, R.id.ed_login_verification_code));
        idleUntil(() -> !code.equals(server.lastCaptcha()), 15000);
    }

    @Test
    public void rememberMeRefillsSavedCredentials() {
        String user = unique("j5c");
        registerMember(user, "abc12345");
        loginThroughScreen(user, "abc12345");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // After a default login the next login screen is prefilled with both name and password.
        assertEquals(user, field(again, R.id.et_user_name));
        assertEquals("abc12345", field(again, R.id.et_user_password));

        again.findViewById(R.id.iftv_1).performClick();
        // iftv_1 toggles the remember-password box, which starts out checked.
        assertFalse(((android.widget.CheckBox) again.findViewById(R.id.cb_remember_password)).isChecked());
        submit(again, user, "abc12345");
        idleUntil(again::isFinishing, 15000);
        LoginActivity third = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With remember-password off, the next screen shows neither name nor password.
        assertEquals("", field(third, R.id.et_user_name));
        assertEquals("", field(third, R.id.et_user_password));
        third.findViewById(R.id.iftv_2).performClick();
        // iftv_2 toggles remember-account, which was left unchecked here.
        assertTrue(((android.widget.CheckBox) third.findViewById(R.id.cb_remember_acc)).isChecked());
    }

    @Test
    public void trialLoginKeepsSavedAccount() {
        String user = unique("j5d");
        registerMember(user, "abc12345");
        loginThroughScreen(user, "abc12345");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_try_play).performClick();
        // Trial sessions get an access token starting with "guest".
        idleUntil(() -> UserSession.getInstance().getAccessToken().startsWith("guest"), 15000);
        assertTrue(server.store().members.get(UserSession.getInstance().getAccessToken()).trial());
        assertEquals("试玩账号登录成功", ShadowToast.getTextOfLatestToast());
        // The trial login leaves the saved account and password from the earlier login untouched.
        assertEquals(user, UserSession.getInstance().getAccount());
        assertEquals("abc12345", UserSession.getInstance().getPassword());
    }

    @Test
    public void captchaKindFollowsSiteConfig() throws Exception {
        String user = unique("j5e");
        registerMember(user, "abc12345");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idleUntil(() -> login.findViewById(R.id.ll_verification).getVisibility() == View.VISIBLE, 15000);
        ((EditText) login.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_user_password)).setText("abc12345");
        try {
            // slider page
            server.data().getAsJsonObject("captcha").addProperty("type", "2");
            login.findViewById(R.id.iv_login_verification_code).performClick();
            idleUntil(() -> login.findViewById(R.id.rl_huadong_yanzheng).getVisibility() == View.VISIBLE, 15000);
            assertEquals(View.GONE, login.findViewById(R.id.ll_verification).getVisibility());
            login.findViewById(R.id.btn_login).performClick();
            // Login is refused until the slider has been passed.
            assertEquals("请滑动验证", ShadowToast.getTextOfLatestToast());

            // Tencent page through WebLoginDialog; the server wants its ticket
            server.data().getAsJsonObject("captcha").addProperty("type", "4");
            login.findViewById(R.id.iv_login_verification_code).performClick();
            idleUntil(() -> login.findViewById(R.id.rl_huadong_yanzheng).getVisibility() == View.GONE, 15000);
            login.findViewById(R.id.btn_login).performClick();
            WebLoginDialog dialog = (WebLoginDialog) ShadowDialog.getLatestDialog();
            WebView page = dialog.findViewById(R.id.webview);
            assertEquals("file:///android_asset/yan/indexTenLogin.html", shadowOf(page).getLastLoadedUrl());
            // Sends a passing result to the page's getData bridge, whose ticket the server checks
            // at login.
            pagePasses(page, "jsBridge", "getData", "{\"ret\":\"0\",\"ticket\":\"t1\",\"randstr\":\"r1\"}");
            idleUntil(() -> UserSession.getInstance().isLoggedIn() && user.equals(UserSession.getInstance().getAccessToken()), 15000);
            assertFalse(dialog.isShowing());
        } finally {
            // Resets the captcha type in finally, because the server data is shared with later
            // tests.
            server.data().getAsJsonObject("captcha").addProperty("type", "1");
        }
    }

    /** What a captcha page's script does when the user passes it: calls the app's JS bridge. */
    public static void pagePasses(WebView page, String bridge, String method, String json) throws Exception {
        // Gets the object that the app registered under that bridge name on the WebView.
        Object js = shadowOf(page).getJavascriptInterface(bridge);
        Method m = js.getClass().getMethod(method, String.class);
        // setAccessible lets the call go through even if the bridge class is not public.
        m.setAccessible(true);
        m.invoke(js, json);
    }
}
