/*
 * Popup window whose content layout is chosen by a type code, with a lookup for views inside that
 * layout. The constructor builds the content view first, then sizes the window, installs the
 * content and makes the window focusable and dismissable by touches outside it.
 */
package com.tordevio.ds.weiget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.flb.zj.yifa.R;

/**
 * 长按图片弹窗
 */
public class LongClickPopup extends PopupWindow {

    private Context context;
    private int type = 0;

    private View contentView;
    private LayoutInflater inflater;

    public LongClickPopup(Context context, int type, int width, int heigth) {
        super(context);
        this.context = context;
        this.type = type;
        // initView must run before setContentView, because it creates the view that call installs.
        initView();
        setWidth(width);
        setHeight(heigth);
        setContentView(contentView);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private void initView() {
        inflater = LayoutInflater.from(context);
        switch (type) {
            case 5:
                contentView = inflater.inflate(R.layout.list_item_longclicked_img, null);
                break;
        }
    }

    public View findView(int id) {
        return contentView.findViewById(id);
    }

}
