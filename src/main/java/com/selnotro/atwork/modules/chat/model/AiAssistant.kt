/*
 * Holds assistant screen text that Gson maps from snake_case JSON keys, each string stored as a
 * base and an English variant, plus the list of Beacon entries. The show getters pick a variant
 * for the current locale on every read, so a locale change shows up without rebuilding the object.
 */
package com.selnotro.atwork.modules.chat.model

import android.text.TextUtils
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName
import com.w6s.ctxApp

class AiAssistant(
  @SerializedName("version") val version: Int = 0,
  @SerializedName("title_bar") val titleBar: String = "",
  @SerializedName("title_bar_en") val titleBarEn: String = "",
  @SerializedName("topic") val topic: String = "",
  @SerializedName("topic_en") val topicEn: String = "",
  @SerializedName("copy_right") val copyRight: String = "",
  @SerializedName("copy_right_en") val copyRightEn: String = "",
  @SerializedName("beacons") val beacons: ArrayList<Beacon> = arrayListOf()
) {

  /**
   * A Chinese locale or an empty titleBarEn gives titleBar. For example, a non-Chinese locale with
   * titleBarEn "" still shows titleBar.
   */
  val showTitleBar: String
    get() = if (LanguageUtil.isZhLocal(ctxApp) || TextUtils.isEmpty(titleBarEn)) titleBar else titleBarEn

  /**
   * Applies the showTitleBar rule to topic and topicEn.
   */
  val showTopic: String
    get() = if (LanguageUtil.isZhLocal(ctxApp) || TextUtils.isEmpty(topicEn)) topic else topicEn

  val showCopyRight: String
    get() = if (LanguageUtil.isZhLocal(ctxApp) || TextUtils.isEmpty(copyRightEn)) copyRight else copyRightEn

}
