/*
 * Further settings of a discussion; chatPrivatelyEnabled tells whether its members may chat with
 * each other privately (null when not set).
 */
package com.selnotro.atwork.infrastructure.model.organizationSetting

import com.google.gson.annotations.SerializedName

class DiscussionMoreSettings(
    @SerializedName("chat_privately_enabled")
    var chatPrivatelyEnabled: Boolean? = null
)
