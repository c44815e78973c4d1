/*
 * Models the join request list reply. result defaults to an empty Result, which has no records and
 * a zero count.
 */
package com.selnotro.atwork.api.sdk.discussion.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class DiscussionJoinResp(@SerializedName("result") val result: Result = Result()): BasicResponseJSON()
