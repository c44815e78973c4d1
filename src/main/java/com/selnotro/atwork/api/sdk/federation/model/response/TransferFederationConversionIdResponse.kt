/*
 * Gson reads the "result" string of a conversion id transfer reply into conversionId, beside
 * BasicResponseJSON's shared fields.
 */
package com.selnotro.atwork.api.sdk.federation.model.response

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class TransferFederationConversionIdResponse(
        @SerializedName("result")
        val conversionId: String
) : BasicResponseJSON()
