/*
 * Shows one bet-record group as a list of rows, with a totals footer, and lets the user open a
 * single row in more detail. initData reads the record and a begin/end time pair from the
 * launching intent and fills the list through BetThreeAdapter. It then sums four columns across
 * every row into a footer built from the same row layout. Tapping a child view in a row starts
 * ZdHistoryFourActivity with the same time pair and that row, so the time range carries forward to
 * the next screen.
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
import com.tordevio.ds.adapter.BetThreeAdapter;
import com.tordevio.ds.adapter.MyViewHolder;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.BetRecordTwoBean;

import app.util.DecimalUtils;
import app.util.EmptyUtils;
import app.util.NumberFormatter;

import java.io.Serializable;
import java.util.List;

public class ZdHistoryThreeActivity extends BaseActivity {


    @BindView(R.id.rv_bet_two)
    RecyclerView rv_bet_two;

    /**
     * Record received under "tag_record"; its list backs both the rows and the footer totals.
     */
    private BetRecordTwoBean betRecord;
    /**
     * The begin and end times are only forwarded, unchanged, to the next screen.
     */
    private String beginTime;
    private String endTime;
    TextView betCountView;
    TextView betAmountView;
    TextView winLoseView;
    TextView validAmountView;
    LinearLayout rootLayout;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before setTitleText and the adapter, since both read this record.
        betRecord = (BetRecordTwoBean) getIntent().getSerializableExtra("tag_record");
        beginTime = getIntent().getStringExtra("begin_time");
        endTime = getIntent().getStringExtra("end_time");
        setTitleText(betRecord.getGameKindName());
        rv_bet_two.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<BetRecordTwoBean.ListBean, MyViewHolder> adapter = new BetThreeAdapter(R.layout.item_zd_two, betRecord.getList());
        rv_bet_two.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the adapter's current data, so the row passed on is the one
                // that was clicked.
                final List<BetRecordTwoBean.ListBean> data = adapter.getData();
                Intent intent = new Intent(ZdHistoryThreeActivity.this, ZdHistoryFourActivity.class);
                intent.putExtra("begin_time", beginTime);
                intent.putExtra("end_time", endTime);
                intent.putExtra("tag_record", (Serializable) data.get(position));
                startActivity(intent);
            }
        });
        // 汇总各项，作为底部合计行显示
        String betCount = "";
        String betAmount = "";
        String winLose = "";
        String validAmount = "";
        // Each total is kept as a decimal string and grown row by row with DecimalUtils.add2; for
        // example, rows with bet counts 3 and 5 give 8. The "" + prefix turns each getter's value
        // into a string for the adder.
        for (BetRecordTwoBean.ListBean listBean : betRecord.getList()) {
            betCount = DecimalUtils.add2("" + listBean.getBetCount(), betCount);
            betAmount = DecimalUtils.add2("" + listBean.getBetamount(), betAmount);
            winLose = DecimalUtils.add2("" + listBean.getWinlose(), winLose);
            validAmount = DecimalUtils.add2("" + listBean.getValidamount(), validAmount);

        }

        // The footer reuses the row layout so its four total cells line up with the columns above;
        // it is inflated with no parent because the adapter attaches it.
        View view = LayoutInflater.from(this).inflate(R.layout.item_zd_two, null);
        betCountView = view.findViewById(R.id.tv_item_view_2);
        betAmountView = view.findViewById(R.id.tv_item_view_3);
        winLoseView = view.findViewById(R.id.tv_item_view_4);
        validAmountView = view.findViewById(R.id.tv_item_view_5);
        rootLayout = view.findViewById(R.id.ll_bet_two_root);
        // The count is shown as summed, while the three money totals go through formatMoneyString.
        betCountView.setText(betCount);
        betAmountView.setText(NumberFormatter.formatMoneyString(betAmount));
        winLoseView.setText(NumberFormatter.formatMoneyString(winLose));
        validAmountView.setText(NumberFormatter.formatMoneyString(validAmount));
        // With no rows the footer's root is hidden, so an empty list shows no totals line.
        if (!EmptyUtils.isEmptyList(betRecord.getList())) {
            rootLayout.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setVisibility(View.GONE);
        }
        // The footer is added to the adapter, which renders it after the data rows.
        adapter.addFooterView(view);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zd_history_three;
    }

}
