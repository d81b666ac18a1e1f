/*
 * Robolectric tests of the launcher flow against the shared stub server. Each test may point
 * ApiClient's line sources or the server's line list at failing paths, runs InitActivity through
 * start or the looper, and checks the requests logged by the server, the saved line and
 * ApiClient.baseUrl, and then follows the opened MainActivity. restore puts the line sources, the
 * server's three-line list, the saved line list and the API base back after every test, so later
 * tests find the usual setup.
 */
package com.tordevio.ds;

import android.os.Looper;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.google.gson.JsonArray;
import com.tordevio.ds.activity.InitActivity;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.domain.BaseUrlBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.ApiClient;
import app.session.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the launcher InitActivity gets the line list, speed-tests the lines, applies the best, shows the ad, opens MainActivity. */
public class J01StartTest extends AppTest {

    /**
     * JUnit builds a new instance for each test, so these fields hold the static values from
     * before the test changes them.
     */
    private final String oss = ApiClient.ossUrl, lineFile = ApiClient.lineFileUrl;
    private final String[] mirrors = ApiClient.lineUrlList.clone();

    @After
    public void restore() {
        ApiClient.ossUrl = oss;
        ApiClient.lineFileUrl = lineFile;
        ApiClient.lineUrlList = mirrors;
        // The server's line list is reset to its three lines: the root, l2 and l3.
        server.data().add("lines", lines(server.base(), server.base() + "l2/", server.base() + "l3/"));
        BaseUrlBean list = new BaseUrlBean();
        list.setBaseUrl(Arrays.asList(server.base(), server.base() + "l2/", server.base() + "l3/"));
        list.setDownload(server.base() + "download/");
        AppPrefs.getInstance().saveBaseUrlList(list);
        ApiClient.baseUrl = server.base();
        // Rebuilding is needed after baseUrl changes, because a test may have left the service
        // pointed at another line.
        ApiClient.getInstance().rebuildApiService();
    }

    private static JsonArray lines(String... urls) {
        JsonArray a = new JsonArray();
        for (String u : urls) a.add(u);
        return a;
    }

    /** Starts the launcher and runs it until it has finished; returns the requests the server saw meanwhile. */
    private static List<String> start(long ms) {
        // Only requests logged from this index on belong to this launch.
        int before = server.requests().size();
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        idleUntil(init::isFinishing, ms);
        // The copy is made under the list's lock so that server threads adding requests cannot
        // change it while subList is read.
        synchronized (server.requests()) { // the server's threads add to it meanwhile
            return new ArrayList<>(server.requests().subList(before, server.requests().size()));
        }
    }

    @Test
    public void startTestsEveryLineAppliesTheFirstShowsTheAdAndOpensMain() {
        List<String> seen = start(15000);
        // The line file is fetched once, then every line is probed with siteconfig/index, which is
        // the speed test.
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("GET /lines/line_yifa.json",
                "GET /siteconfig/index", "GET /l2/siteconfig/index", "GET /l3/siteconfig/index")));
        assertTrue(seen.stream().anyMatch(r -> r.endsWith("/img/getPic30")));
        idleUntil(() -> server.requests().contains("GET /img/ad/splash.png"), 5000);
        // With all three lines answering, the first line is the one saved and used as the API
        // base.
        assertEquals("线路一", AppPrefs.getInstance().getLine().getName());
        assertEquals(server.base(), ApiClient.baseUrl);
        MainActivity main = follow(MainActivity.class);
        String shown = texts(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("首页") && shown.contains("线路一"));
    }

    @Test
    public void lineListFallsBackToTheLineFileThenEachMirror() {
        // Every source except the last mirror points at a failing path, so the launcher has to
        // walk the whole chain.
        ApiClient.ossUrl = server.base() + "gone1/";
        ApiClient.lineFileUrl = server.base() + "gone2/line_yifa.json";
        ApiClient.lineUrlList = new String[]{server.base() + "gone3/", server.base()};
        List<String> seen = start(15000);
        List<String> lineFiles = new ArrayList<>();
        for (String r : seen) if (r.endsWith("line_yifa.json")) lineFiles.add(r);
        // The order is fixed: ossUrl plus lines/, then lineFileUrl, then each mirror in array
        // order until one answers, which here is the last, the server root.
        assertEquals(Arrays.asList("GET /gone1/lines/line_yifa.json", "GET /gone2/line_yifa.json",
                "GET /gone3/line_yifa.json", "GET /line_yifa.json"), lineFiles);
        // The l3 probe shows that the line list came from the root mirror, which serves the
        // server's three lines.
        assertTrue(seen.contains("GET /l3/siteconfig/index"));
        follow(MainActivity.class);
    }

    @Test
    public void whenTheFirstLineFailsTheFirstLineToAnswerIsApplied() {
        // Only the second line answers, so it wins even though it is listed second.
        server.data().add("lines", lines(server.base() + "gone/", server.base() + "l2/"));
        start(15000);
        assertEquals("线路二", AppPrefs.getInstance().getLine().getName());
        assertEquals(server.base() + "l2/", ApiClient.baseUrl);
        follow(MainActivity.class);
    }

    @Test
    public void whenNothingAnswersTheTimeoutStillOpensMain() {
        ApiClient.ossUrl = server.base() + "gone1/";
        ApiClient.lineFileUrl = server.base() + "gone2/line_yifa.json";
        ApiClient.lineUrlList = new String[]{server.base() + "gone3/"};
        // Line sources and saved lines all point at failing paths, so no probe ever succeeds.
        BaseUrlBean saved = new BaseUrlBean();
        saved.setBaseUrl(Arrays.asList(server.base() + "gone4/", server.base() + "gone5/"));
        AppPrefs.getInstance().saveBaseUrlList(saved);
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        // gone5 is the last saved line, so once it has been probed every attempt has been made.
        idleUntil(() -> server.requests().contains("GET /gone5/siteconfig/index"), 10000);
        idleFor(500);
        // Half a second of real time passes with nothing started and the tip unchanged, so the
        // launcher is still waiting.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals("测速中...", ((TextView) init.findViewById(R.id.tv_line_tip)).getText().toString());
        // Advancing the looper clock by 10 seconds fires the launcher's timeout, which then
        // finishes it and opens MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(init.isFinishing());
        follow(MainActivity.class);
    }
}
