package app.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.webbridge.IndexCallback;

import java.util.List;

public class PickerUtils {


    public static void showPicker(List<String> list, Activity activity, final ImageView view, final IndexCallback callback) {
        if (view != null) {
            AnimUtils.rotateForward(view, 400);
        }
        // 样式
        d.a.a.a.a_2 builder = new d.a.a.a.a_2(activity, new d.a.a.a.b() {
            @Override
            public void a(int options1, int option2, int options3, View v) {
                callback.onIndex(options1);
            }
        });

        builder.S("确定");//确定按钮文字
        builder.L("取消");//取消按钮文字
        builder.T("");//标题
        builder.R(18);
        builder.M(18);

        builder.O(false);
        builder.J(false);
        builder.N(false, false, false);

        builder.Q(0);
        builder.P(true);

        builder.K(false);

        builder.J(false);

        d.a.a.a pickerView = builder.I();
        pickerView.y(list);
        pickerView.r(new d.a.a.k.b() {

            @Override
            public void a(Object o) {
                if (view != null) {
                    AnimUtils.rotateBackward(view, 400);
                }
            }
        });
        pickerView.t();
    }

    public static void showSimplePicker(List<String> list, Activity activity, final IndexCallback callback) {
        // 样式
        d.a.a.a.a_2 builder = new d.a.a.a.a_2(activity, new d.a.a.a.b() {
            @Override
            public void a(int options1, int option2, int options3, View v) {
                callback.onIndex(options1);
            }
        });

        builder.S("确定");//确定按钮文字
        builder.L("取消");//取消按钮文字
        builder.T(" ");//标题
        builder.R(18);
        builder.M(18);

        builder.O(false);
        builder.J(false);
        builder.N(false, false, false);

        builder.Q(0);
        builder.P(true);

        builder.K(false);

        builder.J(false);

        d.a.a.a pickerView = builder.I();
        pickerView.y(list);
        pickerView.t();
    }


}
