/*
 * Reads a bundled asset file line by line into one String, decoding with the platform default
 * charset.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {
    public String readAssetText(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators and none is appended back, so an asset holding
                // "a\nb" comes back as "ab".
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A missing asset or a read error is only printed, and the method then returns
            // whatever was gathered so far, possibly an empty string.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }
}
