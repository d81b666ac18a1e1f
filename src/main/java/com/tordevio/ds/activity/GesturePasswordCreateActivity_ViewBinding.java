/*
 * Binds the lock pattern indicator, pattern view, message and reset views of
 * GesturePasswordCreateActivity, and routes taps on the reset view to its resetLockPattern method.
 * unbind releases the field references and the click listener.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.lockpattern.widget.LockPatternIndicator;
import com.tordevio.ds.weiget.lockpattern.widget.LockPatternView;

public class GesturePasswordCreateActivity_ViewBinding implements Unbinder {
    private GesturePasswordCreateActivity target;

    /**
     * Kept so unbind can detach the click listener that the constructor installed.
     */
    private View resetView;

    public GesturePasswordCreateActivity_ViewBinding(GesturePasswordCreateActivity activity, View view) {
        this.target = activity;
        activity.lockPatternIndicator = Utils.findRequiredViewAsType(view, R.id.lockPatterIndicator, "field 'lockPatternIndicator'", LockPatternIndicator.class);
        activity.lockPatternView = Utils.findRequiredViewAsType(view, R.id.lockPatternView, "field 'lockPatternView'", LockPatternView.class);
        activity.tv_message = Utils.findRequiredViewAsType(view, R.id.tv_message, "field 'tv_message'", TextView.class);
        View resetView = Utils.findRequiredView(view, R.id.tv_reset, "field 'tv_reset' and method 'resetLockPattern'");
        activity.tv_reset = Utils.castView(resetView, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        this.resetView = resetView;
        // The debouncing listener ignores further clicks that arrive before the current one has
        // been handled, so one rapid double tap calls resetLockPattern only once.
        resetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.resetLockPattern();
            }
        });
    }

    @Override
    public void unbind() {
        GesturePasswordCreateActivity activity = this.target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.lockPatternIndicator = null;
        activity.lockPatternView = null;
        activity.tv_message = null;
        activity.tv_reset = null;

        // Removing the listener stops a late tap from calling into an activity whose bindings are
        // already cleared.
        resetView.setOnClickListener(null);
        resetView = null;
    }
}
