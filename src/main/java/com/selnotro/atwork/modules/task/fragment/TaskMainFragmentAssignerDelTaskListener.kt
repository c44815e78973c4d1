package com.selnotro.atwork.modules.task.fragment

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.modules.task.vm.TaskCommonVM

class TaskMainFragmentAssignerDelTaskListener(
    private val fragment: TaskMainFragment,
    private val taskDetail: Task
) : TaskCommonVM.OnAssignerDelTaskListener {
    override fun assignerDelTask() {
        AtworkToast.showToast(fragment.getString(R.string.task_del_success))
        val list = ArrayList<String>()
        list.add(taskDetail.todo_id!!.id!!)
        fragment.refreshAllTabData(list)
    }
}
