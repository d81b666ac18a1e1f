/*
 * Called by ScrollAnimator on the UI thread once the view reaches its target margin.
 */
package com.tordevio.ds.weiget.chooseline;

public interface SettleListener {
    void onSettled();
}
