/*
 * The group chat templates the org offers (discussion_template_remote_, see
 * DiscussionTemplateRemoteDbHelper), and for each group chat the template it uses with that
 * template's member tags and chat features as the server last returned them (kept as JSON).
 */
package com.velbevan.db.service.repository

import com.velbevan.db.service.W6sBaseRepository
import com.velbevan.db.service.dbHelper.DiscussionTemplateRemoteDbHelper
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionTemplate
import com.selnotro.db.SQLiteDatabase
import com.google.gson.Gson
import android.content.ContentValues

object DiscussionTemplateRepository : W6sBaseRepository() {

    /**
     * The key is discussion and kind, so a discussion holds at most one row per kind: its
     * template, its member tags and its features.
     */
    private const val MAP_TABLE = "discussion_template_map_"

    private const val KIND_TEMPLATE = "template"
    private const val KIND_TAGS = "tags"
    private const val KIND_FEATURES = "features"

    /**
     * Only the map table is created here; the remote template table is named by
     * DiscussionTemplateRemoteDbHelper and is used as it is.
     */
    private fun mapDb(): SQLiteDatabase = getWritableDatabase().apply {
        execSQL("create table if not exists $MAP_TABLE ( discussion_id_ text, kind_ text, template_id_ text, data_ text, primary key (discussion_id_, kind_) )")
    }

    private fun insertMap(discussionId: String, kind: String, templateId: String?, data: Any?): Boolean {
        val cv = ContentValues().apply {
            put("discussion_id_", discussionId)
            put("kind_", kind)
            put("template_id_", templateId)
            // Gson turns a null value into the text "null", so a null template or list is still
            // stored as a row.
            put("data_", Gson().toJson(data))
        }
        // A second write of the same kind for the same discussion replaces the first. For example,
        // storing tags twice keeps only the second list.
        return -1L != mapDb().insertWithOnConflict(MAP_TABLE, null, cv, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * The template id column comes from the template, so it is null when the template is null.
     */
    fun insertDiscussionTemplateMap(discussionId: String, discussionTemplate: DiscussionTemplate?): Boolean =
        insertMap(discussionId, KIND_TEMPLATE, discussionTemplate?.id, discussionTemplate)

    /**
     * Despite the name, the whole tag list is one JSON value in a single row, not a row per tag.
     */
    fun batchInsertDiscussionMemberTagMap(discussionId: String, templateId: String?, tags: List<Any>?): Boolean =
        insertMap(discussionId, KIND_TAGS, templateId, tags)

    fun batchInsertDiscussionFeatureMap(discussionId: String, templateId: String?, features: List<Any>?): Boolean =
        insertMap(discussionId, KIND_FEATURES, templateId, features)

    fun batchUpdateTemplatesRemote(templates: List<DiscussionTemplate>): Boolean {
        val db = getWritableDatabase()
        db.beginTransaction()
        try {
            templates.forEach {
                // Each template is turned into a row by DiscussionTemplateRemoteDbHelper and a
                // conflicting row is replaced, all inside one transaction.
                db.insertWithOnConflict(DiscussionTemplateRemoteDbHelper.TABLE_NAME, null, DiscussionTemplateRemoteDbHelper.getContentValues(it), SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // True is returned whenever no exception escapes; the per-row insert results are not
        // checked.
        return true
    }

    fun removeAll(): Boolean {
        // Only the remote templates are deleted; the per-discussion map rows stay.
        getWritableDatabase().delete(DiscussionTemplateRemoteDbHelper.TABLE_NAME, null, null)
        return true
    }

    fun queryDiscussionTemplateList(): List<DiscussionTemplate> {
        val templates = ArrayList<DiscussionTemplate>()
        getReadableDatabase().rawQuery("select * from ${DiscussionTemplateRemoteDbHelper.TABLE_NAME}", null).use { cursor ->
            while (cursor.moveToNext()) {
                // Rows are read by the helper in table order with no sort.
                templates.add(DiscussionTemplateRemoteDbHelper.fromCursor(cursor))
            }
        }
        return templates
    }

    fun queryDiscussionTemplateCount(): Int {
        // count(*) returns one row, so the 0 fallback covers only a cursor that has no row.
        getReadableDatabase().rawQuery("select count(*) from ${DiscussionTemplateRemoteDbHelper.TABLE_NAME}", null).use { cursor ->
            return if (cursor.moveToNext()) cursor.getInt(0) else 0
        }
    }
}
