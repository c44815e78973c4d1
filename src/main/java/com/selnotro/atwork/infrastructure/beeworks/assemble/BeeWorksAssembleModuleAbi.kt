/*
 * Gson-mapped holder for the string list read from the "support" key.
 */
package com.selnotro.atwork.infrastructure.beeworks.assemble

import com.google.gson.annotations.SerializedName

data class BeeWorksAssembleModuleAbi(
    @SerializedName("support")
    var support: List<String>? = null
)
