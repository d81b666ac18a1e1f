/*
 * Finds the title, time and content TextViews of NoticeMessageContentActivity inside a given root
 * view and assigns them to its fields; unbind releases them again.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class NoticeMessageContentActivity_ViewBinding implements Unbinder {
  private NoticeMessageContentActivity target;

  /**
   * Each lookup throws, naming the quoted field, when the id is missing from the view tree or the
   * view there is not a TextView.
   */
  public NoticeMessageContentActivity_ViewBinding(NoticeMessageContentActivity target, View source) {
    this.target = target;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeMessageContentActivity target = this.target;
    // The first unbind clears the target reference, so a second call fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
  }
}
