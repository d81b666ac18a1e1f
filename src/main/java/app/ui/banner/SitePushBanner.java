/*
 * Fetches site-wide push images and shows them either as one popup dialog or as a draggable
 * rotating banner with dot indicators. The constructor first removes banner views that an earlier
 * instance left in the container, recognising them by a tag. loadSitePush keeps only images whose
 * status is "1" and picks the display mode from how many remain. In banner mode, a two-second
 * ticker advances a shared index that the image and the dots follow, and a tap opens the current
 * image's link. stopTimer and the close button end the rotation.
 */
package app.ui.banner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.domain.QuanZhanTuiSongDomain;
import com.tordevio.ds.weiget.DraggableFrameLayout;
import com.tordevio.ds.weiget.IconFontTextView;

import app.data.ApiClient;
import app.dialog.PushAdDialog;
import app.request.CallbackObserver;
import app.request.ResultCallback;
import app.session.Logger;
import app.util.ActivityStack;
import app.util.EmptyUtils;
import app.util.AppLaunchUtils;
import app.util.ImageLoader;
import app.webbridge.ValueCallback2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SitePushBanner implements View.OnClickListener{

    private DraggableFrameLayout bannerRoot;
    private ImageView bannerImage;
    private IconFontTextView closeButton;
    private RadioGroup indicatorGroup;
    private Disposable timerDisposable;

    FrameLayout container;
    Activity activity;

    /**
     * Shared by the ticker and the tap handler, so a tap opens whichever image the ticker showed
     * last. Each showBanners call resets it to 0.
     */
    int currentIndex = 0;

    public SitePushBanner(FrameLayout container, Activity activity) {
       this.container = container;
       this.activity = activity;

        // Walks backwards so that removing a child does not shift the indices still to be visited.
        // Only views carrying the "TuiSong" tag set in addBannerView are removed.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i) != null && container.getChildAt(i).getTag(R.id.dfl_quanzhan_tuisong) != null &&
                    "TuiSong".equals(container.getChildAt(i).getTag(R.id.dfl_quanzhan_tuisong))) {
                container.removeView(container.getChildAt(i));
            }
        }
    }

    /**
     * Needs addBannerView to have run first so the views exist, and needs a non-empty list because
     * index 0 is loaded at once.
     */
    private void showBanners(List<QuanZhanTuiSongDomain.DataBean.ImgdataBean> banners, String imgHost) {   //多个横幅，轮播

        currentIndex = 0;
        bannerRoot.setVisibility(View.VISIBLE);
        indicatorGroup.removeAllViews();

        ImageLoader.loadImage(activity, imgHost + banners.get(currentIndex).getPic_url(), bannerImage);

        //点击
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (banners == null) {
                    return;
                }

                if (banners.size() > currentIndex) {
                    onBannerClick(banners.get(currentIndex));
                }
            }
        });

        //小圆点
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < banners.size(); i++) {
            // If the activity dies partway through, the method returns before any dot is checked
            // and before the ticker starts.
            if (ActivityStack.isActivityDead(activity))
                return;

            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.layout_home_banner_rb, null);
            indicatorGroup.addView(radioButton);
        }
        if (indicatorGroup.getChildCount() > 0) {
            ((RadioButton) indicatorGroup.getChildAt(0)).setChecked(true);
        }

       if (timerDisposable != null)
            timerDisposable.dispose();

        // The first tick fires after two seconds, so image 0 is shown for a full interval;
        // ticks then follow every two seconds.
        timerDisposable = Observable.interval(2, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (banners != null) {
                            // Wraps around, so with 3 banners the index runs 1, 2, 0, 1 on
                            // successive ticks.
                            if (++currentIndex >= banners.size()) {
                                currentIndex = 0;
                            }

                            if (ActivityStack.isActivityDead(activity))
                                return;

                            // The dot at the same index is checked next, which relies on one dot
                            // having been added per banner.
                            ImageLoader.loadImage(activity, imgHost + banners.get(currentIndex).getPic_url(), bannerImage);

                            ((RadioButton) indicatorGroup.getChildAt(currentIndex)).setChecked(true);
                        }
                    }
                });

    }

    /**多张图片时添加轮播布局*/
    private void addBannerView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_quanzhan_tuisong, null);
        // This tag lets a later SitePushBanner constructor find this view and remove it.
        view.setTag(R.id.dfl_quanzhan_tuisong , "TuiSong");
        container.addView(view);

        bannerRoot = (DraggableFrameLayout) view.findViewById(R.id.dfl_quanzhan_tuisong);
        bannerImage = (ImageView) view.findViewById(R.id.im_quanzhan_tuisong);
        closeButton = (IconFontTextView) view.findViewById(R.id.ifv_close);
        indicatorGroup = (RadioGroup) view.findViewById(R.id.rg_quanzhan_tuisong);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the banner and stops the rotation. The view stays in the container until a
                // later instance's constructor removes it.
                bannerRoot.setVisibility(View.GONE);

                stopTimer();
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    /**点击推送图片*/
    private void onBannerClick(QuanZhanTuiSongDomain.DataBean.ImgdataBean bean) {
        // An external link takes priority and opens through AppLaunchUtils. Otherwise the in-app
        // link goes to handleJump, which needs the host to be a MainActivity or the cast throws
        // ClassCastException.
        if (bean == null || ActivityStack.isActivityDead(activity))
            return;

        if (!EmptyUtils.isEmptyString(bean.getLink_out())) {
            AppLaunchUtils.openUrl(activity, bean.getLink_out());
        } else {
            ((MainActivity)activity).handleJump(bean.getLink());
        }
    }

    /**全站推送*/
    public void loadSitePush() {
        ApiClient.getInstance().getAllPushMessages(new CallbackObserver<>(new ResultCallback<QuanZhanTuiSongDomain>() {

            @Override
            public void onNext(QuanZhanTuiSongDomain quanZhanTuiSongDomain) {
                // Responses that arrive after the activity has died are ignored, and onFailure
                // drops errors without any effect.
                if (ActivityStack.isActivityDead(activity))
                    return;

                if (quanZhanTuiSongDomain == null || quanZhanTuiSongDomain.getData() == null ||
                        EmptyUtils.isEmptyList(quanZhanTuiSongDomain.getData().getImgdata())) {
                    return;
                }

                QuanZhanTuiSongDomain.DataBean dataBean = quanZhanTuiSongDomain.getData();
                List<QuanZhanTuiSongDomain.DataBean.ImgdataBean> mImgDatas = quanZhanTuiSongDomain.getData().getImgdata();
                List<QuanZhanTuiSongDomain.DataBean.ImgdataBean> imgdataBeans = new ArrayList<>();

                //过滤不开放的弹窗
                for (QuanZhanTuiSongDomain.DataBean.ImgdataBean mImgData : mImgDatas) {
                 // Only items whose status is exactly the string "1" are kept. If none remain,
                 // neither branch below runs and nothing is shown.
                 if ("1".equals(mImgData.getStatus())) { //状态
                        imgdataBeans.add(mImgData);
                    }
                }

                // A single image appears as a dialog whose callback reuses onBannerClick. Two or
                // more images build the rotating banner.
                if (imgdataBeans.size() == 1) {
                    Logger.printLine("=== 等于1 === 全站推送");

                    // The URL is the host joined directly to the item's path, so any separator
                    // must already be part of one of them.
                    String imgages = dataBean.getImgHost() + imgdataBeans.get(0).getPic_url();

                    final PushAdDialog pushAdDialog = new PushAdDialog(activity, imgages, new ValueCallback2<String>() {
                        @Override
                        public void onValue(String value) {
                            onBannerClick(imgdataBeans.get(0));
                        }
                    });
                    pushAdDialog.show();

                } else if (imgdataBeans.size() > 1) {
                    addBannerView();

                    Logger.printLine("=== 大于1 === 全站推送  ");

                    showBanners(imgdataBeans, dataBean.getImgHost());
                }
            }

            @Override
            public void onFailure(String desc) {
            }
        }));
    }

    public void stopTimer() {
        // Does nothing when no ticker exists or it is already disposed. It leaves the banner's
        // visibility unchanged.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

}
