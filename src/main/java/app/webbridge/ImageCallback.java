/*
 * Declares a callback for a decoded Bitmap or for a text result.
 */
package app.webbridge;

import android.graphics.Bitmap;

public interface ImageCallback {
    void onImage(Bitmap bm);
    void onText(String txt);
}
