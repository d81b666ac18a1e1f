/*
 * Builds a tap-to-pick grid of amount labels and keeps track of which one is marked. setItems
 * rebuilds the rows and the items list, and the click handler, setCheckNumber and clearCheck all
 * restyle through mark. The items list holds only the amount TextViews, so the spacer views never
 * take part in matching or styling. The listener receives the tapped label's text after the grid
 * has been restyled.
 */
package com.tordevio.ds.weiget.seletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flb.zj.yifa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of quick amounts, four to a row. Tapping an amount marks it and hands its text to the
 * listener; setCheckNumber marks the amount equal to a typed value.
 */
public class SelectNumberView extends LinearLayout {

    private static final int COLUMNS = 4;

    public interface OnClickNumberListener {
        void onClickNumber(String number);
    }

    private final List<TextView> items = new ArrayList<>();
    private OnClickNumberListener listener;

    public SelectNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces every earlier row and item. Example: six amounts give a first row of four and a
     * second row of two amounts plus two spacers.
     */
    public void setItems(String[] numbers) {
        removeAllViews();
        items.clear();
        LinearLayout row = null;
        // 8dp, converted to pixels for the current screen; it is used as inner padding, and half
        // of it as the margin on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < numbers.length; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final TextView item = new TextView(getContext());
            item.setText(numbers[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label is read at click time, so the text given to the listener is
                    // exactly what is shown.
                    String number = item.getText().toString();
                    // The view is marked before the listener runs, so a listener that reads the
                    // view sees the new choice.
                    setCheckNumber(number);
                    if (listener != null) {
                        listener.onClickNumber(number);
                    }
                }
            });
            // Zero width with weight 1 gives every cell in a row, amounts and spacers alike, an
            // equal share of the width.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
            row.addView(item, params);
            items.add(item);
        }
        // Empty cells keep the last row's amounts the same width as the others.
        for (int i = numbers.length; i % COLUMNS != 0; i++) {
            row.addView(new View(getContext()), new LayoutParams(0, 0, 1));
        }
        // A new set of amounts always starts with none marked.
        clearCheck();
    }

    /**
     * Marks the amount whose text equals number, and unmarks the others.
     */
    public void setCheckNumber(String number) {
        for (TextView item : items) {
            // Matching is exact string equality: "100" does not match a label "100.00", and a null
            // number leaves every item unmarked.
            mark(item, item.getText().toString().equals(number));
        }
    }

    public void clearCheck() {
        for (TextView item : items) {
            mark(item, false);
        }
    }

    private void mark(TextView item, boolean checked) {
        // setSelected also updates the view's selected state, alongside the explicit colours set
        // below.
        item.setSelected(checked);
        item.setBackgroundColor(getResources().getColor(checked ? R.color.a_blue : R.color.bg_layout));
        item.setTextColor(getResources().getColor(checked ? R.color.white : R.color.text_color));
    }

    public void setOnClickNumber(OnClickNumberListener listener) {
        this.listener = listener;
    }
}
