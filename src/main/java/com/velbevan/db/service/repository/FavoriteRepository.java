/*
 * The user's favorites and favorite tags. A favorite row keeps the fields that lists filter and
 * sort on in columns, the favorite as JSON, and its message (a Serializable) in serialized form.
 */
package com.velbevan.db.service.repository;

import android.content.ContentValues;
import android.database.Cursor;

import com.velbevan.db.service.W6sBaseRepository;
import com.velbevan.db.service.dbHelper.MessageDBHelper;
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;
import com.selnotro.atwork.infrastructure.utils.LogUtil;
import com.selnotro.db.SQLiteDatabase;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.w6s.FavoriteType;
import com.w6s.model.favorite.Favorite;
import com.w6s.model.favorite.FavoriteTag;

import java.util.ArrayList;
import java.util.List;

public class FavoriteRepository extends W6sBaseRepository {

    public interface OnFavoriteDbOptListener {
        void optDbResult(boolean success);
    }

    public interface OnQueryFavoritesListener {
        void onQueryResult(String searchKey, List<Favorite> favoriteList);
    }

    private static final String TABLE_NAME = "favorite_";

    private static final String TAG_TABLE_NAME = "favorite_tag_";

    private static final FavoriteRepository sInstance = new FavoriteRepository();

    /**
     * The message is skipped by field name, so any class with a field called dataMessage loses it
     * in this JSON; it is kept in the message_ blob instead, and query sets it back.
     */
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return "dataMessage".equals(f.getName());
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    public static FavoriteRepository getInstance() {
        return sInstance;
    }

    private static SQLiteDatabase db() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("create table if not exists " + TABLE_NAME + " ( id_ text primary key, msg_id_ text, type_ text, date_ integer, searchable_ text, data_ text, message_ blob )");
        // The tag is the primary key, so inserting a tag twice leaves a single row.
        db.execSQL("create table if not exists " + TAG_TABLE_NAME + " ( tag_ text primary key )");
        return db;
    }

    public boolean batchInsertFavorites(List<Favorite> favorites) {
        SQLiteDatabase db = db();
        try {
            db.beginTransaction();
            for (Favorite favorite : favorites) {
                ContentValues cv = new ContentValues();
                cv.put("id_", favorite.getFavoriteId());
                cv.put("msg_id_", favorite.getMessageId());
                cv.put("type_", favorite.getType());
                cv.put("date_", favorite.getDate());
                cv.put("searchable_", favorite.getSearchable());
                cv.put("data_", GSON.toJson(favorite));
                // A null message is stored as SQL NULL, which query checks before it deserializes
                // anything.
                cv.put("message_", null == favorite.getDataMessage() ? null : MessageDBHelper.serialize(favorite.getDataMessage()));
                db.insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e("batch insert favorites fail -> " + e.getMessage());
            return false;
        } finally {
            db.endTransaction();
        }
        return true;
    }

    public boolean batchDeleteFavorite(List<String> favoriteIds) {
        // A null or empty list returns true without touching the database.
        if (null == favoriteIds || favoriteIds.isEmpty()) {
            return true;
        }
        // The ids are built into the where clause by getInStringParams, so no arguments are bound.
        db().delete(TABLE_NAME, "id_ in (" + getInStringParams(favoriteIds) + ")", new String[0]);
        return true;
    }

    public Favorite queryFavorite(String favoriteId) {
        List<Favorite> list = query("select * from " + TABLE_NAME + " where id_ = ?", new String[]{favoriteId});
        return list.isEmpty() ? null : list.get(0);
    }

    public Favorite queryFavoriteByMsgId(String msgId) {
        // msg_id_ is not unique in the schema, so when several favorites share a message the first
        // row in the cursor is returned.
        List<Favorite> list = query("select * from " + TABLE_NAME + " where msg_id_ = ?", new String[]{msgId});
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Favorite> queryFavorites() {
        return query("select * from " + TABLE_NAME + " order by date_ desc", new String[0]);
    }

    /**
     * All favorites when the type is null.
     */
    public List<Favorite> queryFavoritesByType(FavoriteType favoriteType) {
        // Falls back to every favorite, newest date first.
        if (null == favoriteType) {
            return queryFavorites();
        }
        return query("select * from " + TABLE_NAME + " where type_ = ? order by date_ desc", new String[]{favoriteType.StringValueOf()});
    }

    /**
     * Favorites whose searchable text holds the value, within the tag when one is given.
     */
    public List<Favorite> queryFavoritesByText(String tag, String value) {
        List<Favorite> result = new ArrayList<>();
        // A null value becomes %%, which matches every row whose searchable_ is not NULL. For
        // example, tag "work" with a null value gives every favorite tagged work, newest first.
        for (Favorite favorite : query("select * from " + TABLE_NAME + " where searchable_ like ? order by date_ desc", new String[]{"%" + (null == value ? "" : value) + "%"})) {
            // The tag is checked in memory against the favorite's own tag list, not in SQL.
            if (null == tag || tag.isEmpty() || favorite.getTags().contains(tag)) {
                result.add(favorite);
            }
        }
        return result;
    }

    public boolean removeAllTags() {
        // Only the tag list is cleared; the tags held inside each favorite's JSON stay.
        db().delete(TAG_TABLE_NAME, null, null);
        return true;
    }

    public boolean batchInsertFavoriteTags(List<String> tags) {
        SQLiteDatabase db = db();
        try {
            db.beginTransaction();
            // Unlike batchInsertFavorites there is no catch here, so an exception leaves the
            // method after the transaction ends unsuccessful.
            for (String tag : tags) {
                ContentValues cv = new ContentValues();
                cv.put("tag_", tag);
                db.insertWithOnConflict(TAG_TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return true;
    }

    public List<FavoriteTag> queryFavoriteTags() {
        List<FavoriteTag> tags = new ArrayList<>();
        // The tags come back in table order, with no sort.
        try (Cursor cursor = db().rawQuery("select tag_ from " + TAG_TABLE_NAME, new String[0])) {
            while (cursor.moveToNext()) {
                tags.add(new FavoriteTag(cursor.getString(0)));
            }
        }
        return tags;
    }

    private static List<Favorite> query(String sql, String[] args) {
        List<Favorite> favorites = new ArrayList<>();
        try (Cursor cursor = db().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Columns are found by name, so every SQL passed in must select both data_ and
                // message_; a missing column throws.
                Favorite favorite = GSON.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("data_")), Favorite.class);
                int messageIndex = cursor.getColumnIndexOrThrow("message_");
                if (!cursor.isNull(messageIndex)) {
                    try {
                        // If the blob cannot be read back, the error is logged and the favorite is
                        // still returned, without its message.
                        favorite.setDataMessage((PostTypeMessage) MessageDBHelper.deserialize(cursor.getBlob(messageIndex)));
                    } catch (Exception e) {
                        LogUtil.e("read favorite message fail -> " + e.getMessage());
                    }
                }
                favorites.add(favorite);
            }
        }
        return favorites;
    }
}
