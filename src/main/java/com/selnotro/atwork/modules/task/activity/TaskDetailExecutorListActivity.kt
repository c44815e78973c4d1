package com.selnotro.atwork.modules.task.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.selnotro.atwork.modules.task.fragment.TaskDetailExecutorListFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * Description:  任务详情选择 人物
 */
class TaskDetailExecutorListActivity : SingleFragmentActivity() {
    /**
     * Filled by createFragment; onActivityResult skips forwarding while it is null.
     */
    private var fragment: TaskDetailExecutorListFragment? = null


    override fun createFragment(): Fragment =
        TaskDetailExecutorListFragment().apply { fragment = this }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }


    companion object {
        const val DATA_EXECUTOR_LIST = "DATA_EXECUTOR_LIST"
        const val DATA_TASK_TODO_ID = "DATA_TASK_TODO_ID"
        const val IS_ASSIGNER = "IS_ASSIGNER"
        const val IS_GROUP = "IS_GROUP"
        const val CONVERSION_ID = "CONVERSION_ID"
        const val COMPLETE_TIME = "COMPLETE_TIME"


        fun startActivity(
            context: Context,
            executors: ArrayList<TaskParticipants>,
            todoId: String,
            isAssigner: Boolean,
            isGroup: Boolean,
            conversionId: String?,
            completeTime: Long?
        ) {
            val intent = Intent(context, TaskDetailExecutorListActivity::class.java)
            intent.putParcelableArrayListExtra(DATA_EXECUTOR_LIST, executors)
            intent.putExtra(DATA_TASK_TODO_ID, todoId)
            intent.putExtra(IS_ASSIGNER, isAssigner)
            intent.putExtra(IS_GROUP, isGroup)
            // conversionId may be null, and putExtra then stores a null String under
            // CONVERSION_ID.
            intent.putExtra(CONVERSION_ID, conversionId)
            // completeTime is a Long?, so it can't match the overload that takes a primitive long
            // and the Serializable overload is chosen. A null value is stored as a null entry
            // under COMPLETE_TIME.
            intent.putExtra(COMPLETE_TIME, completeTime)
            context.startActivity(intent)
        }
    }
}
