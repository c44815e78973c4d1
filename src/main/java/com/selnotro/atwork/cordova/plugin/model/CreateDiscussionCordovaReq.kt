/*
 * Parcelable, Gson-mapped request to create a discussion, carrying a name, a member list, an org
 * code, an avatar and a nested creator. The creator converts to the app's User model through
 * toUser.
 */
package com.selnotro.atwork.cordova.plugin.model

import android.os.Parcelable

import com.selnotro.atwork.infrastructure.model.user.User
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

@Parcelize
class CreateDiscussionCordovaReq(
    @SerializedName("discussion_name")
    var discussionName: String,

    @SerializedName("members")
    var members: ArrayList<String>,

    @SerializedName("org_code")
    var orgCode: String,

    @SerializedName("avatar")
    var avatar: String,

    @SerializedName("creator")
    var creator: DiscussionCreator
) : Parcelable {
    /**
     * Creator details, serialized under flat creator_* JSON keys.
     */
    @Parcelize
    class DiscussionCreator(
        @SerializedName("creator_id")
        var creatorId: String,

        @SerializedName("creator_domain_id")
        var creatorDomainId: String,

        @SerializedName("creator_name")
        var creatorName: String,

        @SerializedName("creator_avatar")
        var creatorAvatar: String
    ) : Parcelable {

        /**
         * Builds a fresh User and copies only the id, domain id, name and avatar; every other User
         * field keeps its constructor default.
         */
        fun toUser(): User {
            val user = User()
            user.mUserId = creatorId
            user.mDomainId = creatorDomainId
            user.mUsername = creatorName
            user.mAvatar = creatorAvatar
            return user

        }
    }
}
