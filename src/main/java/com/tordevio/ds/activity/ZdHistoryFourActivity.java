/*
 * Shows the detail lines of one game's bet record, taken from the "tag_record" extra, within a
 * begin/end range also passed by Intent. initData reads the extras and builds two adapters, each
 * with its own empty view. The response callback picks one adapter by whether the first line has a
 * play value and installs it on the RecyclerView. ll_bet_four_2_root is visible only while the
 * second adapter is in use.
 */
package com.tordevio.ds.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.adapter.BetFour2Adapter;
import com.tordevio.ds.adapter.BetFourAdapter;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.BetRecordFourBean;
import com.tordevio.ds.domain.BetRecordTwoBean;

import app.data.ApiClient;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.ToastUtil;
import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class ZdHistoryFourActivity extends BaseActivity {

    private String beginTime;
    private String endTime;
    /**
     * Paging values sent as strings with the detail request; nothing on this screen changes them.
     */
    private String pageIndex = "1";
    private String pageSize = "100000";

    @BindView(R.id.rv_bet_four)
    RecyclerView recyclerView;

    @BindView(R.id.ll_bet_four_2_root)
    LinearLayout ll_bet_four_2_root;

    /**
     * The record chosen on the previous screen; its game name becomes the title, and it is sent
     * with the detail request.
     */
    private BetRecordTwoBean.ListBean record;

    private BetFourAdapter fourAdapter;
    private BetFour2Adapter fourAdapter2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zd_history_four;
    }

    @Override
    protected void initViews() {
        super.initViews();

        loadFourRecords(record);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        record = (BetRecordTwoBean.ListBean) getIntent().getSerializableExtra("tag_record");
        setTitleText(record.getGameName());

        beginTime = getIntent().getStringExtra("begin_time");
        endTime = getIntent().getStringExtra("end_time");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        LayoutInflater inflater = LayoutInflater.from(this);
        View emptyView = inflater.inflate(R.layout.empty_layout, null);
        // Two separate empty views are inflated because a View can have only one parent, so one
        // view cannot serve both adapters.
        View emptyView2 = inflater.inflate(R.layout.empty_layout, null);

        // Neither adapter is attached here; the RecyclerView gets one only after a response
        // chooses it.
        fourAdapter = new BetFourAdapter(R.layout.item_zd_four, new ArrayList<BetRecordFourBean.DataBean.DataListBean>());
        fourAdapter.setEmptyView(emptyView);

        fourAdapter2 = new BetFour2Adapter(R.layout.item_zd_four_2, new ArrayList<BetRecordFourBean.DataBean.DataListBean>());
        fourAdapter2.setEmptyView(emptyView2);

        ll_bet_four_2_root.setVisibility(View.GONE);
    }

    private void loadFourRecords(BetRecordTwoBean.ListBean listBean) {
        ApiClient.getInstance().getBetRecordDetail(new RequestObserver<BetRecordFourBean>(
                new ResultCallback<BetRecordFourBean>() {
                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onNext(BetRecordFourBean betRecordFourBean) {
                        // For any code other than 100000, the server's message is shown in a
                        // toast.
                        if (betRecordFourBean.getCode() == 100000) {
                            List<BetRecordFourBean.DataBean.DataListBean> dataListBeans = betRecordFourBean.getData().getDataList();
                            if (dataListBeans.size() > 0) {
                                // The first line alone decides the layout for the whole list: an
                                // empty play value selects fourAdapter2 and shows the extra block.
                                if (EmptyUtils.isEmptyString(dataListBeans.get(0).getPlay())) {//没有play字段，是特殊的
                                    fourAdapter2.setNewData(dataListBeans);
                                    recyclerView.setAdapter(fourAdapter2);
                                    ll_bet_four_2_root.setVisibility(View.VISIBLE);
                                } else {
                                    ll_bet_four_2_root.setVisibility(View.GONE);
                                    fourAdapter.setNewData(dataListBeans);
                                    recyclerView.setAdapter(fourAdapter);

                                }
                            } else {
                                // An empty list still goes to fourAdapter, so its empty view is
                                // what the user sees.
                                fourAdapter.setNewData(dataListBeans);
                                recyclerView.setAdapter(fourAdapter);
                            }
                        } else {
                            ToastUtil.showToast(ZdHistoryFourActivity.this, betRecordFourBean.getMessage());
                        }
                    }
                }
                , this), session, beginTime, endTime, pageIndex, pageSize, listBean);
    }
}
