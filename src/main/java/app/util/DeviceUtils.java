/*
 * Static readers that return display strings: the active network type, and the device's
 * manufacturer, model and Android release.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Device facts written into the network logs.
 */
public final class DeviceUtils {

    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing ConnectivityManager, no active network and a network that is not yet connected
        // all return 无网络.
        if (info == null || !info.isConnected()) {
            return "无网络";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // The mobile subtype is appended, for example "LTE". Types other than Wi-Fi and mobile
            // fall through to the platform's type name, such as "ETHERNET".
            return "移动网络 " + info.getSubtypeName();
        }
        return info.getTypeName();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }
}
