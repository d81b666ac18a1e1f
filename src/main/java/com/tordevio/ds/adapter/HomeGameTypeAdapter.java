/*
 * A plain RecyclerView adapter for home-screen game categories. Each row shows the category name,
 * an optional custom text colour, an image resolved from a drawable name, and a chat badge. mType
 * chooses the row layout: 1 selects item_home_game_type_1, and any other value, including the 2
 * set by the two-argument constructor, selects item_home_game_type. A tap passes the bound
 * category bean to the callback registered through setCallBack.
 */
package com.tordevio.ds.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.HomeStyle2Domain;

import app.webbridge.ValueCallback2;
import app.util.EmptyUtils;
import app.util.ResourceUtil;

import java.util.List;

/**
 * 游戏主类型适配器
 *
 */
public class HomeGameTypeAdapter extends RecyclerView.Adapter<HomeGameTypeAdapter.HomeGameTypeViewHolder> {
    /**
     * Held by reference, not copied. getItemCount reads its size directly, so the list must not be
     * null.
     */
    List<HomeStyle2Domain.DataBeanX.DataBean> mDataBeans;
    Context mContent;
    /**
     * Only read when a holder is created, so changing it later affects new holders but not ones
     * already inflated.
     */
    public int mType = 1;

    public HomeGameTypeAdapter(Context content, List<HomeStyle2Domain.DataBeanX.DataBean> dataBeans, int type) {
        mContent = content;
        mDataBeans = dataBeans;
        mType = type;
    }

    public HomeGameTypeAdapter(Context content, List<HomeStyle2Domain.DataBeanX.DataBean> dataBeans) {
        mContent = content;
        mDataBeans = dataBeans;
        mType = 2;
    }

    @Override
    public int getItemCount() {
        return mDataBeans.size();
    }

    @Override
    public void onBindViewHolder(HomeGameTypeViewHolder holder, final int position) {
    holder.tv_text.setText(mDataBeans.get(position).getName());
    // A non-empty colour string goes through Color.parseColor, which throws
    // IllegalArgumentException if the string is not a valid colour. The else branch restores the
    // layout's original colours so recycled rows do not keep another item's colour.
    if (!EmptyUtils.isEmptyString(mDataBeans.get(position).getTextColor())) {
        holder.tv_text.setTextColor(Color.parseColor(mDataBeans.get(position).getTextColor()));
    } else {
        holder.tv_text.setTextColor(holder.defaultTextColors);
    }

        // Looks up the drawable by the name held in getImg, then sets it as the background rather
        // than the image source.
        int drawableId = ResourceUtil.getDrawableId(mContent, mDataBeans.get(position).getImg());
        holder.iv_img.setBackgroundResource(drawableId);
        if (mDataBeans.get(position).isTypeIsChat()) {
            holder.iv_img_chat.setVisibility(View.VISIBLE);
        } else {
            holder.iv_img_chat.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind. It captures the bind-time position and reads
        // the bean when tapped, so the list must not shrink without a rebind.
        holder.ll_home_game_t_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onValue(mDataBeans.get(position));
                }
            }
        });
    }

    /**
     * May stay null; in that case taps do nothing.
     */
    ValueCallback2<HomeStyle2Domain.DataBeanX.DataBean> mCallBack;

    public void setCallBack(ValueCallback2<HomeStyle2Domain.DataBeanX.DataBean> callBack) {
        mCallBack = callBack;
    }

    @Override
    public HomeGameTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mType == 1 ? LayoutInflater.from(mContent).inflate(R.layout.item_home_game_type_1, parent, false) :
                LayoutInflater.from(mContent).inflate(R.layout.item_home_game_type, parent, false);
        return new HomeGameTypeViewHolder(inflate);
    }

    class HomeGameTypeViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text;
        ImageView iv_img;
        ImageView iv_img_chat;
        LinearLayout ll_home_game_t_root;
        ColorStateList defaultTextColors;
        public HomeGameTypeViewHolder(View itemView) {
            super(itemView);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);
            // Captured right after inflation, before any bind changes the colour, so it always
            // holds the layout's own default.
            defaultTextColors = tv_text.getTextColors();
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            iv_img_chat = (ImageView) itemView.findViewById(R.id.iv_img_chat);
            ll_home_game_t_root = (LinearLayout) itemView.findViewById(R.id.ll_home_game_t_root);
        }
    }
}
