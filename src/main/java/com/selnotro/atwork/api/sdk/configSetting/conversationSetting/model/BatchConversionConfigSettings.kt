/*
 * Request model that groups conversation-setting participants into one participants JSON array,
 * empty by default.
 */
package com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model

import com.google.gson.annotations.SerializedName

data class BatchConversionConfigSettings(
    @SerializedName("participants")
    var participants: MutableList<ConversionConfigSettingParticipant> = arrayListOf()
)
