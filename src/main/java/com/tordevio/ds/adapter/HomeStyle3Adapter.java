/*
 * Lays out home-screen games in a grid of category titles and game tiles, keyed by each
 * HomeStyle1's item type. In a GridLayoutManager, title rows take the full four-column width and
 * game tiles take one column each. Game tiles load their image from a drawable name and register
 * their root as a child-click target.
 */
package com.tordevio.ds.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.HomeStyle1;

import app.util.ResourceUtil;

import java.util.List;

public class HomeStyle3Adapter extends BaseMultiItemQuickAdapter<HomeStyle1, BaseViewHolder> {
    private Context mContent;
    /**
     * These values must match what HomeStyle1 reports as its item type. The base class inflates
     * the layout registered for that type, and convert branches on it.
     */
    final static int sTile_style_3 = 1;
    final static int sGame_style_3 = 2;

    public HomeStyle3Adapter(List<HomeStyle1> data, Context context) {
        super(data);
        this.mContent = context;
        addItemType(sTile_style_3, R.layout.item_home_style_3_title);
        addItemType(sGame_style_3, R.layout.item_home_style_3_game);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The lookup's parameter is really an adapter position, which getItemViewType turns
            // into a type. For example, a title row returns 4 and fills the row, while a game
            // returns 1. Nothing is changed unless the manager is a GridLayoutManager.
            final int spanCount = 4;
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int viewType) {
                    return getItemViewType(viewType) == sGame_style_3 ? 1 : spanCount;
                }
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStyle1 item) {
        // Only these two types are bound; an item of any other type is left as inflated.
        switch (helper.getItemViewType()) {
            case sTile_style_3:
                helper.setText(R.id.tv_title, item.getName());
                break;
            case sGame_style_3:

                helper.setImageResource(R.id.iv_img, ResourceUtil.getDrawableId(mContent, item.getImg()));
                helper.setText(R.id.tv_text, item.getName());
                // Only game tiles are clickable, so the owner's child-click listener never fires
                // for titles.
                helper.addOnClickListener(R.id.ll_home_game_t_root);

                break;
        }
    }
}
