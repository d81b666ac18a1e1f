/*
 * Runs a USDC withdrawal form where the user picks one of several protocol wallets. loadBanks
 * fetches every bank, keeps those whose code contains usdc in banks and in the upper-case mirror
 * bankCodes, and resolves selectedBank by code. applyBankSelection then toggles the bind prompt,
 * may swap the selection by mode rules, and fills in the protocol, address and rate. The picker,
 * the amount watcher and returns from the bind and wallet-list screens all lead back into these
 * methods. The submit button needs two filled amount fields and a wallet whose bind status and
 * status are both 1.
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
import com.tordevio.ds.activity.WithdrawPayListActivity;
import com.tordevio.ds.domain.CommitMyBean;
import com.tordevio.ds.domain.CommitTakeBean;
import com.tordevio.ds.domain.ResultData;

import app.data.ApiClient;
import app.request.CallbackObserver;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.Logger;
import app.session.ToastUtil;
import app.util.DecimalUtils;
import app.util.EmptyUtils;
import app.util.NumberFormatter;
import app.util.PickerUtils;

import java.util.ArrayList;
import java.util.List;

public class CommitMoneySecondUSDCFragment extends CommitMoneySecondBaseFragment {

    @BindView(R.id.ll_bind_usdc)
    LinearLayout ll_bind_usdc;

    @BindView(R.id.tv_bind_usdc)
    TextView tv_bind_usdc;

    @BindView(R.id.tv_mark_rate)
    TextView tv_mark_rate;

    @BindView(R.id.tv_money_usdc)
    TextView tv_money_usdc;

    @BindView(R.id.ll_usdc_guide)
    LinearLayout ll_usdc_guide;

    @BindView(R.id.iv_guide_src)
    ImageView iv_guide_src;

    @BindView(R.id.ll_mark_1)
    LinearLayout ll_mark_1;

    @BindView(R.id.ll_mark_2)
    LinearLayout ll_mark_2;

    @BindView(R.id.ll_withdraw_type)
    LinearLayout ll_withdraw_type;

    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    @BindView(R.id.tv_protocol_type)
    TextView tv_protocol_type;

    @BindView(R.id.tv_wallet_address)
    TextView tv_wallet_address;

    @BindView(R.id.ll_wallet_address)
    LinearLayout ll_wallet_address;

    /**
     * Cast from the base activity in initData. It gives the initial bank and the type code that
     * loadBanks matches when no protocol was picked.
     */
    private CommitMoneyNewSecondActivity hostActivity;

    /**
     * Passed as the initial mode to reloadBanks. It stays 0, which selects the first bound wallet
     * once the banks load.
     */
    int selectedIndex = 0;
    /**
     * Read and written by the loaders, the picker handler, the fill and amount methods, and
     * submit. It can become null when no wallet fits the selection rules.
     */
    CommitMyBean.DataBean.BanksBean selectedBank = null;
    /**
     * Upper-cased codes in the same order as banks. The picker shows these, so a picked position
     * is also a valid index into banks.
     */
    List<String> bankCodes = new ArrayList<>();

    /**
     * initSelection is a mode: 0 and 1000 fall back to the first bound wallet, and 1001 keeps the
     * picked wallet by its code. Failures are only logged and keep the current list.
     */
    private void loadBanks(final int initSelection) {
        ApiClient.getInstance().getCommitMy(new CallbackObserver<>(new ResultCallback<CommitMyBean>() {
            @Override
            public void onFailure(String e) {
                Logger.logObject(" ------   onError");
            }

            @Override
            public void onNext(CommitMyBean bean) {
                if (bean.getData() == null || bean.getData().getBanks() == null
                        || bean.getData().getBanks().size() <= 0) {
                    return;
                }

                List<CommitMyBean.DataBean.BanksBean> banks = bean.getData().getBanks();
                // 1001 looks up the protocol the user picked; other codes look up the activity's type.
                String wantedCode = (initSelection == 1001 && selectedBank != null) ? selectedBank.getBankCode() : hostActivity.getType();
                // The field is qualified because the local list above shadows it. It is emptied
                // first so that repeated loads do not duplicate entries.
                CommitMoneySecondUSDCFragment.this.banks.clear();
                for (CommitMyBean.DataBean.BanksBean item : banks) {
                    // Matching is by substring, so any code containing usdc in any case joins the
                    // picker list.
                    if (item.getBankCode().toLowerCase().contains("usdc")) {
                        CommitMoneySecondUSDCFragment.this.banks.add(item);
                    }

                    // This match runs over the full fetched list, not only the usdc entries, and
                    // never breaks, so the last matching entry wins.
                    if (item.getBankCode().equalsIgnoreCase(wantedCode)) {
                        selectedBank = item;
                    }

                }
                bankCodes = toUpperBankCodes(CommitMoneySecondUSDCFragment.this.banks);

                applyBankSelection(initSelection);
            }
        }), session);
    }

    /**
     * Holds the filtered USDC entries from the latest fetch and is rebuilt on each load.
     * onBankSelected indexes it with the picker position.
     */
    List<CommitMyBean.DataBean.BanksBean> banks = new ArrayList<>();

    /**
     * selection indexes banks and is taken from the picker built on bankCodes. Only a status 1
     * entry is adopted. The bind-status check reads the picked bank.
     */
    private void onBankSelected(int selection) {
        // The local name shadows the field; the field changes only when this entry's status is 1.
        CommitMyBean.DataBean.BanksBean selectedBank = banks.get(selection);
        if (selectedBank.getStatus() == 1) {
            this.selectedBank = selectedBank;
            fillBankInfo();
            recalculateAmount();
            updateSubmitButton();
        } else {
            // A status other than 1 never changes the selection. Bind status 2 shows the
            // unsupported toast, status 2 or an empty account shows the bind toast, and any other
            // case stays silent.
            if (selectedBank.getBindStatus() == 2) {
                ToastUtil.showToast(activity, "暂不支持该协议钱包出款，请选择其他协议");
            } else {
                if (selectedBank.getStatus() == 2 ||
                        EmptyUtils.isEmptyString(selectedBank.getAccount())) {
                    ToastUtil.showToast(activity, "请绑定该协议钱包");
                }
            }
        }
    }

    /**
     * Does nothing unless the held bank passes isBankStatusOk. The bind toggle is decided from the
     * bank held on entry, before the mode rules below may swap it.
     */
    private void applyBankSelection(int initSelection) {
        if (isBankStatusOk(selectedBank)) {
            boolean bankBound = isBindStatusOk(selectedBank);
            setBindPageVisible(bankBound);

            // Modes other than 0, 1000 and 1001 keep the selection as it was.
            if (initSelection == 0 || initSelection == 1000) {
                // Default protocol selection prefers the first bound wallet.
                selectedBank = findFirstBoundBank(banks);
            } else if (initSelection == 1001) {
                if (selectedBank != null) {
                    // The lookup uses equals, so the stored case must match; it yields null when
                    // no usdc entry has that exact code.
                    selectedBank = findBankByCode(banks, selectedBank.getBankCode());
                }
            }
            // Built in the same order as banks, so the picker index maps straight to banks.
            bankCodes = toUpperBankCodes(banks);

            fillBankInfo();
            updateSubmitButton();
        }
    }

    /**
     * true shows the form and hides the bind prompt, and false does the reverse.
     */
    private void setBindPageVisible(boolean bindPage) {
        if (bindPage) {
            ll_bind_usdc.setVisibility(View.GONE);
            ll_main_content.setVisibility(View.VISIBLE);
        } else {
            ll_main_content.setVisibility(View.GONE);
            ll_bind_usdc.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The address branch tests bind status: bound wallets show the masked account, and others show
     * an underlined prompt naming the protocol. The rate is shown either way.
     */
    private void fillBankInfo() {
        if (selectedBank != null) {
            tv_protocol_type.setText(selectedBank.getBankCode().toUpperCase());
            if (selectedBank.getBindStatus() == 1) {
                tv_wallet_address.setText(maskBankCard(selectedBank.getAccount()));
            } else {
                String subText = selectedBank.getBankCode().toUpperCase() + "协议的钱包地址";
                tv_wallet_address.setText(Html.fromHtml("<u>您还未绑定"+subText+"</u>"));
            }

            tv_mark_rate.setText(selectedBank.getRate() + "");
        }
    }

    /**
     * The fee arithmetic strips commas from the entered amount, takes fee = fixed fee + amount ×
     * ratio and net = amount − fee. The net is then converted at the selected rate to six decimal
     * places. With no selection, the converted view keeps its previous text.
     */
    private void recalculateAmount() {
        String moneyLeft = ed_commit_money.getText().toString().replace(",", "");
        CommitTakeBean takeInfo = this.takeInfo;
        String salaryToUdt = DecimalUtils.addToTwoDecimals(takeInfo != null && takeInfo.getData() != null
                ? takeInfo.getData().getAllNeedFree() : "", DecimalUtils.multiply2(moneyLeft, ratio));
        tv_commit_money_4.setText(salaryToUdt);
        String mAmount = DecimalUtils.subtract2(moneyLeft, salaryToUdt);
        tv_commit_money_5.setText(NumberFormatter.formatMoneyString(mAmount));

        if (selectedBank != null) {
            String usdtAmount = DecimalUtils.multiplyWithScale(6,
                    mAmount, selectedBank.getRate() + "");
            tv_money_usdc.setText(NumberFormatter.formatSixDecimals(usdtAmount));
        }

        updateSubmitButton();
    }

    /**
     * Returns the first entry whose code equals bankCode exactly, or null. The parameter shadows
     * the banks field.
     */
    private CommitMyBean.DataBean.BanksBean findBankByCode(List<CommitMyBean.DataBean.BanksBean> banks, String bankCode) {

        for (int i = 0; i < banks.size(); i++) {
            if (banks.get(i).getBankCode().equals(bankCode)) {
                return banks.get(i);
            }
        }

        return null;
    }


    /**
     * With a current selection, the view is refreshed at once from the list already held.
     * loadBanks then refetches and applies the mode again to the fresh data.
     */
    private void reloadBanks(int initSelection) {
        if (selectedBank != null) {
            applyBankSelection(initSelection);
        }
        loadBanks(initSelection);
    }

    // Network type sent to the API, taken from the protocol part of the bank code.
    private int getNetworkType(String bankCode) {
        // Any suffix that is not trc20, erc20 or omni keeps the default of 1. For a code such as
        // USDC_ERC20, substring(5) gives erc20 and the result is 2.
        int apiType = 1;
        String usdcNetwork = bankCode.substring(5).toLowerCase();

        switch (usdcNetwork) {
            case "trc20":
                apiType = 1;
                break;
            case "erc20":
                apiType = 2;
                break;
            case "omni":
                apiType = 3;
                break;
        }

        return apiType;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // hostActivity is assigned in initData.
        selectedBank = hostActivity.getBank();
        // selectedIndex is still 0 here, so loading defaults to the first bound wallet.
        reloadBanks(selectedIndex);
    }

    @Override
    protected void initData(Bundle savedInstanceState, View view) {
        super.initData(savedInstanceState, view);

        // The cast requires this fragment to be hosted by CommitMoneyNewSecondActivity.
        hostActivity = (CommitMoneyNewSecondActivity)activity;

        // Four tap targets route into onClick. Both amount fields share the watcher, so an edit in
        // either one recomputes the amounts and rechecks the button.
        ll_usdc_guide.setOnClickListener(this);
        tv_wallet_address.setOnClickListener(this);
        tv_bind_usdc.setOnClickListener(this);
        tv_protocol_type.setOnClickListener(this);
        ed_commit_money.addTextChangedListener(amountWatcher);
        ed_commit_money_2.addTextChangedListener(amountWatcher);

    }

    @Override
    protected void submitWithdraw(final String moneyKD, String moneyLeftIII, String moneyLeftIV) {
        // Sends the amounts, the fixed "2", the network type derived from the selected code, the
        // wallet account and the literal USDC. Code 100000 closes the activity with RESULT_OK,
        // other codes show the server message, and transport failures are ignored.
        ApiClient.getInstance().submitAccountCreateV2(new RequestObserver<>(new ResultCallback<ResultData>() {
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
        },activity), session, moneyKD, moneyLeftIII, moneyLeftIV, "2",
                getNetworkType(selectedBank.getBankCode()) + "", selectedBank.getAccount(), "USDC");
    }

    @Override
    protected String buildConfirmMessage(String costMoney, String moneyLeftIV) {
        // Uses the converted amount already displayed, so the message matches the last
        // recalculation.
        String moneyAmountToSalary = tv_money_usdc.getText().toString();
        return "出款￥" + costMoney + "元扣除手续费后实际出款" + moneyLeftIV + "元" +
                " (" + "USDC" + " " + moneyAmountToSalary + ")";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // Refresh wallets after binding wallet.
            loadBanks( 1000);
        } else if (requestCode == 1001) {
            // Refresh wallet list after picking a wallet from the list.
            loadBanks(1001);
        } else {
            // Any other request code also reloads, and keeps the selection by its code.
            loadBanks(1001);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_bind_usdc:
                // The reply comes back as request 1000, which reloads with the first-bound
                // default.
                startActivityForResult(new Intent(activity, WithdrawManagerActivity.class)
                        .putExtra("TI_XIAN_TO_BANGDING_QIANBAO", "usdc"), 1000);
                break;
            case R.id.ll_usdc_guide:
                startActivity(new Intent(activity, WebViewActivity.class)
                        .putExtra("webview", ApiClient.server("http://help.example:81/#/home?tab=3&path=")));
                break;
            case R.id.tv_protocol_type:
                // The picker lists bankCodes and passes the chosen position to onBankSelected,
                // which reads banks at that same index.
                PickerUtils.showPicker(bankCodes,
                        activity, iv_arrow, this::onBankSelected);
                break;
            case R.id.tv_wallet_address:
                // Only a wallet with bind status 2 opens the list; a tap on any other wallet does
                // nothing.
                if(selectedBank != null && selectedBank.getBindStatus() == 2) {
                    // Opens the wallet list to pick another address.
                    startActivityForResult(new Intent(activity,WithdrawPayListActivity.class)
                            .putExtra("TI_XIAN_TO_BANGDING_QIANBAO", "usdc"), 1001);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Returns the first entry with bind status 1 in list order, or null when none is bound. In
     * that case applyBankSelection leaves selectedBank null and the button stays disabled.
     */
    public CommitMyBean.DataBean.BanksBean findFirstBoundBank(List<CommitMyBean.DataBean.BanksBean> banks) {
        for (int i = 0; i < banks.size(); i++) {
            if (banks.get(i).getBindStatus() == 1) {
                return banks.get(i);
            }
        }

        return null;
    }


    /**
     * Builds a new list rather than changing the input, so each position stays aligned with banks.
     */
    public List<String> toUpperBankCodes(List<CommitMyBean.DataBean.BanksBean> banks) {
        List<String> bankCodes = new ArrayList<>();
        for (int i = 0; i < banks.size(); i++) {
            bankCodes.add(banks.get(i).getBankCode().toUpperCase());
        }
        return bankCodes;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commit_money_second_usdc;
    }

    /**
     * Disabled unless both fields hold text and a selection exists whose bind status and status
     * both equal 1.
     */
    public void updateSubmitButton() {
        if (EmptyUtils.isEmptyString(ed_commit_money.getText().toString()) ||
                EmptyUtils.isEmptyString(ed_commit_money_2.getText().toString())) {
            btn_commit_money.setEnabled(false);
        } else if (selectedBank == null || selectedBank.getBindStatus() != 1
                || selectedBank.getStatus() != 1) {
            btn_commit_money.setEnabled(false);
        } else {
            btn_commit_money.setEnabled(true);
        }
    }

    /**
     * Created with the fragment and attached in initData. Only afterTextChanged acts, after the
     * field's text has changed.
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
