/*
 * Extends the base binding: super binds the shared form views first, then this constructor binds
 * the card-picker row and its label. All fields are therefore set before the fragment uses them.
 */
package com.tordevio.ds.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flb.zj.yifa.R;

public class CommitMoneySecondBankFragment_ViewBinding extends CommitMoneySecondBaseFragment_ViewBinding {

    public CommitMoneySecondBankFragment_ViewBinding(CommitMoneySecondBankFragment target, View view) {
        super(target, view);
        target.ll_sele_bank_root = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ll_sele_bank_root, "field 'll_sele_bank_root'", LinearLayout.class);
        target.tv_sele_bank_name = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_sele_bank_name, "field 'tv_sele_bank_name'", TextView.class);
    }


}
