/*
 * Hosts DiscussionTemplatesFragment, the list of group templates a new group starts from.
 */
package com.selnotro.atwork.modules.discussion.activity

import android.content.Context
import android.content.Intent
import com.selnotro.atwork.modules.discussion.fragment.DiscussionTemplatesFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class DiscussionTemplatesActivity : SingleFragmentActivity() {

    /**
     * The fragment is created with no arguments; the template list needs no input from the caller.
     */
    override fun createFragment(): DiscussionTemplatesFragment = DiscussionTemplatesFragment()

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            // Starts with a plain intent carrying no extras and adds no flags.
            context.startActivity(Intent(context, DiscussionTemplatesActivity::class.java))
        }
    }
}
