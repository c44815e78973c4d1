/*
 * Reply request that adds opt_user_id, naming the operated-on user, on top of the inherited reply
 * fields and login metadata.
 */
package com.selnotro.atwork.api.sdk.bing.requestJson

import com.google.gson.annotations.SerializedName

class BingOptReq : BasicBingReplyReq {

    constructor() : this("")

    constructor(optUserId: String) : super() {
        this.optUserId = optUserId
    }

    @SerializedName("opt_user_id")
    var optUserId: String = ""
}
