/*
 * Fills each prize row with its period, required amount, highlighted bonus and a status label, and
 * registers a child click on the status area.
 */
package com.tordevio.ds.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.PrizeBean;

import app.util.NumberFormatter;

import java.util.List;

public class PrizeAdapter extends BaseQuickAdapter<PrizeBean.DataBean.PrizesBean, BaseViewHolder> {
    private  int prize_status;
    public PrizeAdapter(int layoutResId, List<PrizeBean.DataBean.PrizesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrizeBean.DataBean.PrizesBean item) {
        // Splitting on a space keeps only the part before the first space of each time, so "a b"
        // shows as "a"; a value without a space is shown whole.
        String[] addTime = item.getAddTime().split(" ");
        String[] endTime = item.getEndTime().split(" ");
        helper.setText(R.id.tv_time,  addTime[0] + " ~ " + endTime[0]);
        helper.setText(R.id.tv_need_sum, NumberFormatter.formatMoneyString(item.getBonusMoneyCode() ) + "\n需要打码量");
         String moneyStr=NumberFormatter.formatMoneyString(item.getBonusMoney());
        SpannableStringBuilder builder = new SpannableStringBuilder(moneyStr+"\n奖金");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#4393ff"));
        // Only the formatted amount is colored; the newline and label after it keep the default
        // color.
        builder.setSpan(redSpan, 0, moneyStr.length(), 0);
        TextView tv_prize=(TextView)helper.getView(R.id.tv_prize);
        tv_prize.setText(builder);


        TextView tv_prize_status =(TextView)helper. getView(R.id.tv_prize_status);

        helper.addOnClickListener(R.id.fl_tv_status);

        // Only status 2 marks the label as selected; values outside 1 to 4 leave the text and
        // selection as the recycled view had them.
        if(item.getStatus()==1){
            helper.setText(R.id.tv_prize_status, "未激活");
            tv_prize_status.setSelected(false);
        } else if(item.getStatus()==2){
            helper.setText(R.id.tv_prize_status, "已激活");
            tv_prize_status.setSelected(true);
        }  else if(item.getStatus()==3){
            helper.setText(R.id.tv_prize_status, "已提取");
            tv_prize_status.setSelected(false);
        }  else if(item.getStatus()==4){
            helper.setText(R.id.tv_prize_status, "已失效");
            tv_prize_status.setSelected(false);
        }
    }

}
