/*
 * The callback through which the domain settings fetched in the background arrive.
 */
package com.selnotro.atwork.api.sdk.setting

import com.selnotro.atwork.infrastructure.model.domain.GlobalSettings

class DynamicPropertiesAsyncNetService {

    interface OnDomainSettingsListener {
        fun onDomainSettingsCallback(globalSettings: GlobalSettings)
    }
}
