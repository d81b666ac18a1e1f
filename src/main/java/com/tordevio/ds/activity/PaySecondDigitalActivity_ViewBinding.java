/*
 * Binds each @BindView field of PaySecondDigitalActivity to its view inside a given root view and
 * clears those fields again on unbind, in Butter Knife's binder form. The constructor looks up
 * every view by id and casts it to the field's type; Butter Knife's findRequiredViewAsType throws
 * if a view is missing or of another type, so the layout must contain all of these ids.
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

public class PaySecondDigitalActivity_ViewBinding implements Unbinder {


    /**
     * Held until unbind; set to null there, which marks the bindings as cleared.
     */
    private PaySecondDigitalActivity target;

    public PaySecondDigitalActivity_ViewBinding(PaySecondDigitalActivity target, View source) {
        this.target = target;

        // The string argument names the field in Butter Knife's error message if this lookup
        // fails.
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.tv_clear_number = Utils.findRequiredViewAsType(source, R.id.tv_clear_number, "field 'tv_clear_number'", TextView.class);

        target.ll_mid_pay = Utils.findRequiredViewAsType(source, R.id.ll_mid_pay, "field 'll_mid_pay'", LinearLayout.class);
        target.ll_usdt_guide = Utils.findRequiredViewAsType(source, R.id.ll_usdt_guide, "field 'll_usdt_guide'", LinearLayout.class);

        target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
        target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
        target.tv_protocol_remind = Utils.findRequiredViewAsType(source, R.id.tv_protocol_remind, "field 'tv_protocol_remind'", IconFontTextView.class);
        target.tv_protocol_type = Utils.findRequiredViewAsType(source, R.id.tv_protocol_type, "field 'tv_protocol_type'", TextView.class);
        target.tv_huobi_type = Utils.findRequiredViewAsType(source, R.id.tv_huobi_type, "field 'tv_huobi_type'", TextView.class);
        target.tv_huilv = Utils.findRequiredViewAsType(source, R.id.tv_huilv, "field 'tv_huilv'", TextView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);

        target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
        target.iv_guide_src_usdt_cgp = Utils.findRequiredViewAsType(source, R.id.iv_guide_src_usdt_cgp, "field 'iv_guide_src_usdt_cgp'", ImageView.class);

        target.tv_tip_message = Utils.findRequiredViewAsType(source, R.id.tv_tip_message, "field 'tv_tip_message'", TextView.class);

        target.snv_number = Utils.findRequiredViewAsType(source, R.id.snv_number, "field 'snv_number'", SelectNumberView.class);

    }

    @Override
    public void unbind() {
        PaySecondDigitalActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is reset to null, so the activity drops its view references; any later
        // use of these fields in the activity hits null.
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
