/*
 * Hosts DiscussionCreateWithTemplateFragment and starts it with the chosen DiscussionTemplate,
 * stored with the template's class name as the extra key.
 */
package com.selnotro.atwork.modules.discussion.activity

import android.content.Context
import android.content.Intent

import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionTemplate
import com.selnotro.atwork.modules.discussion.fragment.DiscussionCreateWithTemplateFragment
import com.selnotro.atwork.support.SingleFragmentActivity

import kotlin.jvm.JvmStatic

class DiscussionCreateWithTemplateActivity: SingleFragmentActivity() {
    /**
     * The return type is narrowed to the concrete fragment class, which Kotlin allows as a
     * covariant override of createFragment.
     */
    override fun createFragment(): DiscussionCreateWithTemplateFragment {
        return DiscussionCreateWithTemplateFragment()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, discussionTemplate: DiscussionTemplate) {
            val intent = Intent(context, DiscussionCreateWithTemplateActivity::class.java)
            intent.putExtra(DiscussionTemplate::class.java.toString(), discussionTemplate)
            context.startActivity(intent)
        }
    }
}
