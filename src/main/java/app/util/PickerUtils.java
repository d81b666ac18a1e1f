/*
 * Shows single-column option pickers from the pickerview library with shared styling, and reports
 * the chosen row index through an IndexCallback. showPicker can also turn an arrow image a half
 * turn forward when the picker opens and back when it is dismissed, so the arrow follows the
 * picker's state.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;

import app.webbridge.IndexCallback;

import java.util.List;

public class PickerUtils {


    public static void showPicker(List<String> list, Activity activity, final ImageView view, final IndexCallback callback) {
        if (view != null) {
            AnimUtils.rotateForward(view, 400);
        }
        // 样式
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first column's index is used, since linkage is off and a single list is
                // set. For example, picking the third entry calls onIndex(2).
                callback.onIndex(options1);
            }
        });

        builder.setSubmitText("确定");//确定按钮文字
        builder.setCancelText("取消");//取消按钮文字
        builder.setTitleText("");//标题
        builder.setSubCalSize(18);
        builder.setContentTextSize(18);

        builder.setLinkage(false);
        builder.isCenterLabel(false);
        builder.setCyclic(false, false, false);

        // The picker opens with the first entry selected, and a tap outside closes it.
        builder.setSelectOptions(0);
        builder.setOutSideCancelable(true);

        // The picker is shown in the activity's layout rather than as a dialog.
        builder.isDialog(false);

        builder.isCenterLabel(false);

        OptionsPickerView<String> pickerView = builder.build();
        pickerView.setPicker(list);
        // Turns the arrow back when the picker closes, undoing the forward turn made at open.
        pickerView.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(Object o) {
                if (view != null) {
                    AnimUtils.rotateBackward(view, 400);
                }
            }
        });
        pickerView.show();
    }

    /**
     * Same picker without the arrow animation; here the title is a single space rather than empty.
     */
    public static void showSimplePicker(List<String> list, Activity activity, final IndexCallback callback) {
        // 样式
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                callback.onIndex(options1);
            }
        });

        builder.setSubmitText("确定");//确定按钮文字
        builder.setCancelText("取消");//取消按钮文字
        builder.setTitleText(" ");//标题
        builder.setSubCalSize(18);
        builder.setContentTextSize(18);

        builder.setLinkage(false);
        builder.isCenterLabel(false);
        builder.setCyclic(false, false, false);

        builder.setSelectOptions(0);
        builder.setOutSideCancelable(true);

        builder.isDialog(false);

        builder.isCenterLabel(false);

        OptionsPickerView<String> pickerView = builder.build();
        pickerView.setPicker(list);
        pickerView.show();
    }


}
