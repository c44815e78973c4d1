/*
 * Reply to the skin theme lookup of an org: the themes on offer (the system default and the org's
 * own), each a zip media with its checksum and version.
 */
package com.selnotro.atwork.api.sdk.skinTheme.model

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.model.skinTheme.SkinThemeRemoteData
import com.selnotro.atwork.infrastructure.model.skinTheme.SkinThemeRemoteDataItem
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

class SkinThemeRemoteDataResponse : BasicResponseJSON() {

    @SerializedName("result")
    var result: SkinThemeRemoteData? = null

    /** the themes listed, none when the reply names none */
    fun assembleResult(): List<SkinThemeRemoteDataItem> = result?.skinThemeRemoteDataItems ?: emptyList()
}
