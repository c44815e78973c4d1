/*
 * Holds the outcome of a message query: a success flag, the HTTP result, an offline count and the
 * chat messages.
 */
package com.selnotro.atwork.api.sdk.message.model

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

class QueryMessageResult {


    var httpResult: HttpResult? = null

    var realOfflineMsgSize: Int = 0

    var success: Boolean = false

    /**
     * Starts as an empty list, so readers see no null here.
     */
    var postTypeMessages: List<ChatPostMessage> = ArrayList()

    
}
