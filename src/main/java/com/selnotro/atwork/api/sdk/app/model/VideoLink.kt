/*
 * Holds a video's link as Gson parses it from JSON, and getPlayUrl chooses the English or the
 * default URL for the current locale.
 */
package com.selnotro.atwork.api.sdk.app.model

import android.text.TextUtils
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName
import com.w6s.ctxApp

class VideoLink (
    @SerializedName("type")
    var type: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("en_type")
    var enType: String = "",
    @SerializedName("en_name")
    var enName: String = "",
    @SerializedName("enUrl")
    var enUrl: String = ""
){
    /**
     * Returns enUrl only in an English locale and only when it is non-empty. Otherwise it returns
     * url, which may be empty because it defaults to "".
     */
    fun getPlayUrl(): String? {
        if (LanguageUtil.isEnLocal(ctxApp)) {
            if (!TextUtils.isEmpty(enUrl)) {
                return enUrl
            }
        }

        return url
    }

}
