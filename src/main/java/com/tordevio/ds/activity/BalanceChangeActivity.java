/*
 * Shows every game balance platform the user can move money between, and handles transfers in and
 * out, recycling all balances, opening a platform and refreshing balances. initData rebuilds the
 * static balanceList from MainActivity.configGames, with duplicates removed and unavailable types
 * filtered out, and attaches an adapter whose row clicks drive the rest. loadPlatformPermits
 * copies the server's open status onto each entry and then calls refreshBalances, which queries
 * one balance per open entry through queryBalance. A BalanceChooseDialog reports the chosen amount
 * back through onResult, which calls transferBalance. All state lives in balanceList entries
 * (money, whetherToOpen, status), and each change is followed by notifyDataSetChanged.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flb.zj.yifa.R;
import com.tordevio.ds.adapter.BalanceChangeAdapter;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.BalanceYuEBean;
import com.tordevio.ds.domain.ConfigGame;
import com.tordevio.ds.domain.MainBalanceBean;
import com.tordevio.ds.domain.PlatfromPermitDomain;
import com.tordevio.ds.domain.ResultData;

import app.channel.ShareConfig;
import app.data.ApiClient;
import app.dialog.BalanceChooseDialog;
import app.request.CallbackObserver;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.Logger;
import app.session.SessionNavigator;
import app.session.ToastUtil;
import app.session.UserSession;
import app.util.AnimUtils;
import app.util.EmptyUtils;
import app.util.GameConfigUtil;
import app.util.NumberUtils;
import app.webbridge.ResultListener;
import app.webbridge.ValueCallback2;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额转换
 */
public class BalanceChangeActivity extends BaseActivity implements ResultListener {

    @BindView(R.id.rv_balance_list)
    RecyclerView rv_balance_list;
    @BindView(R.id.tv_go_play)
    TextView tv_go_play;

    //所有可以转账的平台
    public static List<BalanceYuEBean> balanceList = new ArrayList<>();
    /**
     * Backed by the static balanceList, so every money or status change below must be followed by
     * notifyDataSetChanged on this adapter.
     */
    private BalanceChangeAdapter balanceAdapter;

    /**
     * A new dialog is created on each transfer-in or recycle click, replacing the previous one.
     */
    private BalanceChooseDialog transferDialog;

    /**
     * 回收全部的金额
     */
    private void recycleAllBalance() {
        // A user type ending in "1" is handled as a trial account, as the toast says, and cannot
        // recycle.
        if (session.getUserData().getUserType().endsWith("1")) {
            ToastUtil.showToast(this, "试玩账号不支持此操作");
            return;
        }
        // Uses the same transferGameMoney call as transferBalance, with fixed arguments "34", "12"
        // and "0" in the from, to and amount positions. On code 100000 it refreshes every balance.
        // Other codes show the server message, and onFailure does nothing.
        ApiClient.getInstance().transferGameMoney(new RequestObserver<>(new ResultCallback<ResultData>() {
            @Override
            public void onNext(ResultData data) {
                if (data.getCode() == 100000) {
                    refreshBalances();
                    ToastUtil.showOkToast(BalanceChangeActivity.this, "回收成功");
                } else {
                    ToastUtil.showToast(BalanceChangeActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String reason) {

            }
        }, this, "回收中..."), session, "34", "12", "0");
    }

    /**
     * 转账
     */
    private void transferBalance(String fromType, String toType, String amount) {
        // Trial accounts are turned away if either side is a listed platform. The destination list
        // also includes "lmg", so a transfer from "main" to "lmg" is blocked but one from "lmg" to
        // "main" is not.
        if (UserSession.getInstance().getUserData().getUserType().endsWith("1")
                && ("ag".equals(fromType) || "vg".equals(fromType) || "mg".equals(fromType) || "pt".equals(fromType) || "cq9".equals(fromType))) {
            ToastUtil.showToast(this, "该平台不支持试玩转账");
            return;
        }
        if (UserSession.getInstance().getUserData().getUserType().endsWith("1") && ("ag".equals(toType) || "vg".equals(toType) || "lmg".equals(toType)
                || "pt".equals(toType) || "mg".equals(toType) || "cq9".equals(toType))) {
            ToastUtil.showToast(this, "该平台不支持试玩转账");
            return;
        }

        // On success it refreshes every open balance, not only the two platforms involved.
        ApiClient.getInstance().transferGameMoney(new RequestObserver<>(new ResultCallback<ResultData>() {
            @Override
            public void onNext(ResultData data) {
                if (data.getCode() == 100000) {
                    refreshBalances();
                    ToastUtil.showOkToast(BalanceChangeActivity.this, "转账成功");
                } else {
                    ToastUtil.showToast(BalanceChangeActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String reason) {

            }
        }, this, "转账中"), session, fromType, toType, amount);
    }

    /**
     * 开通游戏
     */
    private void openGame(String type) {
        // On success it reloads the permits, which re-marks open status and then refreshes
        // balances, so the newly opened row updates.
        ApiClient.getInstance().bindPlatform(new RequestObserver<>(new ResultCallback<ResultData>() {
            @Override
            public void onNext(ResultData data) {
                if (data.getCode() == 100000) {
                    loadPlatformPermits();
                } else {
                    ToastUtil.showToast(BalanceChangeActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String reason) {

            }
        }, this), session, type);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Starts the permit load, which ends in refreshBalances, so balances are first fetched
        // from here.
        loadPlatformPermits();
    }

    /**
     * 加载平台开通权限
     */
    private void loadPlatformPermits() {
        ApiClient.getInstance().getPlatformPermit(new RequestObserver<>(new ResultCallback<PlatfromPermitDomain>() {
            @Override
            public void onNext(PlatfromPermitDomain data) {
                // Any other code, or null data, is dropped silently, and no balance refresh
                // happens.
                if (data.getCode() == 100000) {
                    if (data.getData() == null) return;
                    List<PlatfromPermitDomain.DataBeanX.DataBean> permitDataList = data.getData().getData();
                    // With no permits, open flags stay as they are, so only entries already marked
                    // open (such as "main" from initData) get refreshed.
                    if (EmptyUtils.isEmptyList(permitDataList)) {
                        refreshBalances();
                        return;
                    }
                    // Each permit's liveId is mapped through ShareConfig.channelCodes to a balance
                    // type. A match copies permitStatus into whetherToOpen, and ids with no code
                    // are skipped. If two permits map to the same type, the later one wins.
                    for (BalanceYuEBean balanceYuEBean : balanceList) {
                        for (PlatfromPermitDomain.DataBeanX.DataBean permitData : permitDataList) {
                            String code = ShareConfig.channelCodes.get(permitData.getLiveId());
                            if (!EmptyUtils.isEmptyString(code) && balanceYuEBean.getType().equals(code)) {
                                balanceYuEBean.setWhetherToOpen(permitData.getPermitStatus());
                            }
                        }
                    }
                    balanceAdapter.notifyDataSetChanged();
                    refreshBalances();
                }
            }

            @Override
            public void onFailure(String reason) {
            }
        }, this), session);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_change;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("额度转换");

        // balanceList is static and outlives this activity, so it is cleared first; otherwise a
        // second visit would append duplicate rows.
        balanceList.clear();
        ArrayList<ConfigGame> configGameList = MainActivity.configGames;
        //去除重复的余额平台
        ArrayList<ConfigGame> againList = new ArrayList<>();
        // Keeps the first ConfigGame for each balance type, rebuilding nameList from againList on
        // every pass. For example, types main, ag, main, pt give againList main, ag, pt.
        for (int i = 0; i < configGameList.size(); i++) {
            List<String> nameList = new ArrayList<>();
            for (ConfigGame config : againList) {
                nameList.add(config.getGameBalanceType());
            }
            if (!nameList.contains(configGameList.get(i).getGameBalanceType())) {
                againList.add(configGameList.get(i));
            }
        }
        for (int i = 0; i < againList.size(); i++) {
            ConfigGame configGame = againList.get(i);
            // Only types that GameConfigUtil reports as available become rows.
            if (GameConfigUtil.isBalanceAvailable(this, configGame.getGameBalanceType())) {
                BalanceYuEBean bean = new BalanceYuEBean();
                bean.setType(configGame.getGameBalanceType());
                bean.setName(configGame.getGameBalanceName());
                bean.setGameIconFont(configGame.getGameIconFont());
                // The "main" entry gets isMainGame 1 and whetherToOpen 1, so refreshBalances
                // always queries it. Other entries get 2 and keep their default open flag until
                // permits set it.
                if ("main".equals(configGame.getGameBalanceType())) {
                    bean.setIsMainGame(1);
                    bean.setWhetherToOpen(1);
                } else {
                    bean.setIsMainGame(2);
                }
                balanceList.add(bean);
            }
        }

        rv_balance_list.setLayoutManager(new LinearLayoutManager(this));
        balanceAdapter = new BalanceChangeAdapter(this, balanceList);
        rv_balance_list.setAdapter(balanceAdapter);

        //绑定按钮的点击事件
        balanceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_money_zhuanru://转进
                        // Transfer-in opens the dialog in mode 0, passing the "main" entry's money
                        // as the amount on hand. If there is no "main" entry, an empty string is
                        // passed.
                        String lePayType = "";
                        for (BalanceYuEBean bean : balanceList) {
                            if ("main".equals(bean.getType())) {
                                lePayType = bean.getMoney();
                            }
                        }
                        transferDialog = new BalanceChooseDialog(BalanceChangeActivity.this, balanceList.get(position), 0, lePayType, BalanceChangeActivity.this);
                        transferDialog.show();
                        break;
                    case R.id.tv_money_huishou://回收
                        // Recycle opens the dialog in mode 1, passing the clicked row's own money.
                        transferDialog = new BalanceChooseDialog(BalanceChangeActivity.this, balanceList.get(position), 1, balanceList.get(position).getMoney(), BalanceChangeActivity.this);
                        transferDialog.show();
                        break;
                    case R.id.tv_game_kaitong://开通
                        openGame(balanceList.get(position).getType());
                        break;
                    case R.id.iv_refresh:
                        // The view's tag holds the time of the last accepted refresh, so refreshes
                        // are throttled to one per five seconds per view. Example: a first click
                        // at time t refreshes and sets the tag to t. A click at t+3000 gives
                        // duration 3000, which is not above 5000, so only a toast shows. A click
                        // at t+6000 refreshes and resets the tag.
                        Object tag = view.getTag();
                        if (tag == null) {
                            view.setTag(System.currentTimeMillis());
                            AnimUtils.rotateForward(view, 300);
                            refreshBalances();
                        } else {
                            // The cast is sound because this code only ever stores a long from
                            // System.currentTimeMillis in the tag.
                            long lastClickTime = (long) tag;
                            long duration = System.currentTimeMillis() - lastClickTime;
                            Logger.logObject(duration);
                            if (duration > 5000) {
                                view.setTag(System.currentTimeMillis());
                                AnimUtils.rotateForward(view, 300);
                                refreshBalances();
                            } else {
                                ToastUtil.showToast(BalanceChangeActivity.this, "请稍后再刷新余额");
                            }
                        }

                        break;
                    case R.id.tv_all_huishou:
                        recycleAllBalance();
                        break;
                }
            }
        });
    }

    @Override
    public void onResult(String gameType, String leftGameType, String loginName) {
        // The third parameter carries the amount text, converted by NumberUtils.toIntAllowDecimal.
        // Any result below 1 is rejected before a request is made. leftGameType is sent as the
        // source and gameType as the destination.
        int loginMoney = NumberUtils.toIntAllowDecimal(loginName);
        if (loginMoney < 1) {
            ToastUtil.showToast(this, "金额为零，为无效金额");
            return;
        }
        //转账
        transferBalance(leftGameType, gameType, loginMoney + "");
    }

    /**
     * Switches on the clicked view id. Only the go-pay button is blocked for trial accounts;
     * go-play always calls SessionNavigator.onBalanceChanged.
     */
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_go_pay://去充值
                if (session.getUserData().getUserType().endsWith("1")) {
                    ToastUtil.showToast(this, "试玩账号不支持此操作");
                    return;
                }
                SessionNavigator.refreshMainTabs();
                break;
            case R.id.tv_go_play://去投注
                SessionNavigator.onBalanceChanged();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Only calls super, so coming back to this screen does not refresh balances by itself.
        super.onResume();
    }

    /**
     * 刷新所有的余额
     */
    private void refreshBalances() {
        // Only entries whose whetherToOpen is 0 or 1 are queried; any other value is just logged
        // with the entry's name and type.
        for (BalanceYuEBean balanceYuEBean : balanceList) {
            if (balanceYuEBean.getWhetherToOpen() == 1 || balanceYuEBean.getWhetherToOpen() == 0) {//已开通才能刷新
                refreshBalance(balanceYuEBean.getType());
            } else {
                Logger.printLine("=====  这个平台没有开通 " + balanceYuEBean.getName()+"   "+balanceYuEBean.getType()+"  "+balanceYuEBean.getWhetherToOpen());
            }
        }
    }

    /**
     * 刷新单条平台余额
     */
    private void refreshBalance(String gameType) {
        // Passes a null callback, so queryBalance only updates the matching row.
        queryBalance(gameType, null);
    }

    /**
     * 查询单个平台余额，完成后通知回调
     */
    private void queryBalance(String gameType, ValueCallback2<String> callback) {
        // Status 1 is set on the matching entry before the request goes out, and the response
        // later replaces it with a value from 2 to 6.
        for (BalanceYuEBean bean : balanceList) {
            if (gameType.equals(bean.getType())) {
                bean.setStatus(1);
                balanceAdapter.notifyDataSetChanged();
            }
        }
        // Response codes map to row status: 100000 sets the money and status 3, 900002 gives 4,
        // 900003 gives 5 and 900001 gives 6. In those last three cases money is replaced only when
        // the data holds a non-empty value. Any other code gives 2 and leaves the money unchanged.
        // The callback, if present, fires with "" before any of this.
        ApiClient.getInstance().getMainBalance(new CallbackObserver<>(new ResultCallback<MainBalanceBean>() {
            @Override
            public void onNext(MainBalanceBean mainBalanceBean) {
                if (null != callback) {
                    callback.onValue("");
                }
                if (mainBalanceBean.getCode() == 100000) {
                    for (BalanceYuEBean bean : balanceList) {
                        if (gameType.equals(bean.getType())) {
                            bean.setMoney(mainBalanceBean.getData().getMoney());
                            bean.setStatus(3);
                            balanceAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (mainBalanceBean.getCode() == 900002) {
                    for (BalanceYuEBean bean : balanceList) {
                        if (gameType.equals(bean.getType())) {
                            if (mainBalanceBean.getData() != null && !EmptyUtils.isEmptyString(mainBalanceBean.getData().getMoney())) {
                                bean.setMoney(mainBalanceBean.getData().getMoney());
                            }
                            bean.setStatus(4);
                            balanceAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (mainBalanceBean.getCode() == 900003) {
                    for (BalanceYuEBean bean : balanceList) {
                        if (gameType.equals(bean.getType())) {
                            if (mainBalanceBean.getData() != null && !EmptyUtils.isEmptyString(mainBalanceBean.getData().getMoney())) {
                                bean.setMoney(mainBalanceBean.getData().getMoney());
                            }
                            bean.setStatus(5);
                            balanceAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (mainBalanceBean.getCode() == 900001) {
                    for (BalanceYuEBean bean : balanceList) {
                        if (gameType.equals(bean.getType())) {
                            if (mainBalanceBean.getData() != null && !EmptyUtils.isEmptyString(mainBalanceBean.getData().getMoney())) {
                                bean.setMoney(mainBalanceBean.getData().getMoney());
                            }
                            bean.setStatus(6);
                            balanceAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    for (BalanceYuEBean bean : balanceList) {
                        if (gameType.equals(bean.getType())) {
                            bean.setStatus(2);
                            balanceAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String reason) {
                // Failures also fire the callback first, then mark every entry of this type with
                // status 2, the same as an unknown response code.
                if (null != callback) {
                    callback.onValue("");
                }
                for (BalanceYuEBean bean : balanceList) {
                    if (gameType.equals(bean.getType())) {
                        bean.setStatus(2);
                        balanceAdapter.notifyDataSetChanged();
                    }
                }
            }
        }), session, gameType);
    }

    //接受回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10003 triggers a full balance refresh; every other code is ignored.
        switch (requestCode) {
            case 10003:
                refreshBalances();
                break;
        }
    }
}
