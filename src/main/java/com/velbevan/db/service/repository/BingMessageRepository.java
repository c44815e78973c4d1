/*
 * Applies MessageRepository's shared message-table logic to Bing messages, always with the
 * identifier bing_message, through one shared instance. Reads decode rows with MessageDBHelper and
 * narrow them to BingPostMessage, and updates first make sure the Bing table exists. Searches and
 * counts pass their SQL through the overridden time-limit tail. That tail keeps messages delivered
 * since the domain's pull cutoff, plus any still listed in unread_bing_. searchBingWithContact
 * also counts each user's bing_reply messages, using BingReplyRepository's version of that tail.
 */
package com.velbevan.db.service.repository;

import android.content.Context;
import android.database.Cursor;

import com.velbevan.db.service.dbHelper.MessageDBHelper;
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.bing.BingRoomReplyNotice;
import com.selnotro.atwork.infrastructure.model.bing.BingWithContactSearch;
import com.selnotro.atwork.infrastructure.newmessage.message.Message;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus;
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingPostMessage;
import com.selnotro.atwork.infrastructure.utils.LogUtil;
import com.selnotro.db.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BingMessageRepository extends MessageRepository {

    private static final BingMessageRepository sBingRoomRepository = new BingMessageRepository();

    public static final String BING_IDENTIFIER = "bing_message";

    public static BingMessageRepository getInstance() {
        return sBingRoomRepository;
    }


    /**
     * The double cast reinterprets the base query's list without checking its elements.
     */
    public List<BingPostMessage> queryBingMessageList(Context context) {
        return (List<BingPostMessage>) (List<?>) queryMsgList(context, BING_IDENTIFIER, null);
    }

    public BingPostMessage queryBingMessage(Context context, String msgId) {

        ChatPostMessage originMessage = queryMessage(context, BING_IDENTIFIER, msgId);

        // Returns null both when no row matches and when the stored message is not a
        // BingPostMessage.
        if (originMessage instanceof BingPostMessage) {
            return (BingPostMessage) originMessage;
        } else
            return null;
    }

    /**
     * Deletes by msg_id_ in one statement built from the id list, and returns true only when at
     * least one row was removed.
     */
    public boolean deleteMessages(List<String> messageIds) {
        String tableName = Message.getMessageTableName(BING_IDENTIFIER);
        String deleteBatchWhere = "msg_id_ in (" + getInStringParams(messageIds) + " )";

        SQLiteDatabase writableDatabase = getWritableDatabase();

        long result = writableDatabase.delete(tableName, deleteBatchWhere, new String[]{});

        LogUtil.e("trigger calibrateExpiredBingRoom deleteMessages main result :" + result);

        return 0 < result;
    }

    /**
     * Returns the ids of Bing messages delivered before deadline that have no matching bing_id_ in
     * unread_bing_, so unread ones are never included.
     */
    public Set<String> queryDeletedBingIds(long deadline) {

        String tableName = Message.getMessageTableName(BING_IDENTIFIER);
        String detailDbColumnBegin = getDetailDBColumn(tableName, "delivery_time_");
        String detailDbBingId = getDetailDBColumn(tableName, "msg_id_");
        String selectSql = "select msg_id_ from " + tableName + " where " + detailDbColumnBegin + "  < ? and " + "NOT EXISTS (select * from unread_bing_ where " + getDetailDBColumn("unread_bing_", "bing_id_") + " = " + detailDbBingId + " )";

        Set<String> set = new HashSet<>();

        // When the literal table message_bing_message is missing, the table is created and an
        // empty set is returned without running the query.
        if (tableExists("message_bing_message")) {

            Cursor cursor = null;

            try {
                cursor = getReadableDatabase().rawQuery(selectSql, new String[]{deadline + ""});

                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    set.add(id);
                }
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }

        } else {

            createMessageTableIfNecessary(BING_IDENTIFIER);

        }


        return set;

    }

    public void insertOrUpdateBingMessage(Context context, BingPostMessage bingMsg) {
        insertOrUpdateMessage(context, BING_IDENTIFIER, bingMsg);
    }


    public boolean updateReplyNoticeStatus(String msgId, BingRoomReplyNotice bingRoomNotice) {

        String tableName = Message.getMessageTableName(BING_IDENTIFIER);
        // Creating the table first keeps the update from failing on a fresh database. The notice's
        // int value is stored in status_, and true is always returned.
        createMessageTableIfNecessary(BING_IDENTIFIER);
        SQLiteDatabase db = getWritableDatabase();


        db.execSQL("update " + tableName + " set status_ = ? where msg_id_ = ?",
                new String[]{bingRoomNotice.intValue() + "", msgId});

        return true;
    }

    public List<ChatPostMessage> searchBingMessages(Context context, String keyWord) {

        List<ChatPostMessage> result = new ArrayList<>();

        // The keyword is wrapped as %keyword% and bound, so it matches anywhere in
        // searchable_text_; UnDo and Hide messages are excluded.
        String sql = "select * from " + Message.getMessageTableName(BING_IDENTIFIER) + " where searchable_text_ like ? and status_ not in ( " + ChatStatus.UnDo.intValue() + ", " + ChatStatus.Hide.intValue() + ")";

        sql = tailMessagePullLatestTimeLimitPart(BING_IDENTIFIER, sql);

        Cursor cursor = null;

        try {
            cursor = getReadableDatabase().rawQuery(sql, new String[]{"%" + keyWord + "%"});


            while (cursor.moveToNext()) {
                ChatPostMessage chatMessage = MessageDBHelper.fromCursor(context, cursor);
                if (null != chatMessage) {
                    result.add(chatMessage);
                }
            }
        } catch (Exception e) {
            // Any failure is only printed, so the caller gets the messages decoded before it.
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Appends a clause that keeps rows delivered at or after the domain's pull cutoff, or still
     * referenced by unread_bing_; a cutoff of -1 or lower leaves the SQL unchanged.
     */
    @Override
    protected String tailMessagePullLatestTimeLimitPart(String identifier, String selectSql) {
        long latestTime = DomainSettingsManager.getInstance().getMessagePullLatestTime();

        String limitPart = null;
        if (-1 < latestTime) {
            limitPart = "delivery_time_ >= " + latestTime + " or EXISTS (select * from unread_bing_ where " + getDetailDBColumn("unread_bing_", "bing_id_") + " = " + getDetailDBColumn(Message.getMessageTableName(identifier), "msg_id_") + " )";
            // The OR is put in parentheses so it cannot loosen conditions already in the
            // statement. Example: with cutoff 500, '... where from_ = ?' becomes '... where from_
            // = ? and ( delivery_time_ >= 500 or EXISTS (...) ) '.
            limitPart = " ( " + limitPart + " ) ";
            // Whether to join with where or with and is decided by a case-sensitive substring test
            // on the SQL text.
            if (!selectSql.contains("where")) {
                limitPart = " where " + limitPart;
            } else {
                limitPart = " and " + limitPart;
            }

        }

        if (null != limitPart) {
            selectSql += limitPart;
        }

        return selectSql;
    }

    public boolean updateReadStatus(String messageId, ReadStatus readStatus) {

        String tableName = Message.getMessageTableName(BING_IDENTIFIER);
        // Uses the same table-creation step as updateReplyNoticeStatus, and stores the read
        // status's int value in read_.
        createMessageTableIfNecessary(BING_IDENTIFIER);
        SQLiteDatabase db = getWritableDatabase();


        db.execSQL("update " + tableName + " set read_ = ? where msg_id_ = ?",
                new String[]{readStatus.intValue() + "", messageId});

        return true;
    }


    public List<ChatPostMessage> queryBingListByFrom(Context context, String from) {
        // Delegates to the base MessageRepository instance, passing the Bing identifier.
        return MessageRepository.getInstance().queryMsgListByFrom(context, BING_IDENTIFIER, from);
    }

    /**
     * For each user matching the keyword, adds the Bing messages sent by that user to that user's
     * bing_reply messages with status Sended, except Bing_Confirm, VOICE, FILE and IMAGE bodies.
     * Both counts are limited by pull time, and users with a total of 0 are left out.
     */
    public List<BingWithContactSearch> searchBingWithContact(Context context, String keyword) {

        List<BingWithContactSearch> bingWithContactList = new ArrayList<>();

        List<ShowListItem> items = new ArrayList<>();
        items.addAll(UserRepository.getInstance().searchUsers(keyword, -1));




        Cursor cursor = null;

        try {

            for (ShowListItem item : items) {

                String countSql = "select count(*) as count from " + Message.getMessageTableName(BING_IDENTIFIER) + " where from_ = ?";
                countSql = tailMessagePullLatestTimeLimitPart(BING_IDENTIFIER, countSql);
                if (null != cursor) {
                    cursor.close();
                }
                cursor = getReadableDatabase().rawQuery(countSql, new String[]{item.getId()});
                int count = 0;
                if (cursor.moveToNext()) {
                    count += cursor.getInt(cursor.getColumnIndex("count"));
                }


                String countSql2 = "select count(*) as count from " + Message.getMessageTableName("bing_reply") + " where "
                        + "from_ = ? " + " and status_ = " + ChatStatus.Sended.intValue()
                        + " and body_type_ not in ('Bing_Confirm', 'VOICE', 'FILE', 'IMAGE')";
                // The reply count uses BingReplyRepository's own tail for the bing_reply
                // identifier.
                countSql2 = BingReplyRepository.getInstance().tailMessagePullLatestTimeLimitPart("bing_reply", countSql2);
                cursor.close();
                cursor = getReadableDatabase().rawQuery(countSql2, new String[]{item.getId()});
                if (cursor.moveToNext()) {
                    count += cursor.getInt(cursor.getColumnIndex("count"));
                }

                if (0 != count) {
                    BingWithContactSearch BingWithConversationSearch = new BingWithContactSearch();
                    BingWithConversationSearch.mContact = item;
                    BingWithConversationSearch.mCount = count;
                    LogUtil.e(item.getTitle() + " : " + count);
                    bingWithContactList.add(BingWithConversationSearch);
                }

            }
        } catch (Exception e) {
            // An exception ends the whole loop, and the users counted so far are returned.
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return bingWithContactList;

    }

}
