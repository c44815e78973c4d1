/*
 * Holds a set of reply messages for each preSessionId key in one process-wide LRU cache. Callers
 * add replies, read the live set or a copy of it, and remove the replies whose delivery IDs an
 * undo event names.
 */
package com.velbevan.cache;

import android.util.LruCache;

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.event.BingUndoEventMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * 闪讯回复消息的缓存
 *
 * 如果闪讯回滚了，此数据也需要更新
 */
public class BingReplyMessageCache {

    /**
     * No sizeOf is given, so each key counts as one, and up to 1048576 keys are kept before the
     * least recently used one is evicted.
     */
    private static final int CACHE_SIZE = 1024 * 1024;
    private static BingReplyMessageCache sInstance;

    private LruCache<String, Set<ChatPostMessage>> mMessageCache = new LruCache(CACHE_SIZE);

    static {
        sInstance = new BingReplyMessageCache();
    }

    public static BingReplyMessageCache getInstance() {
        return sInstance;
    }

    public void addBingReply(String preSessionId, ChatPostMessage chatMessage) {
        Set<ChatPostMessage> messageSet = new HashSet<>();
        messageSet.add(chatMessage);

        addBingReplies(preSessionId, messageSet);
    }

    public void addBingReplies(String preSessionId, Set<ChatPostMessage> messageSet) {
        Set<ChatPostMessage> existedMsg = queryMsgListNotNull(preSessionId);
        if (existedMsg == null) {
            existedMsg = new HashSet<>();
            mMessageCache.put(preSessionId, existedMsg);
        }

        existedMsg.addAll(messageSet);
    }

    public Set<ChatPostMessage> queryMsgList(String preSessionId) {
        return mMessageCache.get(preSessionId);
    }

    /**
     * Returns the cached set itself, so the caller's changes alter the cache. On a miss it stores
     * a new empty set under the key.
     */
    public Set<ChatPostMessage> queryMsgListNotNull(String preSessionId) {
        Set<ChatPostMessage> existedMsg = queryMsgList(preSessionId);
        if (existedMsg == null) {
            existedMsg = new HashSet<>();
            mMessageCache.put(preSessionId, existedMsg);
        }

        return existedMsg;
    }

    /**
     * Returns a copy, so callers may change it freely, but a miss still stores an empty set.
     */
    public Set<ChatPostMessage> queryMsgListNotNullInShow(String preSessionId) {
        Set<ChatPostMessage> chatPostMessages = new HashSet<>();
        chatPostMessages.addAll(queryMsgListNotNull(preSessionId));
        return chatPostMessages;
    }

    public void undoBingReply(BingUndoEventMessage msgUndo) {
        // The event's to field is the key, and a missing key leaves the cache unchanged.
        Set<ChatPostMessage> chatPostMessages = queryMsgList(msgUndo.to);

        Set<ChatPostMessage> undoMessages = new HashSet<>();

        if (null != chatPostMessages) {
            // Matches are collected first and removed after the loop, because removing from the
            // set inside a for-each loop throws ConcurrentModificationException.
            for (ChatPostMessage chatPostMessage : chatPostMessages) {
                if (msgUndo.isMsgUndo(chatPostMessage.deliveryId)) {
                    undoMessages.add(chatPostMessage);
                }
            }

            chatPostMessages.removeAll(undoMessages);
        }
    }

    public void clear() {
        mMessageCache.evictAll();
    }
}
