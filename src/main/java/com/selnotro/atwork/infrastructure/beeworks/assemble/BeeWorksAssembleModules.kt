/*
 * Gson-mapped container whose only entry is read from "zoom", null when absent.
 */
package com.selnotro.atwork.infrastructure.beeworks.assemble

import com.google.gson.annotations.SerializedName

data class BeeWorksAssembleModules(
    @SerializedName("zoom")
    val zoom: BeeWorksAssembleModule? = null
)
