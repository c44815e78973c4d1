/*
 * One row of the conversation list: the chat's avatar and name, its last message (or draft), the
 * time of that message, its unread count, marks for a chat pinned to the top or with
 * notifications off, and the emblem a chatting user wears (as far as the device knows the user).
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ComponentChatListHeadV2Binding
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.emblem.helper.showSmallEmblem
import com.selnotro.atwork.modules.emblem.model.EmblemShowerSource
import com.selnotro.atwork.utils.AvatarHelper
import com.selnotro.atwork.utils.TimeViewUtil
import com.velbevan.ktx.viewbinding.nonreflection.inflate

/**
 * Fills one conversation-list row from a Session. refresh keeps the session for callers to read
 * back, then writes the title, the preview line, the time, the unread count and the pinned and
 * muted marks; refreshAvatar then picks where the avatar comes from by session type. The emblem is
 * looked up only for one-to-one user sessions, from the user stored on the device; other types
 * pass a null icon to showSmallEmblem. Each view refresh touches is set on every call, so a reused
 * row carries nothing over from the session it showed before.
 */
class SessionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = inflate(ComponentChatListHeadV2Binding::inflate)

    /**
     * The session shown last; only refresh sets it, so it stays null until the first refresh.
     */
    var session: Session? = null
        private set

    init {
        // Rows fill the list's width and take their content's height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun refresh(session: Session) {
        this.session = session
        binding.chatItemTitle.text = session.name
        // A non-empty draft takes the preview line, wrapped by the draft_prefix string; a null or
        // empty draft shows the last message instead.
        if (!TextUtils.isEmpty(session.draft)) {
            binding.chatItemLastMessage.text = context.getString(R.string.draft_prefix, session.draft)
        } else {
            binding.chatItemLastMessage.text = session.lastMessageText
        }
        // A lastTimestamp of 0 or less leaves the time blank rather than formatting it.
        binding.chatItemTime.text = if (0 < session.lastTimestamp) TimeViewUtil.getUserCanViewTime(context, session.lastTimestamp) else ""
        binding.chatItemNewMessagesCount.setNum(session.getUnread(), true)
        binding.ivTopStick.visibility = if (session.top) View.VISIBLE else View.GONE
        // The silence mark is the inverse of notifyEnabled: shown only when notifications are off.
        binding.ivNotifySilence.visibility = if (session.notifyEnabled) View.GONE else View.VISIBLE
        refreshAvatar(session)
    }

    private fun refreshAvatar(session: Session) {
        val avatarView = binding.chatItemAvatar
        // User sessions load by identifier and domain, discussions by identifier alone; service,
        // light-app and all other types load by the session's avatar id.
        when (session.type) {
            SessionType.User -> AvatarHelper.setUserAvatarById(avatarView, session.identifier, session.mDomainId, true, true)
            SessionType.Discussion -> AvatarHelper.setDiscussionAvatarById(avatarView, session.identifier, true, true)
            SessionType.Service, SessionType.LightApp -> AvatarHelper.setAppAvatarByAvaId(avatarView, session.avatar, true, true)
            else -> AvatarHelper.setUserAvatarByAvaId(session.avatar, avatarView, true, true)
        }
        // Only user sessions look up a local user; a user missing on the device also gives null,
        // and the emblem then gets a null icon.
        val user = if (SessionType.User == session.type) UserManager.getInstance().queryLocalUser(session.identifier) else null
        showSmallEmblem(EmblemShowerSource.ChatList, user?.emblemSmallIcon, binding.ivEmblem)
    }
}
