/*
 * The member who invited someone into a discussion, as a join request names them.
 */
package com.selnotro.atwork.infrastructure.model.discussion

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.model.CommonId

class DiscussionInviter(
    @SerializedName("member_id")
    var memberId: CommonId = CommonId(),

    @SerializedName("name")
    var name: String = ""
)
