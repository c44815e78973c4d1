/*
 * Fetches the domain settings from the server now, applying them (and the app profile and version
 * notice that come with them) on the way.
 */
package com.selnotro.atwork.manager

import android.content.Context
import com.selnotro.atwork.api.sdk.setting.getGlobalSettingSync
import com.selnotro.atwork.infrastructure.model.domain.DomainSettings

class DomainSettingsHelper private constructor() {

    /**
     * Blocks while fetching; null when the settings could not be had.
     */
    fun getDomainSettingsAndUpdateDataSync(context: Context): DomainSettings? {
        return getGlobalSettingSync(context, true)?.mDomainSettings
    }

    companion object {
        private val sInstance = DomainSettingsHelper()

        @JvmStatic
        fun getInstance(): DomainSettingsHelper = sInstance
    }
}
