/*
 * One list row read by Gson, with snake_case JSON keys mapped onto nullable string fields plus
 * optional right-corner entries; getDateTime_2 turns the string dateTime into a Long.
 */
package com.selnotro.atwork.infrastructure.model.workbench.content

import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.google.gson.annotations.SerializedName

class WorkbenchListItem (
    @SerializedName("title")
    val title: String?,

    //副标题
    @SerializedName("sub_title")
    val subTitle: String?,

    //时间
    @SerializedName("date_time")
    val dateTime: String?,


    @SerializedName("source")
    val source: String?,

    @SerializedName("event_type")
    val eventType: String?,

    @SerializedName("event_value")
    val eventValue: String?,

    @SerializedName("icon_type")
    val iconType: String?,

    @SerializedName("icon_value")
    val iconValue: String?,

    @SerializedName("date_icon")
    val dateIcon: String?,

    @SerializedName("date_icon_type")
    val dateIconType: String?,

    @SerializedName("right_corners")
    val rightCorners: ArrayList<WorkbenchListRightCorner>? = arrayListOf()

) {
    /**
     * Returns 0 for null or empty dateTime and for text that is not a whole number, such as "abc";
     * "12345" yields 12345L.
     */
    fun getDateTime_2(): Long {
        return if(StringUtils.isEmpty(dateTime)) 0 else dateTime!!.toLongOrNull() ?: 0L
    }
}
