package com.velbevan.db.service.repository;

import com.selnotro.atwork.infrastructure.newmessage.message.Message;

/**
 * Messages of the app (service account) conversations, which are filed under the app id.
 */
public class MessageAppRepository extends MessageRepository {

    private static final MessageAppRepository sInstance = new MessageAppRepository();

    public static MessageAppRepository getInstance() {
        return sInstance;
    }

    public boolean removeAppMessages(String appId) {
        String tableName = Message.getMessageTableName(appId);
        if (!tableExists(tableName)) {
            return false;
        }
        return 0 < getWritableDatabase().delete(tableName, null, null);
    }
}
