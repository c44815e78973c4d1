/*
 * The sources (such as group chats) whose screens show a watermark: a row means on.
 */
package com.velbevan.db.service.repository;

import android.content.ContentValues;

import com.velbevan.db.service.W6sBaseRepository;
import com.selnotro.atwork.infrastructure.model.Watermark;
import com.selnotro.db.SQLiteDatabase;

/**
 * A watermark is on for a source and type exactly when their row exists; db() creates the table on
 * first use.
 */
public class WatermarkRepository extends W6sBaseRepository {

    private static final String TABLE_NAME = "watermark_";

    private static final WatermarkRepository sInstance = new WatermarkRepository();

    public static WatermarkRepository getInstance() {
        return sInstance;
    }

    private static SQLiteDatabase db() {
        SQLiteDatabase db = getWritableDatabase();
        // The key is the pair, so one source can hold a separate row for each watermark type.
        db.execSQL("create table if not exists " + TABLE_NAME + " ( source_id_ text, type_ text, primary key (source_id_, type_) )");
        return db;
    }

    public boolean insertOrUpdateWatermark(Watermark watermark) {
        ContentValues cv = new ContentValues();
        cv.put("source_id_", watermark.mSourceId);
        // The type is stored in its string form; deleteWatermark converts it the same way so the
        // two match.
        cv.put("type_", String.valueOf(watermark.mType));
        // Saving a pair that already exists replaces the row, leaving one. The result is false
        // only when the insert reports -1.
        return -1 != db().insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean deleteWatermark(Watermark watermark) {
        // True only if a row for this source and type was removed.
        return 0 < db().delete(TABLE_NAME, "source_id_ = ? and type_ = ?", new String[]{watermark.mSourceId, String.valueOf(watermark.mType)});
    }
}
