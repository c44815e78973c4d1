/*
 * Gson model for a message history reply, whose nullable result defaults to null when the server
 * omits it.
 */
package com.selnotro.atwork.api.sdk.message.model

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class QueryMessageHistoryResponse(@SerializedName("result") var result: QueryMessageHistoryResult? = null) : BasicResponseJSON() {

}
