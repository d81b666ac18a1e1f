/*
 * Moves an activity's existing content into this layout and installs another view in the window.
 * attachToActivity reads the theme's windowBackground resource id and applies it to the decor
 * view's first child. It then takes that child out of the decor view, adds it here, and adds the
 * given view to the decor view.
 */
package com.tordevio.ds.weiget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AttachFragment extends FrameLayout {

    public AttachFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("ResourceType")
    public void attachToActivity(Activity activity, View view) {
        TypedArray background = activity.getTheme().obtainStyledAttributes(new int[]{
                android.R.attr.windowBackground
        });
        // This is 0 when the theme defines no windowBackground, and setBackgroundResource treats 0
        // as clearing the background.
        int w = background.getResourceId(0, 0);
        background.recycle();
        //将decorView第一层控件拿出
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup ffChildView = (ViewGroup) decorView.getChildAt(0);
        //为原Activity添加原背景
        ffChildView.setBackgroundResource(w);
        //从decorView中移除该控件
        decorView.removeView(ffChildView);
        //放入本布局，并将传入的视图加入decorView
        addView(ffChildView);
        decorView.addView(view);
    }


}
