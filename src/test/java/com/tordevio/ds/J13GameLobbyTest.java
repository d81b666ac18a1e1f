/*
 * Tests of the home game grid, the platform and card-game lists, favourites and the all-games
 * dialog, which find views only by their visible text. find walks the view tree depth-first, and
 * tap climbs from the match to the nearest view with a click listener; tile, inRow and allGames
 * are built on these two. started drains the activities launched since the previous drain and
 * copies the webview extra of any WebViewActivity into the static lastPage, which gamePage clears
 * and then waits on. A test therefore calls started() to discard older launches before the tap it
 * checks. Shared settings such as the protect JSON and ChannelConfig.tier are changed and then
 * restored in finally.
 */
package com.tordevio.ds;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.PlayGameListActivity;
import com.tordevio.ds.activity.PlayGameMyFavoriteActivity;
import com.tordevio.ds.activity.QpPlayGameListActivity;
import com.tordevio.ds.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.channel.ChannelConfig;
import app.dialog.AllPlayDialog;
import app.session.AppPrefs;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13: the game lobby on the home tab, the platform and card-game lists, favourites, all games. */
public class J13GameLobbyTest extends AppTest {

    /**
     * Pre-order search that returns the first TextView whose text matches exactly, or null.
     * contentEquals compares against any CharSequence, including styled text. Hidden views are not
     * skipped.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The view a user taps on the entry showing this name. */
    static View tap(View root, String name) {
        // A name that is not found gives null here, and the loop then fails with
        // NullPointerException.
        View v = find(root, name);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    /** The tile of the home grid showing this name. */
    static View tile(Activity main, String name) {
        // Scoping the search to ll_home_content keeps it from matching the same name in the title
        // or in a dialog.
        return tap(main.findViewById(R.id.ll_home_content), name);
    }

    /** A view of the list row that shows this name. */
    static View inRow(Activity a, String name, int id) {
        // Climbs from the name until an ancestor holds a view with this id, then returns that
        // view, so a heart is taken from the same row as the name.
        View v = find(a.getWindow().getDecorView(), name);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** The activities started since the last call, by class name. */
    static java.util.List<String> started() {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Each call to getNextStartedActivity consumes one launch, so the loop ends with the queue
        // empty. Implicit intents have no component and are recorded by action.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            out.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
            if (WebViewActivity.class.getName().equals(out.get(out.size() - 1))) lastPage = i.getStringExtra("webview");
        }
        return out;
    }

    /**
     * Written by started and read by gamePage. It is static, so it carries over between calls
     * within a test.
     */
    static String lastPage;

    /** The address of the game page the app opens next. */
    static String gamePage() {
        lastPage = null;
        // The size test always holds. It is there only so that each poll drains launches through
        // started(), which sets lastPage once a WebViewActivity appears.
        idleUntil(() -> started().size() >= 0 && lastPage != null, 10000);
        return lastPage;
    }

    /** The entry of the all-games dialog, opened from the title. */
    static View allGames(MainActivity main, String name) {
        main.findViewById(R.id.tb_title).performClick();
        // Waits up to 5000 ms for the dialog to show and for the name to appear inside it before
        // tapping.
        idleUntil(() -> J11HomeTest.shown(AllPlayDialog.class) != null && find(J11HomeTest.shown(AllPlayDialog.class).getWindow().getDecorView(), name) != null, 5000);
        return tap(J11HomeTest.shown(AllPlayDialog.class).getWindow().getDecorView(), name);
    }

    static MainActivity loggedIn(String user, boolean freeTransfer) {
        J05LoginTest.registerMember(user, "abc12345");
        // The free-transfer flag is set in the store before the activity is built and the member
        // logs in, so the app reads it at login.
        server.store().members.get(user).freeTran = freeTransfer ? 1 : 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        J05LoginTest.loginThroughScreen(user, "abc12345");
        return main;
    }

    @Test
    public void lobbyListFavouriteAndFavourites() {
        String user = "j13a" + System.nanoTime() % 100000;
        MainActivity main = loggedIn(user, false);
        // the card-game tab lists report/getChessList and keeps it for the next start
        idleUntil(() -> find(main.findViewById(R.id.ll_home_content), "开元炸金花") != null, 10000);
        assertTrue(AppPrefs.getInstance().getString("2game_list").length() > 0);

        tile(main, "AG电子").performClick();
        // The AG电子 tile opens a dialog whose start button leads to the game list that follow
        // yields.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start_game).performClick();
        PlayGameListActivity list = follow(PlayGameListActivity.class);
        idleUntil(() -> find(list.getWindow().getDecorView(), "AG水果拉霸") != null, 10000);
        inRow(list, "AG捕鱼王", R.id.ift_heart).performClick();
        // The heart must add id 201 to the member's favourites on the server, and then the heart
        // text turns red.
        idleUntil(() -> server.store().members.get(user).favs.contains(201), 5000);
        idleUntil(() -> ((TextView) inRow(list, "AG捕鱼王", R.id.ift_heart)).getCurrentTextColor()
                == list.getResources().getColor(R.color.red), 5000);

        tile(main, "我的收藏").performClick();
        PlayGameMyFavoriteActivity favourites = follow(PlayGameMyFavoriteActivity.class);
        idleUntil(() -> find(favourites.getWindow().getDecorView(), "AG捕鱼王") != null, 10000);
        // Only favoured games are listed, so AG水果拉霸 must be absent.
        assertNull(find(favourites.getWindow().getDecorView(), "AG水果拉霸"));
        inRow(favourites, "AG捕鱼王", R.id.ift_heart).performClick();
        // Removing the last favourite shows the 没有收藏游戏 text, and the server's set is then empty.
        idleUntil(() -> find(favourites.getWindow().getDecorView(), "没有收藏游戏") != null, 5000);
        assertTrue(server.store().members.get(user).favs.isEmpty());
    }

    @Test
    public void gamesRouteByPlatform() {
        String user = "j13b" + System.nanoTime() % 100000;
        Store.Member member = null;
        // The ky_game entry has status 2 and a notice. The server data is shared across tests, so
        // the finally block removes it again.
        JsonObject protect = server.data().getAsJsonObject("protect").getAsJsonObject("protect");
        protect.add("ky_game", new JsonParser().parse("{\"title\":\"开元棋牌\",\"tags\":\"ky_game\",\"status\":2,\"notice\":\"开元棋牌维护中\"}"));
        try {
            MainActivity main = loggedIn(user, true);
            member = server.store().members.get(user);
            // home card games: platform 2 is KY
            idleUntil(() -> find(main.findViewById(R.id.ll_home_content), "开元炸金花") != null, 10000);
            tap(main.findViewById(R.id.ll_home_content), "开元炸金花").performClick();
            assertTrue(gamePage().contains("/game/ky.html?user=" + user + "&gameType=&gameCode=220"));

            // favourites: each platform its own launcher
            member.favs.add(201);
            member.favs.add(801);
            member.favs.add(902);
            tile(main, "我的收藏").performClick();
            PlayGameMyFavoriteActivity favourites = follow(PlayGameMyFavoriteActivity.class);
            idleUntil(() -> find(favourites.getWindow().getDecorView(), "CQ9钻石水果王") != null, 10000);
            // Each pair is a game name and the path-and-query prefix its page address must contain
            // after /game/.
            String[][] routes = {{"AG捕鱼王", "ag.html?user=" + user + "&gameType=6&"},
                    {"财神到", "sgs.html?user=" + user + "&gameType=TGP&gameCode=101"}, {"CQ9钻石水果王", "cq9.html?user=" + user + "&gameType=cq9&gameCode=64"}};
            for (String[] route : routes) {
                tap(favourites.getWindow().getDecorView(), route[0]).performClick();
                assertTrue(route[0], gamePage().contains("/game/" + route[1]));
            }

            // all games from the title: a platform under maintenance is refused, another opens its list
            started();
            allGames(main, "开元棋牌").performClick();
            // A platform with status 2 is refused, with its notice shown as a toast.
            idleUntil(() -> "开元棋牌维护中".equals(ShadowToast.getTextOfLatestToast()), 5000);
            assertTrue(started().isEmpty());
            allGames(main, "VG棋牌").performClick();
            // peek waits for the launch without consuming it, so follow can still take it.
            idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
            QpPlayGameListActivity vg = follow(QpPlayGameListActivity.class);
            idleUntil(() -> find(vg.getWindow().getDecorView(), "VG百人牛牛") != null, 10000);
            tap(vg.getWindow().getDecorView(), "VG德州扑克").performClick();
            assertTrue(gamePage().contains("/game/vg.html?user=" + user + "&gameType=5&"));
        } finally {
            protect.remove("ky_game");
        }
    }

    @Test
    public void everyHomeStyleOpensItsCardGames() {
        loggedIn("j13c" + System.nanoTime() % 100000, true);
        // The tier is static, so it is saved here and restored in finally to keep it from leaking
        // into other tests.
        int saved = ChannelConfig.tier;
        try {
            // tier, tile, the card-game list it opens ("" = the game page opens: tier 102 opens games directly)
            Object[][] styles = {{1, "天游棋牌", "1"}, {3, "开元棋牌", "2"}, {4, "开元棋牌", "2"}, {5, "天游棋牌", "1"},
                    {100, "天游棋牌", "1"}, {101, "易游棋牌", "4"}, {102, "天游棋牌", ""}, {200, "易游跑得快", ""}};
            for (Object[] style : styles) {
                ChannelConfig.tier = (Integer) style[0];
                // A new MainActivity is built for each tier so that the grid is laid out under
                // that tier.
                MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
                idleUntil(() -> find(main.findViewById(R.id.ll_home_content), (String) style[1]) != null, 5000);
                started();
                tile(main, (String) style[1]).performClick();
                // An empty third column means the tile opens a game page directly: tier 102
                // expects th.html, and tier 200 expects yg.html.
                if ("".equals(style[2])) {
                    assertTrue(gamePage().contains(style[0].equals(102) ? "/game/th.html" : "/game/yg.html"));
                } else {
                    QpPlayGameListActivity list = follow(QpPlayGameListActivity.class);
                    // The list must receive the expected gameType extra and show the tile name as
                    // its title.
                    assertEquals(style[2], list.getIntent().getStringExtra("gameType"));
                    assertEquals(style[1], ((TextView) list.findViewById(R.id.tb_title)).getText().toString());
                }
            }
        } finally {
            ChannelConfig.tier = saved;
        }
    }
}
