/*
 * Wires PayOnlineOKActivity's view fields to views found under the given root by resource id, and
 * clears them again in unbind. The constructor must run before the activity reads any of these
 * fields.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class PayOnlineOKActivity_ViewBinding implements Unbinder {
    private PayOnlineOKActivity target;

    public PayOnlineOKActivity_ViewBinding(PayOnlineOKActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is absent from the layout or the
        // view has another type, so a mismatched layout fails here at bind time rather than later.
        target.btn_com_ok = Utils.findRequiredViewAsType(source, R.id.btn_com_ok, "field \'btn_com_ok\'", Button.class);
        target.tv_view_3 = Utils.findRequiredViewAsType(source, R.id.tv_view_3, "field \'tv_view_3\'", TextView.class);
        target.tv_view_5 = Utils.findRequiredViewAsType(source, R.id.tv_view_5, "field \'tv_view_5\'", TextView.class);
        target.ll_usdt_content = Utils.findRequiredViewAsType(source, R.id.ll_usdt_content, "field \'ll_usdt_content\'", LinearLayout.class);
        target.ll_usdc_content = Utils.findRequiredViewAsType(source, R.id.ll_usdc_content, "field \'ll_usdc_content\'", LinearLayout.class);
        target.tv_view_3_1 = Utils.findRequiredViewAsType(source, R.id.tv_view_3_1, "field \'tv_view_3_1\'", TextView.class);
        target.tv_view_3_2 = Utils.findRequiredViewAsType(source, R.id.tv_view_3_2, "field \'tv_view_3_2\'", TextView.class);
    }

    @Override
    public void unbind() {
        PayOnlineOKActivity target = this.target;
        // Unbinding works only once: the first call drops the target reference, so a second call
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to the views after its layout is
        // gone.
        target.btn_com_ok = null;
        target.tv_view_3 = null;
        target.tv_view_5 = null;
        target.ll_usdt_content = null;
        target.ll_usdc_content = null;
        target.tv_view_3_1 = null;
        target.tv_view_3_2 = null;
    }
}
