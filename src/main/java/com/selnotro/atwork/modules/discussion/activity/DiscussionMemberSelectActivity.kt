/*
 * The picker of a group's members (or of a given list of contacts), set up by a
 * DiscussionMemberSelectControlAction; the picks come back through SelectedContactList.
 */
package com.selnotro.atwork.modules.discussion.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction
import com.selnotro.atwork.modules.discussion.fragment.DiscussionMemberSelectFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * Moves the control action from the intent into the fragment's arguments. Both sides use the one
 * private key, so getIntent is the only way to build a matching intent.
 */
class DiscussionMemberSelectActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return DiscussionMemberSelectFragment().apply {
            arguments = Bundle().apply {
                // If the extra is missing, the fragment's argument under this key is null.
                putParcelable(DATA_CONTROL_ACTION, intent.getParcelableExtra<DiscussionMemberSelectControlAction>(DATA_CONTROL_ACTION))
            }
        }
    }

    companion object {
        /**
         * Shared by the intent extra and the fragment argument. Changing it on one side only would
         * make the fragment see no action.
         */
        private const val DATA_CONTROL_ACTION = "DATA_DISCUSSION_MEMBER_SELECT_CONTROL_ACTION"

        @JvmStatic
        fun getIntent(context: Context, action: DiscussionMemberSelectControlAction): Intent {
            val intent = Intent(context, DiscussionMemberSelectActivity::class.java)
            intent.putExtra(DATA_CONTROL_ACTION, action)
            // FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, where Android
            // requires it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }
    }
}
