package com.tordevio.ds.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.a.b;

import com.flb.zj.yifa.R;

public class NoticeMessageActivity_ViewBinding implements Unbinder {
  public NoticeMessageActivity_ViewBinding(NoticeMessageActivity target, View source) {
    target.viewPager1 = b.c(source, R.id.viewPager1, "field 'viewPager1'", ViewPager.class);
    target.radioGroup1 = b.c(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.radio0 = b.c(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.radio1 = b.c(source, R.id.radio1, "field 'radio1'", RadioButton.class);
  }

  @Override
  public void unbind() {
  }
}
