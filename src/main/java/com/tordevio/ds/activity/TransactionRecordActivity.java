/*
 * Shows transaction records in six tabs, each a RecordFragment that receives a type key in its
 * arguments, paged by a ChildViewPager that is linked to a scrollable TabLayout. The activity
 * holds one date range (startTime, endTime) and exposes it through public getters. The range
 * starts at two days ago through today, and a date-picking dialog activity can replace it. Records
 * load on demand: the first tab one second after setup, any tab when it is selected, and the
 * selected tab again after a new range comes back.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.fragment.RecordFragment;
import com.tordevio.ds.adapter.ViewPagerAdapter;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.weiget.ChildViewPager;

import app.util.DateUtil;
import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecordActivity extends BaseActivity {


    /**
     * Filled by TransactionRecordActivity_ViewBinding. Each id must exist in the layout from
     * getLayoutId, or binding throws.
     */
    @BindView(R.id.tl_game_type)
    TabLayout mTableLayout;
    @BindView(R.id.viewpager)
    ChildViewPager mVp;
    @BindView(R.id.tv_view)
    TextView tv_view;

    //起始时间
    private String startTime;
    //结束时间
    private String endTime;
    private List<Fragment> fragments;

    /**
     * Request code sent to SeleRecordDialogActivity. The dialog must answer with selectResultCode
     * (65) for the new range to be applied. Any other result code, RESULT_OK included, is ignored.
     */
    private int selectRequestCode = 56;
    private int selectResultCode = 65;


    /**
     * Returns the current range end: DateUtil's default, or the "end_time" extra from the dialog.
     * It is null if the dialog left that extra out.
     */
    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("交易记录");

        // Default range is two days ago through today, so the first load needs no user input.
        endTime = DateUtil.todayDate();
        startTime = DateUtil.dateTwoDaysAgo();

        fragments = new ArrayList<>();

        // titles and fromKeyType are parallel lists. Index i gives both the tab label and the key
        // for that tab's fragment; for example, tab 1 gets key "b". The loop below reads
        // fromKeyType.get(i) for every title, so both lists must keep the same length and order.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部记录");
        titles.add("存/提款");
        titles.add("返水记录");
        titles.add("优惠奖金");
        titles.add("额度互转");

        //下注派彩
        titles.add("下注派彩");

        ArrayList<String> fromKeyType = new ArrayList<>();
        fromKeyType.add("all");
        fromKeyType.add("b");
        fromKeyType.add("a");
        fromKeyType.add("e");
        fromKeyType.add("d");
        fromKeyType.add("c");

        // Creates one new RecordFragment per tab, with its key stored under "fromKeyType". The
        // list keeps these instances so the listeners below can call reloadRecords on them by
        // position.
        for (int i = 0; i < titles.size(); i++) {
            Fragment fragment = new RecordFragment();
            Bundle bundle = new Bundle();
            bundle.putString("fromKeyType", fromKeyType.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        String[] strings = new String[titles.size()];
        titles.toArray(strings);


        FragmentManager fm = getSupportFragmentManager();

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(fm, fragments, strings);
        mTableLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // On selection, the pager moves to the tab with a smooth scroll, and then the fragment at
        // the selected position reloads. The cast holds because the list contains only
        // RecordFragment instances.
        mTableLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVp.setCurrentItem(tab.getPosition(), true);
                int index = mTableLayout.getSelectedTabPosition();
                if (fragments.size() > index) {
                    RecordFragment recordFragment = (RecordFragment) fragments.get(index);
                    recordFragment.reloadRecords();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Moves the tab indicator when the user swipes pages, so tabs and pages stay in step in
        // both directions.
        ViewPager.OnPageChangeListener onPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mTableLayout);

        mVp.addOnPageChangeListener(onPageChangeListener);

        mTableLayout.setupWithViewPager(mVp);

        mVp.setAdapter(viewPagerAdapter);
        // Six offscreen pages on each side keep all six fragments alive. The instances in
        // fragments therefore stay the ones being shown and reloaded.
        mVp.setOffscreenPageLimit(6);
        tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TransactionRecordActivity.this, SeleRecordDialogActivity.class);
                startActivityForResult(intent, selectRequestCode);
                overridePendingTransition(R.anim.record_dialog_enter, R.anim.record_dialog_exit);
            }
        });
        // The first tab is loaded here, once, rather than through the tab listener. The 1000 ms
        // delay lets the pager attach the fragment before reloadRecords runs.
        mVp.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!EmptyUtils.isEmptyList(fragments)) {
                    RecordFragment recordFragment = (RecordFragment) fragments.get(0);
                    recordFragment.reloadRecords();
                }
            }
        }, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new range applies only when both codes match. Only the currently selected tab
        // reloads; other tabs see the new range when next selected, because selection reloads
        // them.
        if (requestCode == selectRequestCode && resultCode == selectResultCode) {
            startTime = data.getStringExtra("start_time");
            endTime = data.getStringExtra("end_time");
            int index = mTableLayout.getSelectedTabPosition();
            if (fragments.size() > index) {
                RecordFragment recordFragment = (RecordFragment) fragments.get(index);
                recordFragment.reloadRecords();
            }
        }
    }
}
