/*
 * Runs the app's main screen: five tab areas over one frame, where four tab fragments are created
 * lazily and switched with hide/show transactions, and the kefu area opens a dialog instead.
 * Startup in initViews and initData loads the game list asset, kefu and site config, and
 * maintenance status, shows home, and schedules the password prompt. Login changes go through
 * trialLogin, refreshAfterLogin, refreshAfterLogout and refreshTabs. These drop the per-account
 * fragments and call updateLoginState to resync labels and user views. Game entry arrives through
 * handleJump or enterGame, which may insert a balance transfer dialog before launchGame dispatches
 * on the game type string.
 */
package com.tordevio.ds.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.AppSiteConfigBean;
import com.tordevio.ds.domain.ConfigGame;
import com.tordevio.ds.domain.HomeGameTypeBean;
import com.tordevio.ds.domain.KefuBean;
import com.tordevio.ds.domain.PostLogin;
import com.tordevio.ds.domain.PromotionDetailBean;
import com.tordevio.ds.domain.ProtectStatuListBean;
import com.tordevio.ds.domain.UserBean;
import com.tordevio.ds.tab.HomeFragment;
import com.tordevio.ds.tab.MineFragment;
import com.tordevio.ds.tab.PayFragment;
import com.tordevio.ds.tab.PlaceholderFragment;
import com.tordevio.ds.tab.SaleFragment;
import com.tordevio.ds.weiget.IconFontTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.channel.ChannelConfig;
import app.data.ApiClient;
import app.data.DataParser;
import app.dialog.BalanceChangeDialog;
import app.dialog.KefuDialog;
import app.dialog.ModifyPasswordDialog;
import app.request.CallbackObserver;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.BalanceManager;
import app.session.Logger;
import app.session.ToastUtil;
import app.util.AnimUtils;
import app.util.DeviceModelUtil;
import app.util.Dialogs;
import app.util.EmptyUtils;
import app.util.GameConfigUtil;
import app.util.GameLauncher;
import app.util.NumberUtils;
import app.util.UpdateManager;
import app.util.AssetReader;
import app.webbridge.ValueCallback2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Implements OnClickListener itself; initData registers it on all five tab areas, and onClick
 * routes by view id.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Replaced in each initData with the list parsed from the config_game asset; being static, it
     * is shared by every reader in the process, not just this activity instance.
     */
    public static ArrayList<ConfigGame> configGames = new ArrayList<>();
    /**
     * Serves as the container id for every tab fragment that the show methods add.
     */
    @BindView(R.id.fl_tab_content)
    FrameLayout fl_tab_content;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_home_im)
    IconFontTextView tv_home_im;
    @BindView(R.id.tv_sale)
    TextView tv_sale;
    @BindView(R.id.tv_sale_im)
    IconFontTextView tv_sale_im;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_pay_im)
    IconFontTextView tv_pay_im;
    @BindView(R.id.tv_kefu_im)
    IconFontTextView tv_kefu_im;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;
    @BindView(R.id.tv_mine)
    TextView tv_mine;
    @BindView(R.id.tv_mine_im)
    IconFontTextView tv_mine_im;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.ll_sale)
    LinearLayout ll_sale;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.ll_kefu)
    LinearLayout ll_kefu;
    @BindView(R.id.rl_mine)
    RelativeLayout rl_mine;
    /**
     * Tags given to FragmentTransaction.add when each fragment is first created.
     */
    private String tagHome = "home";
    private String tagSale = "youhui";
    private String tagPay = "pay";
    private String tagMine = "mine";

    /**
     * Bounce animation on the pay icon that runs while logged out; updateLoginState ends and
     * cancels a running one before starting another, so a stale animation is not left running
     * beside a new one.
     */
    private ObjectAnimator payIconAnimator;
    /**
     * Kept so enterGame can dismiss a dialog still on screen before opening one for another game.
     */
    private BalanceChangeDialog balanceChangeDialog;
    /**
     * Looked up by id in initData rather than bound; updateLoginState writes to them, so they must
     * be set before it first runs.
     */
    TextView tvUserName;
    TextView tvBalanceChange;
    TextView tvLoginOut;
    TextView tvLoginOrTry;
    TextView tvRegister;

    /**
     * Null means not yet added. The refresh methods remove sale, pay and mine and set them back to
     * null so the next visit builds a fresh fragment; placeholderFragment is only ever hidden
     * here, never created.
     */
    HomeFragment homeFragment;
    SaleFragment saleFragment;
    PlaceholderFragment placeholderFragment;
    MineFragment mineFragment;
    PayFragment payFragment;

    /**
     * 定义 弹框
     */
    private ModifyPasswordDialog modifyPasswordDialog;

    /**
     * Syncs the pay and mine tab labels, the pay icon and the user views with
     * session.isLoggedIn(); it is called from showHomeFragment, onResume and the refresh methods.
     */
    private void updateLoginState() {
        if (session.isLoggedIn()) {
            // Logged in, the pay tab reads as recharge and the mine tab as personal; logged out
            // they read as trial and login.
            tv_pay.setText("充值");
            tv_mine.setText("个人");
            tv_pay_im.setTextSize(18);
            tv_pay_im.setText(getString(R.string.tab_pay));

            // Ending and cancelling the bounce leaves the pay icon still while logged in.
            if (payIconAnimator != null && payIconAnimator.isRunning()) {
                payIconAnimator.end();
                payIconAnimator.cancel();
            }
            // Shows the access token as the user name; trialLogin stores the account's username as
            // the token, so a trial login displays its username here.
            tvUserName.setText(session.getAccessToken());
            tvBalanceChange.setVisibility(View.VISIBLE);
            tvRegister.setVisibility(View.GONE);
            tvLoginOrTry.setVisibility(View.GONE);
            tvLoginOut.setVisibility(View.VISIBLE);
        } else {
            // The logged-out branch is posted to tv_mine's message queue, so it runs after the
            // current call returns rather than immediately.
            tv_mine.post(new Runnable() {
                @Override
                public void run() {
                    // DeviceModelUtil.isTargetModel() picks the shorter label here and, further
                    // down, also hides the register entry.
                    if(DeviceModelUtil.isTargetModel()){
                        tv_mine.setText("登录");
                    }else {
                        tv_mine.setText("登录/注册");
                    }
                    tv_pay.setText("试玩");
                    tv_pay_im.setTextSize(18);
                    tv_pay_im.setText(getResources().getString(R.string.tab_try));

                    if (payIconAnimator != null && payIconAnimator.isRunning()) {
                        payIconAnimator.end();
                        payIconAnimator.cancel();
                    }
                    // The returned animator is kept so the logged-in branch or a later call can
                    // stop it.
                    payIconAnimator = AnimUtils.bounceVertical(tv_pay_im, 1000);
                    tvUserName.setText("欢迎光临");
                    // Visibility set here is overridden below by the device-model check, which
                    // decides the final state of tvRegister.
                    tvRegister.setVisibility(View.VISIBLE);
                    tvLoginOrTry.setVisibility(View.VISIBLE);
                    tvBalanceChange.setVisibility(View.GONE);
                    tvLoginOut.setVisibility(View.GONE);
                    if(DeviceModelUtil.isTargetModel()){
                        tvRegister.setVisibility(View.GONE);
                    }else {
                        tvRegister.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }

    /**
     * 根据参数判断设置是否弹出修改密码提示框
     */
    private void showModifyPasswordDialog() {
        // 如果需要弹出框，则执行弹出
        if (session.isMustChangePassword()) {
            // Any earlier dialog is cancelled and dropped first, so this field never leaves two
            // password dialogs open.
            if (modifyPasswordDialog != null) {
                if (modifyPasswordDialog.isShowing()) {
                    modifyPasswordDialog.cancel();
                }
                modifyPasswordDialog = null;
            }
            modifyPasswordDialog = new ModifyPasswordDialog(this);
            modifyPasswordDialog.show();
        }
    }

    /**
     * Clears the selected state and background of all five label and icon pairs; each select*Tab
     * method calls it first and then marks only its own tab.
     */
    private void resetTabs() {
        tv_home.setSelected(false);
        tv_sale.setSelected(false);
        tv_pay.setSelected(false);
        tv_kefu.setSelected(false);
        tv_mine.setSelected(false);
        tv_home_im.setSelected(false);
        tv_sale_im.setSelected(false);
        tv_pay_im.setSelected(false);
        tv_kefu_im.setSelected(false);
        tv_mine_im.setSelected(false);

        // Resource id 0 removes the background; the highlight drawable is set again only on the
        // chosen icon.
        tv_home_im.setBackgroundResource(0);
        tv_sale_im.setBackgroundResource(0);
        tv_pay_im.setBackgroundResource(0);
        tv_kefu_im.setBackgroundResource(0);
        tv_mine_im.setBackgroundResource(0);
    }

    /**
     * 优惠活动
     */
    private void loadPromotionDetail(String id) {
        // Failures are ignored. A reply is used only when the bean, its data and its image data
        // are all present; the content string is passed to SaleSecondActivity under the webview
        // extra with a fixed title.
        ApiClient.getInstance().getPromotionDetail(
                new RequestObserver<>(new ResultCallback<PromotionDetailBean>() {

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onNext(PromotionDetailBean homeNoticeBean) {
                        if (homeNoticeBean != null && homeNoticeBean.getData() != null && homeNoticeBean.getData().getImgdata() != null) {
                            String content = homeNoticeBean.getData().getImgdata().getContent();
                            Intent intent = new Intent(MainActivity.this, SaleSecondActivity.class);
                            intent.putExtra("webview", content);
                            intent.putExtra("title", "优惠详情");
                            startActivity(intent);
                        }
                    }
                }, this), id);
    }

    /**
     * 首页获取系统维护状态
     * <p>
     * param tags 首页传入index
     */
    private void loadProtectStatus(String tags) {
        // Called from initViews with the tag index; the raw ResponseBody is parsed by hand in
        // onNext with DataParser.
        ApiClient.getInstance().getTagContent(
                new CallbackObserver<>(new ResultCallback<ResponseBody>() {
                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Any exception, including the IOException from reading the body, is
                            // caught and printed, so a bad response shows nothing. The status is
                            // saved only on code 100000. The first "app_all" entry with status 2
                            // shows its notice, opens ProtectAllActivity and ends the loop.
                            ProtectStatuListBean bean = DataParser.parseProtectStatus(responseBody.string());
                            Logger.printLine(bean.toString());
                            if (bean.getCode() == 100000) {
                                AppPrefs.getInstance().saveIndexProtect(bean);
                                for (ProtectStatuListBean.ProtectBean bean1 : bean.getProtectBeans()) {
                                    if (bean1.getTags().equals("app_all") && bean1.getStatus() == 2) {
                                        ToastUtil.showToast(MainActivity.this, " " + bean1.getNotice());
                                        startActivity(new Intent(MainActivity.this, ProtectAllActivity.class));
                                        return;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }), tags);

    }

    /**
     * Starts one transaction and applies hide to each tab fragment created so far. Fragments never
     * created are skipped. The caller must add or show its own fragment and commit.
     */
    private FragmentTransaction hideAllFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (saleFragment != null) {
            transaction.hide(saleFragment);
        }
        if (payFragment != null) {
            transaction.hide(payFragment);
        }
        if (placeholderFragment != null) {
            transaction.hide(placeholderFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        return transaction;
    }

    /**
     * Adds the home fragment on first use and reuses it afterwards. commitAllowingStateLoss lets
     * the commit run even after the activity state is saved, at the cost of that change possibly
     * being lost on restore. Unlike the other show methods, it also calls updateLoginState, which
     * is how startup and every refresh resync the labels.
     */
    private void showHomeFragment() {
        FragmentTransaction transaction = hideAllFragments();
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            transaction.add(R.id.fl_tab_content, homeFragment, tagHome);
        }
        transaction.show(homeFragment);
        transaction.commitAllowingStateLoss();
        updateLoginState();
    }

    /**
     * 修改首页的UI背景
     */
    private void selectHomeTab() {
        // 首页默认选中
        resetTabs();
        tv_home.setSelected(true);
        tv_home_im.setSelected(true);
        tv_home_im.setBackgroundResource(R.drawable.shape_tab_index);
    }

    /**
     * A logged-out user is sent to LoginActivity with request code 4 instead; onClick still
     * highlights the mine tab in that case, and onActivityResult then opens mine or returns to
     * home.
     */
    private void showMineFragment() {

        if (!session.isLoggedIn()) {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            startActivityForResult(loginIntent, 4);
            return;
        }

        FragmentTransaction transaction = hideAllFragments();
        if (mineFragment == null) {
            mineFragment = new MineFragment();
            transaction.add(R.id.fl_tab_content, mineFragment, tagMine);
        }
        transaction.show(mineFragment);
        transaction.commitAllowingStateLoss();

    }

    /**
     * 修改我的页的UI背景
     */
    private void selectMineTab() {
        resetTabs();
        tv_mine.setSelected(true);
        tv_mine_im.setSelected(true);
        tv_mine_im.setBackgroundResource(R.drawable.shape_tab_index);
    }

    /**
     * An existing fragment is asked to reload via loadPayStatus before it is shown; a newly
     * created one is only added.
     */
    private void showPayFragment() {
        FragmentTransaction transaction = hideAllFragments();
        if (payFragment == null) {
            payFragment = new PayFragment();
            transaction.add(R.id.fl_tab_content, payFragment, tagPay);
        } else {
            payFragment.loadPayStatus();
        }
        transaction.show(payFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 修改充值的UI背景
     */
    private void selectPayTab() {
        resetTabs();
        tv_pay.setSelected(true);
        tv_pay_im.setSelected(true);
        tv_pay_im.setBackgroundResource(R.drawable.shape_tab_index);
    }

    /**
     * Same lazy add-then-show pattern as home, without touching login state.
     */
    private void showSaleFragment() {
        FragmentTransaction transaction = hideAllFragments();
        if (saleFragment == null) {
            saleFragment = new SaleFragment();
            transaction.add(R.id.fl_tab_content, saleFragment, tagSale);
        }
        transaction.show(saleFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 修改优惠的UI背景
     */
    private void selectSaleTab() {
        resetTabs();
        tv_sale.setSelected(true);
        tv_sale_im.setSelected(true);
        tv_sale_im.setBackgroundResource(R.drawable.shape_tab_index);
    }

    /**
     * 首页游戏 跳入游戏
     */
    private void launchGame(HomeGameTypeBean.GameTypeBean.DataBean dataBean) {
        // Without a logged-in session only a toast appears and nothing launches.
        if (!session.isLoggedIn()) {
            ToastUtil.showToast(this, "请先登录");
            return;
        }
        // Dispatches on the bean's game type string, passing the activity, session and bean fields
        // to GameLauncher. Types with no case reach default and do nothing.
        switch (dataBean.getGameType()) {
            case "cq9_game":
                // For cq9_game, a non-empty id opens that game directly; otherwise the provider's
                // game list opens.
                if (dataBean != null && !EmptyUtils.isEmptyString(dataBean.getId())) {
                    GameLauncher.launchCq9Game(this, session, dataBean.getId(), dataBean.getProType());
                } else {
                    GameLauncher.openPlayGameList9(this, session, dataBean);
                }
                break;
            case "ky":
                // When ChannelConfig.tier equals directTier or extraDirectTier, the game launches
                // directly even with an empty id. On other tiers an empty id opens the list and a
                // non-empty id launches. Example: a non-direct tier with id "" reaches
                // openQpGameList2. The th, yg and vg cases follow the same shape with their own
                // launcher and list.
                if (ChannelConfig.directTier == ChannelConfig.tier || ChannelConfig.extraDirectTier == ChannelConfig.tier) {
                    GameLauncher.launchKyGame(this, session, dataBean.getId(), dataBean.getProType());
                } else {
                    if (EmptyUtils.isEmptyString(dataBean.getId())) {
                        GameLauncher.openQpGameList2(this, dataBean);
                    } else {
                        GameLauncher.launchKyGame(this, session, dataBean.getId(), dataBean.getProType());
                    }
                }
                break;
            case "ag_game":
                GameLauncher.openPlayGameList2(this, session,  dataBean);
                break;
            case "ag_live":
                GameLauncher.launchAgLobby(this, session, dataBean.getProType());
                break;
            case "ag_sport":
                GameLauncher.launchAgTasspta(this, session, dataBean.getProType());
                break;
            case "ag_puyu":
                GameLauncher.launchAgGame(this, session, dataBean.getId(), dataBean.getProType());
                break;
            case "gfc":
                GameLauncher.showOfficialLotteryLines(this, session,  dataBean);
                break;
            case "jdc":
                GameLauncher.showClassicLines(this, session,  dataBean);
                break;
            case "saba_sport":
                GameLauncher.launchSabaGame(this, session, dataBean.getProType(), dataBean.getId());
                break;
            case "h8_sport":
                GameLauncher.launchH8Game(this, session, dataBean.getProType());
                break;
            case "ob_sport":
                GameLauncher.launchObsportGame(this, session, dataBean.getProType(), dataBean.getId());
                break;
            case "ob_live":
                GameLauncher.launchObliveGame(this, session, dataBean.getProType());
                break;
            case "og_live":
                GameLauncher.launchOgGame(this, session, dataBean.getProType());
                break;
            case "kkw_live":
                GameLauncher.launchKkwGame(this, session,  dataBean.getProType());
                break;
            case "bbin_game":
                GameLauncher.openPlayGameList3(this, session, dataBean);
                break;
            case "pt_game":
                GameLauncher.openPlayGameList6(this, session, dataBean);
                break;
            case "bbin_live":
                GameLauncher.launchGameByCode(this, session, dataBean.getProType());
                break;
            case "bbin_sport":
                GameLauncher.launchGameByTag(this, session, dataBean.getProType());
                break;
            // Both puyu types share one launcher with the bean's id and type.
            case "bbin_puyu":
            case "bbin_puyudashi":
                GameLauncher.launchBbinGame(this, session, dataBean.getId(), dataBean.getProType());
                break;
            case "wm_game":
                GameLauncher.openPlayGameList10(this, session, dataBean);
                break;
            case "th": //天游
                if (ChannelConfig.directTier == ChannelConfig.tier || ChannelConfig.extraDirectTier == ChannelConfig.tier) {
                    GameLauncher.launchLoggedInGame(this, session, dataBean.getId(), dataBean.getProType());
                } else {
                    if (EmptyUtils.isEmptyString(dataBean.getId())) {
                        GameLauncher.openQpGameList1(this, dataBean);
                    } else {
                        GameLauncher.launchLoggedInGame(this, session, dataBean.getId(), dataBean.getProType());
                    }
                }
                break;
            case "yg": //易游
                if (ChannelConfig.directTier == ChannelConfig.tier || ChannelConfig.extraDirectTier == ChannelConfig.tier) {
                    GameLauncher.launchGameWithToken(this, session, dataBean.getId(), dataBean.getProType());
                } else {
                    if (EmptyUtils.isEmptyString(dataBean.getId())) {
                        GameLauncher.openQpGameList4(this, dataBean);
                    } else {
                        GameLauncher.launchGameWithToken(this, session, dataBean.getId(), dataBean.getProType());
                    }
                }
                break;
            case "vg": //VG
                if (ChannelConfig.directTier == ChannelConfig.tier || ChannelConfig.extraDirectTier == ChannelConfig.tier) {
                    GameLauncher.launchVgGame(this, session, dataBean.getId(), dataBean.getProType());
                } else {
                    if (EmptyUtils.isEmptyString(dataBean.getId())) {
                        GameLauncher.openQpGameList3(this, dataBean);
                    } else {
                        GameLauncher.launchVgGame(this, session, dataBean.getId(), dataBean.getProType());
                    }
                }
                break;
            case "mg_game":
                GameLauncher.openPlayGameList4(this, session, dataBean);
                break;
            case "my_favorite":
                GameLauncher.openMyFavoriteGames(this, session, dataBean);
                break;
            case "sun_game":
                GameLauncher.openPlayGameList8(this, session, dataBean);
                break;
            case "sun_live":
                GameLauncher.launchSunbetLobby(this, session, dataBean.getProType());
                break;
            case "lmg_live":
                GameLauncher.launchLmgLiveGame(this, session, dataBean.getProType());
                break;

            default:
                break;
        }
    }

    /**
     * 点击主页
     */
    public void switchToHome() {
        // Public entry points for other screens; each pairs a show method with its tab highlight,
        // because the show methods alone leave tab styling unchanged.
        showHomeFragment();
        selectHomeTab();
    }

    public void switchToPay() {
        showPayFragment();
        selectPayTab();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_main;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // A storage permission denial only shows a toast, and startup continues either way.
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            ToastUtil.showToast(MainActivity.this, "读写未授权权限，部分功能不能使用");
                        }
                    }
                });
        // Fetched at startup so a saved kefu config can exist before the kefu tab is first tapped.
        loadKefu();

        // Showing home also runs updateLoginState, which needs tvUserName and the other looked-up
        // views.
        showHomeFragment();
        selectHomeTab();

        // UpdateManager checks the app version with this activity as context.
        new UpdateManager().checkVersion(this);

        loadProtectStatus("index");// 首页调用
        loadSiteConfig();// 站点列表
        // initExtras has an empty body.
        initExtras();
        // The password check is posted to run 1000 ms later on the main thread instead of during
        // initViews.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showModifyPasswordDialog();
            }
        }, 1000);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The game list is read from the asset "config_game". The toast and finish() handle an
        // unreadable asset, which AssetReader returns as "".
        String gameJson = new AssetReader().readAssetText(this, "config_game");
        if (EmptyUtils.isEmptyString(gameJson)) {
            ToastUtil.showToast(this, "获取游戏配置失败");
            finish();
        }
        // Gson reads the JSON array into a List<ConfigGame> through an anonymous TypeToken
        // subclass, which keeps the generic element type available at runtime.
        Gson gsonHelper = new Gson();
        configGames = gsonHelper.fromJson(gameJson, new TypeToken<List<ConfigGame>>() {
        }.getType());
        // All five tab areas share this activity's onClick.
        ll_home.setOnClickListener(this);
        ll_sale.setOnClickListener(this);
        ll_pay.setOnClickListener(this);
        ll_kefu.setOnClickListener(this);
        rl_mine.setOnClickListener(this);

        ImageView iv_user = (ImageView) findViewById(R.id.iv_user);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        TextView dr_home = (TextView) findViewById(R.id.tv_dr_home);
        tvBalanceChange = (TextView) findViewById(R.id.tv_draw_balance_change);
        tvLoginOut = (TextView) findViewById(R.id.tv_login_out);
        tvLoginOrTry = (TextView) findViewById(R.id.tv_login_or_try);
        tvRegister = (TextView) findViewById(R.id.tv_dr_user_register);
    }

    private void initExtras() {
    }

    /**
     * @des 站点列表
     */
    public void loadSiteConfig() {
        // Failures are ignored, and the config is stored only on code 100000, so a bad reply keeps
        // whatever was saved before.
        ApiClient.getInstance().getSiteConfig(
                new CallbackObserver<>(new ResultCallback<AppSiteConfigBean>() {
                    @Override
                    public void onFailure(String error) {

                    }

                    @Override
                    public void onNext(AppSiteConfigBean body) {
                        if (100000 == body.getCode()) {
                            AppPrefs.getInstance().saveAppConfig(body);
                        }
                    }
                }));
    }

    /**
     * @des 获取客服
     */
    public void loadKefu() {
        // Called at startup and on every kefu tab tap. Code 100000 saves the config, any other
        // code shows the server message, and a failure is only logged.
        ApiClient.getInstance().getKefu(
                new CallbackObserver<>(new ResultCallback<KefuBean>() {
                    @Override
                    public void onFailure(String error) {
                        Logger.logString ( " ------   onError" );
                    }

                    @Override
                    public void onNext(KefuBean body) {
                        if (body.getCode() == 100000) {
                            AppPrefs.getInstance().saveKefuConfig(body);
                        } else {
                            ToastUtil.showToast(MainActivity.this, body.getMessage());
                        }
                    }
                }));
    }

    /**
     * The password check runs first. Home is reloaded for the new account. Non-trial users get
     * the type "2" text notices, re-armed first. Sale, pay and mine fragments are released and nulled,
     * so the next visit builds them fresh for this account.
     */
    public void refreshAfterLogin() {
        showModifyPasswordDialog(); // 检测是否设置密码
        showHomeFragment(); // 首页游戏
        selectHomeTab();

        if (homeFragment != null) {
            homeFragment.reload();
            homeFragment.refreshLoginState();
            if(session.isLoggedIn()){
                if(!session.getUserType2().endsWith("1")){
                    HomeFragment.noticeShown = true;
                    homeFragment.showNoticeDialog("2");
                }
            }
        }
        if (saleFragment != null) {
            // unregisterTabBar runs before removal. Each removal is its own transaction, and the
            // field is nulled even when no fragment existed, so the next tab visit creates a new
            // one.
            saleFragment.unregisterTabBar();
            getSupportFragmentManager().beginTransaction().remove(saleFragment).commitAllowingStateLoss();
        }
        saleFragment = null;
        if (payFragment != null) {
            payFragment.unregisterTabBar();
            getSupportFragmentManager().beginTransaction().remove(payFragment).commitAllowingStateLoss();
        }
        payFragment = null;
        if (mineFragment != null) {
            mineFragment.unregisterTabBar();
            getSupportFragmentManager().beginTransaction().remove(mineFragment).commitAllowingStateLoss();
        }
        mineFragment = null;
        // Balance listeners are told to refresh, then the tab labels and user views are synced
        // with the new session last.
        BalanceManager.getInstance(this).notifyListeners();
        updateLoginState();
    }

    /**
     * Logs in the trial account: username and password are both "-1", the channel build number is
     * the site id, and the channel variant, turned into a string, is the site type.
     */
    public void trialLogin() {
        PostLogin postLogin = new PostLogin();
        postLogin.setSiteId(ChannelConfig.buildNumber);
        postLogin.setUsername("-1");
        postLogin.setPassword("-1");
        postLogin.setSiteType(ChannelConfig.variant + "");
        ApiClient.getInstance()
                .login(new RequestObserver<>(new ResultCallback<UserBean>() {
                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onNext(UserBean body) {
                        // A null body does nothing. Code 100000 with data saves the user, stores
                        // the username as the access token, refreshes the balance and rebuilds the
                        // tabs. Code 100000 without data is silent, and other codes show the
                        // server message or a default toast.
                        if (body != null) {
                            if (body.getCode() == 100000) {
                                if (body.getData() != null) {
                                    MainActivity.this.session.saveUserData(body.getData());
                                    MainActivity.this.session.setAccessToken(body.getData().getUsername());
                                    BalanceManager.getInstance(MainActivity.this).refreshBalance();
                                    // refreshAfterLogin shows home and highlights it again, so the
                                    // home switch runs twice on this path.
                                    showHomeFragment();
                                    selectHomeTab();
                                    refreshAfterLogin(); // 刷新数据
                                    ToastUtil.showOkToast(MainActivity.this, "试玩账号登录成功");
                                }
                            } else if (!EmptyUtils.isEmptyString(body.getMessage())) {
                                ToastUtil.showToast(MainActivity.this, body.getMessage());
                            } else {
                                ToastUtil.showToast(MainActivity.this, "登录失败");
                            }
                        }
                    }
                }, this, false, "登录中..."), postLogin);
    }

    /**
     * Same teardown as refreshAfterLogin without reloading home; an open password dialog is
     * cancelled first so it does not remain over the logged-out screen.
     */
    public void refreshAfterLogout() {
        if (modifyPasswordDialog != null && modifyPasswordDialog.isShowing()) {
            modifyPasswordDialog.cancel();
        }
        showHomeFragment();
        selectHomeTab();
        if (saleFragment != null) {
            saleFragment.unregisterTabBar();
            getSupportFragmentManager().beginTransaction().remove(saleFragment).commitAllowingStateLoss();
        }
        saleFragment = null;
        if (payFragment != null) {
            payFragment.unregisterTabBar();
            getSupportFragmentManager().beginTransaction().remove(payFragment).commitAllowingStateLoss();
        }
        payFragment = null;
        if (mineFragment != null) {
            mineFragment.unregisterTabBar();
            getSupportFragmentManager().beginTransaction().remove(mineFragment).commitAllowingStateLoss();
        }
        mineFragment = null;
        BalanceManager.getInstance(this).notifyListeners();
        updateLoginState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 comes from the login redirect in showMineFragment. After LoginActivity
        // returns, a logged-in session opens mine; otherwise home is shown, which also clears the
        // mine highlight that onClick set.
        switch (requestCode) {
            case 4: // 我的
                if (session.isLoggedIn()) {
                    showMineFragment(); // 我的
                    selectMineTab(); // 我的
                } else {
                    showHomeFragment(); // 首页
                    selectHomeTab(); //首页
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {

        // An open right-side drawer is closed first and consumes the press.
        DrawerLayout dlMian = (DrawerLayout) findViewById(R.id.dl_mian);
        if (dlMian != null && dlMian.isDrawerOpen(Gravity.RIGHT)) {
            dlMian.closeDrawer(Gravity.RIGHT);
            return;
        }

        // Otherwise a confirm dialog appears; confirming sets both HomeFragment notice flags
        // before finishing. Because the flags are static, they keep that value for any later
        // HomeFragment in the same process.
        Dialogs.showStayConfirm(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HomeFragment.noticeShown = true;
                HomeFragment.picNoticeShown = true;
                MainActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tab area id maps to a show method and its highlight; the kefu area opens a dialog
        // and changes no tab.
        switch (v.getId()) {
            case R.id.ll_home: // 主页 修改主页状态
                showHomeFragment(); // 首页
                selectHomeTab(); //首页

                break;
            case R.id.ll_sale: // 优惠
                showSaleFragment();
                selectSaleTab();
                break;
            case R.id.ll_kefu: // 客服
                loadKefu();
                // The dialog is built from the config already saved, and the loadKefu call above
                // updates that store when its reply arrives. With nothing saved yet, the tap shows
                // no dialog.
                if (AppPrefs.getInstance().getKefuConfig() != null) {
                    new KefuDialog(this, AppPrefs.getInstance().getKefuConfig()).show();
                }
                break;
            case R.id.ll_pay: // 试试 登录
                // The pay tab also serves as trial login. Logged out, a tap calls trialLogin;
                // logged in with a user type ending in "1", the pay screen is refused with a
                // toast.
                if (session.isLoggedIn()) {
                    if(session.getUserData().getUserType().endsWith("1")){
                        ToastUtil.showToast(this,"试玩账号不支持此操作");
                    }else {
                        showPayFragment();
                        selectPayTab();
                    }
                } else {
                    trialLogin();
                }
                break;
            case R.id.rl_mine: // 我的

                // A second tap on the already selected mine tab is ignored.
                if (tv_mine.isSelected()) {
                    return;
                }
                showMineFragment();
                selectMineTab();
                break;
            default:
                break;
        }

    }

    /**
     * Only defers to the superclass.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Labels are resynced on every resume, so a login or logout done in another activity shows
        // up on return.
        updateLoginState();
    }

    /**
     * Maps fixed jump keys to launches. Live and sport keys call GameLauncher with a fixed type
     * string, and list keys first build a DataBean with type, game type and name. change_1
     * switches to pay for non-trial users. Any other key reaches default, where a numeric key is
     * treated as a promotion id; for example "57", if isNumeric accepts it, calls
     * loadPromotionDetail("57"). Non-numeric unknown keys are ignored.
     */
    public void handleJump(String type) {

        if (!session.isLoggedIn()) {
            ToastUtil.showToast(this, "请先登录");
            return;
        }
        switch (type) {

            //DS官方彩
            case "th_fenfen":
                // Declared in this case, the variable stays in scope for the whole switch block,
                // so later cases assign it without redeclaring; each case assigns it before use.
                HomeGameTypeBean.GameTypeBean.DataBean dataBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                dataBean.setProType("ds_fenfen");
                dataBean.setGameType("gfc");
                dataBean.setName("DS官方彩");
                GameLauncher.showOfficialLotteryLines(this, session, dataBean);
                break;
            //DS经典彩
            case "th_lotto":
                dataBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                dataBean.setProType("ds_lotto_jd");
                dataBean.setGameType("jdc");
                dataBean.setName("DS经典彩");
                GameLauncher.showClassicLines(this, session, dataBean);
                break;

            // KK真人
            case "th_live_kkw":
                GameLauncher.launchKkwGame(this, session, "kkwds_live");
                break;

            // LMG真人
            case "th_live_lmg":
                GameLauncher.launchLmgLiveGame(this, session, "lmg_live");
                break;
            //BBIN真人
            case "th_live_bin":
                GameLauncher.launchGameByCode(this, session, "bb_live");
                break;
            //SUN视讯
            case "th_live_sun":
                GameLauncher.launchSunbetLobby(this, session, "sun_live");
                break;
            //OG真人
            case "th_live_og":
                GameLauncher.launchOgGame(this, session, "og_live");
                break;
            //AG真人
            case "th_live_ag":
                GameLauncher.launchAgLobby(this, session, "ag_live");
                break;

            // BBIN体育
            case "th_sport_bin":
                GameLauncher.launchGameByTag(this, session, "bb_sport");
                break;
            // AG体育
            case "th_sport_ag":
                GameLauncher.launchAgTasspta(this, session, "ag_sport");
                break;
            // H8体育
            case "th_sport_h8":
                GameLauncher.launchH8Game(this, session, "h8_sport");
                break;
            // SABA体育
            case "th_sport_saba":
                GameLauncher.launchSabaGame(this, session, "saba_sport", "1");
                break;


            //AG电游
            case "th_aggame":
                dataBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                dataBean.setProType("ag_game");
                dataBean.setGameType("ag_game");
                dataBean.setName("AG电游");
                GameLauncher.openPlayGameList2(this, session,dataBean);
                break;
            //BBIN电游
            case "th_game":
                dataBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                dataBean.setProType("bb_game");
                dataBean.setGameType("bbin_game");
                dataBean.setName("BBIN电游");
                GameLauncher.openPlayGameList3(this, session,dataBean);
                break;
            //KY棋牌
            case "th_kygame":
                dataBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                dataBean.setProType("ky_game");
                dataBean.setGameType("ky");
                dataBean.setName("KY棋牌");
                GameLauncher.openQpGameList2(this, dataBean);
                break;
            //VG棋牌
            case "th_vggame":
                dataBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                dataBean.setProType("vg_game");
                dataBean.setGameType("vg");
                dataBean.setName("VG棋牌");
                GameLauncher.openQpGameList3(this, dataBean);
                break;
            // MG电游
            case "th_mggame":
                dataBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                dataBean.setProType("mg_game");
                dataBean.setGameType("mg_game");
                dataBean.setName("MG电游");
                GameLauncher.openPlayGameList4(this, session, dataBean);
                break;

            //天游棋牌
            case "th_thgame":
                dataBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                dataBean.setProType("th_game");
                dataBean.setGameType("th");
                dataBean.setName("天游棋牌");
                GameLauncher.openQpGameList1(this, dataBean);
                break;
            //切换到充值
            case "change_1":
                if (session.isLoggedIn()) {
                    if(session.getUserData().getUserType().endsWith("1")){
                        ToastUtil.showToast(this,"试玩账号不支持此操作");
                        return;
                    }
                    showPayFragment();
                    selectPayTab();
                }
                break;
            //PT电游
            case "th_ptgame":
                dataBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                dataBean.setProType("pt_game");
                dataBean.setGameType("pt_game");
                dataBean.setName("PT电游");
                GameLauncher.openPlayGameList6(this, session, dataBean);
                break;
            //易游棋牌
            case "th_yggame":
                dataBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                dataBean.setProType("yg_game");
                dataBean.setGameType("yg");
                dataBean.setName("易游棋牌");
                GameLauncher.openQpGameList4(this, dataBean);
                break;
            //SUN视讯
            case "th_sungame":
                dataBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                dataBean.setProType("sun_game");
                dataBean.setGameType("sun_live");
                dataBean.setName("SUN视讯");
                GameLauncher.openPlayGameList8(this, session, dataBean);
                break;
            default:
                // 优惠活动
                if (NumberUtils.isNumeric(type)) {
                    loadPromotionDetail(type);
                }

                break;
        }
    }

    /**
     * Same fragment teardown as refreshAfterLogout, but the password dialog is left alone. Home is
     * shown, sale, pay and mine are removed and nulled, balance listeners are notified, and labels
     * are synced.
     */
    public void refreshTabs() {
        showHomeFragment(); // 首页游戏
        selectHomeTab();
        if (saleFragment != null) {
            saleFragment.unregisterTabBar();
            getSupportFragmentManager().beginTransaction().remove(saleFragment).commitAllowingStateLoss();
        }
        saleFragment = null;
        if (payFragment != null) {
            payFragment.unregisterTabBar();
            getSupportFragmentManager().beginTransaction().remove(payFragment).commitAllowingStateLoss();
        }
        payFragment = null;
        if (mineFragment != null) {
            mineFragment.unregisterTabBar();
            getSupportFragmentManager().beginTransaction().remove(mineFragment).commitAllowingStateLoss();
        }
        mineFragment = null;
        BalanceManager.getInstance(this).notifyListeners();
        updateLoginState();
    }

    // 首页游戏切换
    public void enterGame(final HomeGameTypeBean.GameTypeBean.DataBean bean) {

        if (bean == null) {
            return;
        }

        if (!session.isLoggedIn()) {
            ToastUtil.showToast(this, "请先登录");
            return;
        }
        // The game's balance type comes from GameConfigUtil; an empty value means no transfer
        // dialog is needed.
        String pressent = GameConfigUtil.getGameBalanceType(bean.getGameType());
        boolean trialTransfer = GameConfigUtil.isGameTry(bean.getGameType());
        boolean isTrialUser = session.getUserType2().endsWith("1");

        // Checks run in order. Free-transfer sessions and games with no balance type launch
        // directly. Trial users launch directly unless the game allows trial transfer. Everyone
        // else sees BalanceChangeDialog, whose callback launches the game. Example: a non-trial
        // user with free transfer off and a non-empty balance type gets the dialog.
        if (session.isFreeTransfer()) {
            launchGame(bean);
        } else if (EmptyUtils.isEmptyString(pressent)) {
            launchGame(bean);
        } else {
            if (isTrialUser && !trialTransfer) {
                launchGame(bean);
                return;
            }
            // A dialog still on screen is dismissed, so only the newest game's dialog remains.
            if (balanceChangeDialog != null && balanceChangeDialog.isShowing()) {
                balanceChangeDialog.dismiss();
            }
            // bean is final so the anonymous callback can pass it to launchGame once the dialog
            // reports a value.
            balanceChangeDialog = new BalanceChangeDialog(this, bean, new ValueCallback2() {
                @Override
                public void onValue(Object result) {
                    launchGame(bean);
                }
            });
            balanceChangeDialog.show();
        }
    }

}
