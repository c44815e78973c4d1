/*
 * Further settings of a discussion; chatPrivatelyEnabled tells whether its members may chat with
 * each other privately (null when not set).
 */
package com.selnotro.atwork.infrastructure.model.organizationSetting

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class DiscussionMoreSettings(
    @SerializedName("chat_privately_enabled")
    var chatPrivatelyEnabled: Boolean? = null
) : Parcelable
