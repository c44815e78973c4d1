/*
 * Marks the task as starred: the title bar's second right image switches to the star icon,
 * setStarStatus runs with true, then a success toast shows.
 */
package com.selnotro.atwork.modules.task.fragment

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.task.util.setStarStatus

suspend fun TaskDetailFragment.starTask() {
    binding.vTaskDetailTitle.titleBarCommonRightImg2
        .setImageResource(R.mipmap.icon_task_star)
    setStarStatus(
        loginUserId,
        mTaskDetail?.participants!!,
        true,
        mTaskDetail!!
    )
    AtworkToast.showToast(getString(R.string.task_flag_star_success))
}
