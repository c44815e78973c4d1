/*
 * Gson model for a checksum query reply, with the item count and checksum string nested under
 * result.
 */
package com.selnotro.atwork.api.sdk.message.model

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class QueryChecksumResponse(@SerializedName("result") val result: Result): BasicResponseJSON() {

    /**
     * Gson fills fields by reflection, so an absent checksum can arrive null despite the non-null
     * type.
     */
    class Result(@SerializedName("count") val count: Int, @SerializedName("checksum")val checksum: String)
}
