/*
 * The replies to urgent notices ("bing") as the reply list shows them: a row per reply with its
 * notice and time in columns and the reply as JSON; a notice's replies come oldest first.
 */
package com.velbevan.db.service.repository;

import android.content.ContentValues;
import android.database.Cursor;

import com.velbevan.db.service.W6sBaseRepository;
import com.selnotro.db.SQLiteDatabase;
import com.google.gson.Gson;
import com.w6s.module.bing.model.BingReply;

import java.util.ArrayList;
import java.util.List;

public class BingReplyRepositoryV2 extends W6sBaseRepository {

    private static final String TABLE_NAME = "bing_reply_v2_";

    private static final BingReplyRepositoryV2 sInstance = new BingReplyRepositoryV2();

    public static BingReplyRepositoryV2 getInstance() {
        return sInstance;
    }

    private static SQLiteDatabase db() {
        SQLiteDatabase db = getWritableDatabase();
        // The create runs on every access so each read or write finds the table; once the table
        // exists it does nothing.
        db.execSQL("create table if not exists " + TABLE_NAME + " ( reply_id_ text primary key, bing_id_ text, timestamp_ integer, data_ text )");
        return db;
    }

    public boolean insertBingReply(BingReply reply) {
        ContentValues cv = new ContentValues();
        cv.put("reply_id_", reply.getReplyId());
        cv.put("bing_id_", reply.getBingId());
        cv.put("timestamp_", reply.getTimestamp());
        // The whole reply is kept as JSON, and queryBingReplyList reads only this column back, so
        // bing_id_ and timestamp_ serve only for filtering and ordering.
        cv.put("data_", new Gson().toJson(reply));
        // A row with the same reply_id_ is replaced rather than duplicated, and -1 from
        // insertWithOnConflict is the failure value, so the method returns true for both a new
        // reply and a replaced one.
        return -1 != db().insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean batchInsertBingReply(List<BingReply> replies) {
        SQLiteDatabase db = db();
        try {
            // Each insertBingReply call fetches the database again through db(), so its inserts
            // join this transaction.
            db.beginTransaction();
            for (BingReply reply : replies) {
                // The result of each insert is not checked, so a failed row does not change the
                // value this method returns.
                insertBingReply(reply);
            }
            // If an insert throws, this line is skipped and the finally block ends the transaction
            // without marking it successful, so the exception leaves the method instead of true.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return true;
    }

    public ArrayList<BingReply> queryBingReplyList(String bingId) {
        ArrayList<BingReply> replies = new ArrayList<>();
        // Ordering by the timestamp_ column puts a notice's oldest reply first; a bingId with no
        // rows gives an empty list.
        try (Cursor cursor = db().rawQuery("select data_ from " + TABLE_NAME + " where bing_id_ = ? order by timestamp_ asc", new String[]{bingId})) {
            while (cursor.moveToNext()) {
                replies.add(new Gson().fromJson(cursor.getString(0), BingReply.class));
            }
        }
        return replies;
    }
}
