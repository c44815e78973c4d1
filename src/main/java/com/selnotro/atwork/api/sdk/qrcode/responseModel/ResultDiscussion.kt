/*
 * Discussion part of an invite-check result, holding settings and owner parsed from JSON, plus a
 * pin result.
 */
package com.selnotro.atwork.api.sdk.qrcode.responseModel

import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionSettingsResult
import com.selnotro.atwork.infrastructure.model.discussion.DiscussionOwner
import com.google.gson.annotations.SerializedName

class ResultDiscussion {

    @SerializedName("settings")
    val settings: DiscussionSettingsResult = DiscussionSettingsResult()

    @SerializedName("owner")
    val owner: DiscussionOwner = DiscussionOwner()

    /**
     * Unlike the other fields, this one is mutable and has no SerializedName, so it can be set
     * after parsing.
     */
    var pinResult: PinResult = PinResult()



}
