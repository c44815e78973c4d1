/*
 * Parcelable per-bing settings read from JSON by Gson. The bing time defaults to -1, and the reply
 * policy and channel are kept as raw strings.
 */
package com.w6s.module.bing.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class BingProfile(
        @SerializedName("bing_time")
        var bingTime: Long = -1,
        @SerializedName("reply_policy")
        var replyPolicy: String = "",
        @SerializedName("channel")
        var channel: String = ""
) : Parcelable
