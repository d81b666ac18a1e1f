/*
 * Singleton that polls the user's main balance and pushes it to registered BalanceView widgets.
 * Creating it starts an Rx interval that fires at once and then every 15 seconds; ticks are
 * emitted on the io scheduler and handled on the Android main thread, so listener updates run on
 * the UI thread. A tick calls refreshBalance only while the session is logged in and at least one
 * listener is registered. refreshBalance marks every listener as loading, asks ApiClient for the
 * balance, caches the amount in balance and pushes it to every listener.
 */
package app.session;

import android.content.Context;

import com.tordevio.ds.domain.MainBalanceBean;

import app.data.ApiClient;
import app.request.CallbackObserver;
import app.request.ResultCallback;
import app.util.EmptyUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

public class BalanceManager {

    /**
     * Cached amount as returned by the server; null means unknown and is what views show after a
     * failed or non-success response.
     */
    public String balance;//主余额

    private static BalanceManager instance;//单例对象

    /**
     * Holds the polling subscription; disposing it is what would stop the 15-second loop.
     */
    private Disposable subscription;//资源管理

    /**
     * A set, so adding the same view twice keeps one entry and it is updated once per refresh.
     */
    private HashSet<BalanceView> listeners = new HashSet<>();

    private final UserSession session = UserSession.getInstance();


    /**
     * Polling starts as soon as the first getInstance call builds the singleton.
     */
    private BalanceManager(Context context) {
        startPolling();
    }


    public static BalanceManager getInstance(Context context) {
        if (instance == null) {
            instance = new BalanceManager(context);
        }
        return instance;
    }


    /*** 轮循主余额 */
    private void startPolling() {
        /**立即执行，每15秒循环执行 */
        subscription = Observable.interval(0, 15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())//事件发射器在后台线程执行
                .observeOn(AndroidSchedulers.mainThread())//事件执行在主线程
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //如果没有登录或者没有余额监听，就不执行主余额请求
                        if (session.isLoggedIn() && !EmptyUtils.isEmptySet(listeners)) {
                            Logger.printLine("登录刷新主余额");
                            // refreshBalance rechecks login and listeners itself, so it is also
                            // safe to call outside this timer.
                            refreshBalance();
                        } else {
                            Logger.printLine("未登录  刷新主余额");
                        }

                    }
                });

    }


    public void addListener(BalanceView view) {
        if (view != null) {
            // A new view shows the cached balance at once instead of waiting for the next poll.
            view.update(balance);
            listeners.add(view);
        }
    }

    /**
     * 刷新余额
     */
    public void refreshBalance() {
        // When logged out or nobody listens, no request is made; listeners are just told the
        // cached value so logged-in views can switch to their logged-out layout.
        if (!session.isLoggedIn() || EmptyUtils.isEmptySet(listeners)) {
            notifyListeners();
            return;
        }

        for (BalanceView view : listeners) {
            // Loading is shown before the request and replaced by update when onNext or onFailure
            // runs.
            view.showLoading();
        }

        ApiClient.getInstance().getMainBalance(new CallbackObserver<>(new ResultCallback<MainBalanceBean>() {
            @Override
            public void onNext(MainBalanceBean body) {
                // Only code 100000 counts as success; any other code clears the cache to null,
                // which views render as "￥--.--".
                if (body != null && body.getCode() == 100000) {
                    balance = body.getData() != null ? body.getData().getMoney() : null;
                } else {
                    balance = null;
                }

                for (BalanceView view : listeners) {
                    view.update(balance);
                }
            }

            @Override
            public void onFailure(String error) {
                // A failure shows null on every view but leaves the cached balance untouched, so a
                // view added later still gets the older amount.
                for (BalanceView view : listeners) {
                    view.update(null);
                }
            }
        }), session, "main");
    }


    /**
     * 去掉主余额显示view
     */
    public void removeListener(BalanceView balanceView) {
        if (balanceView != null) {
            listeners.remove(balanceView);
        }
    }

    /*** 通知主余额监听 */
    public void notifyListeners() {
        // Pushes the cache without a network call; SessionNavigator uses this after login or
        // logout so views re-check the session.
        for (BalanceView listener : listeners) {
            listener.update(balance);
        }
    }

}
