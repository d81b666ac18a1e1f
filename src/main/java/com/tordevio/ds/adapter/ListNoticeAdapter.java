/*
 * Binds only the content text of each NoticeBean.DataBean into the row; the entry's title and time
 * are not shown.
 */
package com.tordevio.ds.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.NoticeBean;

import java.util.List;

public class ListNoticeAdapter extends BaseQuickAdapter<NoticeBean.DataBean, BaseViewHolder> {

    public ListNoticeAdapter(int layoutResId, List<NoticeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.DataBean item) {
        helper.setText(R.id.tv_notice_content,item.getNoteContent());
    }
}
