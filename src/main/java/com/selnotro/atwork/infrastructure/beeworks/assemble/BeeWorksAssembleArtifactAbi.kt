/*
 * Gson model holding the ABI names listed under an abi support key.
 */
package com.selnotro.atwork.infrastructure.beeworks.assemble

import com.google.gson.annotations.SerializedName

data class BeeWorksAssembleArtifactAbi(
    @SerializedName("support")
    var support: List<String>? = null
)
