/*
 * Assigns the activity's RecyclerView field through Butter Knife's required lookup, which throws
 * with the field name if the view is missing or of another type.
 */
package com.tordevio.ds.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flb.zj.yifa.R;

public class CommitMoneyListActivity_ViewBinding implements Unbinder {
    public CommitMoneyListActivity_ViewBinding(CommitMoneyListActivity commitMoneyListActivity, View view) {
        commitMoneyListActivity.rvCommitList = Utils.findRequiredViewAsType(view, R.id.rvCommitList, "field 'rvCommitList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
