/*
 * Shows the fixed activity_protect_all layout and adds no data, listeners or requests of its own.
 */
package com.tordevio.ds.activity;

import android.os.Bundle;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;

public class ProtectAllActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protect_all;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
