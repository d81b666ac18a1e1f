package com.tordevio.ds;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.JDCWebViewActivity;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.PlayGameListActivity;
import com.tordevio.ds.activity.WebViewActivity;
import com.tordevio.ds.domain.JDCGameBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import app.dialog.AllPlayDialog;
import app.dialog.BalanceChangeDialog;
import app.dialog.LineSelectDialog;
import app.session.BalanceManager;
import app.session.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: launching a game from the home grid, the all-games dialog and a game list. */
public class J14GameLaunchTest extends AppTest {

    /** MainActivity, logged out, as the launcher leaves it. */
    static MainActivity startMain() {
        MainActivity main = J05LoginTest.freshMain();
        idleFor(500);
        return main;
    }

    /** A new member logged in through the login screen, with mainMoney put in the main wallet. */
    static String register(String prefix, String mainMoney) {
        String user = J05LoginTest.unique(prefix);
        J05LoginTest.registerMember(user, "pw123456");
        server.store().members.get(user).wallets.put("main", new BigDecimal(mainMoney));
        J05LoginTest.loginThroughScreen(user, "pw123456");
        idleUntil(() -> (mainMoney + ".00").equals(BalanceManager.getInstance(null).balance), 10000);
        // the pop-up notices a member gets after login would hide the dialogs these tests look at
        idleUntil(() -> J11HomeTest.shown(app.dialog.NoticeTextDialog.class) != null, 10000);
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        return user;
    }

    static BigDecimal wallet(String user, String wallet) {
        return server.store().members.get(user).balance(wallet);
    }

    static View withText(View v, String text) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the entry showing text, as a finger would: the nearest view with a click listener. */
    static void tap(View root, String text) {
        idleUntil(() -> withText(root, text) != null, 5000);
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idleFor(100);
    }

    /** Waits until the app starts an activity of cls, and returns its intent. */
    static Intent started(Class<?> cls) {
        final Intent[] hit = {null};
        idleUntil(() -> {
            Intent i;
            while (hit[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) hit[0] = i;
            }
            return hit[0] != null;
        }, 10000);
        return hit[0];
    }

    static String pageUrl(Intent intent) {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.wv_web_view)).getLastLoadedUrl();
    }

    /** Home grid -> transfer prompt -> 100 into AG -> member/loginBusinessAgent -> the game page. */
    @Test
    public void homeGameTransfersIntoPlatformThenOpensTheGame() {
        MainActivity main = startMain();
        String user = register("j14a", "500");
        tap(main.getWindow().getDecorView(), "AG视讯");

        Dialog prompt = J11HomeTest.shown(BalanceChangeDialog.class);
        assertTrue(prompt != null);
        idleUntil(() -> ((TextView) prompt.findViewById(R.id.tv_ds_other_money)).getText().toString().contains("0.00"), 10000);
        prompt.findViewById(R.id.tv_money_100).performClick();
        prompt.findViewById(R.id.tv_zhuanzhang).performClick();

        String url = pageUrl(started(WebViewActivity.class));
        assertFalse(prompt.isShowing());
        assertEquals(0, new BigDecimal("100").compareTo(wallet(user, "ag")));
        assertEquals(0, new BigDecimal("400").compareTo(wallet(user, "main")));
        assertTrue(url, url.startsWith(server.base() + "game/ag.html?user=" + user));
    }

    /** The prompt refuses an amount above the wallet it pays from, and "start game" goes on without a transfer. */
    @Test
    public void promptRefusesAmountAboveBalance() {
        MainActivity main = startMain();
        String user = register("j14b", "50");
        tap(main.getWindow().getDecorView(), "OG视讯");
        Dialog prompt = J11HomeTest.shown(BalanceChangeDialog.class);
        idleUntil(() -> ((TextView) prompt.findViewById(R.id.tv_ds_other_money)).getText().toString().contains("0.00"), 10000);
        prompt.findViewById(R.id.tv_money_100).performClick();
        prompt.findViewById(R.id.tv_zhuanzhang).performClick();
        idleFor(300);
        assertEquals("转账金额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(prompt.isShowing());

        prompt.findViewById(R.id.tv_start_game).performClick();
        assertTrue(pageUrl(started(WebViewActivity.class)).contains("game/og.html"));
        assertEquals(0, new BigDecimal("50").compareTo(wallet(user, "main")));
    }

    /** A trial account (试玩 tab) goes straight in where config_game has isTry false, and gets the prompt where it is true. */
    @Test
    public void trialAccountPromptOnlyForTrialGames() {
        MainActivity main = startMain();
        main.findViewById(R.id.ll_pay).performClick();
        idleUntil(() -> UserSession.getInstance().isLoggedIn(), 10000);
        assertTrue(UserSession.getInstance().getUserType2().endsWith("1"));

        tap(main.getWindow().getDecorView(), "AG视讯");
        assertTrue(pageUrl(started(WebViewActivity.class)).contains("game/ag.html"));
        assertTrue(J11HomeTest.shown(BalanceChangeDialog.class) == null);

        tap(main.getWindow().getDecorView(), "BBIN视讯");
        assertTrue(J11HomeTest.shown(BalanceChangeDialog.class) != null);
    }

    /** Lottery entries ask for a line; the chosen line is where the game page is posted. */
    @Test
    public void lotteryLineChoiceOpensTheGameOnThatLine() {
        MainActivity main = startMain();
        register("j14c", "0");
        tap(main.getWindow().getDecorView(), "官方彩票");
        Dialog lines = J11HomeTest.shown(LineSelectDialog.class);
        assertTrue(lines != null);
        RecyclerView rv = lines.findViewById(R.id.rv_ips);
        idleUntil(() -> texts(rv).matches("(?s)线路一\n.+\n\\d+ms\n线路二\n.+\n\\d+ms\n"), 10000);
        tap(rv, "线路二");

        Intent game = started(JDCWebViewActivity.class);
        assertEquals("gfc", game.getStringExtra("type"));
        JDCGameBean bean = (JDCGameBean) game.getSerializableExtra("jdcGfc");
        assertEquals(server.base() + "l2/game/fenfen_lotto.html", bean.getData().getUrl().get(0));
        JDCWebViewActivity page = Robolectric.buildActivity(JDCWebViewActivity.class, game).setup().get();
        assertFalse(page.isFinishing());
    }

    /** Each platform routes to its own launcher: the all-games dialog (title tap) and the AG e-game list. */
    @Test
    public void allGamesDialogAndGameListRouteByPlatform() {
        MainActivity main = startMain();
        register("j14d", "0");
        main.findViewById(R.id.tb_title).performClick();
        Dialog all = J11HomeTest.shown(AllPlayDialog.class);
        assertTrue(all != null);
        tap(all.getWindow().getDecorView(), "BBIN视讯");
        assertTrue(pageUrl(started(WebViewActivity.class)).contains("game/bbin.html"));

        tap(main.getWindow().getDecorView(), "AG电子");
        Dialog prompt = J11HomeTest.shown(BalanceChangeDialog.class);
        prompt.findViewById(R.id.tv_start_game).performClick();
        PlayGameListActivity list = follow(PlayGameListActivity.class);
        idleUntil(() -> list.findViewById(R.id.rl_game_item_root) != null, 10000);
        list.findViewById(R.id.rl_game_item_root).performClick();
        String url = pageUrl(started(WebViewActivity.class));
        assertTrue(url, url.contains("game/ag.html") && !url.contains("gameType=&"));
    }
}
