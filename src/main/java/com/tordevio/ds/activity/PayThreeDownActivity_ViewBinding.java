/*
 * Binds six views of PayThreeDownActivity's layout to its fields and releases them again. The
 * constructor looks up each id under the given root view and casts it to the field's type, and
 * Butter Knife's findRequiredViewAsType throws if an id is absent or has another type. unbind()
 * clears the stored target before nulling every view field, so a second call throws
 * IllegalStateException.
 */
package com.tordevio.ds.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class PayThreeDownActivity_ViewBinding implements Unbinder {
    private PayThreeDownActivity target;

    public PayThreeDownActivity_ViewBinding(PayThreeDownActivity target, View source) {
        this.target = target;
        target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
        target.ll_mid_layout = Utils.findRequiredViewAsType(source, R.id.ll_mid_layout, "field 'll_mid_layout'", LinearLayout.class);
        target.ll_usdt_guide = Utils.findRequiredViewAsType(source, R.id.ll_usdt_guide, "field 'll_usdt_guide'", LinearLayout.class);
        target.iv_guide_src_usdt_cgp_2 = Utils.findRequiredViewAsType(source, R.id.iv_guide_src_usdt_cgp_2, "field 'iv_guide_src_usdt_cgp_2'", ImageView.class);
        target.tv_shuzi_liucheng = Utils.findRequiredViewAsType(source, R.id.tv_shuzi_liucheng, "field 'tv_shuzi_liucheng'", TextView.class);
        target.tv_step_text_1 = Utils.findRequiredViewAsType(source, R.id.tv_step_text_1, "field 'tv_step_text_1'", TextView.class);
    }

    @Override
    public void unbind() {
        PayThreeDownActivity target = this.target;
        // Reading the target into a local first lets the fields be nulled through it while this
        // binding already counts as released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_next_step = null;
        target.ll_mid_layout = null;
        target.ll_usdt_guide = null;
        target.iv_guide_src_usdt_cgp_2 = null;
        target.tv_shuzi_liucheng = null;
        target.tv_step_text_1 = null;
    }
}
