/*
 * Upload body: Gson writes the image string and the cloud auth flag under snake_case keys.
 */
package com.selnotro.atwork.api.sdk.faceBio.aliyun.model.request

import com.google.gson.annotations.SerializedName

data class FaceBioFilmRequest(

    @SerializedName("image")
    val image: String,

    @SerializedName("cloud_auth_enable")
    val cloudAuthEnable: Boolean
)
