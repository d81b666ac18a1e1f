/*
 * Tests the mine tab of a logged-in member and of a trial account. opened waits for the next
 * started activity and returns its simple class name, removing it from the queue so each tap's
 * result is read once. The first test sets the member's main wallet on the server before login. It
 * then checks the name, the balance, an unread badge of 2, each menu entry's target screen, the
 * hidden promotion row and logout through the confirm dialog. The second test checks that guarded
 * entries raise a toast and start nothing, while the agent entry still opens its screen.
 */
package com.tordevio.ds;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.AgencyCooperationActivity;
import com.tordevio.ds.activity.BalanceChangeActivity;
import com.tordevio.ds.activity.CompleteMaterialActivity;
import com.tordevio.ds.activity.CompleteUserDetailActivity;
import com.tordevio.ds.activity.GesturePasswordCreateActivity;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.ModifyPasswordActivity;
import com.tordevio.ds.activity.NoticeMessageActivity;
import com.tordevio.ds.activity.PrizeMoreActivity;
import com.tordevio.ds.activity.TransactionRecordActivity;
import com.tordevio.ds.activity.WithdrawPayListFirstActivity;
import com.tordevio.ds.activity.ZdHistoryActivity;
import com.tordevio.ds.tab.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import app.session.UserSession;

import static com.tordevio.ds.J05LoginTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J29: the mine tab shows the balance and unread badge, and each menu entry opens its screen. */
public class J29MineTabTest extends AppTest {

    /** The simple name of the activity the app starts next (waiting for a server reply if need be). */
    static String opened() {
        // peek leaves the intent queued; the get on the next line removes it, so the following
        // call sees the next start.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        // The greedy pattern strips everything up to the last dot, so
        // com.tordevio.ds.activity.PrizeMoreActivity becomes PrizeMoreActivity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName().replaceFirst(".*\\.", "");
    }

    static MineFragment mineTab(MainActivity main) {
        main.findViewById(R.id.rl_mine).performClick();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("mine") != null, 5000);
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("mine");
    }

    @Test
    public void balanceBadgeAndEveryEntry() {
        String user = unique("j29m");
        J05LoginTest.registerMember(user, "pass1234");
        // The balance is set in the store before login, so the tab's first load already returns
        // 88.50.
        server.store().members.get(user).wallets.put("main", new BigDecimal("88.50"));
        J05LoginTest.loginThroughScreen(user, "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the starts made during login and setup, so that opened sees only those caused by
        // the entry taps.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View mine = mineTab(main).getView();
        assertEquals(user, ((TextView) mine.findViewById(R.id.tv_user_name)).getText().toString());
        idleUntil(() -> ((TextView) mine.findViewById(R.id.tv_main_money)).getText().toString().contains("88.50"), 10000);
        idleUntil(() -> mine.findViewById(R.id.tv_unread_number).getVisibility() == View.VISIBLE, 5000);
        // A newly registered member's badge is expected to read 2.
        assertEquals("2", ((TextView) mine.findViewById(R.id.tv_unread_number)).getText().toString());

        // Each pair is a view id and the activity its tap must open; two different ids both lead
        // to CompleteMaterialActivity.
        Object[][] entries = {{R.id.iv_e_mail, NoticeMessageActivity.class}, {R.id.ll_commit_money, CompleteUserDetailActivity.class},
                {R.id.ll_balance_change, BalanceChangeActivity.class}, {R.id.rl_commit_jiangjin, PrizeMoreActivity.class},
                {R.id.rl_jiaoyijilu, TransactionRecordActivity.class}, {R.id.rl_bet_jilu, ZdHistoryActivity.class},
                {R.id.ll_user_message, CompleteMaterialActivity.class}, {R.id.rl_go_user_message, CompleteMaterialActivity.class},
                {R.id.rl_go_withdraw_manager, WithdrawPayListFirstActivity.class}, {R.id.rl_mod_password, ModifyPasswordActivity.class},
                {R.id.rl_proxy_money, AgencyCooperationActivity.class},
                {R.id.rl_gesture_password, GesturePasswordCreateActivity.class}};
        for (Object[] entry : entries) {
            View row = mine.findViewById((Integer) entry[0]);
            // Visibility is asserted first because performClick still runs a hidden view's
            // listener, so a hidden row would otherwise pass.
            assertEquals(View.VISIBLE, row.getVisibility());
            row.performClick();
            // opened consumes one start per tap, so each entry is matched against its own activity
            // in table order.
            assertEquals(((Class<?>) entry[1]).getSimpleName(), opened());
        }
        // this build (yifa, build code 1018a) hides 推广赚钱; J26 opens it as another build shows it
        assertEquals(View.GONE, mine.findViewById(R.id.rl_promotion_money).getVisibility());

        mine.findViewById(R.id.tv_lig_out).performClick();
        // Presses the logout dialog's positive button; the session's end is then awaited, since it
        // may follow asynchronously.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !UserSession.getInstance().isLoggedIn(), 5000);
    }

    /** A trial account is refused every account entry but the agent sign-up. */
    @Test
    public void trialAccountRefusedAccountEntries() {
        MainActivity main = J05LoginTest.freshMain();
        J02MainShellTest.trialLogin(main);
        View mine = mineTab(main).getView();
        // Clearing after login and the tab switch leaves only starts caused by the guarded taps.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        int[] guarded = {R.id.ll_commit_money, R.id.ll_user_message, R.id.rl_go_user_message, R.id.rl_go_withdraw_manager,
                R.id.rl_mod_password, R.id.rl_gesture_password, R.id.rl_mina_zhuan};
        for (int id : guarded) {
            // Toasts are reset each round so that a toast from an earlier id cannot satisfy this
            // round's check.
            ShadowToast.reset();
            mine.findViewById(id).performClick();
            // A short idle lets any toast or start caused by the tap be posted before checking.
            idleFor(100);
            assertEquals("试玩账号不支持此操作", ShadowToast.getTextOfLatestToast());
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Null means the tap started no activity at all.
            assertNull(next);
        }
        // The agent sign-up is the one entry a trial account may still open.
        mine.findViewById(R.id.rl_proxy_money).performClick();
        assertEquals("AgencyCooperationActivity", opened());
    }
}
