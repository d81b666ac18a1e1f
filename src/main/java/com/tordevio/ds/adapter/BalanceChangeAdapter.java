/*
 * Binds the balance rows of a transfer screen with a multi-item quick adapter: the constructor
 * maps item type 1 to the main-account layout and type 2 to the per-game layout, and each bean's
 * own item type chooses between them. convert branches on the holder's view type and then on the
 * bean's numeric status. Together these decide the balance text, the colours of the transfer-in
 * and reclaim labels, and which child views report taps through the adapter's child-click
 * listener. The per-game branch first resets both labels to blue so a recycled row does not keep
 * the grey of an earlier item.
 */
package com.tordevio.ds.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.BalanceYuEBean;

import app.util.EmptyUtils;
import app.util.LatencyHelper;
import app.util.NumberFormatter;

import java.util.List;

/**
 * 金额转入转出界面
 */
public class BalanceChangeAdapter extends BaseMultiItemQuickAdapter<BalanceYuEBean, MyViewHolder> {
    /**
     * These values must equal the item types the beans report, since addItemType maps them to
     * layouts and convert switches on them as case labels, which is why they are final constants.
     */
    final int isMainGame = 1;//是否是主游戏
    final int noMainGame = 2;
    private final Context mContext;


    public BalanceChangeAdapter(Context context,List<BalanceYuEBean> data) {
        super(data);
        mContext = context;

        addItemType(isMainGame, R.layout.item_balance_change_main);
        addItemType(noMainGame, R.layout.item_balance_change);

    }

    /**
     * The prefix test is case-sensitive ("ob" does not match) and would throw on a null name; its
     * result chooses the icon font in LatencyHelper.setIconFont.
     */
    private boolean isOb(String name) {
        if (name.startsWith("OB") ) {
            return true;
        }else {
            return false;
        }
    }

    @Override
    protected void convert(MyViewHolder helper, BalanceYuEBean item) {
        int itemViewType = helper.getItemViewType();
        // Placeholder shown whenever no amount can be shown: for status 2, or for an empty money
        // string.
        String balanceDefult = "￥--,--";

        switch (itemViewType) {
            case isMainGame:
                helper.setText(R.id.tv_game_name,item.getName());

                // The refresh icon and the reclaim-all label of the main row report taps on every
                // bind, whatever the status.
                helper.addOnClickListener(R.id.iv_refresh);
                helper.addOnClickListener(R.id.tv_all_huishou);

                // Main-row statuses: 1 shows the loading text, 3 the amount with a ￥ prefix, and 2
                // the placeholder; any other status leaves the text that the recycled view already
                // had.
                switch (item.getStatus()) {
                    case 1://加载中
                        helper.setText(R.id.tv_main_money,"加载中");
                        break;
                    case 3:
                        helper.setText(R.id.tv_main_money,"￥"+ NumberFormatter.formatMoneyString(item.getMoney()));
                        break;

                    case 2:

                        helper.setText(R.id.tv_main_money,balanceDefult);

                        break;


                }

                break;
            case noMainGame:

                TextView ifv_change = helper.getView(R.id.ifv_change_1);
                // The typeface is chosen before the glyph is set, and the glyph is decoded from
                // HTML so an entity-encoded icon code becomes its character.
                LatencyHelper.setIconFont(ifv_change, isOb(item.getName()));
                ifv_change.setText(Html.fromHtml(item.getGameIconFont()));
                helper.setText(R.id.tv_game_name,item.getName());

                TextView tv_money_zhuanru = helper.getView(R.id.tv_money_zhuanru);
                TextView tv_money_huishou = helper.getView(R.id.tv_money_huishou);
                TextView tv_money = helper.getView(R.id.tv_money);
                TextView tv_game_kaitong = helper.getView(R.id.tv_game_kaitong);

                // Both labels go back to blue on every bind because statuses 2, 4, 5 and 6 below
                // grey out one or both of them.
                tv_money_zhuanru.setTextColor(tv_money_zhuanru.getContext().getResources().getColor(R.color.a_blue));
                tv_money_huishou.setTextColor(tv_money_huishou.getContext().getResources().getColor(R.color.a_blue));


                // Status 2 of whetherToOpen shows only the open button and hides the amount and
                // both action labels; any other value hides the button and takes away its tap.
                if (item.getWhetherToOpen()== 2) {
                    tv_game_kaitong.setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.tv_game_kaitong);

                    tv_money_zhuanru.setVisibility(View.GONE);
                    tv_money_huishou.setVisibility(View.GONE);
                    tv_money.setVisibility(View.GONE);
                } else {
                    helper.removeOnClickListener(R.id.tv_game_kaitong);
                    tv_game_kaitong.setVisibility(View.GONE);

                    tv_money_zhuanru.setVisibility(View.VISIBLE);
                    tv_money_huishou.setVisibility(View.VISIBLE);
                    tv_money.setVisibility(View.VISIBLE);

                }

                // Status table: 1 shows loading text and changes no listener; 2 shows the
                // placeholder and greys out and disables both labels; 3 shows the amount and
                // enables both; 4 enables only reclaim; 5 enables only transfer-in; 6 shows the
                // amount but greys out and disables both.
                switch (item.getStatus()) {
                    case 2:

                        helper.setText(R.id.tv_money,balanceDefult);
                        tv_money_huishou.setTextColor(tv_money_huishou.getContext().getResources().getColor(R.color.text_hit_color));
                        tv_money_zhuanru.setTextColor(tv_money_zhuanru.getContext().getResources().getColor(R.color.text_hit_color));
                        helper.removeOnClickListener(R.id.tv_money_zhuanru);
                        helper.removeOnClickListener(R.id.tv_money_huishou);

                        break;
                    case 1:

                        helper.setText(R.id.tv_money,"加载中");

                        break;
                    case 3:

                        // An empty money string falls back to the placeholder rather than being
                        // passed to formatMoneyString.
                        helper.setText(R.id.tv_money,(item==null || EmptyUtils.isEmptyString(item.getMoney()) ? balanceDefult: "￥"+ NumberFormatter.formatMoneyString(item.getMoney())));

                        helper.addOnClickListener(R.id.tv_money_zhuanru);
                        helper.addOnClickListener(R.id.tv_money_huishou);

                        break;

                    case 6:

                        helper.setText(R.id.tv_money,(item==null || EmptyUtils.isEmptyString(item.getMoney())? balanceDefult:"￥"+ NumberFormatter.formatMoneyString(item.getMoney())));

                        tv_money_huishou.setTextColor(tv_money_huishou.getContext().getResources().getColor(R.color.text_hit_color));
                        tv_money_zhuanru.setTextColor(tv_money_zhuanru.getContext().getResources().getColor(R.color.text_hit_color));
                        helper.removeOnClickListener(R.id.tv_money_zhuanru);
                        helper.removeOnClickListener(R.id.tv_money_huishou);

                        break;
                    case 5:

                        helper.setText(R.id.tv_money,(item==null || EmptyUtils.isEmptyString(item.getMoney())? balanceDefult:"￥"+ NumberFormatter.formatMoneyString(item.getMoney())));

                        tv_money_huishou.setTextColor(tv_money_huishou.getContext().getResources().getColor(R.color.text_hit_color));

                        helper.addOnClickListener(R.id.tv_money_zhuanru);
                        helper.removeOnClickListener(R.id.tv_money_huishou);

                        break;
                    case 4:
                        helper.setText(R.id.tv_money,(item==null || EmptyUtils.isEmptyString(item.getMoney())? balanceDefult:"￥"+ NumberFormatter.formatMoneyString(item.getMoney())));

                        tv_money_zhuanru.setTextColor(tv_money_zhuanru.getContext().getResources().getColor(R.color.text_hit_color));
                        helper.removeOnClickListener(R.id.tv_money_zhuanru);

                        helper.addOnClickListener(R.id.tv_money_huishou);

                        break;
                }
                break;
            default:
                break;
        }
    }
}
