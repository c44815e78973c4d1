/*
 * Body that starts a discussion note (a sign-up list): its topic, example format, remark, the
 * creator's name and avatar, and the first entries.
 */
package com.selnotro.atwork.api.sdk.discussion.requestJson

import com.google.gson.annotations.SerializedName

class CreateDiscussionNoteReq {

    @SerializedName("topic")
    var topic: String = ""

    @SerializedName("format")
    var format: String = ""

    @SerializedName("remark")
    var remark: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("avatar")
    var avatar: String = ""

    @SerializedName("create_time")
    var createTime: Long = -1

    @SerializedName("contents")
    var discussionNoteItemContent: ArrayList<DiscussionNoteContentReq> = arrayListOf()
}
