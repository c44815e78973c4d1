/*
 * Gson-mapped workbench card content for a workflow callback: a named category with a total and
 * its sub-items, whose list alone decides whether the card has data.
 */
package com.selnotro.atwork.infrastructure.model.workbench.data.workflow

import com.selnotro.atwork.infrastructure.model.workbench.content.IWorkbenchCardContent
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.google.gson.annotations.SerializedName

class WorkflowCallbackItem(

    @SerializedName("category_name")
    val categoryName: String = "",

    @SerializedName("category_total")
    val categoryTotal: Int = 0,

    @SerializedName("sub_items")
    val subItems: ArrayList<WorkflowCallbackSubItem> = ArrayList(),

    @SerializedName("widgets_id")
    override var widgetsId: Long

) : IWorkbenchCardContent {

    /**
     * Only subItems is checked, so a card with a name and a nonzero total but no sub-items still
     * counts as empty.
     */
    override fun isContentDataEmpty(): Boolean {
        return ListUtil.isEmpty(subItems)
    }
}
