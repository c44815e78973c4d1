/*
 * The domain settings and app profile last received from the server, kept as JSON in the
 * SharedPreferences file SP_DOMAIN_SETTING so that they hold across starts.
 */
package com.selnotro.atwork.infrastructure.shared;

import android.content.Context;

import com.google.gson.Gson;
import com.selnotro.atwork.infrastructure.model.domain.DomainSettings;
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils;
import com.selnotro.atwork.infrastructure.utils.StringUtils;

/**
 * Singleton with no fields of its own. Every getter reads SharedPreferences again, so the latest
 * saved JSON is always what is parsed.
 */
public class DomainSettingInfo {

    private static final String SP_DOMAIN_SETTING = "SP_DOMAIN_SETTING";

    private static final String KEY_DOMAIN_SETTINGS = "KEY_DOMAIN_SETTINGS";

    private static final String KEY_APP_PROFILE = "KEY_APP_PROFILE";

    private static final DomainSettingInfo sInstance = new DomainSettingInfo();

    public static DomainSettingInfo getInstance() {
        return sInstance;
    }

    /**
     * The JSON is stored unparsed, so malformed text is not noticed here; it surfaces when
     * getDomainSettingsData parses it.
     */
    public void setDomainSettingsData(Context context, String domainSettingsJson) {
        PreferencesUtils.putString(context, SP_DOMAIN_SETTING, KEY_DOMAIN_SETTINGS, domainSettingsJson);
    }

    /**
     * Null when nothing was saved.
     */
    public DomainSettings getDomainSettingsData(Context context) {
        String value = PreferencesUtils.getString(context, SP_DOMAIN_SETTING, KEY_DOMAIN_SETTINGS);
        // A new Gson is created on each read; an empty stored string counts as nothing saved.
        return StringUtils.isEmpty(value) ? null : new Gson().fromJson(value, DomainSettings.class);
    }

    public void clearDomainSettingsData(Context context) {
        // Removes only the domain settings; the app profile stays under its own key.
        PreferencesUtils.remove(context, SP_DOMAIN_SETTING, KEY_DOMAIN_SETTINGS);
    }

    public void setAppProfileData(Context context, String appProfileJson) {
        PreferencesUtils.putString(context, SP_DOMAIN_SETTING, KEY_APP_PROFILE, appProfileJson);
    }
}
