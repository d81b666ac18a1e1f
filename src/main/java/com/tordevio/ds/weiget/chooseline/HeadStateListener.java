/*
 * Header actions that XScrollView calls as its state changes. In ChooseLineHeader, startSwitching
 * and showSuccessAnim call back into the passed scroll view.
 */
package com.tordevio.ds.weiget.chooseline;

public interface HeadStateListener {
    void reset();
    void startSwitching(XScrollView scrollView);
    void hideViews();
    void showLoading(XScrollView scrollView);
    void showSuccessAnim(XScrollView scrollView);
    void showReleaseHint();
    void hideSuccess();
    void hideRocket();
    void showPullHint();
    void hideLine();
}
