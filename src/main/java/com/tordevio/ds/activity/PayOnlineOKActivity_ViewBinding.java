package com.tordevio.ds.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b;

import com.flb.zj.yifa.R;

public class PayOnlineOKActivity_ViewBinding implements Unbinder {
    public PayOnlineOKActivity_ViewBinding(PayOnlineOKActivity target, View source) {

        target.btn_com_ok = b.c(source, R.id.btn_com_ok, "field \'btn_com_ok\'", Button.class);
        target.tv_view_3 = b.c(source, R.id.tv_view_3, "field \'tv_view_3\'", TextView.class);
        target.tv_view_5 = b.c(source, R.id.tv_view_5, "field \'tv_view_5\'", TextView.class);
        target.ll_usdt_content = b.c(source, R.id.ll_usdt_content, "field \'ll_usdt_content\'", LinearLayout.class);
        target.ll_usdc_content = b.c(source, R.id.ll_usdc_content, "field \'ll_usdc_content\'", LinearLayout.class);
        target.tv_view_3_1 = b.c(source, R.id.tv_view_3_1, "field \'tv_view_3_1\'", TextView.class);
        target.tv_view_3_2 = b.c(source, R.id.tv_view_3_2, "field \'tv_view_3_2\'", TextView.class);
    }
}
