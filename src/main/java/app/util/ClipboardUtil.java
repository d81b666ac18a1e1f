/*
 * Copies plain text to the system clipboard and reports success as a boolean instead of throwing.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtil {

    public static final boolean copyToClipboard(Context context, String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The text serves as both the clip label and its content; any exception in these steps
            // makes the method return false.
            ClipData clip = ClipData.newPlainText(text, text);
            clipboard.setPrimaryClip(clip);
            return true;
        } catch(Exception e) {
            return false;
        }
    }
}
