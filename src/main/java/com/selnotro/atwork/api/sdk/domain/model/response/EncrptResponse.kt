/*
 * A reply whose result is an AES-encrypted, Base64 text.
 */
package com.selnotro.atwork.api.sdk.domain.model.response

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class EncrptResponse : BasicResponseJSON() {
    @SerializedName("result")
    var result: String = ""
}
