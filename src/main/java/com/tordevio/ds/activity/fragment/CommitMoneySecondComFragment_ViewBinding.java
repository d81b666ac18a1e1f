/*
 * Binds the views the withdrawal fragment declares with BindView. The superclass constructor binds
 * the inherited views first, then each field here is looked up by id in the inflated layout and
 * cast to its declared type. No target reference is kept and unbind is not overridden, so this
 * class never clears these fields.
 */
package com.tordevio.ds.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flb.zj.yifa.R;

public class CommitMoneySecondComFragment_ViewBinding extends CommitMoneySecondBaseFragment_ViewBinding {


    public CommitMoneySecondComFragment_ViewBinding(CommitMoneySecondComFragment target, View source) {
        super(target, source);
        // findRequiredViewAsType throws when the id is absent or the view has another type, with a
        // message naming the field, so a layout missing any of these views fails at bind time.
        target.ll_bind_cgp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_bind_cgp, "field 'll_bind_cgp'", LinearLayout.class);
        target.tv_bind_cgp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bind_cgp, "field 'tv_bind_cgp'", TextView.class);
        target.tv_mark_rate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_mark_rate, "field 'tv_mark_rate'", TextView.class);
        target.tv_money_cgp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_money_cgp, "field 'tv_money_cgp'", TextView.class);
        target.ll_cgp_guide = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_cgp_guide, "field 'll_cgp_guide'", LinearLayout.class);
        target.iv_guide_src = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_guide_src, "field 'iv_guide_src'", ImageView.class);
        target.ll_mark_1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_mark_1, "field 'll_mark_1'", LinearLayout.class);
        target.ll_mark_2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_mark_2, "field 'll_mark_2'", LinearLayout.class);
        target.tvMoneyTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvMoneyTip, "field 'tvMoneyTip'", TextView.class);
        target.tvMoneyTipTop2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvMoneyTipTop2, "field 'tvMoneyTipTop2'", TextView.class);
        target.tv_commit_money_addr = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_commit_money_addr, "field 'tv_commit_money_addr'", TextView.class);
    }
}
