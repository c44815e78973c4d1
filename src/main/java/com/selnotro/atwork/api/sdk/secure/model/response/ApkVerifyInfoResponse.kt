/*
 * Wraps the server's result array as a list of ApkVerifyInfo, which is empty when the key is
 * absent.
 */
package com.selnotro.atwork.api.sdk.secure.model.response

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class ApkVerifyInfoResponse : BasicResponseJSON() {
        @field:SerializedName("result")
        var infoList: List<ApkVerifyInfo> = emptyList()
}
