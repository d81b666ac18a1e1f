/*
 * Lists the receiving accounts for a payment type as tappable rows and keeps an amount field with
 * quick-amount buttons. initViews loads the accounts for payType, which initData reads from the
 * intent, and showBankList inflates one row per account. It also takes the quick amounts from the
 * first account. Tapping a row opens the next payment screen with that account, the type and the
 * typed amount. When that screen returns the agreed result for the agreed request, this screen
 * closes too.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.BankSetListDomain;
import com.tordevio.ds.weiget.seletextview.SelectNumberView;

import app.data.ApiClient;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.Logger;
import app.session.ToastUtil;
import app.util.EmptyUtils;
import app.util.ResourceUtil2;

public class PaySecondDownActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_clear_number)
    TextView tv_clear_number;
    @BindView(R.id.ll_mid_pay)
    LinearLayout ll_mid_pay;
    @BindView(R.id.snv_number)
    SelectNumberView snv_number;

    private String payType;

    /**
     * Code for starting the next screen; onActivityResult matches on it.
     */
    private int requestCode = 3001;
    /**
     * Only this result from the next screen closes this one; any other result keeps it open.
     */
    private int resultCode = 4001;

    /**
     * Rebuilds the account rows from a response. A null response, null data or an empty list
     * leaves the rows already shown in place.
     */
    private void showBankList(BankSetListDomain domain) {
        if (null == domain) {
            return;
        }
        if (domain.getData() == null) {
            return;
        }
        if (EmptyUtils.isEmptyList(domain.getData().getBankset())) {
            return;
        }
        // Cleared first so a later response replaces the rows instead of adding to them.
        ll_mid_pay.removeAllViews();
        // The quick amounts come from the first account only, whichever row is tapped later.
        if (domain.getData().getBankset().size() > 0) {
            setQuickMoney(domain.getData().getBankset().get(0));
        }
        // bean is final so each row's click listener keeps its own account.
        for (final BankSetListDomain.DataBean.BanksetBean bean : domain.getData().getBankset()) {
            View view = getLayoutInflater().inflate(R.layout.item_pay_down_mid, null);
            View ll_pay_second = view.findViewById(R.id.ll_pay_second);
            ImageView iv_pay_icon = (ImageView) view.findViewById(R.id.iv_pay_icon);
            // The lower-cased bank code is used as a drawable name; for code "ABC" the drawable
            // "abc" is looked up.
            String bankCode = bean.getBankCode().toLowerCase();
            int drawableId = ResourceUtil2.getDrawableId(PaySecondDownActivity.this, bankCode);
            // A code with no matching drawable keeps the layout's default icon and is only logged.
            if (drawableId != 0) {
                iv_pay_icon.setImageResource(ResourceUtil2.getDrawableId(PaySecondDownActivity.this, bankCode));
            } else {
                Logger.logObject(bankCode);
            }
            ll_pay_second.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The amount is read when the row is tapped, not when it is built, so later
                    // edits are passed on.
                    startActivityForResult(new Intent(PaySecondDownActivity.this, PayThreeDownActivity.class)
                            .putExtra("tag_domain", bean)
                            .putExtra("pay_online_type", payType)
                            .putExtra("tag_money_money", et_money.getText().toString()), requestCode);
                }
            });
            TextView tv_pay_line = (TextView) view.findViewById(R.id.tv_pay_line);
            TextView tv_pay_line_hit = (TextView) view.findViewById(R.id.tv_pay_line_hit);
            tv_pay_line.setText(bean.getBankName());
            tv_pay_line_hit.setText(bean.getBankBranch());
            ll_mid_pay.addView(view);
        }
    }

    private void loadBankList() {
        ApiClient.getInstance().getBankSetList(new RequestObserver<>(new ResultCallback<BankSetListDomain>() {
            @Override
            public void onNext(BankSetListDomain o) {
                // Only code 100000 draws the list; other codes with a message show it as a toast
                // and leave the screen open.
                if (100000 == o.getCode()) {
                    showBankList(o);
                } else if (o != null && !EmptyUtils.isEmptyString(o.getMessage())) {
                    ToastUtil.showToast(PaySecondDownActivity.this, o.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        }, PaySecondDownActivity.this), session, payType);
    }

    /**
     * Replaces the quick-amount buttons with the account's '|'-separated amounts; null or empty
     * input keeps the current ones.
     */
    private void setQuickMoney(BankSetListDomain.DataBean.BanksetBean bankset) {
        if (bankset == null) {
            return;
        }
        if (EmptyUtils.isEmptyString(bankset.getMoneyQuick())) {
            return;
        }
        // quick amounts are separated by '|'
        String[] moneyQuickArray = bankset.getMoneyQuick().split("\\|");
        snv_number.setItems(moneyQuickArray);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_second_down;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The list request sends payType, which initData takes from the "pay_online_type" extra.
        loadBankList();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra("pay_online_name");
        payType = getIntent().getStringExtra("pay_online_type");
        setTitleText(name);
        tv_clear_number.setOnClickListener(this);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the quick-amount highlight matching the typed text; no conversion is shown
                // on this screen.
                snv_number.setCheckNumber(editable.toString());
            }
        });
        snv_number.setOnClickNumber(new SelectNumberView.OnClickNumberListener() {
            @Override
            public void onClickNumber(String number) {
                // setText fires the watcher, which marks this amount as checked.
                et_money.setText(number);
                et_money.setSelection(et_money.getText().toString().length());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so other results or requests leave this screen open.
        if (this.requestCode == requestCode && resultCode == this.resultCode) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear_number:
                // Clears the amount and the quick-amount highlight together.
                et_money.setText("");
                snv_number.clearCheck();
                break;
        }
    }
}
