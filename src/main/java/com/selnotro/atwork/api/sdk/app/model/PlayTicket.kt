/*
 * Gson model that holds a play token alongside its en and tw token variants, all defaulting to
 * empty strings.
 */
package com.selnotro.atwork.api.sdk.app.model

import com.google.gson.annotations.SerializedName

class PlayTicket(
        @SerializedName("token")
        var token: String = "",

        @SerializedName("en_token")
        var enToken: String = "",

        @SerializedName("tw_token")
        var twToken: String = ""
)
