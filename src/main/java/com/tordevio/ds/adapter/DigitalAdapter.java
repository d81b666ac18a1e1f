/*
 * Turns each wallet entry into a tappable card, choosing the card background from three things:
 * the entry's site status, whether an account address is already stored, and the wallet type.
 * convert fills two text lines. While no address is stored, they show an "add" prompt over the
 * wallet name. Once an address exists, they show the wallet name over the masked address. A click
 * listener is attached only when the site status is 1. That listener hands the entry to
 * WithdrawManagerActivity only when the entry's own status is 2. setHasBank stores a flag and
 * forces every visible row to rebind.
 */
package com.tordevio.ds.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.WithdrawManagerActivity;
import com.tordevio.ds.domain.UsdtBean;

import app.util.EmptyUtils;

public class DigitalAdapter extends BaseQuickAdapter<UsdtBean.DataBean.VirtualMoneyListBean, BaseViewHolder> {

    /**
     * Starts true and changes only through setHasBank.
     */
    boolean isHasBank = true;

    public DigitalAdapter() {
        super(R.layout.item_digital);
    }

    /**
     * Masks an address by keeping its first four and last four characters around a fixed filler.
     * For example, "TXyz1234567890ab" (16 characters) becomes "TXyz **** **** 90ab". An empty
     * address, or one shorter than 10 characters, comes back unchanged.
     */
    public String getAddress(String address) {
        String s = address;
        if (!EmptyUtils.isEmptyString(address) && address.length() >= 10) {
            s = address.substring(0, 4) + " **** **** " + address.substring(address.length() - 4);
        }
        return s;
    }

    /**
     * Maps the lower-case type code to a display label. Any type not listed, including "usdc",
     * which convert styles separately, yields an empty string. Because this is a switch on a
     * String, a null type throws NullPointerException.
     */
    public String getWalletNameByType(String type) {
        String str = "";
        switch (type) {
            case "trc20":
                str = "USDT-TRC20协议钱包";
                break;

            case "erc20":
                str = "USDT-ERC20协议钱包";
                break;

            case "omni":
                str = "USDT-OMNI协议钱包";
                break;

            case "gopay":
                str = "GOPAY钱包信息";
                break;

            case "cgp":
                str = "CGPAY钱包信息";
                break;

        }
        return str;
    }

    /**
     * notifyDataSetChanged rebinds every row so the new flag takes effect on cards already on
     * screen.
     */
    public void setHasBank(boolean hasBank) {
        isHasBank = hasBank;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final UsdtBean.DataBean.VirtualMoneyListBean item) {
        LinearLayout llDigitalCard = helper.getView(R.id.ll_digital_content);
        TextView tvCardName = helper.getView(R.id.tv_card_name);
        TextView tvWalletTypeName = helper.getView(R.id.tv_card_num);

        // A site status of 2 takes priority over the address check and always picks the
        // *_no_enable style backgrounds, except gopay, which uses gopay_d. Any type other than
        // gopay, cgp or usdc falls back to the USDT artwork.
        if (item.getSiteStatus() == 2) {
            if ("gopay".equals(item.getType())) {
                llDigitalCard.setBackground(mContext.getResources().getDrawable(R.drawable.gopay_d));
            } else if ("cgp".equals(item.getType())) {
                llDigitalCard.setBackground(mContext.getResources().getDrawable(R.drawable.cgpay_bg_no_enable));
            } else if ("usdc".equals(item.getType())) {
                llDigitalCard.setBackground(mContext.getResources().getDrawable(R.drawable.usdc_bg_no_enable));
            } else {
                llDigitalCard.setBackground(mContext.getResources().getDrawable(R.drawable.usdt_bg_no_enable));
            }
        } else {
            // With no address stored, the *_kong backgrounds are used. gopay gets gopaybank here
            // and in the address-present branch alike.
            if (EmptyUtils.isEmptyString(item.getAccountAddress())) {
                if ("gopay".equals(item.getType())) {
                    llDigitalCard.setBackground(mContext.getResources().getDrawable(R.drawable.gopaybank));
                } else if ("cgp".equals(item.getType())) {
                    llDigitalCard.setBackground(mContext.getResources().getDrawable(R.drawable.cgpay_bg_kong));
                } else if ("usdc".equals(item.getType())) {
                    llDigitalCard.setBackground(mContext.getResources().getDrawable(R.drawable.usdc_bg_kong));
                } else {
                    llDigitalCard.setBackground(mContext.getResources().getDrawable(R.drawable.usdt_bg_kong));
                }
            } else {
                if ("gopay".equals(item.getType())) {
                    llDigitalCard.setBackground(mContext.getResources().getDrawable(R.drawable.gopaybank));
                } else if ("cgp".equals(item.getType())) {
                    llDigitalCard.setBackground(mContext.getResources().getDrawable(R.drawable.cgpay_bg));
                } else if ("usdc".equals(item.getType())) {
                    llDigitalCard.setBackground(mContext.getResources().getDrawable(R.drawable.usdc_bg));
                } else {
                    llDigitalCard.setBackground(mContext.getResources().getDrawable(R.drawable.usdt_bg));
                }

            }
        }

        // The same two TextViews swap roles depending on whether an address exists. Both branches
        // must set both views, because recycled rows would otherwise keep text from a previous
        // item.
        if (EmptyUtils.isEmptyString(item.getAccountAddress())) {
            tvCardName.setText("点击添加");
            tvWalletTypeName.setText(getWalletNameByType(item.getType()));
        } else {
            tvCardName.setText(getWalletNameByType(item.getType()));
            tvWalletTypeName.setText(getAddress(item.getAccountAddress()));
        }

        // Rows are recycled, so the listener is cleared explicitly for every status other than 1.
        // Without this, a disabled card could keep a listener left over from an enabled one.
        if (item.getSiteStatus() == 2) {
            llDigitalCard.setOnClickListener(null);
        } else if (item.getSiteStatus() == 1) {
            llDigitalCard.setOnClickListener(new MyOnClickListener(item));
        } else {
            llDigitalCard.setOnClickListener(null);
        }
    }

    /**
     * Captures one entry at bind time, so the click always acts on the entry the row showed when
     * it was bound.
     */
    public class MyOnClickListener implements View.OnClickListener {

        UsdtBean.DataBean.VirtualMoneyListBean item;

        public MyOnClickListener(UsdtBean.DataBean.VirtualMoneyListBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // This checks getStatus, a different field from the getSiteStatus used when binding.
            // The click only goes through when the adapter's context is a WithdrawManagerActivity;
            // otherwise it is silently ignored.
            if (item.getStatus() == 2) {
                if (mContext instanceof WithdrawManagerActivity) {
                    ((WithdrawManagerActivity) mContext).onWalletClick(item);
                }
            }
        }
    }
}
