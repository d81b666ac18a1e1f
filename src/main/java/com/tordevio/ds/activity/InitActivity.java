/*
 * Runs the splash screen: it picks a server line, shows a delayed ad image and then opens
 * MainActivity. initViews saves a default line from the stored URL list and then asks
 * OssLogUploader for the line list. When that returns null, a timed request follows, and after it
 * each entry of ApiClient.lineUrlList in turn. Once a list is saved, speedTestAll fires one
 * request per base URL, and SpeedTestCallback decides which line to keep. The handler,
 * timeoutRunnable, lineChosen, startTimeSec and responseCount are shared with SpeedTestCallback
 * and DelayedLineApply.
 */
package com.tordevio.ds.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.base.DSApplication;
import com.tordevio.ds.domain.AdPicDomain;
import com.tordevio.ds.domain.BaseUrlBean;
import com.tordevio.ds.domain.LineBean;

import app.data.ApiClient;
import app.oss.OssLogUploader;
import app.request.CallbackObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.Logger;
import app.util.EmptyUtils;
import app.util.LatencyHelper;
import app.util.UdpClient;
import app.webbridge.ValueCallback2;

import java.lang.reflect.Method;
import java.util.List;

public class InitActivity extends BaseActivity {
    @BindView(R.id.tv_line_tip)
    TextView tv_line_tip;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    /**
     * The handler is bound to the main thread that constructs the activity. SpeedTestCallback and
     * DelayedLineApply use it to cancel and repost timeoutRunnable.
     */
    Handler handler = new Handler();
    /**
     * Set only by SpeedTestCallback's fast path. DelayedLineApply checks it so that a slower reply
     * does not overwrite the line already chosen.
     */
    boolean lineChosen = false;
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            enterMain();
        }
    };
    /**
     * Whole seconds since the epoch, so every delay computed against it is truncated to seconds.
     */
    long startTimeSec;

    // 通过反射读取系统属性 qemu.hw.mainkeys
    @SuppressLint("PrivateApi")
    private static String getQemuMainKeys() {
        // Returns null below API 19, and also when the reflective lookup or call fails, because
        // every Throwable is swallowed.
        String show = null;
        if (VERSION.SDK_INT >= 19) {
            try {
                Class<?> cls = Class.forName("android.os.SystemProperties");
                Method method = cls.getDeclaredMethod("get", new Class[]{String.class});
                method.setAccessible(true);
                show = (String) method.invoke(null, new Object[]{"qemu.hw.mainkeys"});
            } catch (Throwable th) {
            }
        }
        return show;
    }


    /**
     * Leaves the splash at most once, since isFinishing is true after the first finish(). A later
     * call from the timeout or a speed-test path returns here.
     */
    final void enterMain() {
        if (isFinishing())
            return;
        handler.removeCallbacks(timeoutRunnable);
        // With no stored line, the tip falls back to a fixed first-line label.
        if (AppPrefs.getInstance().getLine() == null) {
            tv_line_tip.setText("正在进入线路一...");
        } else {
            tv_line_tip.setText("正在进入" + AppPrefs.getInstance().getLine().getName() + "...");
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    @Override
    protected void initViews() {
        super.initViews();
        // This runs before selectBestLine so that, if a URL list was stored earlier, a line exists
        // even when every network step fails and the timeout enters the main screen.
        saveDefaultLine();
        selectBestLine();
        loadSplashAd();
    }

    /**
     * Wall-clock start of the ad request, used to keep the plain splash background for at least
     * one second.
     */
    long adStartMillis = 0;


    /**
     * 启动页面广告
     */
    private void loadSplashAd() {
        adStartMillis = System.currentTimeMillis();
        ApiClient.getInstance().getAdPics(new CallbackObserver<>(new ResultCallback<AdPicDomain>() {
            @Override
            public void onNext(final AdPicDomain domain) {
                try {
                    long endTime = System.currentTimeMillis();
                    long time = endTime - adStartMillis;
                    Logger.logObject("  时间 ：" + time + "  启动页面广告图 ::   " + domain.toString());
                    // A null domain, an empty host, an empty image list or a null first image
                    // skips the ad. Otherwise only the first image is used, at imgHost plus its
                    // pic_url.
                    if ((domain == null || domain.getData() == null
                            || EmptyUtils.isEmptyString(domain.getData().getImgHost())
                            || EmptyUtils.isEmptyList(domain.getData().getImgdata()))
                            || (domain.getData().getImgdata().get(0) == null)) {

                    } else {
                        // A reply after 400 ms posts the load 600 ms later, so the image appears
                        // about 1000 ms after the request. A reply after 1500 ms loads at once.
                        if (time >= 1000) {
                            loadAdImage(domain.getData().getImgHost() + ((AdPicDomain.DataBean.ImgdataBean) domain.getData().getImgdata().get(0)).getPic_url());
                        } else {
                            // Posting through the view runs the load on the main thread, and
                            // loadAdImage re-checks isFinishing because the activity may have
                            // moved on by then.
                            tv_line_tip.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadAdImage(domain.getData().getImgHost() + ((AdPicDomain.DataBean.ImgdataBean) domain.getData().getImgdata().get(0)).getPic_url());
                                }
                            }, 1000 - time);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {
                Logger.logString("启动页面广告图 ::   " + message);
            }
        }));
    }

    private void selectBestLine() {
        startTimeSec = System.currentTimeMillis() / 1000;
        tv_line_tip.setText("智能选择中...");
        // A non-null list replaces the stored one and starts speed tests. A null list starts the
        // fallback chain.
        OssLogUploader.getInstance().requestLines(new ValueCallback2<BaseUrlBean>() {
            @Override
            public void onValue(BaseUrlBean baseUrlBean) {
                if (baseUrlBean != null) {
                    AppPrefs.getInstance().saveBaseUrlList(baseUrlBean);
                    speedTestAll();
                } else {
                    fallbackLineSelect();
                }
            }
        });
    }

    /**
     * Walks lineUrlList from index, requesting entry plus lineFileName at each step. A non-null
     * reply saves the list and speed-tests it. A null reply or a failure moves to the next entry.
     * After the last entry, speedTestAll runs on whatever list is stored and startUdpProbe is
     * called. For example, with 3 entries that all fail, the probe starts after entry 2.
     */
    private void testLineFrom(final int index) {
        // An index past the end of the list does nothing, which also ends the recursion.
        if (ApiClient.lineUrlList.length > index) {
            ApiClient.getInstance().getBaseUrl(new CallbackObserver<>(new ResultCallback<BaseUrlBean>() {
                @Override
                public void onNext(BaseUrlBean item) {
                    if (item != null) {
                        AppPrefs.getInstance().saveBaseUrlList(item);
                        speedTestAll();
                    } else {
                        if (ApiClient.lineUrlList.length > index + 1) {
                            testLineFrom(index + 1);
                        } else {
                            speedTestAll();
                            UdpClient.startUdpProbe();
                        }
                    }
                }

                @Override
                public void onFailure(String error) {
                    if (ApiClient.lineUrlList.length > index + 1) {
                        testLineFrom(index + 1);
                    } else {
                        speedTestAll();
                        UdpClient.startUdpProbe();
                    }
                }
            }), ApiClient.lineUrlList[index] + ApiClient.lineFileName);
        }
    }

    private void fallbackLineSelect() {
        // A single timed request to lineFileUrl. Both a null reply and a failure start the
        // lineUrlList walk at entry 0.
        ApiClient.getInstance().getBaseUrlWithTimeout(new CallbackObserver<>(new ResultCallback<BaseUrlBean>() {
            @Override
            public void onNext(BaseUrlBean bean) {
                if (bean != null) {
                    AppPrefs.getInstance().saveBaseUrlList(bean);
                    speedTestAll();
                } else {
                    testLineFrom(0);
                }
            }

            @Override
            public void onFailure(String message) {
                testLineFrom(0);
            }
        }), ApiClient.lineFileUrl);
    }


    private void saveDefaultLine() {
        LineBean line = AppPrefs.getInstance().getLine();
        BaseUrlBean bean = AppPrefs.getInstance().getBaseUrlList();
        // A default line is created only when none is stored and the saved URL list has an entry.
        // It takes the first base URL and a placeholder speed. refreshLine runs in both branches.
        if (line == null && bean != null && !EmptyUtils.isEmptyList(bean.getBaseUrl())) {
            LineBean lineBean = new LineBean();
            lineBean.setLine((String) bean.getBaseUrl().get(0));
            lineBean.setName("线路" + LatencyHelper.chineseNumeral((1)));
            lineBean.setSpeed("获取中...");
            AppPrefs.getInstance().saveLine(lineBean);
            DSApplication.getInstance().refreshLine();
        } else {
            DSApplication.getInstance().refreshLine();
        }
    }


    private void loadAdImage(String imageUrl) {
        // Skipped once the activity is finishing, since a posted runnable can call this late.
        if (isFinishing()) {
            return;
        }
        // ALL caches both the source and the decoded image on disk, so a later launch can show the
        // same ad without downloading it again.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestBuilder<Drawable> builder = Glide.with(this)
                .load(imageUrl);

        builder.apply(options);
        builder.into(iv_bg);


    }

    /**
     * Counts "ok" replies that miss SpeedTestCallback's fast path, and only the first of them
     * schedules DelayedLineApply. Nothing in this class resets it.
     */
    int responseCount = 0;

    private void speedTestAll() {
        tv_line_tip.setText("测速中...");
        BaseUrlBean beans = AppPrefs.getInstance().getBaseUrlList();
        if (beans != null && !EmptyUtils.isEmptyList(beans.getBaseUrl())) {
            final List<String> baseUrls = beans.getBaseUrl();
            // Each base URL gets a request to base plus "siteconfig/index" inside one loop, and
            // the replies may come back in any order.
            for (int i = 0; !EmptyUtils.isEmptyList(baseUrls) && i < baseUrls.size(); i++) {
                final int index = i;
                ApiClient.getInstance().getTextByUrl(new CallbackObserver<>(
                                new SpeedTestCallback(this, index, baseUrls)),
                        baseUrls.get(index) + "siteconfig/index");
            }
        }
    }


    @Override
    protected void initData(Bundle bs) {
        // Safety net: after 10,000 ms timeoutRunnable enters the main screen with whatever line is
        // stored, unless SpeedTestCallback or DelayedLineApply removes or reposts it first.
        handler.postDelayed(timeoutRunnable, 10 * 1000);
        findViewById(R.id.tb_layout).setVisibility(View.GONE);// 启动页不显示共用标题栏
        System.out.println("");
        if (hasNavigationBar(this))
            applyFullscreen();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_init;
    }


    /**
     * Uses the framework's config_showNavigationBar when it exists, with qemu.hw.mainkeys
     * overriding it: "1" means no bar and "0" means a bar. Without that resource, a bar is assumed
     * when there is no permanent menu key.
     */
    public static boolean hasNavigationBar(Activity activity) {
        Resources rs = activity.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            boolean has = rs.getBoolean(id);
            String sNavBarOverride = getQemuMainKeys();
            if ("1".equals(sNavBarOverride))
                has = false;
            else if ("0".equals(sNavBarOverride))
                has = true;
            return has;
        } else {
            return !ViewConfiguration.get(activity).hasPermanentMenuKey();
        }
    }

    protected void applyFullscreen() {
        // API 12–18 only hides the navigation bar. API 19 and above uses immersive layout flags
        // plus a translucent navigation bar. API 11 and below changes nothing.
        if (VERSION.SDK_INT > 11 && VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
