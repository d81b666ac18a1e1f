/*
 * Binds the base withdrawal form's views by id: five display texts, the amount and password
 * inputs, the submit button and the content container. Each lookup uses findRequiredViewAsType,
 * which throws if the view is absent or of another type, so every layout used by a subclass must
 * contain all these ids. unbind does nothing, so the fields keep their views. Subclass bindings
 * call this constructor before binding their own fields.
 */
package com.tordevio.ds.activity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class CommitMoneySecondBaseFragment_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
    }

    public CommitMoneySecondBaseFragment_ViewBinding(CommitMoneySecondBaseFragment s, View target) {
        s.tv_commit_money_1 = Utils.findRequiredViewAsType(target, R.id.tv_commit_money_1, "field 'tv_commit_money_1'", TextView.class);
        s.tv_commit_money_2 = Utils.findRequiredViewAsType(target, R.id.tv_commit_money_2, "field 'tv_commit_money_2'", TextView.class);
        s.tv_commit_money_3 = Utils.findRequiredViewAsType(target, R.id.tv_commit_money_3, "field 'tv_commit_money_3'", TextView.class);
        s.tv_commit_money_4 = Utils.findRequiredViewAsType(target, R.id.tv_commit_money_4, "field 'tv_commit_money_4'", TextView.class);
        s.tv_commit_money_5 = Utils.findRequiredViewAsType(target, R.id.tv_commit_money_5, "field 'tv_commit_money_5'", TextView.class);

        s.ed_commit_money = Utils.findRequiredViewAsType(target, R.id.ed_commit_money, "field 'ed_commit_money'", EditText.class);
        s.ed_commit_money_2 = Utils.findRequiredViewAsType(target, R.id.ed_commit_money_2, "field 'ed_commit_money_2'", EditText.class);

        s.btn_commit_money = Utils.findRequiredViewAsType(target, R.id.btn_commit_money, "field 'btn_commit_money'", Button.class);

        s.ll_main_content = Utils.findRequiredViewAsType(target, R.id.ll_main_content, "field 'll_main_content'", LinearLayout.class);

    }
}
