/*
 * Drives an agent-registration form: it asks the server which verification is active, checks each
 * field on every edit and when focus leaves, and registers through ApiClient.registerUser after a
 * confirmation dialog. Errors live in visible tip rows, and onClick will not submit while any tip
 * row is visible, so the rows are the form's error state. The verification state
 * (verificationBean, needTencentCheck, huaDongResult, tengXunResult) comes from the status
 * request, the page in the web view and a dialog, and is cleared or reloaded after a rejected
 * registration.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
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
import com.tordevio.ds.domain.HuaDongBean;
import com.tordevio.ds.domain.ResultData;
import com.tordevio.ds.domain.TenCodeBean;
import com.tordevio.ds.domain.TengXunYanzhengBean;
import com.tordevio.ds.domain.VerificationBean;
import com.tordevio.ds.weiget.PhoneEditText;

import app.dialog.ConfirmDialog;
import app.dialog.WebLoginDialog;
import app.channel.ChannelConfig;
import app.data.ApiClient;
import app.request.CallbackObserver;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.Logger;
import app.session.SessionNavigator;
import app.session.ToastUtil;
import app.util.EmptyUtils;
import app.util.QrCodeUtils;
import app.util.RegexUtils;
import app.webbridge.SlideJsBridge;
import app.webbridge.ValueCallback2;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * Implements OnClickListener itself so that a single onClick switch serves the register button,
 * the code image and the agreement text, all registered in initData.
 */
public class AgencyCooperationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.et_reg_password)
    EditText et_reg_password;
    @BindView(R.id.et_reg_password_re)
    EditText et_reg_password_re;
    @BindView(R.id.et_real_name)
    EditText et_real_name;
    @BindView(R.id.et_phone)
    PhoneEditText et_phone;
    @BindView(R.id.btn_register)
    Button btn_register;

    /**
     * Tip rows map to fields as follows: 1 user name, 2 password, 3 repeated password, 4 real
     * name, 5 phone; each tv_tip_N sits in ll_tip_N, and onClick shows its text as a toast.
     */
    @BindView(R.id.tv_tip_1)
    TextView tv_tip_1;
    @BindView(R.id.tv_tip_2)
    TextView tv_tip_2;
    @BindView(R.id.tv_tip_3)
    TextView tv_tip_3;
    @BindView(R.id.tv_tip_4)
    TextView tv_tip_4;
    @BindView(R.id.tv_tip_5)
    TextView tv_tip_5;
    @BindView(R.id.ll_tip_1)
    LinearLayout ll_tip_1;
    @BindView(R.id.ll_tip_2)
    LinearLayout ll_tip_2;
    @BindView(R.id.ll_tip_3)
    LinearLayout ll_tip_3;
    @BindView(R.id.ll_tip_4)
    LinearLayout ll_tip_4;
    @BindView(R.id.ll_tip_5)
    LinearLayout ll_tip_5;
    @BindView(R.id.ll_erification_code)
    LinearLayout ll_erification_code;
    @BindView(R.id.ed_verification_code)
    EditText ed_verification_code;
    @BindView(R.id.iv_verification_code)
    ImageView iv_verification_code;
    @BindView(R.id.tv_kai_acc)
    TextView tv_kai_acc;
    /**
     * The visibility of this panel is itself state: onClick requires huaDongResult only while it
     * is visible, and loadVerificationStatus shows it only for type "2" with status "1".
     */
    @BindView(R.id.rl_huadong_yanzheng)
    RelativeLayout rl_huadong_yanzheng;
    @BindView(R.id.wv_huadong_code)
    WebView wv_huadong_code;
    /**
     * Set from the web page through the JavaScript bridge and sent with the registration; a
     * rejected attempt resets it to null, which forces the web check to be done again.
     */
    HuaDongBean huaDongResult;
    /**
     * Filled from WebLoginDialog when its ret is "0"; while needTencentCheck is true and this is
     * still null, pressing register opens that dialog instead of submitting.
     */
    TengXunYanzhengBean tengXunResult;
    /**
     * Holds the last accepted status response; it is null after a failed request or a code other
     * than 100000, in which case register sends empty varcode fields and onClick skips the
     * empty-code check.
     */
    private VerificationBean verificationBean;
    boolean needTencentCheck = false;

    private void hideHuaDongVerify() {
        rl_huadong_yanzheng.setVisibility(View.GONE);
    }

    private void showHuaDongVerify() {
        rl_huadong_yanzheng.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the server, passing "agentNeedCode", which check is active, and toggles the UI to
     * match. When status is "1", type "2" shows the web panel, type "1" shows the image-code row
     * with the picture decoded from getVarcode, and a type equal to LoginActivity.TYPE_TENCENT
     * sets needTencentCheck. The code image's click and a rejected registration call it again,
     * which refreshes the picture.
     */
    private void loadVerificationStatus() {
            ApiClient.getInstance().getVerification(new CallbackObserver<VerificationBean>(new ResultCallback<VerificationBean>() {
                            @Override
                            public void onNext(final VerificationBean result) {
                                if (result.getCode() == 100000 && result.getData() != null) {
                                    verificationBean = result;
                                    // A null type becomes "-1", which matches neither "1" nor "2",
                                    // so both the web panel and the image-code row end up hidden.
                                    String type=result.getData().getType()==null?"-1":result.getData().getType();
                                    boolean isStart="1".equals(result.getData().getStatus());
                                    // type "2": slide check, type "1": image code
                                    if ("2".equals(type) && isStart) {
                                        showHuaDongVerify();
                                    } else {
                                        hideHuaDongVerify();
                                    }

                                    if ("1".equals(type) && isStart) {
                                        ll_erification_code.setVisibility(View.VISIBLE);
                                        iv_verification_code.setImageBitmap(QrCodeUtils.decodeBase64Image(result.getData().getVarcode()));
                                    } else {
                                        ll_erification_code.setVisibility(View.GONE);
                                    }

                                    if (LoginActivity.TYPE_TENCENT.equals(type) && isStart) {
                                        needTencentCheck = true;
                                    } else {
                                        needTencentCheck = false;
                                    }

                                } else {
                                    // A rejected response hides only the image-code row; the web
                                    // panel and needTencentCheck keep whatever the last accepted
                                    // response set.
                                    ll_erification_code.setVisibility(View.GONE);
                                    verificationBean = null;
                                }
                            }

                            @Override
                            public void onFailure(String error) {
                                // A failed request touches no views, so the visible checks stay as
                                // the last response left them.
                                verificationBean = null;
                            }
                        }),
                        "agentNeedCode");
    }

    /**
     * Prepares the web view and then loads the local page. Navigation stays inside the view,
     * caching is off so each load starts fresh, and JavaScript is enabled with a bridge whose
     * getSlideData parses the posted JSON into huaDongResult and stamps the scene "nc_login_h5".
     * The bridge is added before the page loads because an added interface only becomes visible to
     * the next page loaded.
     */
    private void initWebView() {
        wv_huadong_code.getSettings().setUseWideViewPort(false);
        wv_huadong_code.getSettings().setLoadWithOverviewMode(true);
        wv_huadong_code.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_huadong_code.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in the same view and returning true keeps every link inside this
                // web view.
                view.loadUrl(url);
                return true;
            }
        });
        wv_huadong_code.getSettings().setJavaScriptEnabled(true);
        wv_huadong_code.addJavascriptInterface(new SlideJsBridge() {
            @JavascriptInterface
            @Override
            public void getSlideData(String str) {
                super.getSlideData(str);
                Gson gson = new Gson();
                // Bridge methods run on the web view's JavaScript thread rather than the main
                // thread, so this only stores the parsed result and touches no views.
                huaDongResult = gson.fromJson(str, HuaDongBean.class);
                huaDongResult.setScene("nc_login_h5");
            }
        }, "AliJsInterface");
        loadHuaDongPage();
    }

    /**
     * Reloading the bundled page resets the check shown in the web view; this runs at setup and
     * after each failed or rejected registration.
     */
    private void loadHuaDongPage() {
        wv_huadong_code.loadUrl("file:///android_asset/web/index.html");
    }

    /**
     * Sends the form together with the current verification data. The typed code and its varcodeId
     * are sent only when the stored status says an image code is active with status "1"; otherwise
     * both stay empty strings.
     */
    private void register(String username, String password, String realName, String phone, String verification) {
        String degree;
        String varcode = "";
        String varcodeId = "";
        degree = "1";
        if (verificationBean != null && LoginActivity.TYPE_VARCODE.equals(verificationBean.getData().getType()) && "1".equals(verificationBean.getData().getStatus())) {
            varcode = verification;
            varcodeId = verificationBean.getData().getVarcodeId();
        }
        ApiClient.getInstance().registerUser(new RequestObserver<ResultData>(new ResultCallback<ResultData>() {
            @Override
            public void onNext(ResultData result) {
                // On code 100000 the user sees a toast and SessionNavigator.onBalanceChanged is
                // notified; the form fields are left as they are.
                if (100000 == result.getCode()) {
                    ToastUtil.showToast(AgencyCooperationActivity.this, "代理注册成功");
                    SessionNavigator.onBalanceChanged();
                } else {
                    // A rejection drops both check results and reloads the status and the page, so
                    // the user has to pass every active check again before the next attempt.
                    huaDongResult = null;
                    tengXunResult = null;
                    ToastUtil.showToast(AgencyCooperationActivity.this, result.getMessage());
                    loadVerificationStatus();
                    loadHuaDongPage();
                }
            }

            @Override
            public void onFailure(String error) {
                // A network failure reloads the page but keeps huaDongResult and tengXunResult, so
                // the next attempt sends them again.
                loadHuaDongPage();
                ToastUtil.showToast(AgencyCooperationActivity.this, "代理注册失败");
            }
        }, this)
                , username, password, realName, phone, degree, varcode, varcodeId, huaDongResult, tengXunResult);
    }

    /**
     * type 1 is the user name, 2 the real name and 3 the phone. A failed local check shows a tip
     * and stops. Otherwise the value goes to verifyRealName with only the matching argument
     * non-null.
     */
    private void validateField(String text, final int type) {
        // Only the argument that matches type is set; the other two stay null when passed to
        // verifyRealName.
        String username = null, realname = null, phone = null;
        if (type == 1) {
            if (!EmptyUtils.isEmptyString(text) && !RegexUtils.isAlphanumeric(text)) {
                ll_tip_1.setVisibility(View.VISIBLE);
                tv_tip_1.setText(getResources().getString(R.string.err_daili_user_name_tip));
                return;
            }
            // The only caller returns early on empty text, so this check always sees a value; the
            // length must be 4 to 12, e.g. "abc" (3) stops here while "abcd1" (5) passes this
            // check.
            if (text.length() < 4 || text.length() > 12) {
                ll_tip_1.setVisibility(View.VISIBLE);
                tv_tip_1.setText(getResources().getString(R.string.err_daili_user_name_tip));
                return;
            }
            username = text;
        } else if (type == 2) {
            if (!EmptyUtils.isEmptyString(text)) {
                // For these two build codes, real names must pass RegexUtils.isChinese and a fixed
                // message is shown; every other build uses RegexUtils.isChineseWithDigits and the
                // resource message.
                if (ChannelConfig.buildCode.equals("1018a") || ChannelConfig.buildCode.equals("1021a")) {
                    if (!RegexUtils.isChinese(text)) {
                        ll_tip_4.setVisibility(View.VISIBLE);
                        tv_tip_4.setText("输入错误，请联系客服");
                        return;
                    }
                } else {
                    if (!RegexUtils.isChineseWithDigits(text)) {
                        ll_tip_4.setVisibility(View.VISIBLE);
                        tv_tip_4.setText(getResources().getString(R.string.err_real_name_tip));
                        return;
                    }
                }
            }
            // Real names must be 2 to 30 characters long; e.g. a single character stops here with
            // the real-name tip.
            if (!EmptyUtils.isEmptyString(text) && (text.length() < 2 || text.length() > 30)) {
                ll_tip_4.setVisibility(View.VISIBLE);
                tv_tip_4.setText(getResources().getString(R.string.err_daili_real_name_tip));
                return;
            }
            realname = text;

        } else if (type == 3) {
            // The phone gets no local check; only the server reply decides whether tip row 5
            // appears.
            phone = text;
        }
            // Reached only when the local checks pass. Code 100000 hides the field's tip row, and
            // any other code shows the server message there. Local checks never hide a tip, so a
            // row is cleared only by a successful server reply.
            ApiClient.getInstance().verifyRealName(new CallbackObserver<ResultData>(new ResultCallback<ResultData>() {
                            @Override
                            public void onNext(ResultData result) {
                                Logger.logObject(result.toString());
                                if (type == 1) {
                                    if (100000 == result.getCode()) {
                                        ll_tip_1.setVisibility(View.GONE);
                                    } else {
                                        ll_tip_1.setVisibility(View.VISIBLE);
                                        tv_tip_1.setText(result.getMessage());
                                    }
                                } else if (type == 2) {
                                    if (100000 == result.getCode()) {
                                        ll_tip_4.setVisibility(View.GONE);
                                    } else {
                                        ll_tip_4.setVisibility(View.VISIBLE);
                                        tv_tip_4.setText(result.getMessage());
                                    }
                                } else if (type == 3) {
                                    if (100000 == result.getCode()) {
                                        ll_tip_5.setVisibility(View.GONE);
                                    } else {
                                        ll_tip_5.setVisibility(View.VISIBLE);
                                        tv_tip_5.setText(result.getMessage());
                                    }
                                }
                            }

                            // A network failure changes nothing, so a tip that is already showing
                            // stays and keeps blocking registration.
                            public void onFailure(String error) {

                            }
                        }),
                            username, realname, phone);

    }

    /**
     * Validates on every edit once the text is non-empty; clearing a field returns early and
     * leaves its tip alone, because the focus listener reports empty fields instead. Spaces are
     * removed from the phone first, in the same way onClick strips them before sending.
     */
    private void addTextWatcher(final int type, EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                if (type == 3) {
                    text=text.replace(" ","");
                }

                if (EmptyUtils.isEmptyString(text)) {
                    return;
                }
                validateField(text, type);
            }
        });
    }


    /**
     * Checks the two password fields on each edit: type 4 drives tip row 2 and type 5 drives tip
     * row 3. Text must pass RegexUtils.isAlphanumeric and be 8 to 12 long, e.g. 7 characters show
     * the tip and 8 hide it. Empty text skips the regex but fails the length check, so clearing a
     * field shows the tip. The two fields are never compared here.
     */
    private void addPasswordWatcher(EditText editText, final int type) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                Logger.logObject(text.length() + "   " + type);
                if (4 == type) {

                    if (EmptyUtils.isEmptyString(text) || RegexUtils.isAlphanumeric(text)) {
                        if (text.length() < 8 || text.length() > 12) {
                            ll_tip_2.setVisibility(View.VISIBLE);
                            tv_tip_2.setText(getResources().getString(R.string.err_daili_password_tip));
                        } else {
                            ll_tip_2.setVisibility(View.GONE);
                        }
                    } else {
                        ll_tip_2.setVisibility(View.VISIBLE);
                        tv_tip_2.setText(getResources().getString(R.string.err_daili_password_tip));
                    }
                } else if (5 == type) {
                    // Tip row 3 also carries the focus listener's mismatch message, so any
                    // valid-length edit of the repeated password hides that message until focus
                    // leaves again.
                    if (EmptyUtils.isEmptyString(text) || RegexUtils.isAlphanumeric(text)) {
                        if (text.length() < 8 || text.length() > 12) {
                            ll_tip_3.setVisibility(View.VISIBLE);
                            tv_tip_3.setText(getResources().getString(R.string.err_daili_password_tip));
                        } else {
                            ll_tip_3.setVisibility(View.GONE);
                        }
                    } else {
                        ll_tip_3.setVisibility(View.VISIBLE);
                        tv_tip_3.setText(getResources().getString(R.string.err_daili_password_tip));
                    }
                }

            }
        });
    }


    /**
     * Acts only when a field loses focus: empty text shows that field's tip, and for the repeated
     * password a mismatch with the first password shows the mismatch tip.
     */
    private void addFocusListener(EditText editText, final int type) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    return;
                }
                String text = ((EditText) v).getText().toString();
                // Spaces are removed before the emptiness test, so a field that holds only spaces
                // counts as empty.
                text = text.replace(" ", "").trim();
                if (EmptyUtils.isEmptyString(text)) {
                    if (1 == type) {
                        ll_tip_1.setVisibility(View.VISIBLE);
                        tv_tip_1.setText(getResources().getString(R.string.err_daili_user_name_tip));
                    } else if (2 == type) {
                        ll_tip_4.setVisibility(View.VISIBLE);
                        tv_tip_4.setText(getResources().getString(R.string.err_daili_real_name_tip));
                    } else if (3 == type) {
                        ll_tip_5.setVisibility(View.VISIBLE);
                        tv_tip_5.setText(getResources().getString(R.string.err_daili_phone_tip));
                    } else if (4 == type) {
                        ll_tip_2.setVisibility(View.VISIBLE);
                        tv_tip_2.setText(getResources().getString(R.string.err_daili_password_tip));
                    } else if (5 == type) {
                        ll_tip_3.setVisibility(View.VISIBLE);
                        tv_tip_3.setText(getResources().getString(R.string.err_daili_password_tip));
                    }
                    return;
                }
                // Only type 5 adds a check on non-empty text: it compares the trimmed passwords
                // and shows the mismatch tip, but never hides the tip when they match.
                if (5 == type) {
                    String password = et_reg_password.getText().toString().trim();
                    String repassword = et_reg_password_re.getText().toString().trim();

                    if (EmptyUtils.isEmptyString(password) || !password.equals(repassword)) {
                        ll_tip_3.setVisibility(View.VISIBLE);
                        tv_tip_3.setText(getResources().getString(R.string.err_daili_re_password_tip_2));
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agency_cooperation;
    }

    @Override
    protected void initViews() {
        super.initViews();



        // The first status request starts here, after super.initViews, so that its callback can
        // toggle the bound views.
        loadVerificationStatus();
    }

    /**
     * Wires the listeners with the type numbers that validateField and the tip rows use: 1 user
     * name, 2 real name, 3 phone, 4 password, 5 repeated password. Note that addTextWatcher takes
     * the type first while the other two methods take it second.
     */
    @Override
    protected void initData(Bundle saveInstanceState) {
        setTitleText("代理合作");
        tv_kai_acc.setText(" \"开户协议\" ");
        tv_kai_acc.setOnClickListener(this);
        if (!session.isLoggedIn()) {
            TextView title = findViewById(R.id.tb_title);
            title.setCompoundDrawables(null, null, null, null);
        }

        addPasswordWatcher(et_reg_password, 4);
        addPasswordWatcher(et_reg_password_re, 5);
        addTextWatcher(1, et_user_name);
        addTextWatcher(2, et_real_name);
        addTextWatcher(3, et_phone);

        addFocusListener(et_user_name, 1);
        addFocusListener(et_real_name, 2);
        addFocusListener(et_phone, 3);
        addFocusListener(et_reg_password, 4);
        addFocusListener(et_reg_password_re, 5);

        btn_register.setOnClickListener(this);
        iv_verification_code.setOnClickListener(this);

        // The resource holds a comma-separated list, and the entry "phone_agent" hides the whole
        // phone row; e.g. "a,phone_agent" hides it while "phone" does not. The phone field keeps
        // its listeners either way.
        String unavailableList = getResources().getString(R.string.unavailable_mine_user_data);
        if (!EmptyUtils.isEmptyString(unavailableList)) {
            List<String> urls = Arrays.asList(unavailableList.split(","));
            for (String item : urls) {
                if ("phone_agent".equals(item)) {
                    ll_phone.setVisibility(View.GONE);
                }
            }
        }

        // The web view is set up last and loads its page straight away, whether or not the status
        // response later shows its panel.
        initWebView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                final String username = et_user_name.getText().toString().trim();
                final String psw = et_reg_password.getText().toString().trim();
                String repass = et_reg_password_re.getText().toString().trim();
                final String realName = et_real_name.getText().toString().trim();
                // The phone loses its inner spaces as well as being trimmed, which matches the
                // text that addTextWatcher validated.
                final String phone = et_phone.getText().toString().trim().replace(" ", "");

                final String verification = ed_verification_code.getText().toString().trim();


                // Any visible tip row blocks submission; rows are checked in order 1 to 5, and the
                // first visible row's text becomes the toast.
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
                if (ll_tip_5.getVisibility() == View.VISIBLE) {
                    ToastUtil.showToast(this, tv_tip_5.getText().toString());
                    return;
                }
                // Password lengths are checked again because tip rows only appear after an edit or
                // a focus loss, so a field that was never touched shows no tip.
                if (psw.length() < 8 || psw.length() > 12) {
                    ToastUtil.showToast(this, getResources().getString(R.string.err_daili_password_tip));
                    return;
                }
                if (repass.length() < 8 || repass.length() > 12) {
                    ToastUtil.showToast(this, getResources().getString(R.string.err_daili_password_tip));
                    return;
                }

                // Equality is checked here because the watchers never compare the two fields, and
                // the focus check runs only when the second field loses focus.
                if (!psw.equals(repass)) {
                    ToastUtil.showToast(this, getResources().getString(R.string.err_daili_re_password_tip_2));
                    return;
                }
                // An empty code blocks submission only when the configured type is TYPE_VARCODE
                // and its status is "1".
                if (EmptyUtils.isEmptyString(verification)) {
                    if (verificationBean != null && LoginActivity.TYPE_VARCODE.equals(verificationBean.getData().getType()) && "1".equals(verificationBean.getData().getStatus())) {
                        ToastUtil.showToast(this, "请输入验证码");
                        return;
                    }
                }

                // The web check is required only while its panel is visible and the page has not
                // yet posted a result.
                if (rl_huadong_yanzheng.getVisibility() == View.VISIBLE && huaDongResult == null) {
                    ToastUtil.showToast(this, "请滑动验证");
                    return;
                }

                // Instead of submitting, this opens the dialog. On ret "0" its result is stored
                // and the button is clicked again, which now passes this check and goes on to the
                // confirmation dialog.
                if (needTencentCheck && tengXunResult == null) {
                    new WebLoginDialog(this, true, new ValueCallback2<TenCodeBean>() {

                        @Override
                        public void onValue(TenCodeBean data) {
                                if ("0".equals(data.ret)) {
                                    tengXunResult = new TengXunYanzhengBean();
                                    tengXunResult.randstr = data.randstr;
                                    tengXunResult.region = data.ret;
                                    tengXunResult.ticket = data.ticket;
                                    // Posting to the button runs the retry on the main thread
                                    // after this callback has returned.
                                    btn_register.post(() -> {
                                        retryRegister();
                                    });
                                } else {
                                    tengXunResult = null;
                                    ToastUtil.showToast(AgencyCooperationActivity.this, "验证失败");
                                }

                        }

                        private void retryRegister() {
                            btn_register.performClick();
                        }
                    }).show();
                    return;
                }
                // Registration starts only after the user accepts the confirmation dialog, and it
                // sends the values read at this click, not any later edits.
                new ConfirmDialog(this, new ValueCallback2<String>() {
                    @Override
                    public void onValue(String data) {
                        register(username, psw, realName, phone, verification);
                    }
                }).show();

                break;
            case R.id.iv_verification_code:
                // Tapping the code image fetches the status again, which replaces the picture and
                // can change which checks are shown.
                loadVerificationStatus();
                break;
            case R.id.tv_kai_acc:
                // Opens KaiAccActivity with the extra "type" set to "daili".
                Intent intent = new Intent(this, KaiAccActivity.class);
                intent.putExtra("type", "daili");
                startActivity(intent);
                break;
        }
    }
}
