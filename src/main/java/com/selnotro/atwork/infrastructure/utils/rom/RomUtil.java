/*
 * Which maker's push this device uses, and the push token received for it.
 */
package com.selnotro.atwork.infrastructure.utils.rom;

import android.content.Context;
import android.os.Build;

import com.selnotro.atwork.infrastructure.shared.CommonShareInfo;

import java.util.Locale;

public class RomUtil {

    /**
     * The Huawei or Honor push token stored for this device, or null on other devices.
     */
    public static String getPushTokenByRom(Context context) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        if ("huawei".equals(manufacturer)) {
            return CommonShareInfo.getHuaweiPushToken(context);
        }
        if ("honor".equals(manufacturer)) {
            return CommonShareInfo.getHonorPushToken(context);
        }
        return null;
    }
}
