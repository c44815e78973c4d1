/*
 * Decides whether the current user may chat privately from a discussion and reports the answer
 * through a callback. checkAction launches a coroutine on the context's scope, waits for
 * checkDiscussionCanChatPrivately, shows a warning toast on refusal, then passes the result on.
 * The check allows by default and reads the ban setting only for non-owners.
 */
@file:JvmName("PersonalInfoActionInterceptor")

package com.selnotro.atwork.modules.contact

import android.content.Context

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.setting.BusinessCase
import com.selnotro.atwork.infrastructure.model.setting.ConfigSetting
import com.selnotro.atwork.infrastructure.model.setting.SourceType
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.configSettings.manager.ConfigSettingsManager
import com.selnotro.atwork.modules.contact.model.SourceContext
import com.w6s.coroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun checkAction(context: Context, sourceContext: SourceContext?, block: (result: Boolean) -> Unit) {
    context.coroutineScope.launch {
        val canChatPrivately = checkDiscussionCanChatPrivately(context, sourceContext)

        if (!canChatPrivately) {
            AtworkToast.showResToast(R.string.discussion_members_banned_to_chat_privately_warn)
        }

        // Called in both outcomes, after the toast, so callers must handle false themselves.
        block.invoke(canChatPrivately)
    }
}

private suspend fun checkDiscussionCanChatPrivately(context: Context, sourceContext: SourceContext?): Boolean {
    if (null == sourceContext) {
        return true
    }

    val discussion = sourceContext.fetchDiscussion(context) ?: return true

    // The owner is never subject to the ban.
    if (discussion.isOwner(LoginUserInfo.getInstance().getLoginUserId(context))) {
        return true
    }

    // The setting query is synchronous, so it runs on the IO dispatcher; a null setting counts as
    // not banned.
    val setting = withContext(Dispatchers.IO) {
        ConfigSettingsManager.querySessionSettingSync(
            ConfigSetting(
                discussion.mDiscussionId,
                SourceType.DISCUSSION,
                BusinessCase.CHAT_PRIVATELY_BAN
            )
        )
    }

    // a setting value of 1 means chatting privately is banned
    return !(setting?.mValue == 1)
}
