/*
 * content:// addresses for the app's own files, which other apps (camera, viewers, share targets)
 * may open through the app's FileProvider (<package>.fileprovider).
 */
package com.selnotro.atwork.infrastructure.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriCompat {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Uri getFileUriCompat(Context context, File file) {
        return getUriForFile(context, file);
    }
}
