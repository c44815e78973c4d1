/*
 * Main task-page adapter that turns each TaskMainContent into a TaskContentItemView and relays the
 * view's callbacks. A view receives the tab property twice: once when it is created and again on
 * every bind. Each bind installs a fresh forwarding listener on the view. That listener reads
 * itemClick only when a callback fires, so the outer listener may be set before or after rows are
 * bound.
 */
package com.selnotro.atwork.modules.task.adapter

import android.content.Context
import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.modules.task.component.TaskContentItemView
import com.selnotro.atwork.modules.task.model.TaskMainContent

/**
 * 任务页面主 adapter
 * TaskContentItemView
 */
class TaskMainRvAdapter(val context: Context, taskList: ArrayList<TaskMainContent>) :
    BaseQuickAdapter<TaskMainContent, TaskContentItemVH>(taskList) {
    /**
     * Stays null until set; the forwarding callbacks skip the call while it is null.
     */
    var itemClick: TaskContentItemView.ItemClick? = null
    /**
     * Starts empty. Views created before setTaskTabProperty keep the empty value from their
     * constructor, but each bind passes the current value.
     */
    private var tabProperty = ""
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): TaskContentItemVH {
        return TaskContentItemVH(TaskContentItemView(tabProperty, context))
    }

    override fun convert(helper: TaskContentItemVH?, item: TaskMainContent?) {
        // The holder's realPosition is handed to the view with the content, so callbacks can
        // report which entry they came from.
        helper?.taskContentItemView?.setTaskContent(item, helper.realPosition, tabProperty)
        // Replaces the view's listener on every bind, so a recycled view never reports to an older
        // forwarder.
        helper?.taskContentItemView?.setItemClickListener(object : TaskContentItemView.ItemClick {
            override fun onArrowExtendClick(position: Int) {
                if (itemClick != null)
                    itemClick!!.onArrowExtendClick(position)
            }

            override fun onItemTaskDetail(position: Int, taskPosition: Int) {
                if (itemClick != null)
                    itemClick!!.onItemTaskDetail(position, taskPosition)
            }

            override fun onCompleteTask(position: Int, taskPos: Int) {
                if (itemClick != null)
                    itemClick!!.onCompleteTask(position, taskPos)
            }

            override fun onTaskMore(position: Int, taskPos: Int) {
                if (itemClick != null)
                    itemClick!!.onTaskMore(position, taskPos)
            }

        })
    }

    fun setItemClickListener(itemClick: TaskContentItemView.ItemClick) {
        this.itemClick = itemClick
    }

    /**
     * Affects only rows created or bound afterward; rows already on screen keep the old value
     * until they are rebound.
     */
    fun setTaskTabProperty(property: String) {
        tabProperty = property
    }

}
