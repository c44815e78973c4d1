/*
 * Carries a Bing message body: text, a duration, and a media id and domain, all Gson-mapped to
 * snake_case keys and parcelable.
 */
package com.w6s.module.bing.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class BingContent(
        @SerializedName("content") @Expose var content: String = "",
        @SerializedName("duration") @Expose var duration: Int = 0,

        @SerializedName("media_id") @Expose var mediaId: String = "",
        @SerializedName("media_domain") @Expose var mediaDomain: String = ""

):Parcelable
