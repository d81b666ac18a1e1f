/*
 * Shows each LineBean as one three-line text plus a speed-dependent image, and registers a child
 * click on the row root.
 */
package com.tordevio.ds.adapter;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flb.zj.yifa.R;
import com.tordevio.ds.domain.LineBean;

import app.util.LatencyHelper;

import java.util.List;

/**
 *  線路檢測item
 *
 */
public class LineCheckAdapter extends BaseQuickAdapter<LineBean, BaseViewHolder> {

    public LineCheckAdapter(int layoutResId, List<LineBean> data) {
        super(layoutResId, data);
    }

    /**
     * Joins name, LatencyHelper's level text and speed with newlines, then colors everything after
     * the name by the speed; for a two-character name the span starts at index 2, covering the
     * first newline, the level and the speed.
     */
    private SpannableStringBuilder getTextContent(LineBean item) {
        String tv_test_line;


        String speed = item.getSpeed();
        tv_test_line = LatencyHelper.latencyLevelText(speed);

        SpannableStringBuilder builder = new SpannableStringBuilder(
                item.getName() + "\n" + tv_test_line + "\n" + item.getSpeed());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(LatencyHelper.latencyColor(item.getSpeed()));
        builder.setSpan(redSpan, item.getName().length(), builder.length(), 0);

        return builder;
    }

    @Override
    protected void convert(BaseViewHolder helper, LineBean item) {
        helper.setText(R.id.tv_line_ms, getTextContent(item));
        helper.setImageDrawable(R.id.iv_line_bg, LatencyHelper.latencyDrawable(item.getSpeed()));
        helper.addOnClickListener(R.id.rl_check_line_root);
    }
}
