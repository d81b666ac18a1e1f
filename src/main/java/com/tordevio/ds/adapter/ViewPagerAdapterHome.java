/*
 * Feeds a ViewPager from a fixed list of ImageViews and loops through them once there are two or
 * more. getCount then reports a huge page count, and instantiateItem maps each position back onto
 * the list by modulo. Views are reused, not recreated, so each one is detached from any earlier
 * parent before it is added.
 */
package com.tordevio.ds.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * ViewPager适配器
 */
public class ViewPagerAdapterHome extends PagerAdapter {
    private ArrayList<ImageView>    views;

    public ViewPagerAdapterHome(ArrayList<ImageView> views) {
        if (views == null) {
            this.views = new ArrayList<>();
        } else {
            this.views = views;
        }
    }

    @Override
    public int getCount() {
        if (views.size() < 2) {
            return views.size();
        }
        // With two or more images, the pager can be swiped almost without end.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // For example, with 3 images, page 7 shows image 1.
        int index = position % views.size();

        ViewGroup parent = (ViewGroup) views.get(index).getParent();
        if (parent != null) {
            parent.removeView(views.get(index));
        }

        container.addView(views.get(index));

        return views.get(index);
    }

}
