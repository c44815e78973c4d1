/*
 * Hosts DiscussionAddOrModifyAppEntryFragment in a single-fragment activity and provides the
 * launcher that packs its arguments. The discussion is always stored with its class name as the
 * extra key, and a ChatDetailFeature is added under its own class-name key only when one is given.
 */
package com.selnotro.atwork.modules.discussion.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.modules.discussion.fragment.DiscussionAddOrModifyAppEntryFragment
import com.selnotro.atwork.support.SingleFragmentActivity

import kotlin.jvm.JvmStatic

class DiscussionAddOrModifyAppEntryActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return DiscussionAddOrModifyAppEntryFragment()
    }

    companion object{

        @JvmStatic
        fun startActivity(context: Context, discussion: Discussion, chatDetailFeature: ChatDetailFeature? = null) {
            val intent = Intent(context, DiscussionAddOrModifyAppEntryActivity::class.java)
            intent.putExtra(Discussion::class.java.toString(), discussion)
            // Skipping null leaves the key absent rather than holding a null value.
            if(null != chatDetailFeature) {
                intent.putExtra(ChatDetailFeature::class.java.toString(), chatDetailFeature)
            }
            context.startActivity(intent)
        }
    }
}
