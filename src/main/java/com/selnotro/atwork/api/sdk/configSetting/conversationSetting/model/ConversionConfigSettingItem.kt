/*
 * One conversation's settings as the server keeps them: notifications, sticky, WeChat sync and
 * translation, the group members the user watches ("care" members), and whether they are still the
 * initial ones (never set by the user).
 */
package com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model

import com.google.gson.annotations.SerializedName

class ConversionConfigSettingItem {

    @SerializedName("participant")
    var participant: ConversionConfigSettingParticipant? = null

    @SerializedName("notify_enabled")
    var notifyEnabled: Boolean = true

    @SerializedName("sticky_enabled")
    var stickyEnabled: Boolean = false

    @SerializedName("weixin_sync_enabled")
    var weixinSyncEnabled: Boolean = false

    @SerializedName("initial")
    var initial: Boolean = false

    @SerializedName("translation")
    var translation: Translation = Translation()

    @SerializedName("watches")
    var watches: List<String>? = null
}
