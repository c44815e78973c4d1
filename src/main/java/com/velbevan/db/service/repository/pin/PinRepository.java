/*
 * The pinned messages of each chat: a row per chat and message with the pin time (lists are
 * newest pin first) and searchable text in columns, the pin as JSON and its message (a
 * Serializable) in serialized form.
 */
package com.velbevan.db.service.repository.pin;

import android.content.ContentValues;
import android.database.Cursor;

import com.velbevan.db.service.W6sBaseRepository;
import com.velbevan.db.service.dbHelper.MessageDBHelper;
import com.selnotro.atwork.infrastructure.model.pin.PinMessageData;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.utils.LogUtil;
import com.selnotro.db.SQLiteDatabase;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The message object of each pin is kept apart from the pin's JSON. GSON leaves it out of data_,
 * insertPinData writes it to the message_ blob, and query() restores it after decoding data_.
 */
public class PinRepository extends W6sBaseRepository {

    private static final String TABLE_NAME = "pin_message_";

    private static final PinRepository sInstance = new PinRepository();

    /**
     * Skips any field named dataMessage, so the message never lands in the data_ JSON and is
     * written separately as a blob.
     */
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return "dataMessage".equals(f.getName());
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    public static PinRepository getInstance() {
        return sInstance;
    }

    private static SQLiteDatabase db() {
        SQLiteDatabase db = getWritableDatabase();
        // The (chat_id_, msg_id_) key means pinning a message again in the same chat keeps a
        // single row. pin_time_ is an integer column so lists can sort on it.
        db.execSQL("create table if not exists " + TABLE_NAME + " ( chat_id_ text, msg_id_ text, pin_time_ integer, searchable_ text, data_ text, message_ blob, primary key (chat_id_, msg_id_) )");
        return db;
    }

    public boolean insertPinData(PinMessageData data) {
        ContentValues cv = new ContentValues();
        cv.put("chat_id_", data.chatId);
        cv.put("msg_id_", data.msgId);
        cv.put("pin_time_", data.pinTime);
        cv.put("searchable_", data.searchableText);
        cv.put("data_", GSON.toJson(data));
        // A missing message is stored as SQL NULL, which query() checks with isNull before
        // deserializing.
        cv.put("message_", null == data.dataMessage ? null : MessageDBHelper.serialize(data.dataMessage));
        // Replaces any earlier pin of the same chat and message. The result is false only when the
        // insert reports -1.
        return -1 != db().insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean batchInsertPinListData(List<PinMessageData> dataList) {
        SQLiteDatabase db = db();
        try {
            // The single-row inserts run in one transaction and commit together; if one throws,
            // endTransaction runs without the success mark.
            db.beginTransaction();
            for (PinMessageData data : dataList) {
                insertPinData(data);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Per-row insert results are ignored: true comes back whenever no exception escapes, even
        // for an empty list.
        return true;
    }

    public boolean removePin(String chatId, String msgId) {
        // True only if a pin was removed.
        return 0 < db().delete(TABLE_NAME, "chat_id_ = ? and msg_id_ = ?", new String[]{chatId, msgId});
    }

    public PinMessageData queryPinByMsgId(String chatId, String msgId) {
        // The primary key allows at most one row here. Null when there is none.
        List<PinMessageData> list = query("select * from " + TABLE_NAME + " where chat_id_ = ? and msg_id_ = ?", new String[]{chatId, msgId});
        return list.isEmpty() ? null : list.get(0);
    }

    public ArrayList<PinMessageData> queryAllPinListByChatId(String chatId) {
        // pin_time_ descending puts the newest pin first.
        return query("select * from " + TABLE_NAME + " where chat_id_ = ? order by pin_time_ desc", new String[]{chatId});
    }

    public ArrayList<PinMessageData> searchPinListByChatId(String chatId, String searchValue) {
        // The search value is wrapped in % for a substring match: "abc" becomes "%abc%". Any % or
        // _ inside searchValue acts as a LIKE wildcard.
        return query("select * from " + TABLE_NAME + " where chat_id_ = ? and searchable_ like ? order by pin_time_ desc", new String[]{chatId, "%" + searchValue + "%"});
    }

    /**
     * Both callers select *, so columns are read by name rather than by position.
     */
    private static ArrayList<PinMessageData> query(String sql, String[] args) {
        ArrayList<PinMessageData> list = new ArrayList<>();
        try (Cursor cursor = db().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Decodes the pin from data_; dataMessage is not in that JSON, so it stays unset
                // until the blob is read below.
                PinMessageData data = GSON.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("data_")), PinMessageData.class);
                int messageIndex = cursor.getColumnIndexOrThrow("message_");
                // A NULL blob leaves dataMessage unset.
                if (!cursor.isNull(messageIndex)) {
                    // A blob that fails to deserialize, or is not a ChatPostMessage, is logged.
                    // The pin is still returned with dataMessage unset, so one bad row neither
                    // drops the pin nor fails the whole list.
                    try {
                        data.dataMessage = (ChatPostMessage) MessageDBHelper.deserialize(cursor.getBlob(messageIndex));
                    } catch (Exception e) {
                        LogUtil.e("read pinned message fail -> " + e.getMessage());
                    }
                }
                list.add(data);
            }
        }
        return list;
    }
}
