/*
 * Updates the UI after session changes. Each helper finds MainActivity, using the current activity
 * if it is one and otherwise ActivityStack.findMainActivity, calls one MainActivity hook, and then
 * notifies or refreshes BalanceManager through the current activity. logout clears the stored
 * password and profile and then opens LoginActivity; onSessionExpired clears the profile and
 * gesture password but stays on the current screen. Each step is skipped when its MainActivity or
 * current activity cannot be found, so a call with no activity open changes stored state only.
 */
package app.session;

import android.app.Activity;
import android.content.Intent;

import com.tordevio.ds.activity.LoginActivity;
import com.tordevio.ds.activity.MainActivity;

import app.util.ActivityStack;

/**
 * 导出器类会话（更新）
 */

public final class SessionNavigator {


/*****************************************
 *  用户注销
 *****************************************/
public static final void logout() {
    // The session is cleared first so that isLoggedIn is already false when listeners are notified
    // and views switch to the logged-out layout.
    UserSession.getInstance().clearUserSession();

    //跳转到登录界面
    redirectToLogin();
}

//重置mainActivity界面
private static void clearBalanceView() {
    // Prefers the current activity and falls back to the stack search, so MainActivity is still
    // reset when another screen is in front.
    Activity activity = ActivityStack.getInstance().currentActivity();
    MainActivity main = null;

    if (activity instanceof MainActivity) {
        main = (MainActivity) activity;
    } else {
        main = ActivityStack.getInstance().findMainActivity();
    }
    if (main != null) { //重置主余额显示界面余额
        main.refreshAfterLogout();
    }
    if (activity != null) {//通知主余额监听
        // Pushes the cached balance with no request; with the session cleared, modes 0 and 2
        // redraw as logged out. getInstance also creates BalanceManager and starts polling if it
        // did not exist yet.
        BalanceManager.getInstance(activity).notifyListeners();
    }
}

//刷新主余额余额
private static void refreshBalanceView() {
    Activity activity = ActivityStack.getInstance().currentActivity();
    MainActivity main = null;

    if (activity instanceof MainActivity) {
        main = (MainActivity) activity;
    } else {
        main = ActivityStack.getInstance().findMainActivity();
    }
    //更新一次余额
    if (main != null) {
        main.refreshTabs();
    }

    if (activity != null) {
        // Unlike the other helpers this calls refreshBalance, which makes a network request when
        // logged in and only re-notifies otherwise.
        BalanceManager.getInstance(activity).refreshBalance();
    }
}

private static void updateMainTabs() {
    Activity activity = ActivityStack.getInstance().currentActivity();
    MainActivity main = null;

    if (activity instanceof MainActivity) {
        main = (MainActivity) activity;
    } else {
        main = ActivityStack.getInstance().findMainActivity();
    }
    if (main != null) {
        // Unlike the others, this helper only calls switchToPay and makes no balance call.
        main.switchToPay();
    }
}

private static void clearMainTabs() {
    Activity activity = ActivityStack.getInstance().currentActivity();
    MainActivity main = null;

    if (activity instanceof MainActivity) {
        main = (MainActivity) activity;
    } else {
        main = ActivityStack.getInstance().findMainActivity();
    }
    if (main != null) {
        // Calls refreshAfterLogin, then pushes the cached balance so views re-check the session.
        main.refreshAfterLogin();
    }
    if (activity != null) {//通知主余额监听
        BalanceManager.getInstance(activity).notifyListeners();
    }
}

//跳转到登录界面
private static void redirectToLogin() {
    Activity activity = ActivityStack.getInstance().currentActivity();
    MainActivity main = null;

    if (activity instanceof MainActivity) {
        main = (MainActivity) activity;
    } else {
        main = ActivityStack.getInstance().findMainActivity();
    }

    if (main != null) { //重置主余额显示界面余额
        main.refreshAfterLogout();
    }

    if (activity != null) {//通知余额监听
        BalanceManager.getInstance(activity).notifyListeners();
        // LoginActivity is started from the current activity, so without one the session is
        // cleared but no login screen opens.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}


/*****************************************
 *  会话过期
 *****************************************/
public static final void onSessionExpired() {
    // Keeps the encrypted password, unlike clearUserSession used by logout, and also drops the
    // gesture password.
    UserSession.getInstance().logoutAndClear();
    clearBalanceView();
}


/*****************************************
 *  刷新主页
 *****************************************/
public static void refreshMainTabs() {
    // Public entry point that delegates to updateMainTabs.
    updateMainTabs();
}

//重置主页
public static final void resetMainTabs() {
    // Public entry point that delegates to clearMainTabs.
    clearMainTabs();
}


/*****************************************
 * 余额改变
 *****************************************/
public static final void onBalanceChanged() {
    // Called when the balance may have changed; it refreshes MainActivity tabs and starts a new
    // balance request.
    refreshBalanceView();
}


}
