/*
 * Reads and writes federation user rows in federal_user, and reads always filter by federal_id.
 * Inserts take a conflict algorithm, so callers choose between replacing a stored user and keeping
 * it. The discussion repository keeps existing rows when it adds members.
 */
package com.velbevan.db.service.repository.federation

import com.velbevan.db.service.FederationBaseRepository
import com.velbevan.db.service.dbHelper.federation.FederationUserDBHelper
import com.selnotro.atwork.infrastructure.model.federation.data.FederationUserData
import com.selnotro.db.BaseRepository

object FederationUserRepository: FederationBaseRepository() {
  fun batchQueryFederationUsers(federationUserIds: List<String>, federationSerialNo: String): List<FederationUserData> {
    val federationUsers = ArrayList<FederationUserData>()
    // The ids are placed into the SQL text through getInStringParams, and only the federal id is
    // bound as an argument. Users that are not stored are simply missing from the result.
    val sql = "select * from federal_user  where user_id in ( ${BaseRepository.getInStringParams(federationUserIds)} ) and federal_id = ?"
    val args = arrayOf(federationSerialNo)

    getWritableDatabase().rawQuery(sql, args).use {
      while (it.moveToNext()) {
        val federationUser = FederationUserDBHelper.fromCursor(it)
        federationUsers.add(federationUser)
      }
    }

    return federationUsers
  }

  fun queryFederationUser(federationUserId: String, federationSerialNo: String): FederationUserData? {
    val sql = "select * from federal_user  where user_id = ? and federal_id = ?"
    val args = arrayOf(federationUserId, federationSerialNo)

    getWritableDatabase().rawQuery(sql, args).use {
      if (it.moveToFirst()) {
        return FederationUserDBHelper.fromCursor(it)
      }
    }

    return null
  }

  // conflict algorithm 5: replace
  fun batchInsertFederationUsers(federationUserDataList: List<FederationUserData>,
                                 conflictAlgorithm: Int = 5) {
    // Every user in the list is written with the same conflictAlgorithm inside one transaction, so
    // all of them commit together.
    getWritableDatabase().apply {
      beginTransaction()

      try {
        federationUserDataList.forEach { insertOrUpdateFederationUser(it, conflictAlgorithm) }

        setTransactionSuccessful()
      } finally {
        endTransaction()
      }
    }
  }

  /**
   * Returns false when insertWithOnConflict gives -1, otherwise true.
   */
  fun insertOrUpdateFederationUser(federationUserData: FederationUserData, conflictAlgorithm: Int = 5): Boolean {
    val resultId = getWritableDatabase().insertWithOnConflict("federal_user", null, FederationUserDBHelper.getContentValues(federationUserData), conflictAlgorithm)
    return -1L != resultId
  }
}
