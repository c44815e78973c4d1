/*
 * Rows of a workbench list card: title, source and time of each item.
 */
package com.selnotro.atwork.modules.workbench.adapter

import android.widget.TextView
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.workbench.content.WorkbenchListItem

/**
 * Every row inflates component_workbench_item_list_0. BaseQuickAdapter calls convert for each
 * bound item.
 */
class WorkbenchList0Adapter(dataList: List<WorkbenchListItem>) : BaseQuickAdapter<WorkbenchListItem, BaseViewHolder>(R.layout.component_workbench_item_list_0, dataList) {

    override fun convert(helper: BaseViewHolder, item: WorkbenchListItem) {
        // orEmpty turns a null title, source or time into an empty string. A reused row therefore
        // never keeps the previous item's text.
        helper.itemView.findViewById<TextView>(R.id.tvTitle).text = item.title.orEmpty()
        helper.itemView.findViewById<TextView>(R.id.tvSource).text = item.source.orEmpty()
        helper.itemView.findViewById<TextView>(R.id.tvTime).text = item.dateTime.orEmpty()
    }
}
