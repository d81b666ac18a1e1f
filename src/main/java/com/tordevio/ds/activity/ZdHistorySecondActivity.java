/*
 * Shows per-game bet summaries for the range passed in by Intent, with a footer row holding the
 * totals. initData reads the range and builds betTwoAdapter with an empty view, a click handler
 * and a footer inflated from the row layout. initViews then requests the records as a raw body,
 * which DataParser turns into a BetRecordTwoTopBean. The callback fills the adapter and sums four
 * columns into the footer. Tapping a row opens ZdHistoryThreeActivity with the same range and the
 * tapped record.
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
import com.tordevio.ds.adapter.BetTwoAdapter;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.BetRecordTwoBean;
import com.tordevio.ds.domain.BetRecordTwoTopBean;

import app.data.ApiClient;
import app.data.DataParser;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.Logger;
import app.session.ToastUtil;
import app.util.DecimalUtils;
import app.util.EmptyUtils;
import app.util.NumberFormatter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class ZdHistorySecondActivity extends BaseActivity {

    private String beginTime;
    private String endTime;
    private BetTwoAdapter betTwoAdapter;
    @BindView(R.id.rv_bet_two)
    RecyclerView rv_bet_two;
    /**
     * These four TextViews and footerLayout belong to the footer view built in initData, not to
     * the activity layout, so the view binding does not assign them.
     */
    TextView betCountView;
    TextView betAmountView;
    TextView winLoseView;
    TextView validAmountView;
    LinearLayout footerLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zd_history_second;
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadSecondRecords();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        beginTime = getIntent().getStringExtra("begin_time");
        endTime = getIntent().getStringExtra("end_time");

        // The title shows the end_time extra as passed in.
        setTitleText(endTime);
        rv_bet_two.setLayoutManager(new LinearLayoutManager(this));

        betTwoAdapter = new BetTwoAdapter(R.layout.item_zd_two, new ArrayList<BetRecordTwoBean>());
        rv_bet_two.setAdapter(betTwoAdapter);

        LayoutInflater inflater = LayoutInflater.from(this);
        View emptyView = inflater.inflate(R.layout.empty_layout, null);
        betTwoAdapter.setEmptyView(emptyView);

        betTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                List<BetRecordTwoBean> dataBeanList = baseQuickAdapter.getData();
                Intent intent = new Intent(ZdHistorySecondActivity.this, ZdHistoryThreeActivity.class);
                intent.putExtra("begin_time", beginTime);
                intent.putExtra("end_time", endTime);
                // The cast selects putExtra's Serializable overload, so the row object must be
                // serializable at runtime.
                intent.putExtra("tag_record", (Serializable) dataBeanList.get(position));
                startActivity(intent);
            }
        });

        // The footer is inflated from the same row layout as the list items; its tv_item_view_2 to
        // tv_item_view_5 views receive count, bet amount, win/lose and valid amount.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_zd_two,null);
        betCountView = headerView.findViewById(R.id.tv_item_view_2);
        betAmountView = headerView.findViewById(R.id.tv_item_view_3);
        winLoseView = headerView.findViewById(R.id.tv_item_view_4);
        validAmountView = headerView.findViewById(R.id.tv_item_view_5);
        footerLayout = headerView.findViewById(R.id.ll_bet_two_root);
        // Hidden until a successful response with at least one record arrives.
        footerLayout.setVisibility(View.GONE);
        betTwoAdapter.addFooterView(headerView);

    }

    private void loadSecondRecords() {
        ApiClient.getInstance().getBetRecordFile(new RequestObserver<ResponseBody>(
                new ResultCallback<ResponseBody>() {
                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // responseBody.string() reads the whole body; an IOException from it
                            // is caught below and only printed. A null parse result ends the
                            // callback with nothing changed.
                            BetRecordTwoTopBean betRecordTwoTopBean = DataParser.parseBetRecordTop(responseBody.string());
                            if (betRecordTwoTopBean == null) return;
                            Logger.logObject(betRecordTwoTopBean.toString());
                            // Only code 100000 fills the list; any other code shows the server's
                            // message in a toast.
                            if (betRecordTwoTopBean.getCode() == 100000) {
                                betTwoAdapter.setNewData(betRecordTwoTopBean.getRecordTwoBeans());
                                List<BetRecordTwoBean> beanList = betRecordTwoTopBean.getRecordTwoBeans();
                                if (EmptyUtils.isEmptyList(beanList)) {
                                    footerLayout.setVisibility(View.GONE);
                                } else {
                                    footerLayout.setVisibility(View.VISIBLE);
                                }

                                String betAmount = "";
                                String betCount = "";
                                String validAmount = "";
                                String winLose = "";
                                // Each field is turned into a string with "" + before adding, so
                                // the bet count is summed with the same DecimalUtils.add2 as the
                                // amounts.
                                for (BetRecordTwoBean bean : beanList) {
                                    betCount = DecimalUtils.add2("" + bean.getBetCount(), betCount);
                                    betAmount = DecimalUtils.add2("" + bean.getBetamount(), betAmount);
                                    winLose = DecimalUtils.add2("" + bean.getWinlose(), winLose);
                                    validAmount = DecimalUtils.add2("" + bean.getValidamount(), validAmount);
                                }
                                // The count is shown as summed, while the three amounts go through
                                // NumberFormatter.formatMoneyString.
                                betCountView.setText(betCount);
                                betAmountView.setText(NumberFormatter.formatMoneyString(betAmount));
                                winLoseView.setText(NumberFormatter.formatMoneyString(winLose));
                                validAmountView.setText(NumberFormatter.formatMoneyString(validAmount));

                            }else{
                                ToastUtil.showToast(ZdHistorySecondActivity.this,betRecordTwoTopBean.getMessage());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                , this), session, beginTime, endTime);
    }
}
