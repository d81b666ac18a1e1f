/*
 * Binds MineFragment's view fields to the views of its inflated layout and later releases them.
 * The constructor looks up each view by ID, checks its type and assigns it directly to the
 * fragment's field, so those fields must be reachable from this package. unbind sets each of those
 * fields back to null and drops the fragment reference. Each instance binds one fragment; calling
 * unbind a second time has no effect.
 */
package com.tordevio.ds.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.IconFontTextView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the binding has already been released.
   */
  private MineFragment target;

  /**
   * Every lookup happens here, so each listed ID must exist under the view passed in, or
   * construction fails at the first one that is missing.
   */
  public MineFragment_ViewBinding(MineFragment fragment, View view) {
    this.target = fragment;
    // findRequiredViewAsType throws when the ID is not found or the view is not of the given
    // class; the quoted field text names the field in that error.
    fragment.tv_user_name = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    // For the two cv_ fields the field name and the ID differ: they are bound from ll_commit_money
    // and ll_balance_change and are LinearLayouts.
    fragment.cv_commit_money = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ll_commit_money, "field 'cv_commit_money'", LinearLayout.class);
    fragment.cv_balance_change = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ll_balance_change, "field 'cv_balance_change'", LinearLayout.class);
    fragment.tv_lig_out = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_lig_out, "field 'tv_lig_out'", TextView.class);
    fragment.iv_e_mail = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.iv_e_mail, "field 'iv_e_mail'", ImageView.class);
    fragment.rl_commit_jiangjin = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rl_commit_jiangjin, "field 'rl_commit_jiangjin'", RelativeLayout.class);
    fragment.rl_jiaoyijilu = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rl_jiaoyijilu, "field 'rl_jiaoyijilu'", RelativeLayout.class);
    fragment.rl_bet_jilu = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rl_bet_jilu, "field 'rl_bet_jilu'", RelativeLayout.class);
    fragment.rl_go_user_message = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rl_go_user_message, "field 'rl_go_user_message'", RelativeLayout.class);
    fragment.rl_go_withdraw_manager = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rl_go_withdraw_manager, "field 'rl_go_withdraw_manager'", RelativeLayout.class);
    fragment.rl_mod_password = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rl_mod_password, "field 'rl_mod_password'", RelativeLayout.class);
    fragment.rl_promotion_money = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rl_promotion_money, "field 'rl_promotion_money'", RelativeLayout.class);
    fragment.rl_proxy_money = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rl_proxy_money, "field 'rl_proxy_money'", RelativeLayout.class);
    fragment.rl_gesture_password = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rl_gesture_password, "field 'rl_gesture_password'", RelativeLayout.class);
    fragment.rl_update_apk = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rl_update_apk, "field 'rl_update_apk'", RelativeLayout.class);
    fragment.rl_mina_zhuan = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rl_mina_zhuan, "field 'rl_mina_zhuan'", RelativeLayout.class);
    fragment.ll_user_message = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ll_user_message, "field 'll_user_message'", LinearLayout.class);
    fragment.tv_version = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_version, "field 'tv_version'", TextView.class);
    fragment.tv_gesture_status = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_gesture_status, "field 'tv_gesture_status'", TextView.class);
    fragment.tv_mian_zhuan = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_mian_zhuan, "field 'tv_mian_zhuan'", TextView.class);
    // ift_8_2 and ift_10_2 are cast to the project's IconFontTextView, so the layout must declare
    // that class at these IDs.
    fragment.ift_8_2 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ift_8_2, "field 'ift_8_2'", IconFontTextView.class);
    fragment.ift_10_2 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ift_10_2, "field 'ift_10_2'", IconFontTextView.class);
    fragment.tv_main_money = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_main_money, "field 'tv_main_money'", TextView.class);
    fragment.tv_unread_number = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_unread_number, "field 'tv_unread_number'", TextView.class);
  }
  
  /**
   * Clears the fragment's view references so the destroyed view hierarchy can be released.
   */
  public void unbind() {
    // The reference is copied to a local and the field is cleared first, so a repeated unbind
    // stops at the null check instead of touching the fragment again.
    MineFragment target = this.target;
    if (target == null) return;
    this.target = null;

    // These twenty-four assignments mirror the constructor's one for one; a field that is bound
    // there but left out here would keep its view after unbind.
    target.tv_user_name = null;
    target.cv_commit_money = null;
    target.cv_balance_change = null;
    target.tv_lig_out = null;
    target.iv_e_mail = null;
    target.rl_commit_jiangjin = null;
    target.rl_jiaoyijilu = null;
    target.rl_bet_jilu = null;
    target.rl_go_user_message = null;
    target.rl_go_withdraw_manager = null;
    target.rl_mod_password = null;
    target.rl_promotion_money = null;
    target.rl_proxy_money = null;
    target.rl_gesture_password = null;
    target.rl_update_apk = null;
    target.rl_mina_zhuan = null;
    target.ll_user_message = null;
    target.tv_version = null;
    target.tv_gesture_status = null;
    target.tv_mian_zhuan = null;
    target.ift_8_2 = null;
    target.ift_10_2 = null;
    target.tv_main_money = null;
    target.tv_unread_number = null;
  }
}
