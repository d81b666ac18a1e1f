/*
 * Application entry point that keeps a static reference to itself. On start it sets up logging,
 * Umeng analytics with the channel read from the manifest, JPush and a lifecycle monitor. It also
 * offers helpers for the network-log directory and for pointing the shared ApiClient at a saved
 * server line.
 */
package com.tordevio.ds.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.tordevio.ds.domain.LineBean;
import com.umeng.commonsdk.UMConfigure;

import app.channel.ChannelConfig;
import app.data.ApiClient;
import app.session.AppPrefs;
import app.util.EmptyUtils;
import app.util.LifecycleMonitor;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class DSApplication extends Application {
    private static DSApplication instance;

    /**
     * 获取当前包中的渠道信息，用于区分
     */
    public static String getUmengChannel(Context context) {
        // Without a context there is no package manager to read, so null is returned instead of
        // "Unknown".
        if (context == null) {
            return null;
        }
        String umengChannel = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo =
                        packageManager.getApplicationInfo(context.getPackageName(), PackageManager
                                .GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // manifest中UMENG_CHANNEL配置项
                        Object channel = applicationInfo.metaData.get("UMENG_CHANNEL");
                        if (channel != null) {
                            // Concatenating with an empty string turns any meta-data value,
                            // numeric ones included, into text.
                            umengChannel = channel + "";
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 手动配置的渠道为空，就返回unknown
        if (TextUtils.isEmpty(umengChannel)) {
            // Missing meta-data, a package that is not found and an empty value all end up here as
            // "Unknown".
            umengChannel = "Unknown";
        }
        return umengChannel;
    }

    /**
     * Null until onCreate has run.
     */
    public static DSApplication getInstance() {
        return instance;
    }

    /**
     * 网路日志相关的目录
     *
     * @param type 0：mtr日志目录；其他：httpErr日志目录
     */
    public String getNetMessageDir(int type) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String m_sPath = Environment.getExternalStorageDirectory().getPath();
            // With storage mounted, type 0 gives <storage>/<channelTag>/net_message/mtr/ and any
            // other type gives .../httpErr/.
            return m_sPath + "/" + ChannelConfig.channelTag + "/net_message/" + (type == 0 ? "mtr/" : "httpErr/");
        }
        // Without external storage, both types share one cache-dir folder with no type subfolder.
        return getCacheDir().getAbsolutePath() + "/net_message/";
    }

    public void refreshLine() {
        LineBean lineBean = AppPrefs.getInstance().getLine();
        // Only a saved line that starts with "http" is applied; otherwise the current base URL
        // stays.
        if (lineBean != null && !EmptyUtils.isEmptyString(lineBean.getLine()) && lineBean.getLine().startsWith("http")) {//有效线路
            ApiClient.baseUrl = lineBean.getLine();
            ApiClient.getInstance().rebuildApiService();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before any other setup, so getInstance is non-null from here on.
        instance = this;

        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        builder.showThreadInfo(false);
        builder.tag("DS_log");
        PrettyFormatStrategy config = builder.build();
        Logger.addLogAdapter(new AndroidLogAdapter(config));

        //友盟
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", getUmengChannel(this),
                UMConfigure.DEVICE_TYPE_PHONE, "");

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        LifecycleMonitor.init(this);
    }
}
