package com.tordevio.ds.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b;

import com.flb.zj.yifa.R;

public class PayQrActivity_ViewBinding implements Unbinder {
    public PayQrActivity_ViewBinding(PayQrActivity target, View source) {

        target.tv_money = b.c(source, R.id.tv_money, "field \'tv_money\'", TextView.class);
        target.tv_pay_no = b.c(source, R.id.tv_pay_no, "field \'tv_pay_no\'", TextView.class);
        target.iv_qr = b.c(source, R.id.iv_qr, "field \'iv_qr\'", ImageView.class);
        target.tv_pay_ok = b.c(source, R.id.tv_pay_ok, "field \'tv_pay_ok\'", TextView.class);
    }
}
