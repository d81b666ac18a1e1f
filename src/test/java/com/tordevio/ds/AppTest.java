package com.tordevio.ds;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

import app.session.UserSession;
import app.util.ActivityStack;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the stub server on the port that -Dds.server names, and looper helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StubServer.start(URI.create(System.getProperty("ds.server")).getPort());
        }
    }

    /** Screens and the session outlive a test in one JVM: start each test with none. */
    @Before
    public void closeScreens() {
        reset();
    }

    /** Finishes every open screen, logs out and forgets the activities started so far, as after a fresh start. */
    public static void reset() {
        Activity a;
        while ((a = ActivityStack.getInstance().currentActivity()) != null) a.finish();
        UserSession.getInstance().clearUserSession();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Runs the main looper, its clock in step with real time, until cond holds. */
    public static void idleUntil(Callable<Boolean> cond, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        try {
            while (!cond.call()) {
                if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        idleUntil(() -> System.currentTimeMillis() >= end, ms + 10000);
    }

    /**
     * Starts the activity of cls the app started, as the system would; waits (up to 10 s) while the app has not started
     * it yet, as after a server reply. Starts of other activities before it are passed over.
     */
    public static <T extends Activity> T follow(Class<T> cls) {
        Intent[] next = new Intent[1];
        try {
            idleUntil(() -> {
                Intent i;
                while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                        next[0] = i;
                        return true;
                    }
                }
                return false;
            }, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("not started: " + cls.getSimpleName());
        }
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** All visible texts under a view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
