/*
 * Opens the task creation screen, which hosts TaskCreateFragment, and forwards activity results to
 * it.
 */
package com.selnotro.atwork.modules.task.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.task.fragment.TaskCreateFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class TaskCreateActivity : SingleFragmentActivity() {
    /**
     * Kept from createFragment so that onActivityResult can reach the fragment; null until
     * createFragment has run.
     */
    private var fragment: TaskCreateFragment? = null


    override fun createFragment(): Fragment =
        TaskCreateFragment().apply {
            fragment = this
        }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }


    companion object {
        /**
         * Extra keys for user, conversation, topic, group and source details; startActivity below
         * puts none of them into its intent.
         */
        const val USER_ID = "user_id"
        const val USER_NAME = "user_name"
        const val USER_AVATAR = "user_avatar"
        const val CONVERSATION_ID = "conversation_id"
        const val TOPIC = "topic"
        const val GROUP_NAME = "group_name"
        const val SOURCE = "source"


        /**
         * Sends a bare intent, so this screen gets no extras through this path.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, TaskCreateActivity::class.java))
        }
    }
}
