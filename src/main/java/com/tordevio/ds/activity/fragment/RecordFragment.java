/*
 * Shows a paged list of transaction records for the "fromKeyType" argument. initData sets up the
 * adapter, empty view and load-more listener, but nothing loads until reloadRecords is called.
 * That call takes the date range from TransactionRecordActivity, resets to page 1 and requests
 * records. Scrolling to the end raises pageIndex and requests the next page, which is appended. A
 * failed later page lowers pageIndex again. Nothing is requested while session is null.
 */
package com.tordevio.ds.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.TransactionRecordActivity;
import com.tordevio.ds.adapter.RecordAdapter;
import com.tordevio.ds.base.BaseFragment;
import com.tordevio.ds.domain.TransacyionRecordBean;

import app.data.ApiClient;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.Logger;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends BaseFragment {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private RecordAdapter recordAdapter;

    List<TransacyionRecordBean.DataBean.ListBean> datas=new ArrayList<>();
    /**
     * Set only by reloadRecords; load-more requests reuse the same range.
     */
    String startTime;
    String endTime;
    int pageSize=20;
    /**
     * Page to request next; load-more raises it before asking, and failures lower it again.
     */
    int pageIndex=1;
    private String fromKeyType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv;

    }

    @Override
    protected void initData(Bundle state, View rootView) {
    // Without arguments the adapter is never created, so this list shows nothing.
    if (getArguments() == null) {
        Logger.logString("getArguments()==null  " + (getArguments() == null));
        return;
    }

    fromKeyType = getArguments().getString("fromKeyType");

    rv_list.setLayoutManager(new LinearLayoutManager(activity));
    recordAdapter = new RecordAdapter(R.layout.item_record_layout, new ArrayList<>());
    rv_list.setAdapter(recordAdapter);
    View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_layout_4, null);
    recordAdapter.setEmptyView(emptyView);
        recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posts the request to the list so it runs later on the UI thread instead of
                // inside the adapter's load-more callback.
                rv_list.post(new Runnable() {
                                 @Override
                                 public void run() {
                                     requestRecords(++pageIndex, pageSize,startTime,endTime,fromKeyType);
                                 }
                             }
    );
            }
        }, rv_list);
        // The adapter starts empty, so load-more stays off until a page of data arrives.
        recordAdapter.disableLoadMoreIfNotFullPage();

    }

    private void requestRecords(final int page, int pageSize, String startTime, String endTime,String fromKeyType) {
        if (session==null){
            return;
        }
        ApiClient.getInstance().getTransactionRecords(new RequestObserver<>(new ResultCallback<TransacyionRecordBean>() {
            // A failed load-more is marked failed and its page is requested again on retry.
            @Override
            public void onFailure(String msg) {
                if (page > 1) {
                    pageIndex--;
                    recordAdapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(TransacyionRecordBean s) {
                    if (s.getCode() == 100000){
                        // The page number in the response decides the action: page 1 or lower
                        // replaces the list, and any higher page is appended.
                        if (s.getData().getPagation().getPage()<=1){
                            recordAdapter.setNewData(s.getData().getList());
                        }else {
                            recordAdapter.addData(s.getData().getList());
                        }
                        // With 3 pages in all, pageIndex 2 completes the load and keeps load-more
                        // on, while pageIndex 3 ends it.
                        if (pageIndex<s.getData().getPagation().getAllPage()){
                            recordAdapter.loadMoreComplete();
                            recordAdapter.setEnableLoadMore(true);
                        }else {
                            recordAdapter.loadMoreEnd();
                        }

                    } else if (page > 1) {
                        pageIndex--;
                        recordAdapter.loadMoreFail();
                    }
            }
        },activity), session, page, pageSize, startTime, endTime,fromKeyType);


    }





    @Override
    protected void initViews() {
        super.initViews();


    }

    public void reloadRecords() {
        if (activity instanceof TransactionRecordActivity){
            TransactionRecordActivity r = (TransactionRecordActivity) activity;
            // Sets the times to the start of the first day and the end of the last day, so both
            // end days are included. In any other activity the previous times are sent, which are
            // null at first.
            startTime = r.getStartTime()+" 00:00:00";
            endTime = r.getEndTime()+" 23:59:59";
        }
        pageIndex=1;
        requestRecords(pageIndex, pageSize,startTime,endTime,fromKeyType);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);


    }











}
