/*
 * Judges one base URL's speed-test reply for InitActivity, and a reply counts only when its body
 * is "ok", ignoring case. Index 0 answering within 3 seconds of selectBestLine is saved at once.
 * The first other counted reply schedules DelayedLineApply for the 5-second mark instead.
 */
package com.tordevio.ds.activity;

import com.tordevio.ds.base.DSApplication;
import com.tordevio.ds.domain.LineBean;

import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.Logger;
import app.util.LatencyHelper;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

class SpeedTestCallback implements ResultCallback<ResponseBody> {
    final InitActivity activity;
    final int index;
    final List baseUrls;

    SpeedTestCallback(InitActivity activity, int index, List baseUrls) {
        this.activity = activity;
        this.index = index;
        this.baseUrls = baseUrls;
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            String value = responseBody.string();
            Logger.logObject("测速度 " + value);
            if (value.equalsIgnoreCase("ok")) {
                long currentTimeSec = (System.currentTimeMillis() / 1000);
                long delayTimeSec = currentTimeSec - activity.startTimeSec;
                if (index == 0 && delayTimeSec <= 3) {
                    activity.handler.removeCallbacks(activity.timeoutRunnable);
                    activity.lineChosen = true;
                    LineBean line = new LineBean();
                    line.setName("线路" + LatencyHelper.chineseNumeral((index + 1)));
                    line.setLine((String) baseUrls.get(index));
                    AppPrefs.getInstance().saveLine(line);
                    DSApplication.getInstance().refreshLine();
                    if (delayTimeSec >= 4) {
                        activity.enterMain();
                    } else {
                        // For example, a reply at 1 s reposts the timeout for 3000 ms, so the
                        // splash ends at the 4-second mark.
                        activity.handler.postDelayed(activity.timeoutRunnable, (4 - delayTimeSec) * 1000);
                    }
                } else {
                    if (++activity.responseCount == 1) {
                        // For example, a first counted reply at 2 s runs DelayedLineApply 3000 ms
                        // later, using this reply's index.
                        activity.handler.postDelayed(new DelayedLineApply(this), (5 - delayTimeSec) * 1000);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String message) {
    }
}
