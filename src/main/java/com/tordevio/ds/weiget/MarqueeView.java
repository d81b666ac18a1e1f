/*
 * A TextView that always reports focus, so marquee scrolling runs without the view holding input
 * focus.
 */
package com.tordevio.ds.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeView extends TextView {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
