/*
 * Describes one request to join a discussion, as Gson reads it from a record in the join request
 * list reply. Result holds a list of these records. Every field has a default, so a record with
 * missing keys still gives a usable object.
 */
package com.selnotro.atwork.api.sdk.discussion.responseJson

import com.selnotro.atwork.infrastructure.model.CommonId
import com.selnotro.atwork.infrastructure.model.discussion.DiscussionInviter
import com.selnotro.atwork.infrastructure.model.discussion.DiscussionMember
import com.google.gson.annotations.SerializedName

/**
 * createTime and modifyTime default to -1 when the JSON leaves them out. from defaults to
 * JoinFromInvite, so a record with no source counts as an invitation.
 */
class DiscussionJoinApplying(@SerializedName("discussion_id")
                              var discussionId: CommonId = CommonId(),

                             @SerializedName("member")
                              var discussionMember: DiscussionMember = DiscussionMember(),

                             @SerializedName("inviter")
                              var inviter: DiscussionInviter? = DiscussionInviter(),

                             @SerializedName("create_time")
                              var createTime: Long = -1,

                             @SerializedName("modify_time")
                              var modifyTime: Long = -1,

                             @SerializedName("from")
                              var from: String = JoinFromInvite)
