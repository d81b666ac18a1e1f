/*
 * Appends log text, followed by device information, to a file per hour inside a directory chosen
 * by a key. It also deletes files. Errors in both are printed and swallowed.
 */
package app.util;

import com.tordevio.ds.base.DSApplication;

import app.session.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {
    /**
     * The pattern is accurate to the hour, so all writes within the same hour go to one file.
     */
    private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH");

    public static void deleteFile(File file) {
        try {
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void writeLog(String logInfo, int saveFileKey) {
        try {
            String fileName = dateFormat.format(new Date()) + "_log.txt";
            // The directory string is joined directly to the file name below, so it must end with
            // a path separator.
            String path = DSApplication.getInstance().getNetMessageDir(saveFileKey);

            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            logInfo += AppUtils.getDeviceInfo(UserSession.getInstance().getAccessToken());
            // Append mode lets successive entries pile up in the hour's file. try-with-resources
            // closes the stream even when the write throws.
            try (FileOutputStream fos = new FileOutputStream(path + fileName, true)) {
                fos.write(logInfo.getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
