/*
 * Hosts DiscussionTodoAnalyseFragment (who is still on a group to-do and who has done it), handing
 * it the intent's DISCUSSION_ID and TODO_ID as its arguments.
 */
package com.selnotro.atwork.modules.discussion.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.discussion.fragment.DiscussionTodoAnalyseFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class DiscussionTodoAnalyseActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return DiscussionTodoAnalyseFragment().apply { arguments = intent.extras ?: Bundle() }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context, discussionId: String, todoId: String): Intent {
            return Intent(context, DiscussionTodoAnalyseActivity::class.java)
                .putExtra("DISCUSSION_ID", discussionId)
                .putExtra("TODO_ID", todoId)
        }
    }
}
