/*
 * Fills eight view fields of a BindWalletActivity from an inflated view hierarchy. Each lookup
 * uses Butter Knife's findRequiredViewAsType, which throws if the id is absent or the view has a
 * different type; the quoted field name appears in that error. All assignments happen in the
 * constructor, so the fields are set as soon as the binding is created.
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

public class BindWalletActivity_ViewBinding implements Unbinder {
    public BindWalletActivity_ViewBinding(BindWalletActivity bindWalletActivity, View view) {
        bindWalletActivity.tv_wallet_name = Utils.findRequiredViewAsType(view, R.id.tv_wallet_name, "field 'tv_wallet_name'", TextView.class);
        bindWalletActivity.et_wallet_address = Utils.findRequiredViewAsType(view, R.id.et_wallet_address, "field 'et_wallet_address'", EditText.class);
        bindWalletActivity.et_pwd = Utils.findRequiredViewAsType(view, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        bindWalletActivity.btn_cancel = Utils.findRequiredViewAsType(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
        bindWalletActivity.btn_commit = Utils.findRequiredViewAsType(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
        bindWalletActivity.iv_scan = Utils.findRequiredViewAsType(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
        bindWalletActivity.ll_usdt_guide = Utils.findRequiredViewAsType(view, R.id.ll_usdt_guide, "field 'll_usdt_guide'", LinearLayout.class);
        bindWalletActivity.tv_mark_pwd = Utils.findRequiredViewAsType(view, R.id.tv_mark_pwd, "field 'tv_mark_pwd'", TextView.class);
    }

    /**
     * Leaves every field as it is, so the activity keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
