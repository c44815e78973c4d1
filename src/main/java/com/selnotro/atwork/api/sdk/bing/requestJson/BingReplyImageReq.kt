/*
 * An image reply to a bing: its media and size and whether it is a gif, with the sender's metadata.
 */
package com.selnotro.atwork.api.sdk.bing.requestJson

import com.google.gson.annotations.SerializedName

class BingReplyImageReq : BasicBingReplyReq() {

    @SerializedName("size")
    var size: Long = 0

    @SerializedName("is_gif")
    var isGif: Boolean = false
}
