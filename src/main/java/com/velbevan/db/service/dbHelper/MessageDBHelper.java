/*
 * Rows of the message tables. Each conversation has its own table (Message.getMessageTableName),
 * created on first use. A row keeps the fields that queries filter, sort and search on in columns
 * and the whole message as JSON with its class name. A message kept in its protocol v4 form (text
 * that starts with UnknownChatMessage's v4 prefix) is read back through the deserializer the app
 * registers on W6sDatabaseHelper.
 */
package com.velbevan.db.service.dbHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velbevan.db.service.IProtobufMessageSerializer;
import com.velbevan.db.service.W6sDatabaseHelper;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.UnknownChatMessage;
import com.selnotro.atwork.infrastructure.utils.LogUtil;
import com.google.gson.Gson;

public class MessageDBHelper {

    public static String getCreateTableSql(String tableName) {
        return "create table if not exists " + tableName + " ( "
                + "msg_id_ text primary key, "
                + "delivery_time_ integer, "
                + "from_ text, "
                + "to_ text, "
                + "body_type_ text, "
                + "status_ integer, "
                + "read_ integer, "
                + "searchable_text_ text, "
                + "class_ text, "
                + "content_ text )";
    }

    public static ChatPostMessage fromCursor(Context context, Cursor cursor) {
        String content = cursor.getString(cursor.getColumnIndexOrThrow("content_"));
        if (content == null) {
            return null;
        }
        try {
            String v4Prefix = UnknownChatMessage.getV4DataPrefix();
            if (content.startsWith(v4Prefix)) {
                IProtobufMessageSerializer serializer = W6sDatabaseHelper.getProtobufMessageSerializer();
                return null == serializer ? null : serializer.deserializeMessage(content.substring(v4Prefix.length()));
            }
            Class<?> messageClass = Class.forName(cursor.getString(cursor.getColumnIndexOrThrow("class_")));
            return (ChatPostMessage) new Gson().fromJson(content, messageClass);
        } catch (Exception e) {
            LogUtil.e("read message fail -> " + e.getMessage());
            return null;
        }
    }

    public static ContentValues getContentValues(ChatPostMessage message) {
        ContentValues cv = new ContentValues();
        cv.put("msg_id_", message.deliveryId);
        cv.put("delivery_time_", message.deliveryTime);
        cv.put("from_", message.from);
        cv.put("to_", message.to);
        cv.put("body_type_", null == message.mBodyType ? null : message.mBodyType.stringValue());
        cv.put("status_", null == message.chatStatus ? null : message.chatStatus.intValue());
        cv.put("read_", null == message.read ? null : message.read.intValue());
        cv.put("searchable_text_", message.getSearchAbleString());
        cv.put("class_", message.getClass().getName());
        cv.put("content_", new Gson().toJson(message));
        return cv;
    }
}
