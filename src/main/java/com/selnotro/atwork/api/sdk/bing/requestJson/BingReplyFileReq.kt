/*
 * A file reply to a bing: its media, name and size, with the sender's metadata.
 */
package com.selnotro.atwork.api.sdk.bing.requestJson

import com.google.gson.annotations.SerializedName

class BingReplyFileReq : BasicBingReplyReq() {

    @SerializedName("name")
    var name: String = ""

    @SerializedName("size")
    var size: Long = 0
}
