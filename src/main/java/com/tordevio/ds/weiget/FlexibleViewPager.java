/*
 * A ViewPager that lets the first and last pages be pulled past the edge by moving the whole view,
 * then springs back on release. onPageScrolled keeps atStart and atEnd current and records the
 * resting frame once. onTouchEvent, which onInterceptTouchEvent also feeds, shifts the view while
 * it is at an edge. On release, onSwipeRelease may notify the listener and restores the view.
 */
package com.tordevio.ds.weiget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;

public class FlexibleViewPager extends ViewPager {

    /**
     * The resting frame, set the first time it is empty; every shift and restore is measured from
     * it.
     */
    private Rect contentBounds = new Rect();

    private boolean atEnd;

    private boolean atStart = true;

    /**
     * A value of 0 means no move has been seen yet; it is cleared only in onSwipeRelease.
     */
    float downX = 0;

    int swipeOffset = 0;

    private OnRefreshListener refreshListener;

    public FlexibleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public void onSwipeRelease(int swipeOffset) {
        if (refreshListener != null) {
            // The threshold is a sixth of the width. On a 1080 pixel view, an offset above 180
            // (finger moved left) calls onRefresh, and one below -180 (finger moved right) calls
            // onLoadMore.
            if (swipeOffset > getWidth() / 6) {
                refreshListener.onRefresh();
            } else if (swipeOffset < -getWidth() / 6) {
                refreshListener.onLoadMore();
            }
        }
        downX = 0;
        // The layout call below puts the view straight back into its resting frame, and this 200
        // ms animation plays over that move.
        TranslateAnimation translateAnimation = new TranslateAnimation(getX(), contentBounds.left, 0, 0);
        translateAnimation.setDuration(200);
        this.startAnimation(translateAnimation);
        layout(contentBounds.left, contentBounds.top, contentBounds.right, contentBounds.bottom);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Running the overscroll logic here as well tracks moves even while a page's child handles
        // them; ViewPager still decides interception.
        onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (atStart || atEnd) {
                    onSwipeRelease(swipeOffset);
                }
                swipeOffset = 0;
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                if (downX == 0) {
                    downX = ev.getX();
                }
                // Example: downX 300 and x 450 give (int)(-150) * 2 / 3 = -100, so on the first
                // page the view is laid out 100 pixels to the right.
                swipeOffset = (int) (downX - ev.getX()) * 2 / 3;

                // Only a pull toward the side with no page moves the view; other moves go to
                // ViewPager for normal paging.
                if ((atStart && swipeOffset <= 0)
                        || (atEnd && swipeOffset >= 0)) {
                    int left = contentBounds.left - swipeOffset;
                    int right = contentBounds.right - swipeOffset;
                    layout(left, contentBounds.top, right, contentBounds.bottom);
                    return true;
                } else {
                    return super.onTouchEvent(ev);
                }

            default:
                return super.onTouchEvent(ev);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            atStart = false;
            atEnd = false;
        } else {
            if (position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
                //start
                atStart = true;
                // A single page counts as both first and last.
                atEnd = position == getAdapter().getCount() - 1;
            } else if (position == getAdapter().getCount() - 1 && positionOffset == 0 && positionOffsetPixels == 0) {
                //end
                atEnd = true;
            } else {
                //normal
                atStart = false;
                atEnd = false;
            }
        }
        if (contentBounds.isEmpty() || contentBounds.top - contentBounds.bottom == 0) {
            //first time
            contentBounds.set(getLeft(), getTop(), getRight(), getBottom());
        }
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}
