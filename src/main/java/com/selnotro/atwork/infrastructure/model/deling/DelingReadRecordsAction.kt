/*
 * A web page's request to read a door lock's open records: the lock and how many records.
 */
package com.selnotro.atwork.infrastructure.model.deling

import com.google.gson.annotations.SerializedName

class DelingReadRecordsAction(
    @SerializedName("device_id")
    var deviceId: String? = null,

    @SerializedName("count")
    var count: Int = 0
)
