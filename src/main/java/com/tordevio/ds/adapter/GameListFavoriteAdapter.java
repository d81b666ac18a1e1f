/*
 * Binds entries of the favourites list into the same item_game_list layout used by the full game
 * list. Because every entry here is a favourite, the heart is always tinted red rather than read
 * from a status field. Each item carries its own image host instead of the adapter holding one.
 * The orderby tint bands match the main list, and the row root and heart are registered as
 * child-click targets.
 */
package com.tordevio.ds.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.GameMyfavoriteBean;
import com.tordevio.ds.weiget.IconFontTextView;

import app.util.ImageLoader;

import java.util.List;

public class GameListFavoriteAdapter extends BaseQuickAdapter<GameMyfavoriteBean.DataBean, BaseViewHolder> {


    private Context mContext;

    public GameListFavoriteAdapter(Context context, List<GameMyfavoriteBean.DataBean> data) {
        super(R.layout.item_game_list, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GameMyfavoriteBean.DataBean item) {
        helper.setText(R.id.tv_game_name, item.getGamename());
        helper.addOnClickListener(R.id.rl_game_item_root);
        helper.setText(R.id.tv_redu_number, item.getOrderby() + "");

        IconFontTextView iftRedu = helper.getView(R.id.ift_redu);
        TextView tvReduNumber = helper.getView(R.id.tv_redu_number);

        int color;
        // Same thresholds as GameListAdapter: ≥4500 high, <2500 low, otherwise mid. If one set of
        // bands changes, the other must be changed to match, or the two lists will disagree.
        if (item.getOrderby() >= 4500) {
            color = mContext.getResources().getColor(R.color.redu_high);
        } else if (item.getOrderby() < 2500) {
            color = mContext.getResources().getColor(R.color.redu_low);
        } else {
            color = mContext.getResources().getColor(R.color.redu_mid);
        }

        iftRedu.setTextColor(color);
        tvReduNumber.setTextColor(color);


        helper.addOnClickListener(R.id.ift_heart);


        ImageView ivGameIcon = helper.getView(R.id.iv_game_pic_src);

        // The URL is host + "/public" + gamepic, built per item. An item with a different host
        // therefore loads from that host.
        ImageLoader.loadImage(mContext, item.getHostImage() + "/public" + item.getGamepic(), ivGameIcon);

        TextView iftHeart = helper.getView(R.id.ift_heart);
        // Set unconditionally on every bind, so recycled rows never keep a grey heart.
        iftHeart.setTextColor(mContext.getResources().getColor(R.color.red));
    }
}
