/*
 * Holds app-wide static settings: file names for two QR images, a device description string, a
 * label, and a lookup table that maps numeric channel codes, written as strings, to short
 * lowercase keys.
 */
package app.channel;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 分享配置类
 */

public final class ShareConfig {

    public static String qrImageName = "qr_ds.jpg";
    public static String qrShareImageName = "qr_ds_share.jpg";
    /**
     * Built once when the class loads. The version part is the platform SDK level, so a device of
     * model X at level 30 yields [Android_X ,APP_Version_30].
     */
    public static String deviceInfo = "[Android" + "_" + Build.MODEL + " ,APP_Version" + "_" + Build.VERSION.SDK_INT + "]";
    public static String newLabel = "new";

    /**
     * Public and mutable, so any caller can change it. Keys are strings, so a lookup with an
     * Integer, or with an unlisted code, returns null.
     */
    public static Map<String, String> channelCodes = new HashMap<String, String>();

    static {
        // The map is still empty at this point because its initializer has just run. Insertion
        // order does not matter for a HashMap.
        channelCodes.clear();
        channelCodes.put("2", "ag");//AG
        channelCodes.put("3", "og");//OG
        channelCodes.put("11", "bbin");//BBIN
        channelCodes.put("13", "h8");//H8
        channelCodes.put("15", "mg");//MG
        channelCodes.put("16", "pt");//PT
        channelCodes.put("18", "lmg");//Lmg
        channelCodes.put("19", "sgs");//SGS
        channelCodes.put("20", "cq9");//CQ9
        channelCodes.put("26", "saba");//Sba
        channelCodes.put("27", "wm");//WM
        channelCodes.put("30", "kkw");//KKW
        channelCodes.put("90", "ky");//开元
        channelCodes.put("91", "vg");//VG
        channelCodes.put("92", "yg");//YG
        channelCodes.put("93", "ap");//AP
        channelCodes.put("94", "th");//TH

        channelCodes.put("28", "oblive");//欧博真人
        channelCodes.put("29", "obsport");//欧博体育
    }
}
