/*
 * Shows AllPlayBean entries in a RecyclerView as two kinds of row, chosen by each bean's type
 * string turned into an int: 1 gives a game-name row, and 0 or any other value gives a title row.
 * getItemViewType is the single source for three things: onCreateViewHolder picks the layout from
 * it, onBindViewHolder picks the cast and binding from it, and the grid span lookup picks the row
 * width from it. Tapping the text in either kind of row hands the bean at that position to the
 * callback given to the constructor, if that callback is not null.
 */
package com.tordevio.ds.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.AllPlayBean;

import app.util.NumberUtils;
import app.webbridge.ValueCallback2;

import java.util.List;

public class AllPlayAdapter extends RecyclerView.Adapter<AllPlayAdapter.PlayViewHodler> {
    Context mContext;
    List<AllPlayBean> mAllPlayBeans ;

    /**
     * The list is stored as given and read on every count and bind, so the screen can change it
     * and then notify the adapter; a null callback only turns the row taps into no-ops.
     */
    public AllPlayAdapter(Context mContext, List<AllPlayBean> allPlayGameBeans,ValueCallback2<AllPlayBean> allPlayGameBeanCallBackT) {
        this.mContext = mContext;
        this.mAllPlayBeans = allPlayGameBeans;
        this.mAllPlayBeanCallBackT = allPlayGameBeanCallBackT;
    }
    ValueCallback2<AllPlayBean> mAllPlayBeanCallBackT;

    @Override
    public int getItemCount() {
        return mAllPlayBeans.size();
    }

    /**
     * 可以用作复用view的判断条件
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // A type outside 0 and 1 still gets a title holder from onCreateViewHolder's default
        // branch, but onBindViewHolder has no case for it, so that row keeps whatever text its
        // recycled view last showed.
        int type = NumberUtils.toInt(mAllPlayBeans.get(position).getType());
        return type;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Span sizes are set only when the RecyclerView already has a GridLayoutManager, so the
        // manager must be attached before this adapter is; with any other manager no span rule is
        // installed.
        if (manager instanceof GridLayoutManager) {

            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // Game rows take one span and all others three, which fits a grid of three
                    // spans: types 0,1,1,1,1 lay out as a full-width title, then three game names
                    // on one line, then the fourth game name starting the next line.
                    if (type==1) {
                        return 1;
                    }
                    return 3;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(PlayViewHodler holder, final int position) {
        // This recomputes the same type that created the holder, so the casts below match the
        // holder class that onCreateViewHolder built.
        int type = getItemViewType(position);
        switch (type){
            case 1:
                GamePlayViewHodler gamePlayViewHodler = (GamePlayViewHodler) holder;
                gamePlayViewHodler.tv_game_name.setText(mAllPlayBeans.get(position).getName());
                gamePlayViewHodler.tv_game_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mAllPlayBeanCallBackT != null) {
                            // The bean is looked up with the position captured when the row was
                            // bound, not when it is tapped.
                            mAllPlayBeanCallBackT.onValue(mAllPlayBeans.get(position));
                        }
                    }
                });
                break;
            case 0:
                TitlePlayViewHodler titlePlayViewHodler = (TitlePlayViewHodler) holder;
                titlePlayViewHodler.tv_tilte.setText(mAllPlayBeans.get(position).getName());
                titlePlayViewHodler.tv_tilte.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mAllPlayBeanCallBackT != null) {
                            mAllPlayBeanCallBackT.onValue(mAllPlayBeans.get(position));
                        }

                    }
                });
                break;
        }

    }

    @Override
    public PlayViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        int type = viewType;
        switch (type){
            case 1:
                // Inflating with a null parent means the item root's layout_ width and height are
                // not applied by the inflater.
                return new GamePlayViewHodler(LayoutInflater.from(mContext).inflate(R.layout.item_game_play,null));
            case 0:
                return new TitlePlayViewHodler(LayoutInflater.from(mContext).inflate(R.layout.item_title_play,null));
            default:
                return new TitlePlayViewHodler(LayoutInflater.from(mContext).inflate(R.layout.item_title_play,null));
        }
    }

    /**
     * Common base so one adapter can return either row holder; it adds no fields of its own.
     */
    class PlayViewHodler extends RecyclerView.ViewHolder {
        public PlayViewHodler(View itemView) {
            super(itemView);
        }
    }
    class TitlePlayViewHodler extends PlayViewHodler {
        TextView tv_tilte ;
        public TitlePlayViewHodler(View itemView) {
            super(itemView);
            tv_tilte = (TextView) itemView.findViewById(R.id.tv_tilte);
        }
    }
    class GamePlayViewHodler extends PlayViewHodler {
        TextView tv_game_name ;
        public GamePlayViewHodler(View itemView) {
            super(itemView);
            tv_game_name = (TextView) itemView.findViewById(R.id.tv_game_name);
        }
    }
}
