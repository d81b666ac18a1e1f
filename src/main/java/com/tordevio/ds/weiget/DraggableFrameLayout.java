/*
 * A RelativeLayout whose children are moved by a ViewDragHelper. On release, a child is settled
 * inside the layout or against a screen edge chosen by the drag mode. onViewReleased computes the
 * target, stores it with releasedView and starts settling, and computeScroll carries the settle on
 * frame by frame. onLayout reapplies the stored spot, and resetPosition clears it and rereads the
 * screen width.
 */
package com.tordevio.ds.weiget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.resource.arrays.ResourceArrays;
import app.util.DensityUtil;

/**
 * Lets children be dragged and settles the released child inside bounds. The settled spot survives
 * layout because each layout pass puts the released child back there.
 */
public class DraggableFrameLayout extends RelativeLayout {

    /**
     * Keeps the clamped release spot without snapping to an edge; this is also the default when
     * the attribute is absent.
     */
    public static final int DRAG_HORIZONTAL = 0;

    /**
     * DRAG_LEFT and DRAG_RIGHT snap to the left or right screen edge and leave scaleRatio of the
     * child's width on screen; DRAG_HOR_ADSORPTION picks the nearer edge.
     */
    public static final int DRAG_LEFT = 1;

    public static final int DRAG_RIGHT = 2;

    public static final int DRAG_HOR_ADSORPTION = 3;

    private int dragMode = DRAG_HORIZONTAL;

    private ViewDragHelper dragHelper;

    private OnViewReleasedListener releaseListener;

    /**
     * Width of the default display in pixels, refreshed by resetPosition; the edge modes use it
     * instead of this layout's width.
     */
    private int screenWidth;

    /**
     * Fraction of the child's width that the edge modes leave visible; 1 keeps the whole child on
     * screen.
     */
    private float scaleRatio = 1;

    /**
     * lastLeft and lastTop are both -1 until the first release. Only in that state does onLayout
     * leave children where RelativeLayout puts them.
     */
    private int lastLeft = -1;

    private int lastTop = -1;

    private View releasedView;

    public DraggableFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Index 0 of this styled array is read as the drag mode and index 2 as scaleRatio.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceArrays.bannerIds);

        dragMode = typedArray.getInt(0, DRAG_HORIZONTAL);

        scaleRatio = typedArray.getFloat(2, 1);

        typedArray.recycle();

        initDragHelper();
    }

    private void initDragHelper() {

        resetPosition();

        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                if (child instanceof LinearLayout) {
                    return false;
                }
                for (int i = 0; i < getChildCount(); i++) {
                    View tempCurrent = getChildAt(i);
                    if (tempCurrent instanceof LinearLayout) {
                        return getChildAt(i).getVisibility() == GONE || getChildAt(i).getVisibility() == INVISIBLE;
                    }
                }
                return true;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A positive range lets the helper count movement on this axis as a drag; a child
                // as wide as the layout gives 0.
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Positions pass through unclamped, so the child follows the finger even past the
                // edges; bounds are applied only in onViewReleased.
                return left;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return top;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                releasedView = releasedChild;
                int currentW = releasedChild.getWidth();
                int currentH = releasedChild.getHeight();
                int left = releasedChild.getLeft();
                int top = releasedChild.getTop();
                // Clamps the spot into the layout. For example, with a 1080x1920 layout and a
                // 200x300 child released at left 950 and top -40, this gives lastLeft 880 and
                // lastTop 0.
                lastTop = top < 0 ? 0 : top;
                lastLeft = left >= 0 ? left : 0;
                if (lastTop + currentH > getHeight()) {
                    lastTop = getHeight() - currentH;
                }
                if (lastLeft + currentW > getWidth()) {
                    lastLeft = getWidth() - currentW;
                }
                switch (dragMode) {
                    case DRAG_LEFT:
                        // With a width of 200 and a scaleRatio of 0.75, this gives -50, which
                        // hides a quarter of the child past the left edge.
                        lastLeft = -(int) (releasedChild.getWidth() * (1f - scaleRatio));
                        break;
                    case DRAG_RIGHT:
                        // With a screenWidth of 1080, a width of 200 and a scaleRatio of 0.75,
                        // this gives 930, leaving 150 pixels on screen.
                        lastLeft = screenWidth - (int) (releasedChild.getWidth() * 1f * scaleRatio);
                        break;
                    case DRAG_HOR_ADSORPTION:
                        lastLeft = -(int) (releasedChild.getWidth() * (1f - scaleRatio));
                        // Uses the unclamped release left. A left of 500 with a width of 200 puts
                        // the center at 600, which is past 540 on a 1080 screen, so the child goes
                        // right.
                        if (left + releasedChild.getWidth() / 2 > screenWidth / 2) {
                            lastLeft = screenWidth - (int) (releasedChild.getWidth() * 1f * scaleRatio);
                        }
                }
                // The listener gets only the horizontal target; the top is adjusted after this
                // call.
                if (releaseListener != null) {
                    releaseListener.onPositionChanged(lastLeft);
                }
                // This runs after the bottom clamp, so the 20 dp minimum wins when both apply.
                if (lastTop < DensityUtil.dp2px(getContext(), 20.0F)) {
                    lastTop = DensityUtil.dp2px(getContext(), 20.0F);
                }
                // Starts the animated settle; computeScroll drives the remaining frames.
                dragHelper.settleCapturedViewAt(lastLeft, lastTop);
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);
                if (releaseListener != null) {
                    releaseListener.onDragStarted();
                }
            }
        });
    }

    private boolean isTouchInChild(MotionEvent event) {
        Rect outRect = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            outRect.set((int) child.getX(), (int) child.getY(), (int) child.getX() + child.getWidth(), (int) child.getY() + child.getHeight());
            if (outRect.contains((int) event.getX(), (int) event.getY())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Keeps redrawing for as long as dragHelper.continueSettling(true) returns true.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    public int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public void resetPosition() {
        screenWidth = getScreenWidth(getContext());
        lastLeft = -1;
        lastTop = -1;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Interception is left entirely to the helper, which takes over once it sees a drag on a
        // child that tryCaptureView accepts.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // After a release, the released child is put back at its settled spot so RelativeLayout
        // does not snap it back to its declared spot; the other children are laid out as usual.
        super.onLayout(changed, l, t, r, b);
        if (lastLeft != -1 || lastTop != -1) {
            releasedView.layout(lastLeft, lastTop, lastLeft + releasedView.getMeasuredWidth(), lastTop + releasedView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for a down event that misses every child lets the touch reach views
        // behind this layout, and then no further events of that gesture arrive here.
        dragHelper.processTouchEvent(event);
        return isTouchInChild(event);
    }

    public void setOnViewReleasedListener(OnViewReleasedListener releaseListener) {
        this.releaseListener = releaseListener;
    }

    public interface OnViewReleasedListener {

        void onPositionChanged(int newLeft);

        void onDragStarted();
    }
}
