/*
 * Lets the user move money from one balance account (source, transfer-out) to another (target,
 * transfer-in). initData picks the target whose type equals the "GAME_Tag" extra and the "main"
 * account as source from BalanceChangeActivity.balanceList. It swaps the two when "CHANGE_TYPE" is
 * 1. The amount comes from et_change_money, either typed or filled by preset buttons, and a text
 * watcher keeps the button highlight matching the text. Submitting checks the amount against the
 * source money and calls transferGameMoney. On success it clears the input and reloads both
 * balances. The two BalanceYuEBean fields are shared: dialogs and the swap replace them, load
 * callbacks write their money, and the refresh methods draw them.
 */
package com.tordevio.ds.activity;

import android.os.Bundle;
import android.support.design.card.MaterialCardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.BalanceYuEBean;
import com.tordevio.ds.domain.MainBalanceBean;
import com.tordevio.ds.domain.ResultData;
import com.tordevio.ds.weiget.IconFontTextView;

import app.data.ApiClient;
import app.dialog.BalanceListDialog;
import app.request.CallbackObserver;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.BalanceManager;
import app.session.SessionNavigator;
import app.session.ToastUtil;
import app.session.UserSession;
import app.util.AnimUtils;
import app.util.EmptyUtils;
import app.util.NumberFormatter;
import app.util.NumberUtils;
import app.webbridge.ValueCallback2;

import java.util.List;

public class BalanceChangeSecondActivity extends BaseActivity {

    @BindView(R.id.cv_balance_cong)
    MaterialCardView cv_balance_cong;
    @BindView(R.id.cv_balance_dao)
    MaterialCardView cv_balance_dao;
    @BindView(R.id.tv_balance_cong_name)
    TextView tv_balance_cong_name;
    @BindView(R.id.tv_balance_cong_money)
    TextView tv_balance_cong_money;
    @BindView(R.id.tv_balance_dao_name)
    TextView tv_balance_dao_name;
    @BindView(R.id.tv_balance_dao_money)
    TextView tv_balance_dao_money;
    @BindView(R.id.iv_arrow_balance_1)
    IconFontTextView iv_arrow_balance_1;
    @BindView(R.id.iv_arrow_balance_2)
    IconFontTextView iv_arrow_balance_2;
    /**
     * Holds the old source only for the moment of the arrow swap in onClickView.
     */
    private BalanceYuEBean swapTemp;
    @BindView(R.id.tv_go_play)
    TextView tv_go_play;
    @BindView(R.id.tv_money_100)
    TextView tv_money_100;
    @BindView(R.id.tv_money_50)
    TextView tv_money_50;
    @BindView(R.id.tv_money_200)
    TextView tv_money_200;
    @BindView(R.id.tv_money_500)
    TextView tv_money_500;
    @BindView(R.id.tv_money_1000)
    TextView tv_money_1000;
    @BindView(R.id.tv_money_2000)
    TextView tv_money_2000;
    @BindView(R.id.tv_money_5000)
    TextView tv_money_5000;
    @BindView(R.id.tv_money_all)
    TextView tv_money_all;
    @BindView(R.id.et_change_money)
    EditText et_change_money;

    @BindView(R.id.tv_go_change_balance)
    TextView tv_go_change_balance;

    /**
     * Compared with each bean's getType() in initData to choose the target account.
     */
    private String gameTag;
    private BalanceYuEBean targetBalance; //转入目标
    private BalanceYuEBean sourceBalance; //转出来源
    private int changeType;//1:打开时交换转出与转入账户
    /**
     * Written into an account's money when a load fails or returns an unhandled code. Being
     * non-empty, it makes the refresh methods take the formatter branch rather than showing "¥--".
     */
    private String emptyMoneyPlaceholder = "--.--";

    /**
     * Clears all eight preset buttons, so a caller can then highlight at most one.
     */
    private void clearMoneySelection() {
        tv_money_50.setSelected(false);
        tv_money_100.setSelected(false);
        tv_money_200.setSelected(false);
        tv_money_500.setSelected(false);
        tv_money_1000.setSelected(false);
        tv_money_2000.setSelected(false);
        tv_money_5000.setSelected(false);
        tv_money_all.setSelected(false);
    }

    /**
     * Refuses transfers for a guest user when either side is on a listed platform, else posts the
     * transfer. Example: a guest moving from main to "pt" gets the toast and no request is sent.
     * The source list also contains "lmg", which the target list does not.
     */
    private void transfer(String num) {
        String tgamename = targetBalance.getType();
        String tato = sourceBalance.getType();

        //判断是否为游客账号
        String userType = UserSession.getInstance().getUserData().getUserType();
        // A user type ending in "1" is handled as a guest account.
        if (userType.endsWith("1")) {    //游客账号
            if ("ag".equals(tgamename) || "vg".equals(tgamename) || "mg".equals(tgamename) || "pt".equals(tgamename) || "cq9".equals(tgamename)) {
                ToastUtil.showToast(this, "该平台不支持试玩转账");
                return;
            }
        }
        //判断是否为游客账号
        userType = UserSession.getInstance().getUserData().getUserType();
        if (userType.endsWith("1")) {    //游客账号
            if ("ag".equals(tato) || "vg".equals(tato) || "lmg".equals(tato) || "pt".equals(tato) || "mg".equals(tato) || "cq9".equals(tato)) {
                ToastUtil.showToast(this, "该平台不支持试玩转账");
                return;
            }
        }
        // Arguments after the observer are the session, the target type, the source type and the
        // amount string, in that order.
        ApiClient.getInstance().transferGameMoney(new RequestObserver<ResultData>(new ResultCallback<ResultData>() {
            // Failures are swallowed here, so no message appears when the request itself fails.
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onNext(ResultData s) {
                // The code treats 100000 as success. Any other code just shows the server's
                // message, and the input stays as it was.
                if (s.getCode() == 100000) {
                    ToastUtil.showToast(BalanceChangeSecondActivity.this, "额度转换成功");
                    //自动将额度清空
                    et_change_money.setText("");
                    //重新加载调接口刷新额度
                    refreshBalances();
                } else {
                    ToastUtil.showToast(BalanceChangeSecondActivity.this, s.getMessage());
                }
            }
        }, BalanceChangeSecondActivity.this, "转账中"), session, tgamename, tato, num);
    }

    /**
     * Both account loads are separate requests whose replies may arrive in either order. Each one
     * redraws only its own side.
     */
    private void refreshBalances() {
        //加载游戏余额
        loadSourceBalance();
        loadTargetBalance();
        //刷新余额
        BalanceManager.getInstance(BalanceChangeSecondActivity.this).refreshBalance();

    }

    /**
     * Expects sourceBalance to be set. An empty money string shows "¥--", otherwise "¥" plus the
     * formatted amount.
     */
    private void refreshSourceBalance() {
        tv_balance_cong_name.setText(sourceBalance.getName());
        tv_balance_cong_money.setText(EmptyUtils.isEmptyString(sourceBalance.getMoney()) ? "¥--" : "¥" + NumberFormatter.formatMoneyString(sourceBalance.getMoney()));
    }

    /**
     * Same rendering as refreshSourceBalance, applied to targetBalance.
     */
    private void refreshTargetBalance() {
        tv_balance_dao_name.setText(targetBalance.getName());
        tv_balance_dao_money.setText(EmptyUtils.isEmptyString(targetBalance.getMoney()) ? "¥--" : "¥" + NumberFormatter.formatMoneyString(targetBalance.getMoney()));
    }

    /**
     * Matches the exact text, so "100" highlights the 100 button, while "100.0" or "150" leave
     * every button cleared. "-1" highlights the all button.
     */
    private void selectAmountButton(String amount) {
        clearMoneySelection();
        if ("50".equals(amount)) {
            tv_money_50.setSelected(true);
        } else if ("100".equals(amount)) {
            tv_money_100.setSelected(true);
        } else if ("200".equals(amount)) {
            tv_money_200.setSelected(true);
        } else if ("500".equals(amount)) {
            tv_money_500.setSelected(true);
        } else if ("1000".equals(amount)) {
            tv_money_1000.setSelected(true);
        } else if ("2000".equals(amount)) {
            tv_money_2000.setSelected(true);
        } else if ("5000".equals(amount)) {
            tv_money_5000.setSelected(true);
        } else if ("-1".equals(amount)) {
            tv_money_all.setSelected(true);
        }
    }

    /**
     * Fetches the source account's money by its type. Code 100000 always stores data.money. Codes
     * 900001 to 900003 store it only when present, keeping the old value otherwise. Any other code
     * stores the placeholder.
     */
    private void loadSourceBalance() {

        ApiClient.getInstance().getMainBalance(new CallbackObserver<>(new ResultCallback<MainBalanceBean>() {
            // Only stores the placeholder and does not redraw, so the shown text changes on the
            // next refresh.
            @Override
            public void onFailure(String message) {
                sourceBalance.setMoney(emptyMoneyPlaceholder);
            }

            @Override
            public void onNext(MainBalanceBean s) {
                if (s.getCode() == 100000) {
                    sourceBalance.setMoney(s.getData().getMoney());
                } else if (s.getCode() == 900002) {
                    if (s.getData() != null && !EmptyUtils.isEmptyString(s.getData().getMoney())) {
                        sourceBalance.setMoney(s.getData().getMoney());
                    }
                } else if (s.getCode() == 900003) {
                    if (s.getData() != null && !EmptyUtils.isEmptyString(s.getData().getMoney())) {
                        sourceBalance.setMoney(s.getData().getMoney());
                    }
                } else if (s.getCode() == 900001) {
                    if (s.getData() != null && !EmptyUtils.isEmptyString(s.getData().getMoney())) {
                        sourceBalance.setMoney(s.getData().getMoney());
                    }
                } else {
                    sourceBalance.setMoney(emptyMoneyPlaceholder);
                }
                refreshSourceBalance();//刷新来源输入框（转出）
            }
        }), session, sourceBalance.getType());
    }

    /**
     * Differs from loadSourceBalance in its second branch. After the 100000 check, any reply
     * carrying non-empty data.money is used whatever its code. The 900001–900003 branches are
     * therefore reached only when money is empty, and then change nothing. Example: code 900002
     * with money "12.5" is stored by the second branch.
     */
    private void loadTargetBalance() {
        ApiClient.getInstance().getMainBalance(new CallbackObserver<>(new ResultCallback<MainBalanceBean>() {
            @Override
            public void onFailure(String message) {
                targetBalance.setMoney(emptyMoneyPlaceholder);
            }

            @Override
            public void onNext(MainBalanceBean s) {
                if (s.getCode() == 100000) {
                    targetBalance.setMoney(s.getData().getMoney());
                } else if (s != null && s.getData() != null && !EmptyUtils.isEmptyString(s.getData().getMoney())) {
                    targetBalance.setMoney(s.getData().getMoney());
                } else if (s.getCode() == 900002) {
                    if (s.getData() != null && !EmptyUtils.isEmptyString(s.getData().getMoney())) {
                        targetBalance.setMoney(s.getData().getMoney());
                    }
                } else if (s.getCode() == 900003) {
                    if (s.getData() != null && !EmptyUtils.isEmptyString(s.getData().getMoney())) {
                        targetBalance.setMoney(s.getData().getMoney());
                    }
                } else if (s.getCode() == 900001) {
                    if (s.getData() != null && !EmptyUtils.isEmptyString(s.getData().getMoney())) {
                        targetBalance.setMoney(s.getData().getMoney());
                    }
                } else {
                    targetBalance.setMoney(emptyMoneyPlaceholder);
                }
                refreshTargetBalance();//刷新目标输入框（转入）
            }
        }), session, targetBalance.getType());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_change_second;
    }

    /**
     * Runs the setup in order: read extras, pick the accounts, draw them, optionally swap, then
     * attach the watcher.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("额度转换");
        //获取数据
        gameTag = getIntent().getStringExtra("GAME_Tag");
        // Defaults to 0, meaning no swap.
        changeType = getIntent().getIntExtra("CHANGE_TYPE", 0);
        // Reads a static list owned by BalanceChangeActivity. It must be filled before this screen
        // opens, or both accounts stay null.
        List<BalanceYuEBean> bean = BalanceChangeActivity.balanceList;
        if (!EmptyUtils.isEmptyList(bean)) {
            // For each field the last matching bean wins. If nothing matches, that field stays
            // null.
            for (BalanceYuEBean yuEBean : bean) {
                if (yuEBean.getType().equals(gameTag)) {
                    targetBalance = yuEBean;
                }
                if (yuEBean.getType().equals("main")) {
                    sourceBalance = yuEBean;
                }
            }
        }
        refreshTargetBalance();//设置转入（额度转换到...）
        refreshSourceBalance();//设置转出（额度转换从...），这里假设是主账户
        if (changeType == 1) {
            // Reuses the arrow click path, so the swap also plays the rotation animation.
            onClickView(iv_arrow_balance_1);
        }
        et_change_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on programmatic setText as well, so preset clicks also pass through here.
                selectAmountButton(editable.toString());
            }
        });


    }


    /**
     * Dispatches clicks by view id. The two account cards open a picker dialog, the arrows swap,
     * and the rest handle clearing, submitting and amount presets.
     */
    public void onClickView(final View view) {
        switch (view.getId()) {
            case R.id.cv_balance_cong:
                // The picker gets mode 1 and the current target. The chosen bean replaces
                // sourceBalance and is redrawn.
                BalanceListDialog balanceListDialog = new BalanceListDialog(this, 1, "请选择转出账户", targetBalance, new ValueCallback2<BalanceYuEBean>() {
                    @Override
                    public void onValue(BalanceYuEBean value) {
                        sourceBalance = value;
                        refreshSourceBalance();
                    }
                });
                balanceListDialog.show();
                break;
            case R.id.cv_balance_dao:
                // Mirror of the source picker: mode 0, handed the current source, and the result
                // replaces targetBalance.
                balanceListDialog = new BalanceListDialog(this, 0, "请选择转入账户", sourceBalance, new ValueCallback2<BalanceYuEBean>() {
                    @Override
                    public void onValue(BalanceYuEBean value) {
                        targetBalance = value;
                        refreshTargetBalance();
                    }
                });
                balanceListDialog.show();
                break;
            case R.id.iv_arrow_balance_1:
            case R.id.iv_arrow_balance_2:
                // Both arrows swap the accounts, but only the first arrow is rotated.
                AnimUtils.rotateForward(iv_arrow_balance_1, 300);
                swapTemp = sourceBalance;
                sourceBalance = null;
                sourceBalance = targetBalance;
                targetBalance = null;
                targetBalance = swapTemp;
                refreshSourceBalance();
                refreshTargetBalance();
                break;
            case R.id.tv_clear_number:
                et_change_money.setText("");
                clearMoneySelection();
                break;
            case R.id.tv_go_change_balance:
                // An empty amount stops before any balance check or request.
                if (EmptyUtils.isEmptyString(et_change_money.getText().toString())) {
                    ToastUtil.showToast(this, "请输入转账金额");
                    return;
                }

                String doubleMoneyStr = EmptyUtils.isEmptyString(et_change_money.getText().toString()) ? "" : et_change_money.getText().toString();
                String doubleBalance = EmptyUtils.isEmptyString(sourceBalance.getMoney()) ? "" : sourceBalance.getMoney();
                // Compares as doubles. Example: input "300" against a source of "250.5" gives 300
                // > 250.5, so the toast is shown and nothing is sent.
                if (NumberUtils.toDouble(doubleMoneyStr.trim()) > NumberUtils.toDouble(doubleBalance)) {
                    ToastUtil.showToast(this, "转账金额不足");
                    return;
                }
                // Disables the button for 1500 ms so that a quick second tap cannot post a second
                // transfer.
                view.setClickable(false);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setClickable(true);
                    }
                }, 1500);
                transfer(et_change_money.getText().toString().trim());
                break;
            case R.id.tv_go_play:
                SessionNavigator.onBalanceChanged();
                break;
            case R.id.tv_money_50:
            case R.id.tv_money_100:
            case R.id.tv_money_200:
            case R.id.tv_money_500:
            case R.id.tv_money_1000:
            case R.id.tv_money_2000:
            case R.id.tv_money_5000:
                // Each preset's tag holds its amount text. Setting the text re-runs the watcher,
                // which reselects the same button, and the cursor is moved to the end.
                selectAmountButton((String) view.getTag());
                view.setSelected(true);
                et_change_money.setText((String) view.getTag());
                et_change_money.setSelection(et_change_money.getText().toString().length());
                break;
            case R.id.tv_money_all:
                selectAmountButton((String) view.getTag());
                view.setSelected(true);
                // Fills the input with the source money converted by
                // NumberUtils.toIntAllowDecimal.
                String bet = sourceBalance.getMoney();
                et_change_money.setText("" + NumberUtils.toIntAllowDecimal(bet));
                // Setting the text ran the watcher, which cleared the highlight unless the text
                // equalled a preset. Example: a balance of 100 gives "100" and highlights the 100
                // button. This call restores the highlight for the all button's tag.
                selectAmountButton((String) view.getTag());
                et_change_money.setSelection(et_change_money.getText().toString().length());
                break;
        }
    }
}
