/*
 * Keeps a process-wide singleton stack of activities, which callers add with push and take out
 * with remove; the top entry counts as the current screen. The navigation helpers scan it from top
 * to bottom and call finish on entries, but they never pop them, so the stack only shrinks through
 * remove.
 */
package app.util;

import android.app.Activity;
import android.os.Build;

import app.session.Logger;

import com.tordevio.ds.activity.MainActivity;

import java.util.Stack;

public class ActivityStack {

	private Stack<Activity> activities;
	private static ActivityStack instance;

	private ActivityStack() {
		this.activities = new Stack<>();
	}

	public static final synchronized ActivityStack getInstance() {

		if (null == instance) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * 判断Activity是否关闭
	 * 
	 * @param activity
	 * @return
	 */
	public static boolean isActivityDead(Activity activity) {
		// Destroyed state is checked only on API 17 and up, where Activity.isDestroyed exists.
		return activity == null || activity.isFinishing() || (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
	}

	// 压栈
	public final void push(Activity activity) {
		if (activity != null) {
			activities.push(activity);
		}
		Logger.printLine("Activity管理Add：" + activities.size() + "，" + activity);
	}
	
	
	// 从栈移除当前
	public final void remove(Activity activity) {
		boolean isRemoved = false;
		if (activity != null) {
			// Removes only the first matching entry, so an activity pushed twice needs two
			// removes.
			isRemoved = activities.remove(activity);
		}
		Logger.printLine("Activity管理Del：" + activities.size() + "，" + isRemoved + "，" + activity);
	}

	// 结束该窗口之上的所有窗口
	public final boolean finishUntil(Class<?> cls) {

		// 从后向前遍历
		for (int i = activities.size() - 1; i >= 0; i--) {
			// This is an exact class match, so a subclass does not count. For example, with the
			// stack [A, B, C, D] and cls B, it finishes D and then C and returns true.
			if (cls == activities.get(i).getClass()) {

				// 结束之后的
				for (int j = activities.size()-1; j > i; j--) {
					Logger.printLine("Activity管理：Finish2Activity:" + activities.get(j));
					activities.get(j).finish();
				}

				Logger.printLine("Activity管理：Finish2Activity:结束" + cls);
				return true;
			}
			Logger.printLine("Activity管理：--------" + " " + cls.getName());
		}

		return false;
	}

	// 结束标签栏之上的窗口并返回标签栏
	public final MainActivity findMainActivity() {

		// 从后向前遍历
		for (int i = activities.size() - 1; i >= 0; i--) {
			Activity activity = activities.get(i);

			// Unlike finishUntil, instanceof also matches subclasses. If there is no MainActivity,
			// every entry is finished and null is returned.
			if (activity instanceof MainActivity) {
				Logger.printLine("Activity管理：Finish2标签栏:结束");
				return (MainActivity) activity;
			} else {
				Logger.printLine("Activity管理：Finish2标签栏:" + activity);
				activity.finish();
			}
		}

		return null;
	}


	// 栈中是否已有该类的窗口
	public final boolean contains(Class<?> cls) {
		for (Activity activity : activities) {
			if (cls == activity.getClass()) {
				return true;
			}
		}
		return false;
	}

	// 当前界面
	public final Activity currentActivity() {
		if (activities != null && activities.size() > 0) {
			return activities.get(activities.size() - 1);
		}
		return null;
	}
}
