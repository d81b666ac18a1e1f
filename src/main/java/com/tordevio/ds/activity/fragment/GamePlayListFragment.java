/*
 * Shows one game category as a two-column grid. onViewCreated reads the serialized category and an
 * image host from the arguments and calls showGameList, which builds the adapter, an empty-state
 * view and a child-click listener. Taps on an item's root go to PlayGameListActivity to launch the
 * game. Taps on the heart call the enterGame endpoint and flip the item's favorite flag on
 * success.
 */
package com.tordevio.ds.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.PlayGameListActivity;
import com.tordevio.ds.adapter.GameListAdapter;
import com.tordevio.ds.base.BaseFragment;
import com.tordevio.ds.domain.GameListBean;
import com.tordevio.ds.domain.ResultData;

import app.data.ApiClient;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.Logger;
import app.session.ToastUtil;

public class GamePlayListFragment extends BaseFragment {


    @BindView(R.id.rv_game_list)
    RecyclerView rv_game_list;
    private GameListAdapter adapter;

    /**
     * Handed to the adapter when it is built, so it must be set before showGameList runs, as
     * onViewCreated does.
     */
    private String picHost;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_play_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState, View rootView) {

    }
    private void toggleFavorite(GameListBean.DataBeanX.DataBean.ListBean item){
        // Only the item id is sent. On code 100000 the flag flips between "1" and "2", any value
        // other than "1" becomes "1", and the whole list is redrawn. Other codes show a fixed
        // failure toast, and transport failures show nothing.
        ApiClient.getInstance().enterGame(new RequestObserver<>(new ResultCallback<ResultData>() {
            @Override
            public void onFailure(String errMessage) {

            }

            @Override
            public void onNext(ResultData data) {
                Logger.logObject(data);
                if (data.getCode() == 100000) {
                    if ("1".equals(item.getFavStatus())){
                        item.setFavStatus("2");
                    }else {
                        item.setFavStatus( "1");
                    }
                    adapter.notifyDataSetChanged();
                    ToastUtil.showOkToast(activity,data.getMessage());
                } else {
                    ToastUtil.showToast(activity,"收藏游戏失败");
                }
            }
        }, activity), session, item.getId()+"");
    }

    public void showGameList(GameListBean.DataBeanX.DataBean bean){
        // A null category leaves the grid with no adapter, so not even the empty view appears.
        if(bean==null)
            return;
        rv_game_list.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new GameListAdapter(activity, bean.getList(), picHost);
        View view = LayoutInflater.from(activity).inflate( R.layout.empty_layout,null);
        TextView textView = view.findViewById(R.id.textView);
        // The adapter shows this view when the category's list has no items.
        textView.setText("游戏列表获取失败");
        adapter.setEmptyView(view);
        rv_game_list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if(view.getId()==R.id.rl_game_item_root){
                    // In any other host activity, a tap on the item root does nothing.
                    if(activity instanceof PlayGameListActivity){
                        ((PlayGameListActivity)activity).dispatchGameLaunch((GameListBean.DataBeanX.DataBean.ListBean)baseAdapter.getData().get(position));
                    }
                }
                else if(view.getId()==R.id.ift_heart){
                    toggleFavorite((GameListBean.DataBeanX.DataBean.ListBean)baseAdapter.getData().get(position));
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the grid stays empty and only a log line is written.
        if(getArguments()==null){
            Logger.logString("getArguments()==null  " + (getArguments()==null));
            return;
        }

        GameListBean.DataBeanX.DataBean gameTypeBean = (GameListBean.DataBeanX.DataBean) getArguments().getSerializable("gameTypeBean");
        picHost = getArguments().getString("picHost");
        showGameList(gameTypeBean);
    }


}
