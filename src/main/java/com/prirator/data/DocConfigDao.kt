/*
 * Stores the document-volume configuration carried by DocsResult.Result as rows in doc_config_,
 * and rebuilds a Result from a cursor row. getContentValues and fromCursor are the two halves of
 * that round trip and share column names. The class holds no state and fetches the database from
 * W6sBaseRepository on each call.
 */
package com.prirator.data

import android.content.ContentValues
import android.database.Cursor

import com.velbevan.db.service.W6sBaseRepository
import com.prirator.api.resp.DocsResult

class DocConfigDao {
    /**
     * With replace-on-conflict, a row that clashes on a unique key is replaced wholesale, so the
     * stored config always reflects the latest write. Returns the row id, or -1 on error.
     */
    fun insertOrUpdateDocRole(result: DocsResult.Result): Long {
        val db = W6sBaseRepository.getWritableDatabase()
        // 5: 冲突时替换
        return db.insertWithOnConflict(
            "doc_config_",
            null,
            getContentValues(result),
            5
        )
    }

    /**
     * Booleans such as readOnly and shareable go in through ContentValues, and fromCursor reads
     * them back by comparing the column text with "1".
     */
    private fun getContentValues(result: DocsResult.Result): ContentValues {
        val contentValues = ContentValues()

        contentValues.put("volume_id_", result.volumeId)
        contentValues.put("volume_type_", result.volumeType)
        contentValues.put("parent_id_", result.parentId)
        contentValues.put("share_item_expire_after_mills_", result.shareItemExpireAfterMills)
        contentValues.put("max_share_item_size_", result.maxShareItemSize)
        contentValues.put("readonly_", result.readOnly)
        contentValues.put("watermark_", result.watermark)

        contentValues.put("total_count_", result.totalCount)
        contentValues.put("max_share_items", result.maxShareItems)
        contentValues.put("max_file_size_", result.maxFileSize)
        contentValues.put("total_size_", result.totalSize)
        contentValues.put("share_item_default_mills_", result.shareItemDefaultMills)
        contentValues.put("expire_after_mills_", result.expireAfterMills)
        contentValues.put("shareable_", result.shareable)

        return contentValues
    }

    /**
     * Any field whose column the cursor lacks (getColumnIndex returns -1) keeps the default of a
     * fresh Result. The single column variable is reused for every lookup, so each check applies
     * only to the index fetched just above it.
     */
    fun fromCursor(cursor: Cursor): DocsResult.Result {
        val result = DocsResult.Result()
        var column = 0

        column = cursor.getColumnIndex("volume_id_")
        if (column != -1) {
            result.volumeId = cursor.getString(column)
        }
        column = cursor.getColumnIndex("volume_type_")
        if (column != -1) {
            result.volumeType = cursor.getString(column)
        }
        column = cursor.getColumnIndex("parent_id_")
        if (column != -1) {
            result.parentId = cursor.getString(column)
        }
        column = cursor.getColumnIndex("share_item_expire_after_mills_")
        if (column != -1) {
            result.shareItemExpireAfterMills = cursor.getLong(column)
        }
        column = cursor.getColumnIndex("max_share_item_size_")
        if (column != -1) {
            result.maxShareItemSize = cursor.getLong(column)
        }
        column = cursor.getColumnIndex("readonly_")
        if (column != -1) {
            // Only the exact text "1" gives true. A null column, "0" or the text "true" all give
            // false. shareable_ further down follows the same rule.
            result.readOnly = cursor.getString(column) == "1"
        }
        column = cursor.getColumnIndex("watermark_")
        if (column != -1) {
            result.watermark = cursor.getString(column)
        }

        column = cursor.getColumnIndex("total_count_")
        if (column != -1) {
            // Counts are read with getInt, while sizes and durations below are read with getLong,
            // matching the types of the Result fields.
            result.totalCount = cursor.getInt(column)
        }
        column = cursor.getColumnIndex("max_share_items")
        if (column != -1) {
            result.maxShareItems = cursor.getInt(column)
        }
        column = cursor.getColumnIndex("max_file_size_")
        if (column != -1) {
            result.maxFileSize = cursor.getLong(column)
        }
        column = cursor.getColumnIndex("total_size_")
        if (column != -1) {
            result.totalSize = cursor.getLong(column)
        }
        column = cursor.getColumnIndex("share_item_default_mills_")
        if (column != -1) {
            result.shareItemDefaultMills = cursor.getLong(column)
        }
        column = cursor.getColumnIndex("expire_after_mills_")
        if (column != -1) {
            result.expireAfterMills = cursor.getLong(column)
        }
        column = cursor.getColumnIndex("shareable_")
        if (column != -1) {
            result.shareable = cursor.getString(column) == "1"
        }

        return result
    }
}
