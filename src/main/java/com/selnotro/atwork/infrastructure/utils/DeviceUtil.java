/*
 * Facts about the device: its Android id, a name to show for it, and whether it is a virtual
 * device (VDM, a phone running in a managed virtual environment).
 */
package com.selnotro.atwork.infrastructure.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

public class DeviceUtil {

    public static String getAndroidDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getShowName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        if (model.toLowerCase(Locale.ROOT).startsWith(manufacturer.toLowerCase(Locale.ROOT))) {
            return model;
        }
        return (manufacturer + " " + model).trim();
    }

    public static boolean isVdmDevice() {
        String product = (Build.PRODUCT + " " + Build.MODEL).toLowerCase(Locale.ROOT);
        return product.contains("vdm");
    }
}
