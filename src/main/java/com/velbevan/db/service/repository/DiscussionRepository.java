/*
 * The group chats the user is in: one row per discussion, with its org in a column for the
 * per-org lists and the discussion kept as JSON.
 */
package com.velbevan.db.service.repository;

import android.content.ContentValues;
import android.database.Cursor;

import com.velbevan.db.service.W6sBaseRepository;
import com.selnotro.atwork.infrastructure.model.discussion.Discussion;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionNoticeMessage;
import com.selnotro.db.SQLiteDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DiscussionRepository extends W6sBaseRepository {

    private static final String TABLE_NAME = "discussion_";

    private static final DiscussionRepository sInstance = new DiscussionRepository();

    public static DiscussionRepository getInstance() {
        return sInstance;
    }

    private static SQLiteDatabase db() {
        SQLiteDatabase db = getWritableDatabase();
        // Only org_id_ and name_ are filtered on; every other field, members included, lives in
        // the JSON of data_.
        db.execSQL("create table if not exists " + TABLE_NAME + " ( discussion_id_ text primary key, org_id_ text, name_ text, data_ text )");
        return db;
    }

    /**
     * A discussion given without its members (the basic info that queryDiscussionBasicInfoRemote
     * keeps) takes the stored members, so neither this store nor the cache it goes on to loses them.
     */
    public boolean insertDiscussionBasicInfo(Discussion discussion) {
        // The stored copy is read only when the incoming member list is null or empty. For
        // example, an incoming discussion with no members and a stored one with five is written
        // with those five. With no stored row it is written with none.
        Discussion stored = null == discussion.mMemberList || discussion.mMemberList.isEmpty() ? queryDiscussionDetailInfo(discussion.mDiscussionId) : null;
        if (null != stored) {
            // This changes the caller's object, so the caller sees the members filled in as well.
            discussion.mMemberList = stored.mMemberList;
        }
        ContentValues cv = new ContentValues();
        cv.put("discussion_id_", discussion.mDiscussionId);
        cv.put("org_id_", discussion.mOrgId);
        cv.put("name_", discussion.mName);
        cv.put("data_", new Gson().toJson(discussion));
        // The discussion id is the primary key, so a second write for the same discussion replaces
        // the row, and the org and name columns are refreshed from the new object.
        return -1 != db().insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public Discussion queryDiscussionDetailInfo(String discussionId) {
        // Because the id is the primary key, the list holds at most one discussion.
        List<Discussion> discussions = query("select data_ from " + TABLE_NAME + " where discussion_id_ = ?", new String[]{discussionId});
        return discussions.isEmpty() ? null : discussions.get(0);
    }

    public List<Discussion> queryDiscussionsByOrgId(String orgId) {
        return query("select data_ from " + TABLE_NAME + " where org_id_ = ?", new String[]{orgId});
    }

    public List<Discussion> searchDiscussions(String value) {
        // The value is put between % signs with no escaping, so a % or _ inside it acts as a LIKE
        // wildcard; in Java a null value becomes the text "%null%".
        return query("select data_ from " + TABLE_NAME + " where name_ like ?", new String[]{"%" + value + "%"});
    }

    /**
     * Keeps the notice the discussion's owner published on the stored discussion.
     */
    public boolean updateDiscussionNotice(DiscussionNoticeMessage discussionNoticeMessage) {
        // The notice message's to field is taken as the discussion id; with no stored discussion
        // nothing is written and false is returned.
        Discussion discussion = queryDiscussionDetailInfo(discussionNoticeMessage.to);
        if (null == discussion) {
            return false;
        }
        discussion.mNotice = discussionNoticeMessage.getText();
        discussion.mNoticeTime = discussionNoticeMessage.deliveryTime;
        // The stored discussion already carries its members, so writing it back keeps them while
        // the notice fields change.
        return insertDiscussionBasicInfo(discussion);
    }

    public boolean updateDiscussionMuteUtil(String discussionId, long muteUntil) {
        Discussion discussion = queryDiscussionDetailInfo(discussionId);
        if (null == discussion) {
            return false;
        }
        discussion.muteUntil = muteUntil;
        // As with the notice, only the mute time changes, and the write goes through
        // insertDiscussionBasicInfo so the name and org columns stay in step with the JSON.
        return insertDiscussionBasicInfo(discussion);
    }

    private List<Discussion> query(String sql, String[] args) {
        List<Discussion> discussions = new ArrayList<>();
        // A new Gson parses each row's data_, so the SQL passed in must select that column first.
        try (Cursor cursor = db().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                discussions.add(new Gson().fromJson(cursor.getString(0), Discussion.class));
            }
        }
        return discussions;
    }
}
