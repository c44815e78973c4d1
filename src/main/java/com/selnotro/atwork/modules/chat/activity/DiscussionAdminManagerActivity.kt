/*
 * Hosts DiscussionAdminManagerFragment for the group whose id comes under "discussionId".
 */
package com.selnotro.atwork.modules.chat.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.chat.fragment.DiscussionAdminManagerFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class DiscussionAdminManagerActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = DiscussionAdminManagerFragment()

    companion object {
        // JvmStatic makes this a real static method for Java callers.
        @JvmStatic
        fun startActivity(context: Context, discussionId: String) {
            // The group id reaches the screen only through this activity's intent under
            // "discussionId". createFragment gives the fragment no arguments of its own.
            context.startActivity(Intent(context, DiscussionAdminManagerActivity::class.java).putExtra("discussionId", discussionId))
        }
    }
}
