package com.selnotro.atwork.modules.task.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.selnotro.atwork.modules.task.fragment.TaskDetailFollowOrHelperFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * Description:  任务详情选择 关注人、 帮助人
 */
class TaskDetailFollowOrHelperListActivity : SingleFragmentActivity() {
    /**
     * Null until createFragment runs; onActivityResult forwards only once it is set.
     */
    private var fragment: TaskDetailFollowOrHelperFragment? = null


    override fun createFragment(): Fragment =
        TaskDetailFollowOrHelperFragment().apply { fragment = this }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }


    companion object {
        const val DATA_PANTICIPANT_LIST = "DATA_PANTICIPANT_LIST"
        const val DATA_TASK_TODO_ID = "DATA_TASK_TODO_ID"
        const val DATA_TASK_PARTICIPANTS_TYPE = "DATA_TASK_PARTICIPANTS_TYPE"
        const val IS_ASSIGNER = "IS_ASSIGNER"
        const val IS_GROUP = "IS_GROUP"
        const val CONVERSION_ID = "CONVERSION_ID"

        //关注
        const val TYPE_PARTICIPANTS_FOLLOWER = 0
        /**
         * These values differ from TaskAddMemberListActivity, where helper is 0 and follower is 1,
         * so the two sets of constants are not interchangeable.
         */
        const val TYPE_PARTICIPANTS_HELPER = 1


        fun startActivity(
            context: Context,
            participants: ArrayList<TaskParticipants>,
            todoId: String,
            participantType: Int,
            isAssigner: Boolean,
            isGroup: Boolean,
            conversionId: String?
        ) {
            val intent = Intent(context, TaskDetailFollowOrHelperListActivity::class.java)
            intent.putParcelableArrayListExtra(DATA_PANTICIPANT_LIST, participants)
            intent.putExtra(DATA_TASK_TODO_ID, todoId)
            // Meant to be TYPE_PARTICIPANTS_FOLLOWER or TYPE_PARTICIPANTS_HELPER, but any int is
            // accepted and stored as is.
            intent.putExtra(DATA_TASK_PARTICIPANTS_TYPE, participantType)
            intent.putExtra(IS_ASSIGNER, isAssigner)
            intent.putExtra(IS_GROUP, isGroup)
            intent.putExtra(CONVERSION_ID, conversionId)
            context.startActivity(intent)
        }
    }
}
