/*
 * Stores Bing cards in the bing_ table through one shared instance, grouping rows by
 * bing_card_type. Cards of one type are read newest first by create_time, written singly or as a
 * batch stamped with that type, and deleted by type.
 */
package com.velbevan.db.service.repository;

import android.content.ContentValues;
import android.database.Cursor;

import com.velbevan.db.service.W6sBaseRepository;
import com.velbevan.db.service.dbHelper.BingDBHelper;
import com.selnotro.db.SQLiteDatabase;
import com.w6s.module.bing.model.Bing;

import java.util.ArrayList;
import java.util.List;

public class BingDbRepository extends W6sBaseRepository {


    private static final BingDbRepository sBingDbRepository = new BingDbRepository();

    public static BingDbRepository getInstance() {
        return sBingDbRepository;
    }

    /**
     * Each row is decoded with BingDBHelper.fromCursor and added as returned; a type with no rows
     * gives an empty list.
     */
    public ArrayList<Bing> queryLocalBingByType(int type) {

        ArrayList<Bing> bingList = new ArrayList<>();

        String sqlStr = "select * from bing_ where bing_card_type = ? " + "order by create_time DESC";
        String[] aps = new String[]{type + ""};



        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().rawQuery(sqlStr, aps);
            while (cursor.moveToNext()) {

                Bing data = BingDBHelper.fromCursor(cursor);
                bingList.add(data);

            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return bingList;
    }

    public boolean insertBing(Bing bing) {

        ContentValues values = BingDBHelper.getContentValues(bing);

        SQLiteDatabase db = getWritableDatabase();
        // 5 = replace on conflict
        return db.insertWithOnConflict("bing_", null, values, 5) != -1;

    }

    /**
     * Sets bingCardType on every passed Bing before inserting it, so the caller's objects are
     * changed. All inserts share one transaction, and any exception makes the method return false.
     */
    public boolean batchInsertBingReply(int bingCardType, List<Bing> bingList) {


        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            writableDatabase.beginTransaction();
            for (Bing bing : bingList) {
                bing.setBingCardType(bingCardType);
                insertBing(bing);
            }
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            writableDatabase.endTransaction();
        }
        return true;

    }

    /**
     * Removes every row of that card type and reports nothing back.
     */
    public void deleteBingByType(int type) {

        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from bing_ where bing_card_type = ?", new String[]{type + ""});
    }



}
