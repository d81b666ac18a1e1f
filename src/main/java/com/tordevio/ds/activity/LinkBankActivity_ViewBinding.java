/*
 * Copies fourteen views from the inflated layout into LinkBankActivity's fields, matching each
 * field to the view with the same ID and type. It attaches no listeners; the activity wires those
 * itself, mostly in fillUserDetail and initData.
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

public class LinkBankActivity_ViewBinding implements Unbinder {


    /**
     * Each lookup finds the view by ID under source and casts it to the field's type. Butter
     * Knife's findRequiredViewAsType throws an IllegalStateException that names the field when the
     * view is missing or of another type, so a layout lacking any of these IDs fails at binding
     * time rather than later on a null field.
     */
    public LinkBankActivity_ViewBinding(LinkBankActivity target, View source) {
        target.ed_complete_user_1 = Utils.findRequiredViewAsType(source, R.id.ed_complete_user_1, "field 'ed_complete_user_1'", EditText.class);
        target.ed_complete_user_2 = Utils.findRequiredViewAsType(source, R.id.ed_complete_user_2, "field 'ed_complete_user_2'", EditText.class);
        target.ed_complete_user_3 = Utils.findRequiredViewAsType(source, R.id.ed_complete_user_3, "field 'ed_complete_user_3'", EditText.class);
        target.ed_complete_user_4 = Utils.findRequiredViewAsType(source, R.id.ed_complete_user_4, "field 'ed_complete_user_4'", EditText.class);
        target.ed_complete_user_5 = Utils.findRequiredViewAsType(source, R.id.ed_complete_user_5, "field 'ed_complete_user_5'", EditText.class);

        target.ll_tip_1 = Utils.findRequiredViewAsType(source, R.id.ll_tip_1, "field 'll_tip_1'", LinearLayout.class);
        target.tv_tip_1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'tv_tip_1'", TextView.class);
        target.ll_tip_2 = Utils.findRequiredViewAsType(source, R.id.ll_tip_2, "field 'll_tip_2'", LinearLayout.class);
        target.tv_tip_2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'tv_tip_2'", TextView.class);

        target.tv_mark_pwd = Utils.findRequiredViewAsType(source, R.id.tv_mark_pwd, "field 'tv_mark_pwd'", TextView.class);
        target.tv_complete_user_1 = Utils.findRequiredViewAsType(source, R.id.tv_complete_user_1, "field 'tv_complete_user_1'", TextView.class);
        target.btn_commit_money = Utils.findRequiredViewAsType(source, R.id.btn_commit_money, "field 'btn_commit_money'", Button.class);
        target.ll_complete_phone_2 = Utils.findRequiredViewAsType(source, R.id.ll_complete_phone_2, "field 'll_complete_phone_2'", LinearLayout.class);
        target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);

    }

    /**
     * Nothing is released here: the fields keep their views after unbinding, and no listeners were
     * attached by this class that would need removing.
     */
    @Override
    public void unbind() {}

}
