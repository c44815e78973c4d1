/*
 * Caches documents in doc_center_, one row per item keyed on its id, so a folder can be shown from
 * the device before the server answers; the documents about to expire are kept apart in
 * doc_expiring_, which has the same columns. A folder's rows are those with its volume and parent
 * id; at the root of a volume the parent id is empty or the volume's own id. The acl and summary
 * of an item ride in the extension1_ and extension2_ columns, its metadata as JSON in meta_data_.
 */
package com.prirator.data

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils

import com.velbevan.db.service.W6sBaseRepository
import com.velbevan.db.service.dbHelper.DocCenterDBHelper
import com.velbevan.db.service.dbHelper.DocCenterDBHelper.DBColumn
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prirator.api.request.DocCommonReq
import com.prirator.model.Doc
import com.prirator.model.DocOwner

/**
 * Reads and writes cached documents through W6sBaseRepository's databases. getContentValues turns
 * each Doc into a row, and fromCursor turns a row back into a Doc. Folder reads and folder deletes
 * both use folderWhere and folderArgs, so a listing and a folder delete cover the same rows. Batch
 * writes run inside inTransaction, where an exception is printed and the batch is rolled back
 * instead of rethrown. Inserts use CONFLICT_REPLACE, so a row that clashes on a unique key is
 * replaced by the new one.
 */
class DocsDao {

    /**
     * Written with the same getContentValues as the main table, so any column added there must
     * also exist in this table.
     */
    private val expiringTable = "doc_expiring_"

    /**
     * The folder's rows, newest change first, narrowed to the request's file type when it has one.
     */
    fun queryDocList(request: DocCommonReq): ArrayList<Doc> {
        // args starts with the three folder placeholders in folderWhere's order, so the file type
        // appended below binds to the fourth "?".
        val args = folderArgs(request)
        val sql = StringBuilder("select * from ${DocCenterDBHelper.TABLE_NAME} where ${folderWhere()}")
        // An empty or null fileType lists every file type in the folder.
        if (!TextUtils.isEmpty(request.fileType)) {
            sql.append(" and ${DBColumn.FILE_TYPE} = ?")
            args.add(request.fileType)
        }
        sql.append(" order by ${DBColumn.LAST_MODIFY_TIME} desc")
        return query(sql.toString(), args)
    }

    /**
     * Clears the same rows queryDocList would list without its file-type filter, that is, the
     * whole folder across all file types.
     */
    fun deleteDocListByRequest(request: DocCommonReq) {
        W6sBaseRepository.getWritableDatabase().execSQL(
            "delete from ${DocCenterDBHelper.TABLE_NAME} where ${folderWhere()}", folderArgs(request).toTypedArray<Any>())
    }

    /**
     * Returns the row id from insertWithOnConflict, or -1 when the insert fails.
     */
    fun insertOrUpdateDoc(doc: Doc): Long {
        return W6sBaseRepository.getWritableDatabase().insertWithOnConflict(
            DocCenterDBHelper.TABLE_NAME, null, getContentValues(doc), SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * All inserts share one transaction; an empty list commits an empty transaction.
     */
    fun batchInsertDocs(docs: List<Doc>) {
        inTransaction { docs.forEach { insertOrUpdateDoc(it) } }
    }

    /**
     * Matches on id alone, whatever volume or folder the row sits in; an unknown id deletes
     * nothing.
     */
    fun deleteDoc(itemId: String) {
        W6sBaseRepository.getWritableDatabase().execSQL(
            "delete from ${DocCenterDBHelper.TABLE_NAME} where ${DBColumn.ID} = ?", arrayOf<Any>(itemId))
    }

    /**
     * A null list returns before any transaction is opened; otherwise the deletes commit together
     * or not at all.
     */
    fun batchDeleteDocList(itemIds: List<String>?) {
        itemIds ?: return
        inTransaction { itemIds.forEach { deleteDoc(it) } }
    }

    /**
     * Matches the keyword in the display name, pinyin or initials, within the request's volume
     * when it names one, otherwise across every cached document.
     */
    fun searchLocalDocList(request: DocCommonReq, keyword: String?): ArrayList<Doc> {
        // An empty or null keyword returns an empty list without querying, which also keeps "%%"
        // from matching every row.
        if (TextUtils.isEmpty(keyword)) {
            return ArrayList()
        }
        // The keyword is wrapped as %keyword%, so it matches anywhere in SEARCHABLE, which
        // getContentValues builds by joining the display name, pinyin and initials.
        val args = arrayListOf("%$keyword%")
        val sql = StringBuilder("select * from ${DocCenterDBHelper.TABLE_NAME} where ${DBColumn.SEARCHABLE} like ?")
        if (!TextUtils.isEmpty(request.volumeId)) {
            sql.append(" and ${DBColumn.VOLUME_ID} = ?")
            args.add(request.volumeId)
        }
        sql.append(" order by ${DBColumn.LAST_MODIFY_TIME} desc")
        return query(sql.toString(), args)
    }

    /**
     * Lists the owner's expiring documents with the soonest expiry first; the request's volume,
     * folder and file type are ignored.
     */
    fun queryExpiringDocList(request: DocCommonReq): ArrayList<Doc> {
        return query("select * from $expiringTable where ${DBColumn.OWNER_CODE} = ? order by ${DBColumn.EXPIRED_TIME}",
            arrayListOf(request.ownerCode))
    }

    /**
     * Clears every expiring row of the request's owner code, whatever its volume.
     */
    fun batchDeleteExpiringDocList(request: DocCommonReq) {
        W6sBaseRepository.getWritableDatabase().execSQL(
            "delete from $expiringTable where ${DBColumn.OWNER_CODE} = ?", arrayOf<Any>(request.ownerCode))
    }

    fun batchInsertExpiringDocs(docs: List<Doc>) {
        // The database is fetched once for the loop; unlike batchInsertDocs, these rows go to the
        // expiring table.
        val db = W6sBaseRepository.getWritableDatabase()
        inTransaction {
            docs.forEach { db.insertWithOnConflict(expiringTable, null, getContentValues(it), SQLiteDatabase.CONFLICT_REPLACE) }
        }
    }

    /**
     * The parent column is tested against two placeholders so that one clause serves both the root
     * and a folder.
     */
    private fun folderWhere(): String {
        return "${DBColumn.VOLUME_ID} = ? and (${DBColumn.PARENT_ID} = ? or ${DBColumn.PARENT_ID} = ?)"
    }

    /**
     * At the root both parent placeholders take "" and the volume id; in a folder both take its id.
     */
    private fun folderArgs(request: DocCommonReq): ArrayList<String> {
        // For example, volume "v1" at the root gives ["v1", "", "v1"], which matches parent "" or
        // "v1"; in folder "f9" it gives ["v1", "f9", "f9"].
        return if (TextUtils.isEmpty(request.parentId)) {
            arrayListOf(request.volumeId, "", request.volumeId)
        } else {
            arrayListOf(request.volumeId, request.parentId, request.parentId)
        }
    }

    /**
     * Commits only when block returns normally. An exception is printed and swallowed, and the
     * transaction then ends without success, so everything block wrote is rolled back.
     */
    private fun inTransaction(block: () -> Unit) {
        val db = W6sBaseRepository.getWritableDatabase()
        db.beginTransaction()
        try {
            block()
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * args bind positionally in list order; use closes the cursor even if fromCursor throws.
     */
    private fun query(sql: String, args: List<String>): ArrayList<Doc> {
        val list = ArrayList<Doc>()
        W6sBaseRepository.getReadableDatabase().rawQuery(sql, args.toTypedArray()).use {
            while (it.moveToNext()) {
                list.add(fromCursor(it))
            }
        }
        return list
    }

    private fun getContentValues(doc: Doc): ContentValues = ContentValues().apply {
        put(DBColumn.ID, doc.docId)
        put(DBColumn.VOLUME_ID, doc.volumeId)
        put(DBColumn.VOLUME_TYPE, doc.volumeType)
        put(DBColumn.OWNER_CODE, doc.ownerCode)
        put(DBColumn.PARENT_ID, doc.parentId)
        put(DBColumn.DOMAIN_ID, doc.docDomainId)
        put(DBColumn.NAME, doc.docName)
        put(DBColumn.DISPLAY_NAME, doc.docDisplayName)
        put(DBColumn.FILE_TYPE, doc.fileType)
        put(DBColumn.REMOTE_PATH, doc.docRemotePath)
        put(DBColumn.MIME_TYPE, doc.mimeType)
        put(DBColumn.DOC_TYPE, doc.docType)
        put(DBColumn.FILE_SIZE, doc.size)
        put(DBColumn.EXTENSION, doc.extension)
        put(DBColumn.PINYIN, doc.pinYin)
        put(DBColumn.INITIAL, doc.initial)
        put(DBColumn.STATE, doc.state)
        put(DBColumn.CREATE_TIME, doc.createTime)
        put(DBColumn.LAST_MODIFY_TIME, doc.modifyTime)
        put(DBColumn.EXPIRED_TIME, doc.expireTime)
        put(DBColumn.MD5, doc.md5)
        put(DBColumn.INDEX, doc.index)
        // The three parts are joined with no separator, so a keyword that spans the end of the
        // name and the start of the pinyin also matches.
        put(DBColumn.SEARCHABLE, doc.docDisplayName + doc.pinYin + doc.initial)
        put(DBColumn.NAME_PATH, doc.namePath)
        put(DBColumn.OWNER_ID, doc.owner.userId)
        put(DBColumn.OWNER_NAME, doc.owner.name)
        put(DBColumn.OWNER_USERNAME, doc.owner.username)
        // Booleans are stored as "1" or "0" text; fromCursor treats any other value as false.
        put(DBColumn.SHARED, if (doc.shared) "1" else "0")
        put(DBColumn.FAVORITE, if (doc.favorite) "1" else "0")
        put(DBColumn.DOWNLOADS, doc.downloads)
        // Metadata is stored as Gson JSON and read back by fromCursor as a string-to-string map.
        put(DBColumn.META_DATA, Gson().toJson(doc.metadata))
        // fromCursor reads acl back from EXTENSION1 and summary from EXTENSION2, so both methods
        // must change together.
        put(DBColumn.EXTENSION1, doc.acl)
        put(DBColumn.EXTENSION2, doc.summary)
    }

    private fun fromCursor(cursor: Cursor): Doc {
        // A null text column becomes "", so no Doc field read through text is ever null.
        fun text(column: String) = cursor.getString(cursor.getColumnIndexOrThrow(column)) ?: ""
        fun number(column: String) = cursor.getLong(cursor.getColumnIndexOrThrow(column))
        // Gson returns null for an empty META_DATA string, so the elvis supplies an empty map.
        val metadata: Map<String, String> = Gson().fromJson(text(DBColumn.META_DATA),
            object : TypeToken<HashMap<String, String>>() {}.type) ?: HashMap()
        // DOMAIN_ID fills both docDomainId and the owner's first field; INDEX, DOWNLOADS and
        // EXTENSION1 are read as Long and then narrowed to Int.
        return Doc(
            docId = text(DBColumn.ID),
            volumeId = text(DBColumn.VOLUME_ID),
            volumeType = text(DBColumn.VOLUME_TYPE),
            ownerCode = text(DBColumn.OWNER_CODE),
            docDomainId = text(DBColumn.DOMAIN_ID),
            docName = text(DBColumn.NAME),
            docDisplayName = text(DBColumn.DISPLAY_NAME),
            docRemotePath = text(DBColumn.REMOTE_PATH),
            pinYin = text(DBColumn.PINYIN),
            initial = text(DBColumn.INITIAL),
            index = number(DBColumn.INDEX).toInt(),
            size = number(DBColumn.FILE_SIZE),
            extension = text(DBColumn.EXTENSION),
            md5 = text(DBColumn.MD5),
            mimeType = text(DBColumn.MIME_TYPE),
            fileType = text(DBColumn.FILE_TYPE),
            downloads = number(DBColumn.DOWNLOADS).toInt(),
            createTime = number(DBColumn.CREATE_TIME),
            modifyTime = number(DBColumn.LAST_MODIFY_TIME),
            expireTime = number(DBColumn.EXPIRED_TIME),
            docType = text(DBColumn.DOC_TYPE),
            state = text(DBColumn.STATE),
            owner = DocOwner(text(DBColumn.DOMAIN_ID), text(DBColumn.OWNER_ID), text(DBColumn.OWNER_USERNAME), text(DBColumn.OWNER_NAME)),
            metadata = metadata,
            namePath = text(DBColumn.NAME_PATH),
            shared = text(DBColumn.SHARED) == "1",
            favorite = text(DBColumn.FAVORITE) == "1",
            parentId = text(DBColumn.PARENT_ID),
            summary = text(DBColumn.EXTENSION2),
            acl = number(DBColumn.EXTENSION1).toInt()
        )
    }
}
