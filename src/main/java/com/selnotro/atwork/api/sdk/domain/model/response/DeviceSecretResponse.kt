/*
 * The device secret handed out by the server: the AES key for encrypted bodies and the key that
 * signs requests.
 */
package com.selnotro.atwork.api.sdk.domain.model.response

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class DeviceSecretResponse : BasicResponseJSON() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("aes_key")
        var aesKey: String? = null

        @SerializedName("sign_key")
        var signKey: String? = null
    }
}
