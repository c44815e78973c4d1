/*
 * Describes an app's service column, filled by Gson from snake_case keys, with name, description
 * and cover media id each in a default and an en form. The show getters return the en form only
 * when LanguageUtil.isEnLocal reports an English locale for the app context and that form is
 * nonempty; otherwise they return the default form.
 */
package com.selnotro.atwork.infrastructure.model.app

import android.text.TextUtils
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName
import com.w6s.ctxApp

class ServiceColumn(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("app_id")
    val appId: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("en_name")
    val enName: String = "",
    @SerializedName("desc")
    val desc: String = "",
    @SerializedName("en_desc")
    val enDesc: String ="",
    @SerializedName("media_id")
    val mediaId: String = "",
    @SerializedName("en_media_id")
    val enMediaId: String = "",
    @SerializedName("show_context")
    val showContext: Boolean = false,
    @SerializedName("all")
    val all: Boolean = false,
    @SerializedName("create_time")
    val createTime: Long = -1L,
    @SerializedName("modify_time")
    val modifyTime: Long = -1L,
    @SerializedName("visits")
    val visits: Int = 0
) {
    /**
     * Evaluated on every access, so a locale switch takes effect at the next read; an English
     * locale with an empty enName returns name.
     */
    val showName: String get() {

        if (LanguageUtil.isEnLocal(ctxApp) && !TextUtils.isEmpty(enName)) {
            return enName
        }

        return name
    }

    val showDesc: String get() {

        if (LanguageUtil.isEnLocal(ctxApp) && !TextUtils.isEmpty(enDesc)) {
            return enDesc
        }

        return desc
    }

    val showCover: String get() {
        if (LanguageUtil.isEnLocal(ctxApp) && !TextUtils.isEmpty(enMediaId)) {
            return enMediaId
        }
        // Returned even when it is empty, since no further fallback exists.
        return mediaId
    }
}
