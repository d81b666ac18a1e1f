/*
 * Collects and submits withdrawal account details: real name, mobile, bank, bank account, branch
 * address and withdrawal password. The caller passes a MoneyUserDetailBean under "tag_money". Name
 * and mobile values from the server are shown and locked, and userDetail keeps the server values
 * for the submit step. While the user types, the account number is checked remotely and split into
 * groups of four with spaces, and the password is checked locally. Each check shows or hides a tip
 * row, and onClick reads those rows to decide whether to submit. Tapping the bank label loads the
 * bank list and caches it after a successful response. A successful update opens
 * CommitMoneyActivity and closes this screen.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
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

import app.channel.ChannelConfig;
import app.data.ApiClient;
import app.dialog.KefuDialog;
import app.request.CallbackObserver;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.ToastUtil;
import app.util.EmptyUtils;
import app.util.PickerUtils;
import app.util.RegexUtils;
import app.webbridge.IndexCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompleteUserDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ed_complete_user_1)
//    真实姓名
    EditText ed_complete_user_1;
    @BindView(R.id.ed_complete_user_2)
//    手机号
    EditText ed_complete_user_2;
    @BindView(R.id.ed_complete_user_3)
//    银行账号
    EditText ed_complete_user_3;
    @BindView(R.id.ed_complete_user_4)
//    支行地址
    EditText ed_complete_user_4;
    @BindView(R.id.ed_complete_user_5)
//    取款密码
    EditText ed_complete_user_5;
    @BindView(R.id.tv_complete_user_1)
//    开户银行
    TextView tv_complete_user_1;
    @BindView(R.id.btn_commit_money)
    Button btn_commit_money;
    @BindView(R.id.tv_commit_tip)
    TextView tv_commit_tip;
    @BindView(R.id.ll_tip_1)
    LinearLayout ll_tip_1;
    @BindView(R.id.tv_tip_1)
    TextView tv_tip_1;
    @BindView(R.id.ll_tip_2)
    LinearLayout ll_tip_2;
    @BindView(R.id.tv_tip_2)
    TextView tv_tip_2;
    @BindView(R.id.ll_chumoney_phone_2)
    LinearLayout ll_chumoney_phone_2;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;

    /**
     * Cached bank list from the last successful getWithdrawBanks call; it stays null until then,
     * and onClick uses the null to decide whether to fetch.
     */
    private BankListBean bankList;
    /**
     * Server-side details from the incoming bean, or an empty DataBean when the bean carried none.
     * onClick copies its values into the submitted data, so it is never null after initData.
     */
    private MoneyUserDetailBean.DataBean userDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_user_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("出款");
        // For build codes containing "1052", the mobile row is hidden and the field is filled with
        // a fixed number. This keeps the non-empty mobile checks in onClick passing without user
        // input.
        if (ChannelConfig.buildCode.contains("1052")) {
            ll_chumoney_phone_2.setVisibility(View.GONE);
            ed_complete_user_2.setText("13800000000");
        }
        tv_kefu.setOnClickListener(this);
        // The extra must be a MoneyUserDetailBean; only its data part may be null.
        Serializable tagMoney = getIntent().getSerializableExtra("tag_money");
        MoneyUserDetailBean detailBean = (MoneyUserDetailBean) tagMoney;
        userDetail = detailBean.getData();
        // With no server data, every field stays editable, and an empty bean replaces null so the
        // getter calls below and in onClick have an object to read.
        if (userDetail == null) {
            ed_complete_user_1.setFocusable(true);
            ed_complete_user_2.setFocusable(true);
            ed_complete_user_3.setFocusable(true);
            ed_complete_user_4.setFocusable(true);
            ed_complete_user_5.setFocusable(true);
            userDetail = new MoneyUserDetailBean.DataBean();
        }
        // A name supplied by the server is shown and made non-focusable, so the user cannot edit
        // it.
        if (!EmptyUtils.isEmptyString(userDetail.getRealname())) {
            ed_complete_user_1.setText(userDetail.getRealname());
            ed_complete_user_1.setFocusable(false);
        }

        if (!EmptyUtils.isEmptyString(userDetail.getMobile())) {
            ed_complete_user_2.setText(userDetail.getMobile());
            ed_complete_user_2.setFocusable(false);
        }

        tv_complete_user_1.setOnClickListener(this);

        // Two watchers run on the account field. bankCardWatcher asks the server whether the
        // digits form a valid account, and the one below inserts a space after every four digits.
        ed_complete_user_3.addTextChangedListener(bankCardWatcher);
        ed_complete_user_3.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged on every change. It is true when the change removed nothing
            // (before == 0) and false when characters were deleted or replaced, so backspacing
            // never re-adds a space.
            private boolean spaceFormatEnabled = true;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //start:开始输入时光标的位置   before:从开始位置删除的文字的长度  count:在开始位置新输入的文字的长度
                if (before == 0) {
                    spaceFormatEnabled = true;
                } else {
                    spaceFormatEnabled = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
//                 根据是否添加或删除空格，早输入的文本再处理一次
                if (spaceFormatEnabled) {
                    String currentStr = editable.toString();
                    int currentStrLength = currentStr.replace(" ", "").length();
                    // Spaces are ignored when counting digits. Typing the fourth digit of "6222"
                    // gives a count of 4, so the text becomes "6222 " and the cursor moves to the
                    // end. Typing "62220" gives 5, so nothing changes.
                    if (currentStrLength % 4 == 0) {
                        ed_complete_user_3.setText(currentStr + " ");
                        ed_complete_user_3.setSelection(ed_complete_user_3.getText().toString().length());
                    }
                }
            }
        });
        ed_complete_user_5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //密码由数字或字母组成
                String withdrawPassword = s.toString();
                // Clearing the field returns early and leaves the tip row as it was.
                if (EmptyUtils.isEmptyString((s.toString()))) {
                    return;
                }
                // The checks run in order and only the first failure shows. For example, "ab#1"
                // gets the character message, "abc" gets the length message, and "abc123" hides
                // ll_tip_2. onClick blocks submission while the row is visible.
                if (!RegexUtils.isAlphanumeric(s.toString())) {
                    ll_tip_2.setVisibility(View.VISIBLE);
                    tv_tip_2.setText("密码必须由数字或字母组成");
                    return;
                }
                if (withdrawPassword.length() < 4 || withdrawPassword.length() > 12) {
                    ll_tip_2.setVisibility(View.VISIBLE);
                    tv_tip_2.setText("密码必须为4至12位");
                    return;
                }
                ll_tip_2.setVisibility(View.GONE);
                return;
            }
        });
        btn_commit_money.setOnClickListener(this);
    }

    /**
     * Fetches the bank list. Only a response with code 100000 is cached, and the picker then opens
     * at once with those banks. Picking one puts the bank name in the label text and the bank id
     * in the label tag, where onClick reads both.
     */
    private void loadBankList() {
        ApiClient.getInstance().getWithdrawBanks(new RequestObserver<>(new ResultCallback<BankListBean>() {
            @Override
            public void onNext(BankListBean bankListBean) {
                if (bankListBean.getCode() == 100000) {
                    bankList = bankListBean;
                    final List<BankListBean.DataBean> banks = bankListBean.getData();
                    ArrayList<String> bankNames = new ArrayList<>();
                    for (int i = 0; i < banks.size(); i++) {
                        bankNames.add(banks.get(i).getBank_name());
                    }
                    PickerUtils.showSimplePicker(bankNames, CompleteUserDetailActivity.this, new IndexCallback() {
                        @Override
                        public void onIndex(int index) {
                            BankListBean.DataBean bankData = banks.get(index);
                            tv_complete_user_1.setText(bankData.getBank_name());
                            tv_complete_user_1.setTag(bankData.getId());
                        }
                    });
                }
            }

            // After a failure bankList stays null, so the next tap on the bank label requests the
            // list again.
            @Override
            public void onFailure(String e) {

            }
        }, this));
    }

    /**
     * Sends the assembled details together with session. Code 100000 hands the response to
     * CommitMoneyActivity under "tag_money" and finishes this activity. Any other code only shows
     * the server message, and the form stays open.
     */
    private void submitWithdraw(MoneyUserDetailBean.DataBean userDetail) {
        ApiClient.getInstance().updateBankInfo(new RequestObserver<>(new ResultCallback<ResultData>() {
            @Override
            public void onNext(ResultData resultData) {
                if (resultData.getCode() == 100000) {
                    Intent intent = new Intent(CompleteUserDetailActivity.this, CommitMoneyActivity.class);
                    intent.putExtra("tag_money", resultData);
                    startActivity(intent);
                    CompleteUserDetailActivity.this.finish();
                } else {
                    ToastUtil.showToast(CompleteUserDetailActivity.this, resultData.getMessage());
                }
            }

            @Override
            public void onFailure(String e) {

            }
        }, this), session, userDetail);
    }

    TextWatcher bankCardWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Runs on every edit, including the space insertions. Each non-empty change starts a
        // separate server check with the space-free number.
        @Override
        public void afterTextChanged(Editable s) {
            String bankName = s.toString().replace(" ", "");
            if (EmptyUtils.isEmptyString(bankName)) {
                return;
            }
            checkBankCard(bankName);
        }
    };

    /**
     * 是否银行卡
     */
    private void checkBankCard(final String bankName) {
        ApiClient.getInstance().checkBankAccount(new CallbackObserver<>(new ResultCallback<ResultData>() {
            @Override
            public void onNext(ResultData resultData) {
                // Responses can arrive after the user has typed more. An answer for a number that
                // no longer matches the field, with spaces removed, is dropped, so a stale result
                // cannot set the tip for a newer number.
                if (!bankName.equals(ed_complete_user_3.getText().toString().replace(" ", ""))) {
                    return;
                }
                // Code 100000 hides ll_tip_1. Any other code shows the server message there, and
                // onClick refuses to submit while it is visible.
                if (100000 == resultData.getCode()) {
                    ll_tip_1.setVisibility(View.GONE);
                } else {
                    ll_tip_1.setVisibility(View.VISIBLE);
                    tv_tip_1.setText(resultData.getMessage());
                }
            }

            @Override
            public void onFailure(String e) {

            }
        }), bankName, session.getAccessToken());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_complete_user_1:
                // Reuses the cached list when present; otherwise loadBankList fetches the list and
                // opens the picker itself.
                if (bankList != null) {
                    final List<BankListBean.DataBean> banks = bankList.getData();
                    ArrayList<String> bankNames = new ArrayList<>();
                    for (int i = 0; i < banks.size(); i++) {
                        bankNames.add(banks.get(i).getBank_name());
                    }
                    PickerUtils.showSimplePicker(bankNames, this, new IndexCallback() {
                        @Override
                        public void onIndex(int index) {
                            BankListBean.DataBean bankData = banks.get(index);
                            tv_complete_user_1.setText(bankData.getBank_name());
                            tv_complete_user_1.setTag(bankData.getId());
                        }
                    });
                } else {
                    loadBankList();
                }
                break;
            case R.id.btn_commit_money:

                // Starts from a copy of the server values. Page values then fill or override them,
                // and userDetail itself is left unchanged.
                MoneyUserDetailBean.DataBean submitData = new MoneyUserDetailBean.DataBean();
                submitData.setMobile(userDetail.getMobile());
                submitData.setBankAdress(userDetail.getBankAdress());
                submitData.setBankAccount(userDetail.getBankAccount());
                submitData.setGetPassword(userDetail.getGetPassword());
                submitData.setRealname(userDetail.getRealname());
                submitData.setBankId(userDetail.getBankId());
                String realname = ed_complete_user_1.getText().toString();
                String mobile = ed_complete_user_2.getText().toString().replace(" ", "");
                String bankAcount = ed_complete_user_3.getText().toString();
                String bankAddress = ed_complete_user_4.getText().toString();
                String withdrawPassword = ed_complete_user_5.getText().toString();
                // Removing this prompt text and trimming means a label that still shows only the
                // prompt gives an empty bankName.
                String bankName = tv_complete_user_1.getText().toString().replace("请选择收款银行", "").trim();
                // The tag is null until a bank is picked, so a missing selection fails the check
                // just below.
                String bankId = (String) tv_complete_user_1.getTag();
                String realnameSet = submitData.getRealname();
                String mobileSet = submitData.getMobile();
                //真实姓名不为空，以接口数据为准，否则以页面数据为准
                if (EmptyUtils.isEmptyString(realnameSet)) {
                    submitData.setRealname(realname);
                }
                //手机号不为空，以接口数据为准，否则以页面数据为准
                if (EmptyUtils.isEmptyString(mobileSet)) {
                    submitData.setMobile(mobile);
                }

                if (EmptyUtils.isEmptyString(bankName) || EmptyUtils.isEmptyString(bankId)) {
                    ToastUtil.showToast(this, "请选择银行");
                    return;
                }
                if (EmptyUtils.isEmptyString(bankAddress)) {
                    ToastUtil.showToast(this, "请输入有效的开户地址");
                    return;

                }
                // The address must contain at least one Chinese character, so an address written
                // only in Latin letters or digits is rejected.
                if (!RegexUtils.containsChinese(bankAddress)) {
                    ToastUtil.showToast(this, "请输入有效的开户地址");
                    return;
                }
                submitData.setBankName(bankName);
                submitData.setBankId(bankId);
                // The account is stored without spaces, so "6222 0200 " becomes "62220200".
                submitData.setBankAccount(bankAcount.replace(" ", ""));
                submitData.setBankAdress(bankAddress);
                submitData.setGetPassword(withdrawPassword);

                // The tip checks run after submitData is filled. Either visible tip stops
                // submission and repeats its own message as a toast.
                if (ll_tip_1.getVisibility() == View.VISIBLE) {
                    ToastUtil.showToast(this, tv_tip_1.getText().toString());
                    return;
                }

                if (ll_tip_2.getVisibility() == View.VISIBLE) {
                    ToastUtil.showToast(this, tv_tip_2.getText().toString());
                    return;
                }
                if (EmptyUtils.isEmptyString(submitData.getMobile())) {
                    ToastUtil.showToast(this, "请输入手机号码");
                    return;
                }

                if (EmptyUtils.isEmptyString(submitData.getBankName()) || EmptyUtils.isEmptyString(submitData.getBankId())) {
                    ToastUtil.showToast(this, "请选择银行");
                    return;
                }

                if (EmptyUtils.isEmptyString(submitData.getBankAccount())) {
                    ToastUtil.showToast(this, "请输入银行账号");
                    return;
                }
                if (EmptyUtils.isEmptyString(submitData.getGetPassword())) {
                    ToastUtil.showToast(this, "请输入出款密码");
                    return;
                }
                // This last check reads the raw page fields, not submitData. All six page values
                // must be non-empty even where server values were already copied in; for locked
                // fields they match because initData filled them.
                if (EmptyUtils.isEmptyString(realname) || EmptyUtils.isEmptyString(mobile) || EmptyUtils.isEmptyString(bankAcount) ||
                        EmptyUtils.isEmptyString(bankAddress) || EmptyUtils.isEmptyString(withdrawPassword) || EmptyUtils.isEmptyString(bankName)) {
                    ToastUtil.showToast(this, "请完善出款资料");
                } else {
                    submitWithdraw(submitData);
                }

                break;
            case R.id.tv_kefu:
                // The support dialog needs a config already stored in AppPrefs; without one only a
                // retry message is shown.
                if (AppPrefs.getInstance().getKefuConfig() != null) {
                    KefuDialog kefuDialog = new KefuDialog(this, AppPrefs.getInstance().getKefuConfig());
                    kefuDialog.show();
                } else {
                    ToastUtil.showToast(this, "获取客服失败,请重试");
                }
                break;
            default:
                break;
        }
    }
}
