/*
 * Binds bet-record rows that show the bet time, the win/lose amount, a two-line content text and a
 * tip line with the valid amount and the bet amount. The content is built from the round number,
 * the item, the play and the odds, and setStringType marks the item and the odds in red.
 * setStringType is the only helper that convert calls; everything else goes straight into the
 * holder's text views.
 */
package com.tordevio.ds.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.BetRecordFourBean;

import app.util.DateUtil;
import app.util.NumberFormatter;

import java.util.List;

public class BetFourAdapter extends BaseQuickAdapter<BetRecordFourBean.DataBean.DataListBean, BaseViewHolder> {

    public BetFourAdapter(int layoutResId, List<BetRecordFourBean.DataBean.DataListBean> data) {
        super(layoutResId, data);

    }


    //标识给哪个文本设置颜色
    public static SpannableStringBuilder setStringType(String first, String second, String third, String forth) {
        String all = first + second + third+forth;
        SpannableStringBuilder builder = new SpannableStringBuilder(all);
        //第一段到第二段的
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
        //第三段到第四段的
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ff0000"));
        //第一段到第二段的
        builder.setSpan(foregroundColorSpan, first.length(), first.length() + second.length(), 0);
        //第三段到第四段的
        builder.setSpan(foregroundColorSpan2, first.length() + second.length() + third.length(), all.length(), 0);


        return builder;
    }

    @Override
    protected void convert(BaseViewHolder helper, BetRecordFourBean.DataBean.DataListBean item) {

        helper.setText(R.id.tv_time, DateUtil.formatGmtDateTime(item.getBetTime()));
        helper.setText(R.id.tv_win_lose, NumberFormatter.formatMoneyString(item.getWinlose()));

        // Round 20, item "A", play "B" and odds "1.9" give "第20期\nA B @1.9": the round sits on its
        // own line, and the red spans land on "A" (index 5–6) and "1.9" (index 10–13). The leading
        // space in the third part is what separates the item from the play.
        String con1 = "第"+item.getQishu()+"期\n";
        String con2 = item.getItem();
        String con3 = " "+item.getPlay()+ " @";
        String con4 = item.getOdds();
        String content = con1+con2+" "+con3+con4;
        helper.setText(R.id.tv_content, setStringType(con1,con2,con3,con4)

        );


        // Both amounts share one TextView, and the run of fixed spaces separates them.
        helper.setText(R.id.tv_content_tip,"有效投注： " + NumberFormatter.formatMoneyString(item.getValidamount()) + "        投注额： " + NumberFormatter.formatMoneyString(item.getBetamount()));


    }
}
