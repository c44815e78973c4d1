/*
 * Gson model for a link-media response, whose result object holds the file id and link id read
 * from the JSON.
 */
package com.selnotro.atwork.api.sdk.chat

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class LinkMediaResp : BasicResponseJSON() {

    @SerializedName("result")
    var result: Result = Result()


    class Result {

        @SerializedName("id")
        lateinit var fileId: String

        @SerializedName("link_id")
        lateinit var linkedId: String
    }
}
