/*
 * Shows one home-page game category as a three-column grid. onViewCreated reads the serialized
 * category from the arguments and passes it to showData, which picks the adapter style from the
 * first entry's game type. A tapped entry is copied into a HomeGameTypeBean entry and handed to
 * MainActivity.enterGame. getPageCount derives a page count from the adapter's size.
 */
package com.tordevio.ds.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.adapter.HomeGameTypeAdapter;
import com.tordevio.ds.base.BaseFragment;
import com.tordevio.ds.domain.HomeGameTypeBean;
import com.tordevio.ds.domain.HomeStyle2Domain;

import app.session.Logger;
import app.util.EmptyUtils;
import app.webbridge.ValueCallback2;

import java.util.ArrayList;

public class HomeGameType2Fragment extends BaseFragment {


    HomeGameTypeAdapter adapter;


    @BindView(R.id.rv_home_type_2)
    RecyclerView rv_home_type_2;


    private HomeStyle2Domain.DataBeanX data;
    ValueCallback2<HomeStyle2Domain.DataBeanX.DataBean> itemClickCallback = new ValueCallback2<HomeStyle2Domain.DataBeanX.DataBean>() {
        @Override
        public void onValue(HomeStyle2Domain.DataBeanX.DataBean dataBean) {

            if (activity instanceof MainActivity) {
                // The local name shadows the field. The copy carries game type, id, name, proType
                // and image, and taps in any other host activity are ignored.
                MainActivity activity = (MainActivity) HomeGameType2Fragment.this.activity;
                HomeGameTypeBean.GameTypeBean.DataBean dataBean1 = new HomeGameTypeBean.GameTypeBean.DataBean();
                dataBean1.setGameType(dataBean.getGameType());
                dataBean1.setId(dataBean.getId());
                dataBean1.setName(dataBean.getName());
                dataBean1.setProType(dataBean.getProType());
                dataBean1.setImg(dataBean.getImg());


                activity.enterGame(dataBean1);
            }


        }
    };

    public int getPageCount() {

        // Integer division plus one: 7 items give 3, 6 give 3 and 0 give 1. Before showData runs,
        // the adapter is null and the count is 0.
        if(adapter==null)
            return 0;
        return  adapter.getItemCount()/3+1;
    }

    public void showData(HomeStyle2Domain.DataBeanX bean) {

        rv_home_type_2.setLayoutManager(new GridLayoutManager(activity,3));

        if (bean == null || EmptyUtils.isEmptyList(bean.getData())) {
            // A null or empty category uses the constructor without a style, passing null data
            // when the category itself is null.
            adapter = new HomeGameTypeAdapter(activity, bean == null ? null : bean.getData());

        } else {
            String gameType = bean.getData().get(0).getGameType();
            int style =0;
            // Only the first entry decides the style for the whole grid, and the matches are
            // case-sensitive: "ky" gives style 1, while "KY" or any unlisted type gives 2.
            if (gameType.equals("jdc") || gameType.equals("ky") || gameType.equals("vg") || gameType.equals("gfc") || gameType.equals("th")) {
                style=1;

            } else {
                style =2;
            }
            adapter = new HomeGameTypeAdapter(activity,bean.getData(),style);
        }

        rv_home_type_2.setAdapter(adapter);
        rv_home_type_2.setNestedScrollingEnabled(false);
        rv_home_type_2.setHasFixedSize(true);
        adapter.setCallBack(itemClickCallback);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_game_2;
    }

    @Override
    protected void initData(Bundle savedInstanceState, View rootView) {

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() == null) {
            Logger.logString("getArguments()==null  " + (getArguments() == null));
            return;
        }

        // A missing key yields null, which showData turns into an adapter with no data.
        data = (HomeStyle2Domain.DataBeanX) getArguments().getSerializable("gameTypeBean");

        showData(data);
    }


}
