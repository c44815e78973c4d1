/*
 * Gson model of pin properties; every parameter has a default, so missing JSON keys give an empty
 * id and zero count.
 */
package com.selnotro.atwork.api.sdk.qrcode.responseModel

import com.google.gson.annotations.SerializedName

class PinProp (
        @SerializedName("merge_message_id")
        val mergeMessageId: String = "",

        @SerializedName("share_message_size")
        val shareMessageSize: Int = 0 //置顶数量

)
