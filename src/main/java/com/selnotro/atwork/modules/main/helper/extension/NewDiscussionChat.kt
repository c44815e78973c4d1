/*
 * Starts a new discussion from a main screen: the contact picker opens with the logged-in user
 * preselected, and its result comes back to the main screen (request code
 * REQUEST_NEW_DISCUSSION_CHAT), which opens the chat or creates the discussion. When the domain's
 * group templates are stored, the template list opens instead. In a federation the picker shows
 * that federation's users, none preselected: the workspace opens a single chat for one pick.
 */
package com.selnotro.atwork.modules.main.helper.extension

import android.app.Activity
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.discussion.activity.DiscussionTemplatesActivity
import com.selnotro.atwork.modules.discussion.manager.DiscussionTemplateManger
import com.selnotro.atwork.modules.federation.manager.FederationUserManager
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.module.UserSelectControlAction
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.getCoroutineScope
import com.w6s.ioDispatcher
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** the request code the main screens read the picked contacts under */
const val REQUEST_NEW_DISCUSSION_CHAT = 1

fun handleNewDiscussionChat(activity: Activity) {
    // the templates are synced in the background when none are stored yet
    activity.getCoroutineScope().launch {
        val haveTemplates = runCatching { withContext(ioDispatcher) { DiscussionTemplateManger.haveAnyDiscussionTemplates(activity).single() } }.getOrDefault(false)
        if (haveTemplates) {
            DiscussionTemplatesActivity.startActivity(activity)
        } else {
            handleNewDiscussionChatPicker(activity)
        }
    }
}

private fun handleNewDiscussionChatPicker(activity: Activity) {
    AtworkApplicationLike.getLoginUser(object : UserAsyncNetService.OnQueryUserListener {
        override fun onSuccess(loginUser: User) {
            val action = UserSelectControlAction().apply {
                selectMode = UserSelectActivity.SelectMode.SELECT
                selectAction = UserSelectActivity.SelectAction.DISCUSSION
                selectedContacts = arrayListOf<ShowListItem>(loginUser)
                fromTag = MainActivity.TAG
            }
            startPicker(activity, action)
        }

        override fun networkFail(errorCode: Int, errorMsg: String?) {
            ErrorHandleUtil.handleBaseError(errorCode, errorMsg)
        }
    })
}

fun handleNewDiscussionChatCommonInFederationContext(activity: Activity, federationSerialNo: String) {
    SelectedContactList.clear()
    activity.getCoroutineScope().launch {
        // my federation account must be there; it is not preselected, so that one pick opens a single chat
        runCatching {
            withContext(ioDispatcher) { FederationUserManager.queryLoginFederationUserSync(activity, federationSerialNo) }
        }.onFailure {
            ErrorHandleUtil.handleError(it)
            return@launch
        }
        val action = UserSelectControlAction().apply {
            selectMode = UserSelectActivity.SelectMode.SELECT
            selectAction = UserSelectActivity.SelectAction.DISCUSSION
            displayMode = UserSelectActivity.DisplayMode.FEDERATION
            this.federationSerialNo = federationSerialNo
            fromTag = MainActivity.TAG
        }
        startPicker(activity, action)
    }
}

private fun startPicker(activity: Activity, action: UserSelectControlAction) {
    activity.startActivityForResult(UserSelectActivity.getIntent(activity, action), REQUEST_NEW_DISCUSSION_CHAT)
    activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
}
