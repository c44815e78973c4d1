/*
 * Gson model for a message tag query reply, with the payload under result.
 */
package com.selnotro.atwork.api.sdk.message.model

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

/**
 * Non-null in Kotlin, but Gson can still leave it null if absent.
 */
class QueryMessageTagResponse(
    @SerializedName("result")
    var result: QueryMessageTagResult
) : BasicResponseJSON()
