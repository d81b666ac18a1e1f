/*
 * Serves a fixed fragment list to a ViewPager, with each page's title taken from the string array
 * at the same index.
 */
package com.tordevio.ds.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList;
    String []mStrs;
    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list,String[] mStrs) {
        super(fm);
        mList = list;
        this.mStrs=mStrs;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mStrs needs at least as many entries as mList, otherwise this throws
        // ArrayIndexOutOfBoundsException.
        return mStrs[position];
    }
}
