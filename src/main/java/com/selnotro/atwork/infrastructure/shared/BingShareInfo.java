/*
 * Lazily created singleton that stores this feature's per-user settings. Every accessor reads or
 * writes the personal preferences file named by getPersonalSpName(context), so the values are kept
 * apart for each user. It stores deleted ids, a denoise flag, a scope flag with a scope list, and
 * one last end time for each position.
 */
package com.selnotro.atwork.infrastructure.shared;

import android.content.Context;

import com.selnotro.atwork.infrastructure.utils.PreferencesUtils;

import java.util.List;

public class BingShareInfo extends PersonalShareInfo {

    private static BingShareInfo sInstance;

    private static final String SP_KEY_DELETE_IDS = "SP_KEY_DELETE_IDS";

    private static final String SP_KEY_DENOISE = "SP_KEY_DENOISE";

    /**
     * Used as a prefix with the position appended, so pos 2 is stored under
     * "SP_KEY_LAST_END_TIME_2".
     */
    private static final String SP_KEY_LAST_END_TIME = "SP_KEY_LAST_END_TIME_";

    private static final String SP_BING_SCOPE = "SP_BING_SCOPE";

    private static final String SP_BING_SCOPE_LIST = "SP_BING_SCOPE_LIST";

    private static final String SP_KEY_LAST_BING_SYNC_TIME = "SP_KEY_LAST_BING_SYNC_TIME";

    /**
     * Creation is guarded by the inherited sLock, so concurrent first calls still build only one
     * instance.
     */
    public static final BingShareInfo getInstance() {
        synchronized (sLock) {
            if (null == sInstance) {
                sInstance = new BingShareInfo();
            }
        }

        return sInstance;
    }

    public void setDeleteIds(Context context, List<String> deleteIds) {
        PreferencesUtils.putStringList(context, getPersonalSpName(context), SP_KEY_DELETE_IDS, deleteIds);
    }

    public List<String> getDeletedIds(Context context) {
        return PreferencesUtils.getStringList(context, getPersonalSpName(context), SP_KEY_DELETE_IDS);
    }

    public void setDenoise(Context context, Boolean denoise) {
        PreferencesUtils.putBoolean(context, getPersonalSpName(context), SP_KEY_DENOISE, denoise);
    }

    public boolean getDenoise(Context context) {
        // Reads false when the flag was never written.
        return PreferencesUtils.getBoolean(context, getPersonalSpName(context), SP_KEY_DENOISE, false);
    }

    public void setLastBingTime(Context context, int pos, long lastTime) {
        PreferencesUtils.putLong(context, getPersonalSpName(context), SP_KEY_LAST_END_TIME + pos, lastTime);
    }

    public long getLastBingTime(Context context, int pos) {
        // Returns -1 when no time has been stored for that position.
        return PreferencesUtils.getLong(context, getPersonalSpName(context), SP_KEY_LAST_END_TIME + pos, -1L);
    }

    /**
     * The value is written under SP_BING_SCOPE, the key that getCanBing reads.
     */
    public void setCanBing(Context context, Boolean denoise) {
        PreferencesUtils.putBoolean(context, getPersonalSpName(context), SP_BING_SCOPE, denoise);
    }

    public boolean getCanBing(Context context) {
        // Defaults to true, so it is allowed until it is explicitly set to false.
        return PreferencesUtils.getBoolean(context, getPersonalSpName(context), SP_BING_SCOPE, true);
    }

    public void setBingScopeList(Context context, List<String> scopeList) {
        PreferencesUtils.putStringList(context, getPersonalSpName(context), SP_BING_SCOPE_LIST, scopeList);
    }

    public List<String> getBingScopeList(Context context) {
        return PreferencesUtils.getStringList(context, getPersonalSpName(context), SP_BING_SCOPE_LIST);
    }

    /**
     * The timestamp the bing list last paged its older bings from.
     */
    public void updateLastBingSyncTime(Context context, long syncTime) {
        PreferencesUtils.putLong(context, getPersonalSpName(context), SP_KEY_LAST_BING_SYNC_TIME, syncTime);
    }
}
