/*
 * A row in a task detail tab that copies the item's name, title and preformatted time string into
 * three text views; a null item leaves the row unchanged.
 */
package com.selnotro.atwork.modules.task.component

import android.content.Context
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemTaskDetailTabContentBinding
import com.selnotro.atwork.modules.task.model.TaskDetailTabContent

class TaskDetailTabItemView(context: Context) : RelativeLayout(context){
    val binding = inflate(ItemTaskDetailTabContentBinding::inflate)

    fun setTaskDetailTabContent(taskDetailTabItem: TaskDetailTabContent?) {
        taskDetailTabItem ?:return
        binding.tvName.text = taskDetailTabItem.name
        binding.tvContent.text = taskDetailTabItem.title
        binding.tvTime.text = taskDetailTabItem.time
    }
}
