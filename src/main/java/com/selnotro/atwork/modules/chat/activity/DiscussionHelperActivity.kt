/*
 * The discussion helper's muted groups, which the messages tab folds into the helper's row:
 * ChatListFragment listing only them.
 */
package com.selnotro.atwork.modules.chat.activity

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.chat.fragment.ChatListFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class DiscussionHelperActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = ChatListFragment().apply { arguments = bundleOf(ChatListFragment.DATA_DISCUSSION_HELPER to true) }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, DiscussionHelperActivity::class.java)
    }
}
