/*
 * Shows TaskDetailTabContent items as TaskDetailTabItemView rows built in code.
 */
package com.selnotro.atwork.modules.task.adapter

import android.content.Context
import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.modules.task.component.TaskDetailTabItemView
import com.selnotro.atwork.modules.task.model.TaskDetailTabContent

import java.util.ArrayList

class TaskDetailTabRvAdapter(val context: Context, tabList: ArrayList<TaskDetailTabContent>) :
    BaseQuickAdapter<TaskDetailTabContent, TaskDetailTabItemVH>(tabList) {
    var itemClick: ItemAddMemberClick? = null


    /**
     * parent and viewType are ignored, so every row has the same view class.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): TaskDetailTabItemVH {
        return TaskDetailTabItemVH(TaskDetailTabItemView(context))
    }

    /**
     * Binding only sets the content and attaches no click listeners, so row taps are not reported.
     */
    override fun convert(helper: TaskDetailTabItemVH?, item: TaskDetailTabContent) {
        helper?.taskDetailTabItemView?.setTaskDetailTabContent(item)
    }

}
