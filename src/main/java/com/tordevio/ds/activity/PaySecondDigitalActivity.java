/*
 * Lets the user enter an amount to pay in a digital currency, shows its RMB value at the rate of a
 * chosen receiving account, and passes that account and amount on to PayThreeDownActivity.
 * initData reads the pay name and type from the launching intent, sets the currency labels,
 * default quick amounts, guide image and tip text, and wires the click handlers and the amount
 * watcher. loadBankSets, started from initViews, requests the account list for that pay type. It
 * fills bankNames and bankSetList in matching order, so one picker index selects both a label and
 * an account. selectedBank then drives the rate label, the RMB preview, the quick amounts and
 * whether "next step" does anything.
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

public class PaySecondDigitalActivity extends BaseActivity implements View.OnClickListener
{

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
     * Read from the "pay_online_type" extra; it picks the USDT or non-USDT layout, is sent with
     * the account-list request and is forwarded to the next screen.
     */
    private String payType;
    /**
     * Display labels built as "bankName bankBranch", kept index-aligned with bankSetList; while
     * empty, tapping the account selector does nothing.
     */
    List<String> bankNames = new ArrayList<>();
    List<BankSetListDomain.DataBean.BanksetBean> bankSetList;
    /**
     * Null until a non-empty list arrives; while null, updateRmb converts at a rate of 1 and the
     * next-step button is ignored.
     */
    BankSetListDomain.DataBean.BanksetBean selectedBank;

    /**
     * Requests the account list with the session and payType; failures are ignored, so the screen
     * keeps its defaults and no account is selected.
     */
    private void loadBankSets ()
    {

        ApiClient.getInstance().getBankSetList(new RequestObserver<BankSetListDomain>(new ResultCallback<BankSetListDomain>()
        {

            @Override
            public void onFailure (String msg)
            {

            }

            @Override
            public void onNext (BankSetListDomain domain)
            {
                if(100000 == domain.getCode())
                {//响应正常
                    // A missing or empty list changes nothing, leaving any earlier list and
                    // selection in place.
                    if(domain.getData() != null && domain.getData().getBankset() != null && domain.getData().getBankset().size() > 0)
                    {
                        bankSetList = domain.getData().getBankset();
                        // Cleared before refilling so the labels stay aligned with the new list if
                        // this runs again.
                        bankNames.clear();
                        for (int i = 0; i < bankSetList.size(); i++)
                        {
                            bankNames.add(bankSetList.get(i).getBankName() + " " + bankSetList.get(i).getBankBranch());
                        }
                        //默认
                        selectedBank = bankSetList.get(0);
                        // The rate is shown as the plain string form of getRate(), with no
                        // formatting.
                        tv_rate.setText("" + selectedBank.getRate());
                        tv_protocol_type.setText(selectedBank.getBankName() + " " + selectedBank.getBankBranch());
                        // Re-converts the current amount at the default bank's rate.
                        updateRmb(et_money.getText().toString());

                        showQuickMoney(selectedBank);
                    }
                }
                else
                {
                    // On a non-success code that carries a message, the message is toasted and the
                    // screen closes; without a message the screen stays open with no account
                    // loaded.
                    if(domain != null && !EmptyUtils.isEmptyString(domain.getMessage()))
                    {
                        ToastUtil.showToast(PaySecondDigitalActivity.this, domain.getMessage());
                        finish();
                    }
                }
            }
        }, PaySecondDigitalActivity.this), session, payType);


    }

    /**
     * Replaces the quick-amount buttons with the account's moneyQuick entries, split on a literal
     * "|" (escaped because split takes a regex), so "100|500|1000" gives three buttons. A null
     * account or empty string leaves the current buttons, such as the defaults from initData,
     * unchanged.
     */
    private void showQuickMoney (BankSetListDomain.DataBean.BanksetBean selectedBank)
    {
        if(selectedBank == null)
        {
            return;
        }
        if(EmptyUtils.isEmptyString(selectedBank.getMoneyQuick()))
        {
            return;
        }

        String[] quickStrings = selectedBank.getMoneyQuick().split("\\|");

        snv_number.setItems(quickStrings);
    }

    @Override
    protected int getLayoutId ()
    {
        return R.layout.activity_pay_second_digital;
    }

    @Override
    protected void initViews ()
    {
        super.initViews();

        loadBankSets();
    }

    @Override
    protected void initData (Bundle savedInstanceState)
    {

        String payOnlineName = getIntent().getStringExtra("pay_online_name");
        // Used with toUpperCase in the non-USDT branch below, so that branch needs this extra to
        // be present.
        payType = getIntent().getStringExtra("pay_online_type");

        setTitleText(payOnlineName);

        // 先初始化 点击事件
        tv_clear_number.setOnClickListener(PaySecondDigitalActivity.this);
        tv_protocol_remind.setOnClickListener(PaySecondDigitalActivity.this);
        ll_usdt_guide.setOnClickListener(PaySecondDigitalActivity.this);
        tv_protocol_type.setOnClickListener(PaySecondDigitalActivity.this);
        btn_next_step.setOnClickListener(PaySecondDigitalActivity.this);
        // Every edit, typed or set by code, recomputes the RMB preview and passes the new text to
        // snv_number.setCheckNumber.
        et_money.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged (Editable s)
            {

                updateRmb(s.toString());
                snv_number.setCheckNumber(s.toString());
            }
        });


        Logger.logObject("mPayType ====  " + payType);

        // Only the USDT layout keeps the protocol remind icon; the other branch hides it.
        if(PayUtils.isUsdt(payType))
        {
            // Defaults shown until an account with its own moneyQuick list is selected.
            String[] defaultQuick = {"20", "50", "100", "300", "500", "1000", "2000", "5000"};
            snv_number.setItems(defaultQuick);

            tv_huobi_type.setText("USDT");
            tv_huilv.setText("当前参考汇率: 1USDT≈");
            // guide
            iv_guide_src_usdt_cgp.setImageDrawable(getResources().getDrawable(R.drawable.usdt_guide));

            tv_tip_message.setText(getResources().getString(R.string.tip_pay_usdt));
        }
        else // non-USDT
        {
            String[] defaultQuick = {"50", "100", "200", "300", "500", "1000", "2000", "5000"};
            snv_number.setItems(defaultQuick);

            tv_huobi_type.setText(payType.toUpperCase());
            tv_huilv.setText("当前参考汇率: 1" + payType.toUpperCase() + "≈");
            tv_protocol_remind.setVisibility(View.GONE);

            // CGP shows its own guide image and every other non-USDT type hides the image, but all
            // non-USDT types get the CGP tip text.
            if(PayUtils.isCgp(payType))
            {
                iv_guide_src_usdt_cgp.setImageDrawable(getResources().getDrawable(R.drawable.cgpay_guide));
            }
            else
            {
                iv_guide_src_usdt_cgp.setVisibility(View.GONE);
            }

            tv_tip_message.setText(getResources().getString(R.string.tip_pay_cgp));
        }

        snv_number.setOnClickNumber(new SelectNumberView.OnClickNumberListener()
        {
            @Override
            public void onClickNumber(String type)
            {
                // Setting the text fires the watcher above, so the RMB preview updates; the cursor
                // is then moved to the end of the new amount.
                et_money.setText(type);
                et_money.setSelection(et_money.getText().toString().length());
            }
        });
    }

    // 更新rmb
    public void updateRmb (String s)
    {
        // Empty input shows "0.00". Otherwise the amount is multiplied by the selected rate, or by
        // "1" before any account is loaded, through DecimalUtils with 2 as the scale argument,
        // then formatted by NumberFormatter; e.g. rate 7.2 and "100" give 720.
        if(EmptyUtils.isEmptyString(s))
        {
            tv_rmb.setText("0.00");
        }
        else
        {
            String moneyYmb = DecimalUtils.multiplyWithScale(2, selectedBank == null ? "1" : "" + selectedBank.getRate() + "", s);
            String formatStr = NumberFormatter.formatMoneyString(moneyYmb);
            tv_rmb.setText(formatStr);
        }
    }

    @Override
    public void onClick (View v)
    {
        switch (v.getId())
        {
            case R.id.btn_next_step:

                // Without a selected account the tap is ignored; the amount is forwarded as raw
                // text and is not checked here.
                if(selectedBank != null)
                {
                    Intent intent = new Intent(PaySecondDigitalActivity.this, PayThreeDownActivity.class);
                    intent.putExtra("tag_domain", selectedBank);
                    intent.putExtra("pay_online_type", payType);
                    intent.putExtra("Intent_tag_pay_digital", true);
                    intent.putExtra("tag_money_money", et_money.getText().toString());
                    startActivity(intent);
                }

                break;

            case R.id.ll_usdt_guide:
            {
                if(PayUtils.isUsdt(payType))
                {
                    // The guide URL comes from the stored app config; if its help entry is missing
                    // or the URL is empty, the tap does nothing.
                    if(AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp() == null || EmptyUtils.isEmptyString(AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_pay_help()))
                    {
                        return;
                    }
                    //获取引导页
                    Intent jumpUsdtPayGuide = new Intent(PaySecondDigitalActivity.this, WebViewActivity.class);
                    jumpUsdtPayGuide.putExtra("webview", AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_pay_help());
                    startActivity(jumpUsdtPayGuide);

                }
                else if(PayUtils.isCgp(payType))
                {
                    // Same as the USDT case but with the CGP help URL; pay types that are neither
                    // USDT nor CGP get no action.
                    if(AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp() == null || EmptyUtils.isEmptyString(AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_cgp_pay_help()))
                    {
                        return;
                    }
                    //获取引导页
                    Intent jumpUsdtPayGuide = new Intent(PaySecondDigitalActivity.this, WebViewActivity.class);
                    jumpUsdtPayGuide.putExtra("webview", AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_cgp_pay_help());
                    startActivity(jumpUsdtPayGuide);
                }
            }
            break;

            case R.id.tv_clear_number:
                // Clearing the text fires the watcher, which sets the preview to "0.00";
                // clearCheck then drops any quick-amount selection.
                et_money.setText("");
                snv_number.clearCheck();
                break;

            case R.id.tv_protocol_remind:
            {
                // Fixed dialog text comparing the OMNI, ERC20 and TRC20 transfer protocols, shown
                // only where the remind icon is visible (the USDT layout).
                new TipDialog(PaySecondDigitalActivity.this,
                        "                               OMNI协议\n" +
                                "地址样式：数字 1或3开头，例如：183hm\n" +
                                "HC…\n" +
                                "使用网络：比特币网络\n" +
                                "网络拥堵情况：偶尔拥堵\n" +
                                "日常转账速度：慢（0.6-2小时不等）\n" +
                                "手续费：最高，转账手续费一般和BTC一致，\n" +
                                "平台提现一般收2-20USDT不等\n" +
                                "安全性：最高\n" +
                                "使用建议：大额低频走比特币网络\n" +
                                "\n                               ERC20协议\n" +
                                "地址样式：数字 0和小写x开头，例如：0xbd\n" +
                                "7e4b…\n" +
                                "使用网络：以太坊网络\n" +
                                "网络拥堵情况：经常拥堵\n" +
                                "日常转账速度：中等（几分钟到数十分钟）\n" +
                                "手续费：一般，钱包 转账手续费与ETH一致，\n" +
                                "平台提现一般收1-5USDT不等\n" +
                                "安全性：高\n" +
                                "使用建议：中等额走ETH网络\n" +
                                "\n                               TRC20协议\n" +
                                "地址样式：大写字母T开头，例如：T9zPI\n" +
                                "4nM…\n" +
                                "使用网络：波场网络\n" +
                                "网络拥堵情况：暂时基本不拥堵\n" +
                                "日常转账速度：快（几秒到几分钟）\n" +
                                "手续费：无，钱包转账0手续费，平台提现时\n" +
                                "有可能收取少量手续费\n" +
                                "安全性：低于前两者\n" +
                                "使用建议：小额高频走波场网络", 0.8f).show();

            }
            break;


            case R.id.tv_protocol_type:
                // The selector does nothing until loadBankSets has filled the label list.
                if(bankNames.isEmpty())
                {
                    return;
                }
                PickerUtils.showPicker(bankNames, PaySecondDigitalActivity.this, iv_arrow,
                        new IndexCallback()
                        {
                            @Override
                            public void onIndex (int index)
                            {
                                // The index is valid for both lists because they were built in the
                                // same order; choosing an account reapplies its rate, the RMB
                                // preview and its quick amounts.
                                tv_protocol_type.setText(bankNames.get(index));
                                selectedBank = bankSetList.get(index);
                                tv_rate.setText("" + selectedBank.getRate());
                                updateRmb(et_money.getText().toString());
                                showQuickMoney(selectedBank);
                            }
                        });
                break;

            default:
                break;
        }
    }
}
