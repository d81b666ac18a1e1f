/*
 * Shows the confirmation screen after a top-up, built entirely from Intent extras read in
 * initData. The amount label first gets a yuan prefix, which is replaced by a currency prefix when
 * the Intent_tag_pay_digital flag is true; in that case one of two rate rows is made visible and
 * filled by showUsdtAmount or showUsdcAmount. The service message below is chosen by the digital
 * flag, the pay_online_type extra and the type extra. The OK button only notifies SessionNavigator
 * that the balance changed.
 */
package com.tordevio.ds.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.BankSetListDomain;

import app.session.SessionNavigator;
import app.util.DecimalUtils;
import app.util.LatencyHelper;
import app.util.NumberFormatter;
import app.util.PayUtils;

public class PayOnlineOKActivity extends BaseActivity {


    @BindView(R.id.tv_view_3)
    TextView tv_view_3;
    @BindView(R.id.tv_view_5)
    TextView tv_view_5;
    @BindView(R.id.btn_com_ok)
    Button btn_com_ok;
    @BindView(R.id.ll_usdt_content)
    LinearLayout ll_usdt_content;
    @BindView(R.id.ll_usdc_content)
    LinearLayout ll_usdc_content;
    @BindView(R.id.tv_view_3_1)
    TextView tv_view_3_1;
    @BindView(R.id.tv_view_3_2)
    TextView tv_view_3_2;
    /**
     * Supplies the rate for the converted amounts. It is read from the tag_domain extra and
     * dereferenced only in the digital branches, so any Intent that sets the digital flag must
     * also carry this extra.
     */
    private BankSetListDomain.DataBean.BanksetBean bankSet;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_online_ok;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("充值完成");

        bankSet = (BankSetListDomain.DataBean.BanksetBean) getIntent().getSerializableExtra("tag_domain");

        final String money = getIntent().getStringExtra("money");
        final String type = getIntent().getStringExtra("type");
        final String pay_type = getIntent().getStringExtra("pay_online_type");

        // Defaults to false, so Intents without this extra, such as the one sent by PayQrActivity,
        // take the non-digital branch and never touch bankSet.
        boolean pay_digital_currency = getIntent().getBooleanExtra("Intent_tag_pay_digital",false);

        // Default label for non-digital payments; every digital branch below overwrites it with
        // its own prefix.
        tv_view_3.setText("￥"+ NumberFormatter.formatMoneyString(money));

        if(pay_digital_currency){
            if(PayUtils.isUsdt(pay_type)){//USDT
                tv_view_3.setText("USDT"+NumberFormatter.formatMoneyString(money));
                ll_usdt_content.setVisibility(View.VISIBLE);
                showUsdtAmount(money);
                LatencyHelper.setClickableServiceText(this, tv_view_5, "公司收到转账后，系统将在3分钟内在您的账户上自动添加额度，若超过5分钟未添加，请联系："," 在线客服 ","");
            }else if(PayUtils.isUsdc(pay_type)){//USDC
                tv_view_3.setText("USDC"+NumberFormatter.formatMoneyString(money));
                ll_usdc_content.setVisibility(View.VISIBLE);
                showUsdcAmount(money);
                LatencyHelper.setClickableServiceText(this, tv_view_5, "公司收到转账后，系统将在3分钟内在您的账户上自动添加额度，若超过5分钟未添加，请联系："," 在线客服 ","");
            }else if(PayUtils.isCgp(pay_type)){//CGP
                // CGP reuses the USDT row and its rate display rather than the USDC one.
                tv_view_3.setText("CGP"+NumberFormatter.formatMoneyString(money));
                ll_usdt_content.setVisibility(View.VISIBLE);
                showUsdtAmount(money);
                LatencyHelper.setClickableServiceText(this, tv_view_5, "公司收到转账后，系统将在3分钟内在您的账户上自动添加额度，若超过5分钟未添加，请联系："," 在线客服 ","");
            }else{
                // Any other digital type also falls back to the USDT row, with the label prefix
                // taken from "pay_online_type" in upper case.
                tv_view_3.setText(pay_type.toUpperCase()+NumberFormatter.formatMoneyString(money));
                ll_usdt_content.setVisibility(View.VISIBLE);
                showUsdtAmount(money);
                LatencyHelper.setClickableServiceText(this, tv_view_5, "公司收到转账后，系统将在3分钟内在您的账户上自动添加额度，若超过5分钟未添加，请联系："," 在线客服 ","");
            }
        }else{
            // Only the exact value online selects the shorter-wait message; a null or any other
            // type gets the default message.
            if("online".equals(type)){
                LatencyHelper.setClickableServiceText(this, tv_view_5, "公司收到转账后，系统将在10秒内在您的账户上自动添加额度，若超过5分钟未添加，请联系："," 在线客服 ","");
            }else {
                LatencyHelper.setClickableServiceText(this, tv_view_5, "公司收到转账后，系统将在3分钟内在您的账户上自动添加额度，若超过5分钟未添加，请联系："," 在线客服 ","");
            }
        }


        btn_com_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionNavigator.onBalanceChanged();
            }
        });
    }

    /**
     * Turns the bank-set rate into a string with +"", passes it with the entered amount to
     * DecimalUtils.multiplyWithScale at scale 2, and shows the result with a yuan prefix in the
     * USDT row. It needs initData to have set bankSet first.
     */
    public void showUsdtAmount(String money){
        String amount = DecimalUtils.multiplyWithScale(2,bankSet.getRate()+"",money);
        tv_view_3_1.setText("￥"+NumberFormatter.formatMoneyString(amount));
    }

    /**
     * Same calculation as showUsdtAmount, but the result goes into the USDC row's text view.
     */
    public void showUsdcAmount(String money){
        String amount = DecimalUtils.multiplyWithScale(2,bankSet.getRate()+"",money);
        tv_view_3_2.setText("￥"+NumberFormatter.formatMoneyString(amount));
    }

}
