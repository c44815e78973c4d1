/*
 * Gson root model of the assemble config, with its modules and artifact sections; each is null
 * when absent from the JSON.
 */
package com.selnotro.atwork.infrastructure.beeworks.assemble

import com.google.gson.annotations.SerializedName

data class BeeWorksAssembleInfo(
    @SerializedName("modules")
    val modules: BeeWorksAssembleModules? = null,
    @SerializedName("artifact")
    val artifact: BeeWorksAssembleArtifact? = null
)
