/*
 * Binds each notice's title, formatted time and content into one row.
 */
package com.tordevio.ds.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.NoticeBean;

import app.util.DateUtil;
import app.util.NumberUtils;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean.DataBean, BaseViewHolder> {
    public NoticeAdapter(int layoutResId, List<NoticeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.DataBean item) {
        helper.setText(R.id.tv_notice_title,item.getNoteTitle());
        // The time is multiplied by 1000 by appending "000" to its text, then parsed with
        // NumberUtils.toLong and formatted by DateUtil.formatGmtDate.
        helper.setText(R.id.tv_notice_time, DateUtil.formatGmtDate(NumberUtils.toLong(item.getAddTime()+"000")));
        helper.setText(R.id.tv_notice_content,item.getNoteContent());
    }
}
