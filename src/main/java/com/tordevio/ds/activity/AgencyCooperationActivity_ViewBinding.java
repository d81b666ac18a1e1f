/*
 * Finds each required view by resource id inside the source view and assigns it to the same-named
 * field of an AgencyCooperationActivity, so the activity can use its form inputs, tip rows,
 * verification-code row and WebView directly. The quoted string passed with each lookup names the
 * field in the library's error if the view is absent or of another type. Every assignment happens
 * in the constructor, and unbind does nothing.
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
import com.tordevio.ds.weiget.PhoneEditText;

public class AgencyCooperationActivity_ViewBinding implements Unbinder {

    /**
     * Every lookup runs here, so the target's fields are set once this object is built, and source
     * must already hold a view for every id listed below.
     */
    public AgencyCooperationActivity_ViewBinding(AgencyCooperationActivity target, View source) {
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
        target.et_reg_password = Utils.findRequiredViewAsType(source, R.id.et_reg_password, "field 'et_reg_password'", EditText.class);
        target.et_reg_password_re = Utils.findRequiredViewAsType(source, R.id.et_reg_password_re, "field 'et_reg_password_re'", EditText.class);
        target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
        // Unlike the other text inputs, this id must resolve to a PhoneEditText instance, because
        // the lookup checks against that class.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", PhoneEditText.class);
        target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", Button.class);

        target.tv_kai_acc = Utils.findRequiredViewAsType(source, R.id.tv_kai_acc, "field 'tv_kai_acc'", TextView.class);

        // Five tip rows, each bound as a LinearLayout container with its TextView, in matching
        // pairs numbered 1 to 5.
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

        // The verification-code row binds a container, an EditText for input and an ImageView.
        target.ll_erification_code = Utils.findRequiredViewAsType(source, R.id.ll_erification_code, "field 'll_erification_code'", LinearLayout.class);
        target.ed_verification_code = Utils.findRequiredViewAsType(source, R.id.ed_verification_code, "field 'ed_verification_code'", EditText.class);
        target.iv_verification_code = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'iv_verification_code'", ImageView.class);

        target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
        // The RelativeLayout and WebView here are required like the rest, so the layout must
        // contain both.
        target.rl_huadong_yanzheng = Utils.findRequiredViewAsType(source, R.id.rl_huadong_yanzheng, "field 'rl_huadong_yanzheng'", RelativeLayout.class);
        target.wv_huadong_code = Utils.findRequiredViewAsType(source, R.id.wv_huadong_code, "field 'wv_huadong_code'", WebView.class);
    }

    /**
     * Empty body: calling unbind leaves every field on the target pointing at its view.
     */
    @Override
    public void unbind() {
    }

}
