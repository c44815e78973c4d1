/*
 * The group picker over one federation's groups (SelectFederationDiscussionListFragment); the
 * set-up, with the federation's serial number, travels in the intent.
 */
package com.selnotro.atwork.modules.federation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.discussion.model.DiscussionSelectControlAction
import com.selnotro.atwork.modules.federation.fragment.SelectFederationDiscussionListFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * Hosts the group picker and hands it a DiscussionSelectControlAction. getIntent puts the action
 * in the intent under the key defined on DiscussionSelectControlAction. createFragment copies that
 * single extra into a fresh arguments Bundle under the same key, so no other extra of the intent
 * reaches the fragment.
 */
class SelectFederationDiscussionListActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        val fragment = SelectFederationDiscussionListFragment()
        fragment.arguments = Bundle().apply {
            // The suppression covers the deprecated one-argument getParcelableExtra. A missing
            // extra arrives in the arguments as null.
            @Suppress("DEPRECATION")
            putParcelable(
                DiscussionSelectControlAction.DATA_DISCUSSION_SELECT_CONTROL_ACTION,
                intent.getParcelableExtra<DiscussionSelectControlAction>(DiscussionSelectControlAction.DATA_DISCUSSION_SELECT_CONTROL_ACTION)
            )
        }
        return fragment
    }

    companion object {
        /**
         * No FLAG_ACTIVITY_NEW_TASK is added for a context that is not an Activity.
         */
        @JvmStatic
        fun getIntent(context: Context, controlAction: DiscussionSelectControlAction): Intent {
            val intent = Intent(context, SelectFederationDiscussionListActivity::class.java)
            intent.putExtra(DiscussionSelectControlAction.DATA_DISCUSSION_SELECT_CONTROL_ACTION, controlAction)
            return intent
        }
    }
}
