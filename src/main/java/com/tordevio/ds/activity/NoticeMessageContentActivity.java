/*
 * Displays one notice or message passed in by NoticeMessageActivity: the title extra becomes the
 * toolbar title, title2 the heading and content the body. The time extra is a seconds timestamp
 * string padded with three zeros to milliseconds before formatting, so "12" becomes 12000.
 */
package com.tordevio.ds.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;

import app.util.DateUtil;
import app.util.NumberUtils;

/**
 *消息公告内容界面
 */
public class NoticeMessageContentActivity extends BaseActivity{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_message_content;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        String title2 = getIntent().getStringExtra("title2");
        String time = getIntent().getStringExtra("time");
        String content = getIntent().getStringExtra("content");
        this.setTitleText(title);
        tv_title.setText(title2);
        // 时间为秒级时间戳，补齐为毫秒
        tv_time.setText(DateUtil.formatGmtDateTime(NumberUtils.toLong(time + "000")));
        tv_content.setText(content);
    }


}
