/*
 * Drives the account tab. initData fills the header texts, wires every row to onClick, and
 * registers the balance text with BalanceManager until onDestroyView removes it. initViews and
 * onHiddenChanged refresh the parts that can change elsewhere: the proxy row, the unread badge and
 * the gesture switch; the free-transfer switch is refreshed only by initViews and after toggling.
 * onClick opens screens or starts requests and turns trial accounts away from most actions.
 * Request codes 10003 and 10004 bring results back to onActivityResult so the badge or gesture
 * switch is refreshed.
 */
package com.tordevio.ds.tab;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.AgencyCooperationActivity;
import com.tordevio.ds.activity.BalanceChangeActivity;
import com.tordevio.ds.activity.CommitMoneyActivity;
import com.tordevio.ds.activity.CompleteMaterialActivity;
import com.tordevio.ds.activity.CompleteUserDetailActivity;
import com.tordevio.ds.activity.GesturePasswordCreateActivity;
import com.tordevio.ds.activity.GestureSureActivity;
import com.tordevio.ds.activity.ModifyPasswordActivity;
import com.tordevio.ds.activity.NoticeMessageActivity;
import com.tordevio.ds.activity.PrizeMoreActivity;
import com.tordevio.ds.activity.PromotionBonusActivity;
import com.tordevio.ds.activity.TransactionRecordActivity;
import com.tordevio.ds.activity.WithdrawPayListFirstActivity;
import com.tordevio.ds.activity.ZdHistoryActivity;
import com.tordevio.ds.domain.CountUnreadMessage;
import com.tordevio.ds.domain.MoneyUserDetailBean;
import com.tordevio.ds.domain.ProtectStatuListBean;
import com.tordevio.ds.domain.ResultData;
import com.tordevio.ds.domain.UserBean;
import com.tordevio.ds.weiget.IconFontTextView;

import app.channel.ChannelConfig;
import app.data.ApiClient;
import app.dialog.TipDialog;
import app.request.CallbackObserver;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.BalanceManager;
import app.session.BalanceView;
import app.session.Logger;
import app.session.SessionNavigator;
import app.session.ToastUtil;
import app.util.AppUtils;
import app.util.Dialogs;
import app.util.EmptyUtils;
import app.util.NumberUtils;
import app.util.UpdateManager;

public class MineFragment extends BaseTabFragment implements View.OnClickListener {


    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_main_money)
    TextView tv_main_money;
    /**
     * Held so onDestroyView can remove the same listener instance that initData added.
     */
    private BalanceView mainMoneyView;
    @BindView(R.id.ll_user_message)
    LinearLayout ll_user_message;
    @BindView(R.id.rl_go_user_message)
    RelativeLayout rl_go_user_message;
    @BindView(R.id.rl_go_withdraw_manager)
    RelativeLayout rl_go_withdraw_manager;
    @BindView(R.id.rl_mod_password)
    RelativeLayout rl_mod_password;
    @BindView(R.id.rl_jiaoyijilu)
    RelativeLayout rl_jiaoyijilu;
    @BindView(R.id.rl_bet_jilu)
    RelativeLayout rl_bet_jilu;
    @BindView(R.id.tv_lig_out)
    TextView tv_lig_out;
    @BindView(R.id.rl_update_apk)
    RelativeLayout rl_update_apk;
    @BindView(R.id.rl_commit_jiangjin)
    RelativeLayout rl_commit_jiangjin;
    /**
     * Bound from ll_commit_money; its click case matches on that id.
     */
    @BindView(R.id.ll_commit_money)
    LinearLayout cv_commit_money;
    @BindView(R.id.ll_balance_change)
    LinearLayout cv_balance_change;
    @BindView(R.id.iv_e_mail)
    ImageView iv_e_mail;
    @BindView(R.id.tv_unread_number)
    TextView tv_unread_number;
    @BindView(R.id.rl_promotion_money)
    RelativeLayout rl_promotion_money;
    @BindView(R.id.rl_proxy_money)
    RelativeLayout rl_proxy_money;
    @BindView(R.id.rl_gesture_password)
    RelativeLayout rl_gesture_password;
    /**
     * Its selected state shows whether a gesture password is stored.
     */
    @BindView(R.id.tv_gesture_status)
    TextView tv_gesture_status;

    @BindView(R.id.rl_mina_zhuan)
    RelativeLayout rl_mina_zhuan;
    /**
     * Its selected state mirrors session.isFreeTransfer.
     */
    @BindView(R.id.tv_mian_zhuan)
    TextView tv_mian_zhuan;

    /**
     * Tapping it shows the free-transfer explanation dialog.
     */
    @BindView(R.id.ift_10_2)
    IconFontTextView ift_10_2;
    @BindView(R.id.ift_8_2)
    IconFontTextView ift_8_2;
    @BindView(R.id.tv_version)
    TextView tv_version;

    /**
     * On success the stored flag is flipped from the session's current state: true gives 0 and
     * false gives 1. The switch is then resynced for any code, so a refused request leaves it
     * matching the stored value, while onFailure leaves it untouched.
     */
    private void toggleFreeTransfer() {
        ApiClient.getInstance().setFreeTransfer(new RequestObserver<>(new ResultCallback<ResultData>() {
            @Override
            public void onNext(ResultData t) {
                // 100000 is treated as success here, as in the other responses of this class.
                if (t.getCode() == 100000) {
                    UserBean.DataBean userInfo = session.getUserData();
                    userInfo.setFreeTran(session.isFreeTransfer() ? 0 : 1);
                    session.saveUserData(userInfo);
                }

                updateTransferStatus();
            }

            @Override
            public void onFailure(String message) {

            }
        }, activity), session);
    }

    /**
     * Routes by response code. 100000 opens the submit screen, and 910000 sends the full response
     * to the detail form as tag_money. Every other code, 920000 included, only shows the server's
     * message.
     */
    private void commitMoney() {
        ApiClient.getInstance().getMoneyUserDetail(new RequestObserver<>(new ResultCallback<MoneyUserDetailBean>() {
            @Override
            public void onNext(MoneyUserDetailBean t) {
                if (t.getCode() == 100000) {
                    // The submit screen opens only after this check returns 100000.
                    startActivity(new Intent(activity, CommitMoneyActivity.class));
                } else if (t.getCode() == 910000) {//个人资料
                    Intent intent = new Intent(activity, CompleteUserDetailActivity.class);
                    // Passing t through putExtra requires MoneyUserDetailBean to be Serializable
                    // or Parcelable.
                    intent.putExtra("tag_money", t);
                    // Request code 0 gets no handling in onActivityResult beyond its log line.
                    startActivityForResult(intent, 0);
                } else if ((t.getCode() == 920000)) {
                    // This branch behaves the same as the final else.
                    ToastUtil.showToast(activity, t.getMessage());
                } else {
                    ToastUtil.showToast(activity, t.getMessage());
                }
            }

            @Override
            public void onFailure(String message) {

            }
        }, activity), session);
    }

    //获取消息未读数量
    private void refreshUnreadCount() {
        // Uses CallbackObserver without the activity, unlike the other requests here.
        ApiClient.getInstance().getUnreadCount(new CallbackObserver<>(new ResultCallback<CountUnreadMessage>() {
            @Override
            public void onNext(CountUnreadMessage t) {
                // A null response returns early and leaves the badge unchanged.
                if (t == null) return;
                if (t.getCode() == 100000) {
                    // An empty count leaves the badge as it was. Example: "3" shows the badge with
                    // 3, and "0" hides it.
                    if (!EmptyUtils.isEmptyString(t.getData())) {
                        String count = t.getData();
                        if (NumberUtils.toInt(count) == 0) {
                            tv_unread_number.setVisibility(View.GONE);
                        } else {
                            tv_unread_number.setVisibility(View.VISIBLE);
                            tv_unread_number.setText(count);
                        }
                    }

                }

            }

            @Override
            public void onFailure(String message) {

            }
        }), session);
    }

    private void updateProxyVisibility() {
        // Only an agentRegister of exactly "0" hides the proxy row. A missing setting, an empty
        // value or any other value shows it.
        ProtectStatuListBean indexProtect = AppPrefs.getInstance().getIndexProtect();
        if (indexProtect == null || EmptyUtils.isEmptyString(indexProtect.getAgentRegister())) {
            if (rl_proxy_money != null) {
                rl_proxy_money.setVisibility(View.VISIBLE);
            }
        } else if ("0".equals(indexProtect.getAgentRegister())) {
            if (rl_proxy_money != null) {
                rl_proxy_money.setVisibility(View.GONE);
            }
        } else {
            if (rl_proxy_money != null) {
                rl_proxy_money.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateGestureStatus() {
        // The switch is selected whenever a gesture password is stored, so it follows what the
        // gesture screens save.
        if (EmptyUtils.isEmptyString(AppPrefs.getInstance().getGesturePassword())) {
            tv_gesture_status.setSelected(false);
        } else {
            tv_gesture_status.setSelected(true);
        }
    }

    private void updateTransferStatus() {
        // Selected means free transfer is on, as read from the session.
        tv_mian_zhuan.setSelected(session.isFreeTransfer());
    }

    @Override
    protected void initViews() {
        super.initViews();
        updateProxyVisibility();
        refreshUnreadCount();
        // The gesture and transfer switches are read from stored state, so they need no request.
        updateGestureStatus();
        updateTransferStatus();
        // contains matches substrings, so a build code such as "21046" also hides the promotion
        // row. Nothing in this class shows the row again once it is hidden.
        if (ChannelConfig.buildCode.contains("1046") || ChannelConfig.buildCode.contains("1018") || ChannelConfig.buildCode.contains("1021") || ChannelConfig.buildCode.contains("1019") || ChannelConfig.buildCode.contains("1009")) {
            rl_promotion_money.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState, View mRootView) {
        super.initData(savedInstanceState, mRootView);
        setTitle("个人中心");
        // The name row shows whatever session.getAccessToken returns.
        tv_user_name.setText(session.getAccessToken());
        cv_commit_money.setOnClickListener(this);
        cv_balance_change.setOnClickListener(this);
        tv_lig_out.setOnClickListener(this);
        rl_commit_jiangjin.setOnClickListener(this);
        rl_jiaoyijilu.setOnClickListener(this);
        rl_bet_jilu.setOnClickListener(this);
        rl_go_user_message.setOnClickListener(this);
        rl_go_withdraw_manager.setOnClickListener(this);
        rl_mod_password.setOnClickListener(this);
        rl_promotion_money.setOnClickListener(this);
        rl_proxy_money.setOnClickListener(this);
        rl_gesture_password.setOnClickListener(this);
        ll_user_message.setOnClickListener(this);
        iv_e_mail.setOnClickListener(this);
        rl_update_apk.setOnClickListener(this);
        ift_8_2.setOnClickListener(this);
        ift_10_2.setOnClickListener(this);
        rl_mina_zhuan.setOnClickListener(this);
        // The version name is prefixed with "V ", so 2.1 becomes "V 2.1".
        tv_version.setText("V "+AppUtils.getVersionName(activity));
        // tv_main_money is registered with BalanceManager to show balance changes until the view
        // is destroyed.
        mainMoneyView = BalanceView.forTextView(tv_main_money);
        BalanceManager.getInstance(activity).addListener(mainMoneyView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BalanceManager.getInstance(activity).removeListener(mainMoneyView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes trigger a refresh whatever the result code is, so a cancelled screen
        // also refreshes.
        if (requestCode == 10003) {
            refreshUnreadCount();
        }
        // Every request code is logged, including ones not handled here.
        Logger.logObject("===== onActivityResult ==== " + requestCode);
        if (requestCode == 10004) {
            updateGestureStatus();
        }
    }

    @Override
    public void onClick(View v) {
        // The guarded cases call endsWith on getUserType2, so it must not be null. An account
        // whose type ends in "1" gets a toast, and the case returns before doing anything.
        switch (v.getId()) {
            case R.id.ift_8_2:
                new TipDialog(activity).show();
                break;
            case R.id.ift_10_2:
                // Explains the free-transfer mode that rl_mina_zhuan toggles.
                new TipDialog(activity,"选免转模式后，进入第三方游戏时不再需要手动额度转换，系统会根据您所选择的游戏，自动将钱包中心余额全部转入，退出时自动全部转回。\n" +
                        "\n" +
                        "如遇网络异常等情况，导致余额转入或转出异常，可使用全部回收功能回收全部余额。").show();
                break;
            case R.id.iv_e_mail:
                // Request code 10003 makes onActivityResult refresh the unread badge when the
                // message screen returns.
                startActivityForResult(new Intent(activity, NoticeMessageActivity.class), 10003);
                break;
            case R.id.ll_commit_money:
                // Trial accounts never reach the profile check in commitMoney.
                if (session.getUserType2().endsWith("1")) {
                    ToastUtil.showToast(activity, "试玩账号不支持此操作");
                    return;
                }
                commitMoney();
                break;
            case R.id.ll_balance_change:
                startActivity(new Intent(activity, BalanceChangeActivity.class));
                break;
            case R.id.tv_lig_out:
                // Logging out happens only when the confirm dialog's button calls
                // onSessionExpired.
                Dialogs.showExitConfirm(activity, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // onSessionExpired is what ends the session here; this fragment does no
                        // cleanup of its own.
                        SessionNavigator.onSessionExpired();
                    }
                });
                break;
            case R.id.rl_commit_jiangjin:
                activity.startActivity(new Intent(activity, PrizeMoreActivity.class));
                break;
            case R.id.rl_jiaoyijilu:
                activity.startActivity(new Intent(activity, TransactionRecordActivity.class));
                break;
            case R.id.rl_bet_jilu:
                activity.startActivity(new Intent(activity, ZdHistoryActivity.class));
                break;
            case R.id.ll_user_message:
            // The header block and the detail row open the same screen under the same trial check.
            case R.id.rl_go_user_message://完善资料

                if (session.getUserType2().endsWith("1")) {
                    ToastUtil.showToast(activity, "试玩账号不支持此操作");
                    return;
                }
                activity.startActivity(new Intent(activity, CompleteMaterialActivity.class));
                break;
            case R.id.rl_go_withdraw_manager:
                if (session.getUserType2().endsWith("1")) {
                    ToastUtil.showToast(activity, "试玩账号不支持此操作");
                    return;
                }
                activity.startActivity(new Intent(activity, WithdrawPayListFirstActivity.class));
                break;
            case R.id.rl_mod_password:
                if (session.getUserType2().endsWith("1")) {
                    ToastUtil.showToast(activity, "试玩账号不支持此操作");
                    return;
                }
                activity.startActivity(new Intent(activity, ModifyPasswordActivity.class));
                break;
            case R.id.rl_update_apk:
                // A new UpdateManager is created on each tap.
                new UpdateManager().checkUpdate(activity);
                break;
            case R.id.rl_promotion_money://推广赚钱
                if (session.getUserType2().endsWith("1")) {
                    ToastUtil.showToast(activity, "试玩账号不支持此操作");
                    return;
                }
                activity.startActivity(new Intent(activity, PromotionBonusActivity.class));
                break;
            case R.id.rl_proxy_money://代理赚钱
                // This row has no trial-account check, unlike its neighbours.
                activity.startActivity(new Intent(activity, AgencyCooperationActivity.class));
                break;
            case R.id.rl_gesture_password:
                if (session.getUserType2().endsWith("1")) {
                    ToastUtil.showToast(activity, "试玩账号不支持此操作");
                    return;
                }

                // With no stored gesture the create screen opens; otherwise the confirm screen
                // opens tagged from=mineFragment. Both use 10004, so the switch refreshes on
                // return.
                if (EmptyUtils.isEmptyString(AppPrefs.getInstance().getGesturePassword())) {
                    Intent intent = new Intent(activity, GesturePasswordCreateActivity.class);
                    startActivityForResult(intent, 10004);
                } else {
                    Intent intent = new Intent(activity, GestureSureActivity.class);
                    intent.putExtra("from", "mineFragment");
                    startActivityForResult(intent, 10004);
                }
                break;

            case R.id.rl_mina_zhuan:
                if (session.getUserType2().endsWith("1")) {
                    ToastUtil.showToast(activity, "试玩账号不支持此操作");
                    return;
                }
                // The switch's state changes only when the request answers, inside
                // toggleFreeTransfer.
                toggleFreeTransfer();
            break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs when the tab is shown again. The transfer switch and promotion row are not
        // refreshed here.
        if (!hidden) {
            updateProxyVisibility();
            refreshUnreadCount();
            updateGestureStatus();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_mine;
    }


}
