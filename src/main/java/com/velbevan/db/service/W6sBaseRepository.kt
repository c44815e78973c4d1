/*
 * Base of the repositories on the logged-in user's main database, named after the user id and
 * AtworkConfig.DB_SUFFIX, opened through W6sDatabaseHelper with the workplus key. Callers reach
 * the database both as getWritableDatabase() and as the property writableDatabase, so both forms
 * are here.
 */
package com.velbevan.db.service

import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptHelper
import com.selnotro.db.BaseRepository
import com.selnotro.db.SQLiteDatabase
import com.w6s.ctxApp

abstract class W6sBaseRepository : BaseRepository() {

    override fun getWritableDatabaseCore(): SQLiteDatabase = getWritableDatabase()

    override fun getReadableDatabaseCore(): SQLiteDatabase = getReadableDatabase()

    override fun getDbNameCore(): String = getDbName()

    companion object {

        @JvmStatic
        fun getDbName(): String = LoginUserInfo.getInstance().getLoginUserId(ctxApp) + AtworkConfig.DB_SUFFIX

        @JvmStatic
        fun getWritableDatabase(): SQLiteDatabase =
            W6sDatabaseHelper.getInstance(ctxApp, getDbName()).getStrategyWritableDatabase(EncryptHelper.getWorkplusEncryptedKey())

        @JvmStatic
        fun getReadableDatabase(): SQLiteDatabase =
            W6sDatabaseHelper.getInstance(ctxApp, getDbName()).getStrategyReadableDatabase(EncryptHelper.getWorkplusEncryptedKey())

        val writableDatabase: SQLiteDatabase
            @JvmName("writableDatabaseProperty") get() = getWritableDatabase()

        val readableDatabase: SQLiteDatabase
            @JvmName("readableDatabaseProperty") get() = getReadableDatabase()
    }
}
