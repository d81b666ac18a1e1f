package com.tordevio.ds.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.IconFontTextView;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View view) {
    target.fl_tab_content = b.c(view, R.id.fl_tab_content, "field \'fl_tab_content\'", FrameLayout.class);
    target.ll_home = b.c(view, R.id.ll_home, "field \'ll_home\'", LinearLayout.class);
    target.ll_sale = b.c(view, R.id.ll_sale, "field \'ll_sale\'", LinearLayout.class);
    target.ll_pay = b.c(view, R.id.ll_pay, "field \'ll_pay\'", LinearLayout.class);
    target.ll_kefu = b.c(view, R.id.ll_kefu, "field \'ll_kefu\'", LinearLayout.class);
    target.rl_mine = b.c(view, R.id.rl_mine, "field \'rl_mine\'", RelativeLayout.class);
    target.tv_kefu = b.c(view, R.id.tv_kefu, "field \'tv_kefu\'", TextView.class);
    target.tv_mine = b.c(view, R.id.tv_mine, "field \'tv_mine\'", TextView.class);
    target.tv_pay = b.c(view, R.id.tv_pay, "field \'tv_pay\'", TextView.class);
    target.tv_sale = b.c(view, R.id.tv_sale, "field \'tv_sale\'", TextView.class);
    target.tv_home = b.c(view, R.id.tv_home, "field \'tv_home\'", TextView.class);
    target.tv_home_im = b.c(view, R.id.tv_home_im, "field \'tv_home_im\'", IconFontTextView.class);
    target.tv_sale_im = b.c(view, R.id.tv_sale_im, "field \'tv_sale_im\'", IconFontTextView.class);
    target.tv_pay_im = b.c(view, R.id.tv_pay_im, "field \'tv_pay_im\'", IconFontTextView.class);
    target.tv_kefu_im = b.c(view, R.id.tv_kefu_im, "field \'tv_kefu_im\'", IconFontTextView.class);
    target.tv_mine_im = b.c(view, R.id.tv_mine_im, "field \'tv_mine_im\'", IconFontTextView.class);
  }
}
