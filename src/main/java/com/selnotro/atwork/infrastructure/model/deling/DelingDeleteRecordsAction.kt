/*
 * A web page's request to delete a door lock's open records: the lock and how many records.
 */
package com.selnotro.atwork.infrastructure.model.deling

import com.google.gson.annotations.SerializedName

class DelingDeleteRecordsAction(
    @SerializedName("device_id")
    var deviceId: String? = null,

    @SerializedName("count")
    var count: Int = 0
)
