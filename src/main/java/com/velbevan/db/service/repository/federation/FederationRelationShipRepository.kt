/*
 * Keeps federation relationship rows in the federal_relation table, identified by federal id, user
 * id and type. A batch write clears one type for a federation and reinserts a list in one
 * transaction. Single inserts replace existing rows, and deletes remove rows either by exact key
 * or by type.
 */
package com.velbevan.db.service.repository.federation

import com.velbevan.db.service.FederationBaseRepository
import com.velbevan.db.service.dbHelper.federation.FederationRelationShipDBHelper
import com.selnotro.atwork.infrastructure.model.Relationship

object FederationRelationShipRepository: FederationBaseRepository() {
  fun queryStarRelationShips(federationSerialNo: String): List<Relationship> {
    val relationShips = ArrayList<Relationship>()
    // Returns only this federation's rows whose type column is 2.
    val sql = "select * from federal_relation  where type = 2 and federal_id = ?"
    val args = arrayOf(federationSerialNo)

    getWritableDatabase().rawQuery(sql, args).use {
      while (it.moveToNext()) {
        val relationShip = FederationRelationShipDBHelper.fromCursor(it)
        relationShips.add(relationShip)
      }
    }

    return relationShips
  }

  /**
   * Only rows of cleanType in this federation are deleted before the list is inserted. Rows of
   * other types stay, and list items with a different type are still inserted.
   */
  fun batchInsertFederationRelationShipsAndClean(federationSerialNo: String,
                                                   relationships: List<Relationship>,
                                                 cleanType: Int) {
    getWritableDatabase().apply {
      beginTransaction()
      try {

      deleteFederationRelationShip(federationSerialNo, cleanType)

      relationships.forEach { insertOrUpdateFederationRelationShip(it) }

      setTransactionSuccessful()
      } finally {
      endTransaction()
      }
    }
  }

  fun insertOrUpdateFederationRelationShip(relationship: Relationship): Boolean {
    // conflict algorithm 5: replace
    val resultId = getWritableDatabase().insertWithOnConflict("federal_relation", null, FederationRelationShipDBHelper.getContentValues(relationship), 5)
    return -1L != resultId
  }

  fun deleteFederationRelationShip(relationship: Relationship): Boolean {
    // mDomainId supplies the federal_id value, and the type is turned into a string because
    // selection arguments are strings.
    val resultCode = getWritableDatabase().delete(
      "federal_relation", "federal_id = ? and user_id = ? and type = ? ",
      arrayOf(relationship.mDomainId, relationship.mUserId, relationship.mType.toString())
    )


    return -1 != resultCode
  }

  fun deleteFederationRelationShip(federationSerialNo: String, type: Int): Boolean {
    val resultCode = getWritableDatabase().delete(
      "federal_relation", "type = ? and federal_id = ?",
      arrayOf(type.toString(), federationSerialNo)
    )


    return -1 != resultCode
  }

}
