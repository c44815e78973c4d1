/*
 * One shared LRU holding at most 100 discussions, keyed by the discussion's own mDiscussionId when
 * it is stored. A null id returns null without reaching the cache.
 */
package com.velbevan.cache;

import androidx.collection.LruCache;

import com.selnotro.atwork.infrastructure.model.discussion.Discussion;

/**
 * The group chats loaded lately, by discussion id.
 */
public class DiscussionCache extends BaseCache {

    private static final DiscussionCache sInstance = new DiscussionCache();

    /**
     * The limit counts entries, so the 101st distinct id evicts the least recently used
     * discussion.
     */
    private final LruCache<String, Discussion> mDiscussionCache = new LruCache<>(100);

    public static DiscussionCache getInstance() {
        return sInstance;
    }

    public Discussion getDiscussionCache(String discussionId) {
        // androidx LruCache rejects null keys, hence this check.
        return null == discussionId ? null : mDiscussionCache.get(discussionId);
    }

    public void setDiscussionCache(Discussion discussion) {
        mDiscussionCache.put(discussion.mDiscussionId, discussion);
    }

    public void removeDiscussionCache(String discussionId) {
        mDiscussionCache.remove(discussionId);
    }
}
