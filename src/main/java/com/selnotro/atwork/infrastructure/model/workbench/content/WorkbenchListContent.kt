/*
 * What a list card shows: its items as the card's content source returns them.
 */
package com.selnotro.atwork.infrastructure.model.workbench.content

import com.google.gson.annotations.SerializedName

class WorkbenchListContent(
    override var widgetsId: Long,

    @SerializedName("items")
    var itemList: MutableList<WorkbenchListItem> = mutableListOf()
) : IWorkbenchCardContent {

    override fun isContentDataEmpty(): Boolean = itemList.isEmpty()
}

/**
 * One row of a list card and what tapping it does (eventType and eventValue, e.g. a URL to open).
 */
class WorkbenchListItem(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("sub_title")
    var subTitle: String? = null,

    @SerializedName("date_time")
    var dateTime: String? = null,

    @SerializedName("source")
    var source: String? = null,

    @SerializedName("event_type")
    var eventType: String? = null,

    @SerializedName("event_value")
    var eventValue: String? = null
)
