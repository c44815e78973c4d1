/*
 * Wraps the discussion tags reply. Gson puts the JSON "result" object into result, which may be
 * null.
 */
package com.selnotro.atwork.api.sdk.discussion.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class DiscussionTagsResponse(@SerializedName("result") var result: DiscussionTagsResult?): BasicResponseJSON()
