/*
 * Lists the user's prizes in a vertical list and lets the user claim a prize whose status is 2.
 * loadPrizes fills the adapter from the server once the views are set up. claimPrize sends the
 * prize's id and, if the reply code is 100000, sets the prize's status to 3 locally and redraws
 * only that row. After that, further taps on the prize no longer match status 2.
 */
package com.tordevio.ds.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flb.zj.yifa.R;
import com.tordevio.ds.adapter.PrizeAdapter;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.PrizeBean;
import com.tordevio.ds.domain.ResultData;

import app.request.RequestObserver;
import app.request.ResultCallback;
import app.data.ApiClient;
import app.session.ToastUtil;

import java.util.ArrayList;

public class PrizeMoreActivity extends BaseActivity {

    @BindView(R.id.rv_prize_view)
    RecyclerView rv_prize_view;
    private PrizeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prize_more;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("提取奖金");

        // The adapter uses item_prize for each row and starts empty, so the empty view shows until
        // prizes arrive.
        adapter = new PrizeAdapter(R.layout.item_prize, new ArrayList<>());
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        TextView textView = emptyView.findViewById(R.id.textView);
        textView.setText("没有获得奖金");
        adapter.setEmptyView(emptyView);
        rv_prize_view.setAdapter(adapter);
        rv_prize_view.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any clickable child of a row reaches this handler. Only a prize with status 2
                // starts a claim, and every other status is ignored.
                final PrizeBean.DataBean.PrizesBean bean = (PrizeBean.DataBean.PrizesBean) adapter.getData().get(position);
                if (2 == bean.getStatus()) {
                    // 提取奖金
                    claimPrize(bean, position);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadPrizes();
    }

    private void loadPrizes() {
        ApiClient.getInstance().getPrizes(new RequestObserver<PrizeBean>(new ResultCallback<PrizeBean>() {
            @Override
            public void onNext(PrizeBean bean) {
                // Only code 100000 replaces the list. Other codes and failures leave the list as
                // it was and show no message.
                if (bean.getCode() == 100000) {
                    adapter.setNewData(bean.getData().getPrizes());
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, this, true, false), session);
    }

    /**
     * The prize object and its position are captured when the row is tapped. On success the object
     * is changed in place, and notifyItemChanged(position) redraws that row, which relies on the
     * list not being reloaded in between. Any other code shows the server's message.
     */
    private void claimPrize(final PrizeBean.DataBean.PrizesBean prize, final int position) {
        ApiClient.getInstance().deleteRecord(new RequestObserver<ResultData>(new ResultCallback<ResultData>() {
            @Override
            public void onNext(ResultData resultData) {
                if (100000 == resultData.getCode()) {
                    prize.setStatus(3);
                    adapter.notifyItemChanged(position);
                } else {
                    ToastUtil.showToast(PrizeMoreActivity.this, resultData.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, this, true, false), session, "" + prize.getId());
    }
}
