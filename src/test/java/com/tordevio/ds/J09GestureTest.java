/*
 * Tests the gesture lock under Robolectric: creating a pattern from the mine tab, the lock screen
 * after over five minutes in the background, rejected patterns, turning the lock off, and
 * forgetting it. draw turns cell numbers 0 to 8 into touch events on the LockPatternView, pattern
 * builds the text whose MD5 the app stores, and started and J08PasswordTest.next read the activity
 * starts the app queued. The tests clear the stored gesture first, so the mine row opens the
 * create screen rather than the confirm screen.
 */
package com.tordevio.ds;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.GesturePasswordCreateActivity;
import com.tordevio.ds.activity.GestureSureActivity;
import com.tordevio.ds.activity.LoginActivity;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.ModifyPasswordActivity;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.weiget.lockpattern.widget.LockPatternView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.session.AppPrefs;
import app.session.UserSession;
import app.util.Md5Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9: gesture lock, set from the mine tab, asked for after five minutes in the background. */
public class J09GestureTest extends AppTest {

    /**
     * Cells 0, 1, 2 and 5: the top row then the right cell of the middle row, exactly the four
     * points the create screen asks for at least.
     */
    static final int[] A = {0, 1, 2, 5};

    /**
     * Registers a new member under the prefix plus a nanoTime suffix and opens their mine tab.
     */
    static ActivityController<MainActivity> mineTab(String prefix) {
        String user = prefix + System.nanoTime() % 100000;
        J05LoginTest.registerMember(user, "abc12345");
        return J08PasswordTest.mineTab(user);
    }

    /** Every start of cls since the last look. */
    static List<Intent> started(Class<?> cls) {
        // Drains every queued start; those for other classes are dropped, so the next look sees
        // only starts made after this one.
        List<Intent> out = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) out.add(i);
        }
        return out;
    }

    /** Drags over the cells (0..8, row by row) and lifts. */
    static void draw(Activity a, int... cells) {
        LockPatternView v = a.findViewById(R.id.lockPatternView);
        // Cells are square, a third of the view's shorter side, and the grid is centred in the
        // view.
        float size = Math.min(v.getWidth(), v.getHeight()) / 3f;
        assertTrue("pad laid out", size > 0);
        float x = 0, y = 0;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Centre of a cell: with width 900 and height 1200, size is 300; cell 5 is column 2
            // and row 1, giving x = 0 + 600 + 150 = 750 and y = 150 + 300 + 150 = 600.
            x = (v.getWidth() - size * 3) / 2 + size * (cells[i] % 3) + size / 2;
            y = (v.getHeight() - size * 3) / 2 + size * (cells[i] / 3) + size / 2;
            // The first cell gets ACTION_DOWN and the rest ACTION_MOVE, all with the same
            // timestamp t.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The lift happens at the last cell, which ends the pattern.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The text the app hashes for a drawn pattern. */
    static String pattern(int... cells) {
        List<LockPatternView.Cell> p = new ArrayList<>();
        // Cell.of takes row then column: cell 5 becomes row 1, column 2.
        for (int c : cells) p.add(LockPatternView.Cell.of(c / 3, c % 3));
        // The list's toString is the text the app hashes.
        return p.toString();
    }

    static String message(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void createFromMineThenLockAfterFiveMinutesAway() throws Exception {
        // With no gesture stored, the mine row opens the create screen.
        AppPrefs.getInstance().clearGesturePassword();
        ActivityController<MainActivity> main = mineTab("j9a");
        main.get().findViewById(R.id.rl_gesture_password).performClick();
        ActivityController<GesturePasswordCreateActivity> create = J08PasswordTest.next(GesturePasswordCreateActivity.class);
        draw(create.get(), A);
        // The first valid draw only asks for a second draw.
        assertEquals("再次绘制解锁图案", message(create.get()));
        draw(create.get(), A);
        assertTrue(create.get().isFinishing());
        // Once the second draw matches, the MD5 hex of the pattern text is stored.
        assertEquals(Md5Util.md5Hex(pattern(A)), AppPrefs.getInstance().getGesturePassword());
        create.pause().stop().destroy();

        // A second screen over the main one, then the whole app to the background for over 5 min.
        main.get().findViewById(R.id.rl_mod_password).performClick();
        ActivityController<ModifyPasswordActivity> top = J08PasswordTest.next(ModifyPasswordActivity.class);
        // Both screens go to the background, as when the whole app is left.
        main.pause().stop();
        top.pause().stop();
        // lastBackgroundTime is a static field of BaseActivity, hence the null target; 301000 ms
        // back is just over five minutes.
        Field away = BaseActivity.class.getDeclaredField("lastBackgroundTime");
        away.setAccessible(true);
        away.setLong(null, System.currentTimeMillis() - 301000L);
        // Bringing the top screen back must start the lock screen.
        top.start().resume();
        idleFor(200);
        List<Intent> locks = started(GestureSureActivity.class);
        // Exactly one lock, even with two screens in the stack.
        assertEquals(1, locks.size());

        // Built from the started intent so the lock screen gets its extras.
        ActivityController<GestureSureActivity> sure = Robolectric.buildActivity(GestureSureActivity.class, locks.get(0)).setup();
        idleFor(100);
        // 0, 1, 2, 4 differs from A only in the last cell.
        draw(sure.get(), 0, 1, 2, 4);
        assertEquals("手势密码错误，请重新绘制", message(sure.get()));
        assertFalse(sure.get().isFinishing());
        draw(sure.get(), A);
        assertTrue(sure.get().isFinishing());
        // Unlocking leaves the stored gesture as it was.
        assertEquals(Md5Util.md5Hex(pattern(A)), AppPrefs.getInstance().getGesturePassword());
    }

    @Test
    public void shortOrDifferentPatternRefusedThenTurnOffAndForget() {
        AppPrefs.getInstance().clearGesturePassword();
        ActivityController<MainActivity> main = mineTab("j9b");
        main.get().findViewById(R.id.rl_gesture_password).performClick();
        ActivityController<GesturePasswordCreateActivity> create = J08PasswordTest.next(GesturePasswordCreateActivity.class);
        // Three points are one short of the minimum.
        draw(create.get(), 0, 1, 2);
        assertEquals("至少连接4个点，请重新绘制", message(create.get()));
        draw(create.get(), A);
        // A second draw that differs from the first is refused, the screen stays open and nothing
        // is stored.
        draw(create.get(), 0, 1, 2, 4);
        assertEquals("与上次绘制不一致，请重新绘制", message(create.get()));
        assertFalse(create.get().isFinishing());
        assertNull(AppPrefs.getInstance().getGesturePassword());
        // The turn-off part below expects a gesture to be stored once the create screen closes.
        draw(create.get(), A);
        create.pause().stop().destroy();

        // Turn off: the mine row with a gesture set asks for it, then clears it.
        main.get().findViewById(R.id.rl_gesture_password).performClick();
        // With a gesture set, the mine row opens the confirm screen instead of the create screen.
        ActivityController<GestureSureActivity> off = J08PasswordTest.next(GestureSureActivity.class);
        draw(off.get(), A);
        assertTrue(off.get().isFinishing());
        // A correct draw there closes it and clears the stored gesture.
        assertNull(AppPrefs.getInstance().getGesturePassword());

        // Forget: from the lock, the user is logged out and the gesture cleared.
        AppPrefs.getInstance().saveGesturePassword(pattern(A));
        // The lock screen is started directly, then picked up from the start queue.
        main.get().startActivity(new Intent(main.get(), GestureSureActivity.class));
        ActivityController<GestureSureActivity> lock = J08PasswordTest.next(GestureSureActivity.class);
        lock.get().findViewById(R.id.tv_reset).performClick();
        // The forget confirmation's OK logs out, clears the gesture and starts the login screen
        // once.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertNull(AppPrefs.getInstance().getGesturePassword());
        assertEquals(1, started(LoginActivity.class).size());
    }
}
