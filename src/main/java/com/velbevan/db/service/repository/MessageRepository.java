/*
 * Stores chat messages, one table per conversation (see MessageDBHelper), and reads them back for
 * the chat screens, searches and plugins. A message is filed under its conversation: the
 * discussion for a group message, otherwise the other party (to for my own message, from for one
 * received). When the domain limits how far back messages are pulled, queries leave out older
 * ones (tailMessagePullLatestTimeLimitPart).
 */
package com.velbevan.db.service.repository;

import android.content.Context;
import android.database.Cursor;

import com.velbevan.db.service.W6sBaseRepository;
import com.velbevan.db.service.dbHelper.MessageDBHelper;
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.newmessage.message.Message;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.utils.LogUtil;
import com.selnotro.db.SQLiteDatabase;
import com.w6s.W6sKt;

import java.util.ArrayList;
import java.util.List;

/**
 * BingReplyRepository and MessageAppRepository extend this class, so they reuse its table checks
 * and queries while keeping their own singletons.
 */
public class MessageRepository extends W6sBaseRepository {

    private static final MessageRepository sMessageRepository = new MessageRepository();

    public static MessageRepository getInstance() {
        return sMessageRepository;
    }

    /**
     * Joins a table and a column with a dot. For example, "t" and "from_" give "t.from_".
     */
    public static String getDetailDBColumn(String tableName, String column) {
        return tableName + "." + column;
    }

    protected boolean tableExists(String tableName) {
        Cursor cursor = null;
        try {
            // Counts the sqlite_master entries of type table with this name, so true means the
            // conversation's table exists.
            cursor = getReadableDatabase().rawQuery("select count(*) from sqlite_master where type = 'table' and name = ?", new String[]{tableName});
            return cursor.moveToNext() && 0 < cursor.getInt(0);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    protected void createMessageTableIfNecessary(String identifier) {
        // The create SQL comes from MessageDBHelper for the conversation's own table; writes
        // create it on demand, and reads check for it with tableExists instead.
        getWritableDatabase().execSQL(MessageDBHelper.getCreateTableSql(Message.getMessageTableName(identifier)));
    }

    protected String tailMessagePullLatestTimeLimitPart(String identifier, String selectSql) {
        long latestTime = DomainSettingsManager.getInstance().getMessagePullLatestTime();
        // A value of -1 or less means no limit. For example, with 1000, "select * from t" becomes
        // "select * from t where delivery_time_ >= 1000", and "... where from_ = ?" gains " and
        // delivery_time_ >= 1000".
        if (-1 < latestTime) {
            // The condition is appended at the end of the SQL, so callers must add order by and
            // limit after this call, never before. The where test matches that word anywhere in
            // the text.
            selectSql += (selectSql.contains("where") ? " and " : " where ") + "delivery_time_ >= " + latestTime;
        }
        return selectSql;
    }

    private static String getSessionIdentifier(ChatPostMessage message) {
        if (message.isDiscussionChat()) {
            return message.to;
        }
        // My message to B and B's message to me both give B, so the two sides of a single chat
        // land in one table.
        return message.isMyMessage() ? message.to : message.from;
    }

    public boolean insertOrUpdateMessage(Context context, ChatPostMessage message) {
        return insertOrUpdateMessage(context, getSessionIdentifier(message), message);
    }

    public boolean insertOrUpdateMessage(Context context, String identifier, ChatPostMessage message) {
        // The table is created first so the insert cannot meet a missing table; a row that
        // conflicts with the new one is replaced.
        createMessageTableIfNecessary(identifier);
        return -1 != getWritableDatabase().insertWithOnConflict(Message.getMessageTableName(identifier), null, MessageDBHelper.getContentValues(message), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean batchInsertMessages(List<ChatPostMessage> messages) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            writableDatabase.beginTransaction();
            for (ChatPostMessage message : messages) {
                // Each insert may create a conversation table inside this transaction and uses the
                // application context from W6sKt.
                insertOrUpdateMessage(W6sKt.getCtxApp(), message);
            }
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            // Any exception is logged and gives false, and the transaction ends without being
            // marked successful.
            LogUtil.e("batch insert messages fail -> " + e.getMessage());
            return false;
        } finally {
            writableDatabase.endTransaction();
        }
        return true;
    }

    public boolean removeMessage(String identifier, String msgId) {
        // With no table there is nothing to delete, so false is returned; otherwise true only when
        // a row was deleted.
        if (!tableExists(Message.getMessageTableName(identifier))) {
            return false;
        }
        return 0 < getWritableDatabase().delete(Message.getMessageTableName(identifier), "msg_id_ = ?", new String[]{msgId});
    }

    /** Deletes all messages of the conversation. */
    public void removeMessages(String identifier) {
        if (tableExists(Message.getMessageTableName(identifier))) {
            getWritableDatabase().delete(Message.getMessageTableName(identifier), null, null);
        }
    }

    public ChatPostMessage queryMessage(Context context, String identifier, String msgId) {
        // queryList gives an empty list for a missing table, so a missing conversation or message
        // gives null.
        List<ChatPostMessage> messages = queryList(context, identifier, "select * from " + Message.getMessageTableName(identifier) + " where msg_id_ = ?", new String[]{msgId});
        return messages.isEmpty() ? null : messages.get(0);
    }

    public List<ChatPostMessage> queryMessages(Context context, String identifier, List<String> msgIds) {
        // The ids are built into the SQL by getInStringParams, and unlike the list queries no time
        // limit is added.
        String sql = "select * from " + Message.getMessageTableName(identifier) + " where msg_id_ in (" + getInStringParams(msgIds) + ")";
        return queryList(context, identifier, sql, new String[0]);
    }

    /**
     * The conversation's messages in time order, from deliveryTimeAfter on when it is given.
     */
    public List<ChatPostMessage> queryMsgList(Context context, String identifier, Long deliveryTimeAfter) {
        String sql = "select * from " + Message.getMessageTableName(identifier);
        String[] args = new String[0];
        if (null != deliveryTimeAfter) {
            // The bound time comes before the limit part, so the placeholder stays first. For
            // example, deliveryTimeAfter 500 with a limit of 1000 gives "where delivery_time_ >= ?
            // and delivery_time_ >= 1000", so the list in effect starts at 1000.
            sql += " where delivery_time_ >= ?";
            args = new String[]{String.valueOf(deliveryTimeAfter)};
        }
        sql = tailMessagePullLatestTimeLimitPart(identifier, sql) + " order by delivery_time_ asc";
        return queryList(context, identifier, sql, args);
    }

    public List<ChatPostMessage> queryMsgListByFrom(Context context, String identifier, String from) {
        // The sender filter already supplies the where, so the limit part is joined with and.
        String sql = tailMessagePullLatestTimeLimitPart(identifier, "select * from " + Message.getMessageTableName(identifier) + " where from_ = ?") + " order by delivery_time_ asc";
        return queryList(context, identifier, sql, new String[]{from});
    }

    public int queryMessageCount(String identifier) {
        // A missing table counts as 0 messages; the count covers every row, with no status or time
        // limit.
        if (!tableExists(Message.getMessageTableName(identifier))) {
            return 0;
        }
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().rawQuery("select count(*) from " + Message.getMessageTableName(identifier), new String[0]);
            return cursor.moveToNext() ? cursor.getInt(0) : 0;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * Messages since the given time, oldest first; an empty sender means any sender.
     */
    public List<ChatPostMessage> queryMessageAfterTime(Context context, String identifier, String sender, long time) {
        String sql = "select * from " + Message.getMessageTableName(identifier) + " where delivery_time_ >= ?";
        String[] args = new String[]{String.valueOf(time)};
        if (null != sender && !sender.isEmpty()) {
            sql += " and from_ = ?";
            // Both arguments are rebuilt so their order matches the placeholders: time first, then
            // sender. No time limit part is added here.
            args = new String[]{String.valueOf(time), sender};
        }
        return queryList(context, identifier, sql + " order by delivery_time_ asc", args);
    }

    /**
     * Up to limit messages older than lastMsgTime, newest first; a lastMsgTime of 0 or less starts
     * from the newest message.
     */
    public List<ChatPostMessage> queryLastMessagesInLimitCount(Context context, String identifier, long lastMsgTime, int limit) {
        String sql = "select * from " + Message.getMessageTableName(identifier);
        String[] args = new String[0];
        // Only a positive lastMsgTime filters; for example, 5000 with limit 20 gives the 20 newest
        // messages sent before 5000.
        if (0 < lastMsgTime) {
            sql += " where delivery_time_ < ?";
            args = new String[]{String.valueOf(lastMsgTime)};
        }
        // The limit part has to come before order by, and limit has to come last, so the later
        // placeholder order is kept.
        sql = tailMessagePullLatestTimeLimitPart(identifier, sql) + " order by delivery_time_ desc limit " + limit;
        return queryList(context, identifier, sql, args);
    }

    public List<ChatPostMessage> searchMessages(Context context, String identifier, String keyword) {
        // Hidden and undone messages are left out, and the newest matches come first.
        String sql = "select * from " + Message.getMessageTableName(identifier) + " where searchable_text_ like ? and " + visibleStatusPart();
        sql = tailMessagePullLatestTimeLimitPart(identifier, sql) + " order by delivery_time_ desc";
        return queryList(context, identifier, sql, new String[]{"%" + keyword + "%"});
    }

    public List<ChatPostMessage> searchMediaMessages(Context context, String identifier) {
        // Only IMAGE and VIDEO body types count as media.
        String sql = "select * from " + Message.getMessageTableName(identifier) + " where body_type_ in ('IMAGE', 'VIDEO') and " + visibleStatusPart();
        sql = tailMessagePullLatestTimeLimitPart(identifier, sql) + " order by delivery_time_ desc";
        return queryList(context, identifier, sql, new String[0]);
    }

    public List<ChatPostMessage> searchMessagesByMessageType(Context context, String identifier, String keyword, String messageType) {
        String sql = "select * from " + Message.getMessageTableName(identifier) + " where body_type_ = ? and searchable_text_ like ? and " + visibleStatusPart();
        sql = tailMessagePullLatestTimeLimitPart(identifier, sql) + " order by delivery_time_ desc";
        // The arguments follow the placeholder order: message type first, then keyword.
        return queryList(context, identifier, sql, new String[]{messageType, "%" + keyword + "%"});
    }

    private static String visibleStatusPart() {
        // The status values are built into the SQL as numbers from ChatStatus rather than bound.
        return "status_ not in (" + ChatStatus.UnDo.intValue() + ", " + ChatStatus.Hide.intValue() + ")";
    }

    private List<ChatPostMessage> queryList(Context context, String identifier, String sql, String[] args) {
        List<ChatPostMessage> result = new ArrayList<>();
        // A null identifier or a missing table gives an empty list before any SQL runs, so the
        // query never meets a missing table.
        if (null == identifier || !tableExists(Message.getMessageTableName(identifier))) {
            return result;
        }
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().rawQuery(sql, args);
            while (cursor.moveToNext()) {
                ChatPostMessage message = MessageDBHelper.fromCursor(context, cursor);
                // Rows that MessageDBHelper.fromCursor turns into null are skipped rather than
                // added.
                if (null != message) {
                    result.add(message);
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return result;
    }
}
