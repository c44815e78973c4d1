/*
 * A row in the task recycle list that shows only a task's topic; a null task returns early and
 * leaves the current text in place.
 */
package com.selnotro.atwork.modules.task.component

import android.content.Context
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemTaskRecycleBinding
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task

class TaskRecycleItemView(context: Context) : RelativeLayout(context){
    val binding = inflate(ItemTaskRecycleBinding::inflate)

    fun setTaskRecycleContent(taskRecycleItem: Task?) {
        taskRecycleItem ?:return
        binding.tvTitle.text = taskRecycleItem.topic
    }
}
