/*
 * The conversation list held in memory: one Session per chat, loaded once from the database and
 * kept in step with every message sent or received. Each incoming message finds or builds the
 * session of its chat (see modules.chat.Session.buildSession), which then shows that message as its
 * last one and counts it as unread unless it is my own, was pulled offline-read, or belongs to the
 * chat on screen (mNotNeedNotifySession). Changes are written back to the session table unless the
 * session is memory-only (the discussion helper).
 */
package com.selnotro.atwork.modules.chat.data;

import android.text.TextUtils;

import com.velbevan.db.service.repository.SessionRepository;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.model.Session;
import com.selnotro.atwork.infrastructure.model.SessionType;
import com.selnotro.atwork.infrastructure.model.discussion.Discussion;
import com.selnotro.atwork.infrastructure.model.user.UserHandleBasic;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.modules.chat.data.extension.ChatSessionDataWrapKt;
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest;
import com.selnotro.atwork.modules.chat.util.SessionRefreshHelper;
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager;
import com.w6s.W6sKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class ChatSessionDataWrap {

    /**
     * The org-apply notices and the "workplus" system account share these ids as their sessions.
     */
    public static final String WORKPLUS_ASSET_NOTIFY_ID = "real_workplus_system";
    public static final String MEETING_NOTIFY_ID = "w6s_meeting_notify";

    private static final ChatSessionDataWrap sInstance = new ChatSessionDataWrap();

    /**
     * Sessions by identifier, the same objects as in the session set.
     */
    public final Map<String, Session> mSessionMap = new ConcurrentHashMap<>();

    private final CopyOnWriteArraySet<Session> mSessions = new CopyOnWriteArraySet<>();

    /**
     * The chat open on screen: its messages neither count as unread nor notify.
     */
    public volatile String mNotNeedNotifySession;

    /**
     * Per session, the ids of file or image messages still uploading.
     */
    private final Map<String, Set<String>> mFileStreamingMap = new ConcurrentHashMap<>();

    private volatile boolean mLoaded = false;

    public static ChatSessionDataWrap getInstance() {
        return sInstance;
    }

    /**
     * All sessions; the first call loads them from the database.
     */
    public CopyOnWriteArraySet<Session> getSessions() {
        checkSessionListUpdate(false);
        return mSessions;
    }

    /**
     * Loads the sessions from the database when they were not loaded yet, or always when forced
     * (after a login switch).
     */
    public synchronized void checkSessionListUpdate(boolean forced) {
        if (mLoaded && !forced) {
            return;
        }
        mLoaded = true;

        List<Session> dbSessions = SessionRepository.getInstance().queryAllSessions();
        mSessions.clear();
        mSessionMap.clear();
        if (!ListUtil.isEmpty(dbSessions)) {
            for (Session session : dbSessions) {
                putSession(session);
            }
        }
    }

    /**
     * Forgets every session in memory (logout); the next read loads them again.
     */
    public synchronized void clear() {
        mSessions.clear();
        mSessionMap.clear();
        mFileStreamingMap.clear();
        mLoaded = false;
    }

    private void putSession(Session session) {
        Session old = mSessionMap.put(session.identifier, session);
        if (null != old) {
            mSessions.remove(old);
        }
        mSessions.add(session);
    }

    /**
     * The session of this id, or null; with a domain id the session must also be in that domain.
     */
    public Session getSession(String identifier, String domainId) {
        if (TextUtils.isEmpty(identifier)) {
            return null;
        }
        checkSessionListUpdate(false);
        Session session = mSessionMap.get(identifier);
        if (null != session && !TextUtils.isEmpty(domainId) && !TextUtils.isEmpty(session.mDomainId) && !domainId.equals(session.mDomainId)) {
            return null;
        }
        return session;
    }

    public synchronized Session getSessionSafely(String identifier, String domainId) {
        return getSession(identifier, domainId);
    }

    public Session getSessionSafely(String identifier) {
        return getSessionSafely(identifier, null);
    }

    /**
     * Finds the session the request names or makes it, and puts the request's name and avatar on
     * it.
     */
    public Session entrySession(EntrySessionRequest request) {
        checkSessionListUpdate(false);
        Session session = mSessionMap.get(request.mIdentifier);
        if (null == session) {
            session = new Session();
            session.identifier = request.mIdentifier;
            session.lastTimestamp = System.currentTimeMillis();
        }

        if (null != request.mChatType) {
            session.type = request.mChatType;
        }
        if (!TextUtils.isEmpty(request.mDomainId)) {
            session.mDomainId = request.mDomainId;
        }
        if (!TextUtils.isEmpty(request.mName)) {
            session.name = request.mName;
        }
        if (!TextUtils.isEmpty(request.mAvatar)) {
            session.avatar = request.mAvatar;
        }
        if (!TextUtils.isEmpty(request.mOrgId)) {
            session.orgId = request.mOrgId;
        }

        putSession(session);
        if (request.mUpdateDb) {
            SessionRepository.getInstance().updateSession(session);
        }
        return session;
    }

    public synchronized Session entrySessionSafely(EntrySessionRequest request) {
        return entrySession(request);
    }

    /**
     * Drops the session from the list and the database and refreshes the list.
     */
    public void removeSessionSafely(String identifier) {
        removeSessionSyncSafely(identifier, false);
        SessionRefreshHelper.notifyRefreshSessionAndCount();
    }

    /**
     * @param removeMessages also deletes the chat's messages
     */
    public synchronized void removeSessionSyncSafely(String identifier, boolean removeMessages) {
        if (TextUtils.isEmpty(identifier)) {
            return;
        }
        Session session = mSessionMap.remove(identifier);
        if (null != session) {
            mSessions.remove(session);
        }
        mFileStreamingMap.remove(identifier);
        SessionRepository.getInstance().removeSession(identifier);
        if (removeMessages) {
            com.velbevan.db.service.repository.MessageRepository.getInstance().removeMessages(identifier);
        }
    }

    /**
     * Pinned sessions first, then the newest. Equal sessions keep their order, so a list sorted
     * twice does not jump.
     */
    public void sortAvoidShaking(List<Session> sessions) {
        Collections.sort(sessions, (o1, o2) -> {
            boolean top1 = o1.top || o1.isRemoteTop();
            boolean top2 = o2.top || o2.isRemoteTop();
            if (top1 != top2) {
                return top1 ? -1 : 1;
            }
            return Long.compare(o2.lastTimestamp, o1.lastTimestamp);
        });
    }

    /**
     * The sessions to list: the shielded discussions of the domain (the login domain when none is
     * given) are folded into the discussion helper.
     */
    public List<Session> getDisplaySessions(String domainId) {
        CopyOnWriteArraySet<Session> sessions = new CopyOnWriteArraySet<>();
        for (Session session : getSessions()) {
            if (!session.isFederationType()) {
                sessions.add(session);
            }
        }
        ChatSessionDataWrapKt.checkDiscussionHelperSession(this, null == domainId ? AtworkConfig.DOMAIN_ID : domainId, sessions);
        List<Session> list = new ArrayList<>(sessions);
        sortAvoidShaking(list);
        return list;
    }

    /**
     * The chats of one federation.
     */
    public List<Session> getFederationDisplaySessions(String federationSerialNo) {
        List<Session> list = new ArrayList<>();
        for (Session session : getSessions()) {
            if (session.isFederationType() && TextUtils.equals(federationSerialNo, session.mDomainId)) {
                list.add(session);
            }
        }
        return list;
    }

    /**
     * A discussion whose notifications are off; the list shows it behind the discussion helper.
     */
    public boolean isDiscussionShieldNotCheckDb(Session session) {
        return session.isW6sDiscussionType() && !session.notifyEnabled;
    }

    /**
     * Marks a file message of the session as still uploading.
     */
    public void updateChatInFileStreaming(String sessionId, String msgId) {
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(msgId)) {
            return;
        }
        Set<String> ids = mFileStreamingMap.get(sessionId);
        if (null == ids) {
            ids = Collections.synchronizedSet(new HashSet<>());
            mFileStreamingMap.put(sessionId, ids);
        }
        ids.add(msgId);
    }

    public void removeChatInFileStreaming(String sessionId, String msgId) {
        Set<String> ids = mFileStreamingMap.get(sessionId);
        if (null != ids) {
            ids.remove(msgId);
        }
    }

    public boolean isChatInFileStreaming(String sessionId) {
        Set<String> ids = mFileStreamingMap.get(sessionId);
        return null != ids && !ids.isEmpty();
    }

    /**
     * A message arrived (online push, offline pull or my own send): its session shows it, and
     * the list is refreshed.
     */
    public void asyncReceiveMessage(ChatPostMessage message, boolean isCameFromOnline) {
        Session session = com.selnotro.atwork.modules.chat.Session.buildSession(message, isCameFromOnline);
        if (null != session) {
            SessionRefreshHelper.notifyRefreshSessionAndCount();
        }
    }

    /**
     * Messages pulled for one chat (roaming): the session shows the newest of them.
     */
    public void syncBatchAddMessages(String participantId, String participantDomain, ParticipantType participantType, List<ChatPostMessage> messages) {
        if (ListUtil.isEmpty(messages)) {
            return;
        }
        ChatPostMessage newest = null;
        for (ChatPostMessage message : messages) {
            if (null == newest || newest.deliveryTime < message.deliveryTime) {
                newest = message;
            }
        }

        Session session = getSession(participantId, null);
        if (null == session) {
            session = entrySession(EntrySessionRequest.newRequest()
                    .setChatType(toSessionType(participantType))
                    .setIdentifier(participantId)
                    .setDomainId(participantDomain));
        }
        updateSessionLastMessage(session, newest, false);
        SessionRefreshHelper.notifyRefreshSession();
    }

    public Session buildP2pSession(ChatPostMessage message, boolean isCameFromOnline) {
        UserHandleBasic target = message.getChatTarget();
        String name;
        String avatar;
        if (message.isFromSelf()) {
            name = message.mDisplayName;
            avatar = message.mDisplayAvatar;
        } else {
            name = message.mMyName;
            avatar = message.mMyAvatar;
        }
        return buildSession(message, target.mUserId, target.mDomainId, SessionType.User, name, avatar, isCameFromOnline);
    }

    public Session buildDiscussionSession(ChatPostMessage message, boolean isCameFromOnline) {
        String name = message.mDisplayName;
        String avatar = message.mDisplayAvatar;
        Discussion discussion = DiscussionManager.getInstance().queryDiscussionSync(W6sKt.getCtxApp(), message.to, false);
        if (null != discussion) {
            name = discussion.mName;
            avatar = discussion.mAvatar;
        }
        return buildSession(message, message.to, message.mToDomain, SessionType.Discussion, name, avatar, isCameFromOnline);
    }

    public Session buildFederationP2pSession(ChatPostMessage message, boolean isCameFromOnline) {
        UserHandleBasic target = message.getChatTarget();
        String name = message.isFromSelf() ? message.mDisplayName : message.mMyName;
        String avatar = message.isFromSelf() ? message.mDisplayAvatar : message.mMyAvatar;
        return buildSession(message, target.mUserId, target.mDomainId, SessionType.FederationUser, name, avatar, isCameFromOnline);
    }

    public Session buildFederationDiscussionSession(ChatPostMessage message, boolean isCameFromOnline) {
        return buildSession(message, message.to, message.mToDomain, SessionType.FederationDiscussion, message.mDisplayName, message.mDisplayAvatar, isCameFromOnline);
    }

    /**
     * A service account or light app: the app is the party that is not me.
     */
    public Session buildAppSession(ChatPostMessage message) {
        boolean appIsSender = ParticipantType.App == message.mFromType;
        String appId = appIsSender ? message.from : message.to;
        String domainId = appIsSender ? message.mFromDomain : message.mToDomain;
        String name = appIsSender ? message.mMyName : message.mDisplayName;
        String avatar = appIsSender ? message.mMyAvatar : message.mDisplayAvatar;
        Session session = buildSession(message, appId, domainId, SessionType.Service, name, avatar, true);
        if (!TextUtils.isEmpty(message.mOrgId)) {
            session.orgId = message.mOrgId;
        }
        return session;
    }

    public Session buildNotifySystemSession(ChatPostMessage message) {
        return buildSession(message, message.from, message.mFromDomain, SessionType.Notice, message.mMyName, message.mMyAvatar, true);
    }

    public Session buildWorkplusAssetNotifySession(ChatPostMessage message) {
        return buildSession(message, WORKPLUS_ASSET_NOTIFY_ID, message.mFromDomain, SessionType.Notice, message.mMyName, message.mMyAvatar, true);
    }

    public Session buildMeetingNotifySession(ChatPostMessage message) {
        return buildSession(message, MEETING_NOTIFY_ID, message.mToDomain, SessionType.Notice, message.mMyName, message.mMyAvatar, true);
    }

    /**
     * A red envelope message that is already in its chat (fetched again by a pull) must not count
     * twice: it is marked read before its session is built.
     */
    public void checkReReceivedRedEnvelopeMsg(ChatPostMessage message) {
        Session session = getSession(message.to, null);
        if (null != session && TextUtils.equals(session.lastMessageId, message.deliveryId)) {
            message.read = ReadStatus.AbsolutelyRead;
        }
    }

    private synchronized Session buildSession(ChatPostMessage message, String identifier, String domainId, SessionType type, String name, String avatar, boolean isCameFromOnline) {
        Session session = getSession(identifier, null);
        if (null == session) {
            session = new Session();
            session.identifier = identifier;
            session.type = type;
        }
        if (!TextUtils.isEmpty(domainId)) {
            session.mDomainId = domainId;
        }
        if (!TextUtils.isEmpty(name)) {
            session.name = name;
        }
        if (!TextUtils.isEmpty(avatar)) {
            session.avatar = avatar;
        }
        if (!TextUtils.isEmpty(message.mOrgId) && TextUtils.isEmpty(session.orgId)) {
            session.orgId = message.mOrgId;
        }
        putSession(session);

        // A placeholder (a route opening the chat) carries no time: it only makes the session.
        if (0 < message.deliveryTime) {
            updateSessionLastMessage(session, message, isCameFromOnline);
        } else {
            SessionRepository.getInstance().updateSession(session);
        }
        return session;
    }

    /**
     * Shows the message as the session's last one unless a newer one is shown already; counts it
     * as unread when it should.
     */
    private void updateSessionLastMessage(Session session, ChatPostMessage message, boolean isCameFromOnline) {
        if (null == message) {
            return;
        }
        if (message.deliveryTime >= session.lastTimestamp || TextUtils.equals(session.lastMessageId, message.deliveryId)) {
            session.lastTimestamp = message.deliveryTime;
            session.lastMessageId = message.deliveryId;
            session.lastMessageText = message.getSessionShowTitle();
        }

        if (isCameFromOnline && needCountUnread(session, message)) {
            session.unread++;
        }
        SessionRepository.getInstance().updateSession(session);
    }

    private boolean needCountUnread(Session session, ChatPostMessage message) {
        if (message.isFromSelf() || !message.needCount() || ReadStatus.Unread != message.read) {
            return false;
        }
        return !TextUtils.equals(mNotNeedNotifySession, session.identifier);
    }

    /**
     * Opening a chat reads it.
     */
    public void clearUnread(String identifier) {
        Session session = getSession(identifier, null);
        if (null != session && 0 < session.getUnread()) {
            session.clearUnread();
            SessionRepository.getInstance().updateSession(session);
            SessionRefreshHelper.notifyRefreshSessionAndCount();
        }
    }

    /**
     * The unread messages of every listed session, the count the messages tab shows.
     */
    public int getAllUnreadCount() {
        int count = 0;
        for (Session session : getSessions()) {
            if (session.notifyEnabled) {
                count += session.getUnread();
            }
        }
        return count;
    }

    public static SessionType toSessionType(ParticipantType participantType) {
        if (null == participantType) {
            return SessionType.User;
        }
        switch (participantType) {
            case Discussion:
                return SessionType.Discussion;
            case App:
                return SessionType.Service;
            case FederationUser:
                return SessionType.FederationUser;
            case FederationDiscussion:
                return SessionType.FederationDiscussion;
            case System:
                return SessionType.Notice;
            default:
                return SessionType.User;
        }
    }
}
