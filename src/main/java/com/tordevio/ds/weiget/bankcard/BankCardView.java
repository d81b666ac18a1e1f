/*
 * Compound view that shows a bank card's name, masked number and availability background, or an
 * empty placeholder instead. The layout is inflated into the view itself at construction and its
 * four child views are cached. The public setters then change only text, visibility and the
 * background of the content block, and every background change goes through one selector.
 */
package com.tordevio.ds.weiget.bankcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flb.zj.yifa.R;

import app.util.EmptyUtils;

public class BankCardView extends LinearLayout {
    private LinearLayout llContent;
    private TextView tvName;
    private TextView tvNum;
    private View emptyView;

    public BankCardView(Context context) {
        this(context, null);
    }

    public BankCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BankCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as root attaches the inflated layout directly to this LinearLayout, so the
        // lookups below search its new children.
        View inflate = inflater.inflate(R.layout.view_show_bank, this);
        llContent = (LinearLayout) inflate.findViewById(R.id.ll_bank_content_view);
        tvName = (TextView) inflate.findViewById(R.id.tv_bank_name_view);
        tvNum = (TextView) inflate.findViewById(R.id.tv_bank_num_view);
        emptyView = inflate.findViewById(R.id.ll_bank_empty_view);
    }

    /**
     * type : 0 银行卡可用状态
     * type : 1 银行卡不可用状态
     * type : 2 银行卡空状态
     */
    private void setLlBankBg(int type) {
        // Type codes outside 0 to 2 leave the current background unchanged.
        switch (type) {
            case 0:
                llContent.setBackground(getContext().getResources().getDrawable(R.drawable.bank_bg));
                break;
            case 1:
                llContent.setBackground(getContext().getResources().getDrawable(R.drawable.ic_bank_false));
                break;
            case 2:
                llContent.setBackground(getContext().getResources().getDrawable(R.drawable.ic_bank_kong));
                break;
        }
    }

    /**
     * 设置银行卡名称
     */
    public void setBankName(String name, String string) {
        StringBuilder builder = new StringBuilder();
        if (!EmptyUtils.isEmptyString(name)) {    //银行卡名称
            builder.append(name + "  ");
        }
        // The second string has its first character replaced by an asterisk, so "abc" shows as
        // "*bc". A one-character string is left out entirely, and two spaces separate it from the
        // name.
        if (!EmptyUtils.isEmptyString(string) && string.length() > 1) {
            builder.append( "*" + string.substring(1));
        }
        tvName.setText(builder);
    }

    /**
     * 设置银行卡号
     */
    public void setBankContentView(String cardNum) {
        // Only the last four characters are kept behind a fixed mask, so "6222021234567890"
        // becomes "**** **** **** 7890". Numbers of four characters or fewer are shown unmasked.
        if (cardNum.length() > 4) {
            cardNum = "**** **** **** " + cardNum.substring(cardNum.length() - 4, cardNum.length());
            tvNum.setText(cardNum);
        } else {
            tvNum.setText(cardNum);
        }
    }

    /**
     * 银行卡状态
     */
    public void setBankEnable(boolean isEnable) {
        if (isEnable) {      //可用
            setLlBankBg(0);
        } else {            //不可用
            setLlBankBg(1);
        }
    }

    /**
     * 是否显示空布局
     */
    public void setShowEmpty(boolean isShowEmpty) {
        // Showing the empty view also swaps in the empty background. Leaving it restores the
        // available background, which overrides an earlier setBankEnable(false).
        if (isShowEmpty) {
            emptyView.setVisibility(VISIBLE);
            llContent.setVisibility(GONE);
            setLlBankBg(2);
        } else {
            llContent.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
            setLlBankBg(0);
        }
    }
}
