/*
 * Read-records reply; the records JSON key arrives as a single string, kept in recordListStr.
 */
package com.selnotro.atwork.cordova.plugin.model

import com.google.gson.annotations.SerializedName

class DelingReadRecordsResponse (
    @SerializedName("total_count")
    var totalCount: Int,

    @SerializedName("records")
    var recordListStr: String,
)
