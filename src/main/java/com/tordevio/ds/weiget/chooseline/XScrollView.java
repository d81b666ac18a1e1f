/*
 * NestedScrollView that places a sliding header above its content and drives it with a numbered
 * state while the user drags. Dragging down at the top lowers the header by raising its top
 * margin. Releasing settles the header either fully open, which starts loading, or back out of
 * sight. Each state change calls one HeadStateListener method on the ChooseLineHeader it creates,
 * and ScrollAnimator moves the header for every settle, close and lock. While locked, every touch
 * event is intercepted.
 */
package com.tordevio.ds.weiget.chooseline;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.flb.zj.yifa.R;

import app.util.DensityUtil;

public class XScrollView extends NestedScrollView {

    /**
     * switchState maps these codes to header actions: 0 pull hint, 1 release hint, 2 loading, 3
     * line hidden, 4 switching, 5 success hidden, 6 success text, 7 idle, 8 reset, 9 loading
     * without scrolling. The state starts at 7.
     */
    protected int state = 7;
    private int touchState = 0;
    protected RelativeLayout contentLayout;
    private FrameLayout headLayout;
    public HeadStateListener headView;

    /**
     * -1000 marks that there is no drag reference point; it is restored after every up or cancel.
     */
    private float lastTouchY = -1000;
    private boolean pullRefreshEnabled = true;
    /**
     * Top margin of the fully hidden header: the negative of its measured height. It is set after
     * the first layout and is 0 until then.
     */
    private int minTopMargin;

    /**
     * Upper limit on the top margin while pulling; the constructor replaces 300 with 30 dp in
     * pixels.
     */
    private int maxTopMargin = 300;
    private boolean locked = false;

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTopMargin = DensityUtil.dp2px(context, 30.0F);
        View root = LayoutInflater.from(context).inflate(R.layout.chooseline_xscrollview, null, false);
        // super.addView is needed because addView is overridden to send children into
        // contentLayout, which exists only once this root is attached.
        super.addView(root);
        // 添加content
        contentLayout = (RelativeLayout) findViewById(R.id.content_ly);
        headLayout = (FrameLayout) findViewById(R.id.head_ly);
        ChooseLineHeader xh = new ChooseLineHeader(context);
        headView = xh;
        headLayout.addView((View) headView);
        headView.hideViews();
        headLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Measured once, because the height is known only after layout; the listener then
                // removes itself.
                minTopMargin = -headLayout.getHeight();
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        setFadingEdgeLength(0);
    }

    private void settleHead() {
        // Only the two drag states settle. Release hint opens the header to margin 0 and then
        // enters loading; pull hint hides it at minTopMargin and returns to idle. Any other state
        // leaves the header where it is.
        int targetMargin = 0;
        if (state == 1) {
            targetMargin = 0;
        } else if (state == 0) {
            targetMargin = minTopMargin;
        } else {
            return;
        }
        ScrollAnimator animator = new ScrollAnimator(getHeadViewTopMargin(), targetMargin, 300);
        animator.animateTo(headLayout);
        animator.setOnSettled(new SettleListener() {
            @Override
            public void onSettled() {
                if (state == 1) {
                    switchState(2, headView);
                } else if (state == 0) {
                    switchState(7, headView);
                }
            }
        });
    }

    private void release() {
        settleHead();
    }


    private void moveHeadBy(int deltaY) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headLayout
                .getLayoutParams();
        // A negative deltaY, from the finger moving down, raises the margin and shows more of the
        // header. The result is clamped between fully hidden and maxTopMargin.
        params.topMargin -= deltaY;
        if (params.topMargin <= minTopMargin) {
            params.topMargin = minTopMargin;
        }
        if (maxTopMargin < params.topMargin) {
            params.topMargin = maxTopMargin;
        }
        headLayout.setLayoutParams(params);
    }

    private void setTouchState(int touchState) {
        this.touchState = touchState;
    }

    private void switchState(int newState, HeadStateListener headView) {
        // Re-entering the current state does nothing, so the switchState calls made on every move
        // event run each header action once per change.
        if (state == newState) {
            return;
        }
        state = newState;
        switch (newState) {
            case 8:
                headView.reset();
                break;
            case 0:
                headView.showPullHint();
                break;
            case 1:
                headView.showReleaseHint();
                break;
            case 2:
                headView.showLoading(this);
                smoothScrollTo(0, 0);
                break;
            case 3:
                headView.hideLine();
                break;
            case 4:
                headView.startSwitching(this);
                break;
            case 5:
                headView.hideSuccess();
                break;
            case 9:
                headView.showLoading(this);
                break;
            case 6:
                headView.showSuccessAnim(this);
                break;
            case 7:
                headView.hideViews();
                break;
            default:
                break;
        }
    }

    private int getHeadViewTopMargin() {
        return ((LinearLayout.LayoutParams) headLayout
                .getLayoutParams()).topMargin;
    }

    public void hideHead() {
        // Slides the header from open to hidden, then enters state 8, in which the header notifies
        // its listener and clears itself.
        ScrollAnimator animator = new ScrollAnimator(0, minTopMargin, 300);
        animator.animateTo(headLayout);
        animator.setOnSettled(new SettleListener() {
            @Override
            public void onSettled() {
                switchState(8, headView);
            }
        });
    }

    public boolean isLocked() {
        return locked;
    }

    public void closeHead() {
        // The -100 dp start affects only the timing, since the move begins at the header's current
        // margin. On settling, the header is reset and touch is unlocked.
        ScrollAnimator animator = new ScrollAnimator(-DensityUtil.dp2px(getContext(), 100.0F), minTopMargin, 300);
        animator.animateTo(headLayout);
        animator.setOnSettled(new SettleListener() {
            @Override
            public void onSettled() {
                switchState(8, headView);
                locked = false;
            }
        });
    }

    public void resetHead() {
        // Hides the success view first, then slides the header out and unlocks touch after state
        // 8. ChooseLineHeader calls this when its shake animation ends.
        switchState(5, headView);
        ScrollAnimator animator = new ScrollAnimator(0, minTopMargin, 300);
        animator.animateTo(headLayout);
        animator.setOnSettled(new SettleListener() {
            @Override
            public void onSettled() {
                switchState(8, headView);
                locked = false;
            }
        });
    }

    public void lockHead() {
        // Touch is locked before any animation, so drags cannot move the header during the switch.
        // Once the header settles at margin 0, state 4 starts the switching animation.
        locked = true;
        switchState(3, headView);
        ScrollAnimator animator = new ScrollAnimator(0, -DensityUtil.dp2px(getContext(), 0.0F), 1700);
        animator.animateTo(headLayout);
        animator.setOnSettled(new SettleListener() {
            @Override
            public void onSettled() {
                switchState(4, headView);
            }
        });
    }

    public void onTouchUp() {
        // While loading, touch up closes the header. In any other state the rocket is hidden and
        // the release state is forced, so release opens the header and starts loading.
        if (state == 2) {
            hideHead();
            smoothScrollTo(0, 0);
        } else {
            if (null != headView) {
                headView.hideRocket();
            }
            switchState(1, headView);
            release();
        }
    }

    public void showSuccess() {
        // Same line hiding and margin-0 settle as lockHead, but touch stays unlocked and the
        // sequence ends in state 9, which replays the loading animation.
        switchState(3, headView);
        ScrollAnimator animator = new ScrollAnimator(0, -DensityUtil.dp2px(getContext(), 0.0F), 1700);
        animator.animateTo(headLayout);
        animator.setOnSettled(new SettleListener() {
            @Override
            public void onSettled() {
                switchState(9, headView);
            }
        });
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // Children added from XML or code go into the content area below the header.
        contentLayout.addView(child, params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, every event is intercepted, so children receive nothing.
        if (isLocked()) {
            return isLocked();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags are ignored in states 3, 4 and 6, where the line is hidden, switching is
                // running or the success text plays.
                if (3 == state || 4==state || 6 == state) {
                    return false;
                } else {
                    // The first move after an up or cancel only records its position, since there
                    // is no earlier point to measure from.
                    if (-1000 == lastTouchY) {
                        lastTouchY = ev.getY();
                        return super.onTouchEvent(ev);
                    } else {
                        float y = ev.getY();
                        int deltaY = (int) (lastTouchY - y);
                        lastTouchY = y;
                        if (deltaY < 0) {
                            // A downward drag moves the header only when pull refresh is enabled,
                            // the content is scrolled to the top and nothing is loading.
                            if (pullRefreshEnabled && getScrollY() == 0 && 2 != state) {
                                setTouchState(0);
                                // The header follows two thirds of the finger's travel: a 30 px
                                // pull down gives deltaY -30, scaled to -20, which adds 20 to the
                                // top margin. If the checks above fail, the event falls through to
                                // normal scrolling.
                                deltaY = 2 * deltaY / 3;
                                moveHeadBy(deltaY);
                                // Below margin 0 the header is partly shown and gets the pull
                                // hint; at 0 or above, releasing will open it.
                                if (getHeadViewTopMargin() < 0) {
                                    switchState(0, headView);
                                } else {
                                    switchState(1, headView);
                                }
                                return super.onTouchEvent(ev);
                            }
                        } else if (state == 2) {
                            hideHead();
                            smoothScrollTo(0, 0);
                        } else if (0 == touchState && state != 2 && state != 7) {
                            setTouchState(0);
                            deltaY = 2 * deltaY / 3;
                            moveHeadBy(deltaY);
                            // Upward drags move the header only outside the idle and loading
                            // states. A partly visible header gets the pull hint, and a fully
                            // hidden one returns to idle.
                            if (getHeadViewTopMargin() > minTopMargin && getHeadViewTopMargin() < 0) {
                                if (pullRefreshEnabled) {
                                    switchState(0, headView);
                                }
                            } else if (getHeadViewTopMargin() == minTopMargin) {
                                switchState(7, headView);
                            }
                            return super.onTouchEvent(ev);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting or cancelling settles the header according to its current state and
                // clears the drag reference.
                release();
                lastTouchY = -1000;
                break;
            case MotionEvent.ACTION_CANCEL:
                release();
                lastTouchY = -1000;
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 设置下拉刷新可用
     */
    public void setPullRefreshEnable(boolean enable) {
        if (enable) {
            pullRefreshEnabled = true;
            headLayout.setVisibility(View.VISIBLE);
        } else {
            pullRefreshEnabled = false;
            // INVISIBLE rather than GONE keeps the header's space in the layout, so the content
            // does not shift.
            headLayout.setVisibility(View.INVISIBLE);
        }
    }
}
