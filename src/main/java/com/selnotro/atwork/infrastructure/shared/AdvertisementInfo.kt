/*
 * When the user last saw each organisation's start-up advertisement, in the user's preferences.
 */
package com.selnotro.atwork.infrastructure.shared

import android.content.Context

import com.selnotro.atwork.infrastructure.utils.PreferencesUtils

class AdvertisementInfo private constructor() {

    /**
     * The key is the prefix followed by orgCode, giving one time per organisation; a null orgCode
     * makes the key end in "null". The value lives in the logged-in user's own preferences file.
     */
    fun setLastViewMainAdTime(context: Context, orgCode: String?, time: Long) {
        PreferencesUtils.putLong(context, PersonalShareInfo.getInstance().getPersonalSpName(context), KEY_LAST_VIEW_MAIN_AD_TIME + orgCode, time)
    }

    companion object {
        private const val KEY_LAST_VIEW_MAIN_AD_TIME = "KEY_LAST_VIEW_MAIN_AD_TIME_"

        private val sInstance = AdvertisementInfo()

        @JvmStatic
        fun getInstance(): AdvertisementInfo = sInstance
    }
}
