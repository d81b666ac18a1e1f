/*
 * Collects a manual deposit form and submits it, in either a bank-transfer form or a
 * digital-currency form. initData reads the intent extras, prefills and locks the account, name,
 * amount and time, builds the time picker and shows or hides sections to pick the form; the
 * digital form returns early, and otherwise the "wangyin" type turns on the bank section. onClick
 * dispatches each tap, and the commit button validates and calls submitPayment, which calls one of
 * two ApiClient requests and opens PayOnlineOKActivity on success. The flags wangyinChannel and
 * digitalPay, the tags on tv_sele_bank and tv_sele_pay_way, and the lazily loaded bankList are the
 * state these steps share.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.BankListBean;
import com.tordevio.ds.domain.BankSetListDomain;
import com.tordevio.ds.domain.ResultData;

import app.data.ApiClient;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.Logger;
import app.session.ToastUtil;
import app.util.DateUtil;
import app.util.DateUtils;
import app.util.DensityUtil;
import app.util.EmptyUtils;
import app.util.PayUtils;
import app.util.PickerUtils;
import app.webbridge.IndexCallback;

import com.bigkoo.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PayFourDownActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Amount handed in by the caller; when non-empty it is shown in the amount field and the field
     * is locked.
     */
    private String money;
    /**
     * Set only on the non-digital path when payType is "wangyin"; it makes the bank and pay-way
     * choices mandatory on commit and decides whether bankMark and payWay are sent or replaced by
     * empty strings.
     */
    private boolean wangyinChannel = false;
    /**
     * Receiving account from extra "tag_domain"; its id goes with both kinds of submission, and
     * the digital success screen also receives the object itself.
     */
    private BankSetListDomain.DataBean.BanksetBean payBankSet;
    private String payType;
    /**
     * Chooses the digital form in initData and the submitDepositRequest call in submitPayment.
     */
    private boolean digitalPay;
    @BindView(R.id.et_member_accout)
    EditText et_member_accout;
    @BindView(R.id.et_pay_user_name)
    EditText et_pay_user_name;
    @BindView(R.id.et_pay_money)
    EditText et_pay_money;
    @BindView(R.id.et_remarks)
    EditText et_remarks;
    @BindView(R.id.tv_reset_text)
    TextView tv_reset_text;
    @BindView(R.id.tv_reset_text_2)
    TextView tv_reset_text_2;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.tv_sele_bank)
    TextView tv_sele_bank;
    @BindView(R.id.tv_sele_pay_way)
    TextView tv_sele_pay_way;
    @BindView(R.id.ll_pay_four_mid)
    LinearLayout ll_pay_four_mid;
    @BindView(R.id.ll_mark)
    LinearLayout ll_mark;
    @BindView(R.id.ll_transfer_wallet)
    LinearLayout ll_transfer_wallet;
    @BindView(R.id.ll_member_name)
    LinearLayout ll_member_name;
    @BindView(R.id.et_transfer)
    EditText et_transfer;
    @BindView(R.id.tv_unit)
    TextView tv_unit;

    @BindView(R.id.ll_usdt_guide)
    LinearLayout ll_usdt_guide;
    @BindView(R.id.iv_usdt_cgp_guide)
    ImageView iv_usdt_cgp_guide;
    @BindView(R.id.tv_shuzi_liucheng)
    TextView tv_shuzi_liucheng;
    @BindView(R.id.tv_step_text_1)
    TextView tv_step_text_1;
    /**
     * Built once in initData and reused by every showTimePicker call.
     */
    TimePickerView timePicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_four_down;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // These extra keys must match the ones the launching screen writes, or the fields stay
        // null or false.
        money = getIntent().getStringExtra("tag_money_money");
        payBankSet = (BankSetListDomain.DataBean.BanksetBean) getIntent().getSerializableExtra("tag_domain");
        payType = getIntent().getStringExtra("pay_online_type");
        digitalPay = getIntent().getBooleanExtra("Intent_tag_pay_digital", false);

        setTitleText("入款信息");
        // The account is always locked, but the name is locked only when the session has a real
        // name; otherwise the user types it.
        et_member_accout.setText(session.getAccount());
        et_member_accout.setFocusable(false);
        if (!EmptyUtils.isEmptyString(session.getUserData().getRealname())) {
            et_pay_user_name.setText(session.getUserData().getRealname());
            et_pay_user_name.setFocusable(false);
        }
        // Starts at the current time with minute precision; showTimePicker and both submissions
        // append ":00" to this text, so it must keep the format DateUtil produces.
        tv_pay_time.setText(DateUtil.nowDateTimeMinute());
        if (!EmptyUtils.isEmptyString(money)) {
            et_pay_money.setText(money);
            et_pay_money.setFocusable(false);
        }
        tv_reset_text.setOnClickListener(this);
        tv_reset_text_2.setOnClickListener(this);
        tv_pay_time.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        tv_sele_bank.setOnClickListener(this);
        tv_sele_pay_way.setOnClickListener(this);
        ll_usdt_guide.setOnClickListener(this);

        // This Boolean tag is the "pay way chosen" flag, and onClick and submitPayment unbox it
        // with a (boolean) cast, so it has to be set here, before any tap, for that cast to have a
        // value.
        tv_sele_pay_way.setTag(false);

        // 时间选择器
        Calendar calendarEndTime = Calendar.getInstance();
        // The end of the picker range is the moment the screen opens; setRangDate(null, end) below
        // leaves the start open and stops choices after that moment.
        calendarEndTime.setTimeInMillis(System.currentTimeMillis());
        TimePickerView.Builder builder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is written back in the same minute format that initData used.
                String str = DateUtil.formatMinute(date);
                tv_pay_time.setText(str);
            }
        });
        builder.setSubCalSize(DensityUtil.dp2px(this, 20.0F));
        builder.setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN);
        builder.setRangDate(null, calendarEndTime);
        builder.isCenterLabel(false);
        timePicker = builder.build();

        // Every digital branch hides the bank section and remarks, shows the wallet transfer
        // field, process text and guide, and sets the unit label; the return skips the channel
        // setup below, so wangyinChannel stays false and the bank and pay-way checks on commit do
        // not apply.
        if (digitalPay) {  //    手动区块链支付
            if (PayUtils.isCgp(payType)) {
                tv_step_text_1.setText("选金额及协议");
                tv_unit.setText("CGP");

                ll_pay_four_mid.setVisibility(View.GONE);
                ll_mark.setVisibility(View.GONE);
                ll_transfer_wallet.setVisibility(View.VISIBLE);
                tv_shuzi_liucheng.setVisibility(View.VISIBLE);

                ll_member_name.setVisibility(View.GONE);
                ll_usdt_guide.setVisibility(View.VISIBLE);
                // CGP and USDT each get their own guide image, while the last branch sets no
                // image.
                iv_usdt_cgp_guide.setImageDrawable(getResources().getDrawable(R.drawable.cgpay_guide));

            } else if (PayUtils.isUsdt(payType)) {
                tv_unit.setText("USDT");

                ll_pay_four_mid.setVisibility(View.GONE);
                ll_mark.setVisibility(View.GONE);
                ll_transfer_wallet.setVisibility(View.VISIBLE);
                tv_shuzi_liucheng.setVisibility(View.VISIBLE);

                ll_member_name.setVisibility(View.GONE);
                ll_usdt_guide.setVisibility(View.VISIBLE);
                iv_usdt_cgp_guide.setImageDrawable(getResources().getDrawable(R.drawable.usdt_guide));

                tv_step_text_1.setText("选金额及协议");
            } else {
                tv_step_text_1.setText("选金额及协议");
                // The unit comes straight from payType, for example "abc" is shown as "ABC".
                tv_unit.setText(payType.toUpperCase());

                ll_pay_four_mid.setVisibility(View.GONE);
                ll_mark.setVisibility(View.GONE);
                ll_transfer_wallet.setVisibility(View.VISIBLE);
                tv_shuzi_liucheng.setVisibility(View.VISIBLE);

                ll_member_name.setVisibility(View.GONE);
                ll_usdt_guide.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Only "wangyin" shows ll_pay_four_mid and makes its choices required; every other type
        // hides that section.
        if ("wangyin".equals(payType)) {
            wangyinChannel = true;
            ll_pay_four_mid.setVisibility(View.VISIBLE);
            tv_step_text_1.setText("选金额及渠道");
        } else {
            ll_pay_four_mid.setVisibility(View.GONE);

            tv_step_text_1.setText("选金额及渠道");
        }
    }

    /**
     * Cache that stays null until loadBankList succeeds; the first tap on the bank selector loads
     * it, and later taps reuse it.
     */
    BankListBean bankList;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // The checks run in the order amount, name, bank, pay way, and the first failure
                // shows a toast and stops; the bank and pay-way checks only apply on the wangyin
                // channel.
                if (EmptyUtils.isEmptyString(et_pay_money.getText().toString())) {
                    ToastUtil.showToast(this, "请输入汇款金额");
                    return;
                }
                if (EmptyUtils.isEmptyString(et_pay_user_name.getText().toString())) {
                    ToastUtil.showToast(this, "请输入汇款人姓名");
                    return;
                }
                // The tag holds the id stored by the bank picker and is null until a bank has been
                // chosen.
                String bankType = (String) tv_sele_bank.getTag();
                if (wangyinChannel && EmptyUtils.isEmptyString(bankType)) {
                    ToastUtil.showToast(this, "请选择使用银行");
                    return;
                }
                boolean payWaySele = (boolean) tv_sele_pay_way.getTag();
                if (wangyinChannel && !payWaySele) {
                    ToastUtil.showToast(this, "请选择使用的支付方式");
                    return;
                }

                submitPayment();
                break;
            case R.id.tv_sele_bank:
                if (bankList == null) {
                    loadBankList();
                } else {
                    final List<BankListBean.DataBean> banks = bankList.getData();
                    List<String> nameList = new ArrayList<>();
                    // The names are added in the same order as banks, so the index the picker
                    // returns maps straight back through banks.get(idx).
                    for (int i = 0; i < banks.size(); i++) {
                        nameList.add(banks.get(i).getBank_name());
                    }
                    PickerUtils.showSimplePicker(nameList, PayFourDownActivity.this, new IndexCallback() {
                        @Override
                        public void onIndex(int idx) {
                            BankListBean.DataBean bank = banks.get(idx);
                            tv_sele_bank.setText(bank.getBank_name());
                            // The id kept in the tag is what submitPayment later sends as
                            // bankMark.
                            tv_sele_bank.setTag(bank.getId());
                            Logger.logObject(bank.toString());
                        }
                    });
                }
                break;
            case R.id.tv_sele_pay_way:
                // The list is fixed, and only the chosen text is submitted, as payWay.
                final List<String> payWays = new ArrayList<>();
                payWays.add("手机银行转账");
                payWays.add("网银转账");
                payWays.add("ATM自动柜员机");
                payWays.add("银行柜台");
                payWays.add("其他方式");
                PickerUtils.showSimplePicker(payWays, PayFourDownActivity.this, new IndexCallback() {
                    @Override
                    public void onIndex(int idx) {
                        tv_sele_pay_way.setText(payWays.get(idx));
                        // Nothing in this class sets the tag back to false, so one choice
                        // satisfies the commit check for the rest of the screen's life.
                        tv_sele_pay_way.setTag(true);
                    }
                });
                break;
            case R.id.tv_pay_time:
                showTimePicker();
                break;
            case R.id.tv_reset_text:
                et_pay_user_name.setText("");
                // In Android, setFocusable(false) in initData also turned off focus in touch mode,
                // so both must be turned back on before the user can type in the cleared field.
                et_pay_user_name.setFocusable(true);
                et_pay_user_name.setFocusableInTouchMode(true);
                et_pay_user_name.requestFocus();
                break;
            case R.id.tv_reset_text_2:
                et_pay_money.setText("");
                et_pay_money.setFocusable(true);
                et_pay_money.setFocusableInTouchMode(true);
                et_pay_money.requestFocus();
                break;
            // Opens the help URL from the app config in WebViewActivity; a missing help entry or
            // an empty URL makes the tap do nothing, and so does a payType that is neither USDT
            // nor CGP, because it matches neither branch.
            case R.id.ll_usdt_guide:
                if (PayUtils.isUsdt(payType)) {
                    if (AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp() == null || EmptyUtils.isEmptyString(AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_pay_help())) {
                        return;
                    }
                    startActivity(new Intent(this, WebViewActivity.class)
                            .putExtra("webview", AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_pay_help()));
                } else if (PayUtils.isCgp(payType)) {
                    if (AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp() == null || EmptyUtils.isEmptyString(AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_cgp_pay_help())) {
                        return;
                    }
                    startActivity(new Intent(this, WebViewActivity.class)
                            .putExtra("webview", AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_cgp_pay_help()));
                }
                break;
        }
    }

    private void showTimePicker() {
        // Parses the shown time plus seconds so the picker opens on the minute already chosen
        // rather than on the current time.
        long currentTimeMillis1 = DateUtils.parseTimeMillis(tv_pay_time.getText().toString().trim() + ":00");
        Calendar calendarEndTime = DateUtils.getGmtMinus4Calendar();
        calendarEndTime.setTimeInMillis(currentTimeMillis1);
        timePicker.setDate(calendarEndTime);
        timePicker.show();
        timePicker.show();
    }

    private void submitPayment() {
        String bankMark = (String) tv_sele_bank.getTag();
        String transfer = et_transfer.getText().toString();
        if (wangyinChannel && EmptyUtils.isEmptyString(bankMark)) {
            ToastUtil.showToast(this, "请选择使用银行");
            return;
        }
        boolean payWaySele = (boolean) tv_sele_pay_way.getTag();
        if (wangyinChannel && !payWaySele) {
            ToastUtil.showToast(this, "请选择使用的支付方式");
            return;
        }
        // Off the wangyin channel, payWay stays empty and bankMark is cleared, so a plain bank
        // transfer always sends empty strings for both.
        String payWay = "";
        if (wangyinChannel) {
            payWay = tv_sele_pay_way.getText().toString();
        } else {
            bankMark = "";
        }

        // The digital request sends the amount, the time with seconds, the session's real name
        // rather than the name field, the receiving account id, the wallet transfer text and
        // payType.
        if (digitalPay) {   // 手动数字货币
            ApiClient.getInstance().submitDepositRequest(new RequestObserver<>(new ResultCallback<ResultData>() {
                @Override
                public void onNext(ResultData resultData) {
                    // Only code 100000 counts as success; any other code shows the server's
                    // message and leaves the user on the form.
                    if (resultData.getCode() == 100000) {
                        startActivity(new Intent(PayFourDownActivity.this, PayOnlineOKActivity.class).putExtra("money", et_pay_money.getText().toString())
                                .putExtra("tag_domain", payBankSet)
                                .putExtra("Intent_tag_pay_digital", digitalPay)
                                .putExtra("pay_online_type", payType)
                        );
                    } else {
                        ToastUtil.showToast(PayFourDownActivity.this, resultData.getMessage());
                    }
                }

                @Override
                public void onFailure(String msg) {
                }
            }, this), session, et_pay_money.getText().toString(), tv_pay_time.getText().toString() + ":00", session.getUserData().getRealname(), payBankSet.getId() + "", transfer, payType);
            return;
        }
        // The bank-transfer request sends the typed name, the remarks, bankMark and payWay, and
        // its success screen receives only the amount.
        ApiClient.getInstance().submitBankTransfer(new RequestObserver<>(new ResultCallback<ResultData>() {
            @Override
            public void onNext(ResultData resultData) {
                if (resultData.getCode() == 100000) {
                    startActivity(new Intent(PayFourDownActivity.this, PayOnlineOKActivity.class).putExtra("money", et_pay_money.getText().toString()));
                } else {
                    ToastUtil.showToast(PayFourDownActivity.this, resultData.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        }, this), session, et_pay_money.getText().toString(), tv_pay_time.getText().toString() + ":00", et_pay_user_name.getText().toString(), et_remarks.getText().toString(), payBankSet.getId() + "", bankMark, payWay);

    }

    /**
     * Fetches the bank list with getWithdrawBanks, caches it and opens the picker at once, so the
     * first tap on the selector still ends in a picker; after a failure bankList stays null and
     * the next tap tries again.
     */
    private void loadBankList() {
        ApiClient.getInstance().getWithdrawBanks(new RequestObserver<>(new ResultCallback<BankListBean>() {
            @Override
            public void onNext(BankListBean bankListBean) {
                bankList = bankListBean;
                final List<BankListBean.DataBean> banks = bankList.getData();
                List<String> nameList = new ArrayList<>();
                for (int i = 0; i < banks.size(); i++) {
                    nameList.add(banks.get(i).getBank_name());
                }
                PickerUtils.showSimplePicker(nameList, PayFourDownActivity.this, new IndexCallback() {
                    @Override
                    public void onIndex(int idx) {
                        BankListBean.DataBean bank = banks.get(idx);
                        tv_sele_bank.setText(bank.getBank_name());
                        // Unlike the cached path in onClick, this callback stores the id and name
                        // without logging the bank.
                        tv_sele_bank.setTag(bank.getId());
                    }
                });
            }

            @Override
            public void onFailure(String msg) {

            }
        }, this));
    }


}
