/*
 * Binds PayQrActivity's four view fields by resource id when constructed and clears them in
 * unbind. The constructor must run before the activity's initData touches these fields.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class PayQrActivity_ViewBinding implements Unbinder {
    private PayQrActivity target;

    public PayQrActivity_ViewBinding(PayQrActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field \'tv_money\'", TextView.class);
        target.tv_pay_no = Utils.findRequiredViewAsType(source, R.id.tv_pay_no, "field \'tv_pay_no\'", TextView.class);
        target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field \'iv_qr\'", ImageView.class);
        target.tv_pay_ok = Utils.findRequiredViewAsType(source, R.id.tv_pay_ok, "field \'tv_pay_ok\'", TextView.class);
    }

    @Override
    public void unbind() {
        PayQrActivity target = this.target;
        // A second call throws, because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_money = null;
        target.tv_pay_no = null;
        target.iv_qr = null;
        target.tv_pay_ok = null;
    }
}
