/*
 * Reply of the text translation vendor: the translations of the query, best first.
 */
package com.selnotro.atwork.api.sdk.chat

import com.google.gson.annotations.SerializedName

class TranslateLanguageResponse {

    @JvmField
    @SerializedName("errorCode")
    var errorCode: String? = null

    @JvmField
    @SerializedName("translation")
    var translation: List<String>? = null
}
