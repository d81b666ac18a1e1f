/*
 * Base for the app's fragments: onCreateView runs initBeforeView, inflates the subclass layout,
 * binds ButterKnife views, sets session, and then calls initData and initViews in that order. A
 * layout id of 0 skips all of this and returns the superclass view.
 */
package com.tordevio.ds.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import app.session.Logger;
import app.session.UserSession;

public abstract class BaseFragment extends Fragment {
    protected UserSession session;
    protected Activity activity;

    /*
     * 系统回调此方法，让当前上下文context与所在的acitvity绑定
     *
     * @see Fragment#onAttach(android.content.Context)
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast requires the host context to be an Activity and throws ClassCastException
        // otherwise; onCreateView later sets this field again from getActivity().
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        initBeforeView();
        if (getLayoutId() != 0) {
            View view = inflater.inflate(getLayoutId(), container, false);
            activity = getActivity();
            ButterKnife.bind(this, view);
            // Assigned only on this path, so with a layout id of 0 session stays null.
            session = UserSession.getInstance();

            initData(savedInstanceState, view);

            initViews();
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 初始化视图之前的设置
     */
    protected void initBeforeView() {

    }

    /**
     * 获取布局文件的id
     *
     * @return 布局id，为0时不创建视图
     */
    protected abstract int getLayoutId();

    /**
     * 初始化相关数据，在{@link #initViews}之前调用
     *
     * @param savedInstanceState
     * @param rootView           Fragment的根View，从此View中获取控件操作
     */
    protected abstract void initData(Bundle savedInstanceState, View rootView);

    /**
     * 初始化视图相关设置及视图事件操作
     */
    protected void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.printLine("当前页面Fragment   " + this.getClass().getSimpleName());
    }
}
