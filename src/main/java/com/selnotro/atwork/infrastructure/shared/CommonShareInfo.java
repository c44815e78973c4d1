/*
 * Settings of the device, shared by every account, in the SharedPreferences file SP_COMMON:
 * privacy consent, device id and push tokens, app update state, keyboard height, widgets and
 * small UI flags. Objects are kept as Gson JSON.
 */
package com.selnotro.atwork.infrastructure.shared;

import android.content.Context;

import com.google.gson.Gson;
import com.selnotro.atwork.infrastructure.model.location.LocationDataInfo;
import com.selnotro.atwork.infrastructure.model.widget.WidgetData;
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.TimeUtil;

/**
 * Every member is static, and each call reads or writes SP_COMMON through PreferencesUtils, so
 * nothing is cached in memory. LoginUserInfo.clear does not touch this file.
 */
public class CommonShareInfo {

    public static final String SP_COMMON = "SP_COMMON";

    private static final String KEY_SIGN_PRIVACY_PROTOCOL = "KEY_SIGN_PRIVACY_PROTOCOL";
    private static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";
    private static final String KEY_DEVICE_ID_RAW = "KEY_DEVICE_ID_RAW";
    private static final String KEY_HUAWEI_PUSH_TOKEN = "KEY_HUAWEI_PUSH_TOKEN";
    private static final String KEY_HONOR_PUSH_TOKEN = "KEY_HONOR_PUSH_TOKEN";
    private static final String KEY_NEW_VERSION_CODE = "KEY_NEW_VERSION_CODE";
    private static final String KEY_NEW_VERSION_NAME = "KEY_NEW_VERSION_NAME";
    private static final String KEY_CANCEL_UPDATE_VERSION_CODE = "KEY_CANCEL_UPDATE_VERSION_CODE";
    private static final String KEY_FORCED_UPDATE = "KEY_FORCED_UPDATE";
    private static final String KEY_SHOW_FLOAT_UPDATE_WINDOW = "KEY_SHOW_FLOAT_UPDATE_WINDOW";
    private static final String KEY_CLICK_BOTTOM_CANCEL_UPDATE = "KEY_CLICK_BOTTOM_CANCEL_UPDATE";
    private static final String KEY_LAST_UPDATE_ALERT_TIME = "KEY_LAST_UPDATE_ALERT_TIME";
    private static final String KEY_KEYBOARD_HEIGHT = "KEY_KEYBOARD_HEIGHT";
    private static final String KEY_CURRENT_APP_ICON_RES_ID = "KEY_CURRENT_APP_ICON_RES_ID";
    private static final String KEY_LOCATION_DATA = "KEY_LOCATION_DATA";
    private static final String KEY_WIDGET_DATA = "KEY_WIDGET_DATA";
    /**
     * Used as a prefix: the session id is appended, giving one entry per session.
     */
    private static final String KEY_TEXT_TRANSLATE_LANGUAGE = "KEY_TEXT_TRANSLATE_LANGUAGE_";
    private static final String KEY_VPN_PERMISSION_SHOWN = "KEY_VPN_PERMISSION_SHOWN";
    private static final String KEY_INSTALL_LOG = "KEY_INSTALL_LOG";
    private static final String KEY_AI_BEACON_VERSION = "KEY_AI_BEACON_VERSION";
    private static final String KEY_AI_GUIDE = "KEY_AI_GUIDE";
    private static final String KEY_CHAT_INPUT_GUIDE = "KEY_CHAT_INPUT_GUIDE";
    private static final String KEY_HOME_BTN_FOR_GESTURE = "KEY_HOME_BTN_FOR_GESTURE";

    /** A keyboard never measured is taken as this high, in px. */
    private static final int DEFAULT_KEYBOARD_HEIGHT = 787;

    /**
     * 3,600,000 ms. Because it is a long, intervalHours * HOUR_MILLIS is computed in long
     * arithmetic.
     */
    private static final long HOUR_MILLIS = 60 * 60 * 1000L;

    /**
     * False until setSignPrivacyProtocol(context, true) has been called.
     */
    public static boolean haveSignPrivacyProtocol(Context context) {
        return PreferencesUtils.getBoolean(context, SP_COMMON, KEY_SIGN_PRIVACY_PROTOCOL, false);
    }

    public static void setSignPrivacyProtocol(Context context, boolean signed) {
        PreferencesUtils.putBoolean(context, SP_COMMON, KEY_SIGN_PRIVACY_PROTOCOL, signed);
    }

    public static String getDeviceId(Context context) {
        return PreferencesUtils.getString(context, SP_COMMON, KEY_DEVICE_ID);
    }

    public static void setDeviceId(Context context, String deviceId) {
        PreferencesUtils.putString(context, SP_COMMON, KEY_DEVICE_ID, deviceId);
    }

    public static void setDeviceIdRaw(Context context, String deviceId) {
        PreferencesUtils.putString(context, SP_COMMON, KEY_DEVICE_ID_RAW, deviceId);
    }

    public static void setHuaweiPushToken(Context context, String token) {
        PreferencesUtils.putString(context, SP_COMMON, KEY_HUAWEI_PUSH_TOKEN, token);
    }

    public static void setHonorPushToken(Context context, String token) {
        PreferencesUtils.putString(context, SP_COMMON, KEY_HONOR_PUSH_TOKEN, token);
    }

    public static String getHuaweiPushToken(Context context) {
        return PreferencesUtils.getString(context, SP_COMMON, KEY_HUAWEI_PUSH_TOKEN);
    }

    public static String getHonorPushToken(Context context) {
        return PreferencesUtils.getString(context, SP_COMMON, KEY_HONOR_PUSH_TOKEN);
    }

    /**
     * -1 means no newer version is known; clearNewVersionCode brings it back to -1.
     */
    public static int getNewVersionCode(Context context) {
        return PreferencesUtils.getInt(context, SP_COMMON, KEY_NEW_VERSION_CODE, -1);
    }

    public static void setNewVersionCode(Context context, int versionCode) {
        PreferencesUtils.putInt(context, SP_COMMON, KEY_NEW_VERSION_CODE, versionCode);
    }

    /**
     * Code and name are removed together, so a version name never outlives its code.
     */
    public static void clearNewVersionCode(Context context) {
        PreferencesUtils.remove(context, SP_COMMON, KEY_NEW_VERSION_CODE);
        PreferencesUtils.remove(context, SP_COMMON, KEY_NEW_VERSION_NAME);
    }

    public static void setNewVersionName(Context context, String versionName) {
        PreferencesUtils.putString(context, SP_COMMON, KEY_NEW_VERSION_NAME, versionName);
    }

    /**
     * -1 when no update has been cancelled yet.
     */
    public static int getCancelUpdateVersionCode(Context context) {
        return PreferencesUtils.getInt(context, SP_COMMON, KEY_CANCEL_UPDATE_VERSION_CODE, -1);
    }

    public static void setCancelUpdateVersionCode(Context context, int versionCode) {
        PreferencesUtils.putInt(context, SP_COMMON, KEY_CANCEL_UPDATE_VERSION_CODE, versionCode);
    }

    public static void setForcedUpdatedState(Context context, boolean forced) {
        PreferencesUtils.putBoolean(context, SP_COMMON, KEY_FORCED_UPDATE, forced);
    }

    /**
     * Defaults to true, so the floating update window shows until it is switched off.
     */
    public static boolean getShouldShowFloatUpdateWindow(Context context) {
        return PreferencesUtils.getBoolean(context, SP_COMMON, KEY_SHOW_FLOAT_UPDATE_WINDOW, true);
    }

    public static void setShouldShowFloatUpdateWindow(Context context, boolean show) {
        PreferencesUtils.putBoolean(context, SP_COMMON, KEY_SHOW_FLOAT_UPDATE_WINDOW, show);
    }

    public static boolean getClickBottomCancelUpdate(Context context) {
        return PreferencesUtils.getBoolean(context, SP_COMMON, KEY_CLICK_BOTTOM_CANCEL_UPDATE, false);
    }

    /**
     * True when at least intervalHours have passed since the last alert that this returned true
     * for; that alert time is then recorded.
     */
    public static boolean shouldAlertUpdate(Context context, int intervalHours) {
        long now = TimeUtil.getCurrentTimeInMillis();
        // -1 marks "never alerted", so the first call always returns true and records the time.
        long last = PreferencesUtils.getLong(context, SP_COMMON, KEY_LAST_UPDATE_ALERT_TIME, -1L);
        // Example with intervalHours 24: the window is 86,400,000 ms. A last alert 23 h ago
        // returns false and writes nothing; one 25 h ago falls through. A zero or negative
        // interval never holds the alert back.
        if (-1L != last && now - last < intervalHours * HOUR_MILLIS) {
            return false;
        }
        // The time is written only on a true result, so the interval counts from the last alert
        // shown, not from the last check.
        PreferencesUtils.putLong(context, SP_COMMON, KEY_LAST_UPDATE_ALERT_TIME, now);
        return true;
    }

    /**
     * The default is returned only until setKeyBoardHeight stores a measured height.
     */
    public static int getKeyBoardHeight(Context context) {
        return PreferencesUtils.getInt(context, SP_COMMON, KEY_KEYBOARD_HEIGHT, DEFAULT_KEYBOARD_HEIGHT);
    }

    public static void setKeyBoardHeight(Context context, int height) {
        PreferencesUtils.putInt(context, SP_COMMON, KEY_KEYBOARD_HEIGHT, height);
    }

    /**
     * -1 when no app icon has been stored.
     */
    public static int getCurrentAppIconResId(Context context) {
        return PreferencesUtils.getInt(context, SP_COMMON, KEY_CURRENT_APP_ICON_RES_ID, -1);
    }

    public static void setCurrentAppIconResId(Context context, int resId) {
        PreferencesUtils.putInt(context, SP_COMMON, KEY_CURRENT_APP_ICON_RES_ID, resId);
    }

    public static LocationDataInfo getLocationDataInfo(Context context) {
        String value = PreferencesUtils.getString(context, SP_COMMON, KEY_LOCATION_DATA);
        // A new Gson is created on each call. An empty or missing value gives null; a malformed
        // one makes fromJson throw.
        return StringUtils.isEmpty(value) ? null : new Gson().fromJson(value, LocationDataInfo.class);
    }

    public static WidgetData getWidgetData(Context context) {
        String value = PreferencesUtils.getString(context, SP_COMMON, KEY_WIDGET_DATA);
        // Like getLocationDataInfo, an empty stored value reads back as null.
        return StringUtils.isEmpty(value) ? null : new Gson().fromJson(value, WidgetData.class);
    }

    public static void setWidgetData(Context context, WidgetData widgetData) {
        PreferencesUtils.putString(context, SP_COMMON, KEY_WIDGET_DATA, null == widgetData ? null : new Gson().toJson(widgetData));
    }

    public static String getTextToTextTranslateLanguageSettingBySession(Context context, String sessionId) {
        // Java string concatenation turns a null sessionId into a key ending in "null".
        return PreferencesUtils.getString(context, SP_COMMON, KEY_TEXT_TRANSLATE_LANGUAGE + sessionId);
    }

    public static void setTextToTextTranslateLanguageSettingBySession(Context context, String sessionId, String languageShortName) {
        PreferencesUtils.putString(context, SP_COMMON, KEY_TEXT_TRANSLATE_LANGUAGE + sessionId, languageShortName);
    }

    public static boolean getVpnPermissionHasShown(Context context) {
        return PreferencesUtils.getBoolean(context, SP_COMMON, KEY_VPN_PERMISSION_SHOWN, false);
    }

    public static boolean isRequestSuccessfullyInstallLog(Context context) {
        return PreferencesUtils.getBoolean(context, SP_COMMON, KEY_INSTALL_LOG, false);
    }

    /**
     * Takes no flag and always writes true, so this class can only switch the install-log flag on.
     */
    public static void setRequestSuccessfullyInstallLog(Context context) {
        PreferencesUtils.putBoolean(context, SP_COMMON, KEY_INSTALL_LOG, true);
    }

    public static void setAiBeaconVersion(Context context, int version) {
        PreferencesUtils.putInt(context, SP_COMMON, KEY_AI_BEACON_VERSION, version);
    }

    public static void setAiGuide(Context context, boolean shown) {
        PreferencesUtils.putBoolean(context, SP_COMMON, KEY_AI_GUIDE, shown);
    }

    public static void setChatInputGuide(Context context, boolean shown) {
        PreferencesUtils.putBoolean(context, SP_COMMON, KEY_CHAT_INPUT_GUIDE, shown);
    }

    public static void setKeyHomeBtnStatusForGesture(Context context, boolean pressed) {
        PreferencesUtils.putBoolean(context, SP_COMMON, KEY_HOME_BTN_FOR_GESTURE, pressed);
    }
}
