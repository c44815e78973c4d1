/*
 * Response whose result key fills info, a ServiceTopTabInfo that starts with all-default values.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class ServiceTopTabResp : BasicResponseJSON() {

    @SerializedName("result")
    val info = ServiceTopTabInfo()

}
