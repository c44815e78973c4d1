/*
 * Gson model of one remote skin theme entry, carrying its name, checksum, media id, version and
 * system flag, and exposing a storage infix as ISkinThemeData.
 */
package com.selnotro.atwork.infrastructure.model.skinTheme

import com.google.gson.annotations.SerializedName

data class SkinThemeRemoteDataItem(
    @SerializedName("theme")
    val theme: String,
    @SerializedName("md5")
    val md5: String,
    @SerializedName("media_id")
    val mediaId: String,
    @SerializedName("version")
    val version: Int,
    @SerializedName("system")
    val system: Boolean,
) : ISkinThemeData {
    /**
     * Theme "blue" with md5 "ab12" gives "remote/blue/ab12/", so each checksum of a theme gets its
     * own folder.
     */
    override val localPathInfix: String
        get() = "remote/${theme}/${md5}/"
}
