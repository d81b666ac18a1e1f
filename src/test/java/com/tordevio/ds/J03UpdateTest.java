/*
 * Drives the app's update flow against the test server, whose Android version entry each test
 * edits before starting the app. start builds the splash screen, waits for it to finish and
 * follows it into MainActivity, where the update check runs. Each test then finds the shown
 * ApkUpdateDialog or WhiteTipDialog and taps through it. The server data is shared across tests:
 * the @After hook restores latestVersion and minVersion, and the test that changes the download
 * URL restores it in its own finally block.
 */
package com.tordevio.ds;

import android.content.Intent;
import android.view.View;

import com.flb.zj.yifa.R;
import com.google.gson.JsonObject;
import com.tordevio.ds.activity.InitActivity;
import com.tordevio.ds.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.dialog.ApkUpdateDialog;
import app.dialog.WhiteTipDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: the update check at MainActivity's start and from the mine tab, ApkUpdateDialog, download and install. */
public class J03UpdateTest extends AppTest {

    /**
     * Runs after every test so the next one sees matching versions and no update, whatever this
     * test set.
     */
    @After
    public void restore() {
        server.setLatestVersion("1");
        // minVersion is reset too, because only the forced-update test raises it.
        server.data().getAsJsonObject("version").getAsJsonObject("Android").addProperty("minVersion", "1");
    }

    /** The real start: splash, line list (which names the download host), then MainActivity. */
    static MainActivity start() {
        // Clears app state first, so the splash runs as on a fresh install.
        reset();
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        // Gives the splash up to 15 seconds to load its line list and finish before MainActivity
        // is followed.
        idleUntil(init::isFinishing, 15000);
        return follow(MainActivity.class);
    }

    @Test
    public void newVersionAtStartIsDownloadedWithProgressAndHandedToTheInstaller() throws Exception {
        // A latest version of "2" is above the "1" that otherwise shows no dialog, so start offers
        // an update.
        server.setLatestVersion("2");
        // Lets the package manager report that this app may request package installs, so the
        // finished download is handed to the installer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        start();
        idleUntil(() -> J11HomeTest.shown(ApkUpdateDialog.class) != null, 10000);
        View dialog = J11HomeTest.shown(ApkUpdateDialog.class).getWindow().getDecorView();
        String shown = texts(dialog);
        assertTrue(shown, shown.contains("最新版本：2") && shown.contains("修复已知问题"));
        // Cancel stays visible because minVersion is still "1"; the forced case at the end of the
        // class hides it.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        dialog.findViewById(R.id.tv_sure).performClick();
        // A one-element array lets the polling lambda hand the matching intent back to the test.
        Intent[] install = new Intent[1];
        idleUntil(() -> {
            // Each getNextStartedActivity call removes an intent from the queue, so other started
            // activities are skipped until the APK intent appears.
            install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return install[0] != null && "application/vnd.android.package-archive".equals(install[0].getType());
        }, 15000);
        // The file the intent points at must hold exactly the body the server serves for
        // app-release.apk, so the download wrote the real bytes.
        assertEquals("stub apk download/app-release.apk", new String(Files.readAllBytes(new File(install[0].getData().getPath()).toPath()), "UTF-8"));
        assertTrue(texts(dialog).contains("100%"));
    }

    @Test
    public void failedDownloadCanBeTriedAgain() {
        server.setLatestVersion("2");
        JsonObject android = server.data().getAsJsonObject("version").getAsJsonObject("Android");
        String url = android.get("url").getAsString();
        // Pointing the URL at "missing" makes the download fail; the finally block restores it
        // because restore does not.
        android.addProperty("url", url.replace("app-release.apk", "missing"));
        try {
            start();
            idleUntil(() -> J11HomeTest.shown(ApkUpdateDialog.class) != null, 10000);
            View dialog = J11HomeTest.shown(ApkUpdateDialog.class).getWindow().getDecorView();
            dialog.findViewById(R.id.tv_sure).performClick();
            idleUntil(() -> "下载失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()), 15000);
            // The sure button stays visible after the failure toast, so the user can tap it again
            // to retry.
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_sure).getVisibility());
        } finally {
            android.addProperty("url", url);
        }
    }

    @Test
    public void noUpdateWhenVersionsMatchButTheMineTabOffersAReinstallAndBelowMinVersionIsForced() {
        // Versions already match, so 1.5 seconds after start there must still be no update dialog.
        MainActivity main = start();
        idleFor(1500);
        assertNull(J11HomeTest.shown(ApkUpdateDialog.class));
        // Logs in as a trial user first, because the mine tab opens the login screen when nobody
        // is logged in.
        J02MainShellTest.trialLogin(main);
        main.findViewById(R.id.rl_mine).performClick();
        J02MainShellTest.shown(main, "mine");
        main.findViewById(R.id.rl_update_apk).performClick();
        idleUntil(() -> J11HomeTest.shown(WhiteTipDialog.class) != null, 10000);
        View tip = J11HomeTest.shown(WhiteTipDialog.class).getWindow().getDecorView();
        assertTrue(texts(tip).contains("当前版本已是最新版本"));
        tip.findViewById(R.id.tv_sure).performClick();
        // Confirming the "already latest" tip still opens ApkUpdateDialog, which offers a
        // reinstall.
        assertTrue(J11HomeTest.shown(ApkUpdateDialog.class) != null);
        J11HomeTest.shown(ApkUpdateDialog.class).cancel();

        server.setLatestVersion("3");
        // Latest "3" with minVersion "2" puts the installed version below the minimum, which
        // forces the update and hides cancel.
        server.data().getAsJsonObject("version").getAsJsonObject("Android").addProperty("minVersion", "2");
        start();
        idleUntil(() -> J11HomeTest.shown(ApkUpdateDialog.class) != null, 10000);
        assertEquals(View.GONE, J11HomeTest.shown(ApkUpdateDialog.class).findViewById(R.id.tv_cancel).getVisibility());
    }
}
