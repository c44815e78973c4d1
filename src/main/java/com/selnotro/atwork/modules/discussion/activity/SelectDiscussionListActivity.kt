/*
 * The group picker over the user's own groups (SelectDiscussionListFragment); the set-up travels
 * in the intent and the picks come back in the activity result (DATA_DISCUSSION_LIST).
 */
package com.selnotro.atwork.modules.discussion.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.discussion.fragment.SelectDiscussionListFragment
import com.selnotro.atwork.modules.discussion.model.DiscussionSelectControlAction
import com.selnotro.atwork.support.SingleFragmentActivity

class SelectDiscussionListActivity : SingleFragmentActivity() {

    /**
     * Only the control action extra is copied into the fragment's arguments, so any other intent
     * extras never reach the fragment. If the intent lacks it, the key is still stored, with a
     * null value.
     */
    override fun createFragment(): Fragment {
        val fragment = SelectDiscussionListFragment()
        fragment.arguments = Bundle().apply {
            @Suppress("DEPRECATION")
            putParcelable(
                DiscussionSelectControlAction.DATA_DISCUSSION_SELECT_CONTROL_ACTION,
                intent.getParcelableExtra<DiscussionSelectControlAction>(DiscussionSelectControlAction.DATA_DISCUSSION_SELECT_CONTROL_ACTION)
            )
        }
        return fragment
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context, controlAction: DiscussionSelectControlAction): Intent {
            val intent = Intent(context, SelectDiscussionListActivity::class.java)
            intent.putExtra(DiscussionSelectControlAction.DATA_DISCUSSION_SELECT_CONTROL_ACTION, controlAction)
            return intent
        }
    }
}
