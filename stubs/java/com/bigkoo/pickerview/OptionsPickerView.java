// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, github Bigkoo/Android-PickerView), not served by any registry: OptionsPickerView.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel of options; submit reports the index chosen as options1 (options2 and options3 are 0).
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener optionsSelectListener;
    private final int option1;
    private final boolean cyclic1;
    private List<T> options1Items = new ArrayList<>();
    private NumberPicker wheel;

    OptionsPickerView(Builder builder) {
        super(builder.context);
        this.optionsSelectListener = builder.optionsSelectListener;
        this.option1 = builder.option1;
        this.cyclic1 = builder.cyclic1;
        this.textContentConfirm = builder.textContentConfirm;
        this.textContentCancel = builder.textContentCancel;
        this.textContentTitle = builder.textContentTitle;
        this.textSizeSubmitCancel = builder.textSizeSubmitCancel;
        this.cancelable = builder.cancelable;
        this.isDialog = builder.isDialog;
    }

    public void setPicker(List<T> optionsItems) {
        this.options1Items = optionsItems == null ? new ArrayList<T>() : optionsItems;
    }

    @Override
    protected View createContent() {
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return wheel;
    }

    @Override
    protected void refresh() {
        int size = options1Items.size();
        String[] names = new String[Math.max(size, 1)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            names[i] = String.valueOf(options1Items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(0, Math.min(option1, names.length - 1)));
        wheel.setWrapSelectorWheel(cyclic1);
    }

    @Override
    protected void onSubmit(View v) {
        if (optionsSelectListener != null && !options1Items.isEmpty()) {
            optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private String textContentConfirm = "确定";
        private String textContentCancel = "取消";
        private String textContentTitle = "";
        private int textSizeSubmitCancel = 17;
        private boolean cyclic1;
        private int option1;
        private boolean cancelable = true;
        private boolean isDialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setSubmitText(String textContentConfirm) {
            this.textContentConfirm = textContentConfirm;
            return this;
        }

        public Builder setCancelText(String textContentCancel) {
            this.textContentCancel = textContentCancel;
            return this;
        }

        public Builder setTitleText(String textContentTitle) {
            this.textContentTitle = textContentTitle;
            return this;
        }

        public Builder setSubCalSize(int textSizeSubmitCancel) {
            this.textSizeSubmitCancel = textSizeSubmitCancel;
            return this;
        }

        /**
         * The size is ignored here, unlike the library, which applies it to the text on the
         * wheels.
         */
        public Builder setContentTextSize(int textSizeContent) {
            return this;
        }

        /** Linked lists only matter for several wheels; this picker shows one list. */
        public Builder setLinkage(boolean linkage) {
            return this;
        }

        /**
         * Only the first flag is kept, since this picker has one wheel; the library applies each
         * flag to its own wheel.
         */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic1 = cyclic1;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        /**
         * Ignored here; in the library this decides whether the label is drawn only beside the
         * centre item or beside every item.
         */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
