/*
 * Screen that changes either the login password or the fund password, chosen by the int extra
 * "mod_password" (1 or 2) read into passwordMode. Three fields hold the old password, the new one
 * and its repeat, and a TextWatcher on each checks every edit for letters-and-digits content and a
 * length of 8 to 12 in mode 1 or 4 to 12 in mode 2, showing or hiding a tip row under that field.
 * In-range old-password text is also sent to the server, whose reply drives tip row 1. The submit
 * button is blocked while any tip row is visible and otherwise sends the request for the current
 * mode, while the checkbox switches all three fields between plain text and the layout's original
 * input type.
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
import com.tordevio.ds.domain.UserDatailBean;

import app.data.ApiClient;
import app.request.CallbackObserver;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.ToastUtil;
import app.util.EmptyUtils;
import app.util.RegexUtils;

/**
 * 密码修改
 */
public class ModPasswordSecondActivity extends BaseActivity implements View.OnClickListener {
    //修改类型 登录密码 交易密码
    private int passwordMode;
    /**
     * Input type of the first field as inflated, captured in initData; restored to all three
     * fields when the toggle switches them back from plain text.
     */
    private int defaultInputType;
    /**
     * Tip row ll_tip_n and its text tv_tip_n belong to field n; onClick treats a visible row as a
     * blocking error, so every path that clears an error must set its row back to GONE.
     */
    @BindView(R.id.et_password_1)
    EditText et_password_1;
    @BindView(R.id.tv_tip_1)
    TextView tv_tip_1;
    @BindView(R.id.ll_tip_1)
    LinearLayout ll_tip_1;
    @BindView(R.id.tv_tip_2)
    TextView tv_tip_2;
    @BindView(R.id.ll_tip_2)
    LinearLayout ll_tip_2;
    @BindView(R.id.tv_tip_3)
    TextView tv_tip_3;
    @BindView(R.id.ll_tip_3)
    LinearLayout ll_tip_3;
    @BindView(R.id.et_password_2)
    EditText et_password_2;
    @BindView(R.id.et_password_3)
    EditText et_password_3;
    @BindView(R.id.btn_mod_password)
    Button btn_mod_password;
    /**
     * Used only through its click listener; its checked state is never read here, and the toggle
     * direction comes from the first field's input type.
     */
    @BindView(R.id.imageButton2)
    CheckBox imageButton2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mod_password_second;
    }

    /**
     * 验证原来登录密码
     */
    private void checkLoginPassword(String oldPassword) {
        // Sends the typed old password with the session through ApiClient.setPayPassword; reply
        // code 100000 hides tip row 1, any other code shows the server message there, which then
        // blocks submission in onClick. Failures are ignored, leaving the row hidden as the
        // watcher set it just before the call.
        ApiClient.getInstance().setPayPassword(
                new CallbackObserver<ResultData>(
                        new ResultCallback<ResultData>() {
                            @Override
                            public void onFailure(String msg) {
                            }

                            @Override
                            public void onNext(ResultData resultData) {
                                if (100000 == resultData.getCode()) {
                                    ll_tip_1.setVisibility(View.GONE);
                                } else {
                                    ll_tip_1.setVisibility(View.VISIBLE);
                                    tv_tip_1.setText(resultData.getMessage());
                                }
                            }

                        }), oldPassword, session);
    }

    /**
     * 验证原来交易密码
     */
    private void checkFundPassword(String oldPassword) {
        // Same round trip as checkLoginPassword but through ApiClient.changeLoginPassword, used in
        // mode 2; code 100000 hides tip row 1, other codes show the server message.
        ApiClient.getInstance().changeLoginPassword(
                new CallbackObserver<ResultData>(
                        new ResultCallback<ResultData>() {
                            @Override
                            public void onFailure(String msg) {
                            }

                            @Override
                            public void onNext(ResultData resultData) {
                                if (100000 == resultData.getCode()) {
                                    ll_tip_1.setVisibility(View.GONE);
                                } else {
                                    ll_tip_1.setVisibility(View.VISIBLE);
                                    tv_tip_1.setText(resultData.getMessage());
                                }
                            }
                        }), oldPassword, session);
    }

    private void submitLoginPassword(String password, String confirmPassword) {
        // Takes the first and second field's text from onClick and sends them with the session
        // through changePassword; on code 100000 the server message is toasted and the screen
        // finishes, otherwise the message is toasted and the user stays to retry. Request failures
        // toast the failure text.
        ApiClient.getInstance().changePassword(
                new RequestObserver<ResultData>(
                        new ResultCallback<ResultData>() {
                            @Override
                            public void onFailure(String msg) {
                                ToastUtil.showToast(ModPasswordSecondActivity.this, msg);
                            }

                            @Override
                            public void onNext(ResultData resultData) {
                                if (resultData.getCode() == 100000) {
                                    ToastUtil.showToast(ModPasswordSecondActivity.this, resultData.getMessage());
                                    finish();
                                } else {
                                    ToastUtil.showToast(ModPasswordSecondActivity.this, resultData.getMessage());
                                }
                            }
                        }, this), session, password, confirmPassword);
    }

    private void submitFundPassword(String oldPassword, String password, String confirmPassword) {
        // Takes old, new and repeated new password in that order from onClick and sends them with
        // the session through changeGetPassword; reply handling matches submitLoginPassword:
        // finish on code 100000, toast only otherwise.
        ApiClient.getInstance().changeGetPassword(
                new RequestObserver<ResultData>(
                        new ResultCallback<ResultData>() {
                            @Override
                            public void onFailure(String msg) {
                                ToastUtil.showToast(ModPasswordSecondActivity.this, msg);
                            }

                            @Override
                            public void onNext(ResultData resultData) {
                                if (resultData.getCode() == 100000) {
                                    ToastUtil.showToast(ModPasswordSecondActivity.this, resultData.getMessage());
                                    finish();
                                } else {
                                    ToastUtil.showToast(ModPasswordSecondActivity.this, resultData.getMessage());
                                }
                            }
                        }, this), session, oldPassword, password, confirmPassword);
    }

    private void loadUserDetail() {
        // Requests the user detail with the session; called from initViews in mode 2 only.
        ApiClient.getInstance().getUserDetail(
                new RequestObserver<UserDatailBean>(
                        new ResultCallback<UserDatailBean>() {
                            @Override
                            public void onFailure(String msg) {
                            }

                            @Override
                            public void onNext(UserDatailBean userDatailBean) {
                                userDatailBean.getCode();
                            }

                        }, this), session);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // passwordMode is assigned in initData, so this check sees mode 2 only if initData has
        // already run.
        if (passwordMode == 2) {
            loadUserDetail();
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra gives 0, which matches no mode: title and hints stay as in the layout,
        // the watchers' switch statements match no case, and the submit button sends nothing.
        passwordMode = getIntent().getIntExtra("mod_password", 0);
        if (1 == passwordMode) {//登录密码修改
            setTitleText("登录密码修改");
        } else if (2 == passwordMode) {//交易密码修改
            setTitleText("资金密码修改");
            // Mode 2 replaces all three hints to state the 4 to 12 character rule the watchers
            // enforce.
            et_password_3.setHint("必须4至12位数字或字母");
            et_password_2.setHint("必须4至12位数字或字母");
            et_password_1.setHint("必须4至12位数字或字母");
        }

        imageButton2.setOnClickListener(this);
        btn_mod_password.setOnClickListener(this);

        // Read before any toggle click can change the first field, so it holds the layout's own
        // input type.
        defaultInputType = et_password_1.getInputType();

        // The second argument picks the tip row the watcher drives: 4 for the new-password field
        // (row 2), 5 for the repeat field (row 3), 1 for the old-password field (row 1).
        watchPasswordField(et_password_2, 4);
        watchPasswordField(et_password_3, 5);
        watchPasswordField(et_password_1, 1);

    }

    /**
     * Attaches a watcher whose afterTextChanged runs on every edit of field and updates the tip
     * row chosen by fieldId; ids other than 1, 4 or 5 change nothing.
     */
    private void watchPasswordField(final EditText field, final int fieldId) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (4 == fieldId) {
                    // Non-empty text with a character outside letters and digits shows the content
                    // tip and skips the length check; otherwise the mode's length range decides.
                    // Example in mode 1: "abc12" has length 5, below 8, so the 8~12 tip appears;
                    // "abc12345" has length 8 and hides it.
                    if (!EmptyUtils.isEmptyString(text) && !RegexUtils.isAlphanumeric(text)) {
                        ll_tip_2.setVisibility(View.VISIBLE);
                        tv_tip_2.setText("必须是数字或字母");
                    } else {
                        switch (passwordMode) {
                            case 1:
                                if (text.length() < 8 || text.length() > 12) {
                                    ll_tip_2.setVisibility(View.VISIBLE);
                                    tv_tip_2.setText("位数需控制在8~12位以内");
                                } else {
                                    ll_tip_2.setVisibility(View.GONE);
                                }
                                break;
                            case 2:
                                if (text.length() < 4 || text.length() > 12) {
                                    ll_tip_2.setVisibility(View.VISIBLE);
                                    tv_tip_2.setText("位数需控制在4-12位以内");
                                } else {
                                    ll_tip_2.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                } else if (5 == fieldId) {
                    // Same rules as the new-password field, written to tip row 3.
                    if (!EmptyUtils.isEmptyString(text) && !RegexUtils.isAlphanumeric(text)) {
                        ll_tip_3.setVisibility(View.VISIBLE);
                        tv_tip_3.setText("必须是数字或字母");
                    } else {
                        switch (passwordMode) {
                            case 1:
                                if (text.length() < 8 || text.length() > 12) {
                                    ll_tip_3.setVisibility(View.VISIBLE);
                                    tv_tip_3.setText("位数需控制在8~12位以内");
                                } else {
                                    ll_tip_3.setVisibility(View.GONE);
                                }
                                break;
                            case 2:
                                if (text.length() < 4 || text.length() > 12) {
                                    ll_tip_3.setVisibility(View.VISIBLE);
                                    tv_tip_3.setText("位数需控制在4-12位以内");
                                }else {
                                    ll_tip_3.setVisibility(View.GONE);

                                }
                                break;
                        }
                    }
                } else if (1 == fieldId) {
                    // Old-password field: same local rules, and once the length is in range the
                    // row is hidden and the text goes to the mode's server check, so each such
                    // edit sends one request whose reply may show tip row 1 again.
                    if (!EmptyUtils.isEmptyString(text) && !RegexUtils.isAlphanumeric(text)) {
                        ll_tip_1.setVisibility(View.VISIBLE);
                        tv_tip_1.setText("必须是数字或字母");
                    } else {
                        switch (passwordMode) {
                            case 1:
                                if (text.length() < 8 || text.length() > 12) {
                                    ll_tip_1.setVisibility(View.VISIBLE);
                                    tv_tip_1.setText("位数需控制在8~12位以内");
                                } else {
                                    ll_tip_1.setVisibility(View.GONE);
                                    checkLoginPassword(text);
                                }
                                break;
                            case 2:
                                if (text.length() < 4 || text.length() > 12) {
                                    ll_tip_1.setVisibility(View.VISIBLE);
                                    tv_tip_1.setText("位数需控制在4-12位以内");
                                } else {
                                    ll_tip_1.setVisibility(View.GONE);
                                    checkFundPassword(text);
                                }
                                break;
                        }

                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_mod_password) {
            // All three values are trimmed here, while the watchers checked the untrimmed text.
            String password = et_password_1.getText().toString().trim();
            String confirmPassword = et_password_2.getText().toString().trim();
            String confirmPassword1 = et_password_3.getText().toString().trim();

            // Checks run in a fixed order and stop at the first failure with a toast: empty
            // fields, then any visible tip row (toasting its text), then a mismatch between new
            // and repeat.
            if (EmptyUtils.isEmptyString(password)) {
                ToastUtil.showToast(this, "密码不能为空");
                return;
            }
            if (EmptyUtils.isEmptyString(confirmPassword)) {
                ToastUtil.showToast(this, "新密码不能为空");
                return;
            }
            if (EmptyUtils.isEmptyString(confirmPassword1)) {
                ToastUtil.showToast(this, "确认密码不能为空");
                return;
            }

            // Tip row 1 can be visible from a local rule or from the server reply of
            // checkLoginPassword or checkFundPassword.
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
            if (!confirmPassword1.equals(confirmPassword)) {
                ToastUtil.showToast(this, "新密码两次输入的值不一致");
                return;
            }

            // The login change sends old and new only; the fund change also sends the repeat. Any
            // other mode sends nothing.
            if (1 == passwordMode) {
                submitLoginPassword(password, confirmPassword);
            } else if (2 == passwordMode) {
                submitFundPassword(password, confirmPassword, confirmPassword1);
            }
        } else if (R.id.imageButton2 == v.getId()) {
            // The first field's input type decides the direction for all three: exactly
            // TYPE_CLASS_TEXT switches back to defaultInputType, anything else switches to plain
            // text. On both paths empty fields get their tip rows hidden.
            if (et_password_1.getInputType() == InputType.TYPE_CLASS_TEXT) {
                et_password_1.setInputType(defaultInputType);
                et_password_2.setInputType(defaultInputType);
                et_password_3.setInputType(defaultInputType);
                if (EmptyUtils.isEmptyString(et_password_1.getText().toString()))
                    ll_tip_1.setVisibility(View.GONE);
                if (EmptyUtils.isEmptyString(et_password_2.getText().toString()))
                    ll_tip_2.setVisibility(View.GONE);
                if (EmptyUtils.isEmptyString(et_password_3.getText().toString()))
                    ll_tip_3.setVisibility(View.GONE);
            } else {
                et_password_1.setInputType(InputType.TYPE_CLASS_TEXT);
                et_password_2.setInputType(InputType.TYPE_CLASS_TEXT);
                et_password_3.setInputType(InputType.TYPE_CLASS_TEXT);
                if (EmptyUtils.isEmptyString(et_password_1.getText().toString()))
                    ll_tip_1.setVisibility(View.GONE);
                if (EmptyUtils.isEmptyString(et_password_2.getText().toString()))
                    ll_tip_2.setVisibility(View.GONE);
                if (EmptyUtils.isEmptyString(et_password_3.getText().toString()))
                    ll_tip_3.setVisibility(View.GONE);
            }

            // Puts each cursor after the last character of its text once the input types have
            // changed.
            et_password_1.setSelection(et_password_1.getText().toString().length());
            et_password_2.setSelection(et_password_2.getText().toString().length());
            et_password_3.setSelection(et_password_3.getText().toString().length());

        }
    }
}
