/*
 * Opens the group member picker from a fragment and hands the members picked (null when the user
 * backs out) to a callback, through a small headless fragment that waits for the picker's result.
 */
package com.selnotro.atwork.modules.discussion.route

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.modules.discussion.activity.DiscussionMemberSelectActivity
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction

fun Fragment.routeDiscussionMemberSelect(
    actionBuilder: () -> DiscussionMemberSelectControlAction,
    onResult: (List<ShowListItem>?) -> Unit
) {
    SelectedContactList.clear()
    val waiter = MemberSelectResultFragment().apply {
        action = actionBuilder()
        callback = onResult
    }
    childFragmentManager.beginTransaction().add(waiter, MemberSelectResultFragment.TAG).commitNow()
}

/**
 * Starts the picker once attached and removes itself when the result comes.
 */
class MemberSelectResultFragment : Fragment() {

    companion object {
        const val TAG = "MemberSelectResultFragment"
        private const val REQUEST_SELECT = 1
    }

    internal var action: DiscussionMemberSelectControlAction? = null
    internal var callback: ((List<ShowListItem>?) -> Unit)? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val controlAction = action ?: return
        @Suppress("DEPRECATION")
        startActivityForResult(DiscussionMemberSelectActivity.getIntent(requireContext(), controlAction), REQUEST_SELECT)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (REQUEST_SELECT != requestCode) {
            return
        }
        callback?.invoke(if (Activity.RESULT_OK == resultCode) ArrayList(SelectedContactList.getContactList()) else null)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
