/*
 * Shows the user's favorited games in a two-column grid, sorted so the highest orderby value comes
 * first. initData builds the adapter and the click handling, and the network callbacks started by
 * loadFavorites and cancelFavorite then write into that adapter. Tapping an item's root view
 * launches the game through GameLauncher, picking the launcher by the entry's platform number.
 * Tapping the heart icon sends the entry's id to the server and, if the reply code is 100000,
 * removes the entry from the adapter's list.
 */
package com.tordevio.ds.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flb.zj.yifa.R;
import com.tordevio.ds.adapter.GameListFavoriteAdapter;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.GameMyfavoriteBean;
import com.tordevio.ds.domain.ResultData;

import app.data.ApiClient;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.Logger;
import app.session.ToastUtil;
import app.util.EmptyUtils;
import app.util.GameLauncher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlayGameMyFavoriteActivity extends BaseActivity {

    /**
     * PlayGameMyFavoriteActivity_ViewBinding fills this field from the layout and sets it back to
     * null on unbind.
     */
    @BindView(R.id.rv_game_list)
    RecyclerView rv_game_list;

    /**
     * Starts with an empty list. loadFavorites replaces that list, and cancelFavorite removes
     * entries from it in place.
     */
    private GameListFavoriteAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_game_my_facorite;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setTitleText("我的收藏");

        rv_game_list.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new GameListFavoriteAdapter(this, new ArrayList<>());
        // BaseQuickAdapter shows the empty view while its data list is empty. The message
        // therefore appears before the first load arrives and again after the last favorite is
        // removed.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        TextView textView = emptyView.findViewById(R.id.textView);
        textView.setText("没有收藏游戏");
        adapter.setEmptyView(emptyView);
        rv_game_list.setAdapter(adapter);
        // Dispatches on the id of the clicked child view. The position indexes straight into
        // adapter.getData(), so that list must stay in step with what is drawn.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_game_item_root) {
                    openGame((GameMyfavoriteBean.DataBean) adapter.getData().get(position));
                } else if (view.getId() == R.id.ift_heart) {
                    cancelFavorite((GameMyfavoriteBean.DataBean) adapter.getData().get(position));
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadFavorites();
    }

    private void loadFavorites() {
        ApiClient.getInstance().getGameFavorites(new RequestObserver<GameMyfavoriteBean>(new ResultCallback<GameMyfavoriteBean>() {
            @Override
            public void onNext(GameMyfavoriteBean bean) {
                // Only code 100000 updates the grid. Any other code leaves the current list
                // unchanged and shows no message, while onFailure shows a toast.
                if (bean.getCode() == 100000) {
                    List<GameMyfavoriteBean.DataBean> beans = bean.getData();

                    // Sorts in place in descending order, so orderby values 3, 10 and 7 end up as
                    // 10, 7, 3.
                    Collections.sort(beans, new Comparator<GameMyfavoriteBean.DataBean>() {
                        @Override
                        public int compare(GameMyfavoriteBean.DataBean o1, GameMyfavoriteBean.DataBean o2) {
                            return o2.getOrderby() - o1.getOrderby();
                        }
                    });

                    // setNewData swaps in the whole sorted list, replacing whatever the adapter
                    // held before.
                    adapter.setNewData(beans);
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(PlayGameMyFavoriteActivity.this, "获取游戏列表失败！");
            }
        }, this), session);
    }

    private void openGame(GameMyfavoriteBean.DataBean gameBean) {
        // Concatenating with "" turns the platform number into text so the cases can match
        // strings. A platform number with no case does nothing.
        switch ("" + gameBean.getPlatform()) {
            case "2":
                GameLauncher.launchAgGame(PlayGameMyFavoriteActivity.this, session, gameBean.getGameidstr(), "ag_game");
                break;
            case "3":
                // For platforms 3, 4, 6 and 9, a user type ending in "1" gets a toast and no
                // launch. Platforms 2, 8 and 10 skip this check.
                if (session.getUserData().getUserType().endsWith("1")) {
                    ToastUtil.showToast(this, "试玩账号不支持此操作");
                    break;
                }
                GameLauncher.launchBbinGame(this, session, gameBean.getGameidstr(), "bb_game");
                break;
            case "4":
                if (session.getUserData().getUserType().endsWith("1")) {
                    ToastUtil.showToast(this, "试玩账号不支持此操作");
                    break;
                }
                GameLauncher.launchMgGame(this, session, gameBean.getGameidstr(), "mg_game");
                break;
            case "6":
                if (session.getUserData().getUserType().endsWith("1")) {
                    ToastUtil.showToast(this, "试玩账号不支持此操作");
                    break;
                }
                GameLauncher.openPtGameUrl(this, session, gameBean.getGameidstr(), "pt_game");
                break;
            case "8":
                // A gameidstr may hold two parts joined by "_dt_". "ABC_dt_123" launches with
                // platform "ABC" and id "123". Without the marker, the whole string is the id and
                // the platform stays "TGP".
                String gameid = gameBean.getGameidstr();
                String platform = "TGP";
                if (!EmptyUtils.isEmptyString(gameid) && gameid.contains("_dt_")) {
                    String[] str = gameid.split("_dt_");
                    platform = str[0];
                    gameid = str[1];
                } else {
                    gameid = gameBean.getGameidstr();
                }
                GameLauncher.launchSgsGame(this, session, platform, gameid, "sun_game");
                break;
            case "9":
                if (session.getUserData().getUserType().endsWith("1")) {
                    ToastUtil.showToast(this, "试玩账号不支持此操作");
                    break;
                }
                String id = gameBean.getGameidstr();
                // Unlike case "8", only the part before "_dt_" is kept, so "123_dt_XYZ" launches
                // with id "123".
                if (!EmptyUtils.isEmptyString(id) && id.contains("_dt_")) {
                    id = id.split("_dt_")[0];
                } else {
                    id = gameBean.getGameidstr();
                }
                GameLauncher.launchCq9Game(this, session, id, "cq9_game");
                break;
            case "10":
                GameLauncher.launchGameWithAuth(this, session, gameBean.getGameidstr(), "wm_game");
                break;
        }
    }

    /**
     * Sends the entry's id through ApiClient.enterGame. A reply code of 100000 removes the bean
     * from the adapter's backing list and redraws the whole grid with notifyDataSetChanged. Other
     * codes show a toast, and transport failures show nothing.
     */
    private void cancelFavorite(GameMyfavoriteBean.DataBean bean) {
        ApiClient.getInstance().enterGame(new RequestObserver<ResultData>(new ResultCallback<ResultData>() {
            @Override
            public void onNext(ResultData resultData) {
                Logger.logObject(resultData);
                if (resultData.getCode() == 100000) {
                    // Removes the first element equal to bean, which is the object read from the
                    // list when the heart was tapped.
                    adapter.getData().remove(bean);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(PlayGameMyFavoriteActivity.this, "收藏游戏失败");
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, this), session, "" + bean.getId());
    }
}
