/*
 * Base for the app's activities: it pushes each instance onto ActivityStack, and when a layout is
 * given it wraps the content in a layout with a right-side drawer, lets subclasses supply layout
 * and data through hooks, and routes title-bar and drawer clicks through onClickTitleBar by view
 * id. onCreate fixes the order: session before initDrawer, which reads it; setContentView and
 * ButterKnife binding before initDrawer and initData; the balance listener after initData;
 * initViews last. Login state decides which drawer entries show, at creation and on resume. A
 * static background timestamp shared by all instances helps decide whether coming back to the
 * foreground opens the gesture lock.
 */
package com.tordevio.ds.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.AgencyCooperationActivity;
import com.tordevio.ds.activity.BalanceChangeActivity;
import com.tordevio.ds.activity.GesturePasswordCreateActivity;
import com.tordevio.ds.activity.GestureSureActivity;
import com.tordevio.ds.activity.HongbaoWebViewActivity;
import com.tordevio.ds.activity.JDCWebViewActivity;
import com.tordevio.ds.activity.LoginActivity;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.NoticeMessageActivity;
import com.tordevio.ds.activity.PayWebViewActivity;
import com.tordevio.ds.activity.RegisterActivity;
import com.tordevio.ds.activity.SaleSecondActivity;
import com.tordevio.ds.domain.AppSiteConfigBean;
import com.tordevio.ds.domain.ProtectStatuListBean;
import com.tordevio.ds.domain.ResultData;
import com.tordevio.ds.weiget.AttachFragment;
import com.tordevio.ds.weiget.SwipeBackLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import app.data.ApiClient;
import app.dialog.AllPlayDialog;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.BalanceManager;
import app.session.BalanceView;
import app.session.Logger;
import app.session.SessionNavigator;
import app.session.ToastUtil;
import app.session.UserSession;
import app.util.ActivityStack;
import app.util.AppLaunchUtils;
import app.util.DeviceModelUtil;
import app.util.Dialogs;
import app.util.EmptyUtils;
import app.util.LifecycleMonitor;

/**
 * Subclasses must implement getLayoutId and initData; initBeforeLayout and initViews are optional
 * hooks that run around content setup.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate assigns it, so subclass field initializers and initBeforeLayout
     * overrides cannot use it.
     */
    protected UserSession session;

    /**
     * Created in onCreate for every instance, including those whose layout id is 0, so subclasses
     * can request runtime permissions through it.
     */
    protected RxPermissions permissions;
    /**
     * Null when BalanceView.createHome returns null, and then no BalanceManager listener is added
     * in onCreate or removed in finish.
     */
    private BalanceView titleBarHelper;

    /**
     * Inflates the wrapper layout, hands it to attachToActivity together with this activity, locks
     * the drawer closed, caches the drawer's text views in fields and sets their visibility from
     * the login state.
     */
    @SuppressLint("InflateParams")
    private final void initDrawer() {
        final View v;

        // 以下页面不使用侧滑返回布局
        if (this instanceof JDCWebViewActivity
                || this instanceof HongbaoWebViewActivity
                || this instanceof SaleSecondActivity
                || this instanceof MainActivity
                || this instanceof PayWebViewActivity
                || this instanceof LoginActivity
                ||this instanceof RegisterActivity
                ||this instanceof AgencyCooperationActivity
                ||this instanceof GesturePasswordCreateActivity
                ||this instanceof GestureSureActivity
        ) {
            // The listed screens get the second wrapper layout, whose wbl_root is an
            // AttachFragment; every other screen gets a SwipeBackLayout root. Both layouts must
            // contain wbl_root and dl_mian, because the code after this branch looks up both ids.
            v = LayoutInflater.from(this).inflate(
                    R.layout.third_swipeback_base_2, null);

            AttachFragment rootView = v.findViewById(R.id.wbl_root);
            rootView.attachToActivity(this, v);
        } else {
            v = LayoutInflater.from(this).inflate(
                    R.layout.third_swipeback_base, null);

            SwipeBackLayout rootView = v.findViewById(R.id.wbl_root);
            rootView.attachToActivity(this, v);
        }

        DrawerLayout rootViewGroup = v.findViewById(R.id.dl_mian);

        // A drawer locked closed cannot be dragged open by gesture; it opens only through the
        // openDrawer calls in onClickTitleBar.
        rootViewGroup.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        ImageView userImage1 = v.findViewById(R.id.iv_user);// 头像
        // These views are kept in fields so that onResume and onClickTitleBar can update the
        // drawer later without looking them up again.
        userNameView = v.findViewById(R.id.tv_user_name);// 用户名

        TextView homeView = v.findViewById(R.id.tv_dr_home);// 首页
        balanceChangeView = v.findViewById(R.id.tv_draw_balance_change);// 资金记录

        loginOrTryView = v.findViewById(R.id.tv_login_or_try);// 登录

        userRegisterView = v.findViewById(R.id.tv_dr_user_register);// 用户注册

        activityHallView = v.findViewById(R.id.tv_dr_activity_hall);// 活动大厅
        navigationView = v.findViewById(R.id.tv_dr_dao_hang);// 导航
        fastPayView = v.findViewById(R.id.tv_dr_fast_pay);// 快速充值

        loginOutView = v.findViewById(R.id.tv_login_out);// 退出
        // When logged in, the name view shows the value from session.getAccessToken(), the funds
        // record and logout entries show, and register and login are hidden.
        if (session.isLoggedIn()) {// 已登录
            userNameView.setText(session.getAccessToken());

            balanceChangeView.setVisibility(View.VISIBLE);

            userRegisterView.setVisibility(View.GONE);
            loginOrTryView.setVisibility(View.GONE);

            loginOutView.setVisibility(View.VISIBLE);

        } else {
            // The register entry is first made visible and then hidden again when
            // DeviceModelUtil.isTargetModel() is true, so the device check has the final say.
            userRegisterView.setVisibility(View.VISIBLE);
            loginOrTryView.setVisibility(View.VISIBLE);

            balanceChangeView.setVisibility(View.GONE);
            loginOutView.setVisibility(View.GONE);
            if (DeviceModelUtil.isTargetModel()) {
                userRegisterView.setVisibility(View.GONE);
            } else {
                userRegisterView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Drawer views cached by initDrawer; they stay null when getLayoutId() returns 0, which is why
     * onResume null-checks them.
     */
    TextView userNameView;

    TextView balanceChangeView;

    TextView activityHallView;

    TextView userRegisterView;

    TextView loginOrTryView;

    TextView loginOutView;

    TextView fastPayView;

    TextView navigationView;

    /**
     * Sends the account request through ApiClient with the current session. onFailure is empty, so
     * a failed request leaves the session and the drawer unchanged and shows no message.
     */
    private void logout() {
        ApiClient.getInstance().queryAccount(new RequestObserver<ResultData>(new ResultCallback<ResultData>() {
            @Override
            public void onNext(ResultData resultData) {
                // Only a non-null result whose code equals 100000 ends the session and closes the
                // drawer if it is open. Any other result shows the server message, or a fixed
                // failure text when that message is empty.
                if (resultData != null && resultData.getCode() == 100000) {
                    SessionNavigator.onSessionExpired();
                    DrawerLayout dl= findViewById(R.id.dl_mian);
                    if(dl!=null){
                        if(dl.isDrawerOpen(Gravity.RIGHT)){
                            dl.closeDrawer(Gravity.RIGHT);
                        }
                    }
                } else {
                    if(!EmptyUtils.isEmptyString(resultData.getMessage())){
                        ToastUtil.showToast(getBaseContext(), resultData.getMessage());
                    }else{
                        ToastUtil.showToast(getBaseContext(), "退出失败");
                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, this, false), session);

    }

    /**
     * 打开前台地址
     */
    private void openFrontDomain() {
        // Opens the first entry of the cached front_domain list through AppLaunchUtils.openUrl. A
        // null config does nothing at all, while a config that lacks a non-empty list shows a
        // toast.
        AppSiteConfigBean bean = AppPrefs.getInstance().getAppConfig();
        if (bean != null) {
            if (bean.getData() != null
                    && bean.getData().getFront_domain() != null
                    && !EmptyUtils.isEmptyList(bean
                    .getData().getFront_domain().getList())) {
                String domain = bean.getData().getFront_domain().getList().get(0).getDomain();// 取第一个域名
                if (!domain.startsWith("http")) {
                    domain = "http://" + domain;
                }
                Logger.printLine(" 打开前台域名 ： " + domain);

                AppLaunchUtils.openUrl(BaseActivity.this, domain);
            } else {
                ToastUtil.showToast(BaseActivity.this, "获取前台地址失败");
            }
        }
    }

    /**
     * 打开代理地址
     */
    private void openAgencyDomain() {
        // Does the same lookup as openFrontDomain but on the ag_domain list, with its own failure
        // toast and no log line.
        AppSiteConfigBean bean = AppPrefs.getInstance().getAppConfig();
        if (bean != null) {
            if (bean.getData() != null
                    && bean.getData().getAg_domain() != null
                    && !EmptyUtils.isEmptyList(bean
                    .getData().getAg_domain().getList())) {
                String domain = bean.getData().getAg_domain().getList().get(0).getDomain();
                if (!domain.startsWith("http")) {
                    domain = "http://" + domain;
                }

                AppLaunchUtils.openUrl(BaseActivity.this, domain);
            } else {
                ToastUtil.showToast(BaseActivity.this, "获取代理失败");
            }
        }
    }

    /**
     * 手势锁
     */
    private void startGestureMonitor() {
        // Registered for every instance in onCreate and released in onDestroy. onBackground stamps
        // the shared time, and onForeground measures the gap since that stamp.
        LifecycleMonitor.register(this, new LifecycleMonitor.AppStatusCallback() {
            @Override
            public void onForeground() {
                boolean isLogin = session.isLoggedIn();
                long intervalBackToFront = System.currentTimeMillis()
                        - BaseActivity.lastBackgroundTime;
                // 退到后台超过5分钟
                boolean shouldLock1 = intervalBackToFront > 300000L
                        && BaseActivity.lastBackgroundTime != 0;
                String pwd = AppPrefs.getInstance().getGesturePassword();

                // All three must hold: a logged-in session, the interval test above, and a
                // non-empty stored gesture password. Without a saved password the lock screen
                // never opens.
                if (isLogin // 已登录
                        && shouldLock1
                        && !EmptyUtils.isEmptyString(pwd)) {
                    launchGestureLock();// 启动手势锁
                }
            }

            @Override
            public void onBackground() {
                BaseActivity.lastBackgroundTime = System.currentTimeMillis();
            }
        });
    }

    private void launchGestureLock() {
        // Posts the GestureSureActivity launch 50 ms later on a Handler bound to the calling
        // thread's looper, rather than starting it inside the foreground callback.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(BaseActivity.this, GestureSureActivity.class));
            }

        }, 50);

    }

    /**
     * Static, so all BaseActivity instances and their monitor callbacks read and write one value,
     * which lasts until the process ends.
     */
    static long lastBackgroundTime;

    /**
     * 打开红包
     */
    public void openHongbao() {
        // Builds the red-packet page address on the first front domain and opens it in
        // HongbaoWebViewActivity. A null config does nothing, and a missing domain list shows a
        // toast. The drawer's tv_dr_hongbao entry also reaches this method.
        AppSiteConfigBean bean = AppPrefs.getInstance().getAppConfig();
        if (bean != null) {
            if (bean.getData() != null
                    && bean.getData().getFront_domain() != null
                    && !EmptyUtils.isEmptyList(bean
                    .getData().getFront_domain().getList())) {

                String domain = bean.getData().getFront_domain().getList().get(0).getDomain();// 取第一个域名

                if (!domain.startsWith("http")) {
                    domain = "http://" + domain;
                }
                // Only a logged-in user whose getUserType2() does not end in "1" gets the page;
                // everyone else, including logged-out users, gets the login prompt toast.
                if (session.isLoggedIn()&&!session.getUserType2().endsWith("1")) {
                    // The address is the domain plus /m/hongbao.html with the query parameters
                    // userType, userName (the access token value), oid from the session's user
                    // data, and an empty online parameter. It is passed on in the intent extra
                    // "webview".
                    StringBuffer url = new StringBuffer();
                    url.append(domain);
                    url.append("/m/hongbao.html");
                    url.append("?userType=" + session.getUserType2());
                    url.append("&userName=" + session.getAccessToken());
                    url.append("&oid=" + session.getUserData().getOid());
                    url.append("&online=");
                    Logger.logObject(url.toString());
                    Intent intent = new Intent(this, HongbaoWebViewActivity.class);
                    intent.putExtra("webview", url.toString());
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(this,"请使用账号登陆，登陆成功即可参与");
                }

            } else {
                ToastUtil.showToast(BaseActivity.this, "获取前台地址失败");

            }
        }


    }


    /**
     * Dispatches a click by view id over title-bar and drawer views and ignores any other id. root
     * is null when the current layout has no dl_mian, so every drawer call is guarded. Screens
     * opened from here are started for result with request code 0, and only when ActivityStack
     * holds no instance of that screen, so repeated taps do not stack duplicates.
     */
    public void onClickTitleBar(View view) {
        DrawerLayout root = this.findViewById(R.id.dl_mian);

        switch (view.getId()) {
            // Opens the funds record only when logged in, but closes the drawer either way.
            case R.id.tv_draw_balance_change:// 点击侧边栏资金记录
                if (session.isLoggedIn()) {
                    if (!ActivityStack.getInstance().contains(BalanceChangeActivity.class)) {
                        startActivityForResult(new Intent(this, BalanceChangeActivity.class), 0);
                    }
                }

                if (root != null) {
                    if (root.isDrawerOpen(Gravity.RIGHT))/*判断侧边栏是否打开*/ {
                        root.closeDrawer(Gravity.RIGHT);
                    }
                }
                break;

            case R.id.tv_computer_home:// 去电脑版
                openFrontDomain();
                break;
            case R.id.tv_login_or_try:// 登录or试玩
                if (!session.isLoggedIn()) {
                    if (!ActivityStack.getInstance().contains(LoginActivity.class)) {
                        startActivityForResult(new Intent(this, LoginActivity.class), 0);
                    }
                }

                if (root != null) {
                    if (root.isDrawerOpen(Gravity.RIGHT))/*判断侧边栏是否打开*/ {
                        root.closeDrawer(Gravity.RIGHT);
                    }
                }
                break;
            case R.id.tb_back:// 返回
                finish();
                break;
            // Both tv_back and iftv_home only call SessionNavigator.onBalanceChanged(); nothing in
            // these cases finishes this activity.
            case R.id.tv_back:// 返回主页
                SessionNavigator.onBalanceChanged();

                break;
            // Both title ids open the all-items dialog, and only for a logged-in session; a tap
            // while logged out does nothing.
            case R.id.tv_title_text:// 查看所有彩种
            case R.id.tb_title:
                if (session.isLoggedIn()) {
                    AllPlayDialog allPlayDialog = new AllPlayDialog(this);
                    allPlayDialog.show();
                }
                break;
            case R.id.iftv_home:// 首页
                SessionNavigator.onBalanceChanged();

                break;
            // Unlike the drawer's funds entry, tb_logged_yes and fl_log open the funds record
            // without checking login state.
            case R.id.tb_logged_yes:// 已登陆
                if (!ActivityStack.getInstance().contains(BalanceChangeActivity.class)) {
                    startActivityForResult(new Intent(this, BalanceChangeActivity.class), 0);
                }
                break;
            case R.id.tb_login:// 登录
                if (!ActivityStack.getInstance().contains(LoginActivity.class)) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 0);
                }
                break;
            case R.id.fl_log:// 已登陆

                if (!ActivityStack.getInstance().contains(BalanceChangeActivity.class)) {
                    startActivityForResult(new Intent(this, BalanceChangeActivity.class), 0);

                }
                break;
            // Logout starts only after the user confirms the exit dialog. Its result arrives
            // asynchronously in the callback in logout, which closes the drawer itself.
            case R.id.tv_login_out:// 退出
                if (session.isLoggedIn()) {
                    Dialogs.showExitConfirm(BaseActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            logout();
                        }
                    });
                }
                break;
            case R.id.tv_mes_or_notice:// 消息和通告

                if (!ActivityStack.getInstance().contains(NoticeMessageActivity.class)) {
                    startActivityForResult(new Intent(this, NoticeMessageActivity.class), 0);
                }

                if (root != null) {
                    if (root.isDrawerOpen(Gravity.RIGHT))/*判断侧边栏是否打开*/ {
                        root.closeDrawer(Gravity.RIGHT);
                    }
                }
                break;
            case R.id.tv_dr_user_register:// 用户注册
                if (!session.isLoggedIn()) {
                    if (!ActivityStack.getInstance().contains(RegisterActivity.class)) {
                        startActivityForResult(new Intent(this, RegisterActivity.class), 0);
                    }
                }

                if (root != null) {
                    if (root.isDrawerOpen(Gravity.RIGHT))/*判断侧边栏是否打开*/ {
                        root.closeDrawer(Gravity.RIGHT);
                    }
                }
                break;
            case R.id.tb_regist:// 注册
                if (!ActivityStack.getInstance().contains(RegisterActivity.class)) {
                    startActivityForResult(new Intent(this, RegisterActivity.class), 0);
                }
                break;
            // Closes the drawer if it is open. Otherwise it refreshes the optional entries from
            // the cached config and then opens the drawer, so config changes appear on the next
            // open.
            case R.id.tb_menu:// 侧边栏
                if (root != null) {
                    if (root.isDrawerOpen(Gravity.RIGHT))/*判断侧边栏是否打开*/ {
                        root.closeDrawer(Gravity.RIGHT);
                    } else {
                        ProtectStatuListBean listBean = AppPrefs.getInstance().getIndexProtect();
                        // Agent registration is hidden only when getAgentRegister() is exactly
                        // "0"; any other value, an empty value or a missing protect list leaves it
                        // visible. findViewById is guarded because not every layout has
                        // tv_daili_register.
                        if (listBean != null && !EmptyUtils.isEmptyString(listBean.getAgentRegister())) {
                            if ("0".equals(listBean.getAgentRegister())) {
                                if (findViewById(R.id.tv_daili_register) != null) {
                                    findViewById(R.id.tv_daili_register).setVisibility(View.GONE);
                                }
                            } else {
                                if (findViewById(R.id.tv_daili_register) != null) {
                                    findViewById(R.id.tv_daili_register).setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (findViewById(R.id.tv_daili_register) != null) {
                                findViewById(R.id.tv_daili_register).setVisibility(View.VISIBLE);
                            }
                        }

                        // Each of these three entries shows only when its kefu config value is
                        // non-empty. The click cases below check the same conditions before
                        // opening that value as an address.
                        if (AppPrefs.getInstance().getKefuConfig() != null
                                && AppPrefs.getInstance().getKefuConfig().getData() != null
                                && AppPrefs.getInstance().getKefuConfig().getData().getImgdata() != null
                                && !TextUtils.isEmpty(AppPrefs.getInstance().getKefuConfig().getData().getImgdata().getHuodong_url())) {
                            activityHallView.setVisibility(View.VISIBLE);
                        } else {
                            activityHallView.setVisibility(View.GONE);
                        }

                        if (AppPrefs.getInstance().getKefuConfig() != null
                                && AppPrefs.getInstance().getKefuConfig().getData() != null
                                && AppPrefs.getInstance().getKefuConfig().getData().getImgdata() != null
                                && !TextUtils.isEmpty(AppPrefs.getInstance().getKefuConfig().getData().getImgdata().getQuick_recharge())) {
                            fastPayView.setVisibility(View.VISIBLE);
                        } else {
                            fastPayView.setVisibility(View.GONE);
                        }

                        if (AppPrefs.getInstance().getKefuConfig() != null
                                && AppPrefs.getInstance().getKefuConfig().getData() != null
                                && AppPrefs.getInstance().getKefuConfig().getData().getImgdata() != null
                                && !TextUtils.isEmpty(AppPrefs.getInstance().getKefuConfig().getData().getImgdata().getNavigation())) {
                            navigationView.setVisibility(View.VISIBLE);
                        } else {
                            navigationView.setVisibility(View.GONE);
                        }

                        root.openDrawer(Gravity.RIGHT);/*打开侧边栏*/
                    }
                }
                break;
            case R.id.tv_daili_register:// 代理注册

                if (!ActivityStack.getInstance().contains(AgencyCooperationActivity.class)) {
                    startActivityForResult(new Intent(this, AgencyCooperationActivity.class), 0);
                }
                if (root != null) {
                    if (root.isDrawerOpen(Gravity.RIGHT))/*判断侧边栏是否打开*/ {
                        root.closeDrawer(Gravity.RIGHT);
                    }
                }
                break;
            // The agency, desktop, activity hall, fast pay, navigation and red-packet cases toggle
            // the drawer instead of only closing it: an open drawer closes and a closed one opens.
            case R.id.tv_daili_login:// 代理登录
                openAgencyDomain();
                if (root != null) {
                    if (root.isDrawerOpen(Gravity.RIGHT))/*判断侧边栏是否打开*/ {
                        root.closeDrawer(Gravity.RIGHT);
                    } else {
                        root.openDrawer(Gravity.RIGHT);/*打开侧边栏*/
                    }
                }
                break;
            case R.id.tv_computer:// 电脑版
                openFrontDomain();
                if (root != null) {
                    if (root.isDrawerOpen(Gravity.RIGHT))/*判断侧边栏是否打开*/ {
                        root.closeDrawer(Gravity.RIGHT);
                    } else {
                        root.openDrawer(Gravity.RIGHT);/*打开侧边栏*/
                    }
                }
                break;
            case R.id.tv_dr_home:// 首页
                // MainActivity switches its own content to home; any other screen calls
                // SessionNavigator.onBalanceChanged() instead.
                if (this instanceof MainActivity) {
                    ((MainActivity) this).switchToHome();
                } else {
                    SessionNavigator.onBalanceChanged();
                }
                if (root != null) {
                    if (root.isDrawerOpen(Gravity.RIGHT))/*判断侧边栏是否打开*/ {
                        root.closeDrawer(Gravity.RIGHT);
                    }
                }
                break;
            case R.id.tv_dr_activity_hall:// 活动大厅
                if (AppPrefs.getInstance().getKefuConfig() != null
                        && AppPrefs.getInstance().getKefuConfig().getData() != null
                        && AppPrefs.getInstance().getKefuConfig().getData().getImgdata() != null
                        && !TextUtils.isEmpty(AppPrefs.getInstance().getKefuConfig().getData().getImgdata().getHuodong_url())) {
                    String domian = AppPrefs.getInstance().getKefuConfig().getData().getImgdata().getHuodong_url();
                    if (!domian.startsWith("http")) {
                        domian = "http://" + domian;
                    }
                    AppLaunchUtils.openUrl(BaseActivity.this, domian);
                }
                if (root != null) {
                    if (root.isDrawerOpen(Gravity.RIGHT))/*判断侧边栏是否打开*/ {
                        root.closeDrawer(Gravity.RIGHT);
                    } else {
                        root.openDrawer(Gravity.RIGHT);/*打开侧边栏*/
                    }
                }
                break;
            case R.id.tv_dr_fast_pay:// 快速充值
                if (AppPrefs.getInstance().getKefuConfig() != null
                        && AppPrefs.getInstance().getKefuConfig().getData() != null
                        && AppPrefs.getInstance().getKefuConfig().getData().getImgdata() != null
                        && !TextUtils.isEmpty(AppPrefs.getInstance().getKefuConfig().getData().getImgdata().getQuick_recharge())) {
                    String domian = AppPrefs.getInstance().getKefuConfig().getData().getImgdata().getQuick_recharge();
                    if (!domian.startsWith("http")) {
                        domian = "http://" + domian;
                    }
                    AppLaunchUtils.openUrl(BaseActivity.this, domian);
                }
                if (root != null) {
                    if (root.isDrawerOpen(Gravity.RIGHT))/*判断侧边栏是否打开*/ {
                        root.closeDrawer(Gravity.RIGHT);
                    } else {
                        root.openDrawer(Gravity.RIGHT);/*打开侧边栏*/
                    }
                }
                break;
            case R.id.tv_dr_dao_hang:// 导航
                if (AppPrefs.getInstance().getKefuConfig() != null
                        && AppPrefs.getInstance().getKefuConfig().getData() != null
                        && AppPrefs.getInstance().getKefuConfig().getData().getImgdata() != null
                        && !TextUtils.isEmpty(AppPrefs.getInstance().getKefuConfig().getData().getImgdata().getNavigation())) {
                    String domian = AppPrefs.getInstance().getKefuConfig().getData().getImgdata().getNavigation();
                    if (!domian.startsWith("http")) {
                        domian = "http://" + domian;
                    }

                    AppLaunchUtils.openUrl(BaseActivity.this, domian);
                }
                if (root != null) {
                    if (root.isDrawerOpen(Gravity.RIGHT))/*判断侧边栏是否打开*/ {
                        root.closeDrawer(Gravity.RIGHT);
                    } else {
                        root.openDrawer(Gravity.RIGHT);/*打开侧边栏*/
                    }
                }
                break;
            case R.id.tv_dr_hongbao:// 红包
                openHongbao();
                if (root != null) {
                    if (root.isDrawerOpen(Gravity.RIGHT))/*判断侧边栏是否打开*/ {
                        root.closeDrawer(Gravity.RIGHT);
                    } else {
                        root.openDrawer(Gravity.RIGHT);/*打开侧边栏*/
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When getLayoutId() returns 0, the content, ButterKnife binding, drawer, initData,
        // balance view and initViews are all skipped, but the activity is still pushed onto
        // ActivityStack and the gesture monitor still registers.
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);

        // Runs before any layout is set and before session and permissions are assigned, so
        // overrides must not use those fields.
        initBeforeLayout();

        permissions = new RxPermissions(this);
        session = UserSession.getInstance();
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);

            initDrawer();

            initData(savedInstanceState);

            // Built after initData, with the subclass layout already in place. Registering it with
            // BalanceManager keeps the title-bar balance updated until finish() removes the
            // listener.
            titleBarHelper = BalanceView.createHome(findViewById(R.id.tb_layout), session);
            if (null != titleBarHelper) {// 余额时时更新
                BalanceManager.getInstance(this).addListener(titleBarHelper);
            }

            initViews();
        }

        startGestureMonitor();
    }

    /**
     * 初始化布局前的相关设置，比如窗口大小，窗口关联
     */
    protected void initBeforeLayout() {

    }

    /**
     * 获取布局文件
     *
     * @return 布局id，为0时不设置布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化程序数据
     *
     * @param savedInstanceState
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 初始化控件，获取的数据后需要设置到控件的情况
     */
    protected void initViews() {

    }

    protected void setTitleText(String text) {
        // Does nothing when the current layout has no tb_title view.
        TextView title = findViewById(R.id.tb_title);
        if (title != null) {
            title.setText(text);
        }
    }

    @Override
    public void finish() {
        // Removing the activity as soon as finish is called means that contains checks in other
        // screens stop seeing it before it is destroyed.
        super.finish();
        ActivityStack.getInstance().remove(this);

        if (titleBarHelper != null) {
            BalanceManager.getInstance(this).removeListener(titleBarHelper);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed again here to cover destruction that did not go through finish(); the
        // LifecycleMonitor registration from onCreate is released as well.
        ActivityStack.getInstance().remove(this);
        LifecycleMonitor.unregister(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics agent's onPause here is paired with its onResume call in onResume below.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.printLine("当前页面   " + this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
        // Refreshes the drawer on every resume, because the shared session may have changed in
        // another screen, such as after LoginActivity returns. A logged-in session shows the
        // access token value, otherwise the welcome text.
        if (session.isLoggedIn() && userNameView != null) {
            userNameView.setText(session.getAccessToken());

        } else {
            if (userNameView != null) {
                userNameView.setText("欢迎光临");
            }

        }

        // Applies initDrawer's visibility rules again, with null checks for layouts without a
        // drawer, and the same device-model override for the register entry.
        if (session.isLoggedIn()) {// 已登录

            if (balanceChangeView != null)
                balanceChangeView.setVisibility(View.VISIBLE);
            if (userRegisterView != null)
                userRegisterView.setVisibility(View.GONE);
            if (loginOrTryView != null)
                loginOrTryView.setVisibility(View.GONE);
            if (loginOutView != null)
                loginOutView.setVisibility(View.VISIBLE);

        } else {
            if (userRegisterView != null)
                userRegisterView.setVisibility(View.VISIBLE);
            if (loginOrTryView != null)
                loginOrTryView.setVisibility(View.VISIBLE);
            if (loginOutView != null)
                loginOutView.setVisibility(View.GONE);
            if (DeviceModelUtil.isTargetModel()) {
                userRegisterView.setVisibility(View.GONE);
            } else {
                userRegisterView.setVisibility(View.VISIBLE);
            }
        }

    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open right drawer; normal back handling runs only when the drawer
        // is closed or absent.
        DrawerLayout root = this.findViewById(R.id.dl_mian);
        if (root != null) {
            if (root.isDrawerOpen(Gravity.RIGHT))/*判断侧边栏是否打开*/ {
                root.closeDrawer(Gravity.RIGHT);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

}
