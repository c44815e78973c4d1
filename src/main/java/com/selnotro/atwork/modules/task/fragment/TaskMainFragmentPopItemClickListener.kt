/*
 * Handles a pop-up menu click by opening the task recycle bin. Title and position are ignored, so
 * every item does the same thing.
 */
package com.selnotro.atwork.modules.task.fragment

import com.velbevan.workplus.ui.component.popUpView.W6sPopUpView
import com.selnotro.atwork.modules.task.activity.TaskRecycleActivity

class TaskMainFragmentPopItemClickListener (private val fragment: TaskMainFragment) : W6sPopUpView.PopItemOnClickListener {

    override fun click(title: String, pos: Int) {
        // 打开任务回收站
        TaskRecycleActivity.startActivity(fragment.mActivity)
    }

}
