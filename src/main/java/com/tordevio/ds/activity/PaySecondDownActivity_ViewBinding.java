/*
 * Links the four fields of the account-list activity to their views by id and clears them again in
 * unbind, which may run only once.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.seletextview.SelectNumberView;

public class PaySecondDownActivity_ViewBinding implements Unbinder {

    private PaySecondDownActivity target;

    /**
     * Each lookup fails at once if its id is missing or its view has another class.
     */
    public PaySecondDownActivity_ViewBinding(PaySecondDownActivity paySecondDownActivity, View view) {
        this.target = paySecondDownActivity;
        paySecondDownActivity.et_money = Utils.findRequiredViewAsType(view, R.id.et_money, "field 'et_money'", EditText.class);
        paySecondDownActivity.tv_clear_number = Utils.findRequiredViewAsType(view, R.id.tv_clear_number, "field 'tv_clear_number'", TextView.class);
        paySecondDownActivity.ll_mid_pay = Utils.findRequiredViewAsType(view, R.id.ll_mid_pay, "field 'll_mid_pay'", LinearLayout.class);
        paySecondDownActivity.snv_number = Utils.findRequiredViewAsType(view, R.id.snv_number, "field 'snv_number'", SelectNumberView.class);
    }

    @Override
    public void unbind() {
        PaySecondDownActivity target = this.target;
        // Stops a second unbind from running.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each of the four fields bound in the constructor.
        target.et_money = null;
        target.tv_clear_number = null;
        target.ll_mid_pay = null;
        target.snv_number = null;
    }
}
