/*
 * Runs on InitActivity's shared handler after SpeedTestCallback schedules it, and unless a line
 * was already chosen it saves the line at the callback's index and leaves the splash screen.
 */
package com.tordevio.ds.activity;

import com.tordevio.ds.base.DSApplication;
import com.tordevio.ds.domain.LineBean;

import app.session.AppPrefs;
import app.util.LatencyHelper;

class DelayedLineApply implements Runnable {
    final SpeedTestCallback callback;

    DelayedLineApply(SpeedTestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Cancels the pending timeout first, so it cannot fire once this run has started.
        callback.activity.handler.removeCallbacks(callback.activity.timeoutRunnable);
        if (!callback.activity.lineChosen) {
            LineBean line = new LineBean();
            line.setName("线路" + LatencyHelper.chineseNumeral((callback.index + 1)));
            line.setLine((String) callback.baseUrls.get(callback.index));
            AppPrefs.getInstance().saveLine(line);
            DSApplication.getInstance().refreshLine();
            callback.activity.enterMain();
        }
    }
}
