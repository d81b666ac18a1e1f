/*
 * Manages withdrawal accounts: bound bank cards appear as BankCardView rows in a container, and
 * USDT-type wallets appear in a DigitalAdapter list, with a count for each. Two requests feed the
 * screen. The user-detail call supplies the real name, the banks and whether a withdrawal password
 * is set. The wallet call supplies the wallet list. Both start from initViews and run again when a
 * linking or binding screen returns RESULT_OK. drawPwdSet, taken from the latest user-detail
 * reply, is passed to every linking screen. Both back paths report RESULT_OK to the caller.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.adapter.DigitalAdapter;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.UsdtBean;
import com.tordevio.ds.domain.UserDatailBean;
import com.tordevio.ds.weiget.bankcard.BankCardView;

import app.data.ApiClient;
import app.dialog.KefuDialog;
import app.request.CallbackObserver;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.Logger;
import app.session.ToastUtil;
import app.util.DensityUtil;
import app.util.EmptyUtils;
import app.util.NumberUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WithdrawManagerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in initData. The wallet callback calls setNewData and setHasBank on it, so it must
     * exist before either response arrives.
     */
    DigitalAdapter adapter;
    /**
     * Set from the user-detail reply and shown on each bank card. It is null until the first
     * successful reply.
     */
    private String realName;
    /**
     * True only when isSetDrawPwd is exactly "1". It is forwarded to every bank-link and
     * wallet-bind screen.
     */
    private boolean drawPwdSet = false;



    @BindView(R.id.tv_card_num)
    TextView tv_card_num;
    @BindView(R.id.tv_usdt_num)
    TextView tv_usdt_num;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;

    @BindView(R.id.tv_kefu)
    TextView tv_kefu;

    @BindView(R.id.ll_bank_root_maneger)
    LinearLayout ll_bank_root_maneger;


    /**
     * Counts wallets whose status is 1. A null or empty list gives 0; statuses [1, 0, 1] give 2.
     */
    private int countEnabledWallets(List<UsdtBean.DataBean.VirtualMoneyListBean> wallets) {
        int sum = 0;
        if (wallets == null) {
            return sum;
        }

        if (wallets == null || wallets.size() == 0) {
            return sum;
        }

        for (int i = 0; i < wallets.size(); i++) {
            if (wallets.get(i).getStatus() == 1) {
                sum += 1;
            }
        }
        return sum;
    }

    /**
     * Each bank row gets a new WRAP_CONTENT params object with a 10 dp top margin, converted to
     * pixels for this screen's density.
     */
    private android.widget.LinearLayout.LayoutParams createBankItemParams() {
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.dp2px(this, 10.0F);
        return layoutParams;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_manager;
    }



    /**
     * Starts both requests. The bank rows, counts and wallet list stay empty until the replies
     * arrive.
     */
    @Override
    protected void initViews() {
        super.initViews();
        loadUserInfo();
        loadUsdtWallets();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("取款账户管理");


        getIntent().getStringExtra("TI_XIAN_TO_BANGDING_QIANBAO");
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DigitalAdapter();
        rv_content.setAdapter(adapter);
        tv_kefu.setOnClickListener(this);

        // The toolbar back button sets RESULT_OK, as onBackPressed does, so the caller gets OK
        // from either back path.
        findViewById(R.id.tb_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }


    /**
     * Failures are only logged. A reply with no data or an empty list changes neither the adapter
     * nor the count, so earlier data stays on screen.
     */
    private void loadUsdtWallets() {
        CallbackObserver<UsdtBean> requestObserver = new CallbackObserver<UsdtBean>(new ResultCallback<UsdtBean>() {
            @Override
            public void onFailure(String message) {
                Logger.logObject(" ------   onError");
            }

            @Override
            public void onNext(UsdtBean usdtBean) {
                if (usdtBean.getData() != null && usdtBean.getData().getVirtualMoneyList() != null && usdtBean.getData().getVirtualMoneyList().size() > 0) {
                    List<UsdtBean.DataBean.VirtualMoneyListBean> usdtWallets = usdtBean.getData().getVirtualMoneyList();
                    sortWallets(usdtWallets);
                    adapter.setNewData(usdtWallets);
                    // The badge shows enabled wallets only, not the list size; for example, three
                    // wallets with one enabled show "1".
                    tv_usdt_num.setText("" + countEnabledWallets(usdtBean.getData().getVirtualMoneyList()));
                }
            }
        });

        ApiClient.getInstance().getUsdtInfo(requestObserver, session, "0");
    }

    /**
     * Gives each wallet a rank by type: gopay 0, cgp 1, erc20 2, trc20 3, omni 4. Any other type
     * keeps its existing order value. The list is then sorted ascending in place and returned. For
     * example, [omni, gopay, erc20] becomes [gopay, erc20, omni]. Collections.sort is stable, so
     * equal ranks keep their relative order.
     */
    private List<UsdtBean.DataBean.VirtualMoneyListBean> sortWallets(List<UsdtBean.DataBean.VirtualMoneyListBean> usdtWallets) {
        for (UsdtBean.DataBean.VirtualMoneyListBean wallet : usdtWallets) {
            if ("gopay".equals(wallet.getType())) {
                wallet.setOrder(0);
            }
            if ("cgp".equals(wallet.getType())) {
                wallet.setOrder(1);
                continue;
            }
            if ("erc20".equals(wallet.getType())) {
                wallet.setOrder(2);
                continue;
            }
            if ("trc20".equals(wallet.getType())) {
                wallet.setOrder(3);
                continue;
            }
            if ("omni".equals(wallet.getType())) {
                wallet.setOrder(4);
            }
        }
        Collections.sort(usdtWallets, new Comparator<UsdtBean.DataBean.VirtualMoneyListBean>() {
            @Override
            public int compare(UsdtBean.DataBean.VirtualMoneyListBean o1, UsdtBean.DataBean.VirtualMoneyListBean o2) {
                return o1.getOrder() - o2.getOrder();
            }
        });
        return usdtWallets;
    }

    /**
     * Maps a wallet type to the protocol number sent to BindWalletActivity: trc20 is 1, erc20 is
     * 2, omni is 3, and any other string falls back to 1. These numbers differ from the sort ranks
     * in sortWallets.
     */
    private int protocolTypeOf(String protocol) {
        int i = 1;
        switch (protocol) {
            case "trc20":
                i = 1;
                break;
            case "erc20":
                i = 2;
                break;
            case "omni":
                i = 3;
                break;
        }
        return i;
    }

    /**
     * A placeholder row, or any row with a null bean, opens the bank-link screen when tapped. A
     * filled row shows the account, the bank name with realName, and is enabled only when the bank
     * status is "0". Filled rows get no click listener.
     */
    private View createBankView(boolean isEmpty, UserDatailBean.DataBean.BanksBean bean) {
        BankCardView bankCardView = new BankCardView(WithdrawManagerActivity.this);
        bankCardView.setShowEmpty(isEmpty);
        if (isEmpty || bean == null) {
            bankCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openLinkBank();
                }
            });
        } else {
            bankCardView.setBankContentView(bean.getBankAccount());
            bankCardView.setBankName(bean.getBankName(), realName);
            if ("0".equals(bean.getBankStatus())) {
                bankCardView.setBankEnable(true);
            } else {
                bankCardView.setBankEnable(false);
            }
        }
        return bankCardView;
    }

    /**
     * Public so callers outside this class can route a wallet tap. gopay and cgp open their own
     * bind screens under REQUEST_CODE_BIND_GOPAY. Every other type opens BindWalletActivity with a
     * protocol number under REQUEST_CODE_BIND_WALLET.
     */
    public void onWalletClick(UsdtBean.DataBean.VirtualMoneyListBean wallet) {
        int bankCardCount = NumberUtils.toInt(tv_card_num.getText().toString());
        if (bankCardCount <= 0) {
            NumberUtils.toInt(tv_usdt_num.getText().toString());
        }

        if ("gopay".equals(wallet.getType())) {
            startActivityForResult(new Intent(this, BindGOPWalletActivity.class).putExtra("intent_tag__is_setpwd", drawPwdSet), REQUEST_CODE_BIND_GOPAY);
        } else if ("cgp".equals(wallet.getType())) {
            startActivityForResult(new Intent(this, BindCGPWalletActivity.class).putExtra("intent_tag__is_setpwd", drawPwdSet), REQUEST_CODE_BIND_GOPAY);

        } else {
            startActivityForResult(new Intent(this, BindWalletActivity.class).putExtra("intent_tag_protocol_type", protocolTypeOf(wallet.getType())).putExtra("intent_tag__is_setpwd", drawPwdSet), REQUEST_CODE_BIND_WALLET);
        }
    }

    /**
     * These codes tell onActivityResult which screen returned. Both wallet codes lead to the same
     * refresh.
     */
    static final int REQUEST_CODE_LINK_BANK = 1000;
    static final int REQUEST_CODE_BIND_WALLET = 1001;
    static final int REQUEST_CODE_BIND_GOPAY = 1002;

    /**
     * Only RESULT_OK triggers a refresh. A new bank reloads user info only. A wallet bind reloads
     * both user info and the wallet list, so the bank state and the wallet rows are both current.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 添加了新的银行卡
        if (requestCode == REQUEST_CODE_LINK_BANK && resultCode == RESULT_OK) {
            loadUserInfo();
        } else if (requestCode == REQUEST_CODE_BIND_WALLET && resultCode == RESULT_OK) {
            // 刷新USDT 绑定情况
            loadUserInfo();
            loadUsdtWallets();
        } else if (requestCode == REQUEST_CODE_BIND_GOPAY && resultCode == RESULT_OK) {
            // 刷新USDT 绑定情况
            loadUserInfo();
            loadUsdtWallets();
        }
    }

    /**
     * RESULT_OK must be set before super.onBackPressed finishes the activity, or the caller would
     * not receive it.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    /**
     * Passes drawPwdSet as "isHas" and waits for RESULT_OK under REQUEST_CODE_LINK_BANK to reload
     * the banks.
     */
    private void openLinkBank() {
        Intent intent = new Intent(WithdrawManagerActivity.this, LinkBankActivity.class);
        tv_card_num.getText().toString();
        tv_usdt_num.getText().toString();
        intent.putExtra("isHas", drawPwdSet);
        startActivityForResult(intent, REQUEST_CODE_LINK_BANK);
    }

    /**
     * Code 100000 counts as success; any other code shows the server message, and a request
     * failure shows a fixed toast. realName is set before showBanks because createBankView reads
     * it for every card.
     */
    private void loadUserInfo() {
        RequestObserver<UserDatailBean> requestObserver = new RequestObserver<>(new ResultCallback<UserDatailBean>() {
            @Override
            public void onFailure(String message) {
                ToastUtil.showToast(WithdrawManagerActivity.this, "获取个人信息失败，请退出重试");
            }

            @Override
            public void onNext(UserDatailBean userDatailBean) {
                if (100000 == userDatailBean.getCode()) {

                    realName = userDatailBean.getData().getRealName();
                    showBanks(userDatailBean.getData().getBanks());

                    if (!EmptyUtils.isEmptyString(userDatailBean.getData().getIsSetDrawPwd()) && "1".equals(userDatailBean.getData().getIsSetDrawPwd())) {
                        drawPwdSet = true;
                    } else {
                        drawPwdSet = false;
                    }
                    // hasBank is true when the reply has at least one bank, and the adapter
                    // receives it on every successful reply.
                    boolean hasBank = !EmptyUtils.isEmptyList(userDatailBean.getData().getBanks()) && userDatailBean.getData().getBanks().size() > 0;
                    adapter.setHasBank(hasBank);
                } else {
                    ToastUtil.showToast(WithdrawManagerActivity.this, userDatailBean.getMessage());
                }
            }
        }, this);
        ApiClient.getInstance().getUserDetail(requestObserver, session);
    }

    /**
     * Clears the container first, since this runs again after every bank link. No banks gives one
     * placeholder and a count of "0". One or two banks give their cards plus a placeholder for
     * adding another. Three or more give cards only. For example, two banks give three rows and a
     * count of "2".
     */
    private void showBanks(List<UserDatailBean.DataBean.BanksBean> banks) {
        ll_bank_root_maneger.removeAllViews();

        if (EmptyUtils.isEmptyList(banks) || banks.size() == 0) {
            ll_bank_root_maneger.addView(createBankView(true, null), createBankItemParams());
            tv_card_num.setText("0");
        } else {

            tv_card_num.setText("" + banks.size());

            for (int i = 0; i < banks.size(); i++) {
                ll_bank_root_maneger.addView(createBankView(false, banks.get(i)), createBankItemParams());
            }

            if (banks.size() < 3&&banks.size()>0) {
                ll_bank_root_maneger.addView(createBankView(true, null), createBankItemParams());
            }
        }
    }


    /**
     * Only the customer-service view is handled. If AppPrefs has no service config, a toast
     * appears instead of the dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_kefu) {
            if (AppPrefs.getInstance().getKefuConfig() != null) {
                KefuDialog kfD = new KefuDialog(this, AppPrefs.getInstance().getKefuConfig());
                kfD.show();
            } else {
                ToastUtil.showToast(this, "获取客服失败,请重试");
            }
        }
    }




}
