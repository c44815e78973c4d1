/*
 * A voice reply to a bing: its media and duration in seconds, with the sender's metadata.
 */
package com.selnotro.atwork.api.sdk.bing.requestJson

import com.google.gson.annotations.SerializedName

class BingReplyVoiceReq : BasicBingReplyReq() {

    @SerializedName("duration")
    var duration: Int = 0
}
