/*
 * Holds the signature string read from the JSON key "signature".
 */
package com.selnotro.atwork.api.sdk.federation.model.response

import com.google.gson.annotations.SerializedName

data class GenerateFederationSignatureResult(
    @SerializedName("signature")
    val signature: String
)
