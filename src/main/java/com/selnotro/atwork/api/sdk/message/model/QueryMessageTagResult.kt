/*
 * A service app's message tags.
 */
package com.selnotro.atwork.api.sdk.message.model

import com.google.gson.annotations.SerializedName
import com.w6s.module.MessageTags

class QueryMessageTagResult {

    /**
     * Stays empty when the reply has no "records" key, because Gson leaves absent fields as
     * constructed.
     */
    @SerializedName("records")
    var records: List<MessageTags> = emptyList()
}
