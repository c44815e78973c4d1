/*
 * Keeps the local doc_collection_ table in step with document collection records. Rows are written
 * by upsert and read back by owner and collection type, with optional file-type and id filters.
 * They are removed one at a time, by a list of ids, or all at once for an owner. Every method
 * fetches the database from W6sBaseRepository on each call, so the class holds no state of its
 * own. Writes pass through getContentValues and reads through getDocCollectionListFromCursor and
 * fromCursor, so those must agree on column names for a stored row to read back.
 */
package com.prirator.data

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils

import com.velbevan.db.service.W6sBaseRepository
import com.prirator.api.request.DocCommonReq
import com.prirator.model.DocCollection

class DocCollectionDao {

    /**
     * Builds the query with positional placeholders, so every value, including the optional
     * filters, is bound rather than spliced into the SQL. Each optional filter appends its clause
     * and its argument together, which keeps the placeholder count and the args list aligned.
     * Example: fileType "pdf" with an empty id adds only the file-type clause, and args becomes
     * [collectionType, ownerCode, "pdf"].
     */
    fun queryDocCollectionList(request: DocCommonReq): ArrayList<DocCollection> {
        val sqlBuilder = StringBuilder()
        // If either field is null, Kotlin's toString on it yields the text "null", which is bound
        // as a literal string rather than as SQL NULL.
        val args = arrayListOf(request.collectionType.toString(), request.ownerCode.toString())
        sqlBuilder.append("select * from doc_collection_ where collection_type_ = ? and owner_code_ = ? ")
        // TextUtils.isEmpty treats both null and "" as empty, so either one skips the filter.
        if (!TextUtils.isEmpty(request.fileType)) {
            sqlBuilder.append(" and item_file_type_ = ?")
            args.add(request.fileType.toString())
        }
        if (!TextUtils.isEmpty(request.id)) {
            sqlBuilder.append(" and id_ = ?")
            args.add(request.id.toString())
        }
        // The cursor is handed straight to getDocCollectionListFromCursor, which closes it, so it
        // must not be touched after this call.
        val cursor =
            W6sBaseRepository.getReadableDatabase().rawQuery(sqlBuilder.toString(), args.toTypedArray())
        return getDocCollectionListFromCursor(cursor)
    }

    /**
     * Runs all upserts inside one transaction so the rows are committed together. If an insert
     * throws, setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
     * The exception is only printed, so the caller cannot tell a rolled-back batch from a
     * committed one. An empty list commits an empty transaction.
     */
    fun batchInsertDocCollectionList(list: ArrayList<DocCollection>) {
        val db = W6sBaseRepository.getWritableDatabase()

        db.beginTransaction()
        try {
            for (docCollection in list) {
                insertOrUpdateDocCollection(docCollection)
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // endTransaction has its own guard so that a failure while ending the transaction is
            // printed instead of escaping the finally block.
            try {
                db.endTransaction()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the new row id, or -1 on error. With replace-on-conflict, an existing row that
     * clashes on a unique key is deleted and the new one inserted, so this call also serves as an
     * update.
     */
    fun insertOrUpdateDocCollection(docCollection: DocCollection): Long {
        val db = W6sBaseRepository.getWritableDatabase()
        // 5: 冲突时替换
        return db.insertWithOnConflict(
            "doc_collection_",
            null,
            getContentValues(docCollection),
            5
        )
    }

    /**
     * 删除用户的文档收藏
     */
    fun deleteDocPrivateByReq(request: DocCommonReq) {
        // All five conditions must match, so only rows for one item in one volume, for one owner
        // and collection type, are removed. The request's itemId is compared against the id_
        // column. Errors are printed and swallowed.
        val db = W6sBaseRepository.getWritableDatabase()
        try {
            val delete =
                "delete from doc_collection_ where volume_id_ = ? and volume_type_ = ? and owner_code_ = ? and collection_type_ = ?  and id_ = ?"
            db.execSQL(
                delete,
                arrayOf<Any>(
                    request.volumeId.toString(),
                    request.volumeType.toString(),
                    request.ownerCode.toString(),
                    request.collectionType.toString(),
                    request.itemId.toString()
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *  批量删除本地收藏数据
     */
    fun batchDeleteDocCollection(collectionIds: List<DocCollection>, collectionType: String) {
        // Issues one delete per entry inside a single transaction, using only each entry's id and
        // the shared collectionType; every other field of the entries is ignored. An exception
        // stops the loop before setTransactionSuccessful, so endTransaction rolls back the deletes
        // already done. An empty list changes nothing.
        val db = W6sBaseRepository.getWritableDatabase()
        try {
            db.beginTransaction()
            for (it in collectionIds) {
                val sql = "delete from doc_collection_ where id_=? and collection_type_= ?"
                db.execSQL(sql, arrayOf(it.id, collectionType))
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
        }
    }

    /**
     *  删除指定类型和所有者的本地收藏数据
     */
    fun deleteDocListByRequest(request: DocCommonReq) {
        // Removes every row for the given collection type and owner, whatever their volume, file
        // type or id.
        val db = W6sBaseRepository.getWritableDatabase()
        try {
            val sql =
                "delete from doc_collection_ where collection_type_= ? and owner_code_= ?"
            db.execSQL(sql, arrayOf<Any>(request.collectionType.toString(), request.ownerCode.toString()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null cursor yields an empty list. Rows are read until moveToNext returns false. An
     * exception partway through keeps the rows already collected and returns that partial list.
     * The cursor is closed in every case.
     */
    private fun getDocCollectionListFromCursor(cursor: Cursor?): ArrayList<DocCollection> {
        val list = ArrayList<DocCollection>()
        cursor ?: return list
        try {
            while (cursor.moveToNext()) {
                val item = fromCursor(cursor) ?: continue
                list.add(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor.close()
        }
        return list
    }

    /**
     * Maps each model field to its column for the upsert. collectionTime is written to
     * favorite_time_, and fromCursor reads it back from there, so the two mappings must change
     * together.
     */
    private fun getContentValues(docCollection: DocCollection): ContentValues {
        val contentValues = ContentValues()
        contentValues.put("id_", docCollection.id)
        contentValues.put("volume_id_", docCollection.volumeId)
        contentValues.put("volume_type_", docCollection.volumeType)
        contentValues.put("owner_code_", docCollection.ownerCode)
        contentValues.put("owner_id_", docCollection.ownerId)
        contentValues.put("collection_id_", docCollection.collectionId)
        contentValues.put("collection_type_", docCollection.collectionType)
        contentValues.put("item_type_", docCollection.itemType)
        contentValues.put("item_name_", docCollection.itemName)
        contentValues.put("item_owner_id_", docCollection.itemOwnerId)
        contentValues.put("item_owner_", docCollection.itemOwner)
        contentValues.put("item_file_type_", docCollection.itemFileType)
        contentValues.put("item_name_path_", docCollection.itemNamePath)
        contentValues.put("item_create_time_", docCollection.itemCreateTime)
        contentValues.put("item_expire_time_", docCollection.itemExpireTime)
        contentValues.put("cost_", docCollection.cost)
        contentValues.put("favorite_time_", docCollection.collectionTime)
        contentValues.put("item_pinyin", docCollection.itemPinyin)
        contentValues.put("item_initial", docCollection.itemInitial)
        contentValues.put("reachable_", docCollection.reachable)

        return contentValues
    }

    /**
     * Copies a column only when getColumnIndex finds it; a missing column returns -1. A query that
     * selects fewer columns therefore leaves those fields at the defaults of a new DocCollection.
     * The id_ column is read into docCollectionId.
     */
    private fun fromCursor(cursor: Cursor): DocCollection {
        val result = DocCollection()
        val columnIndex1 = cursor.getColumnIndex("id_")
        if (columnIndex1 != -1) {
            result.docCollectionId = cursor.getString(columnIndex1)
        }
        val columnIndex2 = cursor.getColumnIndex("volume_id_")
        if (columnIndex2 != -1) {
            result.volumeId = cursor.getString(columnIndex2)
        }
        val columnIndex3 = cursor.getColumnIndex("volume_type_")
        if (columnIndex3 != -1) {
            result.volumeType = cursor.getString(columnIndex3)
        }
        val columnIndex4 = cursor.getColumnIndex("owner_code_")
        if (columnIndex4 != -1) {
            result.ownerCode = cursor.getString(columnIndex4)
        }
        val columnIndex5 = cursor.getColumnIndex("owner_id_")
        if (columnIndex5 != -1) {
            result.ownerId = cursor.getString(columnIndex5)
        }
        val columnIndex6 = cursor.getColumnIndex("collection_id_")
        if (columnIndex6 != -1) {
            result.collectionId = cursor.getString(columnIndex6)
        }
        val columnIndex7 = cursor.getColumnIndex("collection_type_")
        if (columnIndex7 != -1) {
            result.collectionType = cursor.getString(columnIndex7)
        }
        val columnIndex8 = cursor.getColumnIndex("item_type_")
        if (columnIndex8 != -1) {
            result.itemType = cursor.getString(columnIndex8)
        }
        val columnIndex9 = cursor.getColumnIndex("item_name_")
        if (columnIndex9 != -1) {
            result.itemName = cursor.getString(columnIndex9)
        }
        val columnIndex10 = cursor.getColumnIndex("item_owner_id_")
        if (columnIndex10 != -1) {
            result.itemOwnerId = cursor.getString(columnIndex10)
        }
        val columnIndex11 = cursor.getColumnIndex("item_owner_")
        if (columnIndex11 != -1) {
            result.itemOwner = cursor.getString(columnIndex11)
        }
        val columnIndex12 = cursor.getColumnIndex("item_file_type_")
        if (columnIndex12 != -1) {
            result.itemFileType = cursor.getString(columnIndex12)
        }
        val columnIndex18 = cursor.getColumnIndex("item_pinyin")
        if (columnIndex18 != -1) {
            result.itemPinyin = cursor.getString(columnIndex18)
        }
        val columnIndex19 = cursor.getColumnIndex("item_initial")
        if (columnIndex19 != -1) {
            result.itemInitial = cursor.getString(columnIndex19)
        }
        val columnIndex13 = cursor.getColumnIndex("item_name_path_")
        if (columnIndex13 != -1) {
            result.itemNamePath = cursor.getString(columnIndex13)
        }
        val columnIndex14 = cursor.getColumnIndex("item_create_time_")
        if (columnIndex14 != -1) {
            result.itemCreateTime = cursor.getLong(columnIndex14)
        }
        val columnIndex15 = cursor.getColumnIndex("item_expire_time_")
        if (columnIndex15 != -1) {
            result.itemExpireTime = cursor.getLong(columnIndex15)
        }
        val columnIndex16 = cursor.getColumnIndex("cost_")
        if (columnIndex16 != -1) {
            result.cost = cursor.getLong(columnIndex16)
        }
        val columnIndex17 = cursor.getColumnIndex("favorite_time_")
        if (columnIndex17 != -1) {
            result.collectionTime = cursor.getLong(columnIndex17)
        }
        // Text "true" or "1" reads as true. Anything else, including a null column (getString
        // returns null), reads as false.
        val columnIndex20 = cursor.getColumnIndex("reachable_")
        if (columnIndex20 != -1) {
            result.reachable =
                cursor.getString(columnIndex20) == "true" || cursor.getString(columnIndex20) == "1"
        }
        return result
    }
}
