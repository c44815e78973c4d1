/*
 * Gson target for a name with En and Tw variants plus a map of localized names, all defaulting to
 * empty.
 */
package com.selnotro.atwork.infrastructure.model

import com.google.gson.annotations.SerializedName

class LocalizedObj(
        @SerializedName(value = "name", alternate = ["nam"]) val name: String = "",
        @SerializedName("en_name") val enName: String = "",
        @SerializedName("tw_name") val twName: String = "",
        @SerializedName("localized_names") val names: Map<String, String> = hashMapOf()
)
