/*
 * Binds Task objects to TaskRecycleItemView rows and turns swipe-group taps into ItemRecycleClick
 * calls. Each bind fills the row and then replaces the swipe listener. The listener maps the
 * tapped swipe child to an action: child 1 restores the task and child 0 opens it. No action runs
 * until a listener is set through setItemTaskRecycleListener or the public field.
 */
package com.selnotro.atwork.modules.task.adapter

import android.content.Context
import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.modules.task.component.RightSwipeViewGroup
import com.selnotro.atwork.modules.task.component.TaskRecycleItemView

class TaskRecycleRvAdapter(val context: Context, recycleList: List<Task>): BaseQuickAdapter<Task, TaskRecycleItemVH>(recycleList) {

    var itemClick: ItemRecycleClick? = null

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): TaskRecycleItemVH {
        return TaskRecycleItemVH(TaskRecycleItemView(context))
    }

    override fun convert(helper: TaskRecycleItemVH?, item: Task?) {
        helper?.taskRecycleItemView?.setTaskRecycleContent(item)
        val swipeGroup = helper?.itemView?.findViewById<RightSwipeViewGroup>(R.id.viewSwipe)
        // Any child position other than 0 or 1 is ignored.
        swipeGroup?.setOnItemClickListener { view, position, realPos ->
            when(position) {
                1 -> {
                    if (itemClick != null && helper != null) {
                        // The index comes from the holder at tap time, not from the listener's own
                        // realPos argument.
                        val realPos = helper.realPosition
                        itemClick?.recoverTask(realPos)
                    }
                }
                0 -> {
                    if (itemClick != null && helper != null) {
                        val realPos = helper.realPosition
                        itemClick?.onItemClick(realPos)
                    }
                }
            }
        }
    }

    fun setItemTaskRecycleListener(click: ItemRecycleClick) {
        itemClick = click
    }

}
