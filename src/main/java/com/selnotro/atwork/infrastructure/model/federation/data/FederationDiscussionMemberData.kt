/*
 * Carries one discussion member as exchanged over the wire, adding an optional refresh time to the
 * shared flat user fields.
 */
package com.selnotro.atwork.infrastructure.model.federation.data

import com.google.gson.annotations.SerializedName

/**
 * The underscore parameters only feed the superclass constructor, and source ids precede name
 * there; refreshTime stays null when built by serializeFederationDiscussionMember.
 */
data class FederationDiscussionMemberData(
    private val _federalId: String,
    private val _federalUserId: String,
    private val _name: String,
    private val _avatar: String?,
    private val _pinyin: String?,
    private val _initial: String?,
    private val _sourceDomainId: String,
    private val _sourceUserId: String,
    @SerializedName("refresh_time")
    val refreshTime: Long? = null
) : FederationFlatUserData(_federalId, _federalUserId, _sourceDomainId, _sourceUserId, _name, _avatar, _pinyin, _initial) {
}
