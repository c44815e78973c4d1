/*
 * Gson model of one module's entry: whether it is enabled, how it is built and at which version,
 * plus an optional ABI support list.
 */
package com.selnotro.atwork.infrastructure.beeworks.assemble

import com.google.gson.annotations.SerializedName

data class BeeWorksAssembleModule(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("build")
    val build: String? = "source",
    @SerializedName("version")
    val version: String? = "default",
    @SerializedName("abi")
    val abi: BeeWorksAssembleModuleAbi? = null
)
