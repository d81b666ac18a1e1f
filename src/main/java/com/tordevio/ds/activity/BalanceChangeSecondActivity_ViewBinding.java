/*
 * Connects each bound field of BalanceChangeSecondActivity to its view in the inflated layout, by
 * id and expected class. A missing view makes findRequiredViewAsType fail with the quoted field
 * name. unbind drops the activity reference and nulls every view field, so views are not held past
 * the activity's view lifetime. The class binds once and unbinds once.
 */
package com.tordevio.ds.activity;

import android.support.design.card.MaterialCardView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.IconFontTextView;

/**
 * The constructor binds nineteen fields and unbind nulls the same nineteen. Any field added to the
 * activity needs a line in both places.
 */
public class BalanceChangeSecondActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind. Its null state is how a repeated unbind
     * is detected.
     */
    private BalanceChangeSecondActivity target;

    /**
     * source is the root view searched for each id, and target receives the found views.
     */
    public BalanceChangeSecondActivity_ViewBinding(BalanceChangeSecondActivity target, View source) {
        this.target = target;
        // The description string is used in the error raised when the id is missing or the view
        // has another class.
        target.tv_go_change_balance = Utils.findRequiredViewAsType(source, R.id.tv_go_change_balance, "field 'tv_go_change_balance'", TextView.class);
        target.tv_money_50 = Utils.findRequiredViewAsType(source, R.id.tv_money_50, "field 'tv_money_50'",TextView.class);
        target.tv_money_100 = Utils.findRequiredViewAsType(source, R.id.tv_money_100, "field 'tv_money_100'",TextView.class);
        target.tv_money_200 = Utils.findRequiredViewAsType(source, R.id.tv_money_200, "field 'tv_money_200'",TextView.class);
        target.tv_money_500 = Utils.findRequiredViewAsType(source, R.id.tv_money_500, "field 'tv_money_500'",TextView.class);
        target.tv_money_1000 = Utils.findRequiredViewAsType(source, R.id.tv_money_1000, "field 'tv_money_1000'",TextView.class);
        target.tv_money_2000 = Utils.findRequiredViewAsType(source, R.id.tv_money_2000, "field 'tv_money_2000'",TextView.class);
        target.tv_money_5000 = Utils.findRequiredViewAsType(source, R.id.tv_money_5000, "field 'tv_money_5000'",TextView.class);
        target.tv_money_all = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tv_money_all'",TextView.class);
        target.et_change_money = Utils.findRequiredViewAsType(source, R.id.et_change_money, "field 'et_change_money'",EditText.class);
        target.cv_balance_dao = Utils.findRequiredViewAsType(source, R.id.cv_balance_dao, "field 'cv_balance_dao'", MaterialCardView.class);
        target.cv_balance_cong = Utils.findRequiredViewAsType(source, R.id.cv_balance_cong, "field 'cv_balance_cong'", MaterialCardView.class);
        target.tv_balance_cong_name = Utils.findRequiredViewAsType(source, R.id.tv_balance_cong_name, "field 'tv_balance_cong_name'", TextView.class);
        target.tv_balance_cong_money = Utils.findRequiredViewAsType(source, R.id.tv_balance_cong_money, "field 'tv_balance_cong_money'",TextView.class);
        target.tv_balance_dao_name = Utils.findRequiredViewAsType(source, R.id.tv_balance_dao_name, "field 'tv_balance_dao_name'",TextView.class);
        target.tv_balance_dao_money = Utils.findRequiredViewAsType(source, R.id.tv_balance_dao_money, "field 'tv_balance_dao_money'",TextView.class);
        target.iv_arrow_balance_1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_balance_1, "field 'iv_arrow_balance_1'", IconFontTextView.class);
        target.iv_arrow_balance_2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_balance_2, "field 'iv_arrow_balance_2'", IconFontTextView.class);
        target.tv_go_play = Utils.findRequiredViewAsType(source, R.id.tv_go_play, "field 'tv_go_play'",TextView.class);
    }

    /**
     * Must follow binding. Afterwards every listed field of the activity is null, so view code
     * must not run after it.
     */
    @Override
    public void unbind() {
        BalanceChangeSecondActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding no longer holds the activity.
        this.target = null;

        target.tv_go_change_balance = null;
        target.tv_money_50 = null;
        target.tv_money_100 = null;
        target.tv_money_200 = null;
        target.tv_money_500 = null;
        target.tv_money_1000 = null;
        target.tv_money_2000 = null;
        target.tv_money_5000 = null;
        target.tv_money_all = null;
        target.et_change_money = null;
        target.cv_balance_dao = null;
        target.cv_balance_cong = null;
        target.tv_balance_cong_name = null;
        target.tv_balance_cong_money = null;
        target.tv_balance_dao_name = null;
        target.tv_balance_dao_money = null;
        target.iv_arrow_balance_1 = null;
        target.iv_arrow_balance_2 = null;
        target.tv_go_play = null;
    }
}
