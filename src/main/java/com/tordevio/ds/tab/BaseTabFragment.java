/*
 * Base class for the tab screens: initData builds the home balance bar from tb_layout, registers
 * it with BalanceManager, and finds the title view that setTitle writes to.
 */
package com.tordevio.ds.tab;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.session.BalanceManager;
import app.session.BalanceView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseFragment;

public abstract class BaseTabFragment extends BaseFragment {

    BalanceView tabBar;

    private TextView titleView;


    @Override
    protected void initData(Bundle savedInstanceState, View view) {
        tabBar = BalanceView.createHome(view.findViewById(R.id.tb_layout), session);
        // Only a bar that createHome actually returned is registered; unregisterTabBar removes
        // this same instance.
        if (tabBar != null) {
            BalanceManager.getInstance(this.activity).addListener(tabBar);
        }
        titleView = (TextView) view.findViewById(R.id.tv_title_text);
    }

    public void unregisterTabBar() {
        BalanceManager.getInstance(this.getActivity()).removeListener(tabBar);
    }

    public void setTitle(String title) {
        // Calls made before initData, or with a layout lacking tv_title_text, do nothing.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

}
