/*
 * Binds GestureSureActivity's pattern view, message text and reset text from the given view tree,
 * and routes clicks on the reset view to resetLockPattern. unbind clears those three fields and
 * may be called only once.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.lockpattern.widget.LockPatternView;

public class GestureSureActivity_ViewBinding implements Unbinder {
  private GestureSureActivity target;

  public GestureSureActivity_ViewBinding(GestureSureActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type,
    // so the layout must contain all three views.
    target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatternView, "field 'lockPatternView'", LockPatternView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'resetLockPattern'");
    target.tv_reset = Utils.castView(view, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    // The debouncing listener drops clicks that follow one another quickly, so a double tap resets
    // the pattern only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetLockPattern();
      }
    });
  }

  @Override
  public void unbind() {
    GestureSureActivity target = this.target;
    // target was nulled by the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockPatternView = null;
    target.tv_message = null;
    target.tv_reset = null;
  }
}
