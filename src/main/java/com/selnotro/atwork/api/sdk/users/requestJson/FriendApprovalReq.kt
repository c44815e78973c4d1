/*
 * Gson request body with an addresser, a recipient, an operation string and an intro. Every field
 * has a default, so FriendApprovalReq() builds a request with default-constructed addressers and
 * the approve operation.
 */
package com.selnotro.atwork.api.sdk.users.requestJson

import com.selnotro.atwork.infrastructure.model.friend.FriendsApplyAddresser
import com.google.gson.annotations.SerializedName

class FriendApprovalReq(
    @SerializedName("addresser")
    val addresser: FriendsApplyAddresser = FriendsApplyAddresser(),
    @SerializedName("recipient")
    val recipient: FriendsApplyAddresser = FriendsApplyAddresser(),
    // ops 操作，默认 approve 同意申请
    @SerializedName("ops")
    val ops: String = "approve",
    @SerializedName("intro")
    val intro: String = ""
)
