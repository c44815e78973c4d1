/*
 * A participant row in task detail that shows the name and avatar, a completion label for members
 * whose status is "completed", and a more or cancel control that only the assigner sees.
 */
package com.selnotro.atwork.modules.task.component

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemTaskDetailAddMemberBinding
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.selnotro.atwork.modules.task.util.getExpireTime
import com.selnotro.atwork.utils.AvatarHelper
import java.util.Date

class TaskDetailAddMemberItemView(context: Context) : RelativeLayout(context){
    val binding = inflate(ItemTaskDetailAddMemberBinding::inflate)

    fun setTaskAddMemberContent(item: TaskParticipants?, isExecutorList: Boolean, isAssigner: Boolean, taskFinishTime: Long) {
        item ?:return
        binding.tvTitle.text = item.name
        val executorFinish =  item.status == "completed"
        if (executorFinish) {
            binding.tvFinish.visibility = View.VISIBLE
            // A complete_time of 0 counts as unset and falls back to the task's finish time, so a
            // participant with 0 shows taskFinishTime instead.
            val complete_time = if (item.complete_time != 0L) item.complete_time else taskFinishTime
            val date = Date(complete_time)
            // The label is the formatted time followed by the done string.
            binding.tvFinish.text = getExpireTime(context, date) +
                    context.getString(R.string.done)

        }
        AvatarHelper.setFederationUserAvatarByAvaId(binding.ivCover, item.avatar, false, true)
        // Non-executor lists swap the icon for the cancel image, while executor lists keep the
        // layout's default icon.
        if (!isExecutorList) {
            binding.ivMore.setImageResource(R.mipmap.icon_task_cancel)
        }
        binding.ivMore.visibility = if (isAssigner) View.VISIBLE else View.GONE
    }
}
