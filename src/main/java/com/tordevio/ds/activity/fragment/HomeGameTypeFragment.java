/*
 * Hosts a tab strip and a pager with one page per game type from the "homeGameTypeBean" argument.
 * The "isQipai" flag picks the page kind: card-game pages get only the "pt" of each type's first
 * entry, and other pages get the whole type. Page changes update currentIndex and then ask a
 * parent HomeFragment to update its tab height. The getters then read the page at that index.
 * showGameTypes needs tabLayout and viewPager to be found by initData first.
 */
package com.tordevio.ds.activity.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flb.zj.yifa.R;
import com.tordevio.ds.adapter.ViewPagerAdapter;
import com.tordevio.ds.base.BaseFragment;
import com.tordevio.ds.domain.HomeStyle2Domain;
import com.tordevio.ds.tab.HomeFragment;
import com.tordevio.ds.weiget.CustomViewPager;

import app.session.Logger;
import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏类型
 */
public class HomeGameTypeFragment extends BaseFragment {

    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    /**
     * Must be read from the arguments before showGameTypes, because it decides which fragment
     * class each page gets.
     */
    private boolean qipai = false;


    @Override
    protected void initData(Bundle state, View rootView) {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tl_game_type);
        viewPager = (CustomViewPager) rootView.findViewById(R.id.viewpager);

    }
    /**
     * Indexes both gameTypes and fragments; it changes only in onPageSelected and prepareLayout.
     */
    int currentIndex = 0;


    /**
     * Returns the game type of the first entry in the current type, or null before any types are
     * shown or when the index is past the list.
     */
    public String getCurrentGameType() {
        if (gameTypes==null){
            return null;
        }
        int size = gameTypes.size();
        if (size>currentIndex) {
            HomeStyle2Domain.DataBeanX dataBeanX = gameTypes.get(currentIndex);

            String gameType = dataBeanX.getData().get(0).getGameType();

            return gameType;
        }
        return null;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Takes the current index from the pager, so the getters below read the page on screen.
     */
    public void prepareLayout() {
        if (viewPager != null) {
            currentIndex = viewPager.getCurrentItem();
        }
    }

    /**
     * Returns the page count for grid pages or the row count for card-game pages; any other
     * fragment gives 0.
     */
    public int getCurrentPageCount(){
        Fragment currentFragment = fragments.get(currentIndex);
        if (currentFragment instanceof HomeGameType2Fragment){
            HomeGameType2Fragment f = (HomeGameType2Fragment) currentFragment;

            return f.getPageCount();

        }else if (currentFragment instanceof HomeGameType2QiPaiFragment){
            HomeGameType2QiPaiFragment f_qipai = (HomeGameType2QiPaiFragment) currentFragment;
            return f_qipai.getRowCount();

        }
        return 0;

    }
    private List<HomeStyle2Domain.DataBeanX> gameTypes;
    private List<Fragment> fragments;

    public void showGameTypes(HomeStyle2Domain gameTypeBean) {
        // Null or empty data returns early and leaves gameTypes unset, so getCurrentGameType keeps
        // returning null.
        if (gameTypeBean==null||EmptyUtils.isEmptyList(gameTypeBean.getData())){
            return;
        }
         gameTypes = gameTypeBean.getData();

         fragments = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();






        for (HomeStyle2Domain.DataBeanX dataBeanX : gameTypes) {
            titleList.add(dataBeanX.getTitleName());
            Fragment fragment;
            if (qipai){
                fragment =  new HomeGameType2QiPaiFragment();
                Bundle bundle = new Bundle();
                // Only the first entry's "pt" is passed on; the card-game page then fetches its
                // own list for that type.
                HomeStyle2Domain.DataBeanX.DataBean o = dataBeanX.getData().get(0);
                String s = o.getPt();
                bundle.putString("pt", s);
                fragment.setArguments(bundle);
            }else {
                fragment =  new HomeGameType2Fragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("gameTypeBean", dataBeanX);
                fragment.setArguments(bundle);
            }


            fragments.add(fragment);

        }

        String[] titles = titleList.toArray(new String[titleList.size()]);


        FragmentManager childFragmentManager = getChildFragmentManager();
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(childFragmentManager, fragments, titles);
        // Two or more types get fixed tabs; a single type gets a scrollable strip.
        if (gameTypeBean.getData().size()>1) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }



        // Tab selection moves the pager with smooth scrolling; the listeners below move the tab
        // when the pager changes.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        TabLayout.TabLayoutOnPageChangeListener tabLayoutOnPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(tabLayoutOnPageChangeListener);
        tabLayout.setupWithViewPager(viewPager);


        viewPager.setAdapter(pagerAdapter);

        // A limit equal to the page count keeps every page's fragment alive, so the counts the
        // getters read stay available after switching.
        viewPager.setOffscreenPageLimit(titleList.size());



        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {

                // The index is updated before the parent is told, so getters called during
                // updateTabHeight read the newly selected page.
                currentIndex = i;

                Fragment parentFragment = HomeGameTypeFragment.this.getParentFragment();
                if (parentFragment instanceof HomeFragment){


                    ((HomeFragment) parentFragment).updateTabHeight();


                }

            }
        });



    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments()==null){
            Logger.logString("getArguments()==null  "+(getArguments()==null));
            return;
        }
        HomeStyle2Domain gameTypeBean = (HomeStyle2Domain) getArguments().getSerializable("homeGameTypeBean");
        qipai = getArguments().getBoolean("isQipai");


        showGameTypes(gameTypeBean);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_game_1;

    }



}
