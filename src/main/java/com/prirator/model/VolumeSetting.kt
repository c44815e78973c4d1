/*
 * One per-volume-type setting from the server; hidden volume types are left out of the list of
 * spaces.
 */
package com.prirator.model

import com.google.gson.annotations.SerializedName

class VolumeSetting(
    @SerializedName("type")
    var type: String = "",

    @SerializedName("hidden")
    var hidden: Boolean = false
)
