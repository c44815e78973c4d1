/*
 * Body that adds the sender's entries to an existing discussion note.
 */
package com.selnotro.atwork.api.sdk.discussion.requestJson

import com.google.gson.annotations.SerializedName

class AppendDiscussionNoteReq {

    @SerializedName("name")
    var name: String = ""

    @SerializedName("avatar")
    var avatar: String = ""

    @SerializedName("contents")
    var contents: ArrayList<DiscussionNoteContentReq> = arrayListOf()
}
