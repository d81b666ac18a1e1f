package com.tordevio.ds.weiget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Root that takes the activity's content like AttachFragment does, and lets a drag from the left
 * edge slide the content to the right; sliding it past a third of the width (or flinging right)
 * finishes the activity.
 */
public class SwipeBackLayout extends AttachFragment {

    private Activity activity;
    private View contentView;
    private final ViewDragHelper dragHelper;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only a drag that starts at the left edge moves the content.
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                if (contentView != null) {
                    dragHelper.captureChildView(contentView, pointerId);
                }
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int finalLeft = (xvel > 0 || releasedChild.getLeft() > getWidth() / 3) ? getWidth() : 0;
                dragHelper.settleCapturedViewAt(finalLeft, 0);
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (left >= getWidth() && activity != null && !activity.isFinishing()) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        });
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * Takes the activity's content as AttachFragment.attachToActivity does. The moved child is
     * what slides.
     */
    @Override
    public void attachToActivity(Activity activity, View view) {
        this.activity = activity;
        super.attachToActivity(activity, view);
        contentView = getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }
}
