/*
 * Gson response for a login-device query; the JSON "result" array maps to devices, which is
 * nullable.
 */
package com.selnotro.atwork.api.sdk.device.model.response

import com.selnotro.atwork.infrastructure.model.device.LoginDeviceInfo
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class QueryLoginDevicesInfoResponse(
        @SerializedName("result")
        var devices: List<LoginDeviceInfo>?): BasicResponseJSON()
