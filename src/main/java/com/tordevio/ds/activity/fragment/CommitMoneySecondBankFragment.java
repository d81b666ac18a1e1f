/*
 * Bank-card version of the withdrawal form built on CommitMoneySecondBaseFragment. It loads the
 * user's cards and draw-password flag from getUserDetail. It lets the user pick an active card in
 * SelectBankDialog or open a screen to link a new one, and reloads the cards when that screen
 * returns RESULT_OK. While the user types, it recomputes the total fee and the amount actually
 * paid out. On submit it requires a selected card and sends the amount, password and card details
 * to submitAccountCreate, closing the host activity on success.
 */
package com.tordevio.ds.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.LinkBankActivity;
import com.tordevio.ds.domain.ResultData;
import com.tordevio.ds.domain.UserDatailBean;

import app.data.ApiClient;
import app.dialog.SelectBankDialog;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.ToastUtil;
import app.util.DecimalUtils;
import app.util.EmptyUtils;
import app.util.NumberFormatter;
import app.util.PayUtils;

import java.util.List;

/**
 * 银行出款
 */
public class CommitMoneySecondBankFragment extends CommitMoneySecondBaseFragment {


    @BindView(R.id.ll_sele_bank_root)
    LinearLayout ll_sele_bank_root;
    @BindView(R.id.tv_sele_bank_name)
    TextView tv_sele_bank_name;

    private SelectBankDialog bankDialog;
    /**
     * Request code matched in onActivityResult to recognise the result of the link-card screen.
     */
    private int linkBankRequestCode = 10000;
    /**
     * Cards from the last successful getUserDetail; stays null until that returns, and the dialog
     * receives whatever is held when it opens.
     */
    List<UserDatailBean.DataBean.BanksBean> banks;
    /**
     * Set only when the user picks a card whose status is "0"; submitWithdraw refuses to send
     * while it is null.
     */
    UserDatailBean.DataBean.BanksBean selectedBank;
    TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Thousands separators are stripped so the decimal helpers receive a plain number.
            String text = ed_commit_money.getText().toString().replace(",", "");
            String free = "";
            if (takeInfo != null && takeInfo.getData() != null) {
                free = takeInfo.getData().getAllNeedFree();
            }
            // Total fee is the fixed fee from takeInfo plus amount times ratio; for example,
            // amount 1000, ratio 0.02 and fixed fee 5 give 25, so 975 is shown as paid out.
            String allFree = DecimalUtils.addToTwoDecimals(free, DecimalUtils.multiply2(text, ratio));
            String result = DecimalUtils.subtractToTwoDecimals(text, allFree);
            tv_commit_money_4.setText(allFree);
            tv_commit_money_5.setText(NumberFormatter.formatMoneyString(result));
            // Runs after edits to either field, because the same watcher is attached to both.
            updateCommitButton();
        }
    };

    private void loadBanks() {
        ApiClient.getInstance().getUserDetail(new RequestObserver<>(new ResultCallback<UserDatailBean>() {

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onNext(UserDatailBean result) {
                // Only code 100000 updates the cards and the flag; other codes and failures leave
                // the earlier values.
                if (100000 == result.getCode()) {
                    banks = result.getData().getBanks();
                    // hasDrawPwd becomes true only for "1"; an empty or any other value clears it.
                    // It is static on the base class, so all instances share it.
                    if (!EmptyUtils.isEmptyString(result.getData().getIsSetDrawPwd())) {
                        if ("1".equals(result.getData().getIsSetDrawPwd())) {
                            hasDrawPwd = true;
                        } else {
                            hasDrawPwd = false;
                        }
                    } else {
                        hasDrawPwd = false;
                    }
                }
            }
        }, getActivity()), session);
    }

    private void startLinkBank() {
        Intent intent = new Intent(getContext(), LinkBankActivity.class);
        // Tells the link-card screen whether a draw password is already set.
        intent.putExtra("isHas", hasDrawPwd);
        startActivityForResult(intent, linkBankRequestCode);
    }


    @Override
    protected void initViews() {
        super.initViews();
        // Cards are requested after the base initViews has started the take-info request.
        loadBanks();
    }

    @Override
    protected void initData(Bundle savedInstanceState, View view) {
        super.initData(savedInstanceState, view);
        // Both inputs share one watcher, so fees and button state follow either field.
        ed_commit_money.addTextChangedListener(amountWatcher);
        ed_commit_money_2.addTextChangedListener(amountWatcher);
        ll_sele_bank_root.setOnClickListener(this);
    }


    @Override
    protected void submitWithdraw(String amount, String free, String pwd) {

        // Checked before any request, so nothing is sent without a chosen card.
        if (selectedBank == null) {
            ToastUtil.showToast(getActivity(), "请选择出款银行");
            return;
        }

        // Sends the withdrawal with type "1" and currency "RMB", plus the card's account, bank
        // name and address. On code 100000 the host activity gets RESULT_OK and finishes; any
        // other code shows the server message, and failures are ignored.
        ApiClient.getInstance().submitAccountCreate(new RequestObserver<>(new ResultCallback<ResultData>() {


            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onNext(ResultData result) {
                if (result.getCode() == 100000) {
                    ToastUtil.showToast(activity, "已成功提交订单");
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    ToastUtil.showToast(activity, result.getMessage());
                }
            }
        }, activity), session, amount, free, pwd, "1", selectedBank.getBankAccount(), selectedBank.getBankName(), selectedBank.getBankAdress(), "RMB");
    }

    @Override
    protected String buildConfirmMessage(String amount, String free) {
        return "出款￥" + amount + "元扣除手续费后实际出款" + free + "元";
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the link-card screen refetches the cards, so a new card
        // appears in the dialog.
        if (requestCode == linkBankRequestCode && resultCode == Activity.RESULT_OK) {
            loadBanks();
        }
    }

    @Override
    public void onClick(View view) {
        // The superclass handles the submit button; this override adds only the card picker.
        super.onClick(view);
        if (view.getId() == R.id.ll_sele_bank_root) {


            // The dialog and its listener are created once and reused; each open pushes the latest
            // cards into it.
            if (bankDialog == null) {
                bankDialog = new SelectBankDialog(getActivity(), null);
                bankDialog.setListener(new SelectBankDialog.BankSelectListener() {
                    @Override
                    public void onAddBank() {
                        startLinkBank();
                    }

                    @Override
                    public void onBankSelected(UserDatailBean.DataBean.BanksBean bean) {
                        // Cards whose status is not "0" are rejected and the previous selection
                        // stays.
                        if (!"0".equals(bean.getBankStatus())) {
                            ToastUtil.showToast(getActivity(), "该银行卡已被停用，请选择其他银行卡");
                            return;
                        }
                        selectedBank = bean;
                        // The label shows the bank name and the account masked by PayUtils.
                        tv_sele_bank_name.setText(selectedBank.getBankName() + "  " + PayUtils.maskAccount(selectedBank.getBankAccount()));
                    }
                });
            }

            bankDialog.refreshBanks(banks);
            bankDialog.show();
        }
    }

    public void updateCommitButton() {
        String result1 = ed_commit_money.getText().toString();
        String result2 = ed_commit_money_2.getText().toString();
        // The button is enabled only when both amount and password are non-empty; value checks
        // wait until submit.
        if (EmptyUtils.isEmptyString(result1) || EmptyUtils.isEmptyString(result2)) {
            btn_commit_money.setEnabled(false);
        } else {
            btn_commit_money.setEnabled(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commit_money_second_bank;
    }


}
