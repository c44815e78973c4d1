/*
 * Adds a user-select shortcut to any ActivityResultCaller: it registers the user-select contract,
 * launches it at once with the input built by action, and hands the selected items to block on
 * success.
 */
package com.selnotro.atwork.modules.contact.route

import androidx.activity.result.ActivityResultCaller
import com.velbevan.ktx.activity.registerActivityResultDirectly
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.group.activity.UserSelectActivityResultContract
import com.selnotro.atwork.modules.group.module.UserSelectControlAction

fun ActivityResultCaller.routeUserSelect(action: () -> UserSelectControlAction, block: (List<ShowListItem>) -> Unit) {
    registerActivityResultDirectly(contract = UserSelectActivityResultContract(), callback = { it?.let(block) }).launch(action.invoke())
}
