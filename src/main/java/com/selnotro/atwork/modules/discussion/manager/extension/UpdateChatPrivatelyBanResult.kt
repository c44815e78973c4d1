/*
 * Holds a discussion id and ban flag. Calling the object runs the manager's synchronous
 * local-setting update with them and returns its Boolean.
 */
package com.selnotro.atwork.modules.discussion.manager.extension

import com.selnotro.atwork.modules.discussion.manager.DiscussionManager

internal class UpdateChatPrivatelyBanResult(private val manager: DiscussionManager, private val discussionId: String, private val chatPrivatelyBan: Boolean) {

    operator fun invoke(): Boolean {
        return manager.updateChatPrivatelyBanLocalSettingSync(discussionId, chatPrivatelyBan)
    }

}
