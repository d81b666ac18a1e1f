/*
 * Wires the views of CompleteUserDetailActivity to its fields by id when constructed, and clears
 * those fields again in unbind. The activity relies on these fields being set before its initData
 * touches any of them.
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

public class CompleteUserDetailActivity_ViewBinding implements Unbinder {
    private CompleteUserDetailActivity target;

    /**
     * Each lookup requires a view with that id and type inside view. A missing or mismatched view
     * makes the lookup throw, naming the field in the message, so a layout change surfaces here
     * rather than as a later null field.
     */
    public CompleteUserDetailActivity_ViewBinding(CompleteUserDetailActivity activity, View view) {
        this.target = activity;
        activity.ed_complete_user_1 = Utils.findRequiredViewAsType(view, R.id.ed_complete_user_1, "field 'ed_complete_user_1'", EditText.class);
        activity.ed_complete_user_2 = Utils.findRequiredViewAsType(view, R.id.ed_complete_user_2, "field 'ed_complete_user_2'", EditText.class);
        activity.ed_complete_user_3 = Utils.findRequiredViewAsType(view, R.id.ed_complete_user_3, "field 'ed_complete_user_3'", EditText.class);
        activity.ed_complete_user_4 = Utils.findRequiredViewAsType(view, R.id.ed_complete_user_4, "field 'ed_complete_user_4'", EditText.class);
        activity.ed_complete_user_5 = Utils.findRequiredViewAsType(view, R.id.ed_complete_user_5, "field 'ed_complete_user_5'", EditText.class);
        activity.tv_complete_user_1 = Utils.findRequiredViewAsType(view, R.id.tv_complete_user_1, "field 'tv_complete_user_1'", TextView.class);
        activity.btn_commit_money = Utils.findRequiredViewAsType(view, R.id.btn_commit_money, "field 'btn_commit_money'", Button.class);
        activity.tv_commit_tip = Utils.findRequiredViewAsType(view, R.id.tv_commit_tip, "field 'tv_commit_tip'", TextView.class);
        activity.ll_tip_1 = Utils.findRequiredViewAsType(view, R.id.ll_tip_1, "field 'll_tip_1'", LinearLayout.class);
        activity.tv_tip_1 = Utils.findRequiredViewAsType(view, R.id.tv_tip_1, "field 'tv_tip_1'", TextView.class);
        activity.ll_tip_2 = Utils.findRequiredViewAsType(view, R.id.ll_tip_2, "field 'll_tip_2'", LinearLayout.class);
        activity.tv_tip_2 = Utils.findRequiredViewAsType(view, R.id.tv_tip_2, "field 'tv_tip_2'", TextView.class);
        activity.ll_chumoney_phone_2 = Utils.findRequiredViewAsType(view, R.id.ll_chumoney_phone_2, "field 'll_chumoney_phone_2'", LinearLayout.class);
        activity.tv_kefu = Utils.findRequiredViewAsType(view, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
    }

    /**
     * target is cleared before the fields, so a second unbind throws IllegalStateException instead
     * of running twice. Nulling every field stops the activity from holding views once unbound.
     */
    @Override
    public void unbind() {
        CompleteUserDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_complete_user_1 = null;
        target.ed_complete_user_2 = null;
        target.ed_complete_user_3 = null;
        target.ed_complete_user_4 = null;
        target.ed_complete_user_5 = null;
        target.tv_complete_user_1 = null;
        target.btn_commit_money = null;
        target.tv_commit_tip = null;
        target.ll_tip_1 = null;
        target.tv_tip_1 = null;
        target.ll_tip_2 = null;
        target.tv_tip_2 = null;
        target.ll_chumoney_phone_2 = null;
        target.tv_kefu = null;
    }
}
