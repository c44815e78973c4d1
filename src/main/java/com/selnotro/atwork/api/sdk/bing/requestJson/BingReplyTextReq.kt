/*
 * Text reply request that adds a content string to the inherited reply fields and login metadata.
 * The no-argument constructor leaves content empty.
 */
package com.selnotro.atwork.api.sdk.bing.requestJson

import com.google.gson.annotations.SerializedName

class BingReplyTextReq : BasicBingReplyReq {

    constructor() : this("")

    constructor(content: String) :super() {
        this.content = content
    }

    @SerializedName("content")
    var content = ""
}
