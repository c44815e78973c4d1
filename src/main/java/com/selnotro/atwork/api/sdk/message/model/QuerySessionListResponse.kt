/*
 * Gson model for a session list reply; after deserializing, call parse so each item decodes its
 * last message.
 */
package com.selnotro.atwork.api.sdk.message.model

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class QuerySessionListResponse(@SerializedName("result") val result: MutableList<QuerySessionItemData>?) : BasicResponseJSON() {

    fun parse() {
        // A null list is skipped, so parse does nothing.
        result?.forEach {
            it.parseLastMessage()
        }
    }
}
