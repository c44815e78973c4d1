/*
 * Keeps the message lists of up to 50 conversations in one shared LRU keyed by session id. Storing
 * a list keeps a copy of it, while the messages themselves are shared with the caller. Every
 * lookup matches on deliveryId: by session and message id, by another message object across all
 * cached conversations, or by a batch of ids.
 */
package com.velbevan.cache;

import androidx.collection.LruCache;

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of the conversations shown lately, by conversation; a conversation's list is
 * replaced as a whole when it is loaded again.
 */
public class MessageCache extends BaseCache {

    private static final MessageCache sInstance = new MessageCache();

    /**
     * The limit counts conversations, not messages.
     */
    private final LruCache<String, List<ChatPostMessage>> mMessageCache = new LruCache<>(50);

    public static MessageCache getInstance() {
        return sInstance;
    }

    public void replaceMessageList(String sessionId, List<ChatPostMessage> messages) {
        // The copy keeps later changes to the caller's list out of the cache.
        mMessageCache.put(sessionId, new ArrayList<>(messages));
    }

    public ChatPostMessage queryMessage(String sessionId, String msgId) {
        // A null session id returns null, since LruCache rejects null keys.
        List<ChatPostMessage> messages = null == sessionId ? null : mMessageCache.get(sessionId);
        if (null != messages) {
            for (ChatPostMessage message : messages) {
                // The comparison starts from the cached message, so a null msgId simply matches
                // nothing.
                if (message.deliveryId.equals(msgId)) {
                    return message;
                }
            }
        }
        return null;
    }

    /**
     * The cached copy of the given message, looked up in every cached conversation.
     */
    public ChatPostMessage queryMessage(ChatPostMessage message) {
        // snapshot() iterates a copy of the map, from least to most recently used, and reading it
        // does not change which entries count as recent.
        for (List<ChatPostMessage> messages : mMessageCache.snapshot().values()) {
            for (ChatPostMessage cached : messages) {
                if (cached.deliveryId.equals(message.deliveryId)) {
                    return cached;
                }
            }
        }
        return null;
    }

    public List<ChatPostMessage> queryMessages(String sessionId, List<String> msgIds) {
        List<ChatPostMessage> result = new ArrayList<>();
        // Ids not found are skipped. The result keeps the order of msgIds, so it can be shorter
        // than the input.
        for (String msgId : msgIds) {
            ChatPostMessage message = queryMessage(sessionId, msgId);
            if (null != message) {
                result.add(message);
            }
        }
        return result;
    }
}
