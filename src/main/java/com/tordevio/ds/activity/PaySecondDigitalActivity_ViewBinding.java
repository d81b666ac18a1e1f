package com.tordevio.ds.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.IconFontTextView;
import com.tordevio.ds.weiget.seletextview.SelectNumberView;

public class PaySecondDigitalActivity_ViewBinding implements Unbinder {


    public PaySecondDigitalActivity_ViewBinding(PaySecondDigitalActivity target, View source) {

        target.et_money = b.c(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.tv_clear_number = b.c(source, R.id.tv_clear_number, "field 'tv_clear_number'", TextView.class);

        target.ll_mid_pay = b.c(source, R.id.ll_mid_pay, "field 'll_mid_pay'", LinearLayout.class);
        target.ll_usdt_guide = b.c(source, R.id.ll_usdt_guide, "field 'll_usdt_guide'", LinearLayout.class);

        target.tv_rate = b.c(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
        target.tv_rmb = b.c(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
        // Declared as IconFontTextView, the same type as the activity field it is assigned to.
        target.tv_protocol_remind = b.c(source, R.id.tv_protocol_remind, "field 'tv_protocol_remind'", IconFontTextView.class);
        target.tv_protocol_type = b.c(source, R.id.tv_protocol_type, "field 'tv_protocol_type'", TextView.class);
        target.tv_huobi_type = b.c(source, R.id.tv_huobi_type, "field 'tv_huobi_type'", TextView.class);
        target.tv_huilv = b.c(source, R.id.tv_huilv, "field 'tv_huilv'", TextView.class);
        target.iv_arrow = b.c(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);

        target.btn_next_step = b.c(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
        target.iv_guide_src_usdt_cgp = b.c(source, R.id.iv_guide_src_usdt_cgp, "field 'iv_guide_src_usdt_cgp'", ImageView.class);

        target.tv_tip_message = b.c(source, R.id.tv_tip_message, "field 'tv_tip_message'", TextView.class);

        target.snv_number = b.c(source, R.id.snv_number, "field 'snv_number'", SelectNumberView.class);

    }

}
