/*
 * Opens the per-user behavior-log database, named from the logged-in user id plus "_behavior" and
 * the configured suffix, through the W6sDatabaseHelper for that name, unlocked with the workplus
 * encrypted key. The instance overrides delegate to the static methods, so subclasses and static
 * callers reach the same database.
 */
package com.velbevan.db.service;

import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptHelper;
import com.selnotro.db.BaseRepository;
import com.selnotro.db.SQLiteDatabase;

public abstract class BehaviorLogBaseRepository extends BaseRepository {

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
        // The name is rebuilt on every call, so after a user switch the next open reaches that
        // user's file.
        return LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext) + "_behavior" + AtworkConfig.DB_SUFFIX;
    }

    public static SQLiteDatabase getWritableDatabase() {
        String dbName = getDbName();
        return W6sDatabaseHelper.getInstance(BaseApplicationLike.baseContext,dbName).getStrategyWritableDatabase(EncryptHelper.getWorkplusEncryptedKey());
    }

    public static SQLiteDatabase getReadableDatabase() {
        String dbName = getDbName();
        return W6sDatabaseHelper.getInstance(BaseApplicationLike.baseContext,dbName).getStrategyReadableDatabase(EncryptHelper.getWorkplusEncryptedKey());
    }

}
