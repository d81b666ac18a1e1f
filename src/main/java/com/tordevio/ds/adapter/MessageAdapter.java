/*
 * Binds each message row with a fixed title, a formatted time and the entry's message text.
 */
package com.tordevio.ds.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.MessageBean;

import app.util.DateUtil;
import app.util.NumberUtils;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.DataBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId, List<MessageBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.DataBean item) {
        helper.setText(R.id.tv_title,"敬请注意");
        // Appending "000" multiplies the value by 1000 as text, so 1500000000 becomes
        // 1500000000000 before NumberUtils.toLong parses it.
        helper.setText(R.id.tv_time, DateUtil.formatGmtDate(NumberUtils.toLong(item.getAddTime()+"000")));
        helper.setText(R.id.tv_content,item.getMessageCn());

    }
}
