/*
 * Models the reply to creating a discussion note. Gson maps the JSON "result" object onto
 * discussionNote, which starts as an empty DiscussionNote.
 */
package com.selnotro.atwork.api.sdk.discussion.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.w6s.model.discussion.DiscussionNote

class CreateDiscussionNoteResp(@SerializedName("result") var discussionNote: DiscussionNote = DiscussionNote()): BasicResponseJSON()
