/*
 * A TextView that shows an icon font by default and can switch between it and the system default
 * typeface. The font comes from an asset that IconFontHolder loads once per process and shares
 * with every instance.
 */
package com.tordevio.ds.weiget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class IconFontTextView extends AppCompatTextView {

    public static class IconFontHolder {
        private static Typeface typeface;

        /**
         * Synchronized so that concurrent first calls load the asset only once. If loading throws,
         * the field stays null, null is returned, and the next call tries again.
         */
        public static synchronized Typeface getTypeface(Context context) {

            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
                } catch (Exception e) {
                }
            }

            return typeface;

        }

    }

    public static int TYPE_ICON = 1;

    public static int TYPE_TEXT = 2;

    public IconFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyDefaultTypeface(context);

    }

    private void applyDefaultTypeface(Context context) {
        setTypeFace(IconFontTextView.TYPE_ICON);
    }

    /**
     * Values other than TYPE_ICON and TYPE_TEXT leave the view unchanged.
     */
    public void setTypeFace(int type) {
        if (TYPE_ICON == type) {
            this.setTypeface(IconFontHolder.getTypeface(getContext()));
            this.setIncludeFontPadding(false);
        } else if (TYPE_TEXT == type) {
            this.setTypeface(Typeface.DEFAULT);
            this.setIncludeFontPadding(false);
        }
    }


}
