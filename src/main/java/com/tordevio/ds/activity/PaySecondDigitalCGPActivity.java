/*
 * Lets the user enter a payment amount for a digital-currency option and shows it converted with
 * the chosen entry's rate. Entries load from the server when views are set up, and the first one
 * becomes the default. After that, three places trigger recomputing the converted amount: typing,
 * tapping a quick-amount chip, and picking another entry. All three work through the shared
 * selectedBankset, whose rate feeds updateRmbAmount and whose quick amounts feed the chip row. The
 * next step passes the selected entry and the raw typed amount on.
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

import app.dialog.TipDialog;
import app.data.ApiClient;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.ToastUtil;
import app.util.DecimalUtils;
import app.util.EmptyUtils;
import app.util.NumberFormatter;
import app.util.PickerUtils;
import app.webbridge.IndexCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives in four fields. bankNames and banksetList are index-aligned, and
 * selectedBankset stays null until the first successful load.
 */
public class PaySecondDigitalCGPActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.snv_number)
    SelectNumberView snv_number;
    List<BankSetListDomain.DataBean.BanksetBean> banksetList;
    BankSetListDomain.DataBean.BanksetBean selectedBankset;
    /**
     * Read from the launching intent in initData and sent with the bank-set request in
     * loadBanksetList.
     */
    private String payOnlineType;
    List<String> bankNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_second_digital_c_g_p;
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadBanksetList();
    }

    private void loadBanksetList() {
        // The request is sent with the inherited session and whatever payOnlineType holds at call
        // time.
        ApiClient.getInstance().getBankSetList(new RequestObserver<>(new ResultCallback<BankSetListDomain>() {
            @Override
            public void onNext(BankSetListDomain bankSetListDomain) {
                // Only a response whose code equals 100000 fills the list; any other code goes to
                // the message branch.
                if (bankSetListDomain.getCode() == 100000) {
                    if (bankSetListDomain.getData() != null && bankSetListDomain.getData().getBankset() != null && bankSetListDomain.getData().getBankset().size() > 0) {
                        banksetList = bankSetListDomain.getData().getBankset();
                        bankNames.clear();
                        // Builds one label per entry, in the same order as banksetList. The
                        // picker's returned index therefore selects the matching entry.
                        for (int i = 0; i < banksetList.size(); i++) {
                            bankNames.add(banksetList.get(i).getBankName() + " " + banksetList.get(i).getBankBranch());
                        }
                        // The first entry becomes the default, so the next-step button works
                        // without opening the picker.
                        selectedBankset = banksetList.get(0);
                        tv_rate.setText(selectedBankset.getRate() + "");
                        tv_protocol_type.setText(selectedBankset.getBankName() + " " + selectedBankset.getBankBranch());
                        // Converts whatever is already typed in the amount field with the new
                        // default selection's rate.
                        updateRmbAmount(et_money.getText().toString());
                        showQuickMoneyOptions(selectedBankset);
                    }
                } else {
                    // For a non-success code, the toast and finish happen only when a message is
                    // present. With an empty message the screen stays open with nothing loaded.
                    if (bankSetListDomain != null && !EmptyUtils.isEmptyString(bankSetListDomain.getMessage())) {
                        ToastUtil.showToast(PaySecondDigitalCGPActivity.this, bankSetListDomain.getMessage());
                        finish();
                    }
                }
            }

            // A failed request changes nothing, so bankNames stays empty and the picker and next
            // step do nothing.
            @Override
            public void onFailure(String message) {
            }
        }, PaySecondDigitalCGPActivity.this), session, payOnlineType);
    }


    /**
     * 显示快捷金额选项
     */
    private void showQuickMoneyOptions(BankSetListDomain.DataBean.BanksetBean bankSet) {
        // Called with the current selection after each load or pick, so the chip row always
        // reflects that selection.
        if (bankSet == null) {
            return;
        }
        // If the string is empty, the chip row is hidden, so chips set for an earlier
        // selection are not shown.
        if (EmptyUtils.isEmptyString(bankSet.getMoneyQuick())) {
            snv_number.setVisibility(View.GONE);
            return;
        }
        snv_number.setVisibility(View.VISIBLE);
        String moneyQuickStr = bankSet.getMoneyQuick();
        // The pipe is escaped because split takes a regex. For example, "100|500|1000" gives three
        // chips; trailing empty pieces are dropped by split.
        String[] strList = moneyQuickStr.split("\\|");
        snv_number.setItems(strList);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("pay_online_name");
        payOnlineType = getIntent().getStringExtra("pay_online_type");
        setTitleText(title);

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
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including programmatic setText from chips or the clear
                // button. The converted amount and the highlighted chip therefore track the field.
                updateRmbAmount(s.toString());
                snv_number.setCheckNumber(s.toString());
            }
        });

        snv_number.setOnClickNumber(new SelectNumberView.OnClickNumberListener() {
            @Override
            public void onClickNumber(String item) {
                // Setting the text fires afterTextChanged, which updates the converted amount. The
                // next line moves the cursor to the end of the inserted value.
                et_money.setText(item);
                et_money.setSelection(et_money.getText().toString().length());
            }
        });
    }

    /**
     * Recomputed whenever the amount or the selection changes.
     */
    public void updateRmbAmount(String amount) {
        // An empty field, or no entry loaded yet, shows "0.00" instead of calling the multiplier.
        if (EmptyUtils.isEmptyString(amount) || selectedBankset == null) {
            tv_rmb.setText("0.00");
        } else {
            // The rate is turned into a string by concatenation, and 2 is passed as the scale
            // argument. The result is then run through NumberFormatter before display.
            String rmbAmount = DecimalUtils.multiplyWithScale(2, selectedBankset.getRate() + "", amount);
            tv_rmb.setText(NumberFormatter.formatMoneyString(rmbAmount));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear_number:
                // Clearing the text triggers the watcher, which resets the converted amount to
                // "0.00". clearCheck then drops any chip highlight.
                et_money.setText("");
                snv_number.clearCheck();
                break;
            case R.id.tv_protocol_remind:
                // Shows a fixed Chinese help text comparing three transfer protocols, with 0.80f
                // passed as the dialog's last argument.
                new TipDialog(PaySecondDigitalCGPActivity.this, "                               OMNI协议\n" +
                        "地址样式：数字 1或3开头，例如：183hm\n" +
                        "HC…\n" +
                        "使用网络：比特币网络\n" +
                        "网络拥堵情况：偶尔拥堵\n" +
                        "日常转账速度：慢（0.6-2小时不等）\n" +
                        "手续费：最高，转账手续费一般和BTC一致，\n" +
                        "平台提现一般收2-20USDT不等\n" +
                        "安全性：最高\n" +
                        "使用建议：大额低频走比特币网络\n" +
                        "\n" +
                        "                               ERC20协议\n" +
                        "地址样式：数字 0和小写x开头，例如：0xbd\n" +
                        "7e4b…\n" +
                        "使用网络：以太坊网络\n" +
                        "网络拥堵情况：经常拥堵\n" +
                        "日常转账速度：中等（几分钟到数十分钟）\n" +
                        "手续费：一般，钱包 转账手续费与ETH一致，\n" +
                        "平台提现一般收1-5USDT不等\n" +
                        "安全性：高\n" +
                        "使用建议：中等额走ETH网络\n" +
                        "\n" +
                        "                               TRC20协议\n" +
                        "地址样式：大写字母T开头，例如：T9zPI\n" +
                        "4nM…\n" +
                        "使用网络：波场网络\n" +
                        "网络拥堵情况：暂时基本不拥堵\n" +
                        "日常转账速度：快（几秒到几分钟）\n" +
                        "手续费：无，钱包转账0手续费，平台提现时\n" +
                        "有可能收取少量手续费\n" +
                        "安全性：低于前两者\n" +
                        "使用建议：小额高频走波场网络", 0.80f).show();
                break;
            case R.id.ll_usdt_guide:
                //cgp充值教程
                if (AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp() != null && !EmptyUtils.isEmptyString(AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_cgp_pay_help())) {
                    startActivity(new Intent(PaySecondDigitalCGPActivity.this, WebViewActivity.class).putExtra("webview", AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_cgp_pay_help()));
                }
                break;
            case R.id.btn_next_step:
                //下一步
                if (selectedBankset != null) {
                    // The amount is passed as typed, possibly empty, together with the selected
                    // entry and a true digital-payment flag. Nothing happens if no entry has
                    // loaded.
                    startActivity(new Intent(PaySecondDigitalCGPActivity.this, PayThreeDownActivity.class).putExtra("tag_domain", selectedBankset).putExtra("pay_online_type", payOnlineType).putExtra("Intent_tag_pay_digital", true).putExtra("tag_money_money", et_money.getText().toString()));
                }
                break;
            case R.id.tv_protocol_type:
                //选择付款银行
                if (bankNames.isEmpty()) {
                    return;
                }

                PickerUtils.showPicker(bankNames, PaySecondDigitalCGPActivity.this, iv_arrow, new IndexCallback() {
                    @Override
                    public void onIndex(int index) {
                        tv_protocol_type.setText(bankNames.get(index));
                        // Works because bankNames was built in banksetList order, so the same
                        // index names the same entry.
                        selectedBankset = banksetList.get(index);
                        tv_rate.setText(selectedBankset.getRate() + "");
                        // Re-converts the existing amount with the new rate before refreshing the
                        // chips for the new entry.
                        updateRmbAmount(et_money.getText().toString());
                        showQuickMoneyOptions(selectedBankset);
                    }
                });
                break;
        }
    }
}
