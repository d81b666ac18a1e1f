package com.tordevio.ds;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tordevio.ds.J22TransactionRecordTest.requests;
import static com.tordevio.ds.J05LoginTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J28: a JPush message of type 1, or three taps on the home logo, run the network diagnosis (IP lookup, ping trace
 * of the API host) and upload its log. Where the machine has no ping the log holds the error instead of the trace.
 */
public class J28NetDiagnosisTest extends AppTest {

    static String login() {
        String user = unique("j28");
        J05LoginTest.registerMember(user, "pass1234");
        J05LoginTest.loginThroughScreen(user, "pass1234");
        return user;
    }

    static void push(String action, String message) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).addCategory("com.flb.zj.yifa")
                .putExtra("cn.jpush.android.MESSAGE", message));
        idleFor(300);
    }

    /** The log uploaded for the user, or null. */
    static String upload(String user) {
        synchronized (server.uploads()) {
            for (String k : server.uploads().keySet()) if (k.startsWith(user + "/")) return server.uploads().get(k);
        }
        return null;
    }

    /** The trace's log (or, with no ping, its error) was uploaded under the user's name after one IP lookup. */
    static void diagnosed(String user, int lookups) {
        idleUntil(() -> upload(user) != null && (upload(user).contains("域名:127.0.0.1") || upload(user).contains("\"ping\"")), 30000);
        assertTrue(upload(user).contains("用户名 ：" + user));
        assertEquals(lookups + 1, requests("/service/getIpInfo.php"));
    }

    @Test
    public void pushOfTypeOneUploadsDiagnosis() {
        String user = login();
        int lookups = requests("/service/getIpInfo.php");
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"type\":1}");
        diagnosed(user, lookups);
    }

    @Test
    public void otherPushesStartNothing() {
        String user = login();
        int lookups = requests("/service/getIpInfo.php");
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"type\":2}");
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "not json");
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":1}");
        assertEquals(lookups, requests("/service/getIpInfo.php"));
        assertNull(upload(user));
    }

    /** Three taps within 2 s, with storage access granted; a slower third tap starts a new count. */
    @Test
    public void threeLogoTapsRunDiagnosis() throws Exception {
        String user = login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("home") != null, 5000);
        View logo = main.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.tv_title_update);
        int lookups = requests("/service/getIpInfo.php");
        for (int i = 0; i < 3; i++) logo.performClick();
        assertEquals("读写未授权权限，部分功能不能使用", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowToast.reset();
        logo.performClick();
        logo.performClick();
        Thread.sleep(2100);
        logo.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        logo.performClick();
        logo.performClick();
        assertEquals("日志开始上传", ShadowToast.getTextOfLatestToast());
        diagnosed(user, lookups);
    }
}
