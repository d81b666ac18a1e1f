/*
 * Lists withdrawal targets and opens the withdrawal form for the one the user taps. The check
 * result from CommitMoneyActivity arrives as an extra and is passed on unchanged. The list is
 * reloaded on every resume and after a bind result: a synthetic bank card entry comes first, then
 * each server entry with bindStatus 1, with names made unique. A successful form result closes
 * this screen as well.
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
import com.tordevio.ds.adapter.CommitMyListAdapter;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.CommitMyBean;
import com.tordevio.ds.domain.DepositCheckBean;

import app.data.ApiClient;
import app.dialog.OnePayDialog;
import app.request.CallbackObserver;
import app.request.ResultCallback;
import app.session.Logger;
import app.session.ToastUtil;
import app.webbridge.ValueCallback2;

import java.util.ArrayList;
import java.util.List;
import java.util.HashSet;
import java.util.Set;

public class CommitMoneyListActivity extends BaseActivity {
    @BindView(R.id.rvCommitList)
    RecyclerView rvCommitList;
    private CommitMyListAdapter listAdapter;
    private DepositCheckBean.DataBean depositData;

    /**
     * Request codes that onActivityResult uses to tell a bind return from a withdrawal form
     * return.
     */
    public int requestBindCode = 7621;
    public int requestSecondCode = 7622;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_money_list;
    }

    /**
     * Local entry for bank card withdrawal. Its code "bank" exempts it from the bind prompt in the
     * click handler.
     */
    private CommitMyBean.DataBean.BanksBean createBankCardBean() {
        CommitMyBean.DataBean.BanksBean card = new CommitMyBean.DataBean.BanksBean();
        card.setBankCode("bank");
        card.setBankName("银行卡");
        return card;
    }

    /**
     * The bank card entry goes in first, so deduplication by name keeps it. A server entry also
     * named "银行卡" is dropped, and of two bound entries with the same name only the first survives.
     */
    private List<CommitMyBean.DataBean.BanksBean> buildBankList(List<CommitMyBean.DataBean.BanksBean> banksBeans) {
        List<CommitMyBean.DataBean.BanksBean> totalBanks = new ArrayList<>();
        totalBanks.add(createBankCardBean());
        for (CommitMyBean.DataBean.BanksBean banksBean : banksBeans) {
            if (banksBean.getBindStatus() == 1) {
                totalBanks.add(banksBean);
            }
        }

        return distinctByBankName(totalBanks);
    }

    private void loadBankList() {
        ApiClient.getInstance().getCommitMy(new CallbackObserver<>(new ResultCallback<CommitMyBean>() {
            @Override
            public void onFailure(String msg) {
                Logger.logObject((" ------   onError"));
            }

            @Override
            public void onNext(CommitMyBean listBaseBean) {
                // A null data object, null banks or an empty list all fall back to an empty input,
                // so the list still shows the bank card entry.
                if (listBaseBean.getData() == null || listBaseBean.getData().getBanks() == null || listBaseBean.getData().getBanks().size() <= 0) {
                    listAdapter.setNewData(buildBankList(new ArrayList<>()));
                } else {
                    listAdapter.setNewData(buildBankList(listBaseBean.getData().getBanks()));
                }
            }
        }), session);
    }

    /**
     * Keeps the first entry of each bank name in insertion order, so the bank card entry stays
     * first. A later entry with an equal name is not added again.
     */
    private static List<CommitMyBean.DataBean.BanksBean> distinctByBankName(List<CommitMyBean.DataBean.BanksBean> list) {
        Set<String> names = new HashSet<>();
        List<CommitMyBean.DataBean.BanksBean> newList = new ArrayList<>();
        for (CommitMyBean.DataBean.BanksBean bean : list) {
            if (names.add(bean.getBankName())) newList.add(bean);
        }

        return newList;
    }

    /**
     * The callback opens the first wallet binding screen with this entry's code and name. The
     * result comes back under requestBindCode and triggers a reload.
     */
    private void showBindDialog(CommitMyBean.DataBean.BanksBean banksBean) {
        OnePayDialog bindDialog = new OnePayDialog(this, new ValueCallback2<String>() {
            @Override
            public void onValue(String param) {
                Intent intent = new Intent(getActivity(), WithdrawPayListFirstActivity.class);
                intent.putExtra(BindComWalletActivity.EXTRA_WALLET_TYPE, banksBean.getBankCode());
                intent.putExtra(BindComWalletActivity.EXTRA_WALLET_NAME, banksBean.getBankName());
                startActivityForResult(intent, requestBindCode);
            }
        });

        bindDialog.setContentTexts("你还没有绑定" + banksBean.getBankName() + "，请点击前往绑定", "取消", "前往绑定");
        bindDialog.show();
    }

    @Override
    protected void initViews() {
        super.initViews();
        {
            // Read before initData, so the click handler can forward it. If the extra is missing
            // it is null and is forwarded as null.
            depositData = (DepositCheckBean.DataBean) getIntent().getSerializableExtra("TYPE_INTENT");
            Logger.logObject(depositData);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("出款");
        rvCommitList.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new CommitMyListAdapter();
        rvCommitList.setAdapter(listAdapter);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommitMyBean.DataBean.BanksBean mBean =
                        (CommitMyBean.DataBean.BanksBean) adapter.getData().get(position);
                // Status 2 blocks the entry with a toast. Other statuses continue to the bind
                // check.
                if (mBean.getStatus() == 2) {
                    ToastUtil.showToast(getActivity(), "该钱包已停用，请使用其他钱包！");
                    return;
                }
                // Only entries other than the bank card are checked for bindStatus 2, which
                // prompts binding instead of opening the form.
                if (!mBean.getBankCode().equalsIgnoreCase("bank")) {
                    // 非银行卡钱包未绑定时提示绑定
                    if (mBean.getBindStatus() == 2) {
                        showBindDialog(mBean);
                        return;
                    }
                }

                Intent intent = new Intent(getActivity(), CommitMoneyNewSecondActivity.class);
                intent.putExtra("TYPE_INTENT", depositData);
                intent.putExtra("TYPE_INTENT_type", mBean.getBankCode());
                intent.putExtra("TYPE_INTENT_Bean", mBean);
                startActivityForResult(intent, requestSecondCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from binding reloads the list so the new wallet appears. RESULT_OK from the
        // withdrawal form closes this screen.
        if (requestCode == requestBindCode && resultCode == RESULT_OK) {
            loadBankList();
        } else if (requestSecondCode == requestCode && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Reloading here also performs the first load, since initData only sets up the adapter.
        super.onResume();
        loadBankList();
    }
}
