/*
 * A TextView that always uses an icon font from its own asset, with font padding turned off.
 * TypefaceHolder loads the font lazily and shares it with every instance.
 */
package com.tordevio.ds.weiget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconFontTextViewNew extends TextView {

    public static class TypefaceHolder {

        private static Typeface typeface;

        /**
         * Loads the asset once if loading succeeds; a failure is swallowed, returns null, and is
         * retried on the next call.
         */
        public static synchronized Typeface getTypeface(Context context) {

            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfontnew.ttf");
                } catch (Exception e) {
                }
            }
            return typeface;
        }

    }

    public IconFontTextViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFontTextViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface(context);
    }

    private void applyTypeface(Context context) {
        this.setTypeface(TypefaceHolder.getTypeface(context));
        this.setIncludeFontPadding(false);
    }
}
