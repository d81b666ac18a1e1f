/*
 * Drives the agent sign-up screen under Robolectric against the stub server and checks the
 * server's stored agents to see what it accepted. The first test reaches the screen from the main
 * drawer, fills every field including the captcha the server last issued, and expects no agent
 * record until the confirm dialog's OK is tapped. The second sets the server's captcha status to
 * "0" and expects registration to go straight to the confirm dialog with no code typed, restoring
 * the status in a finally block. The third covers the taken-name tip and the password length and
 * mismatch toasts.
 */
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

import static com.tordevio.ds.J05LoginTest.field;
import static com.tordevio.ds.J05LoginTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J7: agent sign-up (AgencyCooperationActivity) from the drawer. */
public class J07AgentSignUpTest extends AppTest {

    /**
     * Casts the found view to EditText, so an id that names any other kind of view fails with
     * ClassCastException.
     */
    static void set(AgencyCooperationActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Linear scan of the stub store's agents by username, returning the first match or null; the
     * null case is what proves no agent exists before the confirm.
     */
    static JsonObject agent(String user) {
        for (JsonObject a : server.store().agents) if (a.get("username").getAsString().equals(user)) return a;
        return null;
    }

    @Test
    public void signUpFromDrawerAfterConfirm() {
        // A fresh name each run, so an agent or member left in the shared store by an earlier run
        // cannot make this one look taken.
        String user = unique("j7a");
        MainActivity main = J05LoginTest.freshMain();
        main.findViewById(R.id.tb_menu).performClick();
        main.findViewById(R.id.tv_daili_register).performClick();
        AgencyCooperationActivity agency = follow(AgencyCooperationActivity.class);
        // The open-account link starts KaiAccActivity, whose window text must contain 代理; the
        // sign-up form stays open underneath for the steps below.
        agency.findViewById(R.id.tv_kai_acc).performClick();
        assertTrue(texts(follow(KaiAccActivity.class).getWindow().getDecorView()).contains("代理"));

        // The verification-code row becomes visible once the captcha config has arrived, so the
        // code from server.lastCaptcha() is typed only after that (limit 15000).
        idleUntil(() -> agency.findViewById(R.id.ll_erification_code).getVisibility() == View.VISIBLE, 15000);
        set(agency, R.id.et_user_name, user);
        set(agency, R.id.et_reg_password, "abc12345");
        set(agency, R.id.et_reg_password_re, "abc12345");
        set(agency, R.id.et_real_name, "李四");
        set(agency, R.id.et_phone, "13912345678");
        set(agency, R.id.ed_verification_code, server.lastCaptcha());
        agency.findViewById(R.id.btn_register).performClick();
        // Register first opens a confirmation, so this cast fails if the latest dialog is of any
        // other type.
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // Before OK is tapped the server must hold no agent with this name.
        assertNull(agent(user));
        confirm.findViewById(R.id.tv_sure).performClick();
        // Success needs both the success toast and the activity finishing; the agent record is
        // read only after that.
        idleUntil(() -> "代理注册成功".equals(ShadowToast.getTextOfLatestToast()) && agency.isFinishing(), 15000);
        assertEquals("李四", agent(user).get("realname").getAsString());
        assertEquals("13912345678", agent(user).get("mobile").getAsString());
    }

    @Test
    public void imageCodeTurnedOffIsNotAskedFor() {
        // Changes shared stub data; the finally block sets "1" again so later tests still see the
        // captcha turned on.
        server.data().getAsJsonObject("captcha").addProperty("status", "0");
        try {
            // Built directly rather than through the drawer, since only the form's checks matter
            // here.
            AgencyCooperationActivity agency = Robolectric.buildActivity(AgencyCooperationActivity.class).setup().get();
            idleFor(1000); // the site's captcha config arrives: an image code, turned off
            set(agency, R.id.et_user_name, unique("j7d"));
            set(agency, R.id.et_reg_password, "abc12345");
            set(agency, R.id.et_reg_password_re, "abc12345");
            set(agency, R.id.et_real_name, "李四");
            set(agency, R.id.et_phone, "13912345678");
            agency.findViewById(R.id.btn_register).performClick();
            // No code was typed, so reaching the confirm dialog shows the form did not demand one.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        } finally {
            server.data().getAsJsonObject("captcha").addProperty("status", "1");
        }
    }

    @Test
    public void checksRefuseTakenNameAndBadPasswords() {
        String taken = unique("j7b");
        // Registers a member under the name, so the agent form's name check reports it as taken.
        J05LoginTest.registerMember(taken, "abc12345");
        AgencyCooperationActivity agency = Robolectric.buildActivity(AgencyCooperationActivity.class).setup().get();
        set(agency, R.id.et_user_name, taken);
        // The taken-name tip appears only after the asynchronous check replies.
        idleUntil(() -> agency.findViewById(R.id.ll_tip_1).getVisibility() == View.VISIBLE, 15000);
        assertEquals("该用户名已被注册", field(agency, R.id.tv_tip_1));
        // Register refuses with the same text as the tip, shown as a toast.
        agency.findViewById(R.id.btn_register).performClick();
        assertEquals("该用户名已被注册", ShadowToast.getTextOfLatestToast());

        set(agency, R.id.et_user_name, unique("j7c"));
        // Waits for the tip to hide under a fresh name, so the toasts checked next come from the
        // password rules and not the name.
        idleUntil(() -> agency.findViewById(R.id.ll_tip_1).getVisibility() == View.GONE, 15000);
        set(agency, R.id.et_reg_password, "abc1234");
        // "abc1234" has seven characters where the accepted "abc12345" has eight, which gives the
        // password tip toast.
        agency.findViewById(R.id.btn_register).performClick();
        assertEquals(agency.getString(R.string.err_daili_password_tip), ShadowToast.getTextOfLatestToast());
        set(agency, R.id.et_reg_password, "abc12345");
        set(agency, R.id.et_reg_password_re, "abc12346");
        // The repeat differs only in its last character, which gives the mismatch toast.
        agency.findViewById(R.id.btn_register).performClick();
        assertEquals(agency.getString(R.string.err_daili_re_password_tip_2), ShadowToast.getTextOfLatestToast());
    }
}
