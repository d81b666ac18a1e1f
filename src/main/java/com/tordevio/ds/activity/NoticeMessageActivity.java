/*
 * Shows notices and user messages as two pages of a ViewPager, page 0 for notices and page 1 for
 * messages, each a RecyclerView with its own adapter and empty view built in initData. loadNotices
 * and loadMessages fetch the lists and replace the adapters' data on code 100000, otherwise
 * toasting the server message. Swiping a page checks the matching radio button, while clicking a
 * radio button both moves the pager and reloads that page's list. Tapping an item opens
 * NoticeMessageContentActivity with title, title2, time and content extras.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flb.zj.yifa.R;
import com.tordevio.ds.adapter.MessageAdapter;
import com.tordevio.ds.adapter.NoticeAdapter;
import com.tordevio.ds.adapter.ViewPagerViewAdapter;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.domain.MessageBean;
import com.tordevio.ds.domain.NoticeBean;

import app.request.RequestObserver;
import app.request.ResultCallback;
import app.data.ApiClient;
import app.session.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告消息界面
 */
public class NoticeMessageActivity extends BaseActivity {

    @BindView(R.id.viewPager1)
    ViewPager viewPager1;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;

    /**
     * Created in initData and written by the request callbacks, so they must exist before any list
     * reply arrives.
     */
    private MessageAdapter messageAdapter;
    private NoticeAdapter noticeAdapter;

    /**
     * 请求用户消息列表
     */
    private void loadMessages() {
        // Without a login no request is made and the message page keeps its empty view.
        if (!session.isLoggedIn()) {
            return;
        }
        ApiClient.getInstance().getMessages(new RequestObserver<MessageBean>(new ResultCallback<MessageBean>() {

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onNext(MessageBean messageBean) {
                // On any other code the current list is kept and only the message is toasted; a
                // network failure changes nothing.
                if (messageBean.getCode() == 100000) {
                    messageAdapter.setNewData(messageBean.getData());
                } else {
                    ToastUtil.showToast(NoticeMessageActivity.this, messageBean.getMessage());
                }
            }

        }, NoticeMessageActivity.this), session);
    }

    /**
     * 请求 用户公告列表
     */
    private void loadNotices(String menuType) {
        // Unlike loadMessages, this runs without a login check.
        ApiClient.getInstance().getNotices(new RequestObserver<NoticeBean>(new ResultCallback<NoticeBean>() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onNext(NoticeBean noticeBean) {
                if (noticeBean.getCode() == 100000) {
                    List<NoticeBean.DataBean> messageArrays = noticeBean.getData();
                    noticeAdapter.setNewData(messageArrays);

                } else {
                    ToastUtil.showToast(NoticeMessageActivity.this, noticeBean.getMessage());
                }
            }
        }, this), menuType);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Both lists are requested once at start-up; afterwards they reload only from radio
        // clicks, not from swiping.
        loadMessages();
        this.loadNotices("9");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("消息公告");
        // Logged-out users get the title with its compound drawables removed.
        if (!session.isLoggedIn()) {
            TextView tv_title = (TextView) findViewById(R.id.tb_title);
            tv_title.setCompoundDrawables(null, null, null, null);
        }
        ArrayList<View> pageViews = new ArrayList<>();
        // ------------------- 公告------------------
        View view = this.getLayoutInflater().inflate(R.layout.layout_rv, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        //定义布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list, so the empty view shows until loadNotices
        // replaces the data.
        noticeAdapter = new NoticeAdapter(R.layout.item_layout_notice, new ArrayList<NoticeBean.DataBean>());
        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's current data by position; the notice's
                // own title goes into title2, which the detail screen shows as its heading.
                ArrayList<NoticeBean.DataBean> messageArrays = (ArrayList<NoticeBean.DataBean>) adapter.getData();
                Intent intent = new Intent(NoticeMessageActivity.this, NoticeMessageContentActivity.class);
                intent.putExtra("title", "公告");
                intent.putExtra("title2", messageArrays.get(position).getNoteTitle());
                intent.putExtra("time", messageArrays.get(position).getAddTime());
                intent.putExtra("content", messageArrays.get(position).getNoteContent());
                startActivity(intent);

            }
        });
        recyclerView.setAdapter(noticeAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout_3, null);
        TextView textView = (TextView) emptyView.findViewById(R.id.textView);
        textView.setText("暂无公告");
        noticeAdapter.setEmptyView(emptyView);
        pageViews.add(view);

        // ------------------- 消息------------------
        View view2 = this.getLayoutInflater().inflate(R.layout.layout_rv, null);
        RecyclerView recyclerView2 = (RecyclerView) view2.findViewById(R.id.rv_list);
        //定义布局
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        //设置布局管理器
        recyclerView2.setLayoutManager(linearLayoutManager2);
        messageAdapter = new MessageAdapter(R.layout.item_layout_message, new ArrayList<com.tordevio.ds.domain.MessageBean.DataBean>());
        View emptyView2 = LayoutInflater.from(this).inflate(R.layout.empty_layout_3, null);
        TextView textView2 = (TextView) emptyView2.findViewById(R.id.textView);
        textView2.setText("暂无消息");
        recyclerView2.setAdapter(messageAdapter);
        messageAdapter.setEmptyView(emptyView2);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Messages carry no title of their own, so title2 is a fixed text and the content
                // extra is the message text.
                ArrayList<com.tordevio.ds.domain.MessageBean.DataBean> messageArrays = (ArrayList<com.tordevio.ds.domain.MessageBean.DataBean>) adapter.getData();
                Intent intent = new Intent(NoticeMessageActivity.this, NoticeMessageContentActivity.class);
                intent.putExtra("title", "消息");
                intent.putExtra("title2", "敬请注意");
                intent.putExtra("time", messageArrays.get(position).getAddTime());
                intent.putExtra("content", messageArrays.get(position).getMessageCn());
                startActivity(intent);
            }
        });
        pageViews.add(view2);


        // Page order follows pageViews: notices were added first, so they are page 0 and messages
        // page 1, matching radio0 and radio1 in the listener below.
        ViewPagerViewAdapter pagerViewAdapter = new ViewPagerViewAdapter(pageViews);
        viewPager1.setAdapter(pagerViewAdapter);
        // The listener's onPageSelected keeps the radio group in step with the page: page 0 checks
        // radio0 and page 1 checks radio1. Other positions, and the other callbacks, do nothing.
        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        radioGroup1.check(R.id.radio0);
                        break;
                    case 1:
                        radioGroup1.check(R.id.radio1);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_message;
    }

    /**
     * Public with a View parameter and no listener set in this class. Each radio click sets the
     * page, which fires onPageSelected and checks the radio already clicked, then reloads that
     * page's list, with notices using the same "9" as at start-up.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radio0:
                viewPager1.setCurrentItem(0);
                this.loadNotices("9");
                break;
            case R.id.radio1:
                viewPager1.setCurrentItem(1);
                this.loadMessages();
                break;
            default:
                break;
        }
    }


}
