/*
 * Workbench card content that holds a list of workflow callback items under the items key and is
 * tied to a widget by widgetsId.
 */
package com.selnotro.atwork.infrastructure.model.workbench.data.workflow

import com.selnotro.atwork.infrastructure.model.workbench.content.IWorkbenchCardContent
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.google.gson.annotations.SerializedName

class WorkflowCallbackData (
        @SerializedName("items")
        val items: ArrayList<WorkflowCallbackItem> = ArrayList(),
        override var widgetsId: Long
) : IWorkbenchCardContent {

    /**
     * Content counts as empty when the item list has no entries.
     */
    override fun isContentDataEmpty() = ListUtil.isEmpty(items)

}
