/*
 * Shows the user's wallet accounts in a list loaded from the server, and opens the wallet binding
 * screen for a tapped entry. initData builds the RecyclerView and its adapter and attaches the
 * child-click handler. initViews starts loadPayList, whose callback replaces the adapter's data
 * when the response holds a non-empty list. The click handler and the network callback share the
 * adapter field.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flb.zj.yifa.R;
import com.tordevio.ds.adapter.WithdrawPayListAdapter;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.WalletListBean;

import app.data.ApiClient;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.Logger;
import app.session.ToastUtil;
import app.util.EmptyUtils;

public class WithdrawPayListActivity extends BaseActivity {

    /**
     * Created in initData; both the click handler and loadPayList's callback read it.
     */
    WithdrawPayListAdapter payListAdapter;

    @BindView(R.id.rvPayList)
    RecyclerView rvPayList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_pay_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadPayList();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("取款账户管理");
        String fromWhere = getIntent().getStringExtra("TI_XIAN_TO_BANGDING_QIANBAO");
        rvPayList.setLayoutManager(new LinearLayoutManager(this));
        payListAdapter = new WithdrawPayListAdapter();

        rvPayList.setAdapter(payListAdapter);

        payListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is read by position from the adapter's current data.
                WalletListBean.DataBean item = payListAdapter.getData().get(position);
                // Entries without a bank code are ignored, and no screen opens for them.
                if (item != null && item.getBankCode() != null) {
                    // Entries with status 2 only get a toast, and the method returns before any
                    // Intent is built.
                    if (item.getStatus() == 2) {
                        ToastUtil.showToast(getActivity(), "该钱包绑定已停用，请使用其他钱包！");
                        return;
                    }
                    // The entry's bank code and bank name travel as extras under the keys
                    // BindComWalletActivity declares.
                    Intent i = new Intent(getActivity(), BindComWalletActivity.class);
                    i.putExtra(BindComWalletActivity.EXTRA_WALLET_TYPE, item.getBankCode());
                    i.putExtra(BindComWalletActivity.EXTRA_WALLET_NAME, item.getBankName());
                    startActivity(i);
                }
            }
        });
    }

    private void loadPayList() {
        ApiClient.getInstance().getWalletList(new RequestObserver<WalletListBean>(
                new ResultCallback<WalletListBean>() {
                    @Override
                    public void onFailure(String message) {
                        Logger.printLine("获支付列表   " + message);
                    }

                    @Override
                    public void onNext(WalletListBean walletListBean) {
                        Logger.printLine("获支付列表   " + walletListBean.toString());
                        // A null response or an empty or null list leaves the adapter's existing
                        // data in place rather than clearing it.
                        if (walletListBean != null && !EmptyUtils.isEmptyList(walletListBean.getData())) {
                            payListAdapter.setNewData(walletListBean.getData());
                        }
                    }
                }
                , this));
    }

    @Override
    public void finish() {
        super.finish();
    }
}
