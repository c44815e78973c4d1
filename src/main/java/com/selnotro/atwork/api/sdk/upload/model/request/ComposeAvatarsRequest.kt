/*
 * Gson request body that sends a list of avatar strings under "avatars".
 */
package com.selnotro.atwork.api.sdk.upload.model.request

import com.google.gson.annotations.SerializedName

data class ComposeAvatarsRequest(
    @SerializedName("avatars")
    val avatars: List<String>
)
