/*
 * A ViewPager that decides on each touch event whether its parent may intercept the gesture, and
 * that reports taps to a listener. The down point is stored on ACTION_DOWN and compared with every
 * later point. On the first or last page, a drag toward the side with no page is handed back to
 * the parent; other drags stay here. A release at the down point fires the single-touch listener.
 */
package com.tordevio.ds.weiget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ChildViewPager extends ViewPager {

    /**
     * downPoint is set only on ACTION_DOWN and kept until the next one, while currentPoint is
     * overwritten by every event.
     */
    PointF downPoint = new PointF();
    PointF currentPoint = new PointF();

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnSingleTouchListener singleTouchListener;

    public interface OnSingleTouchListener {
        void onSingleTouch();
    }

    public void fireSingleTouch() {
        if (singleTouchListener != null) {
            singleTouchListener.onSingleTouch();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        currentPoint.set(ev.getX(), ev.getY());

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.set(ev.getX(), ev.getY());
            getParent().requestDisallowInterceptTouchEvent(true);

        }

        int index = getCurrentItem();

        // Example on the first page: with the down point at x 100, a point at x 140 (dragging
        // right, where no page exists) lets the parent intercept, and x 60 keeps the gesture here.
        // The last page mirrors this. A point equal to the down point hands over in both cases.
        if (index == 0) {
            if (downPoint.x <= currentPoint.x) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (index == getAdapter().getCount() - 1) {
            if (downPoint.x >= currentPoint.x) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                getParent().requestDisallowInterceptTouchEvent(true);
            }

        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        // A release at exactly the down point counts as a tap. ViewPager still receives the
        // release so it can settle on a page, and the event is then reported as consumed.
        if (ev.getAction() == MotionEvent.ACTION_UP && (downPoint.x == currentPoint.x && downPoint.y == currentPoint.y)) {
            super.onTouchEvent(ev);
            fireSingleTouch();
            return true;
        }


        return super.onTouchEvent(ev);
    }

    public void setOnSingleTouchListener(OnSingleTouchListener listener) {
        this.singleTouchListener = listener;
    }

}
