/*
 * Opens the join approval screen for one discussion. startActivity stores the discussion id in the
 * intent and launches it with the given context. createFragment returns a bare
 * DiscussionJoinApprovalFragment with no arguments set.
 */
package com.velbevan.workplus.module.discussion.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.velbevan.workplus.module.discussion.fragment.DiscussionJoinApprovalFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class DiscussionJoinApprovalActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return DiscussionJoinApprovalFragment()
    }

    companion object {
        /**
         * The key is a literal string rather than a shared constant, so whoever reads the id must
         * use "DISCUSSION_ID" exactly.
         */
        fun startActivity(context: Context, discussionId: String) {
            Intent(context, DiscussionJoinApprovalActivity::class.java).apply {
                putExtra("DISCUSSION_ID", discussionId)
            }.let {
                context.startActivity(it)
            }
        }
    }

}
