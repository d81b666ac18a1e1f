/*
 * Binds a GOP wallet address for withdrawals. initData sets the title and listeners, then reads
 * the protocol type and the password-set flag from the launching Intent. The commit button checks
 * the address and password and posts them with the protocol type through addProtocolBankCard. The
 * scan icon fills the address from a QR result returned under request code 1000, and a 100000
 * reply returns RESULT_OK and closes the screen.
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
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import app.data.ApiClient;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.ToastUtil;
import app.util.EmptyUtils;

import io.reactivex.functions.Consumer;

/**
 * 绑定GOP钱包
 */
public class BindGOPWalletActivity extends BaseActivity implements View.OnClickListener {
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
    /**
     * Protocol code from the "intent_tag_protocol_type" extra, default 1; it is sent as a string,
     * e.g. 2 becomes "2".
     */
    int protocolType = 1;
    @BindView(R.id.ll_usdt_guide)
    LinearLayout ll_usdt_guide;
    @BindView(R.id.tv_mark_pwd)
    TextView tv_mark_pwd;
    /**
     * Only picks the password label wording; unlike BindComWalletActivity, this screen never
     * refreshes it from the server.
     */
    private boolean isSetPwd = false;

    @Override
    protected void initViews() {
        super.initViews();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("绑定GOP钱包");
        iv_scan.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        ll_usdt_guide.setOnClickListener(this);

        // Missing extras fall back to protocol 1 and to no password set, which shows the "设置取款密码"
        // label.
        protocolType = getIntent().getIntExtra("intent_tag_protocol_type", 1);
        isSetPwd = getIntent().getBooleanExtra("intent_tag__is_setpwd", false);
        tv_mark_pwd.setText(isSetPwd ? "验证取款密码: " : "设置取款密码: ");
    }

    /**
     * Posts the session, protocol type, address, password and the fixed value "3"
     * (BindWalletActivity sends "1" in that position). On code 100000 it toasts, sets RESULT_OK
     * and finishes; otherwise it toasts the server message and stays open.
     */
    private void bindGopWallet(String protocolType, String walletNum, String pwd) {
//        type = 1 trc 20协议提现 type = 2 erc 20协议提现
        ApiClient.getInstance().addProtocolBankCard(new RequestObserver<>(new ResultCallback<ResultData>() {
            @Override
            public void onFailure(String msg) {
                ToastUtil.showToast(BindGOPWalletActivity.this, msg);
            }

            @Override
            public void onNext(ResultData beans) {
                if (100000 == beans.getCode()) {
                    ToastUtil.showToast(BindGOPWalletActivity.this, beans.getMessage());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showToast(BindGOPWalletActivity.this, beans.getMessage());
                }
            }
        }, this), session, protocolType, walletNum, pwd, "3");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan started with request code 1000 that returns RESULT_OK and data replaces
        // the address text.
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
                // Checks stop at the first failure: empty address, then < or > in the address,
                // then an empty password.
                String walletNum = et_wallet_address.getText().toString();
                String pwd = et_pwd.getText().toString();
                if (EmptyUtils.isEmptyString(walletNum)) {
                    ToastUtil.showToast(BindGOPWalletActivity.this, "请输入钱包地址");
                    return;
                }
                else if( !EmptyUtils.isEmptyString(walletNum) && (walletNum.contains("<") || walletNum.contains(">")))
                {
                    ToastUtil.showToast(BindGOPWalletActivity.this, "钱包地址含有非法括号字符，请重新输入");
                    return;
                }
                if (EmptyUtils.isEmptyString(pwd)) {
                    ToastUtil.showToast(BindGOPWalletActivity.this, "请输入资金密码");
                    return;
                }
                bindGopWallet(protocolType + "", walletNum, pwd);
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
                                // A true result opens the non-full-screen scanner for code 1000;
                                // otherwise the app's settings page opens and a toast explains
                                // that scanning needs the permissions.
                                if (aBoolean) {
                                    Intent intent = new Intent(BindGOPWalletActivity.this, CaptureActivity.class);
                                    ZxingConfig config = new ZxingConfig();
                                    config.setFullScreenScan(false);
                                    intent.putExtra("zxingConfig", config);
                                    startActivityForResult(intent, 1000);
                                } else {
                                    Uri packageURI = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    ToastUtil.showToast(BindGOPWalletActivity.this, "没有权限无法扫描呦");

                                }
                            }

                        });
                break;
            case R.id.ll_usdt_guide:
                // Opens the getUrl_gopay_draw_help page only when the config has a help-domain
                // entry and that URL is non-empty.
                if (AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp() != null && !EmptyUtils.isEmptyString(AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_gopay_draw_help())) {
                    //跳转网页
                    startActivity(new Intent(this, WebViewActivity.class).putExtra("webview", AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_gopay_draw_help()));
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_gopwallet;
    }

}
