/*
 * Gson model of an app's cover media ids: standard, horizontal and gif variants, each with an
 * English counterpart under en_ keys.
 */
package com.selnotro.atwork.api.sdk.app.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to an empty string, which gives Gson a no-argument constructor.
 */
class Cover (

        @SerializedName("media_id")
        var coverMediaId: String = "",

        @SerializedName("hor_media_id")
        var coverHorMediaId: String = "",


        @SerializedName("gif_media_id")
        var coverGifMediaId: String = "",


        @SerializedName("en_media_id")
        var coverEnMediaId: String = "",

        @SerializedName("en_hor_media_id")
        var coverEnHorMediaId: String = "",


        @SerializedName("en_gif_media_id")
        var coverEnGifMediaId: String = ""
)
