/*
 * Keeps discussion templates in a local SQLite table and converts between its rows and
 * DiscussionTemplate objects. onCreate and onUpgrade build the table from the single SQL_EXEC
 * statement. Its column names come from the inner DBColumn constants, which fromCursor and
 * getContentValues also use, so the three stay in step only while they share those names.
 * getContentValues turns a template into a full row for writing, and fromCursor rebuilds a
 * template from whichever of those columns a query returned.
 */
package com.velbevan.db.service.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;

import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionTemplate;
import com.selnotro.atwork.infrastructure.model.i18n.CommonI18nInfoData;
import com.selnotro.atwork.infrastructure.utils.JsonUtil;
import com.selnotro.db.BaseDatabaseHelper;
import com.selnotro.db.SQLiteDatabase;

public class DiscussionTemplateRemoteDbHelper implements DBHelper {
    private static final String TAG = DiscussionTemplateRemoteDbHelper.class.getSimpleName();

    /**
     * Name of the SQLite table; the trailing underscore is part of the name, so queries should use
     * this constant rather than a retyped string.
     */
    public static final String TABLE_NAME = "discussion_template_remote_";

    /**
     * Schema for a fresh table: one row per template, keyed on id_ alone, so two templates with
     * the same id cannot both be stored even if their domains differ. The i18n_ column is declared
     * blob but receives JSON text from getContentValues, which SQLite accepts because declared
     * types only set affinity.
     */
    private static final String SQL_EXEC =
            "create table " + TABLE_NAME + " ( "
                    + DBColumn.ID + " text "
                    + "," + DBColumn.DOMAIN_ID + " text "
                    + "," + DBColumn.NAME + " text "
                    + "," + DBColumn.I18N + " blob "
                    + "," + DBColumn.AVATAR + " text "
                    + "," + DBColumn.ICON + " text "
                    + "," + DBColumn.LABEL + " text "
                    + "," + DBColumn.DESC + " text "
                    + "," + DBColumn.DISABLED + " integer "
                    + "," + DBColumn.CREATE_TIME + " integer "
                    + "," + DBColumn.MODIFY_TIME + " integer "
                    + "," + DBColumn.TAG_PINNED + " integer "
                    + "," + DBColumn.ROLE_PINNED + " integer "
                    + "," + DBColumn.FEATURE_PINNED + " integer "
                    + "," + DBColumn.SCOPE_PINNED + " integer "
                    + ", primary key  ( "
                    + DBColumn.ID
                    + " )  "
                    + ") ";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_EXEC);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // A database older than 450 has no such table yet, so it is built with the full current
        // schema.
        if (450 > oldVersion) {
            BaseDatabaseHelper.createTable(db, SQL_EXEC);
            // Advances the local version so the next step compares against the table as it now
            // exists at 450.
            oldVersion = 450;
        }

        // Tables at 450 lack scope_pinned_, so it is added as an integer column that fromCursor
        // reads as a flag.
        if (451 > oldVersion) {
            BaseDatabaseHelper.addColumnToTable(db, TABLE_NAME, DBColumn.SCOPE_PINNED, " integer ");
        }
    }

    /**
     * Builds a template from the cursor's current row, so the caller must have moved the cursor
     * onto a row first. Each column is looked up by name and read only when the query returned it.
     * A projection of only id_ and name_, for example, gives a template whose other fields keep
     * the defaults of a new DiscussionTemplate.
     */
    public static DiscussionTemplate fromCursor(Cursor cursor) {
        DiscussionTemplate discussionTemplate = new DiscussionTemplate();
        {
            int index = cursor.getColumnIndex(DBColumn.ID);
            if (-1 != index) {
                discussionTemplate.setId(cursor.getString(index));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.DOMAIN_ID);
            if (-1 != index) {
                discussionTemplate.setDomainId(cursor.getString(index));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.NAME);
            if (-1 != index) {
                discussionTemplate.setName(cursor.getString(index));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.I18N);
            if (-1 != index) {
                // The i18n_ text is parsed as JSON into CommonI18nInfoData, and only its tw and en
                // names are copied onto the template; if parsing yields null, both names stay
                // unset.
                CommonI18nInfoData commonI18nInfoData = JsonUtil.fromJson(cursor.getString(index), CommonI18nInfoData.class);
                if (null != commonI18nInfoData) {
                    discussionTemplate.setTwName(commonI18nInfoData.getTwName());
                    discussionTemplate.setEnName(commonI18nInfoData.getEnName());
                }
            }
        }


        {
            int index = cursor.getColumnIndex(DBColumn.AVATAR);
            if (-1 != index) {
                discussionTemplate.setAvatar(cursor.getString(index));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.ICON);
            if (-1 != index) {
                discussionTemplate.setIcon(cursor.getString(index));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.LABEL);
            if (-1 != index) {
                discussionTemplate.setLabel(cursor.getString(index));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.DESC);
            if (-1 != index) {
                discussionTemplate.setDesc(cursor.getString(index));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.DISABLED);
            if (-1 != index) {
                discussionTemplate.setDisabled(1 == cursor.getInt(index));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.CREATE_TIME);
            if (-1 != index) {
                discussionTemplate.setCreateTime(cursor.getLong(index));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.MODIFY_TIME);
            if (-1 != index) {
                discussionTemplate.setModifyTime(cursor.getLong(index));
            }
        }

        {
            // Pinned flags are stored as integers: exactly 1 reads as true, and any other value,
            // such as 0 or 2, reads as false.
            int index = cursor.getColumnIndex(DBColumn.TAG_PINNED);
            if (-1 != index) {
                discussionTemplate.setTagPinned((1 == cursor.getInt(index)));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.ROLE_PINNED);
            if (-1 != index) {
                discussionTemplate.setRolePinned(1 == cursor.getInt(index));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.FEATURE_PINNED);
            if (-1 != index) {
                discussionTemplate.setFeaturePinned(1 == cursor.getInt(index));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.SCOPE_PINNED);
            if (-1 != index) {
                discussionTemplate.setScopePinned(1 == cursor.getInt(index));
            }
        }

        return discussionTemplate;
    }

    /**
     * Maps every schema column from the template, including the id_ key, so the result describes a
     * complete row; object fields that are null on the bean are stored as SQL NULL.
     */
    public static ContentValues getContentValues(DiscussionTemplate bean) {
        ContentValues cv = new ContentValues();

        cv.put(DBColumn.ID, bean.getId());
        cv.put(DBColumn.DOMAIN_ID, bean.getDomainId());
        cv.put(DBColumn.NAME, bean.getName());
        // The i18n info is stored as its JSON text, the form that fromCursor parses back.
        cv.put(DBColumn.I18N, JsonUtil.toJson(bean.getI18nInfo()));
        cv.put(DBColumn.AVATAR, bean.getAvatar());
        cv.put(DBColumn.ICON, bean.getIcon());
        cv.put(DBColumn.LABEL, bean.getLabel());
        cv.put(DBColumn.DESC, bean.getDesc());
        cv.put(DBColumn.DISABLED, bean.getDisabled());
        cv.put(DBColumn.CREATE_TIME, bean.getCreateTime());
        cv.put(DBColumn.MODIFY_TIME, bean.getModifyTime());
        cv.put(DBColumn.TAG_PINNED, bean.getTagPinned());
        cv.put(DBColumn.ROLE_PINNED, bean.getRolePinned());
        cv.put(DBColumn.FEATURE_PINNED, bean.getFeaturePinned());
        cv.put(DBColumn.SCOPE_PINNED, bean.getScopePinned());

        return cv;
    }

    /**
     * Column names shared by SQL_EXEC, fromCursor and getContentValues. Each value is the real
     * column name in existing databases, so changing one needs a matching upgrade step, not just
     * an edit here.
     */
    public class DBColumn {

        public static final String ID = "id_";

        public static final String DOMAIN_ID = "domain_id_";

        public static final String NAME = "name_";

        public static final String I18N = "i18n_";

        public static final String AVATAR = "avatar_";

        public static final String ICON = "icon_";

        public static final String LABEL = "label_";

        public static final String DESC = "desc_";

        public static final String DISABLED = "disabled_";

        public static final String CREATE_TIME = "create_time_";

        public static final String MODIFY_TIME = "modify_time_";

        public static final String TAG_PINNED = "tag_pinned_";

        public static final String ROLE_PINNED = "role_pinned_";

        public static final String FEATURE_PINNED = "feature_pinned_";

        public static final String SCOPE_PINNED = "scope_pinned_";

    }


}
