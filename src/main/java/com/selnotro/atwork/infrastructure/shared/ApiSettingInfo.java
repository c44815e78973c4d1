/*
 * The developer's API environment settings, in their own SharedPreferences file; clear() drops
 * them so that the current BeeWorks environment applies again.
 */
package com.selnotro.atwork.infrastructure.shared;

import android.content.Context;

public class ApiSettingInfo {

    private static final String SP_API_SETTING = "SP_API_SETTING";

    private static final ApiSettingInfo sInstance = new ApiSettingInfo();

    public static ApiSettingInfo getInstance() {
        return sInstance;
    }

    public void clear(Context context) {
        context.getSharedPreferences(SP_API_SETTING, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
