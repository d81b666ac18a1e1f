/*
 * Tests the home tab under Robolectric against the stub server: banners, the notice marquee and
 * list, the site push images, the pop-up notices after login, and the red-packet banner. shown
 * finds a showing dialog of a given type, fromSplash runs the splash until it starts MainActivity,
 * and home finds the home fragment so a test can make it refresh. Tests that change the stub's
 * data keep a copy or the old value and put it back in a finally block, so later tests see the
 * original config.
 */
package com.tordevio.ds;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.google.gson.JsonObject;
import com.tordevio.ds.activity.HongbaoWebViewActivity;
import com.tordevio.ds.activity.InitActivity;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.tab.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ImageDialog;
import app.dialog.NoticeListDialog;
import app.dialog.NoticeTextDialog;
import app.dialog.PushAdDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: the home tab after the splash: banners, notices, site push, red packet. */
public class J11HomeTest extends AppTest {

    /**
     * Returns the first showing dialog of that type, or null, so it can serve directly as a
     * waiting condition.
     */
    static <T extends Dialog> T shown(Class<T> cls) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) return cls.cast(d);
        }
        return null;
    }

    static MainActivity fromSplash() {
        Robolectric.buildActivity(InitActivity.class).setup();
        idleUntil(() -> {
            // Peeks rather than takes the start, so follow can still consume it.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(MainActivity.class.getName());
        }, 15000);
        return follow(MainActivity.class);
    }

    static HomeFragment home(MainActivity main) {
        // Fails the test when the main screen holds no HomeFragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void homeShowsBannersNoticesPushAndRedPacket() {
        HomeFragment.picNoticeShown = true;     // once per process: as for a fresh start
        MainActivity main = fromSplash();
        RadioGroup dots = main.findViewById(R.id.rg_banner);
        TextView hongbao = main.findViewById(R.id.tv_hongbao);
        // Waits for two banner dots, the image dialog, the red packet as running and the push
        // group, all together.
        idleUntil(() -> dots.getChildCount() == 2 && shown(ImageDialog.class) != null
                && "进行中".contentEquals(hongbao.getText()) && main.findViewById(R.id.rg_quanzhan_tuisong) != null, 15000);
        // Two push images give two buttons in the push group.
        assertEquals(2, ((RadioGroup) main.findViewById(R.id.rg_quanzhan_tuisong)).getChildCount());
        TextView marquee = main.findViewById(R.id.mav_home_marquee);
        assertTrue(marquee.getText().toString().contains("欢迎光临"));
        // The banner moves on by itself to the second dot.
        idleUntil(() -> ((RadioButton) dots.getChildAt(1)).isChecked(), 8000);

        marquee.performClick();
        View list = shown(NoticeListDialog.class).getWindow().getDecorView();
        // The marquee opens the full notice list, which must hold both notices.
        idleUntil(() -> texts(list).contains("欢迎光临") && texts(list).contains("旧账户已停用"), 3000);

        // a member who logs in gets the pop-up (type 2) notices
        String user = "j11u" + System.nanoTime() % 100000;
        J05LoginTest.registerMember(user, "abc12345");
        J05LoginTest.loginThroughScreen(user, "abc12345");
        idleUntil(() -> shown(NoticeTextDialog.class) != null, 10000);
        // After login the pop-up notice for members must show.
        assertTrue(texts(shown(NoticeTextDialog.class).getWindow().getDecorView()).contains("新会员首存送100%"));

        hongbao.performClick();
        String url = follow(HongbaoWebViewActivity.class).getIntent().getStringExtra("webview");
        // The red-packet link carries the logged-in user's name.
        assertTrue(url, url.contains("/m/hongbao.html?userType=0&userName=" + user + "&oid="));
    }

    @Test
    public void redPacketFollowsTheServerClock() {
        JsonObject act = server.data().getAsJsonObject("activities").getAsJsonObject("hongbao");
        // A deep copy, so the finally block can put back the config exactly as it was.
        JsonObject saved = act.deepCopy();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TextView title = main.findViewById(R.id.tv_hongbao);
            View banner = main.findViewById(R.id.dfl_hongbap_root);
            idleUntil(() -> "进行中".contentEquals(title.getText()), 10000);
            // Each row is the field to set, its value and the expected title pattern; the middle
            // row expects a countdown of three two-digit groups.
            String[][] phases = {{"startTime", "3600", "未开始"}, {"startTime", "-3600", "\\d\\d:\\d\\d:\\d\\d"},
                    {"endTime", "-60", "已结束"}};
            // The end is set to 3600 first, so the first two phases fall before it.
            act.addProperty("endTime", 3600);
            for (String[] phase : phases) {
                act.addProperty(phase[0], Long.parseLong(phase[1]));
                // refreshFloatHelper makes the home tab read the changed config again.
                home(main).refreshFloatHelper();
                idleUntil(() -> title.getText().toString().matches(phase[2]), 5000);
                assertEquals(View.VISIBLE, banner.getVisibility());
            }
            // Past the picture window the whole banner hides, not just its title.
            act.addProperty("picEndTime", -10);     // past the picture window
            home(main).refreshFloatHelper();
            idleUntil(() -> banner.getVisibility() == View.GONE, 5000);
            // picEndTime is put back first, so the banner hiding next is due to status alone.
            act.add("picEndTime", saved.get("picEndTime"));
            act.addProperty("status", 0);           // switched off
            home(main).refreshFloatHelper();
            // A fixed wait, since the check is that the banner stays hidden.
            idleFor(1500);
            assertEquals(View.GONE, banner.getVisibility());
        } finally {
            server.data().getAsJsonObject("activities").add("hongbao", saved);
        }
    }

    @Test
    public void onePushImageOpensItsDialogAndLink() {
        JsonObject second = server.data().getAsJsonObject("pics").getAsJsonObject("AllSend").getAsJsonArray("imgdata").get(1).getAsJsonObject();
        // Turning off the second push image leaves one, which shows as its own dialog.
        second.addProperty("status", "0");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            idleUntil(() -> shown(PushAdDialog.class) != null, 10000);
            shown(PushAdDialog.class).findViewById(R.id.iv_tui_song).performClick();
            Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            // Tapping the image opens its link with ACTION_VIEW, the server base followed by
            // page/push1.html.
            assertEquals(server.base() + "page/push1.html", link.getDataString());
        } finally {
            second.addProperty("status", "1");
        }
    }
}
