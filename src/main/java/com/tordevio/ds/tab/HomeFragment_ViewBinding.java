/*
 * Binds the home tab's views: the constructor looks up fifteen views in the source view by id and
 * stores each in a field of the HomeFragment. Each lookup uses the ButterKnife helper that fails
 * when the id is absent or the view is not of the given class, so every id must exist in the
 * layout passed as source.
 */
package com.tordevio.ds.tab;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.MarqueeView;
import com.tordevio.ds.weiget.chooseline.XScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Assignments write straight to target's fields, so those fields cannot be private.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    // The description string is what the helper puts in its error when a lookup fails.
    target.vp_banner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vp_banner'", ViewPager.class);
    target.rg_banner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rg_banner, "field 'rg_banner'", RadioGroup.class);
    target.ll_home_content = butterknife.internal.Utils
        .findRequiredViewAsType(source, R.id.ll_home_content, "field 'll_home_content'", LinearLayout.class);
    target.ll_marquee = butterknife.internal.Utils
        .findRequiredViewAsType(source, R.id.ll_marquee, "field 'll_marquee'", LinearLayout.class);
    target.xsv_root_line = butterknife.internal.Utils
        .findRequiredViewAsType(source, R.id.xsv_root_line, "field 'xsv_root_line'", XScrollView.class);
    target.mav_home_marquee = butterknife.internal.Utils
            .findRequiredViewAsType(source, R.id.mav_home_marquee, "field 'mav_home_marquee'", MarqueeView.class);
    target.ll_home_line_select = butterknife.internal.Utils
        .findRequiredViewAsType(source, R.id.ll_home_line_select, "field 'll_home_line_select'", LinearLayout.class);
    target.tv_home_line_select = butterknife.internal.Utils
            .findRequiredViewAsType(source, R.id.tv_home_line_select, "field 'tv_home_line_select'", TextView.class);
    target.iv_home_line_arrow = butterknife.internal.Utils
            .findRequiredViewAsType(source, R.id.iv_home_line_arrow, "field 'iv_home_line_arrow'", ImageView.class);
    // Despite its name, this field is looked up as an ImageView, so the layout's view for this id
    // must be one.
    target.tv_title_update = butterknife.internal.Utils
            .findRequiredViewAsType(source, R.id.tv_title_update, "field 'tv_title_update'", ImageView.class);
    target.ll_unlogin = butterknife.internal.Utils
            .findRequiredViewAsType(source, R.id.ll_unlogin, "field 'll_unlogin'", LinearLayout.class);
    target.tv_login_try = butterknife.internal.Utils
            .findRequiredViewAsType(source, R.id.tv_login_try, "field 'tv_login_try'", TextView.class);
    target.ll_login = butterknife.internal.Utils
        .findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    target.tv_balance = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.fl_home_root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fl_home_root, "field 'fl_home_root'", FrameLayout.class);

  }

  /**
   * The binding keeps no reference to target or source, so unbinding releases nothing and the
   * fragment's fields stay set.
   */
  @Override
  public void unbind() {

  }
}
