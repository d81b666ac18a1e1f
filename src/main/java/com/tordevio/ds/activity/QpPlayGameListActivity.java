/*
 * Lists the games of one game type in a two-column grid. The type code and a serialized type bean
 * come from the launching Intent, and the bean's name becomes the title. loadGames fetches that
 * type's games, drops names listed in a string resource for types "1" and "2", sorts them by
 * orderby in descending order and shows the result. Tapping an item launches the game through
 * GameLauncher, picking the launcher by platform number.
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
import com.tordevio.ds.adapter.GameListQipaiAdapter;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.HomeGameTypeBean;
import com.tordevio.ds.domain.QipaiDomain;

import app.data.ApiClient;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.ToastUtil;
import app.util.EmptyUtils;
import app.util.GameLauncher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class QpPlayGameListActivity extends BaseActivity {

    @BindView(R.id.rv_game_list)
    RecyclerView rv_game_list;

    /**
     * Read from the "gameType" extra. It selects both the server list and which string resource is
     * used for filtering.
     */
    private String gameType;
    private HomeGameTypeBean.GameTypeBean.DataBean gameTypeBean;
    private GameListQipaiAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qp_play_game_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        gameType = getIntent().getStringExtra("gameType");
        gameTypeBean = (HomeGameTypeBean.GameTypeBean.DataBean) getIntent().getSerializableExtra("dataBean");
        // An empty or missing gameType closes the screen.
        if (EmptyUtils.isEmptyString(gameType)) {
            finish();
        }
        setTitleText(gameTypeBean.getName());

        rv_game_list.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new GameListQipaiAdapter(this, new ArrayList<>());
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        TextView textView = emptyView.findViewById(R.id.textView);
        textView.setText("没有游戏数据");
        adapter.setEmptyView(emptyView);
        rv_game_list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_game_item_root) {
                    openGame((QipaiDomain.DataBean) adapter.getData().get(position));
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadGames();
    }

    private void loadGames() {
        ApiClient.getInstance().getQipaiList(new RequestObserver<QipaiDomain>(new ResultCallback<QipaiDomain>() {
            @Override
            public void onNext(QipaiDomain bean) {
                if (bean.getCode() == 100000) {
                    List<QipaiDomain.DataBean> list = new ArrayList<>();
                    // Filtering applies only to types "1" and "2". Every other type shows the
                    // server list as it came.
                    if (gameType.equals("1") || gameType.equals("2")) {
                        list = filterUnavailableGames(bean.getData(), gameType);
                    } else {
                        list = bean.getData();
                    }
                    // Sorts in place in descending order, so orderby values 1, 5 and 3 become 5,
                    // 3, 1.
                    Collections.sort(list, new Comparator<QipaiDomain.DataBean>() {
                        @Override
                        public int compare(QipaiDomain.DataBean o1, QipaiDomain.DataBean o2) {
                            return o2.getOrderby() - o1.getOrderby();
                        }
                    });
                    adapter.setNewData(list);
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(QpPlayGameListActivity.this, "获取游戏列表失败！");
            }
        }, this), gameType);
    }

    private void openGame(QipaiDomain.DataBean gameBean) {
        // Platforms 1 to 4 each map to their own launcher, and any other platform number does
        // nothing.
        switch ("" + gameBean.getPlatform()) {
            case "1":
                GameLauncher.launchLoggedInGame(QpPlayGameListActivity.this, session, gameBean.getGameidstr(), "th_game");
                break;
            case "2":
                GameLauncher.launchKyGame(QpPlayGameListActivity.this, session, gameBean.getGameidstr(), "ky_game");
                break;
            case "3":
                GameLauncher.launchVgGame(QpPlayGameListActivity.this, session, gameBean.getGameidstr(), "vg_game");
                break;
            case "4":
                GameLauncher.launchGameWithToken(QpPlayGameListActivity.this, session, gameBean.getGameidstr(), "yg_game");
                break;
        }
    }

    /**
     * Splits the type's resource string on commas and keeps only the games whose gamename matches
     * none of the parts. "A,B" drops games named exactly "A" or "B". Matching is exact and
     * case-sensitive, so a space after a comma becomes part of the name. An empty resource, or a
     * type other than "1" or "2", returns realGames itself rather than a copy.
     */
    public List<QipaiDomain.DataBean> filterUnavailableGames(List<QipaiDomain.DataBean> realGames, String gameType) {
        String blackListStr = "";
        if (gameType.equals("2")) {
            blackListStr = getResources().getString(R.string.unavailable_ky_game);
        } else if (gameType.equals("1")) {
            blackListStr = getResources().getString(R.string.unavailable_th_game);
        }

        List<QipaiDomain.DataBean> available = new ArrayList<>();
        if (!EmptyUtils.isEmptyString(blackListStr)) {
            List<String> blackList = Arrays.asList(blackListStr.split(","));
            for (QipaiDomain.DataBean dataBean : realGames) {
                if (!blackList.contains(dataBean.getGamename())) {
                    available.add(dataBean);
                }
            }
        } else {
            available = realGames;
        }
        return available;
    }
}
