/*
 * Opens the personal info screen for the user returned by a user query, starting it from the
 * fragment's activity; a failed query is passed with its code and message to the shared error
 * handler.
 */
package com.selnotro.atwork.modules.task.fragment

import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity
import com.selnotro.atwork.utils.ErrorHandleUtil

class OpenPersonalInfoListener(private val fragment: TaskDetailFragment): UserAsyncNetService.OnQueryUserListener {
    override fun onSuccess(user: User) {
        fragment.mActivity.startActivity(PersonalInfoActivity.getIntent(fragment.mActivity, user))
    }

    override fun networkFail(errorCode: Int, errorMsg: String) {
        ErrorHandleUtil.handleBaseError(errorCode, errorMsg)
    }
}
