/*
 * Drives the USDT withdrawal form: it loads the user's payout entries, keeps the USDT-coded ones
 * in banks, tracks one selectedBank, and recomputes fee, net amount and USDT value whenever an
 * amount field changes. initData must run before initViews, because initViews reads the host
 * activity that initData casts. Each fetch rebuilds banks and protocolNames together.
 * applyBankSelection then picks the selection according to a code (0, 1000 or 1001) and refreshes
 * the labels and the submit button. Results from the binding and wallet-list screens come back
 * through onActivityResult and start a fresh fetch.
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
import app.webbridge.IndexCallback;

import java.util.ArrayList;
import java.util.List;

public class CommitMoneySecondUSDTFragment extends CommitMoneySecondBaseFragment {

    @BindView(R.id.ll_bind_usdt)
    LinearLayout ll_bind_usdt;
    @BindView(R.id.tv_bind_usdt)
    TextView tv_bind_usdt;
    @BindView(R.id.tv_mark_rate)
    TextView tv_mark_rate;
    @BindView(R.id.tv_money_usdt)
    TextView tv_money_usdt;
    @BindView(R.id.ll_usdt_guide)
    LinearLayout ll_usdt_guide;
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

    private CommitMoneyNewSecondActivity hostActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commit_money_second_usdt;
    }

    @Override
    protected void initData(Bundle savedInstanceState, View rootView) {
        super.initData(savedInstanceState, rootView);
        // The cast requires the host to be CommitMoneyNewSecondActivity; any other host throws
        // ClassCastException here.
        hostActivity = (CommitMoneyNewSecondActivity) activity;
        ll_usdt_guide.setOnClickListener(this);
        tv_wallet_address.setOnClickListener(this);
        tv_bind_usdt.setOnClickListener(this);
        tv_protocol_type.setOnClickListener(this);
        // Both amount fields share one watcher, so an edit in either one recalculates the amounts
        // and the button state.
        ed_commit_money.addTextChangedListener(moneyWatcher);
        ed_commit_money_2.addTextChangedListener(moneyWatcher);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Seeds the selection from the host before any network reply, so the form can show a
        // protocol at once.
        selectedBank = hostActivity.getBank();
        // Nothing in this class changes withdrawMode, so the first load takes the code 0 path,
        // which switches to the first bound entry.
        reloadBanks(withdrawMode);
    }

    private void reloadBanks(int resultCode) {
        // A cached selection is applied at once, and fetchBanks applies it again with fresh data
        // when the reply arrives.
        if (selectedBank != null) applyBankSelection(resultCode);
        fetchBanks(resultCode);
    }

    private void fetchBanks(int resultCode) {
        ApiClient.getInstance().getCommitMy(new CallbackObserver<>(new ResultCallback<CommitMyBean>() {
            @Override
            public void onFailure(String errMessage) {
                // Failures are only logged; banks, the selection and the labels keep their
                // previous values.
                Logger.logObject(" ------   onError");
            }

            @Override
            public void onNext(CommitMyBean data) {
                // A missing or empty list leaves banks and the selection untouched.
                if(data.getData()!=null && data.getData().getBanks()!=null && data.getData().getBanks().size()>0){
                    // 1001 looks up the protocol the user picked; other codes look up the activity's type.
                    String wantedCode = (resultCode == 1001 && selectedBank != null) ? selectedBank.getBankCode() : hostActivity.getType();
                    // Clearing first keeps repeated fetches from piling up duplicate entries.
                    banks.clear();
                    for(CommitMyBean.DataBean.BanksBean item:data.getData().getBanks()){
                        // The USDT filter is a case-insensitive substring test, but the wantedCode
                        // match runs over every entry, so selectedBank can become an entry that is
                        // not in banks. If several entries match, the last one wins; if none
                        // match, the old selection stays.
                        if(item.getBankCode().toLowerCase().contains("usdt"))
                            banks.add(item);
                        if(item.getBankCode().equalsIgnoreCase(wantedCode))
                            selectedBank = item;
                    }
                    protocolNames = extractProtocolNames(banks);
                    applyBankSelection(resultCode);
                }
            }
        }), session);
    }

    private void applyBankSelection(int resultCode) {
        // Both status checks look at the selection as it was before this call, so the choice
        // between the form and the bind prompt is made before the selection is replaced below.
        if (isBankStatusOk(selectedBank)) {
            toggleContentVisibility(isBindStatusOk(selectedBank));
            // Code 0 or 1000 switches to the first entry with bindStatus 1, or to null when none
            // is bound. Code 1001 looks up the current code in banks by exact match, which gives
            // null if that code is absent from banks or differs only in case. Any other code keeps
            // the selection.
            if (resultCode == 0 || resultCode == 1000) {
                selectedBank = findFirstBoundBank(banks);
            } else if (resultCode == 1001 && selectedBank != null) {
                selectedBank = findBankByCode(banks, selectedBank.getBankCode());
            }
            protocolNames = extractProtocolNames(banks);
            showSelectedBank();
            updateCommitButton();
        }
    }

    /**
     * True shows the withdrawal form and hides the bind prompt; false does the reverse, so exactly
     * one of the two is visible.
     */
    private void toggleContentVisibility(boolean isFirstMethod) {
        if (isFirstMethod) {
            ll_bind_usdt.setVisibility(View.GONE);
            ll_main_content.setVisibility(View.VISIBLE);
        } else {
            ll_main_content.setVisibility(View.GONE);
            ll_bind_usdt.setVisibility(View.VISIBLE);
        }
    }

    private void showSelectedBank() {
        // With no selection, the labels keep whatever they showed last.
        if (selectedBank != null) {
            tv_protocol_type.setText(selectedBank.getBankCode().toUpperCase());
            // Only bindStatus 1 shows the masked account; any other status shows an underlined
            // prompt naming the protocol in upper case.
            if (selectedBank.getBindStatus() == 1) {
                tv_wallet_address.setText(maskBankCard(selectedBank.getAccount()));
            } else {
                tv_wallet_address.setText(Html.fromHtml("<u>您还未绑定" + selectedBank.getBankCode().toUpperCase() + "协议的钱包地址</u>"));
            }
            tv_mark_rate.setText(selectedBank.getRate() + "");
        }
    }

    TextWatcher moneyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            recalculateAmounts();
        }
    };

    private void recalculateAmounts() {
        // Commas are stripped before any math, so a typed 1,000 is handled as 1000.
        String userInput = ed_commit_money.getText().toString().replace(",", "");
        // The fee is the fixed allNeedFree value plus the amount times ratio. When takeInfo or its
        // data is missing, an empty string stands in for the fixed part.
        String serviceCharge = DecimalUtils.addToTwoDecimals(takeInfo!=null && takeInfo.getData()!=null?takeInfo.getData().getAllNeedFree():"", DecimalUtils.multiply2(userInput, ratio));
        tv_commit_money_4.setText(serviceCharge);
        // The USDT figure below comes from this net amount, not the typed one, multiplied by the
        // selection's rate at scale 6. For example, a net of 985 at a rate of 0.15 gives 147.75.
        String realMoney = DecimalUtils.subtract2(userInput, serviceCharge);
        tv_commit_money_5.setText(NumberFormatter.formatMoneyString(realMoney));
        // Without a selection, the USDT label keeps its old text.
        if (selectedBank != null) {
            String usdtResult = DecimalUtils.multiplyWithScale(6, realMoney, selectedBank.getRate() + "");
            tv_money_usdt.setText(NumberFormatter.formatSixDecimals(usdtResult));
        }
        updateCommitButton();
    }

    /**
     * protocolNames is only ever built from banks by extractProtocolNames, so picker index i names
     * banks.get(i).
     */
    List<String> protocolNames = new ArrayList<>();
    List<CommitMyBean.DataBean.BanksBean> banks = new ArrayList<>();
    /**
     * Null until the host or a fetch seeds it, and set back to null when no entry is bound;
     * submitWithdraw dereferences it without a check.
     */
    CommitMyBean.DataBean.BanksBean selectedBank = null;

    /**
     * Returns the first entry whose bindStatus is 1, or null for an empty list or when none is
     * bound.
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
     * Matches case-sensitively, unlike the case-insensitive match in fetchBanks.
     */
    private CommitMyBean.DataBean.BanksBean findBankByCode(List<CommitMyBean.DataBean.BanksBean> banks, String bankCode) {
        for (int i = 0; i < banks.size(); i++) {
            if (banks.get(i).getBankCode().equals(bankCode)) {
                return banks.get(i);
            }
        }
        return null;
    }

    public List<String> extractProtocolNames(List<CommitMyBean.DataBean.BanksBean> banks) {
        List<String> protocolNames = new ArrayList<>();
        for (int i = 0; i < banks.size(); i++) {
            protocolNames.add(banks.get(i).getBankCode().toUpperCase());
        }
        return protocolNames;
    }

    public void updateCommitButton() {
        // Any failing condition disables the button: both amount fields must be non-empty, and the
        // selection must exist with bindStatus 1 and status 1.
        if (EmptyUtils.isEmptyString(ed_commit_money.getText().toString()) || EmptyUtils.isEmptyString(ed_commit_money_2.getText().toString()) || selectedBank==null || selectedBank.getBindStatus()!=1 || selectedBank.getStatus()!=1) {
            btn_commit_money.setEnabled(false);
        } else {
            btn_commit_money.setEnabled(true);
        }
    }

    int withdrawMode = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from the bind screen (1000) reloads and switches to the first bound entry.
        // Request code 1001, and every other code, reloads and keeps the current protocol. The
        // result code and the intent are never examined.
        if (requestCode == 1000) {
            fetchBanks(1000);
        } else if (requestCode == 1001 ) {
            fetchBanks(1001);
        } else {
            fetchBanks(1001);
        }
    }

    private int getNetworkCode(String networkName) {
        // Drops the first five characters and matches the rest in lower case, so a code shorter
        // than five characters makes substring throw. trc20 gives 1, erc20 gives 2, omni gives 3,
        // and anything else falls back to 1.
        String normalizedName = networkName.substring(5).toLowerCase();
        switch (normalizedName) {
            case "trc20": return 1;
            case "erc20": return 2;
            case "omni": return 3;
            default: return 1;
        }
    }

    @Override
    protected void submitWithdraw(String totalAmount, String serviceFee, String actualAmount) {
        // Sends the three amounts, the fixed "2" and "USDT" arguments, the network code and the
        // selection's account. updateCommitButton keeps the button disabled while the selection is
        // null.
        ApiClient.getInstance().submitAccountCreateAlt(new RequestObserver<>(new ResultCallback<ResultData>() {
            @Override
            public void onNext(ResultData data) {
                // Code 100000 counts as success: a toast, then RESULT_OK to the host, which then
                // closes. Other codes show the server's message, and transport failures show
                // nothing.
                if (data.getCode() == 100000) {
                    ToastUtil.showToast(activity, "已成功提交订单");
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    ToastUtil.showToast(activity, data.getMessage());
                }
            }
            @Override
            public void onFailure(String errMessage) {
            }
        }, activity), session, totalAmount, serviceFee, actualAmount, "2", "" + getNetworkCode(selectedBank.getBankCode()), selectedBank.getAccount(), "USDT");
    }

    @Override
    protected String buildConfirmMessage(String totalAmount, String actualAmount) {
        // Reads the USDT figure from its label, so it reflects the last recalculation rather than
        // a fresh one.
        return "出款￥" + totalAmount + "元扣除手续费后实际出款" + actualAmount + "元 (USDT " + tv_money_usdt.getText().toString() + ")";
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first for every click; this switch reacts only to the four ids
        // registered in initData.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_usdt_guide:
                // Launch USDT guide through WebView
                Intent guide = new Intent(activity, WebViewActivity.class)
                        .putExtra("webview", ApiClient.server("http://guide.example:81/#/home?tab=3&path="));
                // The guide address is passed through ApiClient.server before the WebView screen
                // loads it.
                startActivity(guide);
                break;
            case R.id.tv_wallet_address:
                // Tapping the address opens the wallet list only when the selection has bindStatus
                // 2; its result returns through request code 1001.
                if(selectedBank!=null && selectedBank.getBindStatus()==2) {
                    Intent intent = new Intent(activity, WithdrawPayListActivity.class)
                            .putExtra("TI_XIAN_TO_BANGDING_QIANBAO", "usdt");
                    startActivityForResult(intent, 1001);
                }
                break;
            case R.id.tv_bind_usdt:
                // Open the USDT wallet binding page
                Intent bindIntent = new Intent(activity, WithdrawManagerActivity.class)
                        .putExtra("TI_XIAN_TO_BANGDING_QIANBAO", "usdt");
                // The bind screen answers with request code 1000, which makes the reload switch to
                // the first bound entry.
                startActivityForResult(bindIntent, 1000);
                break;
            case R.id.tv_protocol_type:
                // The picker lists protocolNames, and the returned index goes straight into banks,
                // which relies on the two lists sharing their order.
                PickerUtils.showPicker(protocolNames, activity, iv_arrow, new IndexCallback() {
                    @Override
                    public void onIndex(int index) {
                        CommitMyBean.DataBean.BanksBean bank = banks.get(index);
                        // Only entries with status 1 can be selected. The toast choice below
                        // depends on the picked entry's bind status.
                        if (bank.getStatus() == 1) {
                            selectedBank = bank;
                            showSelectedBank();
                            recalculateAmounts();
                            updateCommitButton();
                        } else {
                            // bindStatus 2 gets the unsupported-protocol toast first. Otherwise,
                            // status 2 or an empty account gets the bind toast, and any other case
                            // is ignored with the selection unchanged.
                            if (bank.getBindStatus() == 2) {
                                ToastUtil.showToast(activity, "暂不支持该协议钱包出款，请选择其他协议");
                            } else if(bank.getStatus() == 2 || EmptyUtils.isEmptyString(bank.getAccount())){
                                ToastUtil.showToast(activity, "请绑定该协议钱包");
                            }
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onResume() {
        // Nothing reloads on resume; fresh data arrives only through onActivityResult or the
        // initial load.
        super.onResume();
    }

}
