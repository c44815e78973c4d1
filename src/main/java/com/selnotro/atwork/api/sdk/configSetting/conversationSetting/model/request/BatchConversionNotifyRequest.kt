/*
 * Body that changes the notification setting of several conversations at once.
 */
package com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.request

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.ConversionConfigSettingItem

class BatchConversionNotifyRequest {

    @SerializedName("settings")
    var settings: List<ConversionConfigSettingItem> = emptyList()
}
