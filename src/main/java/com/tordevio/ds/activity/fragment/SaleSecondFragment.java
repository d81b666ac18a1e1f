/*
 * Lists promotions from the "DataProBean" argument. A click passes the item to itemClickListener,
 * which fetches that promotion's detail by id. It then opens SaleSecondActivity with the detail
 * content and a title. A failed or incomplete detail response does nothing.
 */
package com.tordevio.ds.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.SaleSecondActivity;
import com.tordevio.ds.adapter.SaleSecondAdapter;
import com.tordevio.ds.base.BaseFragment;
import com.tordevio.ds.domain.PromotionBean;
import com.tordevio.ds.domain.PromotionDetailBean;

import app.data.ApiClient;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.Logger;
import app.webbridge.ValueCallback2;

public class SaleSecondFragment extends BaseFragment {

    @BindView(R.id.rv_game_list)
    RecyclerView rv_game_list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_play_list;

    }

    @Override
    protected void initData(Bundle state, View rootView) {
    }
    /**
     * Passed to the adapter, which calls it with the clicked promotion.
     */
    ValueCallback2<PromotionBean.DataProBean.DateBean> itemClickListener= new ValueCallback2<PromotionBean.DataProBean.DateBean>() {
        @Override
        public void onValue(PromotionBean.DataProBean.DateBean value) {
            loadPromotionDetail(value.getId());
        }
    };

    private void loadPromotionDetail(String id) {
        ApiClient.getInstance().getPromotionDetail(new RequestObserver<>(new ResultCallback<PromotionDetailBean>() {
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onNext(PromotionDetailBean s) {
                // Missing detail data or image data returns early, so no screen opens; onFailure
                // above is silent as well.
                if (s==null||s.getData()==null||s.getData().getImgdata()==null){
                    return;
                }
                if (s!=null){
                    String content = s.getData().getImgdata().getContent();
                    Intent intent = new Intent(activity, SaleSecondActivity.class);
                    // The content goes to the next screen under the "webview" key, with the title
                    // under "title".
                    intent.putExtra("webview", content);
                    intent.putExtra("title", "优惠详情");
                    startActivity(intent);

                }
            }
        }, activity), id);
    }

    /**
     * Null data leaves the list without an adapter; otherwise a new adapter replaces any earlier
     * one.
     */
    public void showPromotions(PromotionBean.DataProBean data) {
        if (data==null){
            return;
        }
        rv_game_list.setLayoutManager(new LinearLayoutManager(activity));

        SaleSecondAdapter homeAdapter = new SaleSecondAdapter(data.getDateBeans(), activity,itemClickListener);
        rv_game_list.setAdapter(homeAdapter);


}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments()==null){
            Logger.logString("getArguments()==null  "+(getArguments()==null));
            return;
        }
        PromotionBean.DataProBean data = (PromotionBean.DataProBean) getArguments().getSerializable("DataProBean");


        showPromotions(data);
        // The tag is set even when the argument held no promotion data and showPromotions returned
        // early.
        rv_game_list.setTag(true);

    }
}
