/*
 * The chat screens' database work, run off the main thread: messages in and out of the message
 * tables, a session written back to the session table, and a service account's message tags. A
 * page of history comes back on the main thread split in two: the messages to show as they are,
 * and the burn-after-reading messages whose time is up, shown only as a "burned" tip.
 */
package com.selnotro.atwork.modules.chat.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velbevan.db.service.repository.MessageRepository;
import com.velbevan.db.service.repository.MessageTagsRepository;
import com.velbevan.db.service.repository.SessionRepository;
import com.selnotro.atwork.infrastructure.model.Session;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.modules.chat.util.BurnModeHelper;
import com.selnotro.atwork.modules.chat.util.HideMessageHelper;
import com.w6s.W6sKt;
import com.w6s.module.MessageTags;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChatDaoService {

    private static final ChatDaoService sInstance = new ChatDaoService();

    /**
     * One thread, so writes land in the order they were asked for.
     */
    private final ExecutorService mDbExecutor = Executors.newSingleThreadExecutor();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static ChatDaoService getInstance() {
        return sInstance;
    }

    public void insertOrUpdateMessage(Context context, ChatPostMessage message) {
        mDbExecutor.execute(() -> MessageRepository.getInstance().insertOrUpdateMessage(context, message));
    }

    public void updateMessage(ChatPostMessage message) {
        insertOrUpdateMessage(W6sKt.getCtxApp(), message);
    }

    public void batchInsertMessages(List<ChatPostMessage> messages) {
        mDbExecutor.execute(() -> MessageRepository.getInstance().batchInsertMessages(messages));
    }

    public void sessionRefresh(Session session) {
        mDbExecutor.execute(() -> SessionRepository.getInstance().updateSession(session));
    }

    /**
     * Replaces the stored tags of a service account.
     */
    public void saveTags(List<MessageTags> tags, String appId) {
        mDbExecutor.execute(() -> MessageTagsRepository.getInstance().saveMessageTags(appId, tags));
    }

    /**
     * Up to limit messages of the session older than lastTimestamp (-1 for the newest), oldest
     * first, without hidden ones; expired burn messages come back in the second list.
     */
    public void queryLastMessageInLimitAndCheckExpired(Context context, String sessionId, long lastTimestamp, int limit, LoadMessageAndCheckExpiredListener listener) {
        mDbExecutor.execute(() -> {
            List<ChatPostMessage> messages = new ArrayList<>(MessageRepository.getInstance().queryLastMessagesInLimitCount(context, sessionId, lastTimestamp, limit));
            java.util.Collections.reverse(messages);
            HideMessageHelper.hideMessageList(messages);
            List<ChatPostMessage> expiredList = BurnModeHelper.checkMsgExpiredAndRemove(messages, true);

            mMainHandler.post(() -> listener.loadComplete(messages, expiredList));
        });
    }

    public interface LoadMessageAndCheckExpiredListener {
        void loadComplete(List<ChatPostMessage> msgListLoadMore, List<ChatPostMessage> msgJustShowList);
    }
}
