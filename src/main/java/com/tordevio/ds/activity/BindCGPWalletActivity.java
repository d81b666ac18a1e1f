/*
 * Collects a CGP wallet address and a withdrawal password, then submits them to bind the wallet.
 * The address can be typed or scanned. The scan button requests permissions and starts
 * CaptureActivity with request code 1000, and onActivityResult copies the "codedContent" result
 * into the address field. Commit validates the inputs and calls addProtocolBankCard with the
 * protocol type read from the intent. On success the screen returns RESULT_OK and closes. A guide
 * row opens a help page when the app config provides one.
 */
package com.tordevio.ds.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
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

public class BindCGPWalletActivity extends BaseActivity implements View.OnClickListener {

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

    /**
     * Changes only the password label, choosing between verifying and setting the withdrawal
     * password.
     */
    private boolean isSetPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_c_g_p_wallet;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("绑定CGP钱包");
        iv_scan.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        ll_usdt_guide.setOnClickListener(this);
        // Defaults to 1 when the caller passes no protocol type. The value is sent as text on
        // submit.
        protocolType = getIntent().getIntExtra("intent_tag_protocol_type", 1);
        isSetPwd = getIntent().getBooleanExtra("intent_tag__is_setpwd", false);
        tv_mark_pwd.setText(isSetPwd ? "验证取款密码: " : "设置取款密码: ");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == 1000) { //requestCode是在启动扫描Activity时传入的值
            // A cancelled scan or missing data leaves the address field unchanged.
            if (resultCode == RESULT_OK && data != null) {
                String result = data.getStringExtra("codedContent"); //得到扫描的二维码内容
                et_wallet_address.setText(result);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // The scanner opens only when every requested permission is granted. Otherwise the
                // user is taken to this app's system settings page.
                permissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    Intent intent = new Intent(BindCGPWalletActivity.this, CaptureActivity.class);
                                    ZxingConfig config = new ZxingConfig();
                                    config.setFullScreenScan(false);
                                    intent.putExtra("zxingConfig", config);
                                    startActivityForResult(intent, 1000);
                                } else {
                                    Uri packageURI = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    // Starts settings in a new task.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    ToastUtil.showToast(BindCGPWalletActivity.this, "没有权限无法扫描呦");
                                }
                            }
                        });
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_commit:
                String btc_wallet = et_wallet_address.getText().toString();
                String btc_password = et_pwd.getText().toString();
                if (EmptyUtils.isEmptyString(btc_wallet)) {
                    ToastUtil.showToast(this, "请输入钱包地址");
                    return;
                }
                // Addresses containing "<" or ">" are refused before sending.
                if (!EmptyUtils.isEmptyString(btc_wallet) && (btc_wallet.contains("<") || btc_wallet.contains(">"))) {
                    ToastUtil.showToast(this, "钱包地址含有非法括号字符，请重新输入");
                    return;
                }
                if (EmptyUtils.isEmptyString(btc_password)) {
                    ToastUtil.showToast(this, "请输入资金密码");
                    return;
                }
                // The address goes in as bankPhyCard and the password as bankPhysAcount.
                submitBinding(protocolType + "", btc_wallet, btc_password);
                break;

            case R.id.ll_usdt_guide:
                // Nothing happens when the config lacks the help entry or its CGP help URL is
                // empty.
                if (AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp() != null
                        && !EmptyUtils.isEmptyString(AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_cgp_pay_help())) {
                    startActivity(
                            new Intent(this, WebViewActivity.class)
                                    .putExtra("webview", AppPrefs.getInstance().getAppConfig().getData().getDomainDcHelp().getUrl_cgp_pay_help())
                    );
                }
                break;
        }
    }

    /**
     * Initialised here and overwritten from the intent in initData.
     */
    int protocolType = 1;

    /**
     * 绑定CGP钱包
     */
    private void submitBinding(String protocolType, String bankPhyCard, String bankPhysAcount) {
        // Sends the session, protocol type, address, password and a fixed "2". The server's
        // message is shown for success and failure alike.
        ApiClient.getInstance().addProtocolBankCard(new RequestObserver<ResultData>(new ResultCallback<ResultData>() {
            @Override
            public void onFailure(String message) {
                ToastUtil.showToast(BindCGPWalletActivity.this, message);
            }

            @Override
            public void onNext(ResultData data) {
                if (100000 == data.getCode()) {
                    ToastUtil.showToast(BindCGPWalletActivity.this, data.getMessage());
                    // Lets the caller detect a completed binding before this screen finishes.
                    setResult(RESULT_OK);
                    finish();//成功后关闭
                } else {
                    ToastUtil.showToast(BindCGPWalletActivity.this, data.getMessage());
                }
            }
        }, BindCGPWalletActivity.this), session, protocolType, bankPhyCard, bankPhysAcount, "2");
    }


}
