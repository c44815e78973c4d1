/*
 * Stand-in for the Youdao SDK's YouDaoApplication (not served). The app's Youdao translator calls
 * the open API over HTTP itself and only registers its app key here.
 */
package com.youdao.sdk.app;

import android.content.Context;

public class YouDaoApplication {

    private static String applicationKey;

    public static void init(Context context, String key) {
        applicationKey = key;
    }

    public static String getApplicationKey() {
        return applicationKey;
    }
}
