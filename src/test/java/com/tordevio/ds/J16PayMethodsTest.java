/*
 * Walks a logged-in member onto the main screen's pay tab and checks its deposit rows. payTab
 * prepares the tab and empties Robolectric's started-activity queue. open then taps one row and
 * reads back the activity and pay_online_type that the tap launched, and the test uses this to
 * check each row's label and the flow it opens.
 */
package com.tordevio.ds;

import android.content.Intent;
import android.view.ViewGroup;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J16: the pay tab lists the deposit methods of wallet/getPayStatus; each row opens its flow. */
public class J16PayMethodsTest extends AppTest {

    /** A new member logged in through the login screen, on MainActivity's pay tab once its rows are shown. */
    static MainActivity payTab(String user) {
        J05LoginTest.registerMember(user, "pass1234");
        J05LoginTest.loginThroughScreen(user, "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_pay).performClick();
        // Waits, up to 15000, until the digital section holds at least one row, so the rows tapped
        // later exist.
        idleUntil(() -> main.findViewById(R.id.ll_digital_content) != null
                && ((ViewGroup) main.findViewById(R.id.ll_digital_content)).getChildCount() > 0, 15000);
        // Clearing the queue drops the activities started while logging in and opening the tab, so
        // open's next getNextStartedActivity returns only what a row tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Taps row i of a section and returns "Screen type". */
    static String open(MainActivity main, int section, int i) {
        ((ViewGroup) main.findViewById(section)).getChildAt(i).findViewById(R.id.rl_pay_layout).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The greedy pattern strips everything up to the last dot, so a component named
        // .activity.PaySecondDownActivity with type wangyin yields "PaySecondDownActivity
        // wangyin".
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra("pay_online_type");
    }

    @Test
    public void payTabListsMethodsAndOpensEachFlow() {
        MainActivity main = payTab("j16u" + System.nanoTime() % 100000);
        String shown = texts(main.findViewById(R.id.fl_tab_content));
        // Requiring a newline after each name means the label must end there, so a short label is
        // not found merely as the start of a longer one, such as the last digital row's.
        for (String name : new String[]{"银行卡转账", "网银支付", "支付宝扫码", "USDT", "CGPay", "USDC", "CGPay快速充值"}) {
            assertEquals(name, true, shown.contains(name + "\n"));
        }
        assertEquals("PaySecondDownActivity wangyin", open(main, R.id.ll_transfer_content, 0));
        assertEquals("PaySecondOnlineActivity zhifubao", open(main, R.id.ll_online_content, 1));
        assertEquals("PaySecondDigitalActivity usdt", open(main, R.id.ll_digital_content, 0));
        assertEquals("PaySecondDigitalCGPActivity cgp", open(main, R.id.ll_digital_content, 1));
        assertEquals("PaySecondDigitalUSDCActivity usdc", open(main, R.id.ll_digital_content, 2));
        assertEquals("PaySecondOnlineActivity online_cgpay", open(main, R.id.ll_digital_content, 3));
    }
}
