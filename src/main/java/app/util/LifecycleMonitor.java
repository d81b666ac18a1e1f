package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Counts the started activities of the app: the first start after none tells the callback of the
 * activity being started (only that one, so one screen reacts) that the app came to the
 * foreground, the last stop tells every registered callback that it went to the background.
 * Callbacks are keyed by their owner (an activity) so the owner can remove its own.
 */
public final class LifecycleMonitor {

    public interface AppStatusCallback {
        void onForeground();

        void onBackground();
    }

    private static final Map<Object, AppStatusCallback> callbacks = new LinkedHashMap<>();

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int startedCount = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                AppStatusCallback callback = callbacks.get(activity);
                if (startedCount == 1 && callback != null) {
                    callback.onForeground();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                if (startedCount == 0) {
                    for (AppStatusCallback callback : new ArrayList<>(callbacks.values())) {
                        callback.onBackground();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void register(Object key, AppStatusCallback callback) {
        callbacks.put(key, callback);
    }

    public static void unregister(Object key) {
        callbacks.remove(key);
    }
}
