/*
 * Hosts DiscussionInviteFragment for a shared invitation message and declares, at file level, the
 * extra key plus the state and error constants used for invites.
 */
package com.selnotro.atwork.modules.discussion.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.discussion.fragment.DiscussionInviteFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class DiscussionInviteDetailActivity : SingleFragmentActivity() {
    companion object {
        fun startActivity(context: Context, shareChatMessage: ShareChatMessage) {
            val intent = Intent(context, DiscussionInviteDetailActivity::class.java)
            intent.putExtra(DISCUSSION_INVITE_MESSAGE, shareChatMessage)
            context.startActivity(intent)
        }
    }
    override fun createFragment(): Fragment {
        return DiscussionInviteFragment()
    }


}

const val DISCUSSION_INVITE_MESSAGE = "DISCUSSION_INVITE_MESSAGE"

/**
 * Each state has its own Int. The negatives -1, -2 and -1000 stay apart from the waiting state 0
 * and the joined state 1.
 */
const val StateDiscussionDismissed = -1

const val StateDiscussionInviteOverdue = -2

const val StateDiscussionWaitToJoin = 0

const val StateDiscussionJoined = 1

const val StateUnknownError = -1000

const val DISCUSSION_DISMISSED = "Discussion not found"

const val PIN_NOT_FOUND = "Pin not found"
