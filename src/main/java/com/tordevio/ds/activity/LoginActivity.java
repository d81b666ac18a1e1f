/*
 * Runs the login screen: it asks the server which verification the login needs, shows that check,
 * validates the form and posts a PostLogin request. loadVerificationInfo sets verificationBean,
 * the visibility of the slide layout and needTencentCaptcha. login reads those together with
 * slideBean, filled by the WebView's JavaScript bridge, and tencentBean, filled by WebLoginDialog.
 * On success it saves the session and the remember flags and resets the main tabs. On failure it
 * clears both check results and reloads the checks, so every retry needs a new one.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.HuaDongBean;
import com.tordevio.ds.domain.PostLogin;
import com.tordevio.ds.domain.TenCodeBean;
import com.tordevio.ds.domain.TengXunYanzhengBean;
import com.tordevio.ds.domain.UserBean;
import com.tordevio.ds.domain.VerificationBean;
import com.tordevio.ds.weiget.IconFontTextView;

import app.channel.ChannelConfig;
import app.channel.ShareConfig;
import app.dialog.KefuDialog;
import app.dialog.WebLoginDialog;
import app.data.ApiClient;
import app.request.CallbackObserver;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.BalanceManager;
import app.session.Logger;
import app.session.SessionNavigator;
import app.session.ToastUtil;
import app.util.AppUtils;
import app.util.DeviceModelUtil;
import app.util.EmptyUtils;
import app.util.KeyboardListener;
import app.util.QrCodeUtils;
import app.webbridge.ProgressListener;
import app.webbridge.SlideJsBridge;
import app.webbridge.ValueCallback2;

import com.google.gson.Gson;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_user_password)
    EditText et_user_password;
    @BindView(R.id.ed_login_verification_code)
    EditText ed_login_verification_code;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_try_play)
    TextView tv_try_play;
    @BindView(R.id.tv_login_register)
    TextView tv_login_register;
    @BindView(R.id.imageButton2)
    ImageView imageButton2;
    @BindView(R.id.ll_verification)
    LinearLayout ll_verification;
    @BindView(R.id.iv_login_verification_code)
    ImageView iv_login_verification_code;
    @BindView(R.id.tv_get_password)
    TextView tv_get_password;
    @BindView(R.id.cb_remember_password)
    CheckBox cb_remember_password;
    @BindView(R.id.cb_remember_acc)
    CheckBox cb_remember_acc;

    /**
     * Login type sent by the trial button. login treats any type other than TYPE_PASSWORD as a
     * trial and sends "-1" as username and password without checking the form.
     */
    private String tryPlayType = "1";

    @BindView(R.id.iftv_1)
    IconFontTextView iftv_1;
    @BindView(R.id.iftv_2)
    IconFontTextView iftv_2;
    /**
     * The checkboxes hold the state and the two IconFontTextViews are the visible toggles. This
     * redraws both icons from the boxes, so it must run after every change of either box.
     */
    private void updateRememberIcons() {
        if (cb_remember_acc.isChecked()) {
            iftv_1.setText(getResources().getString(R.string.login_ok));
            iftv_1.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            iftv_1.setText(getResources().getString(R.string.login_no));
            iftv_1.setTextColor(getResources().getColor(R.color.text_hit_color));
        }
        if (cb_remember_password.isChecked()) {
            iftv_2.setText(getResources().getString(R.string.login_ok));
            iftv_2.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            iftv_2.setText(getResources().getString(R.string.login_no));
            iftv_2.setTextColor(getResources().getColor(R.color.text_hit_color));
        }
    }

    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.rl_huadong_yanzheng)
    RelativeLayout rl_huadong_yanzheng;
    @BindView(R.id.wv_huadong_code)
    WebView wv_huadong_code;

    /**
     * Last verification response with code 100000 and non-null data. It is null before the first
     * such response and after a failed request, and while null, login never demands the image
     * code.
     */
    private VerificationBean verificationBean;

    /**
     * Values compared with the type returned by the verification request. The value "2" (slide
     * check) has no constant and is tested literally in loadVerificationInfo.
     */
    public static String TYPE_PASSWORD = "0";   // 密码登录
    public static String TYPE_VARCODE = "1";    // 图形验证码类型
    public static String TYPE_TENCENT = "4";    // 腾讯验证码类型
    /**
     * True only while the last accepted verification response had type "4" and status "1". In that
     * case login opens WebLoginDialog before sending.
     */
    boolean needTencentCaptcha = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadVerificationInfo();
    }

    /**
     * Result of the slide check, parsed from JSON by the bridge in initWebView. It is null until
     * the page reports and is reset after each failed login.
     */
    HuaDongBean slideBean;
    /**
     * Result of the dialog check. It is set only when the dialog returns ret "0" and is reset
     * after a failed login or a non-zero ret.
     */
    TengXunYanzhengBean tencentBean;

    /**
     * Registered in initData. onProgress, which receives the keyboard height, hides the version
     * label, and onStart shows it again.
     */
    ProgressListener keyboardListener = new ProgressListener() {
        @Override
        public void onStart() {
            tv_version.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgress(int mRealKeyboardHeight) {
            tv_version.setVisibility(View.GONE);
        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {
        btn_login.setOnClickListener(this);
        tv_try_play.setOnClickListener(this);
        imageButton2.setOnClickListener(this);
        tv_login_register.setOnClickListener(this);
        iftv_1.setOnClickListener(this);
        iftv_2.setOnClickListener(this);

        setTitleText("登录");
        KeyboardListener.addKeyboardVisibilityListener(this, keyboardListener);
        // The saved password is restored only when the remember flag is on and a non-empty
        // password is stored. The cursor is then moved to the end of the text.
        if (AppPrefs.getInstance().isRememberPassword() && !EmptyUtils.isEmptyString(session.getPassword())) {
            et_user_password.setText(session.getPassword());
            et_user_password.setSelection(et_user_password.getText().toString().length());
        } else {
            et_user_password.setText("");
        }
        if (AppPrefs.getInstance().isRememberAccount() && !EmptyUtils.isEmptyString(session.getAccount())) {
            et_user_name.setText(session.getAccount());
            et_user_name.setSelection(et_user_name.getText().toString().length());
        } else {
            et_user_name.setText("");
        }

        Logger.printLine(" 密码  ******");
        Logger.printLine(" 用户名  " + session.getAccount());
        // The boxes are set from the saved prefs before the listeners below are attached, so
        // restoring them does not trigger the linking between the two boxes.
        cb_remember_password.setChecked(AppPrefs.getInstance().isRememberPassword());
        cb_remember_acc.setChecked(AppPrefs.getInstance().isRememberAccount());
        updateRememberIcons();
        cb_remember_acc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unticking "remember account" also unticks "remember password". That call fires
                // the password listener with false, which only redraws the icons.
                if (!b) {
                    cb_remember_password.setChecked(false);
                }
                updateRememberIcons();
            }
        });
        cb_remember_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Ticking "remember password" forces "remember account" on. After a user change, a
                // password is therefore never remembered without the account.
                if (b) {
                    cb_remember_acc.setChecked(true);
                }
                updateRememberIcons();
            }
        });
        // Captures the layout's masked input type before any toggle, so the eye button at
        // imageButton2 can switch back to it from plain TYPE_CLASS_TEXT.
        savedInputType = et_user_password.getInputType();

//      设置验证码登录控件
        iv_login_verification_code.setOnClickListener(this);
        tv_get_password.setOnClickListener(this);
        tv_version.setText("V " + AppUtils.getVersionName(this));
        // Devices matched by DeviceModelUtil.isTargetModel get no register link.
        if (DeviceModelUtil.isTargetModel()) {
            tv_login_register.setVisibility(View.GONE);
        } else {
            tv_login_register.setVisibility(View.VISIBLE);
        }

        // Sets up and loads the slide page even while its layout is hidden, so the check is ready
        // when a type "2" response makes it visible.
        initWebView();
    }

    private void hideSlideVerify() {
        rl_huadong_yanzheng.setVisibility(View.GONE);
    }

    private int savedInputType;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login(TYPE_PASSWORD);
                break;
            case R.id.tv_get_password:
                if (AppPrefs.getInstance().getKefuConfig() != null) {
                    new KefuDialog(this, AppPrefs.getInstance().getKefuConfig()).show();
                } else {
                    ToastUtil.showToast(this, "获取客服失败,请重试");
                }
                break;
            case R.id.iv_login_verification_code:
                loadVerificationInfo();
                break;
            case R.id.tv_try_play:
                login(tryPlayType);
                break;
            case R.id.tv_login_register:
                startActivity(new Intent(this, RegisterActivity.class));
                // The login screen closes when the user goes to registration.
                finish();
                break;
            case R.id.imageButton2:
                imageButton2.setSelected(!imageButton2.isSelected());
                // The field flips between plain text and the saved type. Because setInputType is
                // applied to the field, the next line puts the cursor back at the end of the text.
                if (et_user_password.getInputType() == InputType.TYPE_CLASS_TEXT) {
                    et_user_password.setInputType(savedInputType);
                } else {
                    et_user_password.setInputType(InputType.TYPE_CLASS_TEXT);
                }

                et_user_password.setSelection(et_user_password.getText().toString().length());
                break;

            case R.id.iftv_1:
                // Tapping an icon flips its checkbox. This fires the checkbox listener, which
                // applies the linking rule and redraws the icons.
                cb_remember_acc.setChecked(!cb_remember_acc.isChecked());
                break;

            case R.id.iftv_2:
                cb_remember_password.setChecked(!cb_remember_password.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * 密码登录或试玩登录
     */
    private void login(String type) {
        // All three inputs are trimmed, so whitespace-only input counts as empty in the checks
        // below.
        String userName = et_user_name.getText().toString().trim();
        String password = et_user_password.getText().toString().trim();
        String verify = ed_login_verification_code.getText().toString().trim();

        if (type.equals(TYPE_PASSWORD)) {
            if (EmptyUtils.isEmptyString(userName)) {
                ToastUtil.showToast(this, "用户名为空");
                return;
            }

            if (EmptyUtils.isEmptyString(password)) {
                ToastUtil.showToast(this, "密码为空");
                return;
            }
            if (EmptyUtils.isEmptyString(verify)) {
                // The image code is required only when the stored response has type "1" and status
                // "1". getData() is non-null here because loadVerificationInfo only stores
                // responses that have data.
                if (this.verificationBean != null && TYPE_VARCODE.equals(this.verificationBean.getData().getType())
                        && "1".equals(this.verificationBean.getData().getStatus())) {
                    ToastUtil.showToast(this, "请输入验证码");
                    return;
                }
            }

            // A visible slide check with no result yet blocks the request. Once the page reports,
            // slideBean is set and the next click passes.
            if (rl_huadong_yanzheng.getVisibility() == View.VISIBLE && slideBean == null) {
                ToastUtil.showToast(this, "请滑动验证");
                return;
            }

            //腾讯验证
            if (needTencentCaptcha && tencentBean == null) {
                // Instead of sending, this opens the dialog check. On ret "0" the result is stored
                // and the login button is clicked again. That click re-runs login with tencentBean
                // set, so it passes this check and sends the request.
                WebLoginDialog tencentDialog = new WebLoginDialog(this, true, new ValueCallback2<TenCodeBean>() {
                    @Override
                    public void onValue(TenCodeBean value) {
                        if ("0".equals(value.ret)) {
                            tencentBean = new TengXunYanzhengBean();
                            tencentBean.randstr = value.randstr;
                            tencentBean.region = value.ret;
                            tencentBean.ticket = value.ticket;

                            // The post defers the repeated click until the dialog callback has
                            // returned.
                            btn_login.post(new Runnable() {
                                @Override
                                public void run() {
                                    retryLogin();
                                }
                            });
                        } else {
                            tencentBean = null;
                            ToastUtil.showToast(LoginActivity.this, "验证失败");
                        }
                    }
                    private void retryLogin() {
                        btn_login.performClick();
                    }
                });
                tencentDialog.show();
                return;
            }
        } else {
            type.equals(tryPlayType);
            // Trial logins send "-1" for both username and password.
            userName = "-1";
            password = "-1";
        }

        PostLogin postLogin = new PostLogin();
        postLogin.setSiteId(ChannelConfig.buildNumber);
        postLogin.setUsername(userName);
        postLogin.setPassword(password);
        postLogin.setSiteType("" + ChannelConfig.variant);
        postLogin.setLoginChannel(ShareConfig.deviceInfo);
        // The image code and its varcodeId are attached only to a password login, and only while
        // an active type "1" check is in force.
        if (type.equals(TYPE_PASSWORD)) {
            if (this.verificationBean != null && this.verificationBean.getData() != null && TYPE_VARCODE.equals(this.verificationBean.getData().getType())
                    && "1".equals(this.verificationBean.getData().getStatus())) {
                postLogin.setVarcode(verify);
                postLogin.setVarcodeId(this.verificationBean.getData().getVarcodeId());
            }
        }
        // The slide check fields are sent only when the layout is visible and the page has
        // reported a result.
        if (rl_huadong_yanzheng.getVisibility() == View.VISIBLE && slideBean != null) {
            postLogin.setSign(slideBean.getSig());
            postLogin.setScene(slideBean.getScene());
            postLogin.setToken(slideBean.getNc_token());
            postLogin.setSessionId(slideBean.getSessionid());
        }
        if (needTencentCaptcha && tencentBean != null) {
            postLogin.setTicket(tencentBean.ticket);
            postLogin.setRegion(tencentBean.region);
            postLogin.setRandstr(tencentBean.randstr);
        }
        ApiClient.getInstance().login(new RequestObserver<>(new ResultCallback<UserBean>() {
            @Override
            public void onNext(UserBean user) {
                if (user == null) return;
                // The success branch is taken only for code 100000 with non-null data. Any other
                // code takes the failure path, but code 100000 with null data does nothing.
                if (user.getCode() == 100000) {
                    if (user.getData() != null) {
                        session.saveUserData(user.getData());
                        session.setAccessToken(user.getData().getUsername());
                        // Trial logins leave the stored account and password unchanged, so a
                        // remembered real account survives a trial session.
                        if (!tryPlayType.equals(type)) {
                            session.setPassword(postLogin.getPassword());
                            session.setAccount(user.getData().getUsername());
                        }
                        // The remember flags are saved only after a successful login. Toggling the
                        // boxes alone changes nothing that persists.
                        AppPrefs.getInstance().setRememberAccount(cb_remember_acc.isChecked());
                        AppPrefs.getInstance().setRememberPassword(cb_remember_password.isChecked());
                        BalanceManager.getInstance(LoginActivity.this).refreshBalance();
                        if (tryPlayType.equals(type)) {
                            ToastUtil.showOkToast(LoginActivity.this, "试玩账号登录成功");
                        } else {
                            ToastUtil.showOkToast(LoginActivity.this, "登录成功");
                        }
                        SessionNavigator.resetMainTabs();
                    }
                } else {
                    // After a failed login, both check results are dropped, a new verification
                    // request is sent, the slide page is reloaded and the typed image code is
                    // cleared, so the next attempt starts with fresh checks.
                    slideBean = null;
                    tencentBean = null;
//                  更新UI信息
                    loadVerificationInfo();
                    loadSlideWebPage();
                    ed_login_verification_code.setText("");
//                  显示消息
                    if (!EmptyUtils.isEmptyString(user.getMessage())) {
                        ToastUtil.showToast(LoginActivity.this, user.getMessage());
                    } else {
                        ToastUtil.showToast(LoginActivity.this, "登录失败");
                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }
        }, this, false, "登录中..."), postLogin);
    }

    /**
     * 请求验证码和其他信息
     */
    private void loadVerificationInfo() {
        // Called at start, when the image code is tapped and after each failed login. Each
        // response decides which check is active.
        ApiClient.getInstance().getVerification(new CallbackObserver<>(new ResultCallback<VerificationBean>() {
            @Override
            public void onNext(VerificationBean verificationBean) {
                // A response with any code other than 100000, or without data, is ignored, and the
                // previous check state stays in place.
                if (verificationBean.getCode() != 100000 || verificationBean.getData() == null) {
                    return;
                }
                LoginActivity.this.verificationBean = verificationBean;
                // A null type becomes "-1", which matches no branch, so all three checks are
                // switched off. Example: type "1" with status "1" shows the image row and hides
                // the slide layout and the dialog check.
                String type = verificationBean.getData().getType() == null ? "-1" : verificationBean.getData().getType();
                boolean isActive = "1".equals(verificationBean.getData().getStatus());
                if ("2".equals(type) && isActive) {
                    showSlideVerify();
                } else {
                    hideSlideVerify();
                }
                if ("1".equals(type) && isActive) {
                    ll_verification.setVisibility(View.VISIBLE);
                    // The varcode string is decoded as a Base64 image and shown as the code
                    // picture.
                    iv_login_verification_code.setImageBitmap(QrCodeUtils.decodeBase64Image(verificationBean.getData().getVarcode()));
                } else {
                    ll_verification.setVisibility(View.GONE);
                }
                if (TYPE_TENCENT.equals(type) && isActive) {
                    needTencentCaptcha = true;
                } else {
                    needTencentCaptcha = false;
                }
            }

            @Override
            public void onFailure(String message) {
                // Only the stored response is cleared, so the image code is no longer demanded.
                // The slide visibility and needTencentCaptcha keep their previous values.
                verificationBean = null;
            }
        }), "login");
    }

    private void initWebView() {
        WebSettings ws = wv_huadong_code.getSettings();
        ws.setUseWideViewPort(false);
        ws.setLoadWithOverviewMode(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_huadong_code.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link followed in the page is loaded in this same WebView.
                view.loadUrl(url);
                return true;
            }
        });
        wv_huadong_code.getSettings().setJavaScriptEnabled(true);
        // The page calls getSlideData under the name "AliJsInterface" with a JSON string. The
        // string is parsed into slideBean, and the scene is always overwritten with "nc_login_h5".
        wv_huadong_code.addJavascriptInterface(new SlideJsBridge() {

            @Override
            @JavascriptInterface
            public void getSlideData(String slide) {
                super.getSlideData(slide);
                Gson helper = new Gson();
                slideBean = helper.fromJson(slide, HuaDongBean.class);
                slideBean.setScene("nc_login_h5");
            }
        }, "AliJsInterface");
        loadSlideWebPage();
    }

    private void loadSlideWebPage() {
        // Loads the bundled asset page. Calling this again restarts the slide check.
        wv_huadong_code.loadUrl("file:///android_asset/web/index.html");
    }

    private void showSlideVerify() {
        rl_huadong_yanzheng.setVisibility(View.VISIBLE);
    }
}
