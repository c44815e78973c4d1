/*
 * Declares the local SQLite table for document center entries and creates it. This class holds
 * only the schema and has no code that reads or writes rows. The table is built from SQL_EXEC both
 * on a fresh install and when upgrading from a version before 350. The inner DBColumn constants
 * give the column names that other code must use to read and write the table.
 */
package com.velbevan.db.service.dbHelper;

import com.selnotro.db.SQLiteDatabase;

public class DocCenterDBHelper implements DBHelper {

    private static final String TAG = DocCenterDBHelper.class.getSimpleName();

    public static final String TABLE_NAME = "doc_center_";

    /**
     * One row per entry, keyed on id_, so a second insert with an existing id conflicts; the
     * metadata and the three extension columns are blobs, while sizes, download counts and times
     * are integers.
     */
    private static final String SQL_EXEC =
            "create table " + TABLE_NAME + " ( "
                    + DBColumn.ID + " text  primary key "
                    + "," + DBColumn.VOLUME_ID + " text "
                    + "," + DBColumn.VOLUME_TYPE + " text "
                    + "," + DBColumn.OWNER_CODE + " text "
                    + "," + DBColumn.PARENT_ID + " text "
                    + "," + DBColumn.DOMAIN_ID + " integer "
                    + "," + DBColumn.NAME + " text "
                    + "," + DBColumn.DISPLAY_NAME + " text "
                    + "," + DBColumn.FILE_TYPE + " text "
                    + "," + DBColumn.REMOTE_PATH + " text "
                    + "," + DBColumn.LOCAL_PATH + " text "
                    + "," + DBColumn.MIME_TYPE + " text "
                    + "," + DBColumn.DOC_TYPE + " text "
                    + "," + DBColumn.FILE_SIZE + " integer "
                    + "," + DBColumn.EXTENSION + " text "
                    + "," + DBColumn.PINYIN + " text "
                    + "," + DBColumn.INITIAL + " text "
                    + "," + DBColumn.STATE + " text "
                    + "," + DBColumn.CREATE_TIME + " integer "
                    + "," + DBColumn.LAST_MODIFY_TIME + " integer "
                    + "," + DBColumn.EXPIRED_TIME + " integer "
                    + "," + DBColumn.MD5 + " text "
                    + "," + DBColumn.INDEX + " text "
                    + "," + DBColumn.SEARCHABLE + " text "
                    + "," + DBColumn.NAME_PATH + " text "
                    + "," + DBColumn.OWNER_ID + " text "
                    + "," + DBColumn.OWNER_NAME + " text "
                    + "," + DBColumn.OWNER_USERNAME + " text "
                    + "," + DBColumn.SHARED + " text "
                    + "," + DBColumn.FAVORITE + " text "
                    + "," + DBColumn.DOWNLOADS + " integer "
                    + "," + DBColumn.META_DATA + " blob "
                    + "," + DBColumn.EXTENSION1 + " blob "
                    + "," + DBColumn.EXTENSION2 + " blob "
                    + "," + DBColumn.EXTENSION3 + " blob "
                    + " ) ";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_EXEC);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only databases older than 350 lack the table. Upgrading from 349 to any newer version
        // creates it, while 350 to 400 leaves it as it is. A column added to SQL_EXEC later would
        // therefore reach new installs but not existing tables, unless a new version branch adds
        // it.
        if (oldVersion < 350) {
            db.execSQL(SQL_EXEC);
        }
    }

    /**
     * Names of the table's columns. Most end in an underscore, but remote_path, local_path,
     * name_path and file_size do not, and every string must match the name in existing tables
     * exactly.
     */
    public static class DBColumn {

        public static final String ID = "id_";

        public static final String VOLUME_ID = "volume_id_";

        public static final String VOLUME_TYPE = "volume_type_";

        public static final String OWNER_CODE = "owner_code_";

        public static final String PARENT_ID = "parent_id_";

        public static final String DOMAIN_ID = "domain_id_";

        public static final String NAME = "name_";

        public static final String DISPLAY_NAME = "display_name_";

        public static final String FILE_TYPE = "file_type_";

        public static final String REMOTE_PATH = "remote_path";

        public static final String LOCAL_PATH = "local_path";

        public static final String MIME_TYPE = "mime_type_";

        public static final String DOC_TYPE = "doc_type_";

        public static final String INDEX = "index_";

        public static final String SEARCHABLE = "searchable_";

        public static final String NAME_PATH = "name_path";

        public static final String FILE_SIZE = "file_size";

        public static final String EXTENSION = "extension_";

        public static final String PINYIN = "pinyin_";

        public static final String INITIAL = "initial_";

        public static final String STATE = "state_";

        public static final String CREATE_TIME = "create_time_";

        public static final String LAST_MODIFY_TIME = "last_modify_time_";

        public static final String EXPIRED_TIME = "expired_time_";

        public static final String MD5 = "md5_";

        public static final String OWNER_ID = "owner_id_";

        public static final String OWNER_NAME = "owner_name_";

        public static final String OWNER_USERNAME = "owner_username_";

        public static final String SHARED = "shared_";

        public static final String FAVORITE = "favorite_";

        public static final String DOWNLOADS = "downloads_";

        public static final String META_DATA = "meta_data_";

        public static final String EXTENSION1 = "extension1_";

        public static final String EXTENSION2 = "extension2_";

        public static final String EXTENSION3 = "extension3_";

    }


}
