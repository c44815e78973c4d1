/*
 * When each chat's pinned messages were last synced, in the logged-in user's preferences.
 */
package com.selnotro.atwork.infrastructure.shared

import android.content.Context

import com.selnotro.atwork.infrastructure.utils.PreferencesUtils

object PinPersonShareInfo {

    /**
     * Each chat's time is stored under this prefix followed by its identifier, so identifier "abc"
     * uses the key KEY_PIN_REFRESH_TIME_abc.
     */
    private const val KEY_PIN_REFRESH_TIME = "KEY_PIN_REFRESH_TIME_"

    /**
     * Yields -1 when nothing has been stored for this identifier.
     */
    @JvmStatic
    fun getPinRefreshTime(context: Context, identifier: String): Long =
        PreferencesUtils.getLong(context, PersonalShareInfo.getInstance().getPersonalSpName(context), KEY_PIN_REFRESH_TIME + identifier, -1L)

    @JvmStatic
    fun setPinRefreshTime(context: Context, identifier: String, refreshTime: Long) {
        // Replaces any earlier time for the same identifier; the preferences file name is looked
        // up again through PersonalShareInfo on every call.
        PreferencesUtils.putLong(context, PersonalShareInfo.getInstance().getPersonalSpName(context), KEY_PIN_REFRESH_TIME + identifier, refreshTime)
    }
}
