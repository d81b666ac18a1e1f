/*
 * Binds the activity's annotated fields to views in the given layout. Each lookup finds the view
 * by id and casts it to the field's type. A missing or mistyped view fails immediately, naming the
 * field in the error.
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
import com.tordevio.ds.weiget.IconFontTextView;
import com.tordevio.ds.weiget.seletextview.SelectNumberView;

public class PaySecondDigitalCGPActivity_ViewBinding implements Unbinder {
  /**
   * Assigns straight into the activity's package-private fields, which is why those fields are not
   * private.
   */
  public PaySecondDigitalCGPActivity_ViewBinding(PaySecondDigitalCGPActivity target, View source) {
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_clear_number = Utils.findRequiredViewAsType(source, R.id.tv_clear_number, "field 'tv_clear_number'", TextView.class);
    target.ll_mid_pay = Utils.findRequiredViewAsType(source, R.id.ll_mid_pay, "field 'll_mid_pay'", LinearLayout.class);
    target.ll_usdt_guide = Utils.findRequiredViewAsType(source, R.id.ll_usdt_guide, "field 'll_usdt_guide'", LinearLayout.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
    target.tv_protocol_remind = Utils.findRequiredViewAsType(source, R.id.tv_protocol_remind, "field 'tv_protocol_remind'", IconFontTextView.class);
    target.tv_protocol_type = Utils.findRequiredViewAsType(source, R.id.tv_protocol_type, "field 'tv_protocol_type'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.snv_number = Utils.findRequiredViewAsType(source, R.id.snv_number, "field 'snv_number'", SelectNumberView.class);
  }

  /**
   * Clears no references, so the target's view fields keep pointing at their views after
   * unbinding.
   */
  @Override
  public void unbind() {
  }
}
