/*
 * Shows a draggable floating badge whose text tracks an event window fetched from the server. The
 * constructor inflates the layout into the given container and wires its clicks. loadActivity then
 * fetches the event and decides visibility from a status switch and the user's level. When the
 * badge is shown, it starts a once-a-second ticker and asks loadPicture for the badge's horizontal
 * placement. One Disposable is shared by every path: it is disposed on restart, on close, on an
 * ineligible response, and when the view leaves the window. The root layout's tag holds a Boolean
 * that stays true until the user closes the badge.
 */
package app.ui.banner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.domain.HongBaoActivityDomain;
import com.tordevio.ds.domain.HongbaoPicBean;
import com.tordevio.ds.weiget.DraggableFrameLayout;

import app.data.ApiClient;
import app.request.CallbackObserver;
import app.request.ResultCallback;
import app.session.Logger;
import app.session.UserSession;
import app.util.DateUtil;
import app.util.EmptyUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**活动红包*/
public class HongbaoBanner implements View.OnClickListener{

    TextView titleText;
    ImageView cancelButton;
    RelativeLayout rootLayout;
    DraggableFrameLayout draggableRoot;
    FrameLayout container;
    Activity activity;
    /**
     * Null until the first countdown starts. startCountdown disposes any previous ticker before
     * creating a new one, so two tickers never update the text at once.
     */
    Disposable timerDisposable;
    UserSession session;

    /**
     * Inflates and attaches the view right away, so the container must already exist. No data is
     * fetched until loadActivity is called.
     */
    public HongbaoBanner(FrameLayout container, Activity activity, UserSession session) {
        this.container = container;
        this.activity = activity;
        this.session = session;
        initView();
    }

    private void initView(){
        // Inflated without a parent, so the root's XML layout parameters are dropped and addView
        // gives the view the container's default parameters.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_hongbao, null);
        container.addView(view);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            // This is the automatic cleanup: once the view leaves the window, the ticker stops
            // touching its views.
            @Override
            public void onViewDetachedFromWindow(View v) {
                if (timerDisposable != null)
                    timerDisposable.dispose();
            }
        });

        titleText = (TextView) view.findViewById(R.id.tv_hongbao);       //活动时间
        cancelButton = (ImageView) view.findViewById(R.id.iv_hongbao_cancel);
        rootLayout = (RelativeLayout) view.findViewById(R.id.rl_hongbap_root);
        draggableRoot = (DraggableFrameLayout) view.findViewById(R.id.dfl_hongbap_root);

        titleText.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Tag true means open. The ticker reads it every second and onClick sets it to false.
        // Nothing sets it back to true, so once closed, this instance's ticker never updates the
        // text again.
        rootLayout.setTag(true);

    }

    /**
     * All times are whole seconds. offTime is client time minus server time, and each tick
     * subtracts it to estimate server time. For example, client 1000 and server 990 give offTime
     * 10, so a later client reading of 1005 maps to 995.
     */
    private void startCountdown(HongBaoActivityDomain domain) {
       if (timerDisposable != null)
            timerDisposable.dispose();

        long cTime = domain.getData().getCTime();              //服务器当前时间
        long offTime = System.currentTimeMillis() / 1000 - cTime;
        long endTime = domain.getData().getList().getHongbao().getEndTime();
        long picEndTime = domain.getData().getList().getHongbao().getPicEndTime();
        long startTime = domain.getData().getList().getHongbao().getStartTime();
        long picStartTime = domain.getData().getList().getHongbao().getPicStartTime();

        Logger.printLine(System.currentTimeMillis() / 1000 + "  cTime :  " + cTime + "   offTime :  " + offTime);

        // The first tick fires immediately and the rest follow every second. Work is handled on
        // the main thread because every tick touches views.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                // newTime = 客户端时间 - offTime  计算当前的服务器时间
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long integer) throws Exception {

                                   // Once the user closes the banner, the ticker is disposed and
                                   // changes nothing.
                                   if (!(boolean) rootLayout.getTag())    //判断布局是否关闭，隐藏
                                       return;

                                   long newTime = System.currentTimeMillis() / 1000 - offTime;

                                   // The picture window bounds display and the start and end times
                                   // bound the event itself. Outside the picture window the badge
                                   // is hidden whatever the event state.
                                   if (newTime<picStartTime || newTime>picEndTime){
                                       draggableRoot.setVisibility(View.GONE);
                                       return;
                                   }

                                   if (newTime < startTime) {          //开始时间 如果还没到，显示活动未开始
                                       draggableRoot.setVisibility(View.VISIBLE);
                                       titleText.setText("未开始");
                                   } else if (endTime > newTime && newTime > startTime){  //还在活动时间段
                                       long between = endTime - newTime;
                                       // Under a day, the remaining seconds are formatted. For
                                       // example, endTime 10000 and newTime 6400 give between
                                       // 3600, which goes to DateUtil.formatDuration. A value of
                                       // 86400 or more shows the in-progress label instead.
                                       if ((between) >= 24 * 60 * 60){   //一天
                                           titleText.setText("进行中");
                                       }else {
                                           titleText.setText(DateUtil.formatDuration(between));
                                       }
                                       draggableRoot.setVisibility(View.VISIBLE);
                                   }else if (endTime < newTime ){
                                       draggableRoot.setVisibility(View.VISIBLE);
                                       titleText.setText("已结束");
                                   }
                               }
                           }
                );
    }

    public void loadActivity(){
                ApiClient.getInstance().getRedPacketActivity(new CallbackObserver<>(new ResultCallback<HongBaoActivityDomain>() {
            @Override
            public void onNext(HongBaoActivityDomain hongBaoActivityDomain) {
                // A null response, a code other than 100000, or any missing level down to the
                // hongbao bean hides the badge. onFailure leaves everything as it was.
                if (hongBaoActivityDomain == null || 100000 != hongBaoActivityDomain.getCode() || hongBaoActivityDomain.getData() == null
                        || hongBaoActivityDomain.getData().getList() == null || hongBaoActivityDomain.getData().getList().getHongbao() == null) {
                    draggableRoot.setVisibility(View.GONE);
                    return;
                }

                HongBaoActivityDomain.DataBean.ListBean.HongbaoBean hongbao = hongBaoActivityDomain.getData().getList().getHongbao();

                int hongbaoStatus = hongbao.getStatus(); //总开关 1:打开

                // Status 1 turns the event on. Any other value falls through to the stop-and-hide
                // path below.
                if (hongbaoStatus == 1) {
                    //未登录、未限制等级或等级包含当前用户等级时展示
                    if (!session.isLoggedIn() || EmptyUtils.isEmptyString(hongbao.getUlevel()) || hongbao.getUlevel().contains(session.getUlevel2())) {
                        draggableRoot.setVisibility(View.VISIBLE);

                        // Both calls start work without waiting. The countdown runs from this
                        // response, and loadPicture makes a separate request that only adjusts
                        // placement.
                        startCountdown(hongBaoActivityDomain);
                        loadPicture();
                        return;

                    } else {
                        if (timerDisposable != null) {
                            timerDisposable.dispose();
                        }
                        draggableRoot.setVisibility(View.GONE);
                        return;
                    }
                }

                if (timerDisposable != null) {
                    timerDisposable.dispose();
                }
                draggableRoot.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String desc) {
            }
        }));

    }

    /**
     * Only the first image's logo position is read. "1" aligns the badge left, "3" aligns it right
     * and "2" centers it horizontally; any other value adds no rule. Rules are added to the root
     * layout's existing parameters.
     */
    public void loadPicture() {
        ApiClient.getInstance().getHongbaoPics(new CallbackObserver<>(new ResultCallback<HongbaoPicBean>() {
            @Override
            public void onNext(HongbaoPicBean bean) {
                if (bean.getCode() == 100000 && bean.getData() != null && !EmptyUtils.isEmptyList(bean.getData().getImgdata()) &&
                        bean.getData().getImgdata().get(0) != null && bean.getData().getImgdata().get(0).getLogo() != null) {

                    String position = bean.getData().getImgdata().get(0).getLogo().getPosition();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();

                    if ("1".equals(position)){
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                    }else if ("3".equals(position)){
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                    }else if ("2".equals(position)){
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    }

                }
            }

            @Override
            public void onFailure(String desc) {
            }
        }));
    }

    @Override
    public void onClick(View view) {
        // Tapping the text opens the event only when the host is MainActivity. The cancel icon
        // clears the open flag, stops the ticker and hides the badge.
        switch (view.getId()) {
            case R.id.tv_hongbao:
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openHongbao();
                }
                break;
            case R.id.iv_hongbao_cancel:
                rootLayout.setTag(false);
                if (timerDisposable != null)
                    timerDisposable.dispose();
                draggableRoot.setVisibility(View.GONE);
                break;
        }
    }

}
