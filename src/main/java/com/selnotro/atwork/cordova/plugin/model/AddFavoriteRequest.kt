/*
 * Gson-mapped favorite item that @Parcelize makes Parcelable, so it can travel in Android bundles
 * and intents.
 */
package com.selnotro.atwork.cordova.plugin.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to an empty string except coverType, which defaults to "url".
 */
@Parcelize
class AddFavoriteRequest(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("appId")
    var appId: String = "",

    @SerializedName("url")
    var url: String = "",

    @SerializedName("title")
    var title: String = "",

    @SerializedName("cover")
    var cover: String = "",

    @SerializedName("cover_type")
    var coverType: String = "url",

    @SerializedName("summary")
    var summary: String = ""
) : Parcelable
