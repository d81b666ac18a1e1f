/*
 * Binds game entries into a shared list layout: game name, its orderby number, an icon loaded from
 * a host prefix, and a heart icon. The heart is tinted red when the entry's favourite status
 * equals "1" and grey otherwise. The orderby value also chooses one of three tint colours, applied
 * to both the icon font and the number. The row root and the heart are registered as child-click
 * targets, so taps reach whatever item-child listener the owner sets on the adapter.
 */
package com.tordevio.ds.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.GameListBean;
import com.tordevio.ds.weiget.IconFontTextView;

import app.util.ImageLoader;

import java.util.List;

public class GameListAdapter extends BaseQuickAdapter<GameListBean.DataBeanX.DataBean.ListBean, BaseViewHolder> {

    /**
     * These are compared as strings against getFavStatus. Any value other than "1", including
     * null, renders as not favourite.
     */
    public static final String hasFavorite = "1";
    public static final String NoHasFavorite = "2";

    private String picHost;
    private Context mContext;

    public GameListAdapter(Context context, List<GameListBean.DataBeanX.DataBean.ListBean> data, String picHost) {
        super(R.layout.item_game_list, data);
        mContext = context;
        // The "/public" segment is appended once here. Each icon URL is then this prefix plus the
        // item's gamepic path, e.g. host "h" and gamepic "/a.png" give "h/public/a.png".
        this.picHost = picHost + "/public";
    }

    @Override
    protected void convert(BaseViewHolder helper, final GameListBean.DataBeanX.DataBean.ListBean item) {
        helper.setText(R.id.tv_game_name, item.getGamename());
        // Concatenating with "" turns the number into text, so it is shown as a value rather than
        // being passed as an int argument.
        helper.setText(R.id.tv_redu_number, item.getOrderby() + "");
        helper.addOnClickListener(R.id.rl_game_item_root);
        helper.addOnClickListener(R.id.ift_heart);

        ImageView ivGameIcon = helper.getView(R.id.iv_game_pic_src);
        ImageLoader.loadImage(mContext, picHost + item.getGamepic(), ivGameIcon);

        TextView iftHeart = helper.getView(R.id.ift_heart);

        if (hasFavorite.equals(item.getFavStatus())) {
            iftHeart.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            iftHeart.setTextColor(mContext.getResources().getColor(R.color.grey_a5a5a5));
        }

        int color;
        // Bands are ≥4500 high, <2500 low, and 2500–4499 mid. For example, 3000 fails both checks
        // and gets redu_mid, while exactly 2500 is mid and exactly 4500 is high.
        if (item.getOrderby() >= 4500) {
            color = mContext.getResources().getColor(R.color.redu_high);
        } else if (item.getOrderby() < 2500) {
            color = mContext.getResources().getColor(R.color.redu_low);
        } else {
            color = mContext.getResources().getColor(R.color.redu_mid);
        }
        IconFontTextView iftRedu = helper.getView(R.id.ift_redu);
        TextView tvReduNumber = helper.getView(R.id.tv_redu_number);
        iftRedu.setTextColor(color);
        tvReduNumber.setTextColor(color);
    }
}
