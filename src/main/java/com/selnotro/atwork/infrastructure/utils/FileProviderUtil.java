/*
 * Lets the app that receives an intent read and write the files it names.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.content.Intent;

public class FileProviderUtil {

    public static void grantRWPermission(Intent intent) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
}
