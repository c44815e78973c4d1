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
