/*
 * Binds a mixed list of HomeStyle1 entries as title rows, game tiles with or without text, and
 * image cards, each view type mapped to its own layout in the constructor. On attach to a
 * RecyclerView using a GridLayoutManager, it installs a span lookup that sizes each row by its
 * type. convert fills each row by type and sets the card's margins from the item's left, right or
 * middle position, using three pixel spacings computed once in the constructor. getViewWidth and
 * getSpanSize derive a width from the screen width and those spacings.
 */
package com.tordevio.ds.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.HomeStyle1;

import app.util.DensityUtil;
import app.util.EmptyUtils;
import app.util.LatencyHelper;
import app.util.ResourceUtil;

import java.util.List;

public class HomeStyleAdapter extends BaseMultiItemQuickAdapter<HomeStyle1, BaseViewHolder> {
    /**
     * Each constant is a view type that an item reports and that convert switches on; the
     * constructor pairs each with its layout resource.
     */
    final static int sTile_style_1 = 1;
    final static int sTile_style_1_Favorite = 5;
    final static int sGame_style_1 = 2;
    final static int sImag_style_1 = 3;
    final static int sGameN0Text_style_1 = 4;
    /**
     * These starting values are overwritten in the constructor by pixel results of
     * DensityUtil.dp2px, so only the constructor's arguments take effect.
     */
    int marginDp1=30;//游戏之间的间隔
    int marginDp2=6;//游戏之间的间隔
    int marginDp3=6;//图片间隔
    private Context mContent;
    /**
     * Text colors of the first bound game label, kept to restore rows that have no custom color;
     * it stays null until a game row binds.
     */
    private ColorStateList mDefaultTextColors;
    public HomeStyleAdapter(List<HomeStyle1> data, Context content) {
        super(data);
        mContent=content;
        // Outer edge spacing comes from 12, inner tile spacing from 2 and general card spacing
        // from 5, each converted once with the given context.
        marginDp1= DensityUtil.dp2px(content,12);
        marginDp2=DensityUtil.dp2px(mContent,2);
        marginDp3=DensityUtil.dp2px(mContent,5);

        addItemType(sTile_style_1, R.layout.item_home_style_1_title);
        addItemType(sTile_style_1_Favorite, R.layout.item_home_style_1_title_favorite);
        addItemType(sGame_style_1, R.layout.item_home_style_1_game);
        addItemType(sImag_style_1, R.layout.item_home_style_1_imag);
        addItemType(sGameN0Text_style_1, R.layout.item_home_style_1_game_no_text);
    }
    /**
     * Takes the screen width, removes two outer margins and two inner margins per extra column,
     * then divides by the count from getSpanSize; a count of 1 or outside 2 to 4 returns the full
     * width. With a 1080-pixel screen, marginDp1 at 36 and marginDp2 at 6, a count of 3 gives
     * (1080-72-24)/3 = 328.
     */
    public int getViewWidth(int position) {
        int spanSize = getSpanSize(position);

        int screenWidth= DensityUtil.getScreenWidth(mContent);
        if (spanSize == 1) {
            return screenWidth ;
        } else   if (spanSize == 2) {
            return (screenWidth-marginDp1*2-marginDp2*2)/spanSize ;
        } else   if (spanSize == 3) {
            return (screenWidth-marginDp1*2-marginDp2*4)/spanSize ;
        }
        else   if (spanSize == 4) {
            return (screenWidth-marginDp1*2-marginDp2*6)/spanSize ;
        }
        return screenWidth;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed only for a GridLayoutManager and only at attach time, so the
        // layout manager must be set on the RecyclerView before this adapter is.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Game and no-text game tiles take one span, image cards two, and titles and
                    // any other type four.
                    int type = getItemViewType(position);
                    if (type == sGame_style_1) {
                        return 1;
                    }else if (type == sImag_style_1) {
                        return 2;
                    }else if (type == sGameN0Text_style_1) {
                        return 1;
                    }
                    return 4;
                }
            });
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeStyle1 item) {

        switch (helper.getItemViewType()) {
            case sTile_style_1:
                helper.setText(R.id.tv_title,item.getName());
                break;
            case sTile_style_1_Favorite:
                helper.setText(R.id.tv_title,item.getName());
                helper.addOnClickListener(R.id.tv_my_favorite);

                break;
            case sGame_style_1:
                helper.setImageResource(R.id.iv_img, ResourceUtil.getDrawableId(mContent, item.getImg()));
                TextView textView=(TextView)helper.getView(R.id.tv_text);
                textView.setText(item.getName());
                if (mDefaultTextColors == null) {
                    mDefaultTextColors = textView.getTextColors();
                }
                // A non-empty color string goes through Color.parseColor, which throws
                // IllegalArgumentException on an unrecognized format; an empty one restores the
                // saved default so a recycled label does not keep an earlier row's color.
                if(!EmptyUtils.isEmptyString(item.getTextColor())){
                    textView.setTextColor(Color .parseColor(item.getTextColor()));
                }else{
                    textView.setTextColor(mDefaultTextColors);
                }
                // Visibility is set in both branches because a recycled row may still show the
                // icon from an earlier item.
                if(item.isTypeIsChat()){
                    helper.getView(R.id.iv_img_chat).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.iv_img_chat).setVisibility(View.GONE);
                }

                helper.addOnClickListener(R.id.ll_home_game_t_root);

                CardView cardView=(CardView) helper.getView(R.id.ll_home_game_t_root);
                // Margins are rebuilt on each bind: a left item gets the outer spacing on its left
                // and the tile spacing on its right, a right item the mirror, and any other
                // position the card spacing on both sides.
                ViewGroup.MarginLayoutParams  params1=new ViewGroup.MarginLayoutParams(cardView.getLayoutParams());
                if (item.getLeftOrRight()==HomeStyle1.AT_LEFT) {
                    params1.leftMargin=marginDp1;
                    params1.rightMargin=marginDp2;
                }else if (item.getLeftOrRight()==HomeStyle1.AT_RIGHT) {
                    params1.leftMargin=marginDp2;
                    params1.rightMargin=marginDp1;
                }else {//md
                    params1.rightMargin=marginDp3;
                    params1.leftMargin=marginDp3;
                }
                params1.bottomMargin=marginDp3;
                params1.topMargin=marginDp3;

                cardView.setLayoutParams(params1);

                break;
            case sImag_style_1:
                Integer anInt = ResourceUtil.getDrawableId(mContent, item.getImg());
                // A zero id skips the background call, leaving whatever background the view
                // already has.
                if(anInt!=0)
                    helper.setBackgroundRes(R.id.tv_text,anInt );

                helper.addOnClickListener(R.id.fl_style_1);
                TextView tv_text_title = (TextView) helper.getView(R.id.tv_text);
                // Names longer than five characters get the small-title span, so a six-character
                // name uses setSmallTitleSpan and a five-character one the large span.
                if (item.getName().length() > 5) {
                    LatencyHelper.setSmallTitleSpan(tv_text_title, item.getName(), item.getSmallText(), item.getTextColor());
                } else
                    LatencyHelper.setLargeTitleSpan(tv_text_title, item.getName(), item.getSmallText(), item.getTextColor());

                CardView fl_style_1 = (CardView) helper.getView(R.id.fl_style_1);
                ViewGroup.MarginLayoutParams  params=new ViewGroup.MarginLayoutParams(fl_style_1.getLayoutParams());
                // Same scheme as the game card, except the inner side uses the card spacing
                // instead of the tile spacing.
                if (item.getLeftOrRight()==HomeStyle1.AT_LEFT) {
                    params.leftMargin=marginDp1;
                    params.rightMargin=marginDp3;
                }else if (item.getLeftOrRight()==HomeStyle1.AT_RIGHT) {
                    params.leftMargin=marginDp3;
                    params.rightMargin=marginDp1;
                }else {//md
                    params.rightMargin=marginDp3;
                    params.leftMargin=marginDp3;
                }

                params.bottomMargin=marginDp3;
                params.topMargin=marginDp3;

                fl_style_1.setLayoutParams(params);

                break;
            case sGameN0Text_style_1:
                // Bound like a game tile without the label, color or chat icon, using the same
                // margin scheme.
                helper.setImageResource(R.id.iv_img, ResourceUtil.getDrawableId(mContent, item.getImg()));

                helper.addOnClickListener(R.id.ll_home_game_t_root);

                CardView cardView2=(CardView) helper.getView(R.id.ll_home_game_t_root);
                ViewGroup.MarginLayoutParams  params2=new ViewGroup.MarginLayoutParams(cardView2.getLayoutParams());
                if (item.getLeftOrRight()==HomeStyle1.AT_LEFT) {
                    params2.leftMargin=marginDp1;
                    params2.rightMargin=marginDp2;
                }else if (item.getLeftOrRight()==HomeStyle1.AT_RIGHT) {
                    params2.leftMargin=marginDp2;
                    params2.rightMargin=marginDp1;
                }else {//md
                    params2.rightMargin=marginDp3;
                    params2.leftMargin=marginDp3;
                }
                params2.bottomMargin=marginDp3;
                params2.topMargin=marginDp3;

                cardView2.setLayoutParams(params2);

                break;

        }

    }
    /**
     * Maps a view type to a count: game and no-text game give 4, image 2, any other value 1.
     */
    public int getSpanSize(int type) {
        if (type == sGame_style_1) {
            return 4;
        }else if (type == sImag_style_1) {
            return 2;
        }else if (type == sGameN0Text_style_1) {
            return 4;
        }
        return 1;
    }
}
