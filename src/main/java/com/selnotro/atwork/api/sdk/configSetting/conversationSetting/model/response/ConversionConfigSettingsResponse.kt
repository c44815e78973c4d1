/*
 * Reply to a conversation settings lookup: the settings of each conversation asked for.
 */
package com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.response

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.ConversionConfigSettingItem
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

class ConversionConfigSettingsResponse : BasicResponseJSON() {

    @SerializedName("result")
    var result: Result = Result()

    class Result {
        @SerializedName("conversations")
        var conversations: List<ConversionConfigSettingItem>? = null
    }
}
