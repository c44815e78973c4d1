/*
 * One named value a bot action sends back (a form value or a header).
 */
package com.selnotro.atwork.api.sdk.bot.model

import com.google.gson.annotations.SerializedName

data class KeyValue(
    @SerializedName("key")
    val key: String,

    @SerializedName("value")
    val value: Any?
)
