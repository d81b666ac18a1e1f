/*
 * Binds bet summary rows with the bet time as given, the win/lose amount and the valid amount,
 * both formatted by formatMoneyString. The row root reports taps, and shows its arrow, only when
 * the bet count is non-empty and not zero, so the screen can open details just for rows that have
 * bets.
 */
package com.tordevio.ds.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.BetRecordBean;

import app.util.EmptyUtils;
import app.util.NumberFormatter;
import app.util.NumberUtils;

import java.util.List;

public class BetOneAdapter extends BaseQuickAdapter<BetRecordBean.DataBean, MyViewHolder> {

    public BetOneAdapter(int layoutResId, List<BetRecordBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, BetRecordBean.DataBean item) {

        helper.setText(R.id.tv_bet_date_all, item.getBetTime());
        helper.setText(R.id.tv_bet_win_lose_all, NumberFormatter.formatMoneyString(item.getWinlose()));
        helper.setText(R.id.tv_bet_number_all, NumberFormatter.formatMoneyString(item.getValidamount()));

        ImageView iv_arrow2 = helper.getView(R.id.iv_bet_arrow);
        LinearLayout llBet2Root = (LinearLayout) helper.getView(R.id.ll_bet_one);
        if ( EmptyUtils.isEmptyString(item.getBetCount()) || (NumberUtils.toDouble(item.getBetCount()) ==0)) {
            iv_arrow2.setVisibility(View.INVISIBLE);
            helper.removeOnClickListener(R.id.ll_bet_one);
        } else {
            iv_arrow2.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.ll_bet_one);

        }

    }
}
