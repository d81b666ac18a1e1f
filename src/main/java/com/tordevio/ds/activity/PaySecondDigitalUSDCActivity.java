/*
 * Collects an amount for a digital-currency payment type, lets the user pick a receiving account,
 * and shows the amount converted at that account's rate before opening the next payment screen.
 * initData reads payType from the intent and fills in the per-type labels and default quick
 * amounts, and initViews starts loadBankSets, which sends payType with the request. When the
 * account list arrives it fills bankSetList, bankNames and selectedBank, which the picker,
 * updateRmb and the next-step button all read afterwards. Typing, tapping a quick amount or
 * switching account all end in updateRmb, so the converted figure follows the current amount and
 * account.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.BankSetListDomain;
import com.tordevio.ds.weiget.IconFontTextView;
import com.tordevio.ds.weiget.seletextview.SelectNumberView;

import app.data.ApiClient;
import app.dialog.TipDialog;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.Logger;
import app.session.ToastUtil;
import app.util.DecimalUtils;
import app.util.EmptyUtils;
import app.util.NumberFormatter;
import app.util.PayUtils;
import app.util.PickerUtils;
import app.webbridge.IndexCallback;

import java.util.ArrayList;
import java.util.List;

public class PaySecondDigitalUSDCActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_clear_number)
    TextView tv_clear_number;
    @BindView(R.id.ll_mid_pay)
    LinearLayout ll_mid_pay;
    @BindView(R.id.ll_usdt_guide)
    LinearLayout ll_usdt_guide;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_rmb)
    TextView tv_rmb;
    @BindView(R.id.tv_protocol_remind)
    IconFontTextView tv_protocol_remind;
    @BindView(R.id.tv_protocol_type)
    TextView tv_protocol_type;
    @BindView(R.id.tv_huobi_type)
    TextView tv_huobi_type;
    @BindView(R.id.tv_huilv)
    TextView tv_huilv;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.iv_guide_src_usdt_cgp)
    ImageView iv_guide_src_usdt_cgp;
    @BindView(R.id.tv_tip_message)
    TextView tv_tip_message;
    @BindView(R.id.snv_number)
    SelectNumberView snv_number;

    /**
     * Read from the "pay_online_type" extra; chooses the labels, guide image and help link, and is
     * sent with the account-list request and forwarded to the next screen.
     */
    private String payType;

    /**
     * Set only when a response holds at least one account; until then it stays null and the picker
     * guard on bankNames keeps it from being read.
     */
    List<BankSetListDomain.DataBean.BanksetBean> bankSetList;
    /**
     * Null until the list loads; updateRmb then falls back to a rate of 1 and the next-step button
     * does nothing.
     */
    BankSetListDomain.DataBean.BanksetBean selectedBank;
    /**
     * Picker labels in the same order as bankSetList, so a picker index selects both the label and
     * the account.
     */
    List<String> bankNames = new ArrayList<>();

    /**
     * Fetches the accounts for payType and, on a non-empty list, preselects the first one. An
     * empty list changes nothing, and a failed request is ignored.
     */
    private void loadBankSets() {
        ApiClient.getInstance().getBankSetList(new RequestObserver<>(new ResultCallback<BankSetListDomain>() {
            @Override
            public void onNext(BankSetListDomain o) {
                // Only code 100000 fills the list; any other code goes to the message branch
                // below.
                if (100000 == o.getCode()) {
                    if (o.getData() != null && o.getData().getBankset() != null && o.getData().getBankset().size() > 0) {
                        bankSetList = o.getData().getBankset();
                        // Cleared before refilling so a second response does not append duplicate
                        // labels.
                        bankNames.clear();
                        for (int i = 0; i < bankSetList.size(); i++) {
                            // Each label is the bank name and branch joined by one space, for
                            // example "A" and "B" give "A B".
                            bankNames.add(bankSetList.get(i).getBankName() + " " + bankSetList.get(i).getBankBranch());
                        }
                        selectedBank = bankSetList.get(0);
                        tv_rate.setText(selectedBank.getRate() + "");
                        tv_protocol_type.setText(selectedBank.getBankName() + " " + selectedBank.getBankBranch());
                        // Re-converts the current amount at the default account's rate.
                        updateRmb(et_money.getText().toString());
                        setQuickMoney(selectedBank);
                    }
                } else if (o != null && !EmptyUtils.isEmptyString(o.getMessage())) {
                    ToastUtil.showToast(PaySecondDigitalUSDCActivity.this, o.getMessage());
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        }, PaySecondDigitalUSDCActivity.this), session, payType);
    }

    /**
     * Replaces the quick-amount buttons with the account's own amounts; a null account or an empty
     * moneyQuick keeps the buttons already shown.
     */
    private void setQuickMoney(BankSetListDomain.DataBean.BanksetBean bankset) {
        if (bankset == null) {
            return;
        }
        if (EmptyUtils.isEmptyString(bankset.getMoneyQuick())) {
            return;
        }
        // quick amounts are separated by '|'
        String[] moneyQuickArray = bankset.getMoneyQuick().split("\\|");
        // For moneyQuick "100|500|1000" this sets three buttons: "100", "500" and "1000".
        snv_number.setItems(moneyQuickArray);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_second_digital;
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadBankSets();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra("pay_online_name");
        payType = getIntent().getStringExtra("pay_online_type");
        setTitleText(name);

        tv_clear_number.setOnClickListener(this);
        tv_protocol_remind.setOnClickListener(this);
        ll_usdt_guide.setOnClickListener(this);
        tv_protocol_type.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit converts the new text right away, so clearing the field shows "0.00".
                updateRmb(editable.toString());

                // Keeps the highlighted quick amount in step with typed text.
                snv_number.setCheckNumber(editable.toString());
            }
        });
        Logger.logObject("mPayType ====  " + payType);
        // USDC gets its own quick amounts, guide image and tip; every other type shows its
        // upper-cased code, hides the protocol tip icon and uses the other tip text.
        if (PayUtils.isUsdc(payType)) {
            // Defaults shown until the account list arrives; setQuickMoney replaces them if the
            // first account has its own amounts.
            String[] tempMoneys = new String[]{"20", "50", "100", "300", "500", "1000", "2000", "5000"};
            snv_number.setItems(tempMoneys);
            tv_huobi_type.setText("USDC");
            tv_huilv.setText("当前参考汇率: 1USDC≈");
            iv_guide_src_usdt_cgp.setImageDrawable(getResources().getDrawable(R.drawable.usdt_guide));
            tv_tip_message.setText(getResources().getString(R.string.tip_pay_usdt));
        } else {
            String[] tempMoneys = new String[]{"50", "100", "200", "300", "500", "1000", "2000", "5000"};
            snv_number.setItems(tempMoneys);
            tv_huobi_type.setText(payType.toUpperCase());
            tv_huilv.setText("当前参考汇率: 1" + payType.toUpperCase() + "≈");
            tv_protocol_remind.setVisibility(View.GONE);
            // Only CGP has a guide image here; other non-USDC types hide it.
            if (PayUtils.isCgp(payType)) {
                iv_guide_src_usdt_cgp.setImageDrawable(getResources().getDrawable(R.drawable.cgpay_guide));
            } else {
                iv_guide_src_usdt_cgp.setVisibility(View.GONE);
            }
            tv_tip_message.setText(getResources().getString(R.string.tip_pay_cgp));
        }
        snv_number.setOnClickNumber(new SelectNumberView.OnClickNumberListener() {
            @Override
            public void onClickNumber(String number) {
                // setText fires the watcher above, so a tapped amount is also converted and marked
                // as checked.
                et_money.setText(number);
                // Moves the cursor to the end of the new text.
                et_money.setSelection(et_money.getText().toString().length());

            }
        });
    }

    /**
     * Multiplies the amount by the selected account's rate with a scale of 2, then formats the
     * result for display. With amount "100" and rate 7.1, the strings "7.1" and "100" are passed
     * with scale 2.
     */
    public void updateRmb(String money) {
        if (EmptyUtils.isEmptyString(money)) {
            tv_rmb.setText("0.00");
        } else {
            // With no account loaded yet, a rate of "1" is used, so the amount is shown as it was
            // typed, apart from formatting.
            String rateString = "1";
            if (null != selectedBank) {
                rateString = selectedBank.getRate() + "";
            }
            String rmb = DecimalUtils.multiplyWithScale(2, rateString, money);
            rmb = NumberFormatter.formatMoneyString(rmb);
            tv_rmb.setText(rmb);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:
                // Without a loaded account nothing happens. The amount is passed as the raw text,
                // including an empty string.
                if (selectedBank != null) {
                    startActivity(new Intent(this, PayThreeDownActivity.class)
                            .putExtra("tag_domain", selectedBank)
                            .putExtra("pay_online_type", payType)
                            .putExtra("Intent_tag_pay_digital", true)
                            .putExtra("tag_money_money", et_money.getText().toString()));
                }
                break;
            case R.id.ll_usdt_guide:
                // The help page opens only for USDC or CGP types that have a non-empty URL in the
                // app config. Other taps do nothing.
                if (PayUtils.isUsdc(payType)) {
                    if (AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp() != null && !EmptyUtils.isEmptyString(AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_pay_help())) {
                        startActivity(new Intent(this, WebViewActivity.class)
                                .putExtra("webview", AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_pay_help()));
                    }
                } else if (PayUtils.isCgp(payType)) {
                    if (AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp() != null && !EmptyUtils.isEmptyString(AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_cgp_pay_help())) {
                        startActivity(new Intent(this, WebViewActivity.class)
                                .putExtra("webview", AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_cgp_pay_help()));
                    }
                }
                break;
            case R.id.tv_clear_number:
                // The watcher sets the converted figure back to "0.00"; clearCheck then removes
                // the quick-amount highlight.
                et_money.setText("");
                snv_number.clearCheck();
                break;
            case R.id.tv_protocol_remind:
                // Shows fixed text comparing three transfer protocols, passing 0.8f to TipDialog;
                // the icon is hidden for non-USDC types, so only USDC reaches this.
                new TipDialog(this, "                               OMNI协议\n" +
                        "地址样式：数字 1或3开头，例如：183hm\nHC…\n" +
                        "使用网络：比特币网络\n" +
                        "网络拥堵情况：偶尔拥堵\n" +
                        "日常转账速度：慢（0.6-2小时不等）\n" +
                        "手续费：最高，转账手续费一般和BTC一致，\n" +
                        "平台提现一般收2-20USDC不等\n" +
                        "安全性：最高\n" +
                        "使用建议：大额低频走比特币网络\n" +

                        "\n" +
                        "                               ERC20协议\n" +
                        "地址样式：数字 0和小写x开头，例如：0xbd\n7e4b…\n" +
                        "使用网络：以太坊网络\n" +
                        "网络拥堵情况：经常拥堵\n" +
                        "日常转账速度：中等（几分钟到数十分钟）\n" +
                        "手续费：一般，钱包 转账手续费与ETH一致，\n平台提现一般收1-5USDC不等\n" +
                        "安全性：高\n" +
                        "使用建议：中等额走ETH网络\n" +

                        "\n" +
                        "                               TRC20协议\n" +
                        "地址样式：大写字母T开头，例如：T9zPI\n4nM…\n" +
                        "使用网络：波场网络\n" +
                        "网络拥堵情况：暂时基本不拥堵\n" +
                        "日常转账速度：快（几秒到几分钟）\n" +
                        "手续费：无，钱包转账0手续费，平台提现时\n有可能收取少量手续费\n" +
                        "安全性：低于前两者\n" +
                        "使用建议：小额高频走波场网络", 0.8f)
                        .show();
                break;
            case R.id.tv_protocol_type:
                // Nothing to pick before a non-empty list has loaded.
                if (bankNames.isEmpty()) {
                    return;
                }
                PickerUtils.showPicker(bankNames, this, iv_arrow, new IndexCallback() {
                    @Override
                    public void onIndex(int which) {
                        tv_protocol_type.setText(bankNames.get(which));
                        // Valid because bankNames was built from bankSetList in the same order.
                        selectedBank = bankSetList.get(which);
                        tv_rate.setText(selectedBank.getRate() + "");
                        // Re-converts the current amount at the new account's rate and swaps in
                        // its quick amounts.
                        updateRmb(et_money.getText().toString());
                        setQuickMoney(selectedBank);

                    }
                });
                break;
        }
    }
}
