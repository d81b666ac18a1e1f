/*
 * Assigns twenty form views of PayFourDownActivity from its inflated layout to the activity's
 * fields and clears them again on unbind. The activity's initData and onClick read these fields
 * directly, so the constructor must have run before either is used.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class PayFourDownActivity_ViewBinding implements Unbinder {
  private PayFourDownActivity target;

  /**
   * Each view is found by id and cast to the field's widget type; a missing id or a different
   * widget type makes the lookup throw with the quoted field name, so renaming a view id in the
   * layout also means changing the matching line here.
   */
  public PayFourDownActivity_ViewBinding(PayFourDownActivity target, View source) {
    this.target = target;
    target.et_member_accout = Utils.findRequiredViewAsType(source, R.id.et_member_accout, "field 'et_member_accout'", EditText.class);
    target.et_pay_user_name = Utils.findRequiredViewAsType(source, R.id.et_pay_user_name, "field 'et_pay_user_name'", EditText.class);
    target.et_pay_money = Utils.findRequiredViewAsType(source, R.id.et_pay_money, "field 'et_pay_money'", EditText.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    target.tv_reset_text = Utils.findRequiredViewAsType(source, R.id.tv_reset_text, "field 'tv_reset_text'", TextView.class);
    target.tv_reset_text_2 = Utils.findRequiredViewAsType(source, R.id.tv_reset_text_2, "field 'tv_reset_text_2'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.tv_sele_bank = Utils.findRequiredViewAsType(source, R.id.tv_sele_bank, "field 'tv_sele_bank'", TextView.class);
    target.tv_sele_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_sele_pay_way, "field 'tv_sele_pay_way'", TextView.class);
    target.ll_pay_four_mid = Utils.findRequiredViewAsType(source, R.id.ll_pay_four_mid, "field 'll_pay_four_mid'", LinearLayout.class);
    target.ll_mark = Utils.findRequiredViewAsType(source, R.id.ll_mark, "field 'll_mark'", LinearLayout.class);
    target.ll_transfer_wallet = Utils.findRequiredViewAsType(source, R.id.ll_transfer_wallet, "field 'll_transfer_wallet'", LinearLayout.class);
    target.ll_member_name = Utils.findRequiredViewAsType(source, R.id.ll_member_name, "field 'll_member_name'", LinearLayout.class);
    target.et_transfer = Utils.findRequiredViewAsType(source, R.id.et_transfer, "field 'et_transfer'", EditText.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.ll_usdt_guide = Utils.findRequiredViewAsType(source, R.id.ll_usdt_guide, "field 'll_usdt_guide'", LinearLayout.class);
    target.iv_usdt_cgp_guide = Utils.findRequiredViewAsType(source, R.id.iv_usdt_cgp_guide, "field 'iv_usdt_cgp_guide'", ImageView.class);
    target.tv_shuzi_liucheng = Utils.findRequiredViewAsType(source, R.id.tv_shuzi_liucheng, "field 'tv_shuzi_liucheng'", TextView.class);
    target.tv_step_text_1 = Utils.findRequiredViewAsType(source, R.id.tv_step_text_1, "field 'tv_step_text_1'", TextView.class);
  }

  @Override
  public void unbind() {
    PayFourDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to its view tree; any handler that
    // still runs afterwards and reads these fields gets null.
    target.et_member_accout = null;
    target.et_pay_user_name = null;
    target.et_pay_money = null;
    target.et_remarks = null;
    target.tv_reset_text = null;
    target.tv_reset_text_2 = null;
    target.tv_pay_time = null;
    target.btn_commit = null;
    target.tv_sele_bank = null;
    target.tv_sele_pay_way = null;
    target.ll_pay_four_mid = null;
    target.ll_mark = null;
    target.ll_transfer_wallet = null;
    target.ll_member_name = null;
    target.et_transfer = null;
    target.tv_unit = null;
    target.ll_usdt_guide = null;
    target.iv_usdt_cgp_guide = null;
    target.tv_shuzi_liucheng = null;
    target.tv_step_text_1 = null;
  }
}
