/*
 * Persists DocRole entries in doc_role_ by upsert and rebuilds them from cursor rows. The nested
 * roleId is flattened into the id_, domain_id_ and owner_id_ columns on write and restored on
 * read. The class keeps no state, and each call gets the database from W6sBaseRepository.
 */
package com.prirator.data

import android.content.ContentValues
import android.database.Cursor

import com.velbevan.db.service.W6sBaseRepository
import com.prirator.model.DocRole

class DocRoleDao {

    /**
     * Replace-on-conflict overwrites an existing role row that clashes on a unique key. Returns
     * the row id, or -1 on error.
     */
    fun insertOrUpdateDocRole(docRole: DocRole): Long {
        val db = W6sBaseRepository.getWritableDatabase()
        // 5: 冲突时替换
        return db.insertWithOnConflict(
            "doc_role_",
            null,
            getContentValues(docRole),
            5
        )
    }

    private fun getContentValues(docRole: DocRole): ContentValues {
        val contentValues = ContentValues()
        // roleId supplies three columns; its ownerCode is stored under owner_id_, and fromCursor
        // reads owner_id_ back into roleId.ownerCode.
        contentValues.put("id_", docRole.roleId.id)
        contentValues.put("parent_id_", docRole.parentId)
        contentValues.put("domain_id_", docRole.roleId.domainId)
        contentValues.put("owner_id_", docRole.roleId.ownerCode)
        contentValues.put("name_", docRole.name)
        contentValues.put("property_", docRole.property)
        contentValues.put("sort_", docRole.sort)
        contentValues.put("system_", docRole.system)
        contentValues.put("pinned_", docRole.pinned)
        contentValues.put("expanded_", docRole.expanded)
        contentValues.put("disabled_", docRole.disabled)
        contentValues.put("refresh_time_", docRole.refreshTime)

        return contentValues
    }

    /**
     * Writes straight into result.roleId, so a newly constructed DocRole must already hold a
     * roleId object. Columns the cursor lacks leave their fields at the defaults.
     */
    fun fromCursor(cursor: Cursor): DocRole {
        val result = DocRole()
        var column = 0

        column = cursor.getColumnIndex("id_")
        if (column!=-1) {
            result.roleId.id = cursor.getString(column)
        }
        column = cursor.getColumnIndex("parent_id_")
        if (column!=-1) {
            result.parentId = cursor.getString(column)
        }
        column = cursor.getColumnIndex("domain_id_")
        if (column!=-1) {
            result.roleId.domainId = cursor.getString(column)
        }
        column = cursor.getColumnIndex("owner_id_")
        if (column!=-1) {
            result.roleId.ownerCode = cursor.getString(column)
        }
        column = cursor.getColumnIndex("name_")
        if (column!=-1) {
            result.name = cursor.getString(column)
        }
        column = cursor.getColumnIndex("property_")
        if (column!=-1) {
            result.property = cursor.getString(column)
        }
        cursor.getColumnIndex("acl_")
        column = cursor.getColumnIndex("sort_")
        if (column!=-1) {
            result.sort = cursor.getInt(column)
        }
        column = cursor.getColumnIndex("system_")
        if (column!=-1) {
            // The flag is true for the stored integer 1 or the text "true", in any letter case. Any other
            // text gives false, and a null column falls back to false through the elvis. The three
            // flags below follow the same rule.
            result.system = cursor.getString(column)?.let { it == "1" || it.toBoolean() } ?: false
        }
        column = cursor.getColumnIndex("pinned_")
        if (column!=-1) {
            result.pinned = cursor.getString(column)?.let { it == "1" || it.toBoolean() } ?: false
        }
        column = cursor.getColumnIndex("expanded_")
        if (column!=-1) {
            result.expanded = cursor.getString(column)?.let { it == "1" || it.toBoolean() } ?: false
        }
        column = cursor.getColumnIndex("disabled_")
        if (column!=-1) {
            result.disabled = cursor.getString(column)?.let { it == "1" || it.toBoolean() } ?: false
        }
        column = cursor.getColumnIndex("refresh_time_")
        if (column!=-1) {
            result.refreshTime = cursor.getLong(column)
        }

        return result
    }
}
