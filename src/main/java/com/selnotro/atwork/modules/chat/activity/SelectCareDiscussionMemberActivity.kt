/*
 * Hosts SelectCareDiscussionMemberFragment for the group handed in under "INTENT_DISCUSSION".
 */
package com.selnotro.atwork.modules.chat.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.modules.chat.fragment.SelectCareDiscussionMemberFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * startActivity puts the discussion into the intent under "INTENT_DISCUSSION". createFragment sets
 * no arguments, so that extra reaches the fragment only through its host activity's intent.
 */
class SelectCareDiscussionMemberActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = SelectCareDiscussionMemberFragment()

    companion object {
        @JvmStatic
        fun startActivity(context: Context, discussion: Discussion) {
            // Unlike MultiPartDetailActivity.getIntent, no FLAG_ACTIVITY_NEW_TASK is added when
            // the context is not an activity.
            context.startActivity(Intent(context, SelectCareDiscussionMemberActivity::class.java).putExtra("INTENT_DISCUSSION", discussion))
        }
    }
}
