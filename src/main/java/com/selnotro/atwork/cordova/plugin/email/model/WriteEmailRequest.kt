/*
 * Email-writing request from JavaScript whose emails field holds a comma-separated address list.
 */
package com.selnotro.atwork.cordova.plugin.email.model

import com.selnotro.atwork.infrastructure.utils.PatternUtils
import com.google.gson.annotations.SerializedName

class WriteEmailRequest(@SerializedName("emails") var address: String? = null, @SerializedName("content") var content: String? = null) {

    fun getAddressList(): List<String>? {
        return address?.split(",")
    }

    fun isLegal(): Boolean {
        return getAddressList()?.let { addresses ->
            addresses.map { address ->
                if (!PatternUtils.isEmail(address)) {
                    // This non-local return makes the first piece that fails isEmail end isLegal
                    // with false. Pieces are not trimmed, and a null address also yields false.
                    return false
                }
            }
            true
        } ?: false
    }
}
