/*
 * Robolectric tests that drive the home tab of MainActivity against the shared stub server. They
 * cover pulling down the line list, switching lines, turning the DNS protect switch on and off,
 * and comparing the speeds measured for each line. pullLines is the common first step: it opens
 * the selector and waits for three measured rows. After that, rows are read by child index and
 * speed parses a row's figure. Each test that changes shared state puts it back in a finally
 * block: the ApiClient base address in one test and the l3/ delay in another.
 */
package com.tordevio.ds;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.service.DNSVpnService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

import app.data.ApiClient;
import app.dialog.LineSelectDialog;
import app.session.AppPrefs;
import app.util.GameLauncher;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12: the line choice pulled down on the home tab, and the DNS protect switch beside it. */
public class J12LineChoiceTest extends AppTest {

    /** Taps the line selector on home and waits for the measured lines. */
    static RecyclerView pullLines(MainActivity main) {
        // The click opens the header list. The wait then needs three things: the scroll view
        // visible, exactly three rows, and no "获取中" placeholder left, so every speed field holds
        // digits before a caller parses it.
        main.findViewById(R.id.ll_home_line_select).performClick();
        RecyclerView rv = main.findViewById(R.id.rv_home_head_line_select);
        idleUntil(() -> main.findViewById(R.id.xscrollview_header_choose_line).getVisibility() == View.VISIBLE
                && rv.getChildCount() == 3 && !texts(rv).contains("获取中"), 10000);
        return rv;
    }

    /**
     * Row i is a child index, so it must be a row that is laid out. The home rows show bare digits
     * with no "ms" suffix, which lets parseInt read them directly.
     */
    static int speed(RecyclerView rv, int i) {
        return Integer.parseInt(((TextView) rv.getChildAt(i).findViewById(R.id.tv_home_speed)).getText().toString());
    }

    @Test
    public void chosenLineTakesLaterRequests() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        try {
            RecyclerView rv = pullLines(main);
            // Each row must read name, digits, 切换 in that order. On failure the assertion message
            // is the actual text.
            assertTrue(texts(rv), texts(rv).matches("线路一\n\\d+\n切换\n线路二\n\\d+\n切换\n线路三\n\\d+\n切换\n"));
            // Clearing the recorded requests means the later checks see only the calls made after
            // the switch.
            server.requests().clear();
            rv.getChildAt(1).findViewById(R.id.tv_sele_bth).performClick();
            // Child 1 is 线路二, so later API calls are expected under the l2/ prefix. The next
            // assertion checks that nothing still went to the root path.
            idleUntil(() -> server.requests().contains("GET /l2/agent/getNotice")
                    && server.requests().contains("POST /l2/siteconfig/getWebConfig"), 5000);
            assertFalse(server.requests().contains("GET /agent/getNotice"));
            assertEquals("线路二", ((TextView) main.findViewById(R.id.tv_home_line_select)).getText().toString());
            assertEquals(server.base() + "l2/", AppPrefs.getInstance().getLine().getLine());
        } finally {
            // The chosen line would otherwise persist in ApiClient, so the base address is reset
            // and the API service rebuilt for the tests that follow.
            ApiClient.baseUrl = server.base();
            ApiClient.getInstance().rebuildApiService();
        }
    }

    /**
     * The loop keeps overwriting its result, so it returns the last showing AlertDialog in the
     * shadow's list, or null when none is showing.
     */
    static AlertDialog shownWarning() {
        AlertDialog warning = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog && d.isShowing()) warning = (AlertDialog) d;
        return warning;
    }

    @Test
    public void protectSwitchStartsAndStopsTheDnsVpn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pullLines(main);
        View protect = main.findViewById(R.id.btn_protect);
        // The first tap asks for VPN consent through startActivityForResult. The next line replays
        // that request as accepted.
        protect.performClick();
        // the system's VPN consent screen, accepted
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // A null prepare result makes later VpnService.prepare calls report consent as already
        // given. The second tap near the end therefore goes straight to the warning.
        ShadowVpnService.setPrepareResult(null);
        AlertDialog warning = shownWarning();
        assertTrue(shadowOf(warning).getMessage().toString().contains("被劫持"));
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertTrue(protect.isSelected());
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DNSVpnService.class.getName(), start.getComponent().getClassName());
        // Robolectric does not run a service started by startService, so one is built from the
        // recorded intent to get a shadow whose self-stop can be checked.
        DNSVpnService vpn = Robolectric.buildService(DNSVpnService.class, start).create().startCommand(0, 1).get();

        // off again half a second before a banner advance, which must leave the service check queued
        ViewPager banners = main.findViewById(R.id.vp_banner);
        idleUntil(() -> banners.getAdapter() != null, 10000);
        int page = banners.getCurrentItem();
        // Polls in 100 ms steps, at most 100 times, until the banner page changes. The 5500 ms
        // that follows then places the tap half a second before the next advance, which implies a
        // 6000 ms advance period.
        for (int i = 0; i < 100 && banners.getCurrentItem() == page; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        protect.performClick();                 // the stop broadcast
        // Idling 1100 ms runs past that banner advance before the switch and the service are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(protect.isSelected());
        assertTrue(shadowOf(vpn).isStoppedBySelf());
        protect.performClick();                 // the service has stopped, so on asks again
        assertTrue(shadowOf(shownWarning()).getMessage().toString().contains("被劫持"));
    }

    @Test
    public void slowerLineMeasuresSlower() {
        // Delays l3/ responses by 700 ms. Clearing lineSpeeds lets the later wait see only fresh
        // measurements.
        server.setLineDelay("l3/", 700);
        GameLauncher.lineSpeeds.clear();
        try {
            // The nanoTime remainder gives a suffix of at most five digits, so repeated runs
            // against the same store register a new name.
            String user = "j12u" + System.nanoTime() % 100000;
            J05LoginTest.registerMember(user, "abc12345");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView rv = pullLines(main);
            // The third row must take at least 700 and the first must be over 300 faster. For
            // example, 720 and 30 pass, while 720 and 500 fail.
            assertTrue(speed(rv, 2) >= 700 && speed(rv, 0) < speed(rv, 2) - 300);

            // the classic lottery's own line dialog measures its lines the same way
            J05LoginTest.loginThroughScreen(user, "abc12345");
            View tile = J13GameLobbyTest.tile(main, "经典彩票");
            tile.performClick();
            idleUntil(() -> GameLauncher.lineSpeeds.containsKey(server.base() + "l3/"), 10000);
            // The dialog stores speeds as text ending in "ms" under each line address. The root
            // line's key is server.base() with no suffix.
            int fast = Integer.parseInt(GameLauncher.lineSpeeds.get(server.base()).replace("ms", ""));
            int slow = Integer.parseInt(GameLauncher.lineSpeeds.get(server.base() + "l3/").replace("ms", ""));
            assertTrue(slow >= 700 && fast < slow - 300);
            assertTrue(J11HomeTest.shown(LineSelectDialog.class) != null);
        } finally {
            server.setLineDelay("l3/", 0);
        }
    }
}
