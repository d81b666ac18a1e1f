/*
 * Shows a two-column grid of card games for one platform type, which is read from the "pt"
 * argument. When the view is created, a list cached in AppPrefs is shown first, then loadGames
 * fetches a fresh list. A successful response is filtered for types "1" and "2", sorted, shown,
 * and written back to the cache under the platform type plus gameListCacheKey. Each showGames call
 * builds a new adapter whose empty view retries the load and whose child clicks go to launchGame.
 * The parent reads getRowCount to size the page.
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
import com.tordevio.ds.adapter.GameListQipaiAdapter;
import com.tordevio.ds.base.BaseFragment;
import com.tordevio.ds.domain.QipaiDomain;

import app.data.ApiClient;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.Logger;
import app.util.EmptyUtils;
import app.util.GameLauncher;
import app.util.SerializeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 棋牌游戏
 */
public class HomeGameType2QiPaiFragment extends BaseFragment {


    @BindView(R.id.rv_home_type_2)
    RecyclerView rv_home_type_2;
    /**
     * Replaced on every showGames call and null until the first one, which getRowCount reports as
     * 0 rows.
     */
    GameListQipaiAdapter adapter;
    /**
     * Only the suffix of the cache key; the full key puts the platform type in front, so type "2"
     * is stored under "2game_list".
     */
    public static String gameListCacheKey = "game_list";
    /**
     * Set once in onViewCreated; the retry click in the empty view reuses it.
     */
    private String platformType;



    @Override
    protected void initData(Bundle state, View rootView) {

    }

    /**
     * Failure and any code other than 100000 both show an empty list, so the retry empty view
     * appears in place of the old grid.
     */
    private void loadGames(final String platformType) {


        ApiClient.getInstance().getQipaiList(new RequestObserver<>(new ResultCallback<QipaiDomain>() {
            @Override
            public void onFailure(String msg) {
                showGames(new ArrayList<>());

            }

            @Override
            public void onNext(QipaiDomain qip) {
                if (qip.getCode() == 100000) {
                    List<QipaiDomain.DataBean> data = new ArrayList<>();
                    // Only types "1" and "2" have a name list to filter by; every other type keeps
                    // the server list as it came.
                    if (platformType.equals("2") || (platformType.equals("1"))) {

                        data = filterUnavailable(qip.getData(), platformType);
                    } else {
                        data = qip.getData();
                    }

                    // Sorts by orderby, highest first: orderby values 5, 9, 1 end up in the order
                    // 9, 5, 1.
                    Collections.sort(data, new Comparator<QipaiDomain.DataBean>() {
                        @Override
                        public int compare(QipaiDomain.DataBean lhs, QipaiDomain.DataBean rhs) {

                            return rhs.getOrderby()-lhs.getOrderby();

                        }
                    });

                    showGames(data);
                    // Puts the filtered, sorted list back into the response so the cache holds
                    // exactly what was shown, ready for the next onViewCreated.
                    qip.setData(data);
                    AppPrefs.getInstance().putString2(platformType + gameListCacheKey, SerializeUtil.serialize(qip));


                } else {
                    showGames(new ArrayList<>());

                }
            }
        }, activity), platformType);
    }


    /**
     * Chooses the launcher from the platform number turned into text; platforms other than 1 to 4
     * match no case and nothing starts.
     */
    private void launchGame(QipaiDomain.DataBean tag) {
        String platform = tag.getPlatform() + "";
        switch (platform) {
            case "1":
                GameLauncher.launchLoggedInGame(activity, session, tag.getGameidstr(), "th_game");

                break;
            case "2":
                GameLauncher.launchKyGame(activity, session, tag.getGameidstr(), "ky_game");
                break;
            case "3":
                GameLauncher.launchVgGame(activity, session, tag.getGameidstr(), "vg_game");
                break;

            case "4":
                GameLauncher.launchGameWithToken(activity, session, tag.getGameidstr(), "yg_game");
                break;
        }

    }


    /**
     * Reads a comma-separated name list from a string resource chosen by platform. An empty or
     * unknown platform returns the input list itself; otherwise it returns a new list without the
     * games whose name exactly equals one entry. With "A,B" and games A, C, B, only C is left.
     * Names are not trimmed, so a space after a comma becomes part of the next name.
     */
    public List<QipaiDomain.DataBean> filterUnavailable(List<QipaiDomain.DataBean> data, String platfrom) {
        String unavailable_game = "";
        if (platfrom.equals("2")) {
            unavailable_game = activity.getResources().getString(R.string.unavailable_ky_game);
        } else if (platfrom.equals("1")) {
            unavailable_game = activity.getResources().getString(R.string.unavailable_th_game);
        }
        List<QipaiDomain.DataBean> copy = new ArrayList<>();
        if (EmptyUtils.isEmptyString(unavailable_game)) {

            return data;
        }

        String[] names = unavailable_game.split(",");
        List<String> nameList = Arrays.asList(names);
        for (QipaiDomain.DataBean gameDomain : data) {
            if (!nameList.contains(gameDomain.getGamename())) {
                copy.add(gameDomain);
            }
        }

        return copy;
    }

    /**
     * Counts rows of the two-column grid as (items + 1)/2. Five items give 3 and four items
     * give 2. An empty adapter still gives 1, and with no adapter yet the result is 0.
     */
    public int getRowCount() {

        if (adapter==null){
            return 0;
        }
        return (adapter.getItemCount()+1)/2;


    }

    /**
     * Rebuilds the layout manager and adapter on every call, so the network result fully replaces
     * the cached grid shown before it.
     */
    public void showGames(List<QipaiDomain.DataBean> list) {

        rv_home_type_2.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new GameListQipaiAdapter(activity, list);
        rv_home_type_2.setAdapter(adapter);
        rv_home_type_2.setNestedScrollingEnabled(false);
        rv_home_type_2.setHasFixedSize(true);

        // The empty text calls loadGames again with the stored platform type.
        View empty = LayoutInflater.from(activity).inflate(R.layout.empty_layout_5, null);
        TextView tv_empty = (TextView) empty.findViewById(R.id.textView);
        tv_empty.setText("没有游戏数据,点击重新获取");
        tv_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                loadGames(platformType);
            }
        });
        adapter.setEmptyView(empty);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The game is looked up by position in the adapter's own data, which is the sorted
                // list passed in.
                QipaiDomain.DataBean gameBean = (QipaiDomain.DataBean) adapter.getData().get(position);
                launchGame(gameBean);

            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, neither the cache nor the network is read and the grid stays unset.
        if (getArguments() == null) {
            Logger.logString("getArguments()==null  " + (getArguments() == null));
            return;
        }

        platformType = getArguments().getString("pt");
        String cacheKey = gameListCacheKey;

        String cacheData = AppPrefs.getInstance().getString(platformType + cacheKey);
        if (!EmptyUtils.isEmptyString(cacheData)) {
            QipaiDomain cache_game = (QipaiDomain) SerializeUtil.deserialize(cacheData);
            // A cache that does not deserialize is skipped, and the network load below still runs.
            if (cache_game != null) {
                showGames(cache_game.getData());


            }

        }
        loadGames(platformType);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_game_2_qipai;

    }

}
