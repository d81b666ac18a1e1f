/*
 * An EditText for an 11-digit phone number shown as groups of three, four and four digits
 * separated by spaces. Two input filters reject punctuation, stray spaces and newlines, and also
 * reject any input once 11 digits are present. onTextChanged reports the digits, rebuilds the
 * spacing, and when the spacing changes it sets the new text and moves the cursor.
 */
package com.tordevio.ds.weiget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneEditText extends EditText implements TextWatcher {

    /**
     * The text this view is setting on itself, or null. It lets the filter and onTextChanged ignore
     * the echo of that setText.
     */
    private String lastFilteredText;

    private OnPhoneEditTextChangeListener changeListener;

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        installFilters();
    }

    public interface OnPhoneEditTextChangeListener {
        void onPhoneChanged(String phoneNumberText, boolean complete);
    }

    private void installFilters() {
        InputFilter incomingFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int start, int end,
                                       Spanned spanned, int dstart, int dend) {
                // This check must come first. The text that onTextChanged sets already holds 11
                // digits when the number is complete, and the length check below would otherwise
                // blank it.
                if (TextUtils.equals(charSequence, lastFilteredText)) {
                    return null;
                }
                // Position 13 is just past a full formatted number such as 138 0013 8000.
                if (" ".equals(charSequence.toString()) || charSequence.toString().contentEquals("\n") || dstart == 13) {
                    return "";
                }

                return getPhoneText().toString().length() == 11 ? "" : null;
            }
        };
        InputFilter mobileFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned,
                                       int dstart, int dend) {
                // Rejects the whole input if it contains any ASCII or full-width punctuation mark
                // from this set, or the letter w or p.
                Pattern inputPattern = Pattern.compile("[`~!@#$%^&*()+\\-=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？wp]");
                Matcher m = inputPattern.matcher(charSequence.toString());
                if (m.find()) {
                    return "";
                }
                return null;
            }
        };
        setFilters(new InputFilter[]{incomingFilter, mobileFilter});
    }

    private String stripWhitespace(String str) {
        String temp = "";
        if (str != null) {
            // The \s* alternative matches the empty string, so find always succeeds and replaceAll
            // removes every whitespace character; for example, 138 0013 8000 becomes 13800138000.
            // Null gives an empty string.
            Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
            Matcher matcher = pattern.matcher(str);
            if (matcher.find()) {
                temp = matcher.replaceAll("");//去除回车换行等
            }
        }
        return temp;
    }

    public String getPhoneText() {
        return stripWhitespace(getText().toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (TextUtils.equals(this.lastFilteredText, s)) {
            return;
        }
        if (changeListener != null) {
            // The listener is called before reformatting and gets only the digits; complete is
            // true at exactly 11 digits.
            changeListener.onPhoneChanged(getPhoneText(), getPhoneText().length() == 11);
        }
        if (s == null || s.length() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Positions 3 and 8 are kept whatever they hold, other spaces are dropped, and a space is
        // inserted before the fourth and ninth characters where one is missing. Typing 1380 gives
        // 138 0; the edit at start 3 with before 0 lands on the space, so index becomes 5.
        for (int i = 0; i < s.length(); i++) {
            if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                sb.append(s.charAt(i));
                if (sb.length() == 4 || sb.length() == 9) {
                    if (sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }
        if (!sb.toString().equals(s.toString())) {
            // Places the cursor after the edit. A paste puts it after the pasted digits as they sit
            // in the new text. Typing that lands on a newly inserted space skips past it, and
            // deleting there steps back over it.
            int index = start + 1;
            if (count > 1) {
                // Paste example: 11 digits pasted into an empty field (start 0, count 11) become
                // 13 characters, which gives 0 + 11 + 2 = 13.
                index = Math.min(start + count + sb.length() - s.length(), sb.length());
            } else if (sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            this.lastFilteredText = sb.toString();
            setText(sb.toString());
            // Cleared straight after setText so that the user's later edits are handled again.
            this.lastFilteredText = null;
            // An out-of-range index is printed rather than thrown.
            try {
                setSelection(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnPhoneEditTextChangeListener(OnPhoneEditTextChangeListener listener) {
        this.changeListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
