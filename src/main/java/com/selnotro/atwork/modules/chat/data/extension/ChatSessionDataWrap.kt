/*
 * Folds one domain's shielded discussion sessions into a single synthetic "discussion helper"
 * session inside a session set. checkDiscussionHelperSession is the entry point: it checks the
 * personal discussion-helper setting and the shielded sessions found by
 * getShieldDiscussionSessions. If either is missing, it strips any helper session. Otherwise it
 * takes the shielded sessions out of the set and adds a helper built by
 * newDiscussionHelperSession. The passed CopyOnWriteArraySet is changed in place, so callers see
 * the regrouped list directly.
 */
package com.selnotro.atwork.modules.chat.data.extension

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Public form that runs the filter over this wrapper's own sessions set.
 */
fun ChatSessionDataWrap.getShieldDiscussionSessions(domainId: String): List<Session> {

    val sessions = this.sessions
    return getShieldDiscussionSessions(domainId, sessions)
}

private fun ChatSessionDataWrap.getShieldDiscussionSessions(domainId: String, sessions: CopyOnWriteArraySet<Session>): List<Session> {
    // filter builds a new list and leaves the set unchanged; a session is kept only if it is
    // shielded and its domainId equals the requested one.
    val list = sessions.filter {
        val isDiscussionShieldNotCheckDb = isDiscussionShieldNotCheckDb(it)
        isDiscussionShieldNotCheckDb && (domainId == it.domainId)

    }
    // Sorting goes through the shared instance, not the receiver, so the order comes from that
    // singleton's sortAvoidShaking.
    ChatSessionDataWrap.getInstance().sortAvoidShaking(list)
    return list
}

fun ChatSessionDataWrap.checkDiscussionHelperSession(domainId: String, sessions: CopyOnWriteArraySet<Session>) {
    if (!PersonalShareInfo.getInstance().getSettingDiscussionHelper(AtworkApplicationLike.baseContext)) {
        checkRemoveDiscussionHelperSession(domainId, sessions)
        return
    }

    val shieldDiscussionSessions = getShieldDiscussionSessions(domainId, sessions)
    if (ListUtil.isEmpty(shieldDiscussionSessions)) {
        checkRemoveDiscussionHelperSession(domainId, sessions)
        return
    }

    // Shielded sessions are removed before the helper is added, so they appear only behind the
    // helper and not as separate entries.
    sessions.removeAll(shieldDiscussionSessions)
    newDiscussionHelperSession(domainId, sessions, shieldDiscussionSessions)

}

private fun ChatSessionDataWrap.checkRemoveDiscussionHelperSession(domainId: String, sessions: CopyOnWriteArraySet<Session>) {
    // Matching helper sessions are gathered first and then removed in a single removeAll call on
    // the set.
    sessions.filter {
        it.isDiscussionConversationHelper
    }.also {
        sessions.removeAll(it)
    }
}

private fun newDiscussionHelperSession(domainId: String, sessions: CopyOnWriteArraySet<Session>, shieldDiscussionSessions: List<Session>) {
    LogUtil.d("[federation] newDiscussionHelperSession domainId: ${domainId}")
    val request = EntrySessionRequest.newRequest()
        .setChatType(SessionType.Custom)
        .setName(AtworkApplicationLike.getResourceString(R.string.discussion_helper))
        .setIdentifier(Session.getDiscussionConversationHelperId(domainId))
        .setDomainId(domainId)
        .setUpdateDb(false)

    // With setUpdateDb(false) the helper is built only in memory and is rebuilt from the shielded
    // sessions on each check.
    val session = ChatSessionDataWrap.getInstance().entrySessionSafely(request)
    session.entryType = Session.EntryType.DISCUSSION_HELPER

    // Example: with three shielded sessions, two of them unread, the count is 2; that number goes
    // into the new-messages text and a fake unread notice is added.
    val newUnReadSessionSize = shieldDiscussionSessions.count {
        it.havingUnread()
    }

    if (newUnReadSessionSize > 0) {
        session.lastMessageText = AtworkApplicationLike.getResourceString(R.string.discussion_helper_new_messages, newUnReadSessionSize)
        session.addFakeNoticeUnread()
    } else {
        session.lastMessageText = AtworkApplicationLike.getResourceString(R.string.discussion_helper_no_new_messages)
        session.clearUnread()
    }

    // Finds the newest shielded session, for example 300 among timestamps 100, 300 and 200. A tie
    // keeps the first one seen, since only a strictly larger value replaces it.
    var lastSession: Session? = null
    shieldDiscussionSessions.forEach {
        if (lastSession == null || lastSession!!.lastTimestamp < it.lastTimestamp) lastSession = it
    }
    lastSession?.let {
        session.lastTimestamp = it.lastTimestamp
    }

    sessions.add(session)
}
