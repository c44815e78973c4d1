/*
 * Settings of the logged-in user that belong to one organisation: a SharedPreferences file per
 * user and org (the personal file's name plus "_" and the org code). Objects are kept as Gson JSON.
 */
package com.selnotro.atwork.infrastructure.shared;

import android.content.Context;

import com.google.gson.Gson;
import com.selnotro.atwork.infrastructure.model.skinTheme.SkinThemeRemoteData;
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils;
import com.selnotro.atwork.infrastructure.utils.StringUtils;

public class OrgPersonalShareInfo {

    private static final Object sLock = new Object();

    private static OrgPersonalShareInfo sInstance;

    private static final String KEY_SKIN_THEME = "KEY_SKIN_THEME";

    public static OrgPersonalShareInfo getInstance() {
        synchronized (sLock) {
            if (null == sInstance) {
                sInstance = new OrgPersonalShareInfo();
            }
        }
        return sInstance;
    }

    private String getOrgSpName(Context context, String orgCode) {
        return PersonalShareInfo.getInstance().getPersonalSpName(context) + "_" + orgCode;
    }

    public SkinThemeRemoteData getSkinThemeInfo(Context context, String orgCode) {
        String value = PreferencesUtils.getString(context, getOrgSpName(context, orgCode), KEY_SKIN_THEME);
        return StringUtils.isEmpty(value) ? null : new Gson().fromJson(value, SkinThemeRemoteData.class);
    }

    public void updateSkinThemeInfo(Context context, String orgCode, SkinThemeRemoteData data) {
        PreferencesUtils.putString(context, getOrgSpName(context, orgCode), KEY_SKIN_THEME, new Gson().toJson(data));
    }

    public void removeSkinThemeInfo(Context context, String orgCode) {
        PreferencesUtils.remove(context, getOrgSpName(context, orgCode), KEY_SKIN_THEME);
    }
}
