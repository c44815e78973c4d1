/*
 * A person in a friend application: the one who applies (addresser) or the one asked
 * (recipient/approver), with the name, phone and avatar the application shows.
 */
package com.selnotro.atwork.infrastructure.model.friend

import com.google.gson.annotations.SerializedName

class FriendsApplyAddresser(
    @SerializedName("user_id")
    val id: String = "",

    @SerializedName("domain_id")
    val domainId: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("phone")
    val phone: String = "",

    /**
     * The avatar the applicant sends with the application.
     */
    @SerializedName("profile")
    val profile: String = "",

    /**
     * The applicant's avatar as known locally, when the application is rebuilt from local data.
     */
    @SerializedName("avatar")
    val mApplyAvatar: String = ""
) {

    val userId: String
        get() = id

    val avatar: String
        get() = mApplyAvatar.ifEmpty { profile }
}
