/*
 * Result payload mapping JSON "media_id" and "media_size" to a media id and a numeric size.
 */
package com.selnotro.atwork.api.sdk.upload.model.response

import com.google.gson.annotations.SerializedName

data class ComposeAvatarsResult(
    @SerializedName("media_id")
    val mediaId: String,
    @SerializedName("media_size")
    var mediaSize: Long
)
