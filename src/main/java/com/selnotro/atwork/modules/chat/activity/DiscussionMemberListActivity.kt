/*
 * Hosts DiscussionMemberListFragment for the group whose id comes under "DISCUSSION_ID"; the
 * members its owner picks to remove go back to the caller under "RESULT_DELETE_MEMBERS".
 */
package com.selnotro.atwork.modules.chat.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.chat.fragment.DiscussionMemberListFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class DiscussionMemberListActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = DiscussionMemberListFragment()

    companion object {
        @JvmStatic
        fun getIntent(context: Context, discussionId: String): Intent =
            Intent(context, DiscussionMemberListActivity::class.java).putExtra("DISCUSSION_ID", discussionId)
    }
}
