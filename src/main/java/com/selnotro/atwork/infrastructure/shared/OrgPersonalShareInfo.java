/*
 * Settings of the logged-in user that differ per organization: the order of the user's own apps
 * (bundle ids joined by commas), whether the user set that order, the organization's new apps
 * (JSON) and its skin theme. Kept in the user's own preferences file under keys that end in the
 * organization code.
 */
package com.selnotro.atwork.infrastructure.shared;

import android.content.Context;

import com.google.gson.Gson;
import com.selnotro.atwork.infrastructure.model.skinTheme.SkinThemeRemoteData;
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils;

public class OrgPersonalShareInfo {

    private static final OrgPersonalShareInfo sInstance = new OrgPersonalShareInfo();

    private static final String SP_ORG_PERSONAL_SUFFIX = "_sp_org_personal";

    private static final String KEY_CUSTOM_APP_SORT = "KEY_CUSTOM_APP_SORT_";
    private static final String KEY_CUSTOM_APP_SORT_USER_SET = "KEY_CUSTOM_APP_SORT_USER_SET_";
    private static final String KEY_NEW_APP_SORT = "KEY_NEW_APP_SORT_";
    private static final String KEY_SKIN_THEME = "KEY_SKIN_THEME_";

    public static OrgPersonalShareInfo getInstance() {
        return sInstance;
    }

    private String getSpName(Context context) {
        return LoginUserInfo.getInstance().getLoginUserId(context) + SP_ORG_PERSONAL_SUFFIX;
    }

    public String getCustomAppBundleIdSort(Context context, String orgCode) {
        return PreferencesUtils.getString(context, getSpName(context), KEY_CUSTOM_APP_SORT + orgCode);
    }

    public void setCustomAppBundleIdSort(Context context, String orgCode, String sort) {
        PreferencesUtils.putString(context, getSpName(context), KEY_CUSTOM_APP_SORT + orgCode, sort);
    }

    /** Whether the user set the app order of the current organization. */
    public void putCustomAppSortUserSet(Context context, boolean userSet) {
        String orgCode = PersonalShareInfo.getInstance().getCurrentOrg(context);
        PreferencesUtils.putBoolean(context, getSpName(context), KEY_CUSTOM_APP_SORT_USER_SET + orgCode, userSet);
    }

    public String getNewAppBundleIdSort(Context context, String orgCode) {
        return PreferencesUtils.getString(context, getSpName(context), KEY_NEW_APP_SORT + orgCode);
    }

    public void setNewAppBundleIdSort(Context context, String orgCode, String json) {
        PreferencesUtils.putString(context, getSpName(context), KEY_NEW_APP_SORT + orgCode, json);
    }

    /** The organization's stored skin theme, or null. */
    public SkinThemeRemoteData getSkinThemeInfo(Context context, String orgCode) {
        String json = PreferencesUtils.getString(context, getSpName(context), KEY_SKIN_THEME + orgCode);
        return null == json || json.isEmpty() ? null : new Gson().fromJson(json, SkinThemeRemoteData.class);
    }

    public void updateSkinThemeInfo(Context context, String orgCode, SkinThemeRemoteData skinThemeInfo) {
        PreferencesUtils.putString(context, getSpName(context), KEY_SKIN_THEME + orgCode, new Gson().toJson(skinThemeInfo));
    }

    public void removeSkinThemeInfo(Context context, String orgCode) {
        PreferencesUtils.remove(context, getSpName(context), KEY_SKIN_THEME + orgCode);
    }
}
