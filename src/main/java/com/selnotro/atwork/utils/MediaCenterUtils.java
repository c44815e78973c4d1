/*
 * Saves a bitmap as a JPEG file and makes it visible to the gallery.
 */
package com.selnotro.atwork.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaCenterUtils {

    public static void saveBitmapToFile(Context context, String path, Bitmap bitmap) {
        if (null == bitmap) {
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (null != parent && !parent.exists()) {
            parent.mkdirs();
        }
        // Try-with-resources closes the stream before the scan, and an IOException from opening,
        // writing or closing reaches the catch.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // Removes the partial file, and the return skips the gallery scan.
            file.delete();
            return;
        }
        // Null mime types let the scanner infer the type from the extension.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
