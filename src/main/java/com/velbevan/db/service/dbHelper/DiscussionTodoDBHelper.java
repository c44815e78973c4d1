package com.velbevan.db.service.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;

import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.Todo;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.TodoKeeper;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.TodoOwner;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.TodoSource;
import com.selnotro.db.BaseDatabaseHelper;
import com.selnotro.db.SQLiteDatabase;
import com.google.gson.Gson;

public class DiscussionTodoDBHelper implements DBHelper{

    private static final String TAG = DiscussionTodoDBHelper.class.getSimpleName();

    public static final String TABLE_NAME = "discussion_todo_";

    /**
     * Column names used by CREATE_TABLE_SQL, fromCursor and getContentValues; the values are the
     * stored column names, so renaming one breaks reads of existing tables unless an upgrade step
     * follows.
     */
    public static class DBColumn {

        /** 会话Id */
        public static final String CHAT_ID = "chat_id";

        /** 标记Id */
        public static final String TODO_ID = "todo_id";

        /** 标记所属域Id */
        public static final String DOMAIN_ID = "domain_id";

        /** 保管人 */
        public static final String KEEPER = "keeper";

        /** 标记所属人 */
        public static final String OWNER = "owner";

        /** 标记 来源 */
        public static final String SOURCE = "source";

        /** 标记是否为隐藏 */
        public static final String DISABLED = "disabled";

        /** 创建时间 */
        public static final String CREATE_TIME = "create_time";

        /** 修改时间 */
        public static final String MODIFY_TIME = "modify_time";

        /** 操作类型 */
        public static final String OPERATION_TYPE = "operation_type";

        /** 操作时间 */
        public static final String OPERATION_TIME = "operation_time";

        /** 已完成Todo数 */
        public static final String DONE_COUNT = "done_count";

        public static final String EXTENSION1 = "extension1_";

        public static final String EXTENSION2 = "extension2_";

        public static final String EXTENSION3 = "extension3_";

    }

    public static final String CREATE_TABLE_SQL =
            "create table " + TABLE_NAME + " ( "
					+ DBColumn.CHAT_ID + " text "
					+ "," + DBColumn.TODO_ID + " text "
					+ "," + DBColumn.DOMAIN_ID + " text "
                    + "," + DBColumn.KEEPER + " text "
					+ "," + DBColumn.OWNER + " text "
					+ "," + DBColumn.SOURCE + " text "
					+ "," + DBColumn.DISABLED + " integer "
					+ "," + DBColumn.CREATE_TIME + " integer "
					+ "," + DBColumn.MODIFY_TIME + " integer "
                    + "," + DBColumn.OPERATION_TYPE + " integer "
                    + "," + DBColumn.OPERATION_TIME + " integer "
                    + "," + DBColumn.DONE_COUNT + " integer "
					+ "," + DBColumn.EXTENSION1 + " blob "
					+ "," + DBColumn.EXTENSION2 + " blob "
					+ "," + DBColumn.EXTENSION3 + " blob "
					+ ", primary key "
					+ " ( " + DBColumn.CHAT_ID + "," + DBColumn.TODO_ID + " )  "
					+ ") ";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    public static Todo fromCursor(Cursor cursor) {

        Todo todo = new Todo();
        {
            int index = cursor.getColumnIndex(DBColumn.CHAT_ID);
            if (-1 != index) {
                todo.setChatId(cursor.getString(index));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.TODO_ID);
            if (-1 != index) {
                todo.getTodoId().setId(cursor.getString(index));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.DOMAIN_ID);
            if (-1 != index) {
                todo.getTodoId().setDomainId(cursor.getString(index));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.KEEPER);
            if (-1 != index) {
                String str = cursor.getString(index);
                TodoKeeper keeper = new Gson().fromJson(str, TodoKeeper.class);
                if (keeper != null) {
                    todo.setKeeper(keeper);
                }
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.OWNER);
            if (-1 != index) {
                String str = cursor.getString(index);
                TodoOwner owner = new Gson().fromJson(str, TodoOwner.class);
                if (owner != null) {
                    todo.setOwner(owner);
                }
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.SOURCE);
            if (-1 != index) {
                String str = cursor.getString(index);
                // Same rule as for keeper and owner: a null column or the JSON null leaves the
                // default source in place.
                TodoSource source = new Gson().fromJson(str, TodoSource.class);
                if (source != null) {
                    todo.setSource(source);
                }
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.DISABLED);
            if (-1 != index) {
                todo.setDisabled(cursor.getInt(index) == 1);
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.CREATE_TIME);
            if (-1 != index) {
                todo.setCreateTime(cursor.getLong(index));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.MODIFY_TIME);
            if (-1 != index) {
                todo.setModifyTime(cursor.getLong(index));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.OPERATION_TYPE);
            if (-1 != index) {
                todo.setOperationType(cursor.getInt(index));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.OPERATION_TIME);
            if (-1 != index) {
                todo.setOperationTime(cursor.getLong(index));
            }
        }

        {
            int index = cursor.getColumnIndex(DBColumn.DONE_COUNT);
            if (-1 != index) {
                todo.setDoneCount(cursor.getInt(index));
            }
        }

        return todo;
    }

    public static ContentValues getContentValues(String chatId, Todo todo) {

        ContentValues values = new ContentValues();
        values.put(DBColumn.CHAT_ID, chatId);
        values.put(DBColumn.TODO_ID, todo.getTodoId().getId());
        values.put(DBColumn.DOMAIN_ID, todo.getTodoId().getDomainId());
        // Owner, keeper and source are serialized with Gson into text; a null one becomes the text
        // null, which fromCursor then reads back as no value.
        values.put(DBColumn.OWNER, new Gson().toJson(todo.getOwner()));
        values.put(DBColumn.KEEPER, new Gson().toJson(todo.getKeeper()));
        values.put(DBColumn.SOURCE, new Gson().toJson(todo.getSource()));
        values.put(DBColumn.DISABLED, todo.getDisabled());
        values.put(DBColumn.CREATE_TIME, todo.getCreateTime());
        values.put(DBColumn.MODIFY_TIME, todo.getModifyTime());
        values.put(DBColumn.OPERATION_TYPE, todo.getOperationType());
        values.put(DBColumn.OPERATION_TIME, todo.getOperationTime());
        values.put(DBColumn.DONE_COUNT, todo.getDoneCount());

        return values;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 500) {
            db.execSQL(CREATE_TABLE_SQL);
            oldVersion = 500;
        }

        // Tables at 500 are given the operation_time column as an integer, matching how fromCursor
        // reads it with getLong.
        if (oldVersion < 503) {
            BaseDatabaseHelper.addColumnToTable(db, TABLE_NAME, DBColumn.OPERATION_TIME, " integer ");
        }
    }
    
}
