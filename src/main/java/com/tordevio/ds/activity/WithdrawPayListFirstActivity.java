/*
 * Entry screen for withdrawal account management, offering two rows. One opens
 * WithdrawManagerActivity and the other opens WithdrawPayListActivity. initData sets the title and
 * attaches a click listener to each bound row.
 */
package com.tordevio.ds.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;

/**
 * 取款账户管理
 */
public class WithdrawPayListFirstActivity extends BaseActivity {

    @BindView(R.id.rl_pay_bind_bank)
    RelativeLayout rl_pay_bind_bank;

    @BindView(R.id.rl_pay_bind_vi)
    RelativeLayout rl_pay_bind_vi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_pay_list_first;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("取款账户管理");
        rl_pay_bind_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(thisActivity(), WithdrawManagerActivity.class));
            }
        });
        rl_pay_bind_vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(thisActivity(), WithdrawPayListActivity.class));
            }
        });
    }

    /**
     * Gives the anonymous listeners the activity as their Intent context, since a bare `this`
     * inside them would refer to the listener.
     */
    private Activity thisActivity() {
        return this;
    }
}
