/*
 * Rows of one workflow category: each sub item drawn by a WorkbenchWorkflowItemView, the last one
 * without its divider.
 */
package com.selnotro.atwork.modules.workbench.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.infrastructure.model.workbench.data.workflow.WorkflowCallbackSubItem
import com.selnotro.atwork.modules.workbench.component.WorkbenchWorkflowItemView

/**
 * getItemCount and onBindViewHolder read dataList directly by position. If the list changes size
 * without the adapter being notified, the indexes go out of step with the rows.
 */
class WorkFlowCallbackAdapter(val activity: Activity, val dataList: List<WorkflowCallbackSubItem>) : RecyclerView.Adapter<WorkFlowCallbackAdapter.ItemViewHolder>() {

    class ItemViewHolder(val itemView: WorkbenchWorkflowItemView) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        /**
         * Rows are built in code rather than inflated, so they have no layout params of their own.
         * MATCH_PARENT width makes each row span the list.
         */
        val itemView = WorkbenchWorkflowItemView(activity)
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The second argument is true only at the last position. For example, with 3 items only
        // position 2 passes true. An empty list binds nothing.
        holder.itemView.refresh(dataList[position], position == dataList.size - 1)
    }

    override fun getItemCount(): Int = dataList.size
}
