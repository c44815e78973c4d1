/*
 * Which messages are still unread, per conversation (see UnreadMessageDBHelper). Org
 * applications are kept under their org so they can be read off together.
 */
package com.velbevan.db.service.repository;

import android.database.Cursor;

import com.velbevan.db.service.W6sBaseRepository;
import com.velbevan.db.service.dbHelper.UnreadMessageDBHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class UnreadMessageRepository extends W6sBaseRepository {

    private static final UnreadMessageRepository sInstance = new UnreadMessageRepository();

    public static UnreadMessageRepository getInstance() {
        return sInstance;
    }

    /**
     * The ids of the unread application messages of the org.
     */
    public List<String> queryUnreadOrgApplyCountByOrgCode(String orgCode) {
        List<String> ids = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("select msg_id_ from " + UnreadMessageDBHelper.TABLE_NAME + " where org_code_ = ?", new String[]{orgCode})) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }

    public boolean removeUnreadOrg(String orgCode) {
        return 0 < getWritableDatabase().delete(UnreadMessageDBHelper.TABLE_NAME, "org_code_ = ?", new String[]{orgCode});
    }

    public boolean batchRemoveUnread(String identifier, Set<String> msgIds) {
        return 0 < getWritableDatabase().delete(UnreadMessageDBHelper.TABLE_NAME,
                "identifier_ = ? and msg_id_ in (" + getInStringParams(msgIds) + ")", new String[]{identifier});
    }
}
