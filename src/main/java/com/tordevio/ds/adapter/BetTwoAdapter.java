/*
 * Binds per-game-kind bet totals from BetRecordTwoBean: the kind name, the bet count, and the bet,
 * win/lose and valid amounts formatted by formatMoney. A row shows its drill-down arrow and
 * reports taps on its root only when the count is not zero, which lets the screen open the next
 * level only where bets exist.
 */
package com.tordevio.ds.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.BetRecordTwoBean;

import app.util.NumberFormatter;

import java.util.List;

public class BetTwoAdapter extends BaseQuickAdapter<BetRecordTwoBean, MyViewHolder> {

    public BetTwoAdapter(int layoutResId, List<BetRecordTwoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, BetRecordTwoBean item) {

        helper.setText(R.id.tv_item_view_1, item.getGameKindName());
        // The count is appended to "" so it is shown as text and not handed to an int overload of
        // setText.
        helper.setText(R.id.tv_item_view_2, item.getBetCount() + "");
        helper.setText(R.id.tv_item_view_3, NumberFormatter.formatMoney(item.getBetamount()));
        helper.setText(R.id.tv_item_view_4, NumberFormatter.formatMoney(item.getWinlose()));
        helper.setText(R.id.tv_item_view_5, NumberFormatter.formatMoney(item.getValidamount()));

        ImageView iv_arrow = helper.getView(R.id.iv_item_view_1);
        LinearLayout ll_bet_two_root = (LinearLayout) helper.getView(R.id.ll_bet_two_root);
        // Zero hides the arrow but keeps its space and drops the tap; other counts set both back,
        // because a recycled holder may carry them from an earlier row.
        if (item.getBetCount() == 0) {
            iv_arrow.setVisibility(View.INVISIBLE);
            helper.removeOnClickListener(R.id.ll_bet_two_root);
        } else {
            iv_arrow.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.ll_bet_two_root);

        }

    }
}
