/*
 * Exercises password changes under Robolectric against the stub server, then reads the stub
 * store's member record to see what the server accepted. mineTab logs a member in and opens the
 * mine tab, next turns the most recent start of a given activity into a live controller, fill
 * types the old, new and repeat fields on an activity or a dialog and taps submit, and tip reads a
 * field's inline warning. The tests cover the login password, the fund password once a card is
 * bound, and the forced-change dialog that opens for a member flagged mustChangePw.
 */
package com.tordevio.ds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.LoginActivity;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.ModifyPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ModifyPasswordDialog;
import app.session.UserSession;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8: change the login or the fund password, from the mine tab; the forced change dialog's field checks. */
public class J08PasswordTest extends AppTest {

    /** Logs a member with password abc12345 in through LoginActivity (then closed, as the system would) and opens the mine tab. */
    static ActivityController<MainActivity> mineTab(String user) {
        // The login screen is built on its own; setup() runs it through create, start and resume.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        J05LoginTest.submit(login.get(), user, "abc12345");
        // Waits until the session is logged in and its access token equals the user name (limit
        // 15000).
        idleUntil(() -> UserSession.getInstance().isLoggedIn() && user.equals(UserSession.getInstance().getAccessToken()), 15000);
        // Takes the login activity through pause, stop and destroy, as the system would, before
        // the main screen is built.
        login.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rl_mine).performClick();
        // The gesture row exists only once the mine tab's content is in place, so its presence
        // marks the tab as ready.
        idleUntil(() -> main.get().findViewById(R.id.rl_gesture_password) != null, 10000);
        return main;
    }

    /** The activity the app started last, as a controller, set up. */
    static <T extends Activity> ActivityController<T> next(Class<T> cls) {
        // Pulls started intents one by one, dropping those for other classes or with no component,
        // until one for cls turns up; the dropped ones are used up and no later call sees them.
        Intent i;
        do {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (i != null && (i.getComponent() == null || !cls.getName().equals(i.getComponent().getClassName())));
        // The queue ran out before a start of cls was found.
        if (i == null) throw new AssertionError("not started: " + cls.getSimpleName());
        // Built from the captured intent, so its extras reach the new activity.
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        idleFor(100);
        return c;
    }

    static void fill(Object screen, String old, String neu, String again) {
        // Takes either an Activity or a Dialog; any other object fails on the Dialog cast.
        View v = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : ((Dialog) screen).getWindow().getDecorView();
        ((EditText) v.findViewById(R.id.et_password_1)).setText(old);
        ((EditText) v.findViewById(R.id.et_password_2)).setText(neu);
        ((EditText) v.findViewById(R.id.et_password_3)).setText(again);
        // et_password_1, _2 and _3 hold the old password, the new one and its repeat.
        v.findViewById(R.id.btn_mod_password).performClick();
    }

    static String tip(View v, int ll, int tv) {
        // Returns "" when the tip row is not visible, so tests compare with an empty string to
        // mean no warning.
        return v.findViewById(ll).getVisibility() == View.VISIBLE ? ((TextView) v.findViewById(tv)).getText().toString() : "";
    }

    @Test
    public void changeLoginPasswordFromMine() {
        // nanoTime modulo 100000 gives a suffix of up to five digits, for example j8a4821; two
        // runs get the same name only by chance.
        String user = "j8a" + System.nanoTime() % 100000;
        J05LoginTest.registerMember(user, "abc12345");
        mineTab(user).get().findViewById(R.id.rl_mod_password).performClick();
        ModifyPasswordActivity mod = next(ModifyPasswordActivity.class).get();
        mod.findViewById(R.id.btn_money_pwd).performClick();
        // Switches to fund mode and back at once, so the fund-mode check replies while login mode
        // is showing.
        mod.findViewById(R.id.btn_login_pwd).performClick(); // back before the fund mode's check replies
        idleFor(1000);
        // Even after that late reply lands, the submit button must still be enabled in login mode.
        assertTrue(mod.findViewById(R.id.btn_mod_password).isEnabled());
        fill(mod, "abc12345", "new12345", "new12345");
        idleUntil(mod::isFinishing, 10000);
        // The stub store keeps the password as plain text, so it compares directly.
        assertEquals("new12345", server.store().members.get(user).password);
    }

    @Test
    public void wrongOldPasswordsRefusedAndFundRules() {
        String user = "j8b" + System.nanoTime() % 100000;
        J05LoginTest.registerMember(user, "abc12345");
        ActivityController<MainActivity> main = mineTab(user);
        // The stored member is changed in place: a bound card and fund password 1234 give fund
        // mode an existing password to check the old one against.
        Store.Member m = server.store().members.get(user);
        Store.Card card = new Store.Card();
        card.bankAccount = "6222000011112222";
        m.cards.add(card);
        m.fundPassword = "1234";
        main.get().findViewById(R.id.rl_mod_password).performClick();
        ModifyPasswordActivity mod = next(ModifyPasswordActivity.class).get();
        View v = mod.getWindow().getDecorView();

        fill(mod, "wrong123", "new12345", "new12345");
        // A wrong old login password is refused by toast, the screen stays open and the stored
        // password is unchanged.
        idleUntil(() -> "原登录密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(mod.isFinishing());
        assertEquals("abc12345", m.password);

        // Fund mode, where the length rule is 4 to 12 instead of the login password's 8 to 12.
        v.findViewById(R.id.btn_money_pwd).performClick();
        ((EditText) v.findViewById(R.id.et_password_2)).setText("ab1");
        // "ab1" has three characters, one short of four.
        assertEquals("位数需控制在4-12位以内", tip(v, R.id.ll_tip_2, R.id.tv_tip_2));
        ((EditText) v.findViewById(R.id.et_password_3)).setText("ab-12");
        // The "-" is neither a digit nor a letter.
        assertEquals("必须是数字或字母", tip(v, R.id.ll_tip_3, R.id.tv_tip_3));
        ((EditText) v.findViewById(R.id.et_password_1)).setText("9999");
        // Typing an old fund password starts a server check; 9999 differs from the stored 1234, so
        // the tip shows.
        idleUntil(() -> "原资金密码错误".equals(tip(v, R.id.ll_tip_1, R.id.tv_tip_1)), 10000);
        // Submitting despite the tip is refused with the same text, and the stored fund password
        // stays 1234.
        fill(mod, "9999", "5678", "5678");
        idleUntil(() -> "原资金密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("1234", m.fundPassword);
        ((EditText) v.findViewById(R.id.et_password_1)).setText("1234");
        // With the right old password the tip clears (empty string from tip), and the submit below
        // succeeds.
        idleUntil(() -> tip(v, R.id.ll_tip_1, R.id.tv_tip_1).isEmpty(), 10000);
        fill(mod, "1234", "5678", "5678");
        idleUntil(mod::isFinishing, 10000);
        assertEquals("5678", m.fundPassword);
    }

    @Test
    public void forcedChangeDialogChecksItsFields() {
        String user = "j8c" + System.nanoTime() % 100000;
        J05LoginTest.registerMember(user, "abc12345");
        // The flag is the string "1"; logging in with it set makes the main screen show the
        // forced-change dialog.
        server.store().members.get(user).mustChangePw = "1";
        mineTab(user);
        idleUntil(() -> J11HomeTest.shown(ModifyPasswordDialog.class) != null, 5000);
        Dialog dialog = J11HomeTest.shown(ModifyPasswordDialog.class);
        View v = dialog.getWindow().getDecorView();

        ((EditText) v.findViewById(R.id.et_password_2)).setText("abc123");
        // "abc123" has six characters, below the eight the login password needs.
        assertEquals("位数需控制在8~12位以内", tip(v, R.id.ll_tip_2, R.id.tv_tip_2));
        ((EditText) v.findViewById(R.id.et_password_2)).setText("abc_12345");
        assertEquals("必须是数字或字母", tip(v, R.id.ll_tip_2, R.id.tv_tip_2));
        // The new password with an underscore is refused on submit too, before the mismatched
        // repeat is even looked at.
        fill(dialog, "abc12345", "abc_12345", "abc12345");
        assertEquals("必须是数字或字母", ShadowToast.getTextOfLatestToast());
        // The repeat has one character more than the new password.
        fill(dialog, "abc12345", "new12345", "new123456");
        assertEquals("新密码两次输入的值不一致", ShadowToast.getTextOfLatestToast());
        fill(dialog, "abc12345", "new12345", "new12345");
        // A successful forced change logs the user out; the store then holds the new password and
        // the dialog is closed.
        idleUntil(() -> !UserSession.getInstance().isLoggedIn(), 10000);
        assertEquals("new12345", server.store().members.get(user).password);
        assertFalse(dialog.isShowing());
    }
}
