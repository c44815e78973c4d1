/*
 * Hosts the robot screen as a single-fragment activity with a full-screen status bar, and acts on
 * contacts picked in a screen that returns a result. When that result comes back OK with request
 * code RobotRouteAction.CREATE_DISCUSSION, the shared selected-contact list decides the path.
 * One contact opens a direct chat.
 * Any other count becomes a new discussion through the discussion manager, whose listener either
 * opens that chat or reports the error. A progress dialog covers both paths and is dismissed on
 * each outcome.
 */
package com.selnotro.atwork.modules.robot.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.velbevan.workplus.ui.component.statusbar.WorkplusStatusBarHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.robot.fragment.RobotFragment
import com.selnotro.atwork.modules.robot.route.RobotRouteAction
import com.selnotro.atwork.support.SingleFragmentActivity
import com.selnotro.atwork.utils.ErrorHandleUtil

/**
 * 机器人
 */
class RobotActivity : SingleFragmentActivity() {

    /**
     * The base activity calls this to get the hosted fragment, and it returns a new RobotFragment.
     */
    override fun createFragment(): Fragment {
        return RobotFragment()
    }

    override fun changeStatusBar() {
        WorkplusStatusBarHelper.setCommonFullScreenStatusBar(this, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 选择联系人后：单人直接进入会话，多人则创建群组
        if (RobotRouteAction.CREATE_DISCUSSION == requestCode && Activity.RESULT_OK == resultCode) {
            val progressDialogHelper = ProgressDialogHelper(this@RobotActivity)
            progressDialogHelper.show(resources.getString(R.string.create_group_ing))
            // The selection is read from the shared SelectedContactList store, not from the result
            // Intent, so data is never inspected here.
            val selectedContactList = SelectedContactList.getContactList()
            // Exactly one contact goes straight to a user session, and zero or several contacts
            // fall into the discussion branch.
            if (selectedContactList.size == 1) {
                val showListItem = selectedContactList[0]
                val entrySessionRequest = EntrySessionRequest.newRequest(SessionType.User, showListItem)
                // Registers the user session with the session data wrapper before opening the chat
                // screen for that contact's id.
                ChatSessionDataWrap.getInstance().entrySession(entrySessionRequest)
                startActivity(ChatDetailActivity.getIntent(this@RobotActivity, showListItem.id))
                progressDialogHelper.dismiss()
            } else {
                DiscussionManager.getInstance().createDiscussion(this@RobotActivity,
                    selectedContactList, null, null, null,
                    null, true,
                    object : DiscussionAsyncNetService.OnCreateDiscussionListener {
                        override fun onDiscussionSuccess(discussion: Discussion?) {
                            progressDialogHelper.dismiss()
                            // A null discussion on success opens nothing, but the dialog has
                            // already been dismissed.
                            discussion?.let {
                                startActivity(ChatDetailActivity.getIntent(this@RobotActivity, it.mDiscussionId))
                            }
                        }

                        override fun networkFail(errorCode: Int, errorMsg: String) {
                            progressDialogHelper.dismiss()
                            ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, errorCode, errorMsg)
                        }
                    })
            }
        }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, RobotActivity::class.java)
    }
}
