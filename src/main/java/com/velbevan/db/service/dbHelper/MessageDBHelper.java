/*
 * Rows of the message tables. Each conversation has its own table (Message.getMessageTableName),
 * created on first use. A row keeps the fields that queries filter, sort and search on in columns
 * and the whole message in its Java serialized form (messages are Serializable, which keeps their
 * subclass and nested messages). A row holding the message's protocol v4 form instead (text that
 * starts with UnknownChatMessage's v4 prefix) is read back through the deserializer the app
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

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
                + "content_ blob )";
    }

    public static ChatPostMessage fromCursor(Context context, Cursor cursor) {
        int index = cursor.getColumnIndexOrThrow("content_");
        if (cursor.isNull(index)) {
            return null;
        }
        try {
            if (Cursor.FIELD_TYPE_STRING == cursor.getType(index)) {
                String content = cursor.getString(index);
                String v4Prefix = UnknownChatMessage.getV4DataPrefix();
                IProtobufMessageSerializer serializer = W6sDatabaseHelper.getProtobufMessageSerializer();
                if (!content.startsWith(v4Prefix) || null == serializer) {
                    return null;
                }
                return serializer.deserializeMessage(content.substring(v4Prefix.length()));
            }
            return (ChatPostMessage) deserialize(cursor.getBlob(index));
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
        cv.put("content_", serialize(message));
        return cv;
    }

    public static byte[] serialize(Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("not serializable: " + value.getClass().getName(), e);
        }
        return bytes.toByteArray();
    }

    public static Object deserialize(byte[] data) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        }
    }
}
