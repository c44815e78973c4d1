package com.selnotro.atwork.modules.task.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.modules.task.fragment.TaskDetailFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class TaskDetailActivity : SingleFragmentActivity() {
    /**
     * Assigned in createFragment and read by onActivityResult.
     */
    private var fragment: TaskDetailFragment? = null


    override fun createFragment(): Fragment =
        TaskDetailFragment().apply { fragment = this }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }


    companion object {
        const val TODO_ID = "TODO_ID"
        const val TODO_DETAIL = "TODO_DETAIL"
        fun startActivity(context: Context, todoId:String) {
            val intent = Intent(context, TaskDetailActivity::class.java)
            intent.putExtra(TODO_ID, todoId)
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen.
            // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance of it in
            // the task instead of stacking more on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }

        fun startActivity(context: Context, taskDetail: Task) {
            val intent = Intent(context, TaskDetailActivity::class.java)
            // Uses the same flags as the id overload; here the whole Task goes in as a single
            // extra.
            intent.putExtra(TODO_DETAIL, taskDetail)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
