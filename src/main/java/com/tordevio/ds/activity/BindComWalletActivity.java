/*
 * Lets the user bind a withdrawal wallet address for a wallet type given by the launching Intent,
 * or shows the address already bound for that type. initData reads the wallet name and type
 * extras, then sets the title, the address label and, for USDT types, a protocol label. initViews
 * asks the server for the bound wallet and for user detail, then switches the form between
 * editable bind mode and a read-only display and updates the password label. The address can be
 * typed or filled from a QR scan returned under request code 1000. The commit button checks both
 * fields before sending them with the wallet type, and a 100000 reply returns RESULT_OK and closes
 * the screen.
 */
package com.tordevio.ds.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.ResultData;
import com.tordevio.ds.domain.UserDatailBean;
import com.tordevio.ds.domain.WalletBean;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import app.data.ApiClient;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.Logger;
import app.session.ToastUtil;
import app.util.EmptyUtils;
import app.util.PayUtils;

import io.reactivex.functions.Consumer;

/**
 * 绑定钱包（USDT 或其他类型钱包）
 */
public class BindComWalletActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the wallet's display name, which drives the title, the address label
     * and, for USDT types, which protocol label is shown.
     */
    static String EXTRA_WALLET_NAME = "BindComWallet_Name";
    /**
     * Intent extra key for the wallet type; its value is stored in walletType.
     */
    static String EXTRA_WALLET_TYPE = "BindComWallet_Type";
    /**
     * Whether a withdrawal password already exists. It is set from the Intent in initData and from
     * the user-detail reply, and it only picks the wording of tv_mark_pwd.
     */
    private boolean isSetPwd = false;
    @BindView(R.id.et_wallet_address)
    EditText et_wallet_address;

    @BindView(R.id.et_pwd)
    EditText et_pwd;

    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.ll_usdt_guide)
    LinearLayout ll_usdt_guide;
    @BindView(R.id.tv_mark_pwd)
    TextView tv_mark_pwd;
    @BindView(R.id.tvWalletAddress)
    TextView tvWalletAddress;
    @BindView(R.id.ll_pwd)
    LinearLayout ll_pwd;
    @BindView(R.id.llBotView)
    LinearLayout llBotView;
    @BindView(R.id.llUsdtTip)
    LinearLayout llUsdtTip;
    @BindView(R.id.tvUsdtXieyi)
    TextView tvUsdtXieyi;
    /**
     * Sent to both getWallet and addBankCard, and tested with PayUtils.isUsdt to choose the USDT
     * layout; it is assigned only in initData.
     */
    private String walletType;

    @Override
    protected void initViews() {
        super.initViews();

        // Queries the wallet bound for walletType, so walletType must already hold the Intent
        // value when this request is built.
        ApiClient.getInstance().getWallet(new RequestObserver<>(new ResultCallback<WalletBean>() {
            @Override
            public void onFailure(String msg) {
                Logger.logString("获取钱包信息 " + msg);
            }

            @Override
            public void onNext(WalletBean beans) {
                Logger.logObject("获取钱包信息 " + beans.toString());

                // A reply with no data object applies neither mode, and the layout keeps its
                // inflated state.
                if (beans != null && beans.getData() != null) {
                    // An empty account means nothing is bound yet, so the editable form is shown;
                    // otherwise the stored address is shown read-only.
                    if (EmptyUtils.isEmptyString(beans.getData().getAccount())) {//未绑定
                        showBindForm();
                    } else {//已绑定
                        showBoundWallet(beans);
                    }
                }
            }
        }, getActivity()), walletType);
        // Failures are ignored here, so the password label keeps the wording chosen from the
        // Intent flag.
        ApiClient.getInstance().getUserDetail(new RequestObserver<>(new ResultCallback<UserDatailBean>() {
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onNext(UserDatailBean beans) {
                // Only code 100000 updates the flag, and only getIsSetDrawPwd equal to "1" counts
                // as set. Any other value, including empty, counts as not set.
                if (100000 == beans.getCode()) {
                    //是否设置交易密码
                    if (!EmptyUtils.isEmptyString(beans.getData().getIsSetDrawPwd()) && "1".equals(beans.getData().getIsSetDrawPwd())) {
                        isSetPwd = true;
                    } else {
                        isSetPwd = false;
                    }
                    // Shows "验证取款密码" (verify withdrawal password) when a password is set,
                    // otherwise "设置取款密码" (set withdrawal password).
                    tv_mark_pwd.setText(isSetPwd ? "验证取款密码: " : "设置取款密码: ");
                }
            }
        }, this), session);
    }

    /**
     * 展示已绑定的钱包卡
     */
    private void showBoundWallet(WalletBean walletBean) {
        // Read-only mode: hides the password row, the scan icon and the bottom view, fills in the
        // stored account and makes the field non-focusable so it cannot be edited.
        ll_pwd.setVisibility(View.GONE);
        iv_scan.setVisibility(View.GONE);
        llBotView.setVisibility(View.GONE);
        et_wallet_address.setText(walletBean.getData().getAccount());
        et_wallet_address.setFocusable(false);
    }

    /**
     * 展示绑定的钱包表单
     */
    private void showBindForm() {
        // Undoes what showBoundWallet hides and makes the address field focusable again for typing
        // or scanning.
        ll_pwd.setVisibility(View.VISIBLE);
        iv_scan.setVisibility(View.VISIBLE);
        llBotView.setVisibility(View.VISIBLE);
        et_wallet_address.setFocusable(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        final String walletName = getIntent().getStringExtra(EXTRA_WALLET_NAME);
        walletType = getIntent().getStringExtra(EXTRA_WALLET_TYPE);
        if (PayUtils.isUsdt(walletType)) {
            llUsdtTip.setVisibility(View.VISIBLE);
            setTitleText("绑定USDT钱包");
            // Matching is case-insensitive and checked in this order, so a name containing both
            // "trc" and "erc" shows TRC20. A name with none of the three shows itself with "钱包"
            // removed, e.g. "ABC钱包" becomes "ABC".
            if (walletName.toLowerCase().contains("trc")) {
                tvUsdtXieyi.setText("USDT-TRC20");
            } else if (walletName.toLowerCase().contains("erc")) {
                tvUsdtXieyi.setText("USDT-ERC20");
            } else if (walletName.toLowerCase().contains("omni")) {
                tvUsdtXieyi.setText("USDT-OMNI");
            } else {
                tvUsdtXieyi.setText(walletName.replace("钱包", ""));
            }
            tvWalletAddress.setText("钱包地址：");
        } else {
            // Non-USDT types hide the USDT tip and put the name into the title and label, e.g.
            // name "X" gives title "绑定X" and label "X地址： ".
            llUsdtTip.setVisibility(View.GONE);
            setTitleText("绑定" + walletName);
            tvWalletAddress.setText(walletName + "地址： ");
        }
        iv_scan.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        ll_usdt_guide.setOnClickListener(this);

        getIntent().getIntExtra("intent_tag_protocol_type", 1);
        // Initial label from the caller's flag (default false); the user-detail reply in initViews
        // also sets it.
        isSetPwd = getIntent().getBooleanExtra("intent_tag__is_setpwd", false);
        tv_mark_pwd.setText(isSetPwd ? "验证取款密码: " : "设置取款密码: ");
    }

    /**
     * Posts the session, walletType, address and password through addBankCard. On code 100000 it
     * toasts the server message, returns RESULT_OK and finishes; otherwise it toasts the message
     * and stays open so the user can retry.
     */
    private void bindComWallet(String walletAddress, String pwd) {
        ApiClient.getInstance().addBankCard(new RequestObserver<>(new ResultCallback<ResultData>() {
            @Override
            public void onFailure(String msg) {
                ToastUtil.showToast(getActivity(), msg);
            }

            @Override
            public void onNext(ResultData beans) {
                if (100000 == beans.getCode()) {
                    ToastUtil.showToast(getActivity(), beans.getMessage());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showToast(getActivity(), beans.getMessage());
                }
            }
        }, this), session, walletType, walletAddress, pwd);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the scan started in onClick. A cancelled scan or a missing
        // Intent leaves the field unchanged, while a result replaces its text with the
        // "codedContent" extra.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String s = data.getStringExtra("codedContent");
                et_wallet_address.setText(s);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:// 提交
                // Checks stop at the first failure: empty address, then an address containing < or
                // >, then an empty password. Only input passing all three is sent.
                String walletNum = et_wallet_address.getText().toString();
                String pwd = et_pwd.getText().toString();
                if (EmptyUtils.isEmptyString(walletNum)) {
                    ToastUtil.showToast(BindComWalletActivity.this, "请输入钱包地址");
                    return;
                } else if (!EmptyUtils.isEmptyString(walletNum) && (walletNum.contains("<") || walletNum.contains(">"))) {
                    ToastUtil.showToast(BindComWalletActivity.this, "钱包地址含有非法括号字符，请重新输入");
                    return;
                }
                if (EmptyUtils.isEmptyString(pwd)) {
                    ToastUtil.showToast(BindComWalletActivity.this, "请输入资金密码");
                    return;
                }
                bindComWallet(walletNum, pwd);
                break;
            case R.id.btn_cancel:// 取消
                finish();
                break;
            case R.id.iv_scan:// 扫描二维码
                //获取动态权限(读存储卡和照相机权限)
                permissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // When the permission request yields true, the scanner opens in
                                // non-full-screen mode for result 1000. Otherwise this app's
                                // system settings page opens so the user can grant the
                                // permissions, and a toast explains that scanning needs them.
                                if (aBoolean) {
                                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                    ZxingConfig config = new ZxingConfig();
                                    config.setFullScreenScan(false);
                                    intent.putExtra("zxingConfig", config);
                                    startActivityForResult(intent, 1000);
                                } else {
                                    Uri packageURI = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    ToastUtil.showToast(getActivity(), "没有权限无法扫描呦");

                                }
                            }

                        });
                break;
            case R.id.ll_usdt_guide:
                // Opens the help page only when the app config has a help-domain entry with a
                // non-empty getUrl_cgp_pay_help value; otherwise the tap does nothing.
                if (AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp() != null && !EmptyUtils.isEmptyString(AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_cgp_pay_help())) {
                    //跳转网页
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("webview", AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_cgp_pay_help()));
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_com_wallet;
    }

}
