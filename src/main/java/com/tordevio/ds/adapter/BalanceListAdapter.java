/*
 * Binds balance rows from a layout passed by the caller, showing each game's name, its formatted
 * amount and a protect tag. The balanceType fixed at construction, together with the bean's
 * status, decides whether a row is marked: a marked row shows the tag on the bg_layout colour, and
 * every other row hides it on white.
 */
package com.tordevio.ds.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.BalanceYuEBean;

import app.util.EmptyUtils;
import app.util.NumberFormatter;

import java.util.List;

/**
 * 余额列表页面
 */
public class   BalanceListAdapter extends BaseQuickAdapter<BalanceYuEBean, BaseViewHolder>{

    private int balanceType=-1;
    public BalanceListAdapter(int layoutResId, List<BalanceYuEBean> data,int balanceType) {
        super(layoutResId, data);
        this.balanceType =balanceType;
    }

    @Override
    protected void convert(BaseViewHolder holder, BalanceYuEBean item) {
        holder.setText(R.id.tv_game_name,item.getName());

        // Grouping commas are stripped before the string goes to formatMoneyString; an empty money
        // string shows "--,--" instead.
        holder.setText(R.id.tv_game_money,(item==null || EmptyUtils.isEmptyString(item.getMoney()) ? "--,--":NumberFormatter.formatMoneyString(item.getMoney().replace(",",""))));

        RelativeLayout rl_balance_root = holder.getView(R.id.rl_balance_root);

        // && binds tighter than ||, so this reads (balanceType 0 and status 4) or status 6. Status
        // 6 therefore takes the first branch for any balanceType, and the second branch adds only
        // the case of balanceType 1 with status 5.
        if (balanceType==0 && 4 == item.getStatus() || 6 == item.getStatus() ) {
            holder.getView(R.id.tv_game_protect).setVisibility(View.VISIBLE);
            rl_balance_root.setBackgroundColor(rl_balance_root.getResources().getColor(R.color.bg_layout));
        } else if (balanceType==1 && 5 == item.getStatus()|| 6 == item.getStatus()) {
            holder.getView(R.id.tv_game_protect).setVisibility(View.VISIBLE);
            rl_balance_root.setBackgroundColor(rl_balance_root.getResources().getColor(R.color.bg_layout));
        } else {
            holder.getView(R.id.tv_game_protect).setVisibility(View.GONE);
            rl_balance_root.setBackgroundColor(rl_balance_root.getResources().getColor(R.color.white));
        }




    }


    }
