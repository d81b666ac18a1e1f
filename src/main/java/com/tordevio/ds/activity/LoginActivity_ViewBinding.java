/*
 * Binds LoginActivity's view fields to the views with matching ids under the given root view, and
 * clears them on unbind. For each field, the constructor calls Utils.findRequiredViewAsType with
 * the id, a field description used in its error message, and the expected view class. unbind sets
 * the same fields and the stored target to null.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.IconFontTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were bound. A null value means unbind has already run.
   */
  private LoginActivity target;

  /**
   * Every field in the activity is filled here, so the activity's code can use them only after
   * this binding has run.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View view) {
    this.target = target;
    // Each lookup requires the id to exist under view and to be the given class, such as EditText
    // or WebView.
    target.et_user_name = Utils.findRequiredViewAsType(view, R.id.et_user_name, "field \'et_user_name\'", EditText.class);
    target.et_user_password = Utils.findRequiredViewAsType(view, R.id.et_user_password, "field \'et_user_password\'", EditText.class);
    target.ed_login_verification_code = Utils.findRequiredViewAsType(view, R.id.ed_login_verification_code, "field \'ed_login_verification_code\'", EditText.class);
    target.btn_login = Utils.findRequiredViewAsType(view, R.id.btn_login, "field \'btn_login\'", Button.class);
    target.tv_try_play = Utils.findRequiredViewAsType(view, R.id.tv_try_play, "field \'tv_try_play\'", TextView.class);
    target.tv_login_register = Utils.findRequiredViewAsType(view, R.id.tv_login_register, "field \'tv_login_register\'", TextView.class);
    target.imageButton2 = Utils.findRequiredViewAsType(view, R.id.imageButton2, "field \'imageButton2\'", ImageView.class);
    target.ll_verification = Utils.findRequiredViewAsType(view, R.id.ll_verification, "field \'ll_verification\'", LinearLayout.class);
    target.iv_login_verification_code = Utils.findRequiredViewAsType(view, R.id.iv_login_verification_code, "field \'iv_login_verification_code\'", ImageView.class);
    target.tv_get_password = Utils.findRequiredViewAsType(view, R.id.tv_get_password, "field \'tv_get_password\'", TextView.class);
    target.cb_remember_password = Utils.findRequiredViewAsType(view, R.id.cb_remember_password, "field \'cb_remember_password\'", CheckBox.class);
    target.cb_remember_acc = Utils.findRequiredViewAsType(view, R.id.cb_remember_acc, "field \'cb_remember_acc\'", CheckBox.class);
    target.iftv_1 = Utils.findRequiredViewAsType(view, R.id.iftv_1, "field \'iftv_1\'", IconFontTextView.class);
    target.iftv_2 = Utils.findRequiredViewAsType(view, R.id.iftv_2, "field \'iftv_2\'", IconFontTextView.class);
    target.tv_version = Utils.findRequiredViewAsType(view, R.id.tv_version, "field \'tv_version\'", TextView.class);
    target.rl_huadong_yanzheng = Utils.findRequiredViewAsType(view, R.id.rl_huadong_yanzheng, "field \'rl_huadong_yanzheng\'", RelativeLayout.class);
    target.wv_huadong_code = Utils.findRequiredViewAsType(view, R.id.wv_huadong_code, "field \'wv_huadong_code\'", WebView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so the check above fails on any later call.
    this.target = null;

    // Every field bound in the constructor is set back to null here, one for one. A field added to
    // one list must be added to the other.
    target.et_user_name = null;
    target.et_user_password = null;
    target.ed_login_verification_code = null;
    target.btn_login = null;
    target.tv_try_play = null;
    target.tv_login_register = null;
    target.imageButton2 = null;
    target.ll_verification = null;
    target.iv_login_verification_code = null;
    target.tv_get_password = null;
    target.cb_remember_password = null;
    target.cb_remember_acc = null;
    target.iftv_1 = null;
    target.iftv_2 = null;
    target.tv_version = null;
    target.rl_huadong_yanzheng = null;
    target.wv_huadong_code = null;
  }
}
