/*
 * Assigns seven view fields of a CommitMoneyActivity, six TextViews and one Button, by looking
 * each one up with Butter Knife's findRequiredViewAsType. That call throws if the id is missing or
 * the view has another type, and the error names the field. The ids match those in the activity's
 * @BindView annotations.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class CommitMoneyActivity_ViewBinding implements Unbinder {
    public CommitMoneyActivity_ViewBinding(CommitMoneyActivity commitMoneyActivity, View view) {
        commitMoneyActivity.tv_commit_money_1 = Utils.findRequiredViewAsType(view, R.id.tv_commit_money_1, "field 'tv_commit_money_1'", TextView.class);
        commitMoneyActivity.tv_commit_money_2 = Utils.findRequiredViewAsType(view, R.id.tv_commit_money_2, "field 'tv_commit_money_2'", TextView.class);
        commitMoneyActivity.tv_commit_money_3 = Utils.findRequiredViewAsType(view, R.id.tv_commit_money_3, "field 'tv_commit_money_3'", TextView.class);
        commitMoneyActivity.tv_commit_money_4 = Utils.findRequiredViewAsType(view, R.id.tv_commit_money_4, "field 'tv_commit_money_4'", TextView.class);
        commitMoneyActivity.tv_commit_money_5 = Utils.findRequiredViewAsType(view, R.id.tv_commit_money_5, "field 'tv_commit_money_5'", TextView.class);
        commitMoneyActivity.btn_commit_money = Utils.findRequiredViewAsType(view, R.id.btn_commit_money, "field 'btn_commit_money'", Button.class);
        commitMoneyActivity.tv_commit_tip = Utils.findRequiredViewAsType(view, R.id.tv_commit_tip, "field 'tv_commit_tip'", TextView.class);
    }

    /**
     * Clears nothing, so the activity's fields still point at the views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
