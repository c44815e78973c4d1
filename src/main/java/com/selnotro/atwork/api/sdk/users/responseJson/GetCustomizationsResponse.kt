/*
 * Parses the customizations reply, whose result carries two whitelist flags.
 */
package com.selnotro.atwork.api.sdk.users.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class GetCustomizationsResponse : BasicResponseJSON() {

    /**
     * Stays null if the reply omits result, so check it before reading the flags.
     */
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("FAVORITES_WHITELIST")
        var isFavoriteWhiteList: Boolean = false

        @SerializedName("CHAT_FILE_WHITELIST")
        var isInChatFileWhitelist: Boolean = false
    }
}
