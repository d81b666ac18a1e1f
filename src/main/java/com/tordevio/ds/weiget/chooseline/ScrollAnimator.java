/*
 * Moves a view upward by shrinking its top margin five pixels per tick until it reaches a target,
 * timing the ticks so the move spans about the requested duration. A Timer fires on its own
 * thread, and each tick posts the margin change to the view's UI thread. When the target is
 * reached, the timer stops and the SettleListener is called.
 */
package com.tordevio.ds.weiget.chooseline;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Timer;
import java.util.TimerTask;

public class ScrollAnimator {
    private int step = 5;
    private int interval = 10;

    private boolean settled = false;

    private SettleListener listener;

    private int targetMargin;

    public ScrollAnimator(int startMargin, int targetMargin, int duration) {
        int totalDistance = Math.abs(startMargin - targetMargin);
        float stepCount = ((float) totalDistance) / step;
        this.targetMargin = targetMargin;
        // The duration is spread over five-pixel steps: moving from 0 to -300 in 300 ms gives 60
        // steps, 5 ms apart. Equal margins give zero steps; the float division then yields
        // infinity, and the int cast turns that into Integer.MAX_VALUE.
        interval = (int) (duration / stepCount);
    }

    public void setOnSettled(SettleListener listener) {
        this.listener = listener;
    }

    public void animateTo(final View view) {
        settled = false;
        final Timer timer = new Timer();
        // If the view leaves the window mid-move, the timer is cancelled and this listener removes
        // itself.
        final View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                timer.cancel();
                v.removeOnAttachStateChangeListener(this);
            }
        };
        view.addOnAttachStateChangeListener(detachListener);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view's parent must be a LinearLayout for this cast. Each tick works
                        // from the view's current margin rather than the constructor's start
                        // value, and a margin already below the target is clamped up to it on the
                        // first tick.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view
                                .getLayoutParams();
                        params.topMargin -= step;
                        if (params.topMargin <= targetMargin) {
                            params.topMargin = targetMargin;
                            timer.cancel();
                            view.removeOnAttachStateChangeListener(detachListener);
                            settled = true;
                        }
                        view.setLayoutParams(params);
                        if (settled && listener != null) {
                            listener.onSettled();
                        }
                    }
                });
            }
        }, 0, interval);
    }
}
