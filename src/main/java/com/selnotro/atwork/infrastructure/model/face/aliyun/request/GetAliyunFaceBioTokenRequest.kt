/*
 * Asks for a token to start a cloud face verification: the user and the device information the
 * verification SDK collects.
 */
package com.selnotro.atwork.infrastructure.model.face.aliyun.request

import com.google.gson.annotations.SerializedName

class GetAliyunFaceBioTokenRequest(
    @SerializedName("user_id")
    var userId: String = "",

    @SerializedName("meta_info")
    var metaInfo: String = ""
)
