/*
 * Signature reply built on BasicResponseJSON whose "result" is nullable, so callers must handle a
 * missing GenerateFederationSignatureResult.
 */
package com.selnotro.atwork.api.sdk.federation.model.response

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class GenerateFederationSignatureResponse(
    @SerializedName("result")
    val result: GenerateFederationSignatureResult?
) : BasicResponseJSON()
