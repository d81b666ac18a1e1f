// Stand-in for the JPush Android SDK (cn.jpush.android.api.JPushInterface), not served by any registry: no push connection is made, so MyJPushReceiver only gets broadcasts sent to it directly.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d("JPushInterface", "init " + context.getPackageName());
        }
    }
}
