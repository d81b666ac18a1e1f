package com.tordevio.ds;

import android.view.View;
import android.widget.EditText;

import com.flb.zj.yifa.R;
import com.google.gson.JsonObject;
import com.tordevio.ds.activity.AgencyCooperationActivity;
import com.tordevio.ds.activity.KaiAccActivity;
import com.tordevio.ds.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ConfirmDialog;
import app.session.UserSession;

import static com.tordevio.ds.J05LoginTest.field;
import static com.tordevio.ds.J05LoginTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J7: agent sign-up (AgencyCooperationActivity) from the drawer. */
public class J07AgentSignUpTest extends AppTest {

    static void set(AgencyCooperationActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static JsonObject agent(String user) {
        for (JsonObject a : server.store().agents) if (a.get("username").getAsString().equals(user)) return a;
        return null;
    }

    @Test
    public void signUpFromDrawerAfterConfirm() {
        String user = unique("j7a");
        MainActivity main = J05LoginTest.freshMain();
        main.findViewById(R.id.tb_menu).performClick();
        main.findViewById(R.id.tv_daili_register).performClick();
        AgencyCooperationActivity agency = follow(AgencyCooperationActivity.class);
        agency.findViewById(R.id.tv_kai_acc).performClick();
        assertTrue(texts(follow(KaiAccActivity.class).getWindow().getDecorView()).contains("代理"));

        idleUntil(() -> agency.findViewById(R.id.ll_erification_code).getVisibility() == View.VISIBLE, 15000);
        set(agency, R.id.et_user_name, user);
        set(agency, R.id.et_reg_password, "abc12345");
        set(agency, R.id.et_reg_password_re, "abc12345");
        set(agency, R.id.et_real_name, "李四");
        set(agency, R.id.et_phone, "13912345678");
        set(agency, R.id.ed_verification_code, server.lastCaptcha());
        agency.findViewById(R.id.btn_register).performClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertNull(agent(user));
        confirm.findViewById(R.id.tv_sure).performClick();
        idleUntil(() -> "代理注册成功".equals(ShadowToast.getTextOfLatestToast()) && agency.isFinishing(), 15000);
        assertEquals("李四", agent(user).get("realname").getAsString());
        assertEquals("13912345678", agent(user).get("mobile").getAsString());
    }

    @Test
    public void checksRefuseTakenNameAndBadPasswords() {
        long t0=System.currentTimeMillis();
        Thread me = Thread.currentThread();
        new Thread(() -> { for (int k = 0; k < 3; k++) { try { Thread.sleep(3000); } catch (Exception e) { } System.out.println("STACK"); for (StackTraceElement el : me.getStackTrace()) System.out.println("STK " + el); } }).start();
        String taken = unique("j7b");
        J05LoginTest.registerMember(taken, "abc12345");
        System.out.println("TT " + (System.currentTimeMillis()-t0) + " J05LoginTest.registerMember(taken, 'abc1");
        J05LoginTest.closeAll();
        System.out.println("TT " + (System.currentTimeMillis()-t0) + " J05LoginTest.closeAll();");
        AgencyCooperationActivity agency = Robolectric.buildActivity(AgencyCooperationActivity.class).setup().get();
        System.out.println("TT " + (System.currentTimeMillis()-t0) + " AgencyCooperationActivity agency = Robol");
        set(agency, R.id.et_user_name, taken);
        System.out.println("TT " + (System.currentTimeMillis()-t0) + " set(agency, R.id.et_user_name, taken);");
        idleUntil(() -> agency.findViewById(R.id.ll_tip_1).getVisibility() == View.VISIBLE, 15000);
        System.out.println("TT " + (System.currentTimeMillis()-t0) + " idleUntil(() -> agency.findViewById(R.id");
        assertEquals("该用户名已被注册", field(agency, R.id.tv_tip_1));
        System.out.println("TT " + (System.currentTimeMillis()-t0) + " assertEquals('该用户名已被注册', field(agency, R");
        agency.findViewById(R.id.btn_register).performClick();
        System.out.println("TT " + (System.currentTimeMillis()-t0) + " agency.findViewById(R.id.btn_register).p");
        assertEquals("该用户名已被注册", ShadowToast.getTextOfLatestToast());
        System.out.println("TT " + (System.currentTimeMillis()-t0) + " assertEquals('该用户名已被注册', ShadowToast.get");

        set(agency, R.id.et_user_name, unique("j7c"));
        System.out.println("TT " + (System.currentTimeMillis()-t0) + " set(agency, R.id.et_user_name, unique('j");
        idleUntil(() -> agency.findViewById(R.id.ll_tip_1).getVisibility() == View.GONE, 15000);
        System.out.println("TT " + (System.currentTimeMillis()-t0) + " idleUntil(() -> agency.findViewById(R.id");
        set(agency, R.id.et_reg_password, "abc1234");
        System.out.println("TT " + (System.currentTimeMillis()-t0) + " set(agency, R.id.et_reg_password, 'abc12");
        agency.findViewById(R.id.btn_register).performClick();
        System.out.println("TT " + (System.currentTimeMillis()-t0) + " agency.findViewById(R.id.btn_register).p");
        assertEquals(agency.getString(R.string.err_daili_password_tip), ShadowToast.getTextOfLatestToast());
        System.out.println("TT " + (System.currentTimeMillis()-t0) + " assertEquals(agency.getString(R.string.e");
        set(agency, R.id.et_reg_password, "abc12345");
        System.out.println("TT " + (System.currentTimeMillis()-t0) + " set(agency, R.id.et_reg_password, 'abc12");
        set(agency, R.id.et_reg_password_re, "abc12346");
        System.out.println("TT " + (System.currentTimeMillis()-t0) + " set(agency, R.id.et_reg_password_re, 'ab");
        agency.findViewById(R.id.btn_register).performClick();
        System.out.println("TT " + (System.currentTimeMillis()-t0) + " agency.findViewById(R.id.btn_register).p");
        assertEquals(agency.getString(R.string.err_daili_re_password_tip_2), ShadowToast.getTextOfLatestToast());
        System.out.println("TT " + (System.currentTimeMillis()-t0) + " assertEquals(agency.getString(R.string.e");
    }
}
