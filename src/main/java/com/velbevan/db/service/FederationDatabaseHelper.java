/*
 * Creates and upgrades a federation database by passing each lifecycle callback to a fixed list of
 * table helpers: relationships, users, discussions and discussion members, always in that order.
 * One helper instance is cached per database name in a static map, so every repository asking for
 * the same name shares it.
 */
package com.velbevan.db.service;

import android.content.Context;

import com.velbevan.db.service.dbHelper.DBHelper;
import com.velbevan.db.service.dbHelper.federation.FederationDiscussionDBHelper;
import com.velbevan.db.service.dbHelper.federation.FederationDiscussionMemberDBHelper;
import com.velbevan.db.service.dbHelper.federation.FederationRelationShipDBHelper;
import com.velbevan.db.service.dbHelper.federation.FederationUserDBHelper;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.db.BaseDatabaseHelper;
import com.selnotro.db.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FederationDatabaseHelper extends BaseDatabaseHelper {
    private static final String SQLITE = ".sqlite";
    /**
     * This list is shared by all instances and filled once by the static block, so every
     * federation database gets the same tables.
     */
    private static List<DBHelper> dbHelperList = new ArrayList<>();
    private static Map<String, FederationDatabaseHelper> atworkDatabaseHelperMap = new HashMap<>();

    static {
        dbHelperList.add(new FederationRelationShipDBHelper());
        dbHelperList.add(new FederationUserDBHelper());
        dbHelperList.add(new FederationDiscussionDBHelper());
        dbHelperList.add(new FederationDiscussionMemberDBHelper());
    }

    private FederationDatabaseHelper(Context context, final String name) {
        super(context, name, AtworkConfig.DB_VERSION_FEDERATION);
    }

    /**
     * Synchronized so that two threads asking for a new name cannot both build a helper. The map
     * key is the bare name, while the file is the name plus ".sqlite": name N opens N.sqlite.
     */
    public static synchronized FederationDatabaseHelper getInstance(final Context context, String dbName) {
        if (atworkDatabaseHelperMap.get(dbName) == null) {
            String fileName = dbName + SQLITE;
            atworkDatabaseHelperMap.put(dbName, new FederationDatabaseHelper(context, fileName));
        }
        return atworkDatabaseHelperMap.get(dbName);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (DBHelper dbHelper : dbHelperList) {
            dbHelper.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each table helper receives both versions and decides for itself which steps apply.
        for(DBHelper dbHelper: dbHelperList) {
            dbHelper.onUpgrade(db,oldVersion,newVersion);
        }
    }

    public static void deleteDb(final Context context) {
        try{
            String dbName = FederationBaseRepository.getDbName();
            atworkDatabaseHelperMap.remove(dbName);
            context.deleteDatabase(dbName + SQLITE);
        }catch (Exception e){ e.printStackTrace(); }
    }
}
