/*
 * Shows bet records for a date range running from DateUtil.dateFifteenDaysAgo to
 * DateUtil.todayDate, one row per record, with totals for valid amount and win/lose in a summary
 * block. initViews sets the range and requests the records. The response callback fills
 * betOneAdapter, shows or hides the summary block, and writes the two sums. Tapping a row opens
 * ZdHistorySecondActivity, passing that row's time as both the begin and the end of its range.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flb.zj.yifa.R;
import com.tordevio.ds.adapter.BetOneAdapter;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.BetRecordBean;

import app.data.ApiClient;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.util.DateUtil;
import app.util.DecimalUtils;
import app.util.EmptyUtils;
import app.util.NumberFormatter;
import app.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class ZdHistoryActivity extends BaseActivity {

    /**
     * Range bounds sent with the request; initViews assigns them just before loadBetRecords reads
     * them.
     */
    private String beginTime;
    private String endTime;
    private BetOneAdapter betOneAdapter;

    @BindView(R.id.rv_bet_one)
    RecyclerView rv_bet_one;
    @BindView(R.id.tv_bet_win_lose_all)
    TextView tv_bet_win_lose_all;
    @BindView(R.id.tv_bet_number_all)
    TextView tv_bet_number_all;
    @BindView(R.id.ll_bet_one)
    LinearLayout ll_bet_one;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zd_history;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Both values must be set before loadBetRecords runs, because it passes these strings as
        // the query range.
        beginTime = DateUtil.dateFifteenDaysAgo();
        endTime = DateUtil.todayDate();

        loadBetRecords();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("投注记录");
        rv_bet_one.setLayoutManager(new LinearLayoutManager(this));

        betOneAdapter = new BetOneAdapter(R.layout.item_zd_one, new ArrayList<BetRecordBean.DataBean>());
        rv_bet_one.setAdapter(betOneAdapter);

        LayoutInflater inflater = LayoutInflater.from(this);
        // The adapter shows this view in place of rows whenever its data is empty.
        View emptyView = inflater.inflate(R.layout.empty_layout, null);
        betOneAdapter.setEmptyView(emptyView);


        betOneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                List<BetRecordBean.DataBean> dataBeanList = (ArrayList<BetRecordBean.DataBean>) baseQuickAdapter.getData();

                Intent intent = new Intent(ZdHistoryActivity.this, ZdHistorySecondActivity.class);
                // The same time value goes into both extras, so the next screen's range starts and
                // ends at this row's time.
                intent.putExtra("begin_time", dataBeanList.get(position).getTime());
                intent.putExtra("end_time", dataBeanList.get(position).getTime());

                startActivity(intent);
            }
        });
        // The summary block stays hidden until a successful response with at least one record
        // arrives.
        ll_bet_one.setVisibility(View.GONE);
    }

    private void loadBetRecords() {
        ApiClient.getInstance().getBetRecords(new RequestObserver<BetRecordBean>(
                new ResultCallback<BetRecordBean>() {
                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onNext(BetRecordBean betRecordBean) {
                        // Only code 100000 is handled here; any other code, like onFailure, leaves
                        // the screen as it was.
                        if (betRecordBean.getCode() == 100000) {

                            betOneAdapter.setNewData(betRecordBean.getData());

                            List<BetRecordBean.DataBean> beanList = betRecordBean.getData();
                            // A null list is replaced with an empty one, so the loop below runs
                            // zero times instead of throwing.
                            if (beanList == null) {
                                beanList = new ArrayList<BetRecordBean.DataBean>();
                            }
                            if (EmptyUtils.isEmptyList(beanList)) {
                                ll_bet_one.setVisibility(View.GONE);
                            } else {
                                ll_bet_one.setVisibility(View.VISIBLE);
                            }
                            String winLoseSum = "";
                            String validSum = "";
                            // Each record's win/lose and valid amount are folded into running
                            // string totals with DecimalUtils.add2.
                            for (BetRecordBean.DataBean bean : beanList) {
                                winLoseSum = DecimalUtils.add2(bean.getWinlose(), winLoseSum);
                                validSum = DecimalUtils.add2(bean.getValidamount(), validSum);
                            }
                            tv_bet_number_all.setText(NumberFormatter.formatMoney(NumberUtils.toDouble(validSum)));
                            tv_bet_win_lose_all.setText(NumberFormatter.formatMoney(NumberUtils.toDouble(winLoseSum)));

                        }
                    }
                }
                , this), session, beginTime, endTime);
    }

}
