/*
 * Gson-mapped pair of "keyId" and "region" strings, each defaulting to an empty string.
 */
package com.selnotro.atwork.infrastructure.beeworks.voice

import com.google.gson.annotations.SerializedName

class BeeworksMicrosoft(
    @SerializedName("keyId")
    val keyId: String = "",
    @SerializedName("region")
    val region: String = ""
)
