/*
 * Binds and releases the views of the USDC withdrawal fragment. The constructor lets the
 * superclass bind the inherited views, stores the target, then assigns each subclass field from
 * the inflated layout by id. unbind clears the stored target and nulls the same fields before
 * handing off to the superclass, so the fragment drops its view references in one pass.
 */
package com.tordevio.ds.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flb.zj.yifa.R;

public class CommitMoneySecondUSDCFragment_ViewBinding extends CommitMoneySecondBaseFragment_ViewBinding {
    /**
     * Held only so that unbind can reach the fragment; it is null after the first unbind.
     */
    private CommitMoneySecondUSDCFragment target;


    public CommitMoneySecondUSDCFragment_ViewBinding(CommitMoneySecondUSDCFragment target, View source) {
        // The superclass binding runs first, so the inherited views are set before these.
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view has another type, with a
        // message naming the field, so a layout missing any of these fails at bind time.
        target.ll_bind_usdc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_bind_usdc, "field 'll_bind_usdc'", LinearLayout.class);
        target.tv_bind_usdc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bind_usdc, "field 'tv_bind_usdc'", TextView.class);
        target.tv_mark_rate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_mark_rate, "field 'tv_mark_rate'", TextView.class);
        target.tv_money_usdc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_money_usdc, "field 'tv_money_usdc'", TextView.class);
        target.ll_usdc_guide = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_usdc_guide, "field 'll_usdc_guide'", LinearLayout.class);
        target.iv_guide_src = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_guide_src, "field 'iv_guide_src'", ImageView.class);
        target.ll_mark_1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_mark_1, "field 'll_mark_1'", LinearLayout.class);
        target.ll_mark_2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_mark_2, "field 'll_mark_2'", LinearLayout.class);
        target.ll_withdraw_type = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_withdraw_type, "field 'll_withdraw_type'", LinearLayout.class);
        target.iv_arrow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        target.tv_protocol_type = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_protocol_type, "field 'tv_protocol_type'", TextView.class);
        target.tv_wallet_address = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_wallet_address, "field 'tv_wallet_address'", TextView.class);
        target.ll_wallet_address = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_wallet_address, "field 'll_wallet_address'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommitMoneySecondUSDCFragment target = this.target;
        // A second unbind call throws here, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call hits the guard above.
        this.target = null;

        // Every field bound in the constructor is nulled here, so a view added there needs a
        // matching line here.
        target.ll_bind_usdc = null;
        target.tv_bind_usdc = null;
        target.tv_mark_rate = null;
        target.tv_money_usdc = null;
        target.ll_usdc_guide = null;
        target.iv_guide_src = null;
        target.ll_mark_1 = null;
        target.ll_mark_2 = null;
        target.ll_withdraw_type = null;
        target.iv_arrow = null;
        target.tv_protocol_type = null;
        target.tv_wallet_address = null;
        target.ll_wallet_address = null;

        // The superclass clears its own fields last, after this class has cleared its fields.
        super.unbind();
    }
}
