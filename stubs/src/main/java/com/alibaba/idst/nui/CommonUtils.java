/*
 * Stand-in for Aliyun NUI's CommonUtils (not served). The real engine copies its model files out
 * of the app's assets; the stand-in engine has none, so it only makes the workspace folder.
 */
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public class CommonUtils {

    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "asr_my").getAbsolutePath();
    }

    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        return dir.isDirectory() || dir.mkdirs();
    }
}
