/*
 * Connects a RegisterActivity's fields to views in its inflated layout, and later releases them.
 * The constructor looks up each view by its R.id inside source and stores it directly into the
 * activity's fields, so those fields must be reachable from this package. unbind clears the fields
 * again. Construction has to happen after the layout exists and before the activity reads any of
 * these fields, and unbind may run only once per instance.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

/**
 * Holds one activity reference between construction and unbind; while target is non-null, the
 * bindings are live.
 */
public class RegisterActivity_ViewBinding implements Unbinder {

	/**
	 * Set in the constructor and set to null in unbind, which uses null as the sign that it has
	 * already run.
	 */
	private RegisterActivity target;

	/**
	 * Every lookup here is required: Butterknife's Utils.findRequiredView and
	 * findRequiredViewAsType throw IllegalStateException, naming the quoted field description,
	 * when the id is missing from source. A layout that drops any of these ids therefore fails at
	 * bind time rather than with a later NullPointerException in the activity.
	 */
	public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
		this.target = target;
		// Assignments run top to bottom; if one lookup throws, the fields assigned before it stay
		// set and the ones after it stay null.
		target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
		target.et_reg_password = Utils.findRequiredViewAsType(source, R.id.et_reg_password, "field 'et_reg_password'", EditText.class);
		target.et_reg_password_re = Utils.findRequiredViewAsType(source, R.id.et_reg_password_re, "field 'et_reg_password_re'", EditText.class);
		target.et_reg_real_name = Utils.findRequiredViewAsType(source, R.id.et_reg_real_name, "field 'et_reg_real_name'", EditText.class);
		target.et_reg_phone_number = Utils.findRequiredViewAsType(source, R.id.et_reg_phone_number, "field 'et_reg_phone_number'", EditText.class);
		target.et_reg_e_mail = Utils.findRequiredViewAsType(source, R.id.et_reg_e_mail, "field 'et_reg_e_mail'", EditText.class);
		target.ed_login_verification_code = Utils.findRequiredViewAsType(source, R.id.ed_login_verification_code, "field 'ed_login_verification_code'", EditText.class);
		target.et_jieshaoren = Utils.findRequiredViewAsType(source, R.id.et_jieshaoren, "field 'et_jieshaoren'", EditText.class);
		// The typed lookup also checks the view's class and throws on a mismatch, so changing a
		// widget's type in the layout must be matched by the activity field's type.
		target.iv_login_verification_code = Utils.findRequiredViewAsType(source, R.id.iv_login_verification_code, "field 'iv_login_verification_code'", ImageView.class);
		target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", Button.class);
		target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
		target.tv_kaihu = Utils.findRequiredViewAsType(source, R.id.tv_kaihu, "field 'tv_kaihu'", TextView.class);
		// Seven ll_tip/tv_tip pairs follow, numbered 1 to 7, each binding a LinearLayout container
		// and then its TextView.
		target.ll_verification = Utils.findRequiredViewAsType(source, R.id.ll_verification, "field 'll_verification'", LinearLayout.class);
		target.ll_tip_1 = Utils.findRequiredViewAsType(source, R.id.ll_tip_1, "field 'll_tip_1'", LinearLayout.class);
		target.tv_tip_1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'tv_tip_1'", TextView.class);
		target.ll_tip_2 = Utils.findRequiredViewAsType(source, R.id.ll_tip_2, "field 'll_tip_2'", LinearLayout.class);
		target.tv_tip_2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'tv_tip_2'", TextView.class);
		target.ll_tip_3 = Utils.findRequiredViewAsType(source, R.id.ll_tip_3, "field 'll_tip_3'", LinearLayout.class);
		target.tv_tip_3 = Utils.findRequiredViewAsType(source, R.id.tv_tip_3, "field 'tv_tip_3'", TextView.class);
		target.ll_tip_4 = Utils.findRequiredViewAsType(source, R.id.ll_tip_4, "field 'll_tip_4'", LinearLayout.class);
		target.tv_tip_4 = Utils.findRequiredViewAsType(source, R.id.tv_tip_4, "field 'tv_tip_4'", TextView.class);
		target.ll_tip_5 = Utils.findRequiredViewAsType(source, R.id.ll_tip_5, "field 'll_tip_5'", LinearLayout.class);
		target.tv_tip_5 = Utils.findRequiredViewAsType(source, R.id.tv_tip_5, "field 'tv_tip_5'", TextView.class);
		target.ll_tip_6 = Utils.findRequiredViewAsType(source, R.id.ll_tip_6, "field 'll_tip_6'", LinearLayout.class);
		target.tv_tip_6 = Utils.findRequiredViewAsType(source, R.id.tv_tip_6, "field 'tv_tip_6'", TextView.class);
		target.ll_tip_7 = Utils.findRequiredViewAsType(source, R.id.ll_tip_7, "field 'll_tip_7'", LinearLayout.class);
		target.tv_tip_7 = Utils.findRequiredViewAsType(source, R.id.tv_tip_7, "field 'tv_tip_7'", TextView.class);
		target.ll_qq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'll_qq'", LinearLayout.class);
		target.tv_qq_1 = Utils.findRequiredViewAsType(source, R.id.tv_qq_1, "field 'tv_qq_1'", TextView.class);
		target.et_qq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'et_qq'", EditText.class);
		target.ll_wchat = Utils.findRequiredViewAsType(source, R.id.ll_wchat, "field 'll_wchat'", LinearLayout.class);
		target.tv_wchat_1 = Utils.findRequiredViewAsType(source, R.id.tv_wchat_1, "field 'tv_wchat_1'", TextView.class);
		target.et_wchat = Utils.findRequiredViewAsType(source, R.id.et_wchat, "field 'et_wchat'", EditText.class);
		// The line_ fields use the untyped lookup, so they are stored as plain View and any widget
		// class in the layout satisfies them.
		target.line_qq = Utils.findRequiredView(source, R.id.line_qq, "field 'line_qq'");
		target.line_email = Utils.findRequiredView(source, R.id.line_email, "field 'line_email'");
		target.line_wechat = Utils.findRequiredView(source, R.id.line_wechat, "field 'line_wechat'");
		target.line_agent = Utils.findRequiredView(source, R.id.line_agent, "field 'line_agent'");
		target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
		target.tv_phone_1 = Utils.findRequiredViewAsType(source, R.id.tv_phone_1, "field 'tv_phone_1'", TextView.class);
		target.ll_agent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'll_agent'", LinearLayout.class);
		target.tv_agent_1 = Utils.findRequiredViewAsType(source, R.id.tv_agent_1, "field 'tv_agent_1'", TextView.class);
		target.ll_email = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'll_email'", LinearLayout.class);
		target.tv_email_1 = Utils.findRequiredViewAsType(source, R.id.tv_email_1, "field 'tv_email_1'", TextView.class);
		target.line_phone = Utils.findRequiredView(source, R.id.line_phone, "field 'line_phone'");
		target.rl_huadong_yanzheng = Utils.findRequiredViewAsType(source, R.id.rl_huadong_yanzheng, "field 'rl_huadong_yanzheng'", RelativeLayout.class);
		// The WebView is only looked up here; none of its settings are touched during binding.
		target.wv_huadong_code = Utils.findRequiredViewAsType(source, R.id.wv_huadong_code, "field 'wv_huadong_code'", WebView.class);
	}

	/**
	 * Copies target into a local and clears this.target before nulling the fields, so a second
	 * call throws IllegalStateException instead of silently doing nothing.
	 */
	@Override
	public void unbind() {
		RegisterActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling each field drops the activity's references to the view tree so the views can be
		// collected; any activity code that reads these fields afterwards gets null.
		target.et_user_name = null;
		target.et_reg_password = null;
		target.et_reg_password_re = null;
		target.et_reg_real_name = null;
		target.et_reg_phone_number = null;
		target.et_reg_e_mail = null;
		target.ed_login_verification_code = null;
		target.et_jieshaoren = null;
		target.iv_login_verification_code = null;
		target.btn_register = null;
		target.tv_login = null;
		target.tv_kaihu = null;
		target.ll_verification = null;
		target.ll_tip_1 = null;
		target.tv_tip_1 = null;
		target.ll_tip_2 = null;
		target.tv_tip_2 = null;
		target.ll_tip_3 = null;
		target.tv_tip_3 = null;
		target.ll_tip_4 = null;
		target.tv_tip_4 = null;
		target.ll_tip_5 = null;
		target.tv_tip_5 = null;
		target.ll_tip_6 = null;
		target.tv_tip_6 = null;
		target.ll_tip_7 = null;
		target.tv_tip_7 = null;
		target.ll_qq = null;
		target.tv_qq_1 = null;
		target.et_qq = null;
		target.ll_wchat = null;
		target.tv_wchat_1 = null;
		target.et_wchat = null;
		target.line_qq = null;
		target.line_email = null;
		target.line_wechat = null;
		target.line_agent = null;
		target.ll_phone = null;
		target.tv_phone_1 = null;
		target.ll_agent = null;
		target.tv_agent_1 = null;
		target.ll_email = null;
		target.tv_email_1 = null;
		target.line_phone = null;
		target.rl_huadong_yanzheng = null;
		target.wv_huadong_code = null;
	}
}
