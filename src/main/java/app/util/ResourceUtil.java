/*
 * Looks up a drawable ID by name in this app's package and returns 0 when getIdentifier gives 0 or
 * 1.
 */
package app.util;

import android.content.Context;

public class ResourceUtil {
	public static int getDrawableId(Context context, String name) {
		int id =  context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		if (id == 0 || id == 1) {
			return 0;
		} else {
			return id;
		}
	}
}
