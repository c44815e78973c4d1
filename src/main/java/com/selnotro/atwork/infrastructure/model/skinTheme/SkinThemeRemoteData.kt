/*
 * Gson wrapper whose list is read from the JSON key "data" and is null when that key is absent.
 */
package com.selnotro.atwork.infrastructure.model.skinTheme

import com.google.gson.annotations.SerializedName

data class SkinThemeRemoteData(
    @SerializedName("data")
    val skinThemeRemoteDataItems: List<SkinThemeRemoteDataItem>?
)
