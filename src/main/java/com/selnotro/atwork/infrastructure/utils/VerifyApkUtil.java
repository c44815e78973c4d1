/*
 * The installed APK of the app: where it lies and its MD5 digest, which the server checks the
 * app's integrity by.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.content.Context;

import com.selnotro.atwork.infrastructure.utils.encryption.MD5Utils;

public class VerifyApkUtil {

    public static String getApkPath(Context context) {
        return context.getApplicationInfo().sourceDir;
    }

    public static String getApkMd5(Context context) {
        String digest = MD5Utils.getDigest(getApkPath(context));
        return digest == null ? "" : digest;
    }
}
