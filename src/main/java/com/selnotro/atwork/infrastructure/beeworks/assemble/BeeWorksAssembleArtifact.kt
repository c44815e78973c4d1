/*
 * Gson model for the assemble config's artifact section, which holds its ABI settings.
 */
package com.selnotro.atwork.infrastructure.beeworks.assemble

import com.google.gson.annotations.SerializedName

data class BeeWorksAssembleArtifact(
    @SerializedName("abi")
    val abi: BeeWorksAssembleArtifactAbi? = null
)
