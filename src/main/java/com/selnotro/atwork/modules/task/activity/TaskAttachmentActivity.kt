/*
 * Opens a screen hosting TaskAttachmentFragment for one task. The task, its attachment list and
 * whether the viewer is the assigner travel as intent extras, and activity results are handed on
 * to the fragment.
 */
package com.selnotro.atwork.modules.task.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.modules.task.fragment.TaskAttachmentFragment
import com.selnotro.atwork.support.SingleFragmentActivity
import com.w6s.module.bing.model.BingAttachment

class TaskAttachmentActivity : SingleFragmentActivity(){
    /**
     * Captured when createFragment builds the fragment; while it is null, onActivityResult
     * forwards nothing.
     */
    private var fragment: TaskAttachmentFragment? = null


    override fun createFragment(): Fragment =
        TaskAttachmentFragment().apply { fragment = this }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }


    companion object {
        const val TASK_ATTACHMENTS_DATA = "TASK_ATTACHMENTS_DATA"
        const val TASK_DATA = "TASK_DATA"
        const val IS_ASSIGNER = "IS_ASSIGNER"
        fun startActivity(context: Context, task: Task, attachments: ArrayList<BingAttachment>, isAssigner: Boolean) {
            val intent = Intent(context, TaskAttachmentActivity::class.java)
            // The attachments go in as a parcelable array list, so BingAttachment must be
            // Parcelable. The task is added with putExtra, so Task must be a type putExtra
            // accepts.
            intent.putParcelableArrayListExtra(TASK_ATTACHMENTS_DATA, attachments)
            intent.putExtra(TASK_DATA, task)
            intent.putExtra(IS_ASSIGNER, isAssigner)
            context.startActivity(intent)
        }
    }
}
