package com.tordevio.ds.weiget.chooseline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The line grid in ChooseLineHeader; ChooseLineHeader uses it as a plain RecyclerView with nested
 * scrolling turned off.
 */
public class CanScrRecylerView extends RecyclerView {

    public CanScrRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
