/*
 * Shows a fixed list of Views as ViewPager pages, one page per view, adding a view when its page
 * is created and removing it when the page is destroyed.
 */
package com.tordevio.ds.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * ViewPager适配器
 */
public class ViewPagerViewAdapter extends PagerAdapter {
    private ArrayList<View> views;

    public ViewPagerViewAdapter(ArrayList<View> views) {
        // A null list gives a pager with zero pages.
        if (views == null) {
            this.views = new ArrayList<>();
        } else {
            this.views = views;
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position % views.size()));
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // getCount equals the list size, so positions stay below it and the modulo leaves them
        // unchanged.
        int index = position % views.size();
        container.addView(views.get(index));

        return views.get(index);
    }

}
