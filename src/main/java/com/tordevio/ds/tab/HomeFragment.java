/*
 * Builds the home tab, which has one asset-driven game layout, a rotating banner, a notice
 * marquee, login and balance areas and a server-line chooser. initData builds the layout that
 * ChannelConfig.tier selects. initViews then fetches notices, banners and floating banners, and it
 * runs again when a line is picked. Opening the line header runs the list loaders in order:
 * loadLines, then loadLinesFallback, then tryLineAt. Each successful path hands off to
 * refreshLineSpeeds, which pings every line. bannerHandler both advances the banner pager and runs
 * vpnCheckTask after the DNS VPN toggle.
 */
package com.tordevio.ds.tab;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import app.ui.banner.HongbaoBanner;
import app.ui.banner.SitePushBanner;
import app.channel.ChannelConfig;
import app.data.ApiClient;
import app.dialog.ImageDialog;
import app.dialog.NoticeTextDialog;
import app.oss.OssLogUploader;
import app.request.CallbackObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.BalanceManager;
import app.session.BalanceView;
import app.session.Logger;
import app.session.ToastUtil;
import app.util.ActivityStack;
import app.util.AnimUtils;
import app.util.AppUtils;
import app.util.AssetReader;
import app.util.DensityUtil;
import app.util.Dialogs;
import app.util.EmptyUtils;
import app.util.GameConfigUtil;
import app.util.LatencyHelper;
import app.util.LineListBuilder;
import app.util.NetDiagnoser;
import app.webbridge.ValueCallback2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.BalanceChangeActivity;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.activity.fragment.HomeGameType2Fragment;
import com.tordevio.ds.activity.fragment.HomeGameTypeFragment;
import com.tordevio.ds.adapter.HomeStyle3Adapter;
import com.tordevio.ds.adapter.HomeStyle4Adapter;
import com.tordevio.ds.adapter.HomeStyle5Adapter;
import com.tordevio.ds.adapter.HomeStyleAdapter;
import com.tordevio.ds.adapter.LineCheck2Adapter;
import com.tordevio.ds.adapter.ViewPagerAdapter;
import com.tordevio.ds.adapter.ViewPagerAdapterHome;
import com.tordevio.ds.base.DSApplication;
import com.tordevio.ds.domain.BaseUrlBean;
import com.tordevio.ds.domain.HomeGameTypeBean;
import com.tordevio.ds.domain.HomeStyle1;
import com.tordevio.ds.domain.HomeStyle2Domain;
import com.tordevio.ds.domain.LineBean;
import com.tordevio.ds.domain.NewsTagBean;
import com.tordevio.ds.domain.NoticeBean;
import com.tordevio.ds.domain.NoticePicBean;
import com.tordevio.ds.domain.RotateBean;
import com.tordevio.ds.service.DNSVpnService;
import com.tordevio.ds.weiget.FlexibleViewPager;
import com.tordevio.ds.weiget.MarqueeView;
import com.tordevio.ds.weiget.chooseline.ChooseLineHeader;
import com.tordevio.ds.weiget.chooseline.ChooseLineListener;
import com.tordevio.ds.weiget.chooseline.XScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Implements View.OnClickListener for the line selector, marquee, trial-login text, balance area
 * and title logo. Only the views that initData registers reach onClick.
 */
public class HomeFragment extends BaseTabFragment implements View.OnClickListener {
    @BindView(R.id.vp_banner)
    ViewPager vp_banner;
    @BindView(R.id.rg_banner)
    RadioGroup rg_banner;
    @BindView(R.id.tv_home_line_select)
    TextView tv_home_line_select;
    @BindView(R.id.ll_unlogin)
    LinearLayout ll_unlogin;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.tv_login_try)
    TextView tv_login_try;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.mav_home_marquee)
    MarqueeView mav_home_marquee;

    @BindView(R.id.ll_home_line_select)
    LinearLayout ll_home_line_select;
    @BindView(R.id.iv_home_line_arrow)
    ImageView iv_home_line_arrow;
    @BindView(R.id.xsv_root_line)
    XScrollView xsv_root_line;
    /**
     * Adapter returned by the line header's initLineList; tryLineAt, loadLines, loadLinesFallback
     * and refreshLineSpeeds all push their lists into it.
     */
    private LineCheck2Adapter lineAdapter;
    /**
     * The head view of xsv_root_line, cast in initData; the loaders report SUCCESS_CODE or
     * FAILURE_CODE to it and the VPN code sets its protect state.
     */
    private ChooseLineHeader lineDialog;
    @BindView(R.id.ll_home_content)
    LinearLayout ll_home_content;
    @BindView(R.id.ll_marquee)
    LinearLayout ll_marquee;
    /**
     * Set only by loadStyle2Layout. updateTabHeight and both tab listeners dereference it, so they
     * work only once that layout has been built.
     */
    FlexibleViewPager tabViewPager;
    private HongbaoBanner floatHelper;
    /**
     * Shared by TabClickListener and TabPageChangeListener. Each cancels a running animation
     * before posting a new scroll, and the posted runnable stores the new animator here.
     */
    ValueAnimator scrollAnimator;
    @BindView(R.id.tv_title_update)
    ImageView tv_title_update;
    @BindView(R.id.fl_home_root)
    FrameLayout fl_home_root;

    /**
     * Filtered item lists for styles 1, 5 and 3; each click handler indexes its list by adapter
     * position, so it must stay the same list object the adapter was given.
     */
    List<HomeStyle1> style1List;
    List<HomeStyle1> style5List;
    List<HomeStyle1> style3List;
    /**
     * Last notice list loaded by fetchNotices; a marquee tap shows it in a dialog, or triggers a
     * fetch while it is null or empty.
     */
    private List<NoticeBean.DataBean> marqueeNotices;
    private List<NoticeBean.DataBean> noticeList;
    /**
     * Static, so it is shared by every instance in the process. showNoticeDialog clears it after
     * showing the text dialog once, and onDestroy sets it back.
     */
    public static boolean noticeShown = true;

    List<HomeStyle1> style4List;
    /**
     * Current picture-notice dialog; showNoticePic dismisses a still-showing one before replacing
     * it.
     */
    private ImageDialog picDialog;

    /**
     * Static and cleared by the first successful picture-notice response, even one that shows
     * nothing; this class never sets it back to true.
     */
    public static boolean picNoticeShown = true;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    /**
     * Auto-advance for the banner pager. Message 1 moves to the next page and wraps from the last
     * page to 0; with 3 banners, page 2 goes to page 0. Every pending message 1 is cleared before
     * re-queuing, so only one advance is ever waiting, 6000 ms out; a posted vpnCheckTask stays.
     * The adapter must be set before message 1 arrives; showBanners sets it before sending the
     * first message.
     */
    Handler bannerHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                int currentItem = vp_banner.getCurrentItem();
                if (currentItem == vp_banner.getAdapter().getCount() - 1) {
                    currentItem = 0;
                } else {
                    currentItem++;
                }
                vp_banner.setCurrentItem(currentItem);
                removeMessages(1);
                sendEmptyMessageDelayed(1, 6000);
            }
        };
    };
    /**
     * Pages of the style-2 pager; entry i is page i, and updateTabHeight reads entry currentTab.
     */
    private final List<Fragment> tabFragments = new ArrayList<>();
    /**
     * Pager page last reported by TabPageChangeListener.onPageSelected; starts at 0, matching the
     * first tab that loadStyle2Layout marks selected.
     */
    int currentTab = 0;

    /**
     * Resizes the style-2 pager to suit the current page. currentTab must be a valid index into
     * tabFragments.
     */
    public void updateTabHeight() {
        Fragment currentFragment = tabFragments.get(currentTab);
        // Both stay 0 unless the current page is a HomeGameTypeFragment, so a
        // HomeGameType2Fragment on tab 0 gets the 360 dp height and on tab 1 the 1950 dp height.
        int gameType = 0, rowCount = 0;
        if (currentFragment instanceof HomeGameTypeFragment) {
            HomeGameTypeFragment fragment = (HomeGameTypeFragment) currentFragment;
            fragment.prepareLayout();
            gameType = fragment.getCurrentIndex();
            rowCount = fragment.getCurrentPageCount();
        }

        // Tab 0 picks by the fragment's current index: 0 gives 360 dp, 1 gives 810, 2 or 3 give
        // 450, any other gives 540. Tab 1 uses rowCount * 128 + 50 dp, so 4 rows give 562 dp. Any
        // later tab gets 110 dp converted once and then multiplied by 5.
        int height = currentTab == 0 ? (gameType == 0 ? DensityUtil.dp2px(activity, 360) : (
                gameType == 1 ? DensityUtil.dp2px(activity, 810) : (
                        gameType == 2 ? DensityUtil.dp2px(activity, 450) : (
                                gameType == 3 ? DensityUtil.dp2px(activity, 450) : DensityUtil.dp2px(activity, 540)
                        )
                )
        )) : (currentTab == 1 ? (rowCount != 0 ? DensityUtil.dp2px(activity, rowCount * 128 + 50) : DensityUtil.dp2px(activity, 1950)) : DensityUtil.dp2px(activity, 110) * 5);

        // A fresh MATCH_PARENT-wide LayoutParams replaces whatever the pager had, including the
        // initial height set in loadStyle2Layout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        tabViewPager.setLayoutParams(lp);
    }

    /**
     * Wires listeners, binds the line chooser and builds exactly one home layout for
     * ChannelConfig.tier. Tiers LEVEL_1, 100, 101, 102 and 103 use style 1, LEVEL_2 and 200 use
     * style 2, and LEVEL_3, 4 and 5 use their own style. Any other tier adds no game layout.
     * floatHelper is created last, and refreshFloatHelper dereferences it.
     */
    @Override
    protected void initData(Bundle savedInstanceState, View rootView) {
        super.initData(savedInstanceState, rootView);
        // Only builds whose buildCode contains this value load logo_home through Glide with a
        // listener; every other build keeps the logo image from the layout.
        if (ChannelConfig.buildCode.contains("1035")) {
            RequestBuilder<Drawable> logoBuilder = Glide.with(this).load(R.drawable.logo_home);
            logoBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide carry on with its normal failure handling for the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (resource instanceof GifDrawable) {
                        ((GifDrawable) resource).setLoopCount(-1); //GIF播放次数为无限循环

                    }
                    // Returning false lets Glide still put the drawable into tv_title_update after
                    // the loop count is set.
                    return false;
                }
            });
            logoBuilder.into(tv_title_update);
        }

        // createCompact can return null, for instance when the layout lacks the container; a
        // listener is registered with BalanceManager only when a view exists.
        BalanceView balanceView = BalanceView.createCompact(rootView.findViewById(R.id.fl_home_balance), session);
        if (balanceView != null) {
            BalanceManager.getInstance(activity).addListener(balanceView);
        }

        tv_login_try.setOnClickListener(this);
        ll_login.setOnClickListener(this);
        tv_title_update.setOnClickListener(this);
        mav_home_marquee.setOnClickListener(this);

        // The line header comes from the custom scroll view's headView field; lineAdapter must be
        // obtained here before any loader callback uses it.
        lineDialog = (ChooseLineHeader) xsv_root_line.headView;
        lineAdapter = lineDialog.initLineList(activity);
        lineDialog.setOnChooseLineListener(lineChangeListener);
        ll_home_line_select.setOnClickListener(this);
        // Several tiers share a builder, which receives the tier so that it can choose the asset
        // file. loadStyle5Layout reads a single asset and takes no tier.
        if (ChannelConfig.tier == ChannelConfig.LEVEL_1) {
            loadStyle1Layout(ChannelConfig.tier);
        } else if (ChannelConfig.tier == ChannelConfig.LEVEL_2) {
            loadStyle2Layout(ChannelConfig.tier);
        } else if (ChannelConfig.tier == ChannelConfig.LEVEL_3) {
            loadStyle3Layout(ChannelConfig.tier);
        } else if (ChannelConfig.tier == ChannelConfig.LEVEL_4) {
            loadStyle4Layout(ChannelConfig.tier);
        } else if (ChannelConfig.tier == ChannelConfig.LEVEL_5) {
            loadStyle5Layout();
        } else if (ChannelConfig.tier == ChannelConfig.LEVEL_100) {
            loadStyle1Layout(ChannelConfig.tier);
        } else if (ChannelConfig.tier == ChannelConfig.LEVEL_200) {
            loadStyle2Layout(ChannelConfig.tier);
        } else if (ChannelConfig.tier == ChannelConfig.LEVEL_101) {
            loadStyle1Layout(ChannelConfig.tier);
        } else if (ChannelConfig.tier == ChannelConfig.LEVEL_102) {
            loadStyle1Layout(ChannelConfig.tier);
        } else if (ChannelConfig.tier == ChannelConfig.LEVEL_103) {
            loadStyle1Layout(ChannelConfig.tier);
        }
        // Built after the layout so that its floating views sit in fl_home_root; initViews reaches
        // it through refreshFloatHelper.
        floatHelper = new HongbaoBanner(fl_home_root, activity, session);

    }

    /**
     * Placeholder tile that loadStyle1Layout inserts to make a game group's count even. It is type
     * 3, has an empty game type and uses the given image key. The empty game type means it passes
     * the availability filter untouched.
     */
    private HomeStyle1 createComingSoonStyle(String key) {
        HomeStyle1 style = new HomeStyle1();
        style.setImg(key);
        style.setName("敬请期待");
        style.setType(3);
        style.setGameType("");
        style.setSmallText("COMING SOON");
        style.setTextColor("#333333");
        return style;
    }

    /**
     * Handles a tap on one of the six tab titles. It highlights only that title, switches the
     * pager and nudges the title strip 100 px toward the tapped side. When the page actually
     * changes, ViewPager also calls TabPageChangeListener.onPageSelected, which repeats the
     * highlight and scroll.
     */
    class TabClickListener implements View.OnClickListener {

        final HomeFragment fragment;
        final TextView[] views;
        final int index;
        final HorizontalScrollView scrollView;

        TabClickListener(HomeFragment fragment, TextView[] views2, int i, HorizontalScrollView scrollView) {
            this.fragment = fragment;
            this.views = views2;
            this.index = i;
            this.scrollView = scrollView;
        }

        public void onClick(View v) {
            // Clears every title before selecting one, so exactly one title shows as selected.
            for (int i = 0; i < views.length; i++) {
                views[i].setSelected(false);
            }
            views[index].setSelected(true);
            fragment.tabViewPager.setCurrentItem(index);
            // Indexes 2 and above scroll the strip right by 100, and 0 and 1 scroll it left by
            // 100. Any running scroll is cancelled first so that the new animation starts from
            // where the strip stopped.
            if (index >= 2) {
                if (fragment.scrollAnimator != null && fragment.scrollAnimator.isRunning()) {
                    fragment.scrollAnimator.cancel();
                    fragment.scrollAnimator = null;
                }
                // Posted rather than run inline, so the scroll starts after the view handles its
                // pending work; the runnable stores the animator for the next cancel.
                scrollView.post(new ScrollRightRunnable(this));
            } else {
                if (fragment.scrollAnimator != null && fragment.scrollAnimator.isRunning()) {
                    fragment.scrollAnimator.cancel();
                    fragment.scrollAnimator = null;
                }
                scrollView.post(new ScrollLeftRunnable(this));
            }
        }

        /**
         * Starts the 100 px rightward scroll and keeps the returned animator on the fragment, so
         * that a later tap can cancel it.
         */
        class ScrollRightRunnable implements Runnable {
            final TabClickListener owner;

            ScrollRightRunnable(TabClickListener owner) {
                this.owner = owner;
            }

            public void run() {
                owner.fragment.scrollAnimator = AnimUtils.scrollByAnimated(owner.scrollView, 100.0F);
            }
        }

        /**
         * Mirror of ScrollRightRunnable with -100, scrolling the strip back toward its start.
         */
        class ScrollLeftRunnable implements Runnable {
            final TabClickListener owner;

            ScrollLeftRunnable(TabClickListener owner) {
                this.owner = owner;
            }

            public void run() {
                owner.fragment.scrollAnimator = AnimUtils.scrollByAnimated(owner.scrollView, -100.0F);
            }

        }
    }

    /**
     * Keeps the titles in step with swipes and taps. It records the page in currentTab, resizes
     * the pager and then highlights and scrolls exactly as TabClickListener does.
     */
    class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        final HomeFragment fragment;
        final TextView[] views;
        final HorizontalScrollView scrollView;

        TabPageChangeListener(HomeFragment fragment, TextView[] views2, HorizontalScrollView scrollView) {
            this.fragment = fragment;
            this.views = views2;
            this.scrollView = scrollView;
        }

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            // currentTab must be set before updateTabHeight, because that method picks the
            // fragment and height branch from it.
            fragment.currentTab = position;
            fragment.updateTabHeight();
            for (int i = 0; i < views.length; i++) {
                views[i].setSelected(false);
            }
            // position indexes the six-title array, so the pager must never hold more than six
            // pages.
            views[position].setSelected(true);
            if (position >= 2) {
                if (fragment.scrollAnimator != null && fragment.scrollAnimator.isRunning()) {
                    fragment.scrollAnimator.cancel();
                    fragment.scrollAnimator = null;
                }
                scrollView.post(new ScrollRightRunnable(this));
            } else {
                if (fragment.scrollAnimator != null && fragment.scrollAnimator.isRunning()) {
                    fragment.scrollAnimator.cancel();
                    fragment.scrollAnimator = null;
                }
                scrollView.post(new ScrollLeftRunnable(this));
            }
        }

        /**
         * Same rightward 100 px scroll as TabClickListener's version, owned by this listener.
         */
        class ScrollRightRunnable implements Runnable {
            final TabPageChangeListener owner;

            ScrollRightRunnable(TabPageChangeListener owner) {
                this.owner = owner;
            }

            public void run() {
                owner.fragment.scrollAnimator = AnimUtils.scrollByAnimated(owner.scrollView, 100.0F);
            }
        }

        /**
         * Same leftward 100 px scroll as TabClickListener's version, owned by this listener.
         */
        class ScrollLeftRunnable implements Runnable {
            final TabPageChangeListener owner;

            ScrollLeftRunnable(TabPageChangeListener owner) {
                this.owner = owner;
            }

            public void run() {
                owner.fragment.scrollAnimator = AnimUtils.scrollByAnimated(owner.scrollView, -100.0F);
            }

        }
    }

    /**
     * Despite the name, these count taps on tv_title_update for requestLogUpload.
     * lastBackPressTime is the start of the current 2000 ms window.
     */
    int backPressCount = 0;
    long lastBackPressTime = 0;

    /**
     * Three taps inside one 2000 ms window start the network diagnosis. Example: taps at 0, 800
     * and 1500 ms give counts 1, 2 and 3, and the third fires. A third tap at 2500 ms instead
     * opens a new window with count 1. A third tap exactly 2000 ms after the first neither fires
     * nor restarts the window, so the count passes 3 until a later restart.
     */
    private void requestLogUpload() {
        long curTime = System.currentTimeMillis();
        if (curTime - lastBackPressTime > 2000) {
            lastBackPressTime = curTime;
            backPressCount = 0;
        }
        backPressCount++;
        if (backPressCount == 3 && curTime - lastBackPressTime < 2000) {
            // Resetting lastBackPressTime to 0 makes the next tap always open a fresh window.
            backPressCount = 0;
            lastBackPressTime = 0;
            // RxPermissions emits true only when both storage permissions are granted, and the
            // test runs only then; otherwise a toast explains the refusal.
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                NetDiagnoser.getInstance().runMtrTest();
                                ToastUtil.showToast(activity, "日志开始上传");
                            } else {
                                ToastUtil.showToast(activity, "读写未授权权限，部分功能不能使用");
                            }
                        }
                    });

        }
    }


    /**
     * 切换不同的线路；
     */
    private ChooseLineListener lineChangeListener = new ChooseLineListener() {
        // The header has opened: turn the arrow and start the line-list chain.
        @Override
        public void onLinesReady(ChooseLineHeader listView) {
            animateLineArrow(true);
            loadLines();
        }

        @Override
        public void onReset() {
            // The header has closed: turn the arrow back.
            animateLineArrow(false);
        }

        @Override
        public void onRetry() {
            // A retry only switches the scroll view back to its success state; it does not reload
            // the lines.
            xsv_root_line.showSuccess();
        }

        @Override
        public void onLineSelected(LineBean lineBean) {
            // Locks the header before anything else, then shows, saves and applies the chosen
            // line. The line is saved before refreshLine runs and before initViews refetches.
            xsv_root_line.lockHead();
            tv_home_line_select.setText(lineBean.getName());
            AppPrefs.getInstance().saveLine(lineBean);
            DSApplication.getInstance().refreshLine();
            // 重新加载数据；
            initViews();
            // Site config and customer-service data are reloaded only when the host is a
            // MainActivity.
            if (activity instanceof MainActivity) {
                MainActivity ma = (MainActivity) activity;
                ma.loadSiteConfig();
                ma.loadKefu();
            }
        }

        @Override
        public void onProtect() {
            Intent prepare = VpnService.prepare(activity);
            if (prepare != null) startActivityForResult(prepare, 0);
            else onActivityResult(0, Activity.RESULT_OK, null);
        }
    };

    /**
     * Last link of the line-list chain: loadLines, then loadLinesFallback, then tryLineAt(0), 1, 2
     * and so on. Each step downloads lineUrlList[index] + lineFileName. A null body, a failure or an
     * empty built list moves on to index + 1. At the last index it builds the list from whatever
     * AppPrefs already holds, and reports FAILURE_CODE only if that list is empty too. If index is
     * already out of range, nothing is requested and lineDialog never gets a result.
     */
    private void tryLineAt(int index) {
        // The URL of each step is lineUrlList[index] followed by lineFileName, so index 1 uses the
        // second base URL.
        if (ApiClient.lineUrlList.length > index) {
            ApiClient.getInstance().getBaseUrl(new CallbackObserver<>(new ResultCallback<BaseUrlBean>() {

                @Override
                public void onNext(BaseUrlBean baseUrlBean) {
                    if (baseUrlBean != null) {
                        // The response is saved first, and buildLineList then produces the list
                        // from what was saved.
                        AppPrefs.getInstance().saveBaseUrlList(baseUrlBean);
                        ArrayList<LineBean> lineList = LineListBuilder.buildLineList();
                        if (lineList != null && lineList.size() > 0) {
                            lineAdapter.setNewData(lineList);
                            lineDialog.setResult(ChooseLineHeader.SUCCESS_CODE);
                            // refreshLineSpeeds builds and sets the list again before pinging, so
                            // the setNewData just above is quickly replaced.
                            refreshLineSpeeds();
                        } else {
                            // A saved response that yields no lines moves to the next base URL. At
                            // the last one it reports failure straight away.
                            if (ApiClient.lineUrlList.length > index + 1) {
                                tryLineAt(index + 1);
                            } else {
                                lineDialog.setResult(ChooseLineHeader.FAILURE_CODE);
                            }
                        }
                    } else {
                        // A null body moves to the next URL. At the last one it falls back to the
                        // list built from previously saved data.
                        if (ApiClient.lineUrlList.length > index + 1) {
                            tryLineAt(index + 1);
                        } else {
                            ArrayList<LineBean> lineList = LineListBuilder.buildLineList();
                            if (lineList != null && lineList.size() > 0) {
                                lineAdapter.setNewData(lineList);
                                lineDialog.setResult(ChooseLineHeader.SUCCESS_CODE);
                                refreshLineSpeeds();
                            } else {
                                lineDialog.setResult(ChooseLineHeader.FAILURE_CODE);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                    // Failures follow the null-body path: next URL, or the list built from saved
                    // data at the last index.
                    if (ApiClient.lineUrlList.length > index + 1) {
                        tryLineAt(index + 1);
                    } else {
                        ArrayList<LineBean> lineList = LineListBuilder.buildLineList();
                        if (lineList != null && lineList.size() > 0) {
                            lineAdapter.setNewData(lineList);
                            lineDialog.setResult(ChooseLineHeader.SUCCESS_CODE);
                            refreshLineSpeeds();
                        } else {
                            lineDialog.setResult(ChooseLineHeader.FAILURE_CODE);
                        }
                    }
                }
            }), ApiClient.lineUrlList[index] + ApiClient.lineFileName);
        }

    }

    /**
     * Request code 0 is also the code onClick uses to start BalanceChangeActivity. An OK result
     * then toggles protection. When the VPN is off, a warning dialog appears and the service
     * starts only on confirm. When it is on, a broadcast goes out, the switch is cleared and
     * vpnCheckTask re-reads the real state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            Intent it = new Intent(activity, DNSVpnService.class);
            // vpnRunning and the protect switch change only inside the confirm callback, so
            // dismissing the warning leaves both as they were.
            if (!vpnRunning) {
                Dialogs.showEnableWarning(activity, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        vpnRunning = true;
                        activity.startService(it);
                        lineDialog.setProtectSelected(true);
                    }
                });
            } else {
                activity.sendBroadcast(new Intent("com.tordevio.ds.servince.DNSVpnService"));
                lineDialog.setProtectSelected(false);
                // Removing before posting leaves one pending check 1000 ms after the most recent
                // toggle, however fast the user taps.
                bannerHandler.removeCallbacks(vpnCheckTask);
                bannerHandler.postDelayed(vpnCheckTask, 1000);
            }
        }
    }

    /**
     * What this fragment believes about DNSVpnService. It is set on confirm, by vpnCheckTask and
     * in onResume from the running-service check.
     */
    private boolean vpnRunning = false;

    /**
     * First link of the line-list chain. A null response, or one that builds an empty list, moves
     * on to loadLinesFallback. The callback has no failure path of its own.
     */
    private void loadLines() {
        OssLogUploader.getInstance().requestLines(new ValueCallback2<BaseUrlBean>() {
            @Override
            public void onValue(BaseUrlBean baseUrlBean) {
                if (baseUrlBean != null) {
                    AppPrefs.getInstance().saveBaseUrlList(baseUrlBean);
                    ArrayList<LineBean> lineList = LineListBuilder.buildLineList();
                    if (lineList != null && lineList.size() > 0) {
                        lineAdapter.setNewData(lineList);
                        lineDialog.setResult(ChooseLineHeader.SUCCESS_CODE);
                        refreshLineSpeeds();
                    } else {
                        loadLinesFallback();
                    }
                } else {
                    loadLinesFallback();
                }
            }
        });
    }

    /**
     * Runs on bannerHandler after a toggle. A running service sets vpnRunning and selects the
     * protect switch. Otherwise only vpnRunning is cleared, and the switch keeps the unselected
     * state onActivityResult gave it.
     */
    private Runnable vpnCheckTask = new Runnable() {
        @Override
        public void run() {
            Logger.printLine("------vpnTask:" + AppUtils.isServiceRunning(activity, DNSVpnService.class.getName()));
            if (AppUtils.isServiceRunning(activity, DNSVpnService.class.getName())) {
                vpnRunning = true;
                lineDialog.setProtectSelected(true);
            } else {
                vpnRunning = false;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home_line_select:
                // The tap is forwarded to the scroll view's touch-up handling instead of opening
                // the header here.
                xsv_root_line.onTouchUp();
                break;
            case R.id.mav_home_marquee:
                // With no cached notices, a tap only starts a fetch; the dialog appears on a later
                // tap once marqueeNotices is filled.
                if (!EmptyUtils.isEmptyList(marqueeNotices)) {
                    Dialog selectLangDialog = Dialogs.showNoticeDialog(activity, "公告栏", marqueeNotices, null);
                    selectLangDialog.show();
                } else {
                    fetchNotices("1");
                }
                break;
            case R.id.tv_login_try:
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.trialLogin();
                }
                break;
            case R.id.ll_login:
                // A new BalanceChangeActivity is started only when finishUntil returns false.
                boolean finishResult = ActivityStack.getInstance().finishUntil(BalanceChangeActivity.class);
                if (!finishResult) {
                    Intent intent = new Intent(activity, BalanceChangeActivity.class);
                    startActivityForResult(intent, 0);
                }
                break;

            case R.id.tv_title_update:
                requestLogUpload();
                break;
            default:
                break;
        }
    }

    /**
     * Second link of the chain. It loads lineFileUrl with a timeout. A null body saves nothing but
     * still builds from previously saved data. An empty list or a failure starts tryLineAt at
     * index 0.
     */
    private void loadLinesFallback() {
        ApiClient.getInstance().getBaseUrlWithTimeout(
                new CallbackObserver<>(new ResultCallback<BaseUrlBean>() {
                    @Override
                    public void onNext(BaseUrlBean baseUrlBean) {
                        if (baseUrlBean != null) {
                            AppPrefs.getInstance().saveBaseUrlList(baseUrlBean);
                        }
                        ArrayList<LineBean> lineList = LineListBuilder.buildLineList();
                        if (lineList != null && lineList.size() > 0) {
                            lineAdapter.setNewData(lineList);
                            lineDialog.setResult(ChooseLineHeader.SUCCESS_CODE);
                            refreshLineSpeeds();
                        } else {
                            tryLineAt(0);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        tryLineAt(0);
                    }
                }),
                ApiClient.lineFileUrl
        );
    }

    /**
     * Shows banners only when the response has data and a non-empty image list. Otherwise, and on
     * failure, the current banners stay.
     */
    private void fetchRotateBanners() {
        ApiClient.getInstance().getRotateConfig(new CallbackObserver<>(new ResultCallback<RotateBean>() {

            @Override
            public void onNext(RotateBean rotateBean) {
                if (rotateBean != null && rotateBean.getData() != null && !EmptyUtils.isEmptyList(rotateBean.getData().getImgdata())) {
                    showBanners(rotateBean.getData());
                }
            }

            @Override
            public void onFailure(String errMsg) {
            }
        }));
    }

    private void fetchNewsTags() {
        ApiClient.getInstance().getNewsTags(new CallbackObserver<>(new ResultCallback<NewsTagBean>() {

            @Override
            public void onNext(NewsTagBean newsTagBean) {
            }

            @Override
            public void onFailure(String errMsg) {
            }
        }));
    }

    /**
     * Fills the marquee from notices of the given type. Only responses whose code equals 100000
     * are used. Each note is padded with nine spaces on both sides, so notes "A" and "B" become A
     * and B separated by 18 spaces. An empty list gives an empty marquee.
     */
    private void fetchNotices(String typeId) {
        ApiClient.getInstance().getNotices(new CallbackObserver<NoticeBean>(new ResultCallback<NoticeBean>() {
            @Override
            public void onNext(NoticeBean noticeBean) {
                if (noticeBean.getCode() == 100000) {
                    // Stored before the text is built so that a marquee tap shows the same list
                    // the marquee scrolls.
                    marqueeNotices = noticeBean.getData();
                    String marqueeText = "";
                    for (NoticeBean.DataBean dataBean : noticeBean.getData()) {
                        marqueeText += "         " + dataBean.getNoteContent() + "         ";
                    }
                    mav_home_marquee.setText(marqueeText);
                }
            }

            @Override
            public void onFailure(String errMsg) {
            }
        }), typeId);
    }

    /**
     * Rebuilds the pager and its radio indicators from the image list. Each image adds one
     * ImageView and one RadioButton in the same order, so indicator i belongs to page i.
     */
    private void showBanners(RotateBean.DataBean data) {
        // Indicators are cleared first so that repeated calls do not stack old buttons next to the
        // new ones.
        rg_banner.removeAllViews();
        List<RotateBean.DataBean.ImgdataBean> imgdata = data.getImgdata();
        final ArrayList views = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(activity);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        for (RotateBean.DataBean.ImgdataBean imgdataBean : imgdata) {
            ImageView iv = (ImageView) inflater.inflate(R.layout.layout_home_banner_iv, null);
            // If the activity died mid-loop the method returns at once. The indicators added so
            // far stay, and the pager keeps its old adapter and receives no advance message.
            if (ActivityStack.isActivityDead(activity)) {
                return;
            }
            // The image URL is the response's image host joined with each picture path;
            // DiskCacheStrategy.ALL keeps both source and resized images cached.
            RequestBuilder<Drawable> builder = Glide.with(activity).load(data.getImgHost() + imgdataBean.getPicurl());
            builder.apply(options);
            builder.into(iv);
            views.add(iv);

            RadioButton rb = (RadioButton) inflater.inflate(R.layout.layout_home_banner_rb, null);
            rg_banner.addView(rb);
        }
        vp_banner.setAdapter(new ViewPagerAdapterHome(views));
        if (rg_banner.getChildCount() > 0) {
            RadioButton rb = (RadioButton) rg_banner.getChildAt(0);
            rb.setChecked(true);
        }
        // setOnPageChangeListener replaces the previous listener, so repeated calls leave one
        // indicator updater.
        vp_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The modulo keeps the index inside the indicator range; with 3 images, position 4
                // maps to indicator 1.
                int index = position % views.size();
                RadioButton rb = (RadioButton) rg_banner.getChildAt(index);
                rb.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The first advance comes 4000 ms after building, and later ones every 6000 ms. A second
        // call queues another message, and the first one handled clears the rest.
        bannerHandler.sendEmptyMessageDelayed(1, 4000);
    }

    /**
     * Starts every network-backed part of the home screen; lineChangeListener and reload call it
     * again. The requests are asynchronous, so their results can arrive in any order.
     */
    @Override
    protected void initViews() {
        super.initViews();
        showNoticePic();
        fetchNotices("1");
        fetchRotateBanners();
        fetchNewsTags();
        refreshFloatHelper();
        showBalanceFloat();
        refreshLoginState();
    }

    /**
     * Reads the style-1 asset for the tier, keeps entries with an empty game type or an available
     * game, and pads odd groups with a coming-soon tile. It then builds the 4-column grid and
     * marks each tile's place in its row.
     */
    private void loadStyle1Layout(int tier) {
        Gson gson = new Gson();

        AssetReader reader = new AssetReader();
        String json = "";
        if (tier == ChannelConfig.LEVEL_1) {
            json = reader.readAssetText(activity, "home_style_1");
        } else if (tier == ChannelConfig.LEVEL_100) {
            json = reader.readAssetText(activity, "home_style_1_chat");
        } else if (tier == ChannelConfig.LEVEL_101) {
            json = reader.readAssetText(activity, "home_style_1_chat_th_1");
        } else if (tier == ChannelConfig.LEVEL_102) {
            json = reader.readAssetText(activity, "home_style_1_chat_th_2");
        } else if (tier == ChannelConfig.LEVEL_103) {
            json = reader.readAssetText(activity, "home_style_1_th_2");
        } else {
            ToastUtil.showToast(activity, "加载数据出错，请联系客服");
        }
        List<HomeStyle1> gameData = gson.fromJson(json, new TypeToken<List<HomeStyle1>>() {
        }.getType());
        style1List = new ArrayList<>();
        for (HomeStyle1 aGameData : gameData) {
            // Entries with an empty game type, such as group headers, are always kept; only real
            // games are checked for availability.
            if (EmptyUtils.isEmptyString(aGameData.getGameType()) || GameConfigUtil.isGameAvailable(activity, aGameData.getGameType())) {
                style1List.add(aGameData);
            }
        }

        int piqi = 0;
        int sex = 0;
        int real = 0;
        int game = 0;
        int sport = 0;

        // Counts the items in each gameItem group, 1 to 4. Each odd count later gets one
        // placeholder, so 3 items become 4.
        for (int i = 0; i < style1List.size(); i++) {
            HomeStyle1 ds = style1List.get(i);
            if (ds.getGameItem() == 1) {
                sex = sex + 1;
            } else if (ds.getGameItem() == 2) {
                real = real + 1;
            } else if (ds.getGameItem() == 3) {
                game = game + 1;
            } else if (ds.getGameItem() == 4) {
                piqi = piqi + 1;
            }
        }
        // The placeholder goes directly after the last type-3 entry whose name contains the group
        // keyword. With no match, position stays 0 and the tile lands at index 1.
        if (piqi % 2 == 1) {
            int position_piqi = 0;
            // Each group rescans the list, because an earlier insertion shifts every later index
            // by one.
            for (int i = 0; i < style1List.size(); i++) {
                HomeStyle1 ds = style1List.get(i);
                if (ds.getType() == 3 && ds.getName().contains("棋牌")) {
                    position_piqi = i;
                }
            }
            HomeStyle1 piqai = createComingSoonStyle("home_type_style_1_more_piqai");
            style1List.add(position_piqi + 1, piqai);
        }
        // gameItem 1 groups are padded after the header containing "视讯".
        if (sex % 2 == 1) {
            int position_sex = 0;
            for (int i = 0; i < style1List.size(); i++) {
                HomeStyle1 ds = style1List.get(i);
                if (ds.getType() == 3 && ds.getName().contains("视讯")) {
                    position_sex = i;
                }
            }
            HomeStyle1 sex1 = createComingSoonStyle("home_type_style_1_more");
            style1List.add(position_sex + 1, sex1);
        }

        // gameItem 2 groups are padded after the header containing "电游".
        if (real % 2 == 1) {
            int position_real = 0;
            for (int i = 0; i < style1List.size(); i++) {
                HomeStyle1 ds = style1List.get(i);
                if (ds.getType() == 3 && ds.getName().contains("电游")) {
                    position_real = i;
                }
            }
            HomeStyle1 real1 = createComingSoonStyle("home_type_style_1_game_more");
            style1List.add(position_real + 1, real1);
        }

        // gameItem 3 groups are padded after a header containing "体育" or "运动".
        if (game % 2 == 1) {
            int position_game = 0;
            for (int i = 0; i < style1List.size(); i++) {
                HomeStyle1 ds = style1List.get(i);
                if (ds.getType() == 3 && (ds.getName().contains("体育") || ds.getName().contains("运动"))) {
                    position_game = i;
                }
            }
            HomeStyle1 game1 = createComingSoonStyle("home_type_sport_style_1_more");
            style1List.add(position_game + 1, game1);
        }

        View contentView = LayoutInflater.from(activity).inflate(R.layout.home_layout_type_1, null);
        RecyclerView style1Recycler = contentView.findViewById(R.id.rv_home_bot_style);
        style1Recycler.setNestedScrollingEnabled(false);
        // The adapter receives style1List itself, so the row marks set below reach it before
        // notifyDataSetChanged.
        final HomeStyleAdapter gameAdapter = new HomeStyleAdapter(style1List, activity);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false);
        style1Recycler.setLayoutManager(gridLayoutManager);
        style1Recycler.setAdapter(gameAdapter);
        // Only a footer is added, so item adapter positions equal indexes in style1List, which the
        // click handler depends on.
        gameAdapter.addFooterView(LayoutInflater.from(activity).inflate(R.layout.home_bot_view, null));
        ll_home_content.addView(contentView);
        gameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tile into the bean that enterGame takes. The cast requires the host
                // to be a MainActivity.
                HomeStyle1 item = style1List.get(position);
                HomeGameTypeBean.GameTypeBean.DataBean dataBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                dataBean.setName(item.getName());
                dataBean.setGameType(item.getGameType());
                dataBean.setId(item.getId());
                dataBean.setProType(item.getProType());
                dataBean.setTypeIsChat(item.isTypeIsChat());
                ((MainActivity) activity).enterGame(dataBean);
            }
        });
        // Mark each item's place within its row of same-type items
        int position = 1, type = -1, spanCount = 1;

        // A run of one type fills rows of spanCount tiles. With spanCount 2, three tiles of one
        // type get LEFT, RIGHT and then LEFT again. With spanCount 3 they get LEFT, BETWEEN,
        // RIGHT. A type change mid-row always starts with LEFT.
        for (int i = 0; i < style1List.size(); i++) {

            HomeStyle1 homeStyle1 = style1List.get(i);

            if (type == homeStyle1.getType()) {
                position++;
                if (position % spanCount == 0) {
                    homeStyle1.setLeftOrRight(HomeStyle1.AT_RIGHT);
                    // Resetting type to -1 makes the next tile, even one of the same type, begin a
                    // new row.
                    type = -1;
                } else {
                    homeStyle1.setLeftOrRight(HomeStyle1.AT_BETWEEN);
                }
            } else {
                type = homeStyle1.getType();
                spanCount = gameAdapter.getSpanSize(type);
                homeStyle1.setLeftOrRight(HomeStyle1.AT_LEFT);
                position = 1;
            }
        }
        // Needed because the placement marks were written after the adapter already held the list.
        gameAdapter.notifyDataSetChanged();
    }

    /**
     * Parses the style-2 asset into top-level entries holding groups of games. It removes
     * unavailable games and then empty groups, builds one pager page per remaining entry and adds
     * the tab strip to the content area. Unknown tiers toast and return before anything is built.
     */
    private void loadStyle2Layout(int tier) {
        AssetReader reader = new AssetReader();
        String json = "";
        if (tier == ChannelConfig.LEVEL_2) {
            json = reader.readAssetText(activity, "home_style_2");
        } else if (tier == ChannelConfig.LEVEL_200) {
            json = reader.readAssetText(activity, "home_style_2_chat");
        } else {
            ToastUtil.showToast(activity, "加载数据出错，请联系客服");
            return;
        }
        Gson gson = new Gson();
        List<HomeStyle2Domain> gameData = gson.fromJson(json, new TypeToken<List<HomeStyle2Domain>>() {
        }.getType());

        for (HomeStyle2Domain aGameData : gameData) {
            List<HomeStyle2Domain.DataBeanX> lists = aGameData.getData();
            for (HomeStyle2Domain.DataBeanX list : lists) {
                List<HomeStyle2Domain.DataBeanX.DataBean> gameBeans = list.getData();
                // Iterates backwards so that removing an element does not skip the one after it.
                for (int j = gameBeans.size() - 1; j >= 0; j--) {
                    HomeStyle2Domain.DataBeanX.DataBean gameBean = gameBeans.get(j);
                    if (!GameConfigUtil.isGameAvailable(activity, gameBean.getGameType())) {
                        gameBeans.remove(gameBean);
                    }
                }
            }
        }


        for (HomeStyle2Domain aGameData : gameData) {
            List<HomeStyle2Domain.DataBeanX> lists = aGameData.getData();
            // Runs after game pruning, so groups emptied by that pass are dropped too; the
            // top-level entry can end up with no groups.
            for (int i = lists.size() - 1; i >= 0; i--) {
                HomeStyle2Domain.DataBeanX list = lists.get(i);
                if (EmptyUtils.isEmptyList(list.getData())) {
                    lists.remove(list);
                }
            }
        }


        View contentView = LayoutInflater.from(activity).inflate(R.layout.home_layout_1, null);
        tabViewPager = contentView.findViewById(R.id.viewpager);
        // The initial height is 810 dp plus 50 raw pixels, because the 50 is added after
        // conversion. updateTabHeight later replaces it.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activity, 810) + 50);
        tabViewPager.setLayoutParams(ll);
        final HorizontalScrollView tabHsv = contentView.findViewById(R.id.hsv_root);
        final TextView tab1 = contentView.findViewById(R.id.tv_tab_1);
        final TextView tab2 = contentView.findViewById(R.id.tv_tab_2);
        final TextView tab3 = contentView.findViewById(R.id.tv_tab_3);
        final TextView tab4 = contentView.findViewById(R.id.tv_tab_4);
        final TextView tab5 = contentView.findViewById(R.id.tv_tab_5);
        final TextView tab6 = contentView.findViewById(R.id.tv_tab_6);
        LatencyHelper.setViewFifthWidth(activity, tab1);
        LatencyHelper.setViewFifthWidth(activity, tab2);
        LatencyHelper.setViewFifthWidth(activity, tab3);
        LatencyHelper.setViewFifthWidth(activity, tab4);
        LatencyHelper.setViewFifthWidth(activity, tab5);
        LatencyHelper.setViewFifthWidth(activity, tab6);
        tab1.setSelected(true);
        final TextView[] tabs = new TextView[]{tab1, tab2, tab3, tab4, tab5, tab6};
        // Listeners for all six titles are bound even when fewer pages exist.
        for (int i = 0; i < 6; i++) {
            tabs[i].setOnClickListener(new TabClickListener(this, tabs, i, tabHsv));
        }
        // tabFragments belongs to this instance and is only filled while empty. Top-level entries
        // with no groups get no fragment, so there can be fewer pages than the six fixed titles.
        if (tabFragments.size() == 0) {
            for (int i = 0; i < gameData.size(); ++i) {
                HomeStyle2Domain aGameData = gameData.get(i);
                List<HomeStyle2Domain.DataBeanX> lists = aGameData.getData();
                if (!EmptyUtils.isEmptyList(lists)) {
                    Fragment fragment;
                    // 判断不为空。
                    if (aGameData.getTitle().contains("棋牌")) {
                        fragment = new HomeGameTypeFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("homeGameTypeBean", aGameData);
                        bundle.putBoolean("isQipai", true);
                        fragment.setArguments(bundle);
                        tabFragments.add(fragment);
                    } else {
                        if (lists.size() > 1) {
                            fragment = new HomeGameTypeFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("homeGameTypeBean", aGameData);
                            fragment.setArguments(bundle);
                            tabFragments.add(fragment);
                        } else if (lists.size() == 1) {
                            HomeStyle2Domain.DataBeanX bean = lists.get(0);
                            fragment = new HomeGameType2Fragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("gameTypeBean", bean);
                            fragment.setArguments(bundle);
                            tabFragments.add(fragment);
                        }
                    }

                }
            }
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        // The six titles are fixed and matched to pages by index, not read from the asset.
        String[] titles = new String[]{"彩票", "棋牌", "真人", "电子", "体育", "捕鱼"};
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(fragmentManager, tabFragments, titles);
        // The page listener is added before the adapter, so it is in place for any selection the
        // pager reports from then on.
        tabViewPager.addOnPageChangeListener(new TabPageChangeListener(this, tabs, tabHsv));
        tabViewPager.setAdapter(viewPagerAdapter);
        // A limit of 6 keeps every page attached, so switching tabs does not destroy the game
        // fragments.
        tabViewPager.setOffscreenPageLimit(6);

        LinearLayout ll_layout_1 = contentView.findViewById(R.id.ll_layout_1);
        ll_home_content.addView(ll_layout_1);
    }

    /**
     * Only LEVEL_3 is accepted; the asset is filtered like style 1, but without placeholders or
     * row marks, and shown in a 4-column grid with its own footer.
     */
    private void loadStyle3Layout(int tier) {
        if (tier != ChannelConfig.LEVEL_3) {
            ToastUtil.showToast(activity, "加载数据出错，请联系客服");
            return;
        }
        Gson gson = new Gson();

        AssetReader reader = new AssetReader();
        String json = reader.readAssetText(activity, "home_style_3");
        List<HomeStyle1> gameData = gson.fromJson(json, new TypeToken<List<HomeStyle1>>() {
        }.getType());
        style3List = new ArrayList<>();
        for (HomeStyle1 aGameData : gameData) {
            if (EmptyUtils.isEmptyString(aGameData.getGameType()) || GameConfigUtil.isGameAvailable(activity, aGameData.getGameType())) {
                style3List.add(aGameData);
            }
        }

        View contentView = LayoutInflater.from(activity).inflate(R.layout.home_layout_type_3, null);
        RecyclerView style3Recycler = contentView.findViewById(R.id.rv_home_bot_style_3);
        style3Recycler.setNestedScrollingEnabled(false);
        Logger.logObject(style3List.toString());
        final HomeStyle3Adapter style3Adapter = new HomeStyle3Adapter(style3List, activity);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false);
        style3Recycler.setLayoutManager(gridLayoutManager);
        style3Recycler.setAdapter(style3Adapter);
        style3Adapter.addFooterView(LayoutInflater.from(activity).inflate(R.layout.home_bot_view_3, null));
        ll_home_content.addView(contentView);
        style3Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter position equals the list index here too, because only a footer is added.
                HomeStyle1 item = style3List.get(position);
                Logger.logObject("  ----   " + item.toString());
                HomeGameTypeBean.GameTypeBean.DataBean dataBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                dataBean.setName(item.getName());
                dataBean.setGameType(item.getGameType());
                dataBean.setId(item.getId());
                dataBean.setProType(item.getProType());
                ((MainActivity) activity).enterGame(dataBean);
            }
        });

    }

    /**
     * Only LEVEL_4 is accepted. It reuses the style-1 layout file but uses a 3-column grid and
     * HomeStyle4Adapter, with no padding or row marks.
     */
    private void loadStyle4Layout(int tier) {
        if (tier != ChannelConfig.LEVEL_4) {
            ToastUtil.showToast(activity, "加载数据出错，请联系客服");
            return;
        }
        Gson gson = new Gson();

        AssetReader reader = new AssetReader();
        String json = reader.readAssetText(activity, "home_style_4");
        List<HomeStyle1> gameData = gson.fromJson(json, new TypeToken<List<HomeStyle1>>() {
        }.getType());
        style4List = new ArrayList<>();
        for (HomeStyle1 aGameData : gameData) {
            if (EmptyUtils.isEmptyString(aGameData.getGameType()) || GameConfigUtil.isGameAvailable(activity, aGameData.getGameType())) {
                style4List.add(aGameData);
            }
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.home_layout_type_1, null);
        RecyclerView style4Recycler = contentView.findViewById(R.id.rv_home_bot_style);
        style4Recycler.setNestedScrollingEnabled(false);
        final HomeStyle4Adapter style4Adapter = new HomeStyle4Adapter(style4List, activity);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false);
        style4Recycler.setLayoutManager(gridLayoutManager);
        style4Recycler.setAdapter(style4Adapter);
        style4Adapter.addFooterView(LayoutInflater.from(activity).inflate(R.layout.home_bot_view, null));
        ll_home_content.addView(contentView);
        style4Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeStyle1 item = style4List.get(position);
                HomeGameTypeBean.GameTypeBean.DataBean dataBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                dataBean.setName(item.getName());
                dataBean.setGameType(item.getGameType());
                dataBean.setId(item.getId());
                dataBean.setProType(item.getProType());
                ((MainActivity) activity).enterGame(dataBean);
            }
        });
    }

    /**
     * Builds style 5 from a single asset in a 4-column grid; filtering and clicks work as in style
     * 3.
     */
    private void loadStyle5Layout() {
        Gson gson = new Gson();

        AssetReader reader = new AssetReader();
        String json = reader.readAssetText(activity, "home_style_5");
        List<HomeStyle1> gameData = gson.fromJson(json, new TypeToken<List<HomeStyle1>>() {
        }.getType());
        style5List = new ArrayList<>();
        for (HomeStyle1 aGameData : gameData) {
            if (EmptyUtils.isEmptyString(aGameData.getGameType()) || GameConfigUtil.isGameAvailable(activity, aGameData.getGameType())) {
                style5List.add(aGameData);
            }
        }

        View contentView = LayoutInflater.from(activity).inflate(R.layout.home_layout_type_1, null);
        RecyclerView style5Recycler = contentView.findViewById(R.id.rv_home_bot_style);
        style5Recycler.setNestedScrollingEnabled(false);
        final HomeStyle5Adapter style5Adapter = new HomeStyle5Adapter(style5List, activity);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false);
        style5Recycler.setLayoutManager(gridLayoutManager);
        style5Recycler.setAdapter(style5Adapter);
        style5Adapter.addFooterView(LayoutInflater.from(activity).inflate(R.layout.home_bot_view, null));
        ll_home_content.addView(contentView);
        style5Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeStyle1 item = style5List.get(position);
                Logger.logObject("  ----   " + item.toString());
                HomeGameTypeBean.GameTypeBean.DataBean dataBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                dataBean.setName(item.getName());
                dataBean.setGameType(item.getGameType());
                dataBean.setId(item.getId());
                dataBean.setProType(item.getProType());
                ((MainActivity) activity).enterGame(dataBean);
            }
        });
    }

    /**
     * 刷新线路的网络速度；
     */
    private void refreshLineSpeeds() {
        // One start time is taken before the loop, so each speed is the time from the start of
        // this refresh to that line's reply. Example: start 1000 ms and reply 1180 ms gives "180".
        long startTime = System.currentTimeMillis();
        final List<LineBean> lines = LineListBuilder.buildLineList();
        lineAdapter.setNewData(lines);
        // The emptiness check in the condition also covers a null list, so no request is made
        // then.
        for (int i = 0; !EmptyUtils.isEmptyList(lines) && i < lines.size(); i++) {
            final LineBean line = lines.get(i);
            ApiClient.getInstance().getTextByUrl(new CallbackObserver<>(new ResultCallback<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String body = responseBody.string();
                        // Only a body that is exactly "ok" counts as reachable. Any other body,
                        // and any failure, shows "XX".
                        if ("ok".equals(body)) {
                            long endTime = System.currentTimeMillis();
                            line.setSpeed("" + (endTime - startTime));
                        } else {
                            line.setSpeed("XX");
                        }
                        // The whole list is set again after each reply so that the adapter redraws
                        // the changed speed; replies can arrive in any order.
                        lineAdapter.setNewData(lines);
                    } catch (IOException e) {
                        // If reading the body fails, the line keeps its previous speed and the
                        // adapter is not refreshed.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                    line.setSpeed("XX");
                    lineAdapter.setNewData(lines);
                }
            }), line.getLine() + "siteconfig/index");
        }
    }

    /**
     * true turns the arrow forward as the header opens, false turns it back; both take 200 ms.
     */
    private void animateLineArrow(boolean rotate) {
        if (rotate) {
            AnimUtils.rotateForward(iv_home_line_arrow, 200);
        } else {
            AnimUtils.rotateBackward(iv_home_line_arrow, 200);
        }
    }

    /**
     * Reloads the notices, banners and floating banners, as after a line change.
     */
    public void reload() {
        // Same work as initViews; no layout is rebuilt.
        initViews();
    }

    /**
     * Shows the balance area to a logged-in user and the trial entry to everyone else.
     */
    public void refreshLoginState() {
        // A null session counts as logged out, so the trial entry shows.
        boolean loggedIn = session != null && session.isLoggedIn();
        ll_login.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        ll_unlogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
    }

    /**
     * floatHelper is created at the end of initData, so this must not run before that.
     */
    public void refreshFloatHelper() {
        floatHelper.loadActivity();
    }

    /**
     * Fetches text notices of the given type and shows them in a NoticeTextDialog at most once
     * while noticeShown stays false. noticeList is updated by every successful response, even when
     * no dialog opens.
     */
    public void showNoticeDialog(String typeId) {
        ApiClient.getInstance().getNotices(new CallbackObserver<>(new ResultCallback<NoticeBean>() {
            @Override
            public void onNext(NoticeBean noticeBean) {
                if (noticeBean != null && noticeBean.getCode() == 100000) {
                    noticeList = noticeBean.getData();
                    if (noticeShown && !EmptyUtils.isEmptyList(noticeList)) {
                        noticeShown = false;
                        Dialog selectLangDialog = new NoticeTextDialog(activity, noticeList);
                        selectLangDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
            }
        }), typeId);
    }

    /**
     * Shows the picture notice at most once per process. The flag is cleared by the first
     * successful response, even when status is not "1" or the picture URL is empty, so later calls
     * show nothing.
     */
    public void showNoticePic() {
        ApiClient.getInstance().getNoticePics(new CallbackObserver<>(new ResultCallback<NoticePicBean>() {
            @Override
            public void onNext(NoticePicBean noticeBean) {
                if (noticeBean != null && noticeBean.getCode() == 100000) {
                    if (picNoticeShown) {
                        picNoticeShown = false;
                        if (noticeBean.getData() != null && noticeBean.getData().getImgdata() != null
                                && "1".equals(noticeBean.getData().getImgdata().getStatus())) {
                            if (picDialog != null && picDialog.isShowing()) {
                                picDialog.dismiss();
                            }
                            if (noticeBean.getData() != null && noticeBean.getData().getImgdata() != null && !TextUtils.isEmpty(noticeBean.getData().getImgdata().getPic_url())) {
                                // The image URL is the response's image host joined with pic_url.
                                String url = noticeBean.getData().getImgHost() + noticeBean.getData().getImgdata().getPic_url();
                                picDialog = new ImageDialog(activity, url);
                                picDialog.setListener(new ValueCallback2<String>() {
                                    @Override
                                    public void onValue(String value) {

                                    }
                                });
                                picDialog.show();
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(String errMsg) {
            }
        }));
    }

    /**
     * Each call creates a new SitePushBanner on fl_home_root and loads its content.
     */
    public void showBalanceFloat() {
        SitePushBanner sitePushBanner = new SitePushBanner(fl_home_root, activity);
        sitePushBanner.loadSitePush();
    }

    /**
     * Shows the saved line's name, or the default label when no named line is saved, and re-reads
     * whether DNSVpnService runs, so vpnRunning matches the system after returning.
     */
    @Override
    public void onResume() {
        super.onResume();
        LineBean line = AppPrefs.getInstance().getLine();
        if (line != null && !EmptyUtils.isEmptyString(line.getName())) {
            tv_home_line_select.setText(line.getName());
        } else {
            tv_home_line_select.setText("线路一");
        }
        vpnRunning = AppUtils.isServiceRunning(activity, DNSVpnService.class.getName());
    }

    /**
     * When the tab is shown again, only the marquee and login areas refresh; banners and picture
     * notices are not fetched again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            fetchNotices("1");
            refreshLoginState();
        }
    }

    /**
     * Re-arms the one-time text notice for the next HomeFragment and stops the banner
     * auto-advance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        noticeShown = true;
        // Passing null removes every pending message and runnable on bannerHandler, so a queued
        // vpnCheckTask is dropped as well as the banner advance.
        bannerHandler.removeCallbacksAndMessages(null);
    }
}
