/*
 * Opens the per-user federation database, named from the logged-in user id plus "_federation" and
 * the configured suffix, through FederationDatabaseHelper with the workplus encrypted key and the
 * application context from W6sKt. The instance overrides forward to the statics, which recompute
 * the name on each call, so a different login yields a different database.
 */
package com.velbevan.db.service;

import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptHelper;
import com.selnotro.db.BaseRepository;
import com.selnotro.db.SQLiteDatabase;
import com.w6s.W6sKt;

public abstract class FederationBaseRepository extends BaseRepository {

    @Override
    public SQLiteDatabase getWritableDatabaseCore() {
        return getWritableDatabase();
    }

    @Override
    public SQLiteDatabase getReadableDatabaseCore() {
        return getReadableDatabase();
    }

    @Override
    public String getDbNameCore() {
        return getDbName();
    }

    public static String getDbName() {
        return LoginUserInfo.getInstance().getLoginUserId(W6sKt.getCtxApp()) + "_federation" + AtworkConfig.DB_SUFFIX;
    }

    public static SQLiteDatabase getWritableDatabase() {
        String dbName = getDbName();
        // The helper appends ".sqlite" to this name to form the file on disk.
        return FederationDatabaseHelper.getInstance(W6sKt.getCtxApp(), dbName).getStrategyWritableDatabase(EncryptHelper.getWorkplusEncryptedKey());
    }

    public static SQLiteDatabase getReadableDatabase() {
        String dbName = getDbName();
        return FederationDatabaseHelper.getInstance(W6sKt.getCtxApp(), dbName).getStrategyReadableDatabase(EncryptHelper.getWorkplusEncryptedKey());
    }
}
