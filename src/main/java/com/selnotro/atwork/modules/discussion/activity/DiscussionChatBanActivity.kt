/*
 * Hosts DiscussionChatBanFragment. The launcher passes only the discussion id under the literal
 * key "discussionId", so any reader of that extra must use the same string.
 */
package com.selnotro.atwork.modules.discussion.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.discussion.fragment.DiscussionChatBanFragment
import com.selnotro.atwork.support.SingleFragmentActivity

import kotlin.jvm.JvmStatic

class DiscussionChatBanActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return DiscussionChatBanFragment()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, discussionId: String) {
            val intent = Intent(context, DiscussionChatBanActivity::class.java)
            intent.putExtra("discussionId", discussionId)
            context.startActivity(intent)
        }
    }
}
