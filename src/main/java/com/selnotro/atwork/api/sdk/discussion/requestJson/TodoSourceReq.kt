/*
 * Where a discussion todo comes from: the source message's id and content, its type, when it was
 * made, and name/value metadata about the message.
 */
package com.selnotro.atwork.api.sdk.discussion.requestJson

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionNoticeMessage

class TodoSourceReq {

    @SerializedName("source_id")
    var sourceId: String = ""

    @SerializedName("source_type")
    var sourceType: String = ""

    @SerializedName("source_time")
    var sourceTime: Long = 0

    @SerializedName("source_content")
    var sourceContent: String = ""

    @SerializedName("metadata")
    var metaData: ArrayList<HashMap<String, String>> = arrayListOf()

    /**
     * The todo comes from this message of the discussion: its delivery id (a group notice's todo is
     * the group's, one notice at a time, so its id is the discussion's) and the text it shows.
     */
    fun initIdAndContentByMessage(discussionId: String, chatPostMessage: ChatPostMessage) {
        sourceId = if (chatPostMessage is DiscussionNoticeMessage) discussionId else chatPostMessage.deliveryId
        sourceContent = chatPostMessage.sessionShowTitle ?: ""
        if (metaData.none { "discussion_id" == it["name"] }) {
            metaData.add(hashMapOf("name" to "discussion_id", "value" to discussionId))
        }
    }
}
