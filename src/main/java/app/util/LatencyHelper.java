/*
 * Turns line-latency text into display values and styles TextViews. The latency helpers strip the
 * unit and any loading placeholder, parse what is left, then map the number to a band.
 * latencyDrawable, latencyColor and latencyLevelText share cut points at 200, 600, 900 and 1000.
 * statusRoundDrawable and chooseItemBackground use three bands split at 400 and 1300. Resources
 * are read through DSApplication.getInstance() rather than a passed Context. The remaining helpers
 * build spanned text, apply asset icon fonts and size views to a fraction of the screen width.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.DSApplication;
import app.dialog.KefuDialog;
import app.session.AppPrefs;
import app.session.ToastUtil;

public class LatencyHelper {
    public static String chineseNumeral(int i) {
        // Only 1 to 9 map to Chinese numerals; 0, 10 and every other value return "其他".
        switch (i + "") {
            case "1":
                return "一";
            case "2":
                return "二";
            case "3":
                return "三";
            case "4":
                return "四";
            case "5":
                return "五";
            case "6":
                return "六";
            case "7":
                return "七";
            case "8":
                return "八";
            case "9":
                return "九";
            default:
                return "其他";

        }
    }

    public static Drawable latencyDrawable(String latency) {
        // The placeholders are removed longest first: "正在获取中..." contains "获取中...", so stripping
        // the shorter one first would leave "正在" behind instead of an empty string.
        latency = latency.trim();
        latency = latency.replace("ms", "");
        latency = latency.replace("--", "");
        latency = latency.replace("正在获取中...", "");
        latency = latency.replace("获取中...", "");
        latency = latency.replace("正在获取...", "");

        // -1 marks "no number": "--" or "获取中..." strip down to "" and keep -1, while " 350ms "
        // becomes "350" and parses to 350.
        int latencyInt = -1;
        if (!EmptyUtils.isEmptyString(latency) && !"".equals(latency)) {
            latencyInt = NumberUtils.toInt(latency);
        }
        // "XX" and "超时..." are not stripped, so they are tested before the numeric bands and get
        // the worst drawable whatever the parse returned.
        if (latency.equals("XX") || latency.equals("超时...")) {
            return DSApplication.getInstance().getResources().getDrawable(R.drawable.line_check_cri_5);
        }
        // -1 maps to level 5, any other value below 200 to level 1, 200–599 to level 2, 600–899 to
        // level 3, 900–999 to level 4, and 1000 and up to level 5; so 350 gives line_check_cri_2
        // and 950 gives line_check_cri_4.
        if (latencyInt == -1) {
            return DSApplication.getInstance().getResources().getDrawable(R.drawable.line_check_cri_5);
        } else if (latencyInt < 200) {
            return DSApplication.getInstance().getResources().getDrawable(R.drawable.line_check_cri_1);
        } else if (latencyInt < 600) {
            return DSApplication.getInstance().getResources().getDrawable(R.drawable.line_check_cri_2);
        } else if (latencyInt < 900) {
            return DSApplication.getInstance().getResources().getDrawable(R.drawable.line_check_cri_3);
        } else if (latencyInt < 1000) {
            return DSApplication.getInstance().getResources().getDrawable(R.drawable.line_check_cri_4);
        } else if (1000 <= latencyInt) {
            return DSApplication.getInstance().getResources().getDrawable(R.drawable.line_check_cri_5);
        } else {
            return DSApplication.getInstance().getResources().getDrawable(R.drawable.line_check_cri_2);
        }
    }

    /**
     * Colour twin of latencyDrawable with identical cleanup and bands, returning line_check_1 to
     * line_check_5; change both together so the icon and the colour agree.
     */
    public static int latencyColor(String latency) {
        latency = latency.trim();
        latency = latency.replace("ms", "");
        latency = latency.replace("--", "");
        latency = latency.replace("正在获取中...", "");
        latency = latency.replace("获取中...", "");
        latency = latency.replace("正在获取...", "");

        int latencyInt = -1;
        if (!EmptyUtils.isEmptyString(latency) && !"".equals(latency)) {
            latencyInt = NumberUtils.toInt(latency);
        }
        if (latency.equals("XX") || latency.equals("超时...")) {
            return DSApplication.getInstance().getResources().getColor(R.color.line_check_5);
        }
        if (latencyInt == -1) {
            return DSApplication.getInstance().getResources().getColor(R.color.line_check_5);
        } else if (latencyInt < 200) {
            return DSApplication.getInstance().getResources().getColor(R.color.line_check_1);
        } else if (latencyInt < 600) {
            return DSApplication.getInstance().getResources().getColor(R.color.line_check_2);
        } else if (latencyInt < 900) {
            return DSApplication.getInstance().getResources().getColor(R.color.line_check_3);
        } else if (latencyInt < 1000) {
            return DSApplication.getInstance().getResources().getColor(R.color.line_check_4);
        } else if (1000 <= latencyInt) {
            return DSApplication.getInstance().getResources().getColor(R.color.line_check_5);
        } else {
            return DSApplication.getInstance().getResources().getColor(R.color.line_check_3);
        }
    }

    /**
     * Cleans up differently from its siblings: it strips "毫秒" rather than "ms" and does not trim,
     * and an empty result becomes 0 rather than -1.
     */
    public static int latencyNormalColor(String latency) {
        latency = latency.replace("毫秒", "");
        latency = latency.replace("获取中...", "");
        latency = latency.replace("正在获取...", "");
        latency = latency.replace("--", "");
        int latencyInt;
        if (EmptyUtils.isEmptyString(latency)) {
            latencyInt = 0;
        } else {
            latencyInt = NumberUtils.toInt(latency);
        }

        // 0 and anything from 1000 up share line_normal; other values up to 199 give line_good,
        // 200–599 line_second_good and 600–999 line_bad. For example, "350毫秒" parses to 350 and
        // gives line_second_good.
        if (latencyInt == 0) {
            return DSApplication.getInstance().getResources().getColor(R.color.line_normal);
        } else if (latencyInt <= 199) {
            return DSApplication.getInstance().getResources().getColor(R.color.line_good);
        } else if (200 <= latencyInt && latencyInt < 600) {
            return DSApplication.getInstance().getResources().getColor(R.color.line_second_good);
        } else if (600 <= latencyInt && latencyInt < 1000) {
            return DSApplication.getInstance().getResources().getColor(R.color.line_bad);
        } else {
            return DSApplication.getInstance().getResources().getColor(R.color.line_normal);
        }
    }


    /**
     * Three-band dot drawable: below 400 is green, 400 through 1300 is orange and above 1300 is
     * red, so 1300 is still orange and 1301 is red.
     */
    public static Drawable statusRoundDrawable(String latency) {
        latency = latency.trim();
        latency = latency.replace("ms", "");
        latency = latency.replace("--", "");
        latency = latency.replace("正在获取中...", "");
        latency = latency.replace("获取中...", "");
        latency = latency.replace("正在获取...", "");

        int latencyInt = -1;
        if (!EmptyUtils.isEmptyString(latency) && !"".equals(latency)) {
            latencyInt = NumberUtils.toInt(latency);
        }
        if (latency.equals("XX") || latency.equals("超时...")) {
            return DSApplication.getInstance().getResources().getDrawable(R.drawable.shape_round_red);
        }
        // Here an empty or placeholder latency gives gray, not the worst band as in
        // latencyDrawable.
        if (latencyInt == -1) {
            return DSApplication.getInstance().getResources().getDrawable(R.drawable.shape_round_gray);
        } else if (latencyInt < 400) {
            return DSApplication.getInstance().getResources().getDrawable(R.drawable.shape_round_green);
        } else if (1300 < latencyInt) {
            return DSApplication.getInstance().getResources().getDrawable(R.drawable.shape_round_red);
        } else {
            return DSApplication.getInstance().getResources().getDrawable(R.drawable.shape_round_orange);
        }
    }

    /**
     * Same three bands and gray-for-empty rule as statusRoundDrawable, used for list item
     * backgrounds.
     */
    public static Drawable chooseItemBackground(String latency) {
        latency = latency.trim();
        latency = latency.replace("ms", "");
        latency = latency.replace("--", "");
        latency = latency.replace("正在获取中...", "");
        latency = latency.replace("获取中...", "");
        latency = latency.replace("正在获取...", "");
        int latencyInt;
        if (EmptyUtils.isEmptyString(latency)) {
            latencyInt = -1;
        } else {
            latencyInt = NumberUtils.toInt(latency);
        }

        // Only "XX" is matched as a failure here; "超时..." is left to the numeric parse.
        if (latency.equals("XX")) {
            return DSApplication.getInstance().getResources().getDrawable(R.drawable.chooseline_shape_item_bg_red);
        } else if (latencyInt == -1) {
            return DSApplication.getInstance().getResources().getDrawable(R.drawable.chooseline_shape_item_bg_gray);
        } else if (latencyInt < 400) {
            return DSApplication.getInstance().getResources().getDrawable(R.drawable.chooseline_shape_item_bg_green);
        } else if (1300 < latencyInt) {
            return DSApplication.getInstance().getResources().getDrawable(R.drawable.chooseline_shape_item_bg_red);
        } else {
            return DSApplication.getInstance().getResources().getDrawable(R.drawable.chooseline_shape_item_bg_orange);
        }
    }

    /**
     * Text labels on the same bands as latencyDrawable, from 优秀 below 200 down to 差 for 1000 and
     * up or no value; keep all three in step when moving a threshold.
     */
    public static String latencyLevelText(String latency) {
        latency = latency.trim();
        latency = latency.replace("ms", "");
        latency = latency.replace("--", "");
        latency = latency.replace("正在获取中...", "");
        latency = latency.replace("获取中...", "");
        latency = latency.replace("正在获取...", "");

        int latencyInt = -1;
        if (!EmptyUtils.isEmptyString(latency) && !"".equals(latency)) {
            latencyInt = NumberUtils.toInt(latency);
        }
        if (latency.equals("XX") || latency.equals("超时...")) {
            return "差";
        }
        if (latencyInt == -1) {
            return "差";
        } else if (latencyInt < 200) {
            return "优秀";
        } else if (latencyInt < 600) {
            return "良好";
        } else if (latencyInt < 900) {
            return "一般";
        } else if (latencyInt < 1000) {
            return "较差";
        } else if (1000 <= latencyInt) {
            return "差";
        } else {
            return "一般";
        }
    }


    /**
     * Shows title above bottomTxt, with the title enlarged 1.5 times and tinted. color must be a
     * string Color.parseColor accepts, such as "#ff0000", or it throws IllegalArgumentException.
     */
    public static void setLargeTitleSpan(TextView textView, String title, String bottomTxt, String color) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title + "\n" + bottomTxt);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
        // The spans cover only the title characters: with title "12" and bottomTxt "days" the text
        // is "12\ndays" and the spans run over indices 0 to 2, leaving the newline and the bottom
        // line unstyled.
        int end = title.length();
        spannableStringBuilder.setSpan(sizeSpan, 0, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(colorSpan, 0, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    /**
     * Same as setLargeTitleSpan with a 1.2 times enlargement.
     */
    public static void setSmallTitleSpan(TextView textView, String title, String bottomTxt, String color) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title + "\n" + bottomTxt);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2f);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
        int end = title.length();
        spannableStringBuilder.setSpan(sizeSpan, 0, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(colorSpan, 0, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    public static void setClickableServiceText(final AppCompatActivity activity, TextView textView, String normalTxt1, String clickTxt, String normalTxt2) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(normalTxt1 + clickTxt + normalTxt2);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4393ff"));
        // The styled range runs from normalTxt1.length() to (normalTxt1 + clickTxt).length();
        // "Call " + "us" + " now" gives 5 to 7.
        spannableStringBuilder.setSpan(underlineSpan, normalTxt1.length(), (normalTxt1 + clickTxt).length(), 0);
        // A tap opens KefuDialog with the config held by AppPrefs, or shows a failure toast when
        // none is held.
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                //定义 ClickableSpan 的点击事件
                if (AppPrefs.getInstance().getKefuConfig() != null) {
                    new KefuDialog(activity, AppPrefs.getInstance().getKefuConfig()).show();
                } else {
                    ToastUtil.showToast(activity, "获取在线客服失败");
                }
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, normalTxt1.length(), (normalTxt1 + clickTxt).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(colorSpan, normalTxt1.length(), (normalTxt1 + clickTxt).length(), 0);
        textView.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Colours only redTxt in pure red, using the same start and end arithmetic as
     * setClickableServiceText.
     */
    public static void setRedText(TextView textView, String normalTxt1, String redTxt, String normalTxt2) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(normalTxt1 + redTxt + normalTxt2);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
        spannableStringBuilder.setSpan(foregroundColorSpan, normalTxt1.length(), (normalTxt1 + redTxt).length(), 0);
        textView.setText(spannableStringBuilder);
    }


    /**
     * Loads a new Typeface from the assets on every call; isGameFont picks iconfontgame.ttf,
     * otherwise iconfont.ttf. A missing font file makes createFromAsset throw.
     */
    public static void setIconFont(TextView textView, boolean isGameFont) {
        if (isGameFont) {
            Typeface iconfont = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/iconfontgame.ttf");
            textView.setTypeface(iconfont);
        } else {
            Typeface iconfont = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/iconfont.ttf");
            textView.setTypeface(iconfont);
        }
    }

    public static void setViewFifthWidth(Context context, TextView textView) {
        int screenWidth = DensityUtil.getScreenWidth(context);
        // screenWidth / 5 is integer division done before the float conversion, so 1080 gives 216
        // and 1083 also gives 216.
        float fifthWidth = screenWidth / 5;
        // 设置 ViewGroup 的宽度为 1/5
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        // The view must already have LayoutParams, as it does after inflation into a parent;
        // getLayoutParams returns null otherwise. setLayoutParams then requests a new layout.
        params.width = (int) fifthWidth;
        textView.setLayoutParams(params);
    }

    public static void setViewQuarterWidth(Context context, View view) {
        int screenWidth = DensityUtil.getScreenWidth(context);
        // Integer division again: a 1080-pixel screen gives 270, and a 1082-pixel one also gives
        // 270.
        float fifthWidth = screenWidth / 4;
        // 设置 ViewGroup 的宽度为 1/4
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) fifthWidth;
        view.setLayoutParams(params);
    }


}
