/*
 * Switches face verification on or off for the current user.
 */
package com.selnotro.atwork.infrastructure.model.face.aliyun.request

import com.google.gson.annotations.SerializedName

class FaceBioAuthToggleRequest(
    @SerializedName("enabled")
    var enabled: Boolean = false
)
