/*
 * Holds one icon-change entry that Gson parses from snake_case JSON. The entry has an icon code,
 * start and end times (both default to -1), and start and end hints, each in default, En and Tw
 * variants. Each getShow...Hint wraps one set of three hints in an anonymous I18nData and passes
 * it to I18nInfo.getNameI18n, which picks the variant for the context's language. The class is
 * passed between Android components through @Parcelize.
 */
package com.selnotro.atwork.infrastructure.model

import android.content.Context
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.i18n.I18nData
import com.selnotro.atwork.infrastructure.model.i18n.I18nInfo
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only constructor properties are written to the parcel, so resourceIcon, declared in the class
 * body, reads -1 after unparcelling.
 */
@Parcelize
class AppUpdateIcon(@SerializedName("id")var id: String = "",
                           @SerializedName("domain_id")var domainId: String = "",
                           @SerializedName("icon_code")var iconCode: String = "",
                           @SerializedName("start_time")var starttime: Long = -1,
                           @SerializedName("start_hint")var startHint: String = "",
                           @SerializedName("start_en_hint")var startEnHint: String = "",
                           @SerializedName("start_tw_hint")var startTwHint: String = "",
                           @SerializedName("end_time")var endTime: Long = -1,
                           @SerializedName("end_hint")var endHint: String = "",
                           @SerializedName("end_en_hint")var endEnHint: String = "",
                           @SerializedName("end_tw_hint")var endTwHint: String = "") : Parcelable{

    //资源文件ID
    @SerializedName("resource_icon")
    var resourceIcon: Int = -1

    /**
     * 根据当前语言显示对应的开始时 hint
     */
    fun getShowStartHint(context: Context?) = I18nInfo.getNameI18n(context!!, object : I18nData {
            // These three overrides must return the start fields; getShowEndHint repeats the same
            // mapping with the end fields.
            override  fun getStringName(): String {
                return startHint
            }

            override fun getStringTwName(): String {
                return startTwHint
            }

            override  fun getStringEnName(): String {
                return startEnHint
            }
        })


    /**
     * 根据当前语言显示对应的结束时 hint
     */
    fun getShowEndHint(context: Context?) = I18nInfo.getNameI18n(context!!, object : I18nData {
            // Both hint getters need a non-null context, because !! throws NullPointerException on
            // null.
            override  fun getStringName(): String {
                return endHint
            }

            override fun getStringTwName(): String {
                return endTwHint
            }

            override  fun getStringEnName(): String {
                return endEnHint
            }
        })
}
