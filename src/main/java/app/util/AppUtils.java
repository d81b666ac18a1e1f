/*
 * Static queries about the running app and device: whether a named service is running, a one-line
 * device summary, a name taken from the package, and the version code and name from
 * PackageManager.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;

import com.tordevio.ds.base.DSApplication;

/**
 * 获取有关应用程序各种信息的工具类
 * 
 */
public final class AppUtils {

	/**
	 * 判断服务是否在运行
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isServiceRunning(Context context, String name) {

		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			// Compares against the service's full class name, so name must be fully qualified.
			if (name.equals(service.service.getClassName()))
				return true;
		}
		return false;
	}



	// 获取设备信息
	public static String getDeviceInfo(String user_name) {
		try {
			DSApplication.getInstance().getApplicationInfo();

			// An empty user name, or the text "null", as EmptyUtils judges it, is shown as 游客.
			String msg = "\n{ 网络类型: " + DeviceUtils.getNetworkType(DSApplication.getInstance())
					+ "  手机厂商 ：" + DeviceUtils.getManufacturer()
					+ "  手机型号 ：" + DeviceUtils.getModel()
					+ "  系统版本 ：" + DeviceUtils.getOsVersion()
					+ "  用户名 ："  + (EmptyUtils.isEmptyString(user_name) ? "游客" : user_name) + "}\n";
			return msg;

		}catch (Exception e){
			// Any failure while collecting the device fields gives an empty string rather than a
			// partial summary.
			return "";
		}
	}

	public static String getAppName() {
		// 取包名的最后一段
		String[] arr = DSApplication.getInstance().getApplicationInfo().packageName.split("\\.");
		// For example, the package "a.b.demo" gives "demo".
		return arr[arr.length-1];
	}

	/**
	 * 获取Android应用的版本号
	 * 
	 * @param context
	 * @return
	 */
	public static final int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (Exception ex) {
			// A failure reports Integer.MAX_VALUE, which compares as newer than any real version
			// code.
			return Integer.MAX_VALUE;
		}
	}

	/**
	 * 获取Android应用的版本名
	 * 
	 * @param context
	 * @return
	 */
	public static final String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception ex) {
			return "获取版本名出错";
		}
	}
}
