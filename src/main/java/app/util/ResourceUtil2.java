/*
 * Resolves a drawable resource ID from its name at run time, returning 0 when it cannot.
 */
package app.util;

import android.content.Context;

import app.session.Logger;

public class ResourceUtil2 {
    public static int getDrawableId(Context context, String name) {
        try {
            int drawableId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            // getIdentifier returns 0 for an unknown name; 1 is folded into 0 too, so callers need
            // to test only for 0.
            if (drawableId == 0 || drawableId == 1) {
                return 0;
            }
            return drawableId;
        } catch (Exception e) {
            Logger.logString(name + "   " + e.toString());
            e.printStackTrace();
            return 0;
        }
    }

}
