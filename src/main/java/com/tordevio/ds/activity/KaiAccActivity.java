/*
 * Shows an agreement screen whose layout depends on the intent's type extra, with a fixed title
 * set in initData.
 */
package com.tordevio.ds.activity;

import android.os.Bundle;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;

public class KaiAccActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {

        String type=getIntent().getStringExtra("type");
        int layout = R.layout.activity_kai_acc;
        // Comparing from the literal keeps a null type on the default layout instead of throwing.
        if("daili".equals(type)){
            layout = R.layout.activity_kai_acc_daili;
        }
        return layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("开户协议");
    }

}
