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
import butterknife.a.b;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.IconFontTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(LoginActivity target, View view) {
    target.et_user_name = b.c(view, R.id.et_user_name, "field \'et_user_name\'", EditText.class);
    target.et_user_password = b.c(view, R.id.et_user_password, "field \'et_user_password\'", EditText.class);
    target.ed_login_verification_code = b.c(view, R.id.ed_login_verification_code, "field \'ed_login_verification_code\'", EditText.class);
    target.btn_login = b.c(view, R.id.btn_login, "field \'btn_login\'", Button.class);
    target.tv_try_play = b.c(view, R.id.tv_try_play, "field \'tv_try_play\'", TextView.class);
    target.tv_login_register = b.c(view, R.id.tv_login_register, "field \'tv_login_register\'", TextView.class);
    target.imageButton2 = b.c(view, R.id.imageButton2, "field \'imageButton2\'", ImageView.class);
    target.ll_verification = b.c(view, R.id.ll_verification, "field \'ll_verification\'", LinearLayout.class);
    target.iv_login_verification_code = b.c(view, R.id.iv_login_verification_code, "field \'iv_login_verification_code\'", ImageView.class);
    target.tv_get_password = b.c(view, R.id.tv_get_password, "field \'tv_get_password\'", TextView.class);
    target.cb_remember_password = b.c(view, R.id.cb_remember_password, "field \'cb_remember_password\'", CheckBox.class);
    target.cb_remember_acc = b.c(view, R.id.cb_remember_acc, "field \'cb_remember_acc\'", CheckBox.class);
    target.iftv_1 = b.c(view, R.id.iftv_1, "field \'iftv_1\'", IconFontTextView.class);
    target.iftv_2 = b.c(view, R.id.iftv_2, "field \'iftv_2\'", IconFontTextView.class);
    target.tv_version = b.c(view, R.id.tv_version, "field \'tv_version\'", TextView.class);
    target.rl_huadong_yanzheng = b.c(view, R.id.rl_huadong_yanzheng, "field \'rl_huadong_yanzheng\'", RelativeLayout.class);
    target.wv_huadong_code = b.c(view, R.id.wv_huadong_code, "field \'wv_huadong_code\'", WebView.class);
  }
}
