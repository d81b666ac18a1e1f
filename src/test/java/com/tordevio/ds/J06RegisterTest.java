/*
 * Covers member registration and the account agreement page, filling RegisterActivity's fields and
 * checking what the server stores. open builds the screen and waits for its image code, and fill
 * enters values that pass every field check. The local checks show a tip under each field as text
 * changes or focus leaves it. The username's "already registered" tip comes from the server only
 * after focus leaves the field, and the register button then refuses with the same message as a
 * toast. Captcha types 4 and 2 are switched on the shared server data and reset in finally.
 */
package com.tordevio.ds;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.KaiAccActivity;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.channel.ChannelConfig;
import app.dialog.WebLoginDialog;
import app.session.UserSession;
import stubserver.Store;

import static com.tordevio.ds.J05LoginTest.field;
import static com.tordevio.ds.J05LoginTest.pagePasses;
import static com.tordevio.ds.J05LoginTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J6: member registration (RegisterActivity) and the agreement page (KaiAccActivity). */
public class J06RegisterTest extends AppTest {

    static void set(RegisterActivity reg, int id, String text) {
        ((EditText) reg.findViewById(id)).setText(text);
    }

    /**
     * These values pass every field check, so a test can break one field at a time.
     */
    static void fill(RegisterActivity reg, String user) {
        set(reg, R.id.et_user_name, user);
        set(reg, R.id.et_reg_password, "Abc12345");
        set(reg, R.id.et_reg_password_re, "Abc12345");
        set(reg, R.id.et_reg_real_name, "张三");
        set(reg, R.id.et_reg_phone_number, "13812345678");
    }

    static RegisterActivity open() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Waits for the image code, so server.lastCaptcha matches this screen.
        idleUntil(() -> reg.findViewById(R.id.ll_verification).getVisibility() == View.VISIBLE, 15000);
        return reg;
    }

    @Test
    public void registerFromTitleBarThenLoggedIn() {
        String user = unique("j6a");
        String code = ChannelConfig.buildCode;
        ChannelConfig.buildCode = "1002a"; // this build (1018a) hides every register entry; 1002a shows them
        MainActivity main;
        // buildCode is static and shared, so it is restored as soon as the register button has
        // been tapped.
        try {
            main = J05LoginTest.freshMain();
            // Waits for the register button, which MainActivity shows only after deciding from
            // buildCode.
            idleUntil(() -> main.findViewById(R.id.tb_regist).isShown(), 5000);
            main.findViewById(R.id.tb_regist).performClick();
        } finally {
            ChannelConfig.buildCode = code;
        }
        RegisterActivity reg = follow(RegisterActivity.class);
        reg.findViewById(R.id.tv_kaihu).performClick();
        // The agreement link opens KaiAccActivity, whose text includes the agreement title.
        assertTrue(texts(follow(KaiAccActivity.class).getWindow().getDecorView()).contains("开户协议"));

        // The image code may still be loading after returning from the agreement page.
        idleUntil(() -> reg.findViewById(R.id.ll_verification).getVisibility() == View.VISIBLE, 15000);
        fill(reg, user);
        set(reg, R.id.ed_login_verification_code, server.lastCaptcha());
        reg.findViewById(R.id.btn_register).performClick();
        idleUntil(() -> reg.isFinishing() && UserSession.getInstance().isLoggedIn(), 15000);
        assertEquals(user, UserSession.getInstance().getAccessToken());
        // The server keeps the real name, phone and password exactly as entered.
        Store.Member m = server.store().members.get(user);
        assertEquals("张三", m.realname);
        assertEquals("13812345678", m.mobile);
        assertEquals("Abc12345", m.password);
        // Registering also logs in, so the title bar switches to the balance view.
        idleUntil(() -> texts(main.findViewById(R.id.tb_logged_yes)).contains("￥"), 15000);
    }

    @Test
    public void fieldChecksRefuseBeforeRegistering() {
        String taken = unique("j6b");
        J05LoginTest.registerMember(taken, "Abc12345");
        RegisterActivity reg = open();
        fill(reg, "abc");
        // "abc" is refused as a username by the local check, with no server call.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.ll_tip_1).getVisibility());
        set(reg, R.id.et_user_name, taken);
        // A valid name hides the tip, even though it is already taken.
        assertEquals(View.GONE, reg.findViewById(R.id.ll_tip_1).getVisibility());
        reg.findViewById(R.id.et_user_name).requestFocus();
        // Moving focus off the name field triggers the server's availability check.
        reg.findViewById(R.id.et_reg_password).requestFocus();
        idleUntil(() -> reg.findViewById(R.id.ll_tip_1).getVisibility() == View.VISIBLE, 15000);
        assertEquals("该用户名已被注册", field(reg, R.id.tv_tip_1));
        reg.findViewById(R.id.btn_register).performClick();
        // The register button repeats the field's error as a toast instead of submitting.
        assertEquals("该用户名已被注册", ShadowToast.getTextOfLatestToast());

        set(reg, R.id.et_user_name, unique("j6c"));
        set(reg, R.id.et_reg_password, "abcdefgh");
        // A password of eight lowercase letters is refused with err_password_tip.
        assertEquals(reg.getString(R.string.err_password_tip), field(reg, R.id.tv_tip_2));
        reg.findViewById(R.id.btn_register).performClick();
        assertEquals(reg.getString(R.string.err_password_tip), ShadowToast.getTextOfLatestToast());
        reg.findViewById(R.id.et_reg_password).requestFocus();
        reg.findViewById(R.id.et_reg_real_name).requestFocus(); // leaving the field keeps the tip
        assertEquals(View.VISIBLE, reg.findViewById(R.id.ll_tip_2).getVisibility());
        set(reg, R.id.et_reg_password, "Abc12345");
        // A valid password hides the tip at once.
        assertEquals(View.GONE, reg.findViewById(R.id.ll_tip_2).getVisibility());
        set(reg, R.id.et_reg_password_re, "Abc12346");
        reg.findViewById(R.id.et_reg_password_re).requestFocus();
        reg.findViewById(R.id.et_reg_real_name).requestFocus();
        // The mismatch tip appears once focus leaves the repeat field.
        assertEquals(reg.getString(R.string.err_re_password_tip_2), field(reg, R.id.tv_tip_3));
        set(reg, R.id.et_reg_phone_number, "138");
        // A three-digit phone number shows the phone tip.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.ll_tip_5).getVisibility());
    }

    @Test
    public void captchaKindFollowsSiteConfig() throws Exception {
        String user = unique("j6d");
        RegisterActivity reg = open();
        fill(reg, user);
        try {
            // Type "4" hides the image-code row, and register then opens WebLoginDialog.
            server.data().getAsJsonObject("captcha").addProperty("type", "4");
            reg.findViewById(R.id.iv_login_verification_code).performClick();
            idleUntil(() -> reg.findViewById(R.id.ll_verification).getVisibility() == View.GONE, 15000);
            reg.findViewById(R.id.btn_register).performClick();
            WebLoginDialog dialog = (WebLoginDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The dialog is dismissed without passing, so the slider case below starts clean.
            dialog.dismiss();

            server.data().getAsJsonObject("captcha").addProperty("type", "2");
            reg.findViewById(R.id.iv_login_verification_code).performClick();
            idleUntil(() -> reg.findViewById(R.id.rl_huadong_yanzheng).getVisibility() == View.VISIBLE, 15000);
            reg.findViewById(R.id.btn_register).performClick();
            assertEquals("请滑动验证", ShadowToast.getTextOfLatestToast());
            // The slider captcha runs in its own WebView loaded from the app's assets.
            WebView page = reg.findViewById(R.id.wv_huadong_code);
            assertEquals("file:///android_asset/web/index.html", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
            // Sends a passing slider result through AliJsInterface; after that, register goes
            // through.
            pagePasses(page, "AliJsInterface", "getSlideData", "{\"nc_token\":\"t\",\"sessionid\":\"s\",\"sig\":\"g\",\"scene\":\"x\"}");
            reg.findViewById(R.id.btn_register).performClick();
            idleUntil(() -> UserSession.getInstance().isLoggedIn() && user.equals(UserSession.getInstance().getAccessToken()), 15000);
        } finally {
            // Resets the captcha type for later tests, even if an assertion above failed.
            server.data().getAsJsonObject("captcha").addProperty("type", "1");
        }
    }
}
