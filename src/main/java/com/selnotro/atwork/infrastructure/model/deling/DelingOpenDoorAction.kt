/*
 * A web page's request to open a door lock: the lock device to open.
 */
package com.selnotro.atwork.infrastructure.model.deling

import com.google.gson.annotations.SerializedName

class DelingOpenDoorAction(
    @SerializedName("device_id")
    var deviceId: String? = null
)
