/*
 * Writes a bitmap to a file as a JPEG at quality 100, optionally capturing a view's drawing cache
 * as that bitmap first. After a successful write it schedules a log line and
 * AppLaunchUtils.handleSavedImage for the file, 1.5 seconds later, on a Handler of the calling
 * thread. The returned boolean reflects only the write, because the delayed step runs after the
 * method has returned.
 */
package app.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import app.session.Logger;

import java.io.File;
import java.io.FileOutputStream;

public final class ImageSaver {

    public final static boolean saveBitmap(final AppCompatActivity activity, Bitmap bitmap, final File file) {
        FileOutputStream fos = null;
        boolean flag = false;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // The false flag opens the file for overwriting rather than appending.
            fos = new FileOutputStream(file, false);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // new Handler() binds to the current thread's Looper, so saveBitmap must be called on
            // a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.logObject("----- 路径 "+file.getPath().toString());
                    AppLaunchUtils.handleSavedImage(activity, (file));
                }
            }, 1500);
            flag = true;
        } catch (Exception e) {
            Logger.logObject(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
        // flag becomes true only after the write and the scheduling both succeed. Any exception,
        // including one from a null bitmap, leaves it false.
        return flag;
    }

    public final static boolean saveViewAsImage(AppCompatActivity activity, View view, File file) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        // If getDrawingCache returns null, compress throws inside saveBitmap, which then returns
        // false.
        boolean result = saveBitmap(activity, view.getDrawingCache(), file);

        // The cache is released only after saveBitmap returns, because compress has already
        // written the pixels to the file by then.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return result;
    }
}
