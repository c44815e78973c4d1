/*
 * Holds the member tags Gson reads from the "tags" key of a tags reply. The list may be null.
 */
package com.selnotro.atwork.api.sdk.discussion.responseJson

import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionMemberTag
import com.google.gson.annotations.SerializedName

data class DiscussionTagsResult(@SerializedName("tags") var discussionTags :List<DiscussionMemberTag>?)
