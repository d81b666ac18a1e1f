/*
 * Shows a fixed layout under a "查看资料" title and loads no data of its own.
 */
package com.tordevio.ds.activity;

import android.os.Bundle;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;

public class CheckingDataActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_checking_data;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("查看资料");
    }
}
