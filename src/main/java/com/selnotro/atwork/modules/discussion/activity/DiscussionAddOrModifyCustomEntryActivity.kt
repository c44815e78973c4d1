/*
 * Hosts DiscussionAddOrModifyCustomEntryFragment and offers a launcher that mirrors the app-entry
 * one. The discussion goes in under its class name, and a ChatDetailFeature goes in under its
 * class name only when it is non-null.
 */
package com.selnotro.atwork.modules.discussion.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.modules.discussion.fragment.DiscussionAddOrModifyCustomEntryFragment
import com.selnotro.atwork.support.SingleFragmentActivity

import kotlin.jvm.JvmStatic

class DiscussionAddOrModifyCustomEntryActivity : SingleFragmentActivity() {
    override fun createFragment(): Fragment {
        return DiscussionAddOrModifyCustomEntryFragment()
    }

    companion object {

        @JvmStatic
        fun startActivity(context: Context, discussion: Discussion, chatDetailFeature: ChatDetailFeature? = null) {
            // The extras are filled inside apply, so the Intent that startActivity receives is the
            // one already configured. When the feature is left out, its key is absent rather than
            // null.
            val intent = Intent(context, DiscussionAddOrModifyCustomEntryActivity::class.java).apply {
                putExtra(Discussion::class.java.toString(), discussion)
                if (null != chatDetailFeature) {
                    putExtra(ChatDetailFeature::class.java.toString(), chatDetailFeature)
                }
            }
            context.startActivity(intent)
        }
    }
}
