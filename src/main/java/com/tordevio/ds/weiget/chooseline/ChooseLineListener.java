/*
 * Callbacks from ChooseLineHeader to its owner: reset, end of the loading rise, retry and protect
 * taps, and line selection.
 */
package com.tordevio.ds.weiget.chooseline;

import com.tordevio.ds.domain.LineBean;

public interface ChooseLineListener {
    void onReset();
    void onLinesReady(ChooseLineHeader chooseLineHeader);
    void onRetry();
    void onLineSelected(LineBean ipPojo);
    void onProtect();
}
