/*
 * Base request body for replies, which Gson serializes as seen_by, media_id and a metadata map.
 * The map is filled with the logged-in user's id, name, domain id and avatar whenever an instance
 * is built.
 */
package com.selnotro.atwork.api.sdk.bing.requestJson

import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.google.gson.annotations.SerializedName

const val ReplyMetaUserId = "user_id"
const val ReplyMetaUsername = "username"
const val ReplyMetaDomainId = "domain_id"
const val ReplyMetaAvatar = "avatar"

const val ReplyMyName = "my_name"
const val ReplyMyAvatar = "my_avatar"

open class BasicBingReplyReq {

    @SerializedName("seen_by")
    var seenBy: String? = null

    @SerializedName("media_id")
    var mediaId: String = ""

    @SerializedName("metadata")
    var metadata  = hashMapOf<String, String>().apply {
        put(ReplyMetaUserId, LoginUserInfo.getInstance().getLoginUserId(appContext))
        put(ReplyMetaUsername, LoginUserInfo.getInstance().getLoginUserName(appContext))
        put(ReplyMetaDomainId, LoginUserInfo.getInstance().getLoginUserDomainId(appContext))
        put(ReplyMetaAvatar, LoginUserInfo.getInstance().getLoginUserAvatar(appContext))
    }


}
