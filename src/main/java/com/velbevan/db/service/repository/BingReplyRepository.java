package com.velbevan.db.service.repository;

/**
 * The replies to urgent notices, stored as the messages of the "bing_reply" conversation.
 */
public class BingReplyRepository extends MessageRepository {

    private static final BingReplyRepository sInstance = new BingReplyRepository();

    public static BingReplyRepository getInstance() {
        return sInstance;
    }
}
