/*
 * Lets the user bind a withdrawal bank card. initData sets the fund-password label from the intent
 * and requests the user's detail. fillUserDetail then fills in and locks the known name and phone
 * fields, and attaches the input watchers and the submit handler. Card-number input is grouped
 * into blocks of four, and each change is checked with the server, with any rejection shown in the
 * first tip row; the password watcher drives the second tip row. Tapping the bank label loads the
 * bank list once and opens a picker that stores the chosen bank's id as the label's tag, and
 * onClick validates the form and submits it.
 */
package com.tordevio.ds.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.BankListBean;
import com.tordevio.ds.domain.MoneyUserDetailBean;
import com.tordevio.ds.domain.ResultData;

import app.data.ApiClient;
import app.dialog.KefuDialog;
import app.request.CallbackObserver;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.ToastUtil;
import app.util.EmptyUtils;
import app.util.PickerUtils;
import app.util.RegexUtils;
import app.webbridge.IndexCallback;
import app.session.AppPrefs;
import app.channel.ChannelConfig;

import java.util.ArrayList;
import java.util.List;

/**提交资料*/
public class LinkBankActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ed_complete_user_1)
    EditText ed_complete_user_1;
    @BindView(R.id.ed_complete_user_2)
    EditText ed_complete_user_2;
    @BindView(R.id.ed_complete_user_3)
    EditText ed_complete_user_3;
    @BindView(R.id.ed_complete_user_4)
    EditText ed_complete_user_4;
    @BindView(R.id.ed_complete_user_5)
    EditText ed_complete_user_5;

    @BindView(R.id.ll_tip_1)
    LinearLayout ll_tip_1;
    @BindView(R.id.tv_tip_1)
    TextView tv_tip_1;
    @BindView(R.id.ll_tip_2)
    LinearLayout ll_tip_2;
    @BindView(R.id.tv_tip_2)
    TextView tv_tip_2;

    @BindView(R.id.tv_mark_pwd)
    TextView tv_mark_pwd;
    @BindView(R.id.tv_complete_user_1)
    TextView tv_complete_user_1;
    @BindView(R.id.btn_commit_money)
    Button btn_commit_money;
    @BindView(R.id.ll_complete_phone_2)
    LinearLayout ll_complete_phone_2;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;


    /**
     * Server detail from loadUserDetail. It stays null until then, and the submit handler is only
     * attached once it is non-null, so onClick can read it.
     */
    private MoneyUserDetailBean.DataBean userDetail;
    /**
     * Cached bank list. It is null until the first successful loadBankList; after that, taps reuse
     * it without another request.
     */
    private BankListBean bankList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_bank;
    }


    /**
     * Set by the spacing watcher's onTextChanged. It is true only when the last edit replaced
     * nothing (a pure insertion), so deletions and the watcher's own setText never add a space.
     */
    private boolean allowSpacing = true;

    /**
     * Strips the grouping spaces and sends every non-empty card number to checkBankCard. It fires
     * on each keystroke and also on the spacing watcher's setText.
     */
    TextWatcher cardNumWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String card = editable.toString().replace(" ", "");
            if (EmptyUtils.isEmptyString(card)) {
                return;
            }
            checkBankCard(card);

        }
    };

    /**
     * 验证银行卡
     */
    private void checkBankCard(final String card) {

        // The card is captured per request so a late reply can be compared with what the field
        // holds now.
        ApiClient.getInstance().checkBankAccount(new CallbackObserver<ResultData>(new ResultCallback<ResultData>() {
            @Override
            public void onNext(ResultData bean) {
                // Drops replies for an older value, e.g. a reply for 6222 arriving after the field
                // reads 62225, so only the latest input sets the tip.
                if (!card.equals(ed_complete_user_3.getText().toString().replace(" ", ""))) {
                    return;
                }
                // Only 100000 clears the tip. Any other code shows the server message, and onClick
                // refuses to submit while this row is visible.
                if (100000 == bean.getCode()) {
                    ll_tip_1.setVisibility(View.GONE);
                } else {
                    ll_tip_1.setVisibility(View.VISIBLE);
                    tv_tip_1.setText(bean.getMessage());
                }
            }

            // A failed request leaves the tip as it was.
            @Override
            public void onFailure(String msg) {

            }
        }), card, session.getAccessToken());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("绑定银行卡");
        // The isHas extra picks the label: verify an existing fund password or set a new one. It
        // defaults to false when the extra is absent.
        boolean hasPwd = getIntent().getBooleanExtra("isHas", false);
        if (hasPwd) {
            tv_mark_pwd.setText("验证资金密码：");
        } else {
            tv_mark_pwd.setText("设置资金密码：");
        }

        tv_kefu.setOnClickListener(this);

        loadUserDetail();
    }

    /**
     * Only a 100000 reply is cached and opens the picker straight away. Other replies and failures
     * leave bankList null, so the next tap retries.
     */
    private void loadBankList() {
        ApiClient.getInstance().getWithdrawBanksAlt(new RequestObserver<BankListBean>(new ResultCallback<BankListBean>() {
            @Override
            public void onNext(BankListBean bean) {
                if (bean.getCode() == 100000) {
                    bankList = bean;
                    showBankPicker();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        }, this));
    }

    /**
     * 获取用户信息
     */
    private void loadUserDetail() {
        ApiClient.getInstance().getMoneyUserDetail(new RequestObserver<MoneyUserDetailBean>(new ResultCallback<MoneyUserDetailBean>() {
            @Override
            public void onNext(MoneyUserDetailBean bean) {
                // Both 100000 and 910000 fill the form. Any other code only shows the message, and
                // no submit handler is attached.
                if (bean.getCode() == 100000) {
                    fillUserDetail(bean);
                } else if (bean.getCode() == 910000) {
                    fillUserDetail(bean);
                } else {
                    ToastUtil.showToast(LinkBankActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        }, this), session);
    }

    /**
     * 更新银行信息
     */
    private void submitBankInfo(MoneyUserDetailBean.DataBean userDetail) {
        ApiClient.getInstance().updateBankInfo(new RequestObserver<ResultData>(new ResultCallback<ResultData>() {
            @Override
            public void onNext(ResultData bean) {
                // On 100000 the caller receives RESULT_OK and the screen closes. Otherwise the
                // message is shown and the form stays open for correction.
                if (bean.getCode() == 100000) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showToast(LinkBankActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        }, this), session, userDetail);
    }


    private void fillUserDetail(MoneyUserDetailBean bean) {
        //该渠道隐藏手机号
        if (ChannelConfig.buildCode.contains("1052")) {
            // The phone row is hidden and given a fixed number, so the phone check in onClick has
            // a value when the server has no mobile. A masked server mobile replaces this text
            // below.
            ll_complete_phone_2.setVisibility(View.GONE);
            ed_complete_user_2.setText("13800000000");
        }
        userDetail = bean.getData();
        // With no data the fields stay editable, but no watcher or click listener is attached, so
        // the bank label and the submit button do nothing.
        if (userDetail == null) {
            ed_complete_user_1.setFocusable(true);
            ed_complete_user_2.setFocusable(true);
            ed_complete_user_3.setFocusable(true);
            ed_complete_user_4.setFocusable(true);
            ed_complete_user_5.setFocusable(true);
        } else {
            // A known name is shown and locked, and onClick then submits the server value rather
            // than the field text.
            if (!EmptyUtils.isEmptyString(userDetail.getRealname())) {
                ed_complete_user_1.setText(userDetail.getRealname());
                ed_complete_user_1.setFocusable(false);
            }
            if (!EmptyUtils.isEmptyString(userDetail.getMobile())) {
                // Masks all but the first three and last four characters, e.g. 12345678901 becomes
                // 123****8901. A mobile of five or fewer characters is not written to the field,
                // but the field is still locked.
                if (userDetail.getMobile().length() > 5) {
                    String front = userDetail.getMobile().substring(0, 3);
                    String end = userDetail.getMobile().substring(userDetail.getMobile().length() - 4, userDetail.getMobile().length());
                    ed_complete_user_2.setText(front + "****" + end);
                }
                ed_complete_user_2.setFocusable(false);
            }

            tv_complete_user_1.setOnClickListener(this);

            // Both card watchers are added here, so card checks and grouping only start once the
            // detail has loaded.
            ed_complete_user_3.addTextChangedListener(cardNumWatcher);

            ed_complete_user_3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // i1 is the count of characters replaced by this edit; zero means nothing was
                    // removed.
                    if (i1 == 0) {
                        allowSpacing = true;
                    } else {
                        allowSpacing = false;
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (allowSpacing) {
                        String input = editable.toString();
                        String result = input.replace(" ", "");
                        // Appends a space after every fourth digit. Typing the fourth digit gives
                        // 6222, which becomes "6222 ". That setText replaces four characters, so
                        // onTextChanged clears allowSpacing and the call does not recurse.
                        if (result.length() % 4 == 0) {
                            ed_complete_user_3.setText(input + " ");
                            // Moves the cursor after the new space so typing continues at the end.
                            ed_complete_user_3.setSelection(ed_complete_user_3.getText().toString().length());
                        }
                    }
                }
            });

            ed_complete_user_5.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String pwd = editable.toString();

                    // Empty text is skipped, so clearing the field leaves the second tip as it
                    // was. The alphanumeric rule is checked before the 4-to-12 length rule, so a
                    // two-character input with a symbol reports the character rule.
                    if (!EmptyUtils.isEmptyString(editable.toString())) {
                        if (!RegexUtils.isAlphanumeric(editable.toString())) {
                            ll_tip_2.setVisibility(View.VISIBLE);
                            tv_tip_2.setText("密码必须由数字或字母组成");
                        } else if (pwd.length() < 4 || pwd.length() > 12) {
                            ll_tip_2.setVisibility(View.VISIBLE);
                            tv_tip_2.setText("密码必须为4至12位");
                        } else {
                            ll_tip_2.setVisibility(View.GONE);
                        }
                    }
                }
            });


            btn_commit_money.setOnClickListener(this);
        }

    }

    private void showBankPicker() {
        // Names are collected in list order, so the picker index maps straight back to the same
        // bank.
        final List<BankListBean.DataBean> banks = bankList.getData();

        ArrayList<String> bankNames = new ArrayList<>();
        for (int i = 0; i < banks.size(); i++) {
            bankNames.add(banks.get(i).getBank_name());
        }

        PickerUtils.showSimplePicker(bankNames, this, new IndexCallback() {
            @Override
            public void onIndex(int index) {
                BankListBean.DataBean dataBean = banks.get(index);
                tv_complete_user_1.setText(dataBean.getBank_name());
                // The id goes into the tag, which onClick reads as the bank id. The label text
                // alone does not count as a choice.
                tv_complete_user_1.setTag(dataBean.getId());
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit_money:
                // The new bean takes the server's name and mobile first. Typed values are used
                // only when those are empty, so locked or masked field text never reaches the
                // request.
                MoneyUserDetailBean.DataBean dataBean = new MoneyUserDetailBean.DataBean();

                dataBean.setMobile(userDetail.getMobile());
                dataBean.setRealname(userDetail.getRealname());

                String realName = ed_complete_user_1.getText().toString();
                String phone = ed_complete_user_2.getText().toString().replace(" ", "");
                String bankAccounts = ed_complete_user_3.getText().toString();
                String address = ed_complete_user_4.getText().toString();
                String moneyPwd = ed_complete_user_5.getText().toString();
                // The prompt text is stripped, so an unchosen label reads as empty.
                String bankName = tv_complete_user_1.getText().toString().replace("请选择收款银行", "").trim();
                String bankId = (String) tv_complete_user_1.getTag();

                String oldRealName = dataBean.getRealname();
                String oldPhone = dataBean.getMobile();
                if (EmptyUtils.isEmptyString(oldRealName)) {
                    dataBean.setRealname(realName);
                }
                if (EmptyUtils.isEmptyString(oldPhone)) {
                    dataBean.setMobile(phone);
                }
                if (EmptyUtils.isEmptyString(bankName) || EmptyUtils.isEmptyString(bankId)) {
                    ToastUtil.showToast(this, "请选择银行");
                    return;
                }
                if (EmptyUtils.isEmptyString(address)) {
                    ToastUtil.showToast(this, "请输入有效的开户地址");
                    return;
                }
                // The address must contain Chinese characters; a blank address is caught just
                // above.
                if (!RegexUtils.containsChinese(address)) {
                    ToastUtil.showToast(this, "请输入有效的开户地址");
                    return;
                }
                dataBean.setBankName(bankName);
                dataBean.setBankId(bankId);
                // Grouping spaces are removed before sending.
                dataBean.setBankAccount(bankAccounts.replace(" ", ""));
                dataBean.setBankAdress(address);
                dataBean.setGetPassword(moneyPwd);

                // These two tip checks depend on the live card check and the password watcher; a
                // visible row blocks submission and shows its message.
                if (ll_tip_1.getVisibility() == View.VISIBLE) {
                    //银行检测
                    ToastUtil.showToast(this, tv_tip_1.getText().toString());
                    return;
                }
                if (ll_tip_2.getVisibility() == View.VISIBLE) {
                    //密码检测
                    ToastUtil.showToast(this, tv_tip_2.getText().toString());
                    return;
                }
                // The remaining checks run on the merged bean. Bank and address were checked
                // above, so name, mobile, account and password are what can still stop submission
                // here.
                if (EmptyUtils.isEmptyString(dataBean.getRealname())) {
                    //判断真实姓名
                    ToastUtil.showToast(this, "请输入真实姓名");
                    return;
                }
                if (EmptyUtils.isEmptyString(dataBean.getMobile())) {
                    //判断手机号码
                    ToastUtil.showToast(this, "请输入手机号码");
                    return;
                }
                if (EmptyUtils.isEmptyString(dataBean.getBankName()) || EmptyUtils.isEmptyString(dataBean.getBankId())) {
                    //判断银行
                    ToastUtil.showToast(this, "请选择银行");
                    return;
                }
                if (EmptyUtils.isEmptyString(dataBean.getBankAccount())) {
                    //判断银行账号
                    ToastUtil.showToast(this, "请输入银行账号");
                    return;
                }
                if (EmptyUtils.isEmptyString(dataBean.getBankAdress())) {
                    //判断开户地址
                    ToastUtil.showToast(this, "请输入开户地址");
                    return;
                }
                if (EmptyUtils.isEmptyString(dataBean.getGetPassword())) {
                    //判断出款密码
                    ToastUtil.showToast(this, "请输入出款密码");
                    return;
                }

                submitBankInfo(dataBean);
                break;

            case R.id.tv_kefu:
                // The customer-service config is read from preferences; without it only a retry
                // toast is shown.
                if (AppPrefs.getInstance().getKefuConfig() != null) {
                    new KefuDialog(this, AppPrefs.getInstance().getKefuConfig()).show();
                } else {
                    ToastUtil.showToast(this, "获取客服失败,请重试");
                }
                break;
            case R.id.tv_complete_user_1:
                // The first tap loads the list, and the picker opens from the load callback.
                if (bankList == null) {
                    loadBankList();
                } else {
                    showBankPicker();
                }
                break;
        }
    }

    /**
     * Required override with no behaviour.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
