/*
 * Drives the member registration screen: it decides which optional fields to show from the cached
 * site config and then from a freshly fetched one, checks input locally while the user types and
 * with the server when a field loses focus, and sends a PostRegister built from the form. The tip
 * rows ll_tip_1 to ll_tip_7 are the state that validation and submission share: watchers and focus
 * listeners show or hide them, and submitRegister refuses to send while a relevant one is visible.
 * A verification status fetched from the server chooses which challenge is active: an image code,
 * a slider page in a WebView that reports back through a JavaScript bridge, or a captcha dialog
 * opened just before sending. The results of these challenges are attached to the request. A
 * successful reply stores the user session and resets the main tabs, while a rejected one discards
 * the challenge results and reloads them so the next attempt starts fresh.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.AppSiteConfigBean;
import com.tordevio.ds.domain.HuaDongBean;
import com.tordevio.ds.domain.PostRegister;
import com.tordevio.ds.domain.ResultData;
import com.tordevio.ds.domain.TenCodeBean;
import com.tordevio.ds.domain.TengXunYanzhengBean;
import com.tordevio.ds.domain.UserBean;
import com.tordevio.ds.domain.VerificationBean;
import com.google.gson.Gson;

import app.data.ApiClient;
import app.webbridge.SlideJsBridge;
import app.webbridge.ValueCallback2;
import app.channel.ChannelConfig;
import app.dialog.WebLoginDialog;
import app.session.AppPrefs;
import app.session.BalanceManager;
import app.session.SessionNavigator;
import app.session.ToastUtil;
import app.request.CallbackObserver;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.util.EmptyUtils;
import app.util.QrCodeUtils;
import app.util.RegexUtils;

/**
 * The single onClick handler below routes taps from the register button, the code image, the login
 * link and tv_kaihu. Validation is wired up in initData through per-field listeners, each keyed by
 * the same integer type codes.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Besides user taps, this button is clicked from code by the captcha dialog's callback, so a
     * passed dialog challenge resumes submitRegister without a second tap.
     */
    @BindView(R.id.btn_register)
    Button btn_register;
    /**
     * Shows the image code taken from the verification status. Tapping it fetches that status
     * again, which brings a new image.
     */
    @BindView(R.id.iv_login_verification_code)
    ImageView iv_login_verification_code;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_reg_real_name)
    EditText et_reg_real_name;
    @BindView(R.id.et_reg_password)
    EditText et_reg_password;
    @BindView(R.id.et_reg_password_re)
    EditText et_reg_password_re;
    /**
     * Carries two text watchers. The grouping formatter in initData inserts spaces, and
     * addInputWatcher type 3 strips them again before validating, so the spaces only ever affect
     * display.
     */
    @BindView(R.id.et_reg_phone_number)
    EditText et_reg_phone_number;

    @BindView(R.id.et_reg_e_mail)
    EditText et_reg_e_mail;
    @BindView(R.id.et_qq)
    EditText et_qq;
    @BindView(R.id.et_wchat)
    EditText et_wchat;
    @BindView(R.id.ed_login_verification_code)
    EditText ed_login_verification_code;
    /**
     * Its text is routed in submitRegister: a value starting with "sp" fills sp and agid, any
     * other non-empty value fills intr and agid, and an empty one sends all three as empty
     * strings.
     */
    @BindView(R.id.et_jieshaoren)
    EditText et_jieshaoren;

    /**
     * Marker labels for required fields. For optional fields they are set INVISIBLE rather than
     * GONE, so the row keeps its spacing, and they are shown only when the option is required.
     */
    @BindView(R.id.tv_email_1)
    TextView tv_email_1;
    @BindView(R.id.tv_qq_1)
    TextView tv_qq_1;
    @BindView(R.id.tv_wchat_1)
    TextView tv_wchat_1;
    @BindView(R.id.tv_phone_1)
    TextView tv_phone_1;
    @BindView(R.id.tv_agent_1)
    TextView tv_agent_1;


    /**
     * Whole input rows. Each is removed together with its line_* divider when the site config
     * marks that field as hidden.
     */
    @BindView(R.id.ll_email)
    LinearLayout ll_email;
    @BindView(R.id.ll_qq)
    LinearLayout ll_qq;
    @BindView(R.id.ll_wchat)
    LinearLayout ll_wchat;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_agent)
    LinearLayout ll_agent;

    @BindView(R.id.line_email)
    View line_email;
    @BindView(R.id.line_qq)
    View line_qq;
    @BindView(R.id.line_wechat)
    View line_wechat;
    @BindView(R.id.line_phone)
    View line_phone;
    @BindView(R.id.line_agent)
    View line_agent;

   /**
    * These defaults hold until a site config is applied, after which initData and loadSiteConfig
    * overwrite all five from the first register_option entry. A null or unexpected value lays the
    * row out like an optional field but never makes it required in submitRegister.
    */
   String  qqOption="2" ;//qq注册选项 1.隐藏, 2.非必填, 3.必填
   String emailOption="2";//邮箱注册选项 1.隐藏, 2.非必填, 3.必填
   String wechatOption="2";//微信注册选项 1.隐藏, 2.非必填, 3.必填
   String agentOption="2";//代理号码注册选项 1.隐藏, 2.非必填, 3.必填
   String mobileOption="3";//手机注册选项 1.隐藏, 2.非必填, 3.必填

    /**
     * Set by the phone watcher's onTextChanged: true when the edit replaced no characters, as when
     * typing forward, and false otherwise. This keeps afterTextChanged from inserting grouping
     * spaces during deletions or during its own setText.
     */
    private boolean phoneFormatting = true;

    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_kaihu)
    TextView tv_kaihu;

    /**
     * Image code row, shown only when the verification type is "1" and its status is "1".
     */
    @BindView(R.id.ll_verification)
    LinearLayout ll_verification;
    /**
     * Its visibility also acts as the flag for whether the slider is required: submitRegister
     * blocks while it is visible and no sliderResult has arrived, and sends slider fields only
     * while it is visible.
     */
    @BindView(R.id.rl_huadong_yanzheng)
    RelativeLayout rl_huadong_yanzheng;
    @BindView(R.id.wv_huadong_code)
    WebView wv_huadong_code;

    /**
     * Inline error rows. In this class, tip 1 belongs to the user name, 2 to the password, 3 to
     * the repeated password, 4 to the real name, 5 to the phone and 6 to the email. While one is
     * visible, submitRegister shows its text as a toast and stops.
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

    @BindView(R.id.ll_tip_4)
    LinearLayout ll_tip_4;
    @BindView(R.id.tv_tip_4)
    TextView tv_tip_4;
    @BindView(R.id.ll_tip_5)
    LinearLayout ll_tip_5;
    @BindView(R.id.tv_tip_5)
    TextView tv_tip_5;
    @BindView(R.id.ll_tip_6)
    LinearLayout ll_tip_6;
    @BindView(R.id.tv_tip_6)
    TextView tv_tip_6;
    @BindView(R.id.ll_tip_7)
    LinearLayout ll_tip_7;
    @BindView(R.id.tv_tip_7)
    TextView tv_tip_7;


    /**
     * Holds the last successful verification status. It becomes null after a failed or non-success
     * fetch. submitRegister reads it to decide whether the image code is mandatory and to send its
     * varcodeId.
     */
    private VerificationBean verificationBean;
    /**
     * Filled from the WebView's JavaScript bridge once the slider is completed. It is reset to
     * null after a rejected registration, so the user has to slide again.
     */
    HuaDongBean sliderResult;


    /**
     * Possible values of the five *Option fields. They are compared with equals, so any other
     * string, including null from the config, matches none of them.
     */
    public static String OPTION_HIDDEN = "1";
    public static String OPTION_OPTIONAL = "2";
    public static String OPTION_REQUIRED = "3";
    /**
     * Result of the dialog captcha. It is set only after the dialog reports ret "0" and is cleared
     * when the server rejects a registration.
     */
    TengXunYanzhengBean tencentCaptcha;
    /**
     * Set by loadVerificationStatus from a successful status: true only when the type equals
     * LoginActivity.TYPE_TENCENT and the status is "1". A failed fetch leaves it unchanged.
     */
    boolean tencentCaptchaRequired = false;

    /**
     * 隐藏滑块验证组件
     */
    private void hideSliderCaptcha() {
        // Hiding the slider also turns off its check in submitRegister and stops sliderResult
        // fields from being sent, because both of those test this visibility.
        rl_huadong_yanzheng.setVisibility(View.GONE);
    }

    /**
     * 校验字段合法性
     */
    private void validateField(String value, int type) {
        // At most one of these four is set, so verifyUserDetails receives only the field being
        // checked and nulls for the rest.
        String userName = null;
        String realName = null;
        String phone = null;
        String email = null;
        String errorMessage;
        // Type codes are shared with addInputWatcher and addFocusValidation: 1 user name, 2 real
        // name, 3 phone, 4 email. The local checks run first, and a failure returns before any
        // request, so the server only sees values that passed them.
        if (type == 1) {
            //用户名
            if (!EmptyUtils.isEmptyString(value)
                    && !RegexUtils.isAlphanumeric(value)) {
                ll_tip_1.setVisibility(View.VISIBLE);
                errorMessage = getResources().getString(R.string.err_user_name_tip);
                tv_tip_1.setText(errorMessage);
                return;
            }
            // The bounds are inclusive. "abc" (3 characters) or a 13-character name shows the tip,
            // while "abcd" and any name of up to 12 characters go on to the server check.
            if (value.length() < 4 || value.length() > 12) {
                ll_tip_1.setVisibility(View.VISIBLE);
                errorMessage = getResources().getString(R.string.err_user_name_tip);
                tv_tip_1.setText(errorMessage);
                return;
            }
            userName = value;
        } else if (type == 2) {

            if (!EmptyUtils.isEmptyString(value)) {
                // For the two build codes listed, the real name must pass isChinese and a fixed
                // text is shown on error. Other builds accept isChineseWithDigits and use the
                // resource string.
                if (ChannelConfig.buildCode.equals("1018a") || ChannelConfig.buildCode.equals("1021a")) {
                    if (!RegexUtils.isChinese(value)) {
                        ll_tip_4.setVisibility(View.VISIBLE);
                        tv_tip_4.setText("输入错误，请联系客服");
                        return;
                    }
                } else {
                    if (!RegexUtils.isChineseWithDigits(value)) {
                        ll_tip_4.setVisibility(View.VISIBLE);
                        errorMessage = getResources().getString(R.string.err_real_name_tip);
                        tv_tip_4.setText(errorMessage);
                        return;
                    }
                }
            }
            // The length must be 2 to 30 inclusive. An empty value skips both local checks.
            if (!EmptyUtils.isEmptyString(value) && (value.length() < 2 || value.length() > 30)) {
                ll_tip_4.setVisibility(View.VISIBLE);
                errorMessage = getResources().getString(R.string.err_real_name_tip);
                tv_tip_4.setText(errorMessage);
                return;
            }
            realName = value;
        } else if (type == 3) {
            //手机号
            phone = value;
        } else if (type == 4) {
            //邮箱
            email = value;
        }
        // On code 100000 the reply hides the tip of the field being checked. Otherwise it shows
        // the server's message there, so a server rejection blocks submitRegister exactly as a
        // local one does. onFailure leaves the tips as they were.
        CallbackObserver<ResultData> observer = new CallbackObserver<>(new ResultCallback<ResultData>() {
            @Override
            public void onNext(ResultData resultData) {
                if (type == 1) {
                    if (100000 == resultData.getCode()) {
                        ll_tip_1.setVisibility(View.GONE);
                    } else {
                        ll_tip_1.setVisibility(View.VISIBLE);
                        tv_tip_1.setText(resultData.getMessage());
                    }
                } else if (type == 2) {
                    if (100000 == resultData.getCode()) {
                        ll_tip_4.setVisibility(View.GONE);
                    } else {
                        ll_tip_4.setVisibility(View.VISIBLE);
                        tv_tip_4.setText(resultData.getMessage());
                    }
                } else if (type == 3) {
                    if (100000 == resultData.getCode()) {
                        ll_tip_5.setVisibility(View.GONE);
                    } else {
                        ll_tip_5.setVisibility(View.VISIBLE);
                        tv_tip_5.setText(resultData.getMessage());
                    }
                } else if (type == 4) {
                    if (100000 == resultData.getCode()) {
                        ll_tip_6.setVisibility(View.GONE);
                    } else {
                        ll_tip_6.setVisibility(View.VISIBLE);
                        tv_tip_6.setText(resultData.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
        ApiClient.getInstance().verifyUserDetails(observer, userName, realName, phone, email);
    }

    /**
     * 提交注册
     */
    private void submitRegister() {
        // Reads every input up front. qq and wechat are kept as typed, while the other values are
        // trimmed.
        String username = et_user_name.getText().toString().trim();
        String password = et_reg_password.getText().toString().trim();
        String passwordRe = et_reg_password_re.getText().toString().trim();
        String realname = et_reg_real_name.getText().toString().trim();
        // Drops the formatter's grouping spaces, so "138 1234 5678" is sent as "13812345678".
        String mobile = et_reg_phone_number.getText().toString().trim().replace(" ", "");
        String email = et_reg_e_mail.getText().toString().trim();
        String qq = et_qq.getText().toString();
        String wechat = et_wchat.getText().toString();
        String varcode = ed_login_verification_code.getText().toString().trim();

        String jieshaoren = et_jieshaoren.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure: visible tips, then empty or
        // mismatched fields, then the image code, the slider and last the dialog captcha. This
        // gives one toast per tap.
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
        if (ll_tip_4.getVisibility() == View.VISIBLE) {
            ToastUtil.showToast(this, tv_tip_4.getText().toString());
            return;
        }
        // Tip 5 blocks only when the phone is required or a phone was entered. Example: with
        // mobileOption "2", typing "138" and then clearing the box leaves tip 5 visible from the
        // watcher, but the empty optional phone lets submission go on.
        if (OPTION_REQUIRED.equals(mobileOption)) {
            if (ll_tip_5.getVisibility() == View.VISIBLE) {
                ToastUtil.showToast(this, tv_tip_5.getText().toString());
                return;
            }
        }
        if (!EmptyUtils.isEmptyString(mobile)) {
            if (ll_tip_5.getVisibility() == View.VISIBLE) {
                ToastUtil.showToast(this, tv_tip_5.getText().toString());
                return;
            }
        }
        if (ll_tip_6.getVisibility() == View.VISIBLE) {
            ToastUtil.showToast(this, tv_tip_6.getText().toString());
            return;
        }
        if (ll_tip_7.getVisibility() == View.VISIBLE) {
            ToastUtil.showToast(this, tv_tip_7.getText().toString());
            return;
        }

        //判空校验
        if (EmptyUtils.isEmptyString(username)) {
            ToastUtil.showToast(this, getResources().getString(R.string.err_user_name_tip));
            return;
        }
        if (EmptyUtils.isEmptyString(password)) {
            ToastUtil.showToast(this, "请输入密码");
            return;
        }

        if (EmptyUtils.isEmptyString(passwordRe)) {
            ToastUtil.showToast(this, "请再次输入密码");
            return;
        }
        // Both values are compared after trimming, so outer spaces on either box do not cause a
        // mismatch.
        if (!password.equals(passwordRe)) {
            ToastUtil.showToast(this, getResources().getString(R.string.err_re_password_tip_2));
            return;
        }

        if (EmptyUtils.isEmptyString(realname)) {
            ToastUtil.showToast(this, getResources().getString(R.string.err_real_name_tip));
            return;
        }
        // The phone, email, qq, wechat and et_jieshaoren checks apply only when the matching
        // option is "3"; hidden or optional fields are not forced. The last four read the raw box
        // text.
        if (OPTION_REQUIRED.equals(mobileOption))
            if (EmptyUtils.isEmptyString(mobile)) {
                ToastUtil.showToast(this, getResources().getString(R.string.err_phone_tip));
                return;
            }

        if (OPTION_REQUIRED.equals(emailOption))
            if (EmptyUtils.isEmptyString(et_reg_e_mail.getText().toString())) {
                ToastUtil.showToast(this, getResources().getString(R.string.err_email_tip));
                return;
            }

        if (OPTION_REQUIRED.equals(qqOption))
            if (EmptyUtils.isEmptyString(et_qq.getText().toString())) {
                ToastUtil.showToast(this, getResources().getString(R.string.err_qq_tip));
                return;
            }

        if (OPTION_REQUIRED.equals(wechatOption))
            if (EmptyUtils.isEmptyString(et_wchat.getText().toString())) {
                ToastUtil.showToast(this, "请输入微信号");
                return;
            }

        if (OPTION_REQUIRED.equals(agentOption))
            if
                    (EmptyUtils.isEmptyString(et_jieshaoren.getText().toString())) {
                ToastUtil.showToast(this, "介绍人必须为1到8为数字");
                return;
            }
        // An empty code blocks only when the stored status is of type LoginActivity.TYPE_VARCODE
        // with status "1". With no stored status, sending goes on without a code.
        if (EmptyUtils.isEmptyString(varcode)) {
            if (verificationBean != null && verificationBean.getData() != null && verificationBean.getData().getType() != null && verificationBean.getData().getType().equals(LoginActivity.TYPE_VARCODE)) {
                if ("1".equals(verificationBean.getData().getStatus())) {
                    ToastUtil.showToast(this, "请输入验证码");
                    return;
                }
            }
        }
        // Only the visible slider is enforced. If the status turned the slider off, a missing
        // sliderResult does not block.
        if (rl_huadong_yanzheng.getVisibility() == View.VISIBLE && sliderResult == null) {
            ToastUtil.showToast(this, "请滑动验证");
            return;
        }

        // When the dialog captcha is required and not yet passed, submission stops here, and the
        // dialog's callback resumes it instead.
        if (tencentCaptchaRequired && tencentCaptcha == null) {
            WebLoginDialog webLoginDialog = new WebLoginDialog(this, true, new ValueCallback2<TenCodeBean>() {

                // Re-enters submitRegister through the button's click listener. On that second run
                // all earlier checks are repeated, and this branch is skipped because
                // tencentCaptcha is now set.
                private void retryRegister() {
                    btn_register.performClick();
                }

                @Override
                public void onValue(TenCodeBean tenCodeBean) {
                    // Only ret "0" counts as passed. randstr and ticket are copied for the
                    // request, and region takes the ret value.
                    if ("0".equals(tenCodeBean.ret)) {
                        tencentCaptcha = new TengXunYanzhengBean();
                        tencentCaptcha.randstr = tenCodeBean.randstr;
                        tencentCaptcha.region = tenCodeBean.ret;
                        tencentCaptcha.ticket = tenCodeBean.ticket;
                        // Posting defers the retry to the button's message queue, so it runs after
                        // this callback has returned rather than inside it.
                        btn_register.post(new Runnable() {
                            @Override
                            public void run() {
                                retryRegister();
                            }
                        });
                    } else {
                        // A failure leaves the captcha unset, so the next tap opens the dialog
                        // again.
                        tencentCaptcha = null;
                        ToastUtil.showToast(RegisterActivity.this, "验证失败");
                    }
                }

            });
            webLoginDialog.show();
            return;
        }

        // siteId and siteType are the channel build number and variant, turned into strings by
        // concatenation with "".
        PostRegister postRegister = new PostRegister();
        postRegister.siteId = ChannelConfig.buildNumber + "";
        postRegister.siteType = ChannelConfig.variant + "";
        postRegister.userType = LoginActivity.TYPE_PASSWORD;
        postRegister.username = username.trim();
        postRegister.password = password;
        postRegister.realname = realname.trim();
        postRegister.mobile = mobile;
        postRegister.email = email;
        postRegister.wechat = wechat;
        postRegister.qq = qq;

        // Slider fields go only while the slider is shown, so a result left from a slider the
        // status has since hidden is not sent.
        if (rl_huadong_yanzheng.getVisibility() == View.VISIBLE && sliderResult != null) {
            postRegister.sign = sliderResult.getSig();
            postRegister.scene = sliderResult.getScene();
            postRegister.token = sliderResult.getNc_token();
            postRegister.sessionId = sliderResult.getSessionid();
        }

        if (!EmptyUtils.isEmptyString(jieshaoren)) {
            // Every "sp" and "=" in the value is removed, not only a prefix. So "sp=123" sends sp
            // and agid as "123", while "456" sends intr and agid as "456".
            if (jieshaoren.startsWith("sp")) {
                postRegister.sp = jieshaoren.replace("sp", "").replace("=", "");
                postRegister.agid = jieshaoren.replace("sp", "").replace("=", "");
            } else {
                postRegister.intr = jieshaoren;
                postRegister.agid = jieshaoren;

            }
        } else {
            postRegister.intr = "";
            postRegister.sp = "";
            postRegister.agid = "";
        }

        // agree is always sent as "1"; this form has no checkbox that can change it.
        postRegister.agree = "1";
        // The code and its varcodeId are sent only with a TYPE_VARCODE status. The code may be
        // empty when that status is not "1".
        if (verificationBean != null && verificationBean.getData() != null && verificationBean.getData().getType() != null && verificationBean.getData().getType().equals(LoginActivity.TYPE_VARCODE)) {
            postRegister.varcode = varcode;
            postRegister.varcodeId = verificationBean.getData().getVarcodeId();
        }

        // Dialog captcha fields are attached only when the last status required them and the
        // dialog has passed.
        if (tencentCaptchaRequired && tencentCaptcha != null) {
            postRegister.ticket = tencentCaptcha.ticket;
            postRegister.region = tencentCaptcha.region;
            postRegister.randstr = tencentCaptcha.randstr;
        }

        // On code 100000 with data, the user is saved, the returned username is stored as the
        // access token, the balance is refreshed and the main tabs are reset. A success code with
        // null data, or a null reply, does nothing.
        RequestObserver<UserBean> register = new RequestObserver<>(new ResultCallback<UserBean>() {
            @Override
            public void onNext(UserBean loginResultBean) {
                if (loginResultBean != null) {
                    if (loginResultBean.getCode() == 100000) {
                        if (loginResultBean.getData() != null) {
                            session.saveUserData(loginResultBean.getData());
                            session.setAccessToken(loginResultBean.getData().getUsername());
                            // 注册并且登录成功
                            BalanceManager.getInstance(RegisterActivity.this).refreshBalance();
                            ToastUtil.showOkToast(RegisterActivity.this, "注册并且登录成功");
                            SessionNavigator.resetMainTabs();

                        }
                    } else {
                        // Any other code discards both challenge results and reloads the slider
                        // page and verification status, so the next attempt needs fresh challenge
                        // results before it can be sent.
                        sliderResult = null;
                        tencentCaptcha = null;
                        loadSliderPage();
                        loadVerificationStatus();
                        if (!EmptyUtils.isEmptyString(loginResultBean.getMessage())) {
                            ToastUtil.showToast(RegisterActivity.this, loginResultBean.getMessage());
                        } else {
                            ToastUtil.showToast(RegisterActivity.this, "登录失败");
                        }
                    }
                }

            }

            // Transport failures show nothing here, and the challenge results are kept for the
            // next tap.
            @Override
            public void onFailure(String errorMessage) {

            }
        }, this, false);
        ApiClient.getInstance().register(register, postRegister);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * 加载验证码状态
     */
    private void loadVerificationStatus() {
        // Each challenge is switched on only when the type matches and the status is "1", and
        // switched off otherwise. The three tests are independent and read the same verType.
        CallbackObserver<VerificationBean> observer = new CallbackObserver<>(new ResultCallback<VerificationBean>() {
            @Override
            public void onNext(VerificationBean bean) {
                if (bean.getCode() == 100000 && bean.getData() != null) {
                    verificationBean = bean;
                    // A null type becomes "-1", which matches neither "1" nor "2".
                    String verType = bean.getData().getType() == null ? "-1" : bean.getData().getType();
                    boolean enable = "1".equals(bean.getData().getStatus());
                    if ("2".equals(verType) && enable) {
                        showSliderCaptcha();
                    } else {
                        hideSliderCaptcha();
                    }
                    if ("1".equals(verType) && enable) {
                        ll_verification.setVisibility(View.VISIBLE);
                        // The varcode string from the status is turned into a Bitmap by
                        // QrCodeUtils and shown as the image code.
                        Bitmap bitmap = QrCodeUtils.decodeBase64Image(bean.getData().getVarcode());
                        iv_login_verification_code.setImageBitmap(bitmap);
                    } else {
                        ll_verification.setVisibility(View.GONE);
                    }
                    if (LoginActivity.TYPE_TENCENT.equals(verType) && enable) {
                        tencentCaptchaRequired = true;
                    } else {
                        tencentCaptchaRequired = false;
                    }
                } else {
                    // A non-success reply hides the image row and drops the stored status, but
                    // leaves the slider and the dialog-captcha flag as they were.
                    ll_verification.setVisibility(View.GONE);
                    verificationBean = null;
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // A failed request only drops the stored status; all visibilities stay as last
                // set.
                verificationBean = null;

            }
        });
        // Requested for the "register" scene. It is called at start, when the code image is tapped
        // and after a rejected registration.
        ApiClient.getInstance().getVerification(observer, "register");
    }

    /**
     * 初始化滑块WebView
     */
    private void setupSliderWebView() {
        // Runs once from initData. It has to finish before loadSliderPage, because an interface
        // added with addJavascriptInterface reaches a page only from its next load.
        WebSettings webSettings = wv_huadong_code.getSettings();
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_huadong_code.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        wv_huadong_code.getSettings().setJavaScriptEnabled(true); //支持js

        // The page's script reaches getSlideData through the name given below. The JSON it passes
        // is parsed with Gson into sliderResult, and the scene is then overwritten with a fixed
        // value that submitRegister sends.
        wv_huadong_code.addJavascriptInterface(new SlideJsBridge() {
            @JavascriptInterface
            @Override
            public void getSlideData(String data) {
                super.getSlideData(data);
                Gson gsonUtil = new Gson();
                sliderResult = gsonUtil.fromJson(data, HuaDongBean.class);
                sliderResult.setScene("nc_login_h5");
            }
        }, "AliJsInterface");
        loadSliderPage();
    }

    /**
     * 加载滑块页面
     */
    private void loadSliderPage() {
        // The slider page is bundled in the app's assets. Loading it again resets the widget after
        // a rejected registration.
        String url = "file:///android_asset/web/index.html";
        wv_huadong_code.loadUrl(url);
    }

    /**
     * 显示滑块验证组件
     */
    private void showSliderCaptcha() {
        rl_huadong_yanzheng.setVisibility(View.VISIBLE);
    }

    /**
     * 添加输入框监听
     */
    private void addInputWatcher(EditText etV, int type) {
        // Runs on every edit and checks the field locally; only the phone type also asks the
        // server. For types 1, 2, 5 and 6, empty text leaves the tips unchanged, so their
        // empty-field tips come from the focus listener.
        etV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped before checking, so the phone's grouping spaces never count
                // toward its length.
                String value = s.toString().replace(" ", "");
                if (5 == type) {

                    if (!EmptyUtils.isEmptyString(value)) {
                        if (!RegexUtils.isValidPassword(value)) {
                            ll_tip_2.setVisibility(View.VISIBLE);
                            tv_tip_2.setText(getResources().getString(R.string.err_password_tip));
                            return;
                        }

                        // After the pattern check the length must be 8 to 12 inclusive: a
                        // 7-character password that matches the pattern shows the tip, and an
                        // 8-character one clears it.
                        if (value.length() < 8 || value.length() > 12) {
                            ll_tip_2.setVisibility(View.VISIBLE);
                            tv_tip_2.setText(getResources().getString(R.string.err_password_tip));
                        } else {
                            ll_tip_2.setVisibility(View.GONE);
                        }
                    }

                } else if (2 == type) {
                    if (!EmptyUtils.isEmptyString(value)) {

                        if (ChannelConfig.buildCode.equals("1018a") || ChannelConfig.buildCode.equals("1021a")) {
                            if (!RegexUtils.isChinese(value)) {
                                ll_tip_4.setVisibility(View.VISIBLE);
                                tv_tip_4.setText("输入错误，请联系客服");
                                return;
                            }
                        } else {

                            if (!RegexUtils.isChineseWithDigits(value)) {
                                ll_tip_4.setVisibility(View.VISIBLE);
                                tv_tip_4.setText(getResources().getString(R.string.err_real_name_tip));
                                return;
                            }
                        }
                        if (value.length() < 2 || value.length() > 30) {
                            ll_tip_4.setVisibility(View.VISIBLE);
                            tv_tip_4.setText(getResources().getString(R.string.err_real_name_tip));
                        } else {
                            ll_tip_4.setVisibility(View.GONE);
                        }
                    }
                }else if (6 == type) {

                    // Only the repeat field's own format is checked while typing. Whether it
                    // matches the first password is checked when it loses focus.
                    if (!EmptyUtils.isEmptyString(value)) {
                        if (!RegexUtils.isValidPassword(value)) {
                            ll_tip_3.setVisibility(View.VISIBLE);
                            tv_tip_3.setText(getResources().getString(R.string.err_password_tip));
                            return;
                        }

                        if (value.length() < 8 || value.length() > 12) {
                            ll_tip_3.setVisibility(View.VISIBLE);
                            tv_tip_3.setText(getResources().getString(R.string.err_password_tip));
                        } else {
                            ll_tip_3.setVisibility(View.GONE);
                        }
                    }

                } else if (1 == type) {
                    if (!EmptyUtils.isEmptyString(value)) {
                        if (!RegexUtils.isAlphanumeric(value)) {
                            ll_tip_1.setVisibility(View.VISIBLE);
                            tv_tip_1.setText(getResources().getString(R.string.err_user_name_tip));
                            return;
                        }
                        if (value.length() < 4 || value.length() > 12) {
                            ll_tip_1.setVisibility(View.VISIBLE);
                            tv_tip_1.setText(getResources().getString(R.string.err_user_name_tip));
                        } else {
                            ll_tip_1.setVisibility(View.GONE);
                        }
                    }

                } else if (4 == type) {
                    // The email is not checked while typing. Emptying the box clears its server
                    // tip, and a non-empty address is checked on focus loss.
                    if (EmptyUtils.isEmptyString(value)) {

                        ll_tip_6.setVisibility(View.GONE);

                    }
                } else if (3 == type) {
                    // The phone needs at least 6 characters after removing spaces before the
                    // server is asked. For example, "138 12" is 5 and shows the tip, while "138
                    // 123" is 6 and is sent as "138123". Each later edit sends its own request.
                    if (EmptyUtils.isEmptyString(value) || value.length() < 6) {
                        ll_tip_5.setVisibility(View.VISIBLE);
                        tv_tip_5.setText(getResources().getString(R.string.err_phone_tip));
                        return;
                    } else {
                        ll_tip_5.setVisibility(View.GONE);
                        validateField(value, type);
                    }
                }

            }
        });
    }

    /**
     * Validates a field when it loses focus; gaining focus does nothing. An empty field shows its
     * empty-field tip for every type except 4, so leaving an empty email shows nothing.
     */
    private void addFocusValidation(EditText etV, int type) {
        etV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    return;
                }
                String value = ((EditText) v).getText().toString().replace(" ", "").trim();
                if (EmptyUtils.isEmptyString(value)) {
                    // 处理空值
                    if (1 == type) {
                        ll_tip_1.setVisibility(View.VISIBLE);
                        tv_tip_1.setText(getResources().getString(R.string.err_user_name_tip));
                    } else if (2 == type) {
                        ll_tip_4.setVisibility(View.VISIBLE);
                        tv_tip_4.setText(getResources().getString(R.string.err_real_name_tip));
                    } else if (3 == type) {
                        ll_tip_5.setVisibility(View.VISIBLE);
                        tv_tip_5.setText(getResources().getString(R.string.err_phone_tip));
                    } else if (5 == type) {
                        ll_tip_2.setVisibility(View.VISIBLE);
                        tv_tip_2.setText("请输入密码");
                    } else if (6 == type) {
                        ll_tip_3.setVisibility(View.VISIBLE);
                        tv_tip_3.setText("请再次输入密码");
                    }
                    return;
                }
                // Types 1 to 4 go through validateField, which repeats the local checks and then
                // asks the server.
                if (1 == type || 2 == type || 3 == type || 4 == type) {
                    validateField(value, type);
                } else if (5 == type) {
                    // A non-empty password clears tip 2 here only when it passes the same length
                    // and pattern checks as the input watcher.
                    if (RegexUtils.isValidPassword(value) && value.length() >= 8 && value.length() <= 12) {
                        ll_tip_2.setVisibility(View.GONE);
                    } else {
                        ll_tip_2.setVisibility(View.VISIBLE);
                        tv_tip_2.setText(getResources().getString(R.string.err_password_tip));
                    }
                } else if (6 == type) {
                    // Reads both password boxes again instead of using value. Tip 3 shows when the
                    // first box is empty or the two differ, and a match hides it.
                    String passw1 = et_reg_password.getText().toString().trim();
                    String passw2 = et_reg_password_re.getText().toString().trim();
                    if (EmptyUtils.isEmptyString(passw1) || !passw1.equals(passw2)) {
                        ll_tip_3.setVisibility(View.VISIBLE);
                        tv_tip_3.setText(getResources().getString(R.string.err_re_password_tip_2));
                    } else {
                        ll_tip_3.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    @Override
    protected void initViews() {
        // Starts both network loads. Their replies update the form whenever they arrive.
        super.initViews();
        loadVerificationStatus();
        loadSiteConfig();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("会员注册");
        btn_register.setOnClickListener(this);
        iv_login_verification_code.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_kaihu.setOnClickListener(this);
        tv_kaihu.setText("\"开户协议\"");
        // While typing forward, inserts a space after the 3rd and 7th digits: "138" becomes "138
        // ", and "138 1234" (8 characters) becomes "138 1234 ". The setText call re-enters this
        // watcher, but onTextChanged then sees before > 0, clears phoneFormatting and stops a
        // second insertion. Likewise, deleting back to "138" does not put the space back.
        et_reg_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int before, int count) {
                if (before == 0) {
                    phoneFormatting = true;
                } else {
                    phoneFormatting = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (phoneFormatting) {
                    String phoneNumber = s.toString();
                    if (phoneNumber.length() == 3) {
                        et_reg_phone_number.setText(phoneNumber + " ");
                        // Moves the cursor to the end, because setText places it at the start.
                        et_reg_phone_number.setSelection(et_reg_phone_number.getText().toString().length());
                    } else if (phoneNumber.length() == 8) {
                        et_reg_phone_number.setText(phoneNumber + " ");
                        et_reg_phone_number.setSelection(et_reg_phone_number.getText().toString().length());
                    }
                }
            }
        });
        // The phone box gets no focus listener, so it is checked only by its input watcher.
        addFocusValidation(et_user_name, 1);
        addFocusValidation(et_reg_real_name, 2);
        addFocusValidation(et_reg_e_mail, 4);
        addFocusValidation(et_reg_password, 5);
        addFocusValidation(et_reg_password_re, 6);
        addInputWatcher(et_reg_phone_number, 3);
        addInputWatcher(et_reg_real_name, 2);
        addInputWatcher(et_user_name, 1);
        addInputWatcher(et_reg_e_mail, 4);
        addInputWatcher(et_reg_password, 5);
        addInputWatcher(et_reg_password_re, 6);
        // Applies the saved config so the form reflects it before the network reply.
        // loadSiteConfig repeats this mapping once fresh config arrives.
        AppSiteConfigBean appSiteConfigBean = AppPrefs.getInstance().getAppConfig();
        if (appSiteConfigBean != null && appSiteConfigBean.getData() != null) {
            // Only the first register_option entry is used. A null or empty list keeps the
            // defaults.
            if (!EmptyUtils.isEmptyList(appSiteConfigBean.getData().getRegister_option()) && appSiteConfigBean.getData().getRegister_option().get(0) != null) {

                AppSiteConfigBean.DataBean.RegisterOptionBean options = appSiteConfigBean.getData().getRegister_option().get(0);
                qqOption = options.getQq_register_option();
                emailOption = options.getEmail_register_option();
                mobileOption = options.getMobile_register_option();
                wechatOption = options.getWeixin_register_option();
                agentOption = options.getAgent_register_option();
            }

        }

        // Every field maps its option to visibility the same way. Hidden removes the row and
        // divider. Required shows the row and its marker. Optional or any other value shows the
        // row with the marker INVISIBLE, so spacing is kept.
        if (OPTION_HIDDEN.equals(emailOption)) {
            ll_email.setVisibility(View.GONE);
            line_email.setVisibility(View.GONE);
        } else if (OPTION_OPTIONAL.equals(emailOption)) {
            ll_email.setVisibility(View.VISIBLE);
            tv_email_1.setVisibility(View.INVISIBLE);
            line_email.setVisibility(View.VISIBLE);

        } else if (OPTION_REQUIRED.equals(emailOption)) {
            ll_email.setVisibility(View.VISIBLE);
            tv_email_1.setVisibility(View.VISIBLE);
            line_email.setVisibility(View.VISIBLE);
        } else {
            ll_email.setVisibility(View.VISIBLE);
            tv_email_1.setVisibility(View.INVISIBLE);
            line_email.setVisibility(View.VISIBLE);
        }

        if (OPTION_HIDDEN.equals(qqOption)) {
            ll_qq.setVisibility(View.GONE);
            line_qq.setVisibility(View.GONE);
        } else if (OPTION_OPTIONAL.equals(qqOption)) {
            ll_qq.setVisibility(View.VISIBLE);
            tv_qq_1.setVisibility(View.INVISIBLE);
            line_qq.setVisibility(View.VISIBLE);
        } else if (OPTION_REQUIRED.equals(qqOption)) {
            ll_qq.setVisibility(View.VISIBLE);
            tv_qq_1.setVisibility(View.VISIBLE);
            line_qq.setVisibility(View.VISIBLE);
        } else {
            ll_qq.setVisibility(View.VISIBLE);
            tv_qq_1.setVisibility(View.INVISIBLE);
            line_qq.setVisibility(View.VISIBLE);
        }
        if (OPTION_HIDDEN.equals(wechatOption)) {
            ll_wchat.setVisibility(View.GONE);
            line_wechat.setVisibility(View.GONE);
        } else if (OPTION_OPTIONAL.equals(wechatOption)) {
            ll_wchat.setVisibility(View.VISIBLE);
            tv_wchat_1.setVisibility(View.INVISIBLE);
            line_wechat.setVisibility(View.VISIBLE);
        } else if (OPTION_REQUIRED.equals(wechatOption)) {
            ll_wchat.setVisibility(View.VISIBLE);
            tv_wchat_1.setVisibility(View.VISIBLE);
            line_wechat.setVisibility(View.VISIBLE);
        } else {
            ll_wchat.setVisibility(View.VISIBLE);
            tv_wchat_1.setVisibility(View.INVISIBLE);
            line_wechat.setVisibility(View.VISIBLE);
        }
        if (OPTION_HIDDEN.equals(mobileOption)) {
            ll_phone.setVisibility(View.GONE);
            line_phone.setVisibility(View.GONE);
        } else if (OPTION_OPTIONAL.equals(mobileOption)) {
            ll_phone.setVisibility(View.VISIBLE);
            tv_phone_1.setVisibility(View.INVISIBLE);
            line_phone.setVisibility(View.VISIBLE);
        } else if (OPTION_REQUIRED.equals(mobileOption)) {
            ll_phone.setVisibility(View.VISIBLE);
            tv_phone_1.setVisibility(View.VISIBLE);
            line_phone.setVisibility(View.VISIBLE);
        } else {
            ll_phone.setVisibility(View.VISIBLE);
            tv_phone_1.setVisibility(View.INVISIBLE);
            line_phone.setVisibility(View.VISIBLE);
        }
        if (OPTION_HIDDEN.equals(agentOption)) {
            ll_agent.setVisibility(View.GONE);
            line_agent.setVisibility(View.GONE);
        } else if (OPTION_OPTIONAL.equals(agentOption)) {
            ll_agent.setVisibility(View.VISIBLE);
            tv_agent_1.setVisibility(View.INVISIBLE);
            line_agent.setVisibility(View.VISIBLE);
        } else if (OPTION_REQUIRED.equals(agentOption)) {
            ll_agent.setVisibility(View.VISIBLE);
            tv_agent_1.setVisibility(View.VISIBLE);
            line_agent.setVisibility(View.VISIBLE);
        } else {
            ll_agent.setVisibility(View.VISIBLE);
            tv_agent_1.setVisibility(View.INVISIBLE);
            line_agent.setVisibility(View.VISIBLE);
        }
        // Runs after the rows are laid out; the slider's own visibility is set later by
        // loadVerificationStatus.
        setupSliderWebView();
    }


    /**
     * Fetches the site config and saves it through AppPrefs, then reads it back and reapplies the
     * option mapping from initData. A non-success code or a failure leaves the current layout and
     * options as they are.
     */
    public void loadSiteConfig() {
        ApiClient.getInstance().getSiteConfig(new CallbackObserver<>(new ResultCallback<AppSiteConfigBean>() {
            @Override
            public void onNext(AppSiteConfigBean appSiteConfigBean1) {
                if (100000 == appSiteConfigBean1.getCode()) {
                    AppPrefs.getInstance().saveAppConfig(appSiteConfigBean1);

                    // Reads back the stored config, so the options and rows below reflect what
                    // AppPrefs now holds.
                    AppSiteConfigBean appSiteConfigBean = AppPrefs.getInstance().getAppConfig();
                    if (appSiteConfigBean != null && appSiteConfigBean.getData() != null) {
                        if (!EmptyUtils.isEmptyList(appSiteConfigBean.getData().getRegister_option()) && appSiteConfigBean.getData().getRegister_option().get(0) != null) {

                            AppSiteConfigBean.DataBean.RegisterOptionBean options = appSiteConfigBean.getData().getRegister_option().get(0);
                            qqOption = options.getQq_register_option();
                            emailOption = options.getEmail_register_option();
                            mobileOption = options.getMobile_register_option();
                            wechatOption = options.getWeixin_register_option();
                            agentOption = options.getAgent_register_option();
                        }

                    }

                    if (OPTION_HIDDEN.equals(emailOption)) {
                        ll_email.setVisibility(View.GONE);
                        line_email.setVisibility(View.GONE);
                    } else if (OPTION_OPTIONAL.equals(emailOption)) {
                        ll_email.setVisibility(View.VISIBLE);
                        tv_email_1.setVisibility(View.INVISIBLE);
                        line_email.setVisibility(View.VISIBLE);

                    } else if (OPTION_REQUIRED.equals(emailOption)) {
                        ll_email.setVisibility(View.VISIBLE);
                        tv_email_1.setVisibility(View.VISIBLE);
                        line_email.setVisibility(View.VISIBLE);
                    } else {
                        ll_email.setVisibility(View.VISIBLE);
                        tv_email_1.setVisibility(View.INVISIBLE);
                        line_email.setVisibility(View.VISIBLE);
                    }

                    if (OPTION_HIDDEN.equals(qqOption)) {
                        ll_qq.setVisibility(View.GONE);
                        line_qq.setVisibility(View.GONE);
                    } else if (OPTION_OPTIONAL.equals(qqOption)) {
                        ll_qq.setVisibility(View.VISIBLE);
                        tv_qq_1.setVisibility(View.INVISIBLE);
                        line_qq.setVisibility(View.VISIBLE);
                    } else if (OPTION_REQUIRED.equals(qqOption)) {
                        ll_qq.setVisibility(View.VISIBLE);
                        tv_qq_1.setVisibility(View.VISIBLE);
                        line_qq.setVisibility(View.VISIBLE);
                    } else {
                        ll_qq.setVisibility(View.VISIBLE);
                        tv_qq_1.setVisibility(View.INVISIBLE);
                        line_qq.setVisibility(View.VISIBLE);
                    }
                    if (OPTION_HIDDEN.equals(wechatOption)) {
                        ll_wchat.setVisibility(View.GONE);
                        line_wechat.setVisibility(View.GONE);
                    } else if (OPTION_OPTIONAL.equals(wechatOption)) {
                        ll_wchat.setVisibility(View.VISIBLE);
                        tv_wchat_1.setVisibility(View.INVISIBLE);
                        line_wechat.setVisibility(View.VISIBLE);
                    } else if (OPTION_REQUIRED.equals(wechatOption)) {
                        ll_wchat.setVisibility(View.VISIBLE);
                        tv_wchat_1.setVisibility(View.VISIBLE);
                        line_wechat.setVisibility(View.VISIBLE);
                    } else {
                        ll_wchat.setVisibility(View.VISIBLE);
                        tv_wchat_1.setVisibility(View.INVISIBLE);
                        line_wechat.setVisibility(View.VISIBLE);
                    }
                    if (OPTION_HIDDEN.equals(mobileOption)) {
                        ll_phone.setVisibility(View.GONE);
                        line_phone.setVisibility(View.GONE);
                    } else if (OPTION_OPTIONAL.equals(mobileOption)) {
                        ll_phone.setVisibility(View.VISIBLE);
                        tv_phone_1.setVisibility(View.INVISIBLE);
                        line_phone.setVisibility(View.VISIBLE);
                    } else if (OPTION_REQUIRED.equals(mobileOption)) {
                        ll_phone.setVisibility(View.VISIBLE);
                        tv_phone_1.setVisibility(View.VISIBLE);
                        line_phone.setVisibility(View.VISIBLE);
                    } else {
                        ll_phone.setVisibility(View.VISIBLE);
                        tv_phone_1.setVisibility(View.INVISIBLE);
                        line_phone.setVisibility(View.VISIBLE);
                    }
                    if (OPTION_HIDDEN.equals(agentOption)) {
                        ll_agent.setVisibility(View.GONE);
                        line_agent.setVisibility(View.GONE);
                    } else if (OPTION_OPTIONAL.equals(agentOption)) {
                        ll_agent.setVisibility(View.VISIBLE);
                        tv_agent_1.setVisibility(View.INVISIBLE);
                        line_agent.setVisibility(View.VISIBLE);
                    } else if (OPTION_REQUIRED.equals(agentOption)) {
                        ll_agent.setVisibility(View.VISIBLE);
                        tv_agent_1.setVisibility(View.VISIBLE);
                        line_agent.setVisibility(View.VISIBLE);
                    } else {
                        ll_agent.setVisibility(View.VISIBLE);
                        tv_agent_1.setVisibility(View.INVISIBLE);
                        line_agent.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailure(String message) {

            }
        }));
    }

    @Override
    public void onClick(View view) {
        // Each case handles one bound view; taps from other views are ignored.
        switch (view.getId()) {

            case R.id.btn_register: { //注册
                submitRegister();
            }
            break;
            case R.id.iv_login_verification_code: { // 验证码
                // Fetching the status again brings a new image and may also switch the active
                // challenge if the server's type has changed.
                loadVerificationStatus();
            }
            break;
            case R.id.tv_login: { // 登录
                // finish() removes this screen, so going back from the login screen does not
                // return to this form.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
            break;
            case R.id.tv_kaihu: { // 开户协议
                // This screen is not finished, so going back returns to the form with its input
                // kept.
                startActivity(new Intent(this, KaiAccActivity.class));
            }
            break;
        }
    }
}
