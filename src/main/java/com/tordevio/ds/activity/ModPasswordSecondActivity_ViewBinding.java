/*
 * Connects the annotated view fields of ModPasswordSecondActivity to the views in source by id,
 * and clears them again. The constructor looks up each id with ButterKnife's
 * Utils.findRequiredViewAsType, which fails with an error naming the field when the view is
 * absent; unbind nulls every field and the stored target, so a second unbind throws
 * IllegalStateException.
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

public class ModPasswordSecondActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the bindings as already cleared.
   */
  private ModPasswordSecondActivity target;

  public ModPasswordSecondActivity_ViewBinding(ModPasswordSecondActivity target, View source) {
    this.target = target;
    // The string argument names the field in the error raised when the id is not found in source.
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
  }

  @Override
  public void unbind() {
    ModPasswordSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails at the null check above.
    this.target = null;

    target.btn_mod_password = null;
    target.et_password_1 = null;
    target.et_password_2 = null;
    target.et_password_3 = null;
    target.imageButton2 = null;
    target.ll_tip_1 = null;
    target.tv_tip_1 = null;
    target.ll_tip_2 = null;
    target.tv_tip_2 = null;
    target.ll_tip_3 = null;
    target.tv_tip_3 = null;
  }
}
