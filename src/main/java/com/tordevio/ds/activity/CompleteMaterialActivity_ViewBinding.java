/*
 * Connects CompleteMaterialActivity's view fields to the views in its layout and releases them
 * later. The constructor looks up each field's view by id in the source view, checks its type, and
 * assigns it to the activity. unbind sets every one of those fields back to null and may run once
 * per binding.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class CompleteMaterialActivity_ViewBinding implements Unbinder {
    private CompleteMaterialActivity target;

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or its view is not the
     * declared class. The quoted field name goes into that error message.
     */
    public CompleteMaterialActivity_ViewBinding(CompleteMaterialActivity target, View source) {
        this.target = target;
        target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_save_user, "field 'btn_register'", Button.class);
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
        target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
        // et_bank_accout is bound as TextView, matching its declaration in the activity.
        target.et_bank_accout = Utils.findRequiredViewAsType(source, R.id.et_bank_accout, "field 'et_bank_accout'", TextView.class);
        target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
        target.et_birthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'et_birthday'", EditText.class);
        target.et_qq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'et_qq'", EditText.class);
        target.et_emain = Utils.findRequiredViewAsType(source, R.id.et_emain, "field 'et_emain'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.tv_once_accout = Utils.findRequiredViewAsType(source, R.id.tv_once_accout, "field 'tv_once_accout'", TextView.class);
        target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
        target.tv_bind_card = Utils.findRequiredViewAsType(source, R.id.tv_bind_card, "field 'tv_bind_card'", TextView.class);
        target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
        target.tv_bank_num = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tv_bank_num'", TextView.class);
        target.ll_qq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'll_qq'", LinearLayout.class);
        target.ll_email = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'll_email'", LinearLayout.class);
        target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
        target.ll_weixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
        target.et_weixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'et_weixin'", EditText.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local so the fields can be cleared after this binding has
        // dropped its own reference.
        CompleteMaterialActivity target = this.target;
        // A second unbind finds target already null and fails instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference means this binding no longer holds the activity.
        this.target = null;

        // Each bound field is set back to null so the activity no longer points at views from this
        // layout.
        target.btn_register = null;
        target.et_user_name = null;
        target.et_real_name = null;
        target.et_bank_accout = null;
        target.et_phone_number = null;
        target.et_birthday = null;
        target.et_qq = null;
        target.et_emain = null;
        target.et_address = null;
        target.tv_once_accout = null;
        target.tv_kefu = null;
        target.tv_bind_card = null;
        target.tv_bank_name = null;
        target.tv_bank_num = null;
        target.ll_qq = null;
        target.ll_email = null;
        target.ll_phone = null;
        target.ll_weixin = null;
        target.et_weixin = null;
    }
}
