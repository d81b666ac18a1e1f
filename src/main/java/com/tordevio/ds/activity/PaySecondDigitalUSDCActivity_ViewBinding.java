/*
 * Connects the activity's fields to its views. The constructor looks up each required view by id
 * under the given root and stores it in the activity field of the same name. unbind later sets
 * every one of those fields back to null. ButterKnife's findRequiredViewAsType fails at once if an
 * id is missing from the layout or points to a view of a different class, so the layout and the
 * field types must match.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.IconFontTextView;
import com.tordevio.ds.weiget.seletextview.SelectNumberView;

public class PaySecondDigitalUSDCActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
     */
    private PaySecondDigitalUSDCActivity target;

    /**
     * Each lookup's description string names the field, so a failed lookup reports which field it
     * was.
     */
    public PaySecondDigitalUSDCActivity_ViewBinding(PaySecondDigitalUSDCActivity paySecondDigitalActivity, View view) {
        this.target = paySecondDigitalActivity;
        paySecondDigitalActivity.et_money = Utils.findRequiredViewAsType(view, R.id.et_money, "field 'et_money'", EditText.class);
        paySecondDigitalActivity.tv_clear_number = Utils.findRequiredViewAsType(view, R.id.tv_clear_number, "field 'tv_clear_number'", TextView.class);
        paySecondDigitalActivity.ll_mid_pay = Utils.findRequiredViewAsType(view, R.id.ll_mid_pay, "field 'll_mid_pay'", LinearLayout.class);
        paySecondDigitalActivity.ll_usdt_guide = Utils.findRequiredViewAsType(view, R.id.ll_usdt_guide, "field 'll_usdt_guide'", LinearLayout.class);
        paySecondDigitalActivity.tv_rate = Utils.findRequiredViewAsType(view, R.id.tv_rate, "field 'tv_rate'", TextView.class);
        paySecondDigitalActivity.tv_rmb = Utils.findRequiredViewAsType(view, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
        paySecondDigitalActivity.tv_protocol_remind = Utils.findRequiredViewAsType(view, R.id.tv_protocol_remind, "field 'tv_protocol_remind'", IconFontTextView.class);
        paySecondDigitalActivity.tv_protocol_type = Utils.findRequiredViewAsType(view, R.id.tv_protocol_type, "field 'tv_protocol_type'", TextView.class);
        paySecondDigitalActivity.tv_huobi_type = Utils.findRequiredViewAsType(view, R.id.tv_huobi_type, "field 'tv_huobi_type'", TextView.class);
        paySecondDigitalActivity.tv_huilv = Utils.findRequiredViewAsType(view, R.id.tv_huilv, "field 'tv_huilv'", TextView.class);
        paySecondDigitalActivity.iv_arrow = Utils.findRequiredViewAsType(view, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        paySecondDigitalActivity.btn_next_step = Utils.findRequiredViewAsType(view, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
        paySecondDigitalActivity.iv_guide_src_usdt_cgp = Utils.findRequiredViewAsType(view, R.id.iv_guide_src_usdt_cgp, "field 'iv_guide_src_usdt_cgp'", ImageView.class);
        paySecondDigitalActivity.tv_tip_message = Utils.findRequiredViewAsType(view, R.id.tv_tip_message, "field 'tv_tip_message'", TextView.class);
        // The last binding; every field here must also be nulled in unbind.
        paySecondDigitalActivity.snv_number = Utils.findRequiredViewAsType(view, R.id.snv_number, "field 'snv_number'", SelectNumberView.class);
    }

    @Override
    public void unbind() {
        PaySecondDigitalUSDCActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binder stops holding the activity even while the fields are being
        // reset.
        this.target = null;

        // Drops the activity's references to views so they are not used after the layout is gone.
        target.et_money = null;
        target.tv_clear_number = null;
        target.ll_mid_pay = null;
        target.ll_usdt_guide = null;
        target.tv_rate = null;
        target.tv_rmb = null;
        target.tv_protocol_remind = null;
        target.tv_protocol_type = null;
        target.tv_huobi_type = null;
        target.tv_huilv = null;
        target.iv_arrow = null;
        target.btn_next_step = null;
        target.iv_guide_src_usdt_cgp = null;
        target.tv_tip_message = null;
        target.snv_number = null;
    }
}
