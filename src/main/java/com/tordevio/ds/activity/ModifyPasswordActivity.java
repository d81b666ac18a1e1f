/*
 * Drives a password-change form with two modes held in pageMode: 1 for the login password and 2
 * for the money password, switched by the two tab buttons. In money mode, text watchers on the
 * three fields (original, new, confirm) check each entry as it changes and show or hide a tip row
 * under it, and a valid original password is also sent to the server through checkLoginPassword.
 * The submit branch of onClick reads those tip rows as the validation result. Entering money mode
 * also chains loadUserDetail into loadVirtualMoneyList, which can disable submit.
 */
package com.tordevio.ds.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.ResultData;
import com.tordevio.ds.domain.UsdtBean;
import com.tordevio.ds.domain.UserDatailBean;

import app.data.ApiClient;
import app.request.CallbackObserver;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.Logger;
import app.session.ToastUtil;
import app.util.EmptyUtils;
import app.util.RegexUtils;

import java.util.List;

/**
 * 修改密码 密码修改
 */
public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_mod_password)
    Button btn_mod_password;
    @BindView(R.id.et_password_1)
    EditText et_password_1;
    @BindView(R.id.et_password_2)
    EditText et_password_2;
    @BindView(R.id.et_password_3)
    EditText et_password_3;

    @BindView(R.id.imageButton2)
    CheckBox imageButton2;

    /**
     * The visibility of each tip row is the validation state: the watchers and checkLoginPassword
     * set it, and the submit branch of onClick refuses to send while any row is VISIBLE, toasting
     * the matching tv_tip text instead.
     */
    @BindView(R.id.ll_tip_1)
    LinearLayout ll_tip_1;
    @BindView(R.id.tv_tip_1)
    TextView tv_tip_1;

    @BindView(R.id.ll_tip_2)
    LinearLayout ll_tip_2;
    @BindView(R.id.tv_tip_2)
    TextView tv_tip_2;


    @BindView(R.id.ll_tip_3)
    LinearLayout ll_tip_3;
    @BindView(R.id.tv_tip_3)
    TextView tv_tip_3;

    @BindView(R.id.btn_login_pwd)
    Button btn_login_pwd;
    @BindView(R.id.btn_money_pwd)
    Button btn_money_pwd;

    /**
     * Input type of field 1, captured in initData before any toggle; the visibility toggle
     * restores all three fields to this single value.
     */
    private int defaultInputType;
    // 页面模式 1 修改登录密码 2 修改资金密码
    private int pageMode = 1;

    /**
     * Only written by the reply in loadVirtualMoneyList and checked right there; nothing else in
     * this class reads it.
     */
    private List<UsdtBean.DataBean.VirtualMoneyListBean> virtualMoneyList;


    /**
     * Runs only from loadUserDetail when the user has no bank account. A null or empty list
     * returns early and leaves the submit button enabled. The button is disabled only when the
     * list has entries but none has status 1 while the page is still in money mode.
     */
    private void loadVirtualMoneyList() {
        ApiClient.getInstance().getUsdtInfo(new CallbackObserver<UsdtBean
                >(new ResultCallback<UsdtBean>() {

            @Override
            public void onNext(UsdtBean usdtBean) {

                // An absent or empty list counts as nothing to check, so the button keeps the
                // enabled state set when money mode was entered.
                if (usdtBean.getData() == null || usdtBean.getData().getVirtualMoneyList() == null || usdtBean.getData().getVirtualMoneyList().size() <= 0) {
                    return;
                }
                ModifyPasswordActivity.this.virtualMoneyList = usdtBean.getData().getVirtualMoneyList();
                if (pageMode == 2 && !ModifyPasswordActivity.this.hasEnabledVirtualMoney(virtualMoneyList)) {
                    btn_mod_password.setEnabled(false);
                    ToastUtil.showLongToast(ModifyPasswordActivity.this, "尚未绑定取款账户信息，无法修改资金密码");
                }

            }

            @Override
            public void onFailure(String msg) {
                Logger.logObject(" ------   onError");
            }
        }), session, "0");
    }


    /**
     * Sends the original-password input through changeLoginPassword. Code 100000 hides tip 1, and
     * any other code shows the server message under field 1. On failure the tip stays as it is.
     * A reply for text no longer in field 1, or arriving outside money mode, is ignored.
     */
    private void checkLoginPassword(String inputString) {
        ApiClient.getInstance().changeLoginPassword(new CallbackObserver<ResultData>(new ResultCallback<ResultData>() {

            @Override
            public void onNext(ResultData resultBean) {
                if (pageMode != 2 || !inputString.equals(et_password_1.getText().toString())) {
                    return;
                }
                if (100000 == resultBean.getCode()) {

                    ll_tip_1.setVisibility(View.GONE);
                } else {
                    ll_tip_1.setVisibility(View.VISIBLE);
                    tv_tip_1.setText(resultBean.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        }), inputString, session);
    }


    // 修改登录密码 接口调用
    private void modifyLoginPassword(String oldPassword, String newPassword) {
        ApiClient.getInstance().changePassword(new RequestObserver<ResultData>(new ResultCallback<ResultData>() {

            @Override
            public void onFailure(String msg) {
                ToastUtil.showToast(ModifyPasswordActivity.this, msg);
            }

            @Override
            public void onNext(ResultData resultBean) {
                // Code 100000 is success: the server message is toasted and the screen closes; any
                // other code only toasts the message and leaves the form filled for another try.
                if (resultBean.getCode() == 100000) {

                    ToastUtil.showToast(ModifyPasswordActivity.this, resultBean.getMessage());
                    ModifyPasswordActivity.this.finish();
                } else {
                    ToastUtil.showToast(ModifyPasswordActivity.this, resultBean.getMessage());
                }
            }
        }, ModifyPasswordActivity.this), session, oldPassword, newPassword);
    }


    /**
     * Same flow as modifyLoginPassword but against changeGetPassword, and it also sends the
     * confirmation text, which onClick has already checked equals newPassword.
     */
    private void modifyMoneyPassword(String oldPassword, String newPassword, String newPasswordConfirm) {
        ApiClient.getInstance().changeGetPassword(new RequestObserver<ResultData>(new ResultCallback<ResultData>() {

            @Override
            public void onFailure(String msg) {
                ToastUtil.showToast(ModifyPasswordActivity.this, msg);
            }

            @Override
            public void onNext(ResultData resultBean) {
                if (resultBean.getCode() == 100000) {

                    ToastUtil.showToast(ModifyPasswordActivity.this, resultBean.getMessage());
                    ModifyPasswordActivity.this.finish();
                } else {
                    ToastUtil.showToast(ModifyPasswordActivity.this, resultBean.getMessage());
                }
            }
        }, ModifyPasswordActivity.this), session, oldPassword, newPassword, newPasswordConfirm);
    }

    /**
     * 请求个人信息
     */
    private void loadUserDetail() {
        ApiClient.getInstance().getUserDetail(new RequestObserver<UserDatailBean>(new ResultCallback<UserDatailBean>() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onNext(UserDatailBean resultBean) {
                // Only a successful reply with an empty bank account goes on to the virtual-money
                // check; with a bank account, or on failure, nothing changes and submit stays
                // enabled.
                if (100000 == resultBean.getCode() && EmptyUtils.isEmptyString(resultBean.getData().getBankAccount())) {
                    // 是否有 绑定的账号
                    loadVirtualMoneyList();
                }
            }
        }, ModifyPasswordActivity.this), session);
    }

    /**
     * Attaches a watcher that validates editText after each change, choosing its rules by
     * watcherIndex: 1 for the original field, 4 for the new field and 5 for the confirm field,
     * matching the calls in initData. Any other index, or any change while pageMode is 1, does
     * nothing, so the watchers raise tips only in money mode.
     */
    private void bindPasswordWatcher(EditText editText, int watcherIndex) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputString = s.toString();

                if (4 == watcherIndex) {
                    if (pageMode == 2) {// 资金密码
                        // Checks run in order: a non-empty value that fails isAlphanumeric gets
                        // the character tip first, otherwise a length outside 4 to 12 gets the
                        // length tip, and only a value passing both hides the row. A 13-character
                        // value that passes isAlphanumeric gets the length tip; an empty field
                        // also ends with a tip showing.
                        if (!EmptyUtils.isEmptyString(inputString) && !RegexUtils.isAlphanumeric(inputString)) {
                            ll_tip_2.setVisibility(View.VISIBLE);
                            tv_tip_2.setText("8-12位大小写字母和数字的组合");
                        } else if (inputString.length() < 4 || inputString.length() > 12) {
                            ll_tip_2.setVisibility(View.VISIBLE);
                            tv_tip_2.setText("位数需控制在4-12位以内");
                        } else {
                            ll_tip_2.setVisibility(View.GONE);
                        }
                    }
                } else if (5 == watcherIndex) {
                    if (pageMode == 2) {// 资金密码
                        if (!EmptyUtils.isEmptyString(inputString) && !RegexUtils.isAlphanumeric(inputString)) {
                            ll_tip_3.setVisibility(View.VISIBLE);
                            tv_tip_3.setText("必须是数字或字母");
                        } else if (inputString.length() < 4 || inputString.length() > 12) {
                            ll_tip_3.setVisibility(View.VISIBLE);
                            tv_tip_3.setText("位数需控制在4-12位以内");

                        } else {
                            ll_tip_3.setVisibility(View.GONE);
                        }
                    }
                } else if (1 == watcherIndex) {

                    if (pageMode == 2) {
                        if (!EmptyUtils.isEmptyString(inputString) && !RegexUtils.isAlphanumeric(inputString)) {
                            ll_tip_1.setVisibility(View.VISIBLE);
                            tv_tip_1.setText("必须是数字或字母");
                        } else if (inputString.length() < 4 || inputString.length() > 12) {
                            ll_tip_1.setVisibility(View.VISIBLE);
                            tv_tip_1.setText("位数需控制在4-12位以内");
                        } else {
                            ll_tip_1.setVisibility(View.GONE);
                            // Only text that already passes the local checks is sent to the
                            // server; since each keystroke can send a request, the reply handler
                            // drops answers for text that has since changed.
                            checkLoginPassword(inputString);
                        }
                    }
                }

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("密码修改");
        // 点击事件监听
        btn_login_pwd.setOnClickListener(this);
        btn_money_pwd.setOnClickListener(this);
        imageButton2.setOnClickListener(this);
        btn_mod_password.setOnClickListener(this);

        // Read before any toggle, so it holds the layout's own input type for field 1.
        defaultInputType = et_password_1.getInputType();
        // The watchers are bound once here and stay for the activity's life; they test pageMode on
        // every change rather than being swapped per mode.
        bindPasswordWatcher(et_password_2, 4);
        bindPasswordWatcher(et_password_3, 5);

        bindPasswordWatcher(et_password_1, 1);

        // Selects the login tab and sets its hints so the screen opens matching the default
        // pageMode of 1.
        btn_login_pwd.setSelected(true);
        et_password_3.setHint("请再次输入密码");
        et_password_2.setHint("请输入密码");
        et_password_1.setHint("请输入原密码");
    }

    /**
     * Returns true at the first entry whose status is 1 and false for a list with none, including
     * an empty list; a null list throws from size(). Its one caller passes only a non-empty list.
     */
    public boolean hasEnabledVirtualMoney(List<UsdtBean.DataBean.VirtualMoneyListBean> virtualMoneyList) {
        boolean has = false;
        for (int i = 0; i < virtualMoneyList.size(); i++) {
            if (virtualMoneyList.get(i).getStatus() == 1) {// 已启用的
                has = true;
                break;
            }
        }
        return has;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_login_pwd://登录密码
                // Clearing the fields here runs the watchers while pageMode is still 2, which
                // leaves every tip showing, so the tips must be hidden after the clearing, not
                // before.
                if (pageMode == 2) {// 切换模式
                    et_password_1.setText("");
                    et_password_2.setText("");
                    et_password_3.setText("");
                    ll_tip_1.setVisibility(View.GONE);
                    ll_tip_2.setVisibility(View.GONE);
                    ll_tip_3.setVisibility(View.GONE);
                }


                // Set only after the clearing above so the watchers still saw money mode;
                // re-enabling submit undoes a disable left by loadVirtualMoneyList.
                pageMode = 1;

                btn_money_pwd.setSelected(false);
                btn_login_pwd.setSelected(true);
                et_password_3.setHint("请再次输入密码");
                et_password_2.setHint("请输入密码");
                et_password_1.setHint("请输入原密码");

                btn_mod_password.setEnabled(true);

                break;

            case R.id.btn_money_pwd://资金密码
                // The fields are cleared while pageMode is still 1, so the watchers ignore the
                // change and no tip is raised for the emptied fields; tips appear only as the user
                // types.
                if (pageMode == 1) {// 切换模式
                    et_password_1.setText("");
                    et_password_2.setText("");
                    et_password_3.setText("");
                }

                pageMode = 2;
                btn_money_pwd.setSelected(true);
                btn_login_pwd.setSelected(false);
                et_password_1.setHint("必须4-12位数字或字母");
                et_password_2.setHint("必须4-12位数字或字母");
                et_password_3.setHint("必须4-12位数字或字母");
                // Submit is re-enabled on every entry to money mode, and the user-detail check
                // that follows may disable it again once its replies arrive.
                btn_mod_password.setEnabled(true);


                // Runs on every click of the money tab, even when already in money mode, so each
                // click repeats the bank account and virtual-money check.
                this.loadUserDetail();

                break;

            case R.id.imageButton2:
                // The current state is read from field 1 only: TYPE_CLASS_TEXT means visible, so
                // all three go back to defaultInputType; any other type switches all three to
                // plain visible text.
                if (et_password_1.getInputType() == InputType.TYPE_CLASS_TEXT) {
                    // 修改为密文显示
                    et_password_1.setInputType(defaultInputType);
                    et_password_2.setInputType(defaultInputType);
                    et_password_3.setInputType(defaultInputType);
                    // In both branches a tip is hidden only when its field is empty; a non-empty
                    // field keeps its tip as it was.
                    if (EmptyUtils.isEmptyString(et_password_1.getText().toString())) {
                        ll_tip_1.setVisibility(View.GONE);
                    }
                    if (EmptyUtils.isEmptyString(et_password_2.getText().toString())) {
                        ll_tip_2.setVisibility(View.GONE);
                    }
                    if (EmptyUtils.isEmptyString(et_password_3.getText().toString())) {
                        ll_tip_3.setVisibility(View.GONE);
                    }
                } else {
                    //修改为可见
                    et_password_1.setInputType(InputType.TYPE_CLASS_TEXT);
                    et_password_2.setInputType(InputType.TYPE_CLASS_TEXT);
                    et_password_3.setInputType(InputType.TYPE_CLASS_TEXT);
                    if (EmptyUtils.isEmptyString(et_password_1.getText().toString())) {
                        ll_tip_1.setVisibility(View.GONE);
                    }
                    if (EmptyUtils.isEmptyString(et_password_2.getText().toString())) {
                        ll_tip_2.setVisibility(View.GONE);
                    }
                    if (EmptyUtils.isEmptyString(et_password_3.getText().toString())) {
                        ll_tip_3.setVisibility(View.GONE);
                    }
                }
                //变换后光标在结尾
                et_password_1.setSelection(et_password_1.getText().toString().length());
                et_password_2.setSelection(et_password_2.getText().toString().length());
                et_password_3.setSelection(et_password_3.getText().toString().length());

                break;
            case R.id.btn_mod_password://密码修改按钮

                // Values are trimmed before checking and sending, so leading or trailing spaces
                // never reach the server even though the watchers judged the untrimmed text.
                String inputPassword1 = et_password_1.getText().toString().trim();
                String inputPassword2 = et_password_2.getText().toString().trim();
                String inputPassword3 = et_password_3.getText().toString().trim();

                if (EmptyUtils.isEmptyString(inputPassword1)) {
                    ToastUtil.showToast(this, "密码不能为空");
                    return;
                }

                if (EmptyUtils.isEmptyString(inputPassword2)) {
                    ToastUtil.showToast(this, "新密码不能为空");
                    return;
                }

                if (EmptyUtils.isEmptyString(inputPassword3)) {
                    ToastUtil.showToast(this, "确认密码不能为空");
                    return;
                }


                // Tips are checked in field order and the first visible one is toasted with its
                // own text; since the watchers raise tips only in money mode, this gate acts
                // mainly there.
                if (ll_tip_1.getVisibility() == View.VISIBLE) {
                    ToastUtil.showToast(this, tv_tip_1.getText().toString());
                    return;
                }

                if (ll_tip_2.getVisibility() == View.VISIBLE) {
                    ToastUtil.showToast(this, tv_tip_2.getText().toString());
                    return;
                }

                if (ll_tip_3.getVisibility() == View.VISIBLE) {
                    ToastUtil.showToast(this, tv_tip_3.getText().toString());
                    return;
                }


                // Only new and confirm are compared: new "abc123" with confirm "abc124" stops here
                // with a toast, and the original password is never compared with the new one.
                if (!inputPassword3.equals(inputPassword2)) {
                    ToastUtil.showToast(this, "新密码两次输入的值不一致");
                    return;
                }

                // Login mode sends only the original and new values; money mode also sends the
                // confirmation.
                if (pageMode == 1) {// 登录密码
                    modifyLoginPassword(inputPassword1, inputPassword2);
                } else if (pageMode == 2) {// 资金密码
                    modifyMoneyPassword(inputPassword1, inputPassword2, inputPassword3);
                }


                break;
            default:
                break;
        }
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }
}
