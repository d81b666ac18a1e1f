// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, github Bigkoo/Android-PickerView), not served by any registry: TimePickerView.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * Year / month / day wheels (plus hour and minute for YEAR_MONTH_DAY_HOUR_MIN), kept inside the
 * range date; submit reports the date on the wheels.
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH_DAY_HOUR_MIN
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final OnTimeSelectListener timeSelectListener;
    private final Type type;
    private final Calendar startDate;
    private final Calendar endDate;
    private Calendar date = Calendar.getInstance();

    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;

    TimePickerView(Builder builder) {
        super(builder.context);
        this.timeSelectListener = builder.timeSelectListener;
        this.type = builder.type;
        this.textSizeSubmitCancel = builder.textSizeSubmitCancel;
        // Without a range the wheels run from 1900 to 2100.
        if (builder.startDate != null) {
            this.startDate = builder.startDate;
        } else {
            this.startDate = Calendar.getInstance();
            this.startDate.set(1900, 0, 1, 0, 0, 0);
        }
        if (builder.endDate != null) {
            this.endDate = builder.endDate;
        } else {
            this.endDate = Calendar.getInstance();
            this.endDate.set(2100, 11, 31, 23, 59, 59);
        }
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
    }

    @Override
    protected View createContent() {
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        year = addWheel(wheels, "年");
        month = addWheel(wheels, "月");
        day = addWheel(wheels, "日");
        if (type == Type.YEAR_MONTH_DAY_HOUR_MIN) {
            hour = addWheel(wheels, "时");
            minute = addWheel(wheels, "分");
        }
        return wheels;
    }

    private NumberPicker addWheel(LinearLayout wheels, String label) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
            }
        });
        wheels.addView(wheel);
        TextView labelView = new TextView(context);
        labelView.setText(label);
        wheels.addView(labelView);
        return wheel;
    }

    @Override
    protected void refresh() {
        showDate();
    }

    /** Keeps the date inside the range and puts it on the wheels. */
    private void showDate() {
        if (date.before(startDate)) {
            date = (Calendar) startDate.clone();
        } else if (date.after(endDate)) {
            date = (Calendar) endDate.clone();
        }
        year.setMinValue(startDate.get(Calendar.YEAR));
        year.setMaxValue(endDate.get(Calendar.YEAR));
        year.setValue(date.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(date.get(Calendar.MONTH) + 1);
        day.setMinValue(1);
        day.setMaxValue(date.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
        if (hour != null) {
            hour.setMinValue(0);
            hour.setMaxValue(23);
            hour.setValue(date.get(Calendar.HOUR_OF_DAY));
            minute.setMinValue(0);
            minute.setMaxValue(59);
            minute.setValue(date.get(Calendar.MINUTE));
        }
    }

    private void readWheels() {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year.getValue());
        c.set(Calendar.MONTH, month.getValue() - 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (hour != null) {
            c.set(Calendar.HOUR_OF_DAY, hour.getValue());
            c.set(Calendar.MINUTE, minute.getValue());
        }
        date = c;
        showDate();
    }

    @Override
    protected void onSubmit(View v) {
        readWheels();
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(date.getTime(), v);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private Type type = Type.YEAR_MONTH_DAY_HOUR_MIN;
        private Calendar startDate;
        private Calendar endDate;
        private int textSizeSubmitCancel = 17;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setSubCalSize(int textSizeSubmitCancel) {
            this.textSizeSubmitCancel = textSizeSubmitCancel;
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
