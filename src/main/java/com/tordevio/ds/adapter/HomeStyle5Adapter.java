/*
 * Shows home-screen games as a four-column grid of icon-font glyphs with names. The glyph's font
 * is chosen by whether the game type has the "ob_" prefix, and its text comes from GameConfigUtil
 * as HTML. In a GridLayoutManager, content items take one column and other types take the full
 * row. Each cell's root is registered as a child-click target, and HomeStyle4Adapter also calls
 * isOb.
 */
package com.tordevio.ds.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.HomeStyle1;

import app.util.GameConfigUtil;
import app.util.LatencyHelper;

import java.util.List;

public class HomeStyle5Adapter extends BaseMultiItemQuickAdapter<HomeStyle1, BaseViewHolder> {
    private Context mContent;
    final static int sStyle_5_Content = 2;

    public HomeStyle5Adapter(List<HomeStyle1> data, Context context) {
        super(data);
        this.mContent = context;
        addItemType(sStyle_5_Content, R.layout.item_home_style_5_content);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Four columns: content cells use one span, while anything else spans all four.
            final int spanCount = 4;
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int viewType) {
                    return getItemViewType(viewType) == sStyle_5_Content ? 1 : spanCount;
                }
            });
        }
    }

    /**
     * Case-sensitive prefix test, so "ob_slots" is true and "OB_slots" is false. A null argument
     * throws NullPointerException.
     */
    public static boolean isOb(String gameType) {
        if (gameType.startsWith("ob_")) {
            return true;
        }
        return false;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeStyle1 item) {
        switch (helper.getItemViewType()) {
            case sStyle_5_Content:
                // The view is a TextView: the icon is drawn by the font that
                // LatencyHelper.setIconFont sets, not by an image.
                final TextView icf_img = (TextView) helper.getView(R.id.icf_text);
                boolean ob = isOb(item.getGameType());
                LatencyHelper.setIconFont(icf_img, ob);
                // Html.fromHtml lets the configured icon text contain entity-encoded characters,
                // which are decoded into the glyph to display.
                icf_img.setText(Html.fromHtml(GameConfigUtil.getGameIconText(mContent,item.getImg())));
                helper.setText(R.id.tv_text, item.getName());
                helper.addOnClickListener(R.id.ctr_root);
                break;
        }
    }
}
