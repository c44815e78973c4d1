/*
 * Stores an organization's volumes in doc_volume_. Volumes shared in from other organizations
 * (associate = 1) sit in the same table beside the organization's own (associate = 0), and each
 * query and delete keeps to one of the two kinds.
 */
package com.prirator.data

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.velbevan.db.service.W6sBaseRepository
import com.prirator.model.Volume

/**
 * Maps Volume objects to doc_volume_ rows and back; getContentValues and fromCursor name the same
 * columns. The associate_ value passed by queryVolumes, queryAssociates, deleteVolumes and
 * deleteAssociates picks one kind of volume, while deleteVolume removes a row by id whatever its
 * kind. Inserts use CONFLICT_REPLACE, so a volume written again replaces its stored row.
 */
class VolumeDao {

    /**
     * Returns only the organization's own volumes, oldest creation time first.
     */
    fun queryVolumes(ownerCode: String): ArrayList<Volume> {
        return queryByOwner(ownerCode, 0)
    }

    fun queryAssociates(ownerCode: String): ArrayList<Volume> {
        return queryByOwner(ownerCode, 1)
    }

    /**
     * Leaves the same owner's associated rows in place.
     */
    fun deleteVolumes(ownerCode: String) {
        W6sBaseRepository.getWritableDatabase().execSQL(
            "delete from doc_volume_ where owner_code_ = ? and associate_ = ?", arrayOf<Any>(ownerCode, 0))
    }

    fun deleteAssociates(ownerCode: String) {
        W6sBaseRepository.getWritableDatabase().execSQL(
            "delete from doc_volume_ where owner_code_ = ? and associate_ = ?", arrayOf<Any>(ownerCode, 1))
    }

    fun deleteVolume(volumeId: String) {
        W6sBaseRepository.getWritableDatabase().execSQL(
            "delete from doc_volume_ where volume_id_ = ?", arrayOf<Any>(volumeId))
    }

    /**
     * Returns the new row id, or -1 when the insert fails.
     */
    fun insertOrUpdateVolume(volume: Volume): Long {
        return W6sBaseRepository.getWritableDatabase().insertWithOnConflict(
            "doc_volume_", null, getContentValues(volume), SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * All rows are written in one transaction; a failure rolls the batch back.
     */
    fun batchInsertVolumes(volumes: List<Volume>) {
        val db = W6sBaseRepository.getWritableDatabase()
        db.beginTransaction()
        try {
            volumes.forEach { insertOrUpdateVolume(it) }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
        }
    }

    private fun queryByOwner(ownerCode: String, associate: Int): ArrayList<Volume> {
        val list = ArrayList<Volume>()
        // associate is passed as text because rawQuery takes only string arguments; for example, 1
        // becomes "1".
        val cursor = W6sBaseRepository.getReadableDatabase().rawQuery(
            "select * from doc_volume_ where owner_code_ = ? and associate_ = ? order by create_time_",
            arrayOf(ownerCode, associate.toString()))
        cursor.use {
            while (it.moveToNext()) {
                list.add(fromCursor(it))
            }
        }
        return list
    }

    private fun getContentValues(volume: Volume): ContentValues = ContentValues().apply {
        put("volume_id_", volume.volumeId)
        put("volume_type_", volume.volumeType)
        put("owner_id_", volume.ownerId)
        put("owner_code_", volume.ownerCode)
        put("name_", volume.name)
        put("total_size_", volume.totalSize)
        put("watermark_", volume.watermark)
        // Booleans are stored as 1 or 0; fromCursor reads only 1 as true.
        put("readonly_", if (volume.readonly) 1 else 0)
        put("shareable_", if (volume.shareable) 1 else 0)
        put("max_size_", volume.maxSize)
        put("create_time_", volume.createTime)
        put("pinyin_", volume.pinyin)
        // associate is written exactly as the Volume holds it; AssociatesRepository sets it to 1
        // on the server's associates before storing them.
        put("associate_", volume.associate)
    }

    /**
     * A null text column reads back as ""; associate is not a constructor argument, so it is set
     * after construction inside apply.
     */
    private fun fromCursor(cursor: Cursor): Volume = Volume(
        volumeId = cursor.getString(cursor.getColumnIndexOrThrow("volume_id_")) ?: "",
        volumeType = cursor.getString(cursor.getColumnIndexOrThrow("volume_type_")) ?: "",
        ownerId = cursor.getString(cursor.getColumnIndexOrThrow("owner_id_")) ?: "",
        ownerCode = cursor.getString(cursor.getColumnIndexOrThrow("owner_code_")) ?: "",
        name = cursor.getString(cursor.getColumnIndexOrThrow("name_")) ?: "",
        totalSize = cursor.getLong(cursor.getColumnIndexOrThrow("total_size_")),
        watermark = cursor.getString(cursor.getColumnIndexOrThrow("watermark_")) ?: "",
        readonly = cursor.getInt(cursor.getColumnIndexOrThrow("readonly_")) == 1,
        shareable = cursor.getInt(cursor.getColumnIndexOrThrow("shareable_")) == 1,
        maxSize = cursor.getLong(cursor.getColumnIndexOrThrow("max_size_")),
        createTime = cursor.getLong(cursor.getColumnIndexOrThrow("create_time_")),
        pinyin = cursor.getString(cursor.getColumnIndexOrThrow("pinyin_")) ?: ""
    ).apply {
        associate = cursor.getInt(cursor.getColumnIndexOrThrow("associate_"))
    }
}
