/*
 * Assigns NoticeMessageActivity's pager, radio group and two radio button fields from the layout
 * by id, each through ButterKnife's required lookup, which throws if a view is missing or of
 * another type; unbind does nothing.
 */
package com.tordevio.ds.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class NoticeMessageActivity_ViewBinding implements Unbinder {
  public NoticeMessageActivity_ViewBinding(NoticeMessageActivity target, View source) {
    target.viewPager1 = Utils.findRequiredViewAsType(source, R.id.viewPager1, "field 'viewPager1'", ViewPager.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
  }

  @Override
  public void unbind() {
  }
}
