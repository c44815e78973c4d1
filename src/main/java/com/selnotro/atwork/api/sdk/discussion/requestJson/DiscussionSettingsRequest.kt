/*
 * Gson body of group settings: four boolean switches, all off by default, plus a nested
 * DiscussionMoreSettings object.
 */
package com.selnotro.atwork.api.sdk.discussion.requestJson

import com.selnotro.atwork.infrastructure.model.organizationSetting.DiscussionMoreSettings
import com.google.gson.annotations.SerializedName

/**
 * All properties have defaults, so a no-argument constructor exists and callers set only what
 * changes.
 */
class DiscussionSettingsRequest(

    @SerializedName("weixin_sync_enabled")
    var weChatSyncEnable: Boolean = false,

    @SerializedName("show_watermark")
    var watermarkEnable: Boolean = false,

    @SerializedName("owner_control")
    var ownerControl: Boolean = false,

    @SerializedName("more_settings")
    var moreSettings: DiscussionMoreSettings = DiscussionMoreSettings(),

    @SerializedName("invitation_approval")
    var invitationApproval: Boolean = false

)
