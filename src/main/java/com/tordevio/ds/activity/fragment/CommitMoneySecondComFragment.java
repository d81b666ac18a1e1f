/*
 * Drives a withdrawal form for one wallet type. initData casts the host activity and wires the
 * click and text listeners, and initViews then picks the bank, either from the activity or from a
 * fetched list matched on the activity type. refreshBankView switches between the bind prompt and
 * the main form and fills in the masked account and the rate. Each edit of either amount field
 * reruns the fee, net and converted-amount calculation. A tap on the bind link opens the wallet
 * manager under request 1003, and its result triggers a fresh bank fetch.
 */
package com.tordevio.ds.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.CommitMoneyNewSecondActivity;
import com.tordevio.ds.activity.WebViewActivity;
import com.tordevio.ds.activity.WithdrawManagerActivity;
import com.tordevio.ds.domain.CommitMyBean;
import com.tordevio.ds.domain.CommitTakeBean;
import com.tordevio.ds.domain.ResultData;

import app.data.ApiClient;
import app.request.CallbackObserver;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.Logger;
import app.session.ToastUtil;
import app.util.DecimalUtils;
import app.util.EmptyUtils;
import app.util.NumberFormatter;

import java.util.List;

/**
 * Withdrawal screen for the single bank code matching hostActivity.getType(). Amounts are
 * recalculated on every edit, and the converted amount is shown at the selected bank's rate.
 */
public class CommitMoneySecondComFragment extends CommitMoneySecondBaseFragment {

    @BindView(R.id.ll_bind_cgp)
    LinearLayout ll_bind_cgp;

    @BindView(R.id.tv_bind_cgp)
    TextView tv_bind_cgp;

    @BindView(R.id.tv_mark_rate)
    TextView tv_mark_rate;

    @BindView(R.id.tv_money_cgp)
    TextView tv_money_cgp;

    @BindView(R.id.ll_cgp_guide)
    LinearLayout ll_cgp_guide;

    @BindView(R.id.iv_guide_src)
    ImageView iv_guide_src;

    @BindView(R.id.ll_mark_1)
    LinearLayout ll_mark_1;

    @BindView(R.id.ll_mark_2)
    LinearLayout ll_mark_2;

    @BindView(R.id.tvMoneyTip)
    TextView tvMoneyTip;

    @BindView(R.id.tvMoneyTipTop2)
    TextView tvMoneyTipTop2;

    @BindView(R.id.tv_commit_money_addr)
    TextView tv_commit_money_addr;


    /**
     * Set in initData from the base fragment's activity. It supplies the preselected bank and the
     * type string used to match bank codes and to fill the submit and confirm calls.
     */
    private CommitMoneyNewSecondActivity hostActivity;

    /**
     * Null until initBank or fetchBanks finds a match. While it is null, fillBankInfo and
     * submitWithdraw do nothing, and recalculateAmount skips the converted amount.
     */
    private CommitMyBean.DataBean.BanksBean selectedBank;


    /**
     * true shows the main form and hides the bind prompt, and false does the reverse.
     * refreshBankView passes the bind status, so an unbound wallet shows only the prompt.
     */
    private void setBindPageVisible(boolean bindPage) {
        if (bindPage) {
            ll_bind_cgp.setVisibility(View.GONE);
            ll_main_content.setVisibility(View.VISIBLE);
        } else {
            ll_main_content.setVisibility(View.GONE);
            ll_bind_cgp.setVisibility(View.VISIBLE);
        }
    }


    /**
     * When status is 1 the address line shows the masked account. Otherwise it shows an underlined
     * prompt naming the upper-cased bank code. The rate is shown in both cases.
     */
    private void fillBankInfo() {
        if (selectedBank != null) {
            if (selectedBank.getStatus() == 1) {
                tv_commit_money_addr.setText(maskBankCard(selectedBank.getAccount()));
            } else {
                String subText = selectedBank.getBankCode().toUpperCase() + "协议的钱包地址";
                tv_commit_money_addr.setText(Html.fromHtml("<u>您还未绑定"+subText+"</u>"));
            }
            tv_mark_rate.setText(selectedBank.getRate() + "");
        }
    }

    /**
     * Commas are stripped before any arithmetic, so "1,000" is read as 1000. The fee adds the
     * fixed allNeedFree ("" when takeInfo or its data is absent) to amount × ratio. For 1000
     * with ratio 0.01 and a fixed 5, that gives 15 and a final amount of 985.
     */
    private void recalculateAmount() {
        String moneyLeft = ed_commit_money.getText().toString().replace(",", "");

        CommitTakeBean takeInfo = this.takeInfo;
        String salaryToUdt = DecimalUtils.addToTwoDecimals(takeInfo != null && takeInfo.getData() != null
                ? takeInfo.getData().getAllNeedFree() : "", DecimalUtils.multiply2(moneyLeft, ratio));
        String finalMoney = DecimalUtils.subtract2(moneyLeft, salaryToUdt);

        tv_commit_money_4.setText(salaryToUdt);
        tv_commit_money_5.setText(NumberFormatter.formatMoneyString(finalMoney));
        if (selectedBank != null) {
            // The net amount is converted, not the entered amount. With the 985 above and a rate
            // of 0.5, the converted figure is 492.5, computed to six decimal places before
            // formatting.
            String mAmount = DecimalUtils.multiplyWithScale(6,
                    finalMoney, selectedBank.getRate() + "");
            tv_money_cgp.setText(NumberFormatter.formatMoneyString(mAmount));
        }

        // The button state is rechecked here because this runs after every text change.
        updateSubmitButton();
    }

    /**
     * A bank handed over by the activity is used directly. Otherwise the list is fetched and the
     * matching wallet is shown.
     */
    private void initBank() {

        selectedBank = hostActivity.getBank();
        if (selectedBank != null) {
            refreshBankView();
            return;
        }
        reloadBanks();
    }

    private void fetchBanks() {
        // The fetched list is matched against the activity type case-insensitively. Failures are
        // only logged, which leaves selectedBank and the views as they were.
        ApiClient.getInstance().getCommitMy(new CallbackObserver<>(new ResultCallback<CommitMyBean>() {

            @Override
            public void onFailure(String e) {
                Logger.logObject(" ------   onError");
            }

            @Override
            public void onNext(CommitMyBean bean) {
                // A missing or empty list leaves the screen unchanged.
                if (bean.getData() == null || bean.getData().getBanks() == null || bean.getData().getBanks().size() <= 0) {
                    return;
                }
                List<CommitMyBean.DataBean.BanksBean> banks = bean.getData().getBanks();
                // The loop does not stop at the first match, so when several codes match, the last
                // one wins.
                for (CommitMyBean.DataBean.BanksBean bankItem : banks) {
                    if (bankItem.getBankCode().equalsIgnoreCase(hostActivity.getType())) {
                        selectedBank = bankItem;
                    }
                }
                // With no match nothing is refreshed, and the previous views stay.
                if (selectedBank != null) {
                    refreshBankView();
                }
            }
        }), session);
    }

    /**
     * Entry point shared by initBank and the bind result; it only delegates to fetchBanks.
     */
    private void reloadBanks() {
        fetchBanks();
    }

    /**
     * Callers reach this only with selectedBank non-null. The bind toggle, info fill and button
     * check run only when status is 1, but the two code labels are set regardless.
     */
    private void refreshBankView() {
        if (isBankStatusOk(selectedBank)) {
            boolean bankBound = isBindStatusOk(selectedBank);
            setBindPageVisible(bankBound);
            fillBankInfo();
            updateSubmitButton();
        }

        tvMoneyTip.setText(selectedBank.getBankCode());
        tvMoneyTipTop2.setText(selectedBank.getBankCode());
    }



    @Override
    protected void initViews() {
        super.initViews();
        initBank();
    }

    @Override
    protected void initData(Bundle savedInstanceState, View view) {
        super.initData(savedInstanceState, view);

        // The cast requires this fragment to be hosted by CommitMoneyNewSecondActivity; any other
        // host throws ClassCastException here.
        hostActivity = (CommitMoneyNewSecondActivity)activity;

        tv_bind_cgp.setOnClickListener(this);
        // Both amount fields share one watcher, so editing either reruns recalculateAmount. Only
        // ed_commit_money feeds the arithmetic, while ed_commit_money_2 only affects the button
        // state.
        ed_commit_money.addTextChangedListener(amountWatcher);
        ed_commit_money_2.addTextChangedListener(amountWatcher);
        ll_cgp_guide.setOnClickListener(this);
    }

    /**
     * Does nothing when no bank is selected. Code 100000 counts as success: the activity returns
     * RESULT_OK and closes. Other codes show the server message, and transport failures are
     * ignored.
     */
    @Override
    protected void submitWithdraw(final String moneyKD, String moneyLeftIII, String moneyLeftIV) {
        if (selectedBank == null) {
            return;
        }

        // After the three amounts, the call sends the fixed "3", an empty string, the bank account
        // and the activity type.
        ApiClient.getInstance().submitAccountCreateAlt(new RequestObserver<>(new ResultCallback<ResultData>() {
            @Override
            public void onNext(ResultData bean) {
                if(bean.getCode() == 100000) {
                    ToastUtil.showToast(activity,"已成功提交订单");
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    ToastUtil.showToast(activity,bean.getMessage());
                }
            }

            @Override
            public void onFailure(String e) {

            }
        },activity), session, moneyKD, moneyLeftIII, moneyLeftIV, "3", "",
                selectedBank.getAccount(), hostActivity.getType());
    }

    @Override
    protected String buildConfirmMessage(String costMoney, String moneyLeftIV) {
        // Reads the converted amount already on screen, so the message matches the last
        // recalculation instead of recomputing it.
        String moneyToSalary = tv_money_cgp.getText().toString();
        return "出款￥" + costMoney + "元扣除手续费后实际出款" + moneyLeftIV + "元" +
                " (" + hostActivity.getType() + moneyToSalary + ")";
    }

    /**
     * Bind status 1 counts as bound; any other value makes refreshBankView show the bind prompt.
     */
    @Override
    public boolean isBindStatusOk(CommitMyBean.DataBean.BanksBean bankBean) {
        return bankBean.getBindStatus() == 1;
    }

    /**
     * Status 1 is the only value that lets refreshBankView update the bind toggle and the bank
     * info.
     */
    @Override
    public boolean isBankStatusOk(CommitMyBean.DataBean.BanksBean bankBean) {
        return bankBean.getStatus() == 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 is the request code used to open the wallet manager, so returning from it refetches
        // the list whatever the result code.
        if (requestCode == 1003) {
            reloadBanks();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_bind_cgp:
                // The extra tells the manager which wallet kind to bind, and the reply comes back
                // through onActivityResult with 1003.
                startActivityForResult(new Intent(activity, WithdrawManagerActivity.class)
                        .putExtra("TI_XIAN_TO_BANGDING_QIANBAO", "cgp"), 1003);
                break;
            case R.id.ll_cgp_guide:
                // The help page opens only when the configured help entry and its URL are both
                // present; otherwise the tap does nothing.
                if (AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp() != null
                        && !EmptyUtils.isEmptyString(AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_cgp_draw_help())) {
                    startActivity(new Intent(getActivity(), WebViewActivity.class)
                            .putExtra("webview",
                                    AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_cgp_draw_help()));
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commit_money_second_com;
    }

    /**
     * Enabled as soon as both fields hold text; bank state plays no part in this check.
     */
    public void updateSubmitButton() {
        if (EmptyUtils.isEmptyString(ed_commit_money.getText().toString()) ||
                EmptyUtils.isEmptyString(ed_commit_money_2.getText().toString())) {
            btn_commit_money.setEnabled(false);
        } else {
            btn_commit_money.setEnabled(true);
        }
    }

    /**
     * Created with the fragment and attached in initData. Only afterTextChanged does work, once
     * the edit has been applied to the field's text.
     */
    TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            recalculateAmount();
        }
    };
}
