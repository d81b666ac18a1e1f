/*
 * Shows home-screen games as square image tiles, three per row, with a name and a small icon-font
 * logo over each image. The square size is computed once from the screen width when the adapter is
 * built. In a GridLayoutManager, content items take one column and any other type takes the whole
 * row. Each tile's root is registered as a child-click target.
 */
package com.tordevio.ds.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.HomeStyle1;

import app.util.DensityUtil;
import app.util.GameConfigUtil;
import app.util.LatencyHelper;
import app.util.ResourceUtil;

import java.util.List;

public class HomeStyle4Adapter extends BaseMultiItemQuickAdapter<HomeStyle1, BaseViewHolder> {
    private Context mContent;
    final static int sStyle_4_content = 2;
    /**
     * Side length for both width and height of each tile image.
     */
    private final int mHeightAndwidth;

    public HomeStyle4Adapter(List<HomeStyle1> data, Context context) {
        super(data);
        this.mContent = context;
        addItemType(sStyle_4_content, R.layout.item_home_style_4_content);
        // Screen width minus 30 dp, split in three. For example, a 1080 px wide screen at density
        // 3 gives (1080 − 90) / 3 = 330 px. The value is not recomputed later, for instance when
        // the screen width changes.
        mHeightAndwidth = (DensityUtil.getScreenWidth(mContent) - DensityUtil.dp2px(mContent, 30.0F)) / 3;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Three columns, so each content tile uses one span and any other type fills the row.
            final int spanCount = 3;
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int viewType) {
                    return getItemViewType(viewType) == sStyle_4_content ? 1 : spanCount;
                }
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStyle1 item) {
        switch (helper.getItemViewType()) {
            case sStyle_4_content:
                final ImageView iv_img = (ImageView) helper.getView(R.id.iv_img);
                iv_img.setImageResource(ResourceUtil.getDrawableId(mContent, item.getImg()));
                // Replaces the image's layout params with FrameLayout ones, which only take effect
                // correctly when the image's parent is a FrameLayout.
                iv_img.setLayoutParams(new FrameLayout.LayoutParams(mHeightAndwidth, mHeightAndwidth));
                final TextView view = (TextView) helper.getView(R.id.iftv_bot_logo);
                // Reuses HomeStyle5Adapter.isOb, which calls startsWith on the game type, so a
                // null type throws NullPointerException.
                boolean ob = HomeStyle5Adapter.isOb(item.getGameType());
                LatencyHelper.setIconFont(view, ob);
                // The logo comes from getSmallLogo, unlike HomeStyle5Adapter, which takes its icon
                // text from getImg.
                view.setText(Html.fromHtml(GameConfigUtil.getGameIconText(mContent,item.getSmallLogo())));
                helper.setText(R.id.tv_text, item.getName());
                helper.addOnClickListener(R.id.fl_root);
                break;
        }
    }
}
