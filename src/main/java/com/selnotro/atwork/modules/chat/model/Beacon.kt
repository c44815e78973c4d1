/*
 * Holds one Beacon entry parsed from JSON: an avatar name, an action, and base and English
 * variants of title, summary and tineFlag. Each getter chooses the variant for the app locale when
 * it is read and keeps no cached result.
 */
package com.selnotro.atwork.modules.chat.model

import android.text.TextUtils
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName
import com.w6s.ctxApp

class Beacon(
  @SerializedName("avatar") val avatarName: String = "",
  @SerializedName("title") val title: String = "",
  @SerializedName("title_en") val titleEn: String = "",
  @SerializedName("summary") val summary: String = "",
  @SerializedName("summary_en") val summaryEn: String = "",
  @SerializedName("action") val action: String = "",
  @SerializedName("tine_flag") val tineFlag: String = "",
  @SerializedName("tine_flag_en") val tineFlagEn: String = ""
) {

  /**
   * A Chinese locale always gives title. Any other locale uses titleEn unless it is empty, so
   * titleEn "" falls back to title.
   */
  val showTitle: String
    get() = if (LanguageUtil.isZhLocal(ctxApp)) {
      title
    } else if (TextUtils.isEmpty(titleEn)) {
      title
    } else {
      titleEn
    }

  /**
   * Uses the same three-way choice for summary and summaryEn.
   */
  val showSummary: String
    get() = if (LanguageUtil.isZhLocal(ctxApp)) {
      summary
    } else if (TextUtils.isEmpty(summaryEn)) {
      summary
    } else {
      summaryEn
    }

  /**
   * Uses the same choice for tineFlag and tineFlagEn.
   */
  val tineFlagTitle: String
    get() = if (LanguageUtil.isZhLocal(ctxApp)) {
      tineFlag
    } else if (TextUtils.isEmpty(tineFlagEn)) {
      tineFlag
    } else {
      tineFlagEn
    }

}
