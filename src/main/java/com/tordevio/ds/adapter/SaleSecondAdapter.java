/*
 * Inflates item_sale_second for each promotion entry, loads its picture with Glide, shows its
 * title and secondary title, and passes the tapped entry to the callback given at construction.
 * The holder looks up its four views once; onBindViewHolder reads the entry for each position from
 * the shared list on every bind.
 */
package com.tordevio.ds.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.PromotionBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.webbridge.ValueCallback2;

import java.util.List;

public class SaleSecondAdapter extends RecyclerView.Adapter<SaleSecondAdapter.GameListViewHolder> {

    /**
     * Held by reference; getItemCount reads its size on each call, so it must not be null.
     */
    private List<PromotionBean.DataProBean.DateBean> list;
    private Context mContext;
    /**
     * Optional click callback; when null, taps do nothing.
     */
    ValueCallback2<PromotionBean.DataProBean.DateBean> listBeanCallBackT;

    public SaleSecondAdapter(List<PromotionBean.DataProBean.DateBean> list, Context context, ValueCallback2<PromotionBean.DataProBean.DateBean> listBeanCallBackT) {
        this.list = list;
        mContext = context;
        this.listBeanCallBackT = listBeanCallBackT;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(GameListViewHolder holder, int position) {
        // DiskCacheStrategy.ALL caches both the downloaded data and the decoded result on disk.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Host and picture path are concatenated with nothing between them, so any separator must
        // already be in one of the two values.
        RequestBuilder<Drawable> load = Glide.with(mContext).load(list.get(position).getImgHost()+ list.get(position).getPicurl());
        load.apply(options);
        load.into(holder.iv_sale_pic);

        holder.tv_sale_title.setText(list.get(position).getTitle());
        holder. tv_sale_sec.setText(list.get(position).getTitle_sec());
        // A new listener is set on every bind, replacing the one from the holder's previous item.
        holder. rl_sale_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listBeanCallBackT != null)
                    listBeanCallBackT.onValue(list.get(position));
            }
        });
    }

    @Override
    public GameListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView adds the view to its parent itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_sale_second, parent, false);
        return new GameListViewHolder(inflate);
    }

    class GameListViewHolder extends RecyclerView.ViewHolder {
        CardView rl_sale_root;
        ImageView iv_sale_pic;
        TextView tv_sale_title;
        TextView tv_sale_sec;
        public GameListViewHolder(View itemView) {
            super(itemView);
            rl_sale_root = itemView.findViewById(R.id.rl_sale_root);
            iv_sale_pic = itemView.findViewById(R.id.iv_sale_pic);
            tv_sale_title = itemView.findViewById(R.id.tv_sale_title);
            tv_sale_sec = itemView.findViewById(R.id.tv_sale_sec);
        }
    }
}
