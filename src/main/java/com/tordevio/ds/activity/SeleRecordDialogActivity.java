/*
 * Lets the user choose a start and end date, through preset ranges or a date picker, and returns
 * them to the caller. The two date TextViews hold the choice as text and are the only state passed
 * on: presets fill both, the shared timePicker writes whichever one pickMode names, and commit
 * checks their order before sending them back with result code 65. Tapping outside (fl_root) or
 * close finishes without setting a result, and finish always plays the dialog animations.
 */
package com.tordevio.ds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;

import com.bigkoo.pickerview.TimePickerView;

import app.session.ToastUtil;
import app.util.DateUtil;
import app.util.DateUtils;
import app.util.DensityUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 记录筛选弹窗
 */

public class SeleRecordDialogActivity extends BaseActivity implements View.OnClickListener {

	private Button commitButton;

	/**
	 * 筛选根布局
	 */
	private FrameLayout rootLayout;

	/**
	 * 开始时间
	 */
	private TextView startTimeView;

	/**
	 * 结束时间
	 */
	private TextView endTimeView;

	/**
	 * 近三日
	 */
	private TextView nearlyThreeView;

	/**
	 * 近七日
	 */
	private TextView nearlyWeekView;

	/**
	 * 近两周
	 */
	private TextView nearlyTwoWeekView;

	/**
	 * 时间选择器
	 */
	private TimePickerView timePicker;

	/**
	 * 时间选择器模式标识
	 */
	private int pickStart = 1;

	/**
	 * pickStart and pickEnd are the two values pickMode takes; pickMode is set just before the
	 * picker opens so one picker can serve both fields, and the callback compares against
	 * pickStart, so any other value writes the end date.
	 */
	private int pickEnd = 2;

	/**
	 * 选择器模式
	 */
	private int pickMode = pickStart;

	@Override
	protected void initData(Bundle savedInstanceState) {
		rootLayout = findViewById(R.id.fl_root);
		startTimeView = findViewById(R.id.tv_start_time);
		endTimeView = findViewById(R.id.tv_end_time);
		nearlyThreeView = findViewById(R.id.tv_nearly_three);
		nearlyWeekView = findViewById(R.id.tv_nearly_week);
		nearlyTwoWeekView = findViewById(R.id.tv_nearly_two_week);
		commitButton = findViewById(R.id.btn_commit);
		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);
		nearlyThreeView.setOnClickListener(this);
		nearlyWeekView.setOnClickListener(this);
		nearlyTwoWeekView.setOnClickListener(this);
		rootLayout.setOnClickListener(this);
		findViewById(R.id.btn_close).setOnClickListener(this);
		commitButton.setOnClickListener(this);
        // The default is the three-day preset: start two days ago, end today, with that preset
        // highlighted.
        startTimeView.setText(DateUtil.dateTwoDaysAgo());
        endTimeView.setText(DateUtil.todayDate());
        nearlyThreeView.setSelected(true);
	}

	/**
	 * 清除选择器状态
	 */
	private void clearRangeSelection() {
		// Each preset case clears all three before selecting its own, so only one preset is
		// highlighted at a time.
		nearlyThreeView.setSelected(false);
		nearlyWeekView.setSelected(false);
		nearlyTwoWeekView.setSelected(false);
	}

	/**
	 * 初始化日期选择器
	 */
	private void initTimePicker() {
		// Built lazily the first time either date field is tapped. The upper bound is the current
		// moment, so later days cannot be picked, and the start bound is passed as null.
		Calendar selectedDate = Calendar.getInstance();
		selectedDate.setTimeInMillis(System.currentTimeMillis());
		TimePickerView.Builder timePickerBuilder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				// Writes the formatted day into the field that pickMode names; the preset
				// highlight is left unchanged even though the range no longer matches it.
				String time = DateUtil.formatDate(date);
				if (pickMode == pickStart) startTimeView.setText(time);
				else
					endTimeView.setText(time);
			}
		});
		timePickerBuilder.setSubCalSize(DensityUtil.dp2px(this, 20.0F));
		timePickerBuilder.setType(TimePickerView.Type.YEAR_MONTH_DAY);
		timePickerBuilder.setRangDate(null, selectedDate);
		timePickerBuilder.isCenterLabel(false);
		timePicker = timePickerBuilder.build();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sele_record_dialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_commit:
				// Both texts get " 00:00:00" appended and are parsed the same way, so whole days
				// are compared and equal days pass. A start later than the end shows the toast and
				// keeps the dialog open.
				if (DateUtils.parseTimeMillis(startTimeView.getText().toString() + " 00:00:00") > DateUtils.parseTimeMillis(endTimeView.getText().toString() + " 00:00:00")) {
					ToastUtil.showToast(this, "开始时间不能大于结束时间");
				}else {
					Intent intent = new Intent();
					intent.putExtra("start_time", startTimeView.getText().toString());
					intent.putExtra("end_time", endTimeView.getText().toString());
					// The caller reads start_time and end_time under result code 65.
					setResult(65, intent);
					finish();
				}
				break;
			case R.id.tv_end_time:
				if (timePicker == null) initTimePicker();
				pickMode = pickEnd;
				// The picker opens on the day already shown in the field, parsed exactly as at
				// commit and set on a calendar from DateUtils.getGmtMinus4Calendar.
				Calendar endDate = DateUtils.getGmtMinus4Calendar();
				String tempEndTime = endTimeView.getText().toString().trim() + " 00:00:00";
				endDate.setTimeInMillis(DateUtils.parseTimeMillis(tempEndTime));
				timePicker.setDate(endDate);
				timePicker.show();
				break;
			case R.id.btn_close:
			case R.id.fl_root:
				finish();
				break;
			case R.id.tv_nearly_three:
				// 近三日
				clearRangeSelection();
				nearlyThreeView.setSelected(true);
				startTimeView.setText(DateUtil.dateTwoDaysAgo());
				endTimeView.setText(DateUtil.todayDate());
				break;
			case R.id.tv_nearly_week:
				// 近七日
				clearRangeSelection();
				nearlyWeekView.setSelected(true);
				startTimeView.setText(DateUtil.dateSixDaysAgo());
				endTimeView.setText(DateUtil.todayDate());
				break;
			case R.id.tv_nearly_two_week:
				// 近两周
				clearRangeSelection();
				nearlyTwoWeekView.setSelected(true);
				startTimeView.setText(DateUtil.dateThirteenDaysAgo());
				endTimeView.setText(DateUtil.todayDate());
				break;
			case R.id.tv_start_time:
				if (timePicker == null) initTimePicker();
				pickMode = pickStart;
				Calendar startDate = DateUtils.getGmtMinus4Calendar();
				String tempStartTime = startTimeView.getText().toString().trim() + " 00:00:00";
				startDate.setTimeInMillis(DateUtils.parseTimeMillis(tempStartTime));
				timePicker.setDate(startDate);
				timePicker.show();
				break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Overriding finish makes every exit path (commit, close and outside tap) use these
		// animations; the call follows super.finish() as the platform expects.
		overridePendingTransition(R.anim.record_dialog_enter, R.anim.record_dialog_exit);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

}
