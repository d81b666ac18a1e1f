/*
 * Shows the games of one category as scrollable tabs and starts a chosen game through
 * GameLauncher. initData reads the category key "gameType" and the category bean from the intent.
 * initViews then requests the game list for that key. A response with code 100000 becomes one
 * GamePlayListFragment per entry, each given its entry and the image host. dispatchGameLaunch maps
 * the category bean's game type to a launch number and calls the matching launcher. Several
 * launchers refuse accounts whose user type ends in "1".
 */
package com.tordevio.ds.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.fragment.GamePlayListFragment;
import com.tordevio.ds.adapter.ViewPagerAdapter;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.GameListBean;
import com.tordevio.ds.domain.HomeGameTypeBean;
import com.tordevio.ds.weiget.ChildViewPager;

import app.data.ApiClient;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.util.EmptyUtils;
import app.util.GameLauncher;
import app.session.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PlayGameListActivity extends BaseActivity {
    @BindView(R.id.tl_game_type)
    TabLayout mTableLayout;
    @BindView(R.id.viewpager)
    ChildViewPager mVp;
    private String gameType;
    private HomeGameTypeBean.GameTypeBean.DataBean gameTypeBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_game_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        gameType = getIntent().getStringExtra("gameType");
        // The "dataBean" extra must be present: the title line below and every launch read from
        // it.
        gameTypeBean = (HomeGameTypeBean.GameTypeBean.DataBean) getIntent().getSerializableExtra("dataBean");

        if (EmptyUtils.isEmptyString(gameType)) {
            finish();
        }

        setTitleText(gameTypeBean.getName());
    }

    @Override
    protected void initViews() {
        super.initViews();
        //获取游戏列表
        requestGameList();
    }

    private void requestGameList() {
        // A failed request shows a toast. A reply builds tabs only when its code is 100000; any
        // other code also shows a toast.
        RequestObserver<GameListBean> mObserver = new RequestObserver<>(new ResultCallback<GameListBean>() {
            @Override
            public void onFailure(String message) {
                ToastUtil.showToast(PlayGameListActivity.this, "获取游戏列表失败！");
            }

            @Override
            public void onNext(GameListBean gameListBean) {
                if (gameListBean.getCode() == 100000) {
                    showGameTabs(gameListBean);
                }else
                {
                    ToastUtil.showToast(PlayGameListActivity.this, "获取游戏列表失败");
                }
            }
        }, PlayGameListActivity.this);
        // The request is keyed by the "gameType" extra and uses the session inherited from
        // BaseActivity.
        ApiClient.getInstance().getGameList(mObserver, gameType, session);
    }

    /**
     * Returns without changes when the reply, its data or the inner list is null or empty.
     * Otherwise each entry yields one tab title and one fragment at the same index, e.g. three
     * entries give three titles and three fragments in the same order.
     */
    public void showGameTabs(GameListBean gameListBean) {
        if (gameListBean == null || gameListBean.getData() == null || EmptyUtils.isEmptyList(gameListBean.getData().getData()))
            return;
        List<Fragment> fragments = new ArrayList<>();
        List<String> strings = new ArrayList<>();

        GamePlayListFragment fragment;
        for (GameListBean.DataBeanX.DataBean dataBean : gameListBean.getData().getData()) {
            strings.add(dataBean.getGametype());
            fragment = new GamePlayListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("gameTypeBean", dataBean);
            // Every fragment gets the same image host from the reply, alongside its own entry.
            bundle.putString("picHost", gameListBean.getData().getHost());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        String[] typeNames = strings.toArray(new String[strings.size()]);

        FragmentManager fragmentManager = getSupportFragmentManager();

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(fragmentManager, fragments, typeNames);

        // Scrollable mode lets many tab titles fit on one row.
        mTableLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tab selection drives the pager, and the page-change listener below drives the tab strip,
        // linking the two both ways.
        mTableLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVp.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        TabLayout.TabLayoutOnPageChangeListener pageListener = new TabLayout.TabLayoutOnPageChangeListener(mTableLayout);
        mVp.addOnPageChangeListener(pageListener);

        mTableLayout.setupWithViewPager(mVp);
        mVp.setAdapter(viewPagerAdapter);
    }

    /**
     * Works in two steps: the type string gives a number, and the number picks a launcher. For
     * example, "cq9_game" gives 5, which runs the trial-account check and then
     * launchGameSplitPrefix. An unknown type gives -1, which matches no case, so nothing starts.
     * Cases 6, 8 and 9 do nothing either. Cases 1, 2, 3 and 5 reject user types ending in "1";
     * cases 0, 4 and 7 do not check.
     */
    public void dispatchGameLaunch(GameListBean.DataBeanX.DataBean.ListBean listBean) {
        int launchType;
        // The type comes from the screen's category bean, not from the tapped entry, so every game
        // on this screen uses the same launcher.
        String typeName = gameTypeBean.getGameType();
        switch (typeName) {
            case "mg_game":
                launchType = 2;
                break;
            case "sun_game":
                launchType = 4;
                break;
            case "bbin_game":
                launchType = 1;
                break;
            case "pt_game":
                launchType = 3;
                break;
            case "cq9_game":
                launchType = 5;
                break;
            case "ag_puyu":
                launchType = 6;
                break;
            case "wm_game":
                launchType = 7;
                break;
            case "bbin_puyu":
                launchType = 8;
                break;
            case "bbin_puyudashi":
                launchType = 9;
                break;
            case "ag_game":
                launchType = 0;
                break;
            default:
                launchType = -1;
                break;
        }
        switch (launchType) {
            case 0: {
                launchGameDirect(listBean);
                break;
            }
            case 1: {
                if (session.getUserData().getUserType().endsWith("1")) {
                    ToastUtil.showToast(this, "试玩账号不支持此操作");
                    return;
                }
                launchBbin(listBean);
                break;
            }
            case 2: {
                if (session.getUserData().getUserType().endsWith("1")) {
                    ToastUtil.showToast(this, "试玩账号不支持此操作");
                    return;
                }
                launchMg(listBean);
                break;
            }
            case 3: {
                if (session.getUserData().getUserType().endsWith("1")) {
                    ToastUtil.showToast(this, "试玩账号不支持此操作");
                    return;
                }
                launchPt(listBean);
                break;
            }
            case 4: {
                launchGameWithProvider(listBean);
                break;
            }
            case 5: {
                if (session.getUserData().getUserType().endsWith("1")) {
                    ToastUtil.showToast(this, "试玩账号不支持此操作");
                    return;
                }
                launchGameSplitPrefix(listBean);
                break;
            }
            case 6: {
                break;
            }
            case 7: {
                launchGameUnguarded(listBean);
                break;
            }
            case 8: {
                break;
            }
            case 9: {
                break;
            }
        }
    }

    /**
     * If the id contains "_dt_", only the part before the first marker is sent. For example,
     * "ABC_dt_123" sends "ABC". Otherwise the whole id is sent.
     */
    private void launchGameSplitPrefix(GameListBean.DataBeanX.DataBean.ListBean listBean) {
        String gameData;
        String providers;
        gameData = listBean.getGameidstr();
        if (!EmptyUtils.isEmptyString(gameData) && gameData.contains("_dt_")) {
            String[] dataArray = gameData.split("_dt_");
            providers = dataArray[0];
            gameData = providers;
        } else {
            providers = listBean.getGameidstr();
        }
        GameLauncher.launchCq9Game(this, session, gameData, gameTypeBean.getProType());
    }

    /**
     * Splits the id on "_dt_" into a provider and a game, e.g. "PP_dt_vs20" gives provider "PP"
     * and game "vs20". Parts after a second marker are dropped. An id without the marker uses
     * provider "TGP" and the whole id as the game.
     */
    private void launchGameWithProvider(GameListBean.DataBeanX.DataBean.ListBean listBean) {
        String gameData;
        String providers;
        String gameIdData = listBean.getGameidstr();
        if (!EmptyUtils.isEmptyString(gameIdData) && gameIdData.contains("_dt_")) {
            String[] dataArray = gameIdData.split("_dt_");
            providers = dataArray[0];
            gameData = dataArray[1];
        } else {
            providers = "TGP";
            gameData = listBean.getGameidstr();
        }
        GameLauncher.launchSgsGame(this, session, providers, gameData, gameTypeBean.getProType());
    }

    /**
     * This launcher and the ones below each pass the entry's raw game id and the category's pro
     * type to their GameLauncher method.
     */
    private void launchGameUnguarded(GameListBean.DataBeanX.DataBean.ListBean listBean) {
        GameLauncher.launchGameWithAuth(this, session, listBean.getGameidstr(), gameTypeBean.getProType());
    }

    private void launchBbin(GameListBean.DataBeanX.DataBean.ListBean listBean) {
        GameLauncher.launchBbinGame(this, session, listBean.getGameidstr(), gameTypeBean.getProType());
    }

    private void launchMg(GameListBean.DataBeanX.DataBean.ListBean listBean) {
        GameLauncher.launchMgGame(this, session, listBean.getGameidstr(), gameTypeBean.getProType());
    }

    private void launchPt(GameListBean.DataBeanX.DataBean.ListBean listBean) {
        GameLauncher.openPtGameUrl(this, session, listBean.getGameidstr(), gameTypeBean.getProType());
    }

    private void launchGameDirect(GameListBean.DataBeanX.DataBean.ListBean listBean) {
        GameLauncher.launchAgGame(this, session, listBean.getGameidstr(), gameTypeBean.getProType());
    }
}
