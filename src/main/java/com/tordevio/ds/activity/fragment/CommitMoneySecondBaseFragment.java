/*
 * Abstract base for the withdrawal forms; subclasses supply the payment target, the confirmation
 * text and the layout. initViews requests the withdrawal limits and fees and sets the fee ratio
 * from the host activity. When that info arrives, refreshInfo fills in the balance, the limit
 * range and the fixed fee. Pressing submit runs validateAndSubmit, which checks the inputs against
 * the balance and the limits. It then shows a confirmation dialog whose confirm action calls the
 * subclass's submitWithdraw.
 */
package com.tordevio.ds.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.CommitMoneyNewSecondActivity;
import com.tordevio.ds.base.BaseFragment;
import com.tordevio.ds.domain.CommitMyBean;
import com.tordevio.ds.domain.CommitTakeBean;

import app.data.ApiClient;
import app.dialog.CommitPayTipDialog;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.BalanceManager;
import app.session.Logger;
import app.session.ToastUtil;
import app.util.DecimalUtils;
import app.util.EmptyUtils;
import app.util.NumberFormatter;
import app.util.NumberUtils;
import app.util.RegexUtils;
import app.webbridge.ValueCallback2;

public abstract class CommitMoneySecondBaseFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.tv_commit_money_1)
    TextView tv_commit_money_1;
    @BindView(R.id.tv_commit_money_2)
    TextView tv_commit_money_2;
    @BindView(R.id.tv_commit_money_3)
    TextView tv_commit_money_3;
    @BindView(R.id.tv_commit_money_4)
    TextView tv_commit_money_4;
    @BindView(R.id.tv_commit_money_5)
    TextView tv_commit_money_5;
    @BindView(R.id.ed_commit_money)
    EditText ed_commit_money;
    @BindView(R.id.ed_commit_money_2)
    EditText ed_commit_money_2;
    @BindView(R.id.btn_commit_money)
    Button btn_commit_money;
    @BindView(R.id.ll_main_content)
    LinearLayout ll_main_content;

    /**
     * Null until getCommitTake returns code 100000; refreshInfo and validateAndSubmit both stop
     * early while it is null.
     */
    public CommitTakeBean takeInfo;
    /**
     * Fraction of the amount charged as a variable fee, used by the subclass's amount watcher.
     */
    public String ratio;// 比例
    /**
     * Static, so the flag set by one instance is seen by every instance.
     */
    public static boolean hasDrawPwd = false;


    @Override
    protected void initViews() {
        super.initViews();
        // On first load takeInfo is still null and this returns at once; the response handler
        // calls it again.
        refreshInfo();
        requestTakeInfo();
        // The host must be CommitMoneyNewSecondActivity or the cast fails; its fee percent is
        // divided by 100 to give a fraction, for example 2 becomes 0.02.
        ratio = DecimalUtils.divide2(((CommitMoneyNewSecondActivity) activity).getReplyFeePercent(), "100");
    }


    @Override
    protected void initData(Bundle savedInstanceState, View view) {

        btn_commit_money.setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        // Returns 0; subclasses override this with their own layout.
        return 0;
    }

    protected void validateAndSubmit() {
        // Separators are removed from the amount and from the shown paid-out value so both parse
        // as numbers.
        final String amount = ed_commit_money.getText().toString().replace(",", "");
        final String pwd = ed_commit_money_2.getText().toString();
        final String actual = tv_commit_money_5.getText().toString().replace(",", "");

        if (EmptyUtils.isEmptyString(amount)) {
            ToastUtil.showToast(activity, "请输入金额");
            return;
        }

        // Checks run in order, and the first one that fails shows a toast and stops, so only one
        // message appears.
        if (!RegexUtils.isPositiveInteger(amount)) {
            ToastUtil.showToast(activity, "金额只能为正整数");
            return;
        }

        if (EmptyUtils.isEmptyString(pwd)) {
            ToastUtil.showToast(activity, "请输入取款密码");
            return;
        }

        if (EmptyUtils.isEmptyString(pwd)) {
            ToastUtil.showToast(activity, "请输入取款密码");
            return;
        }

        // Balance and amount are compared after NumberUtils.toIntAllowDecimal converts each; a
        // negative difference blocks the withdrawal.
        if (NumberUtils.toIntAllowDecimal(BalanceManager.getInstance(activity).balance) - NumberUtils.toIntAllowDecimal(amount) < 0) {
            ToastUtil.showToast(activity, "您的余额不足");
            return;
        }

        // The paid-out value comes from the text the subclass watcher writes; zero or less stops
        // submission.
        if (NumberUtils.toDouble(actual) <= 0) {
            ToastUtil.showToast(activity, "实收金额不能小于0");
            return;
        }

        String money = tv_commit_money_3.getText().toString();
        // The limits are parsed back from the "min - max" text written by refreshInfo; if the
        // split gives a single part, the range check is skipped. For example, "100 - 50,000" gives
        // a minimum of 100 and a maximum of 50000 once the commas are removed.
        String moneyArr[] = money.split(" - ");
        if (moneyArr.length > 1) {
            String min = moneyArr[0];
            String max = moneyArr[1];
            // 判断最小提款金额
            if (NumberUtils.toDouble(min.replace(",", "")) > NumberUtils.toDouble(amount)) {
                ToastUtil.showToast(activity, "提款金额不能小于" + min + "元");
                return;
            }
            // 判断最大提款金额
            if (NumberUtils.toDouble(max.replace(",", "")) < NumberUtils.toDouble(amount)) {
                ToastUtil.showToast(activity, "提款金额不能大于" + max + "元");
                return;
            }
        }

        if (takeInfo == null) {
            ToastUtil.showToast(activity, "提款信息加载中，请稍后重试");
            return;
        }

        // The confirmation text receives the paid-out value as its second argument.
        String msg = buildConfirmMessage(amount, actual);
        // The amount minus the fixed fee from takeInfo is passed to submitWithdraw as its free
        // argument.
        String free = DecimalUtils.subtract2(amount, takeInfo.getData().getAllNeedFree());

        CommitPayTipDialog dialog = new CommitPayTipDialog(activity, new ValueCallback2<String>() {
            @Override
            public void onValue(String values) {
                // Submission happens only from this callback, after the user confirms in the
                // dialog.
                submitWithdraw(amount, free, pwd);
            }
        }, msg);

        dialog.show();
    }

    protected abstract void submitWithdraw(String amount, String free, String pwd);

    protected abstract String buildConfirmMessage(String amount, String free);


    /**
     * For inputs of at least 10 characters, keeps the first and last four around fixed asterisk
     * groups; for example, "6222000011112222" gives "6222 **** **** 2222". Shorter or empty values
     * are returned unchanged.
     */
    public String maskBankCard(String cardNumber) {
        if (!EmptyUtils.isEmptyString(cardNumber) && cardNumber.length() >= 10) {
            String sub1 = cardNumber.substring(0, 4);
            String sub2 = cardNumber.substring(cardNumber.length() - 4);
            return sub1 + " **** **** " + sub2;
        }
        return cardNumber;
    }


    /**
     * A bank bean counts as bound when its bind status is 1 and as usable when its status is 1.
     */
    public boolean isBindStatusOk(CommitMyBean.DataBean.BanksBean bankBean) {
        return bankBean.getBindStatus() == 1;
    }

    public boolean isBankStatusOk(CommitMyBean.DataBean.BanksBean bankBean) {
        return bankBean.getStatus() == 1;
    }


    public void refreshInfo() {
        if (takeInfo == null) {
            return;
        }

        // Placeholder shown when no balance is cached.
        String showMoney = "--,--";

        String balance = BalanceManager.getInstance(activity).balance;
        if (!EmptyUtils.isEmptyString(balance)) {
            showMoney = NumberFormatter.formatMoneyString(balance);
        }

        tv_commit_money_1.setText(showMoney);// 账户余额
        tv_commit_money_2.setText(session.getAccessToken());
        // The range is written as "min - max" so validateAndSubmit can split it on " - ".
        tv_commit_money_3.setText(NumberFormatter.formatMoneyString(takeInfo.getData().getTakeMoneyMin()) + " - " + NumberFormatter.formatMoneyString(takeInfo.getData().getTakeMoneyMax()));// 提款限额
        tv_commit_money_4.setText("" + NumberFormatter.formatMoneyString(takeInfo.getData().getAllNeedFree()));// 提款手续费
        // 实收金额，动态变化
    }


    private void requestTakeInfo() {
        ApiClient.getInstance().getCommitTake(new RequestObserver<>(new ResultCallback<CommitTakeBean>() {
            @Override
            public void onFailure(String error) {
                Logger.logString(error);
            }

            @Override
            public void onNext(CommitTakeBean result) {
                // Code 900000 closes the page with RESULT_OK after a toast; code 100000 stores the
                // info and redraws; other codes change nothing.
                if (result.getCode() == 900000) {
                    ToastUtil.showToast(getActivity(), "请退出页面重新稽核");
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return;
                }

                if (result.getCode() == 100000) {
                    takeInfo = result;
                    refreshInfo();
                }
            }
        }, getActivity()), session);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_commit_money) {
            validateAndSubmit();
        }
    }


}
