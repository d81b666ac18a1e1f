/*
 * Starts other apps through intents. Links open with a browsable VIEW intent, and Alipay, WeChat
 * and QQ open through their package's launch intent. QQ and Skype chats open with custom-scheme
 * VIEW intents, and a media-scanner broadcast announces saved pictures. Installation is judged in
 * two ways: by a null launch intent, or by a package lookup throwing NameNotFoundException. Only
 * openUrl catches a failed start; the startActivity calls in openQq and openSkype sit in no try
 * block, so an ActivityNotFoundException reaches their caller.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import app.session.Logger;
import app.session.ToastUtil;

import java.io.File;

/**
 * Hands links and chats to other apps: the browser, Alipay, WeChat, QQ and Skype, and tells the
 * gallery about a saved picture.
 */
public final class AppLaunchUtils {

    /**
     * These package names serve both as launch-intent targets and as keys for the
     * installed-package lookup.
     */
    private static final String PACKAGE_ALIPAY = "com.eg.android.AlipayGphone";
    private static final String PACKAGE_WECHAT = "com.tencent.mm";
    private static final String PACKAGE_QQ = "com.tencent.mobileqq";
    private static final String PACKAGE_SKYPE = "com.skype.raider";

    /**
     * 用系统浏览器打开链接
     */
    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // BROWSABLE limits handlers to activities that accept links from a browser. An
            // unparsable or unhandled url ends in the catch, which logs it and shows a toast.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.logObject(e);
            ToastUtil.showToast(context, "打开链接失败");
        }
    }

    public static void openAlipay(Activity activity) {
        openApp(activity, PACKAGE_ALIPAY, "未安装支付宝客户端！");
    }

    public static void openWeChat(Activity activity) {
        openApp(activity, PACKAGE_WECHAT, "未安装微信客户端！");
    }

    public static void openQQ(Activity activity) {
        openApp(activity, PACKAGE_QQ, "未安装QQ客户端！");
    }

    private static void openApp(Activity activity, String packageName, String missingTip) {
        // This returns null when the package is not installed or has no launcher activity, and
        // that case shows missingTip instead.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            ToastUtil.showToast(activity, missingTip);
            return;
        }
        activity.startActivity(intent);
    }

    public static boolean isQqInstalled(Context context) {
        return isInstalled(context, PACKAGE_QQ);
    }

    /**
     * 打开与该QQ号的聊天
     */
    public static void openQq(Context context, String qq) {
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean isSkypeInstalled(Context context) {
        return isInstalled(context, PACKAGE_SKYPE);
    }

    /**
     * 打开与该Skype账号的聊天
     */
    public static void openSkype(Context context, String skype) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("skype:" + skype + "?chat"));
        // Pinning the package means only Skype can take the "skype:" intent, and no chooser with
        // other handlers appears.
        intent.setPackage(PACKAGE_SKYPE);
        context.startActivity(intent);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra details, because only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 通知相册扫描刚保存的图片
     */
    public static void handleSavedImage(AppCompatActivity activity, File file) {
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
