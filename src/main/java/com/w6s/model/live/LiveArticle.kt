/*
 * Gson-mapped Parcelable record holding a command, room id, type and link, along with default and
 * Chinese variants of title, content and image. Three computed properties choose the variant by
 * the app locale on every read, so nothing is cached.
 */
package com.w6s.model.live

import android.os.Parcelable
import android.text.TextUtils

import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Plain class rather than data class, so equals and toString come from Any; every field is mutable
 * with an empty-string default.
 */
@Parcelize
class LiveArticle(
    @SerializedName("cmd")
    var cmd: String = "",
    @SerializedName("room_id")
    var roomId: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("image")
    var image: String = "",
    @SerializedName("image_Zh")
    var imageZh: String = "",
    @SerializedName("content_Zh")
    var contentZh: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("title_Zh")
    var titleZh: String = "",
    @SerializedName("link")
    var link: String = ""
) : Parcelable {
  // Localized value for Chinese locales, falling back to the default field when empty
  val titleI18n: String
    get() =  run { if (LanguageUtil.isZhLocal(getAppContext())) titleZh else title }.let { if (TextUtils.isEmpty(it)) title else it }

  /**
   * Example: under a Chinese locale with contentZh empty this returns content, and under any other
   * locale it always returns content.
   */
  val contentI18n: String
    get() =  run { if (LanguageUtil.isZhLocal(getAppContext())) contentZh else content }.let { if (TextUtils.isEmpty(it)) content else it }

  /**
   * Same rule for image: imageZh is used only under a Chinese locale and only when non-empty.
   */
  val imageI18n: String
    get() =  run { if (LanguageUtil.isZhLocal(getAppContext())) imageZh else image }.let { if (TextUtils.isEmpty(it)) image else it }
}
