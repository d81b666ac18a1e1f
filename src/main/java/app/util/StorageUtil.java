/*
 * Picks files for a downloaded APK and for saved images. The APK goes to the external cache when
 * one is available and to internal storage otherwise. The two image helpers create their file
 * under the public Pictures directory. The internal fallback and both image helpers return null
 * when creating the file fails.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import app.channel.ChannelConfig;
import app.channel.ShareConfig;

public final class StorageUtil {

    public static final File getApkFile(Context context) {
        // The name comes from ChannelConfig.channelName, so repeated calls give the same path.
        String fileName = ChannelConfig.channelName + ".apk";
        File downloadFile = null;
        File externalFilesDir = context.getExternalCacheDir();
        if (externalFilesDir != null) {
            // On this branch only the path is returned; the file is not created here, unlike the
            // internal fallback below.
            return new File(externalFilesDir, fileName);
        } else {
            try {
                File rootFile = context.getFilesDir();
                downloadFile = new File(rootFile, fileName);
                if (!downloadFile.exists()){
                    downloadFile.createNewFile();
                }
                // chmod 644 makes the file read-write for its owner and read-only for group and
                // others.
                String command = "chmod 644 " + downloadFile.getAbsolutePath();
                Runtime runtime = Runtime.getRuntime();
                runtime.exec(command);
                return downloadFile;

            } catch (Exception e) {
                return null;
            }
        }
    }

    public static final File getTimestampImageFile(Context context) {
        File file = null;
        String downloadFileDir;
        try {
            downloadFileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/ds/";
            file = new File(downloadFileDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Prefixing System.currentTimeMillis() gives each call a new name under Pictures/ds/,
            // so earlier images are not overwritten.
            String fileName = System.currentTimeMillis() + "_" + ShareConfig.qrImageName;
            file = new File(file.getPath(), fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    public static final File getPicturesFile(Context context) {
        File file = null;
        try {
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Fixed name: every call returns the same file, and an existing one is kept rather
            // than recreated.
            file = new File(file, ShareConfig.qrShareImageName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

}
