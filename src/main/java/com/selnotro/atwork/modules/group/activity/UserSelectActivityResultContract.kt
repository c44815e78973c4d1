/*
 * Opens the contact picker for a UserSelectControlAction; the result is the picked contacts, or
 * null when the picker was left without OK.
 */
package com.selnotro.atwork.modules.group.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.modules.group.module.UserSelectControlAction

class UserSelectActivityResultContract : ActivityResultContract<UserSelectControlAction, List<ShowListItem>?>() {

    override fun createIntent(context: Context, input: UserSelectControlAction): Intent {
        SelectedContactList.clear()
        return UserSelectActivity.getIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<ShowListItem>? {
        if (Activity.RESULT_OK != resultCode) {
            return null
        }
        return ArrayList(SelectedContactList.getContactList())
    }
}
