/*
 * Binds a list of Task objects to TaskContentItemTaskView rows and passes row taps to an
 * ItemTaskClick listener. Each bind fills the row from the task and the current tab property. It
 * then rewires click handlers on the row's swipe group, the finish checkbox and two "more" icons.
 * Taps reach the listener only once one is set, either through setItemTaskListener or the public
 * field. Until then they are ignored.
 */
package com.selnotro.atwork.modules.task.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.modules.task.component.RightSwipeViewGroup
import com.selnotro.atwork.modules.task.component.TaskContentItemTaskView

class TaskMainListTaskRvAdapter(val context: Context, taskList: ArrayList<Task>, tabProperty: String) : BaseQuickAdapter<Task, TaskContentTaskItemVH>(taskList) {
    /**
     * Read on every bind, so a new value shows only on rows bound after the change.
     */
    var currentTabProperty = tabProperty
    var itemClick: ItemTaskClick? = null


    override fun convert(helper: TaskContentTaskItemVH?, item: Task?) {
        helper?.taskContentTaskItemView?.setTaskListItemContent(item, currentTabProperty)
        val swipeGroup = helper?.itemView?.findViewById<RightSwipeViewGroup>(R.id.viewSwipe)
        // Only swipe child position 0 opens the task detail; every other position is ignored.
        swipeGroup?.setOnItemClickListener { view, position, realPos ->
            if(position == 0 && itemClick != null) {
                // The row index is read from the holder when the tap happens, not captured at bind
                // time, so it follows the holder's current position.
                itemClick?.onTaskDetail(helper!!.realPosition)
            }
        }
        helper?.itemView?.findViewById<ImageView>(R.id.cbFinish)?.setOnClickListener {
            itemClick?.onTaskComplete(helper.realPosition)
        }

        helper?.itemView?.findViewById<ImageView>(R.id.ivMore)?.setOnClickListener {
            itemClick?.onTaskMore(helper.realPosition)
        }

        // This icon shares the onTaskMore callback with ivMore, so both icons trigger the same
        // action.
        helper?.itemView?.findViewById<ImageView>(R.id.ivItemHelpOrFollowMore)?.setOnClickListener {
            itemClick?.onTaskMore(helper.realPosition)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): TaskContentTaskItemVH {
        return TaskContentTaskItemVH(TaskContentItemTaskView(context))
    }

    fun setItemTaskListener(click: ItemTaskClick) {
        itemClick = click
    }
}
