/*
 * Creates the docs center's local tables other than doc_center_ (DocCenterDBHelper): the caller's
 * role and the volume settings per folder, favorites / recent / trash entries, transfers,
 * volumes and the expiring documents. The column names are the ones the DAOs in
 * com.prirator.data read and write; doc_expiring_ has the columns of doc_center_.
 */
package com.velbevan.db.service.dbHelper

import com.selnotro.db.SQLiteDatabase
import com.velbevan.db.service.dbHelper.DocCenterDBHelper.DBColumn

/**
 * Creation and upgrade run the same TABLES list, so each table's schema is written once. Because
 * "if not exists" skips a table that is already there, a column added to an existing statement
 * reaches only newly created databases.
 */
class DocCenterTablesDBHelper : DBHelper {

    companion object {
        /**
         * Public so queries elsewhere can name the same tables. Each name is interpolated into its
         * create statement in TABLES, so renaming one here changes the table that gets created.
         */
        const val DOC_ROLE = "doc_role_"
        const val DOC_CONFIG = "doc_config_"
        const val DOC_COLLECTION = "doc_collection_"
        const val DOC_TRANSFER = "doc_transfer_"
        const val DOC_VOLUME = "doc_volume_"
        const val DOC_EXPIRING = "doc_expiring_"

        /**
         * Each statement creates one table, run in list order. doc_role_ keeps one row per
         * parent_id_, and doc_transfer_ one per transfer_id. The composite keys give doc_config_
         * one row per (volume_id_, parent_id_), doc_collection_ one per (id_, collection_type_) so
         * an item can appear once for each collection type, and doc_volume_ one per (volume_id_,
         * associate_). doc_expiring_ takes its columns from DocCenterDBHelper.DBColumn; only ID
         * has a declared type and the key, and SQLite accepts the other columns with no declared
         * type. A change to DBColumn therefore changes doc_expiring_ only for new databases.
         */
        private val TABLES = listOf(
            "create table if not exists $DOC_ROLE (parent_id_ text primary key, id_ text, domain_id_ text, " +
                "owner_id_ text, name_ text, property_ text, acl_ integer, sort_ integer, system_ text, " +
                "pinned_ text, expanded_ text, disabled_ text, refresh_time_ integer)",
            "create table if not exists $DOC_CONFIG (volume_id_ text, volume_type_ text, parent_id_ text, " +
                "share_item_expire_after_mills_ integer, max_share_item_size_ integer, readonly_ text, " +
                "watermark_ text, total_count_ integer, max_share_items integer, max_file_size_ integer, " +
                "total_size_ integer, share_item_default_mills_ integer, expire_after_mills_ integer, " +
                "shareable_ text, primary key (volume_id_, parent_id_))",
            "create table if not exists $DOC_COLLECTION (id_ text, volume_id_ text, volume_type_ text, " +
                "owner_code_ text, owner_id_ text, collection_id_ text, collection_type_ text, item_type_ text, " +
                "item_name_ text, item_owner_id_ text, item_owner_ text, item_file_type_ text, " +
                "item_name_path_ text, item_create_time_ integer, item_expire_time_ integer, cost_ integer, " +
                "favorite_time_ integer, item_pinyin text, item_initial text, reachable_ text, " +
                "primary key (id_, collection_type_))",
            "create table if not exists $DOC_TRANSFER (transfer_id text primary key, volume_id_ text, " +
                "item_id_ text, owner_code_ text, volume_type_ text, display_name_ text, state_ integer, " +
                "progress_ integer, file_size_ integer, digest_ text, finish_time_ integer, local_path_ text, " +
                "transfer_tag_ text, file_sum_ text)",
            "create table if not exists $DOC_VOLUME (volume_id_ text, volume_type_ text, owner_id_ text, " +
                "owner_code_ text, name_ text, total_size_ integer, watermark_ text, readonly_ integer, " +
                "shareable_ integer, max_size_ integer, create_time_ integer, pinyin_ text, associate_ integer, " +
                "primary key (volume_id_, associate_))",
            "create table if not exists $DOC_EXPIRING (" + listOf(
                DBColumn.ID + " text primary key", DBColumn.VOLUME_ID, DBColumn.VOLUME_TYPE, DBColumn.OWNER_CODE,
                DBColumn.PARENT_ID, DBColumn.DOMAIN_ID, DBColumn.NAME, DBColumn.DISPLAY_NAME, DBColumn.FILE_TYPE,
                DBColumn.REMOTE_PATH, DBColumn.LOCAL_PATH, DBColumn.MIME_TYPE, DBColumn.DOC_TYPE, DBColumn.FILE_SIZE,
                DBColumn.EXTENSION, DBColumn.PINYIN, DBColumn.INITIAL, DBColumn.STATE, DBColumn.CREATE_TIME,
                DBColumn.LAST_MODIFY_TIME, DBColumn.EXPIRED_TIME, DBColumn.MD5, DBColumn.INDEX, DBColumn.SEARCHABLE,
                DBColumn.NAME_PATH, DBColumn.OWNER_ID, DBColumn.OWNER_NAME, DBColumn.OWNER_USERNAME, DBColumn.SHARED,
                DBColumn.FAVORITE, DBColumn.DOWNLOADS, DBColumn.META_DATA, DBColumn.EXTENSION1, DBColumn.EXTENSION2,
                DBColumn.EXTENSION3
            ).joinToString(", ") + ")"
        )
    }

    /**
     * Every statement is guarded by "if not exists", so running this on a database that already
     * has some of the tables does not fail on those tables.
     */
    override fun onCreate(db: SQLiteDatabase) {
        TABLES.forEach { db.execSQL(it) }
    }

    /**
     * The tables are made with "if not exists", so an older database gets the ones it lacks.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The versions are not checked, so every statement runs at each upgrade whatever
        // oldVersion is. Tables that already exist keep their schema and rows.
        TABLES.forEach { db.execSQL(it) }
    }
}
