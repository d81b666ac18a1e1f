/*
 * Binds card-game entries into a simpler layout that shows only a name and an icon. The icon URL
 * is built per item as its image host plus "/public" plus its gamepic path. Taps on the row root
 * are reported through the adapter's item-child click listener.
 */
package com.tordevio.ds.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.QipaiDomain;

import app.util.ImageLoader;

import java.util.List;

public class GameListQipaiAdapter extends BaseQuickAdapter<QipaiDomain.DataBean, BaseViewHolder> {


    private Context mContext;

    public GameListQipaiAdapter(Context context, List<QipaiDomain.DataBean> data) {
        super(R.layout.item_game_list_qipai, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final QipaiDomain.DataBean item) {
        helper.setText(R.id.tv_game_name, item.getGamename());
        helper.addOnClickListener(R.id.rl_game_item_root);

        ImageView ivGameIcon = helper.getView(R.id.iv_game_pic_src);

        // Builds the URL the same way as the favourites adapter, but reads it from getImageHost
        // rather than getHostImage.
        ImageLoader.loadImage(mContext, item.getImageHost() + "/public" + item.getGamepic(), ivGameIcon);


    }
}
