/*
 * Connects each @BindView field of BindComWalletActivity to its view inside the given root, using
 * ButterKnife's findRequiredViewAsType. That call looks the view up by id and casts it to the
 * field's type, and it throws if the view is missing or has another type. The quoted field name
 * only appears in that error message. All twelve view fields are assigned in the constructor, so
 * they can be used once it returns.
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

public class BindComWalletActivity_ViewBinding implements Unbinder {
    /**
     * The target's fields are package-private rather than private because this separate class in
     * the same package writes them directly.
     */
    public BindComWalletActivity_ViewBinding(BindComWalletActivity target, View source) {
        target.et_wallet_address = Utils.findRequiredViewAsType(source, R.id.et_wallet_address, "field 'et_wallet_address'", EditText.class);
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
        target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
        target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
        target.ll_usdt_guide = Utils.findRequiredViewAsType(source, R.id.ll_usdt_guide, "field 'll_usdt_guide'", LinearLayout.class);
        target.tv_mark_pwd = Utils.findRequiredViewAsType(source, R.id.tv_mark_pwd, "field 'tv_mark_pwd'", TextView.class);
        target.tvWalletAddress = Utils.findRequiredViewAsType(source, R.id.tvWalletAddress, "field 'tvWalletAddress'", TextView.class);
        target.ll_pwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'll_pwd'", LinearLayout.class);
        target.llBotView = Utils.findRequiredViewAsType(source, R.id.llBotView, "field 'llBotView'", LinearLayout.class);
        target.llUsdtTip = Utils.findRequiredViewAsType(source, R.id.llUsdtTip, "field 'llUsdtTip'", LinearLayout.class);
        target.tvUsdtXieyi = Utils.findRequiredViewAsType(source, R.id.tvUsdtXieyi, "field 'tvUsdtXieyi'", TextView.class);
    }

    public void unbind() {

    }

}
