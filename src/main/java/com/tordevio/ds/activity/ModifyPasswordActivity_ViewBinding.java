/*
 * Connects ModifyPasswordActivity's annotated view fields to the inflated layout: the constructor
 * looks up each view id under source and assigns the typed view straight to the matching
 * package-private field.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which throws with a message naming the
   * quoted field if the id is missing or the view has another type, so a layout lacking any of
   * these thirteen ids cannot bind.
   */
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    target.btn_mod_password = Utils.findRequiredViewAsType(source, R.id.btn_mod_password, "field 'btn_mod_password'", Button.class);
    target.et_password_1 = Utils.findRequiredViewAsType(source, R.id.et_password_1, "field 'et_password_1'", EditText.class);
    target.et_password_2 = Utils.findRequiredViewAsType(source, R.id.et_password_2, "field 'et_password_2'", EditText.class);
    target.et_password_3 = Utils.findRequiredViewAsType(source, R.id.et_password_3, "field 'et_password_3'", EditText.class);
    target.imageButton2 = Utils.findRequiredViewAsType(source, R.id.imageButton2, "field 'imageButton2'", CheckBox.class);
    target.ll_tip_1 = Utils.findRequiredViewAsType(source, R.id.ll_tip_1, "field 'll_tip_1'", LinearLayout.class);
    target.tv_tip_1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'tv_tip_1'", TextView.class);
    target.ll_tip_2 = Utils.findRequiredViewAsType(source, R.id.ll_tip_2, "field 'll_tip_2'", LinearLayout.class);
    target.tv_tip_2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'tv_tip_2'", TextView.class);
    target.ll_tip_3 = Utils.findRequiredViewAsType(source, R.id.ll_tip_3, "field 'll_tip_3'", LinearLayout.class);
    target.tv_tip_3 = Utils.findRequiredViewAsType(source, R.id.tv_tip_3, "field 'tv_tip_3'", TextView.class);
    target.btn_login_pwd = Utils.findRequiredViewAsType(source, R.id.btn_login_pwd, "field 'btn_login_pwd'", Button.class);
    target.btn_money_pwd = Utils.findRequiredViewAsType(source, R.id.btn_money_pwd, "field 'btn_money_pwd'", Button.class);
  }

  /**
   * Left empty, so the activity's view fields keep their references after unbinding; the
   * constructor keeps no reference to the target either.
   */
  @Override
  public void unbind() {
  }
}
