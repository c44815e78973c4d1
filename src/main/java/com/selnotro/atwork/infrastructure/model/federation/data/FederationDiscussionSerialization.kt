/*
 * Converts discussions and their members between the domain models and the Gson-annotated data
 * classes. The extension functions only delegate to the named serialize and deserialize functions,
 * so each mapping is written once. Discussion conversion calls member conversion through map, so a
 * whole member list is converted element by element in the same call. A null owner or member list
 * stays null instead of becoming empty.
 */
package com.selnotro.atwork.infrastructure.model.federation.data

import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussionMember
import com.selnotro.atwork.infrastructure.model.federation.FederationMetaUser

fun FederationDiscussionData.toFederationDiscussion(): FederationDiscussion {
    return deserializeFederationDiscussion(this)
}

fun FederationDiscussion.toFederationDiscussionData(): FederationDiscussionData {
    return serializeFederationDiscussion(this)
}

fun FederationDiscussionMemberData.toFederationDiscussionMember(): FederationDiscussionMember {
    return deserializeFederationDiscussionMember(this)
}

fun FederationDiscussionMember.toFederationDiscussionMemberData(): FederationDiscussionMemberData {
    return serializeFederationDiscussionMember(this)
}

/**
 * Nests name, avatar and intro into one profile object and keeps only the owner's federation id
 * and user id; a null member list stays null, while an empty one maps to an empty list.
 */
fun serializeFederationDiscussion(federationDiscussion: FederationDiscussion): FederationDiscussionData {
    return FederationDiscussionData(
        federalId = federationDiscussion.federationId,
        discussionId = federationDiscussion.discussionId,
        profile = FederationDiscussionProfileData(
            name = federationDiscussion.name,
            avatar = federationDiscussion.avatarMedia,
            intro = federationDiscussion.intro
        ),
        owner = federationDiscussion.owner?.let { FederationMetaUserData(it.federationId, it.federationUserId) },
        members = federationDiscussion.members?.map { it.toFederationDiscussionMemberData() },
        createTime = federationDiscussion.createTime,
        modifyTime = federationDiscussion.modifyTime
    )
}

/**
 * refreshTime and companies are not passed, so they keep their null defaults; pinyin and initial
 * are copied unchanged, nulls included.
 */
fun serializeFederationDiscussionMember(federationDiscussionMember: FederationDiscussionMember): FederationDiscussionMemberData {
    return FederationDiscussionMemberData(
        _federalId = federationDiscussionMember.federationId,
        _federalUserId = federationDiscussionMember.federationUserId ,
        _name = federationDiscussionMember.name,
        _avatar = federationDiscussionMember.avatarMedia,
        _pinyin = federationDiscussionMember.pinyin,
        _initial = federationDiscussionMember.initial,
        _sourceDomainId = federationDiscussionMember.sourceDomainId,
        _sourceUserId = federationDiscussionMember.sourceUserId
    )

}

/**
 * A null profile name is replaced with an empty string, while avatar and intro stay null when
 * absent; the owner is rebuilt from its two ids only.
 */
fun deserializeFederationDiscussion(federationDiscussionData: FederationDiscussionData): FederationDiscussion {
    return FederationDiscussion(
        federationId = federationDiscussionData.federalId,
        discussionId = federationDiscussionData.discussionId,
        name = federationDiscussionData.profile.name ?: "",
        avatarMedia = federationDiscussionData.profile.avatar,
        intro = federationDiscussionData.profile.intro,
        owner = federationDiscussionData.owner?.let { FederationMetaUser(it.federalId, it.federalUserId) },
        members = federationDiscussionData.members?.map { it.toFederationDiscussionMember() },
        createTime = federationDiscussionData.createTime,
        modifyTime = federationDiscussionData.modifyTime
    )
}

/**
 * Reverses serializeFederationDiscussionMember; refreshTime and companies in the data are not
 * carried over into the member.
 */
fun deserializeFederationDiscussionMember(federationDiscussionMemberData: FederationDiscussionMemberData): FederationDiscussionMember {
    return FederationDiscussionMember(
        federationId =federationDiscussionMemberData.federalId,
        federationUserId =federationDiscussionMemberData.federalUserId,
        name = federationDiscussionMemberData.name,
        avatarMedia = federationDiscussionMemberData.avatar,
        pinyin = federationDiscussionMemberData.pinyin,
        initial = federationDiscussionMemberData.initial,
        sourceUserId = federationDiscussionMemberData.sourceUserId,
        sourceDomainId = federationDiscussionMemberData.sourceDomainId
    )
}
