/*
 * Stores and reads federation discussions, their members and the member users in the local
 * database, and every query is scoped by the federal_id column. Reads return either bare
 * discussion rows or members grouped by discussion id, and queryFederationDiscussion combines both
 * into one object. Writes go downward: a discussion insert replaces its row and then inserts its
 * members. Each member insert also writes a user row through FederationUserRepository without
 * overwriting one already stored. The clean-and-insert path deletes every discussion and member
 * row of a federation, then writes the new list, all inside one transaction.
 */
package com.velbevan.db.service.repository.federation

import com.velbevan.db.service.FederationBaseRepository
import com.velbevan.db.service.dbHelper.federation.FederationDiscussionDBHelper
import com.velbevan.db.service.dbHelper.federation.FederationDiscussionMemberDBHelper
import com.selnotro.atwork.infrastructure.model.federation.data.FederationDiscussionData
import com.selnotro.atwork.infrastructure.model.federation.data.FederationDiscussionMemberData
import com.selnotro.atwork.infrastructure.model.federation.data.toFederationUser
import com.selnotro.atwork.infrastructure.model.federation.data.toFederationUserData
import com.selnotro.db.BaseRepository

object FederationDiscussionRepository : FederationBaseRepository() {
  /**
   * Matches the search text anywhere in name, pinyin or initial, so "li" finds "Lily". Rows come
   * back without members, because fromCursor is given no member list here.
   */
  fun searchBasicFederationDiscussion(searchValue: String, federationSerialNo: String): List<FederationDiscussionData> {
    val discussions = ArrayList<FederationDiscussionData>()
    val sql = "select * from federal_discussion where (name like ? or pinyin like ? or initial like ?) and federal_id = ?"
    val args = arrayOf("%$searchValue%", "%$searchValue%", "%$searchValue%", federationSerialNo)

    getReadableDatabase().rawQuery(sql, args).use {
      while (it.moveToNext()) {
        val discussion = FederationDiscussionDBHelper.fromCursor(it)
        discussions.add(discussion)
      }
    }

    // Returns a read-only copy; when nothing matches, the list is empty.
    return discussions.toList()
  }

  /**
   * Groups matching members by discussion id. The inner join drops member rows that have no
   * federal_user row, unlike the left joins in the batch and single-discussion member queries.
   */
  fun searchFederationDiscussionMembers(searchValue: String, federationSerialNo: String): Map<String, List<FederationDiscussionMemberData>> {
    val sql = "select * from federal_discussion_member " +
            "inner join federal_user on federal_user.user_id = federal_discussion_member.user_id " +
            "where (federal_discussion_member.federal_id = ? " +
            "and (federal_user.name like ? " +
            "or federal_user.pinyin like ? " +
            "or federal_user.initial like ?))"

    val args = arrayOf(federationSerialNo, "%$searchValue%", "%$searchValue%", "%$searchValue%")

    // If members a and b belong to d1 and c belongs to d2, the result is {d1: [a, b], d2: [c]};
    // when nothing matches, the map is empty.
    val dataMap = HashMap<String, MutableList<FederationDiscussionMemberData>>()

    getReadableDatabase().rawQuery(sql, args).use {
      while (it.moveToNext()) {
        val (discussionId, discussionMemberData) = FederationDiscussionMemberDBHelper.fromCursor(it)

        var discussionMemberList = dataMap[discussionId]
        if (discussionMemberList == null) {
          discussionMemberList = ArrayList()
          dataMap[discussionId] = discussionMemberList
        }

        discussionMemberList.add(discussionMemberData)
      }
    }

    return dataMap
  }

  fun queryAllBasicFederationDiscussions(federationSerialNo: String): List<FederationDiscussionData> {
    val list = ArrayList<FederationDiscussionData>()
    val sql = "select * from federal_discussion where federal_id = ?"
    val args = arrayOf(federationSerialNo)

    getReadableDatabase().rawQuery(sql, args).use {
      while (it.moveToNext()) {
        val discussion = FederationDiscussionDBHelper.fromCursor(it)
        list.add(discussion)
      }
    }

    return list
  }

  /**
   * Members are read first so the discussion is built with them attached. When no discussion row
   * matches, null is returned and the member list goes unused.
   */
  fun queryFederationDiscussion(discussionId: String, federationSerialNo: String): FederationDiscussionData? {
    val discussionMembers = queryFederationDiscussionMembers(discussionId, federationSerialNo)
    val sql = "select * from federal_discussion " +
         "where discussion_id = ? and federal_id = ?"

    val args = arrayOf(discussionId, federationSerialNo)

    getReadableDatabase().rawQuery(sql, args).use {
      // Only the first row is used, since discussion_id together with federal_id is expected to
      // pick at most one row.
      if (it.moveToFirst()) {
        return FederationDiscussionDBHelper.fromCursor(it, discussionMembers)
      }
    }

    return null
  }

  /**
   * The ids go into the SQL text through getInStringParams, so args holds only the value for the
   * federal id placeholder.
   */
  fun batchQueryFederationDiscussions(discussionIdList: List<String>, federationSerialNo: String): List<FederationDiscussionData> {
    val list = ArrayList<FederationDiscussionData>()
    val sql = "select * from federal_discussion " +
         "where discussion_id in (${BaseRepository.getInStringParams(discussionIdList)}) and federal_id = ?"

    val args = arrayOf(federationSerialNo)

    getReadableDatabase().rawQuery(sql, args).use {
      while (it.moveToNext()) {
        val discussion = FederationDiscussionDBHelper.fromCursor(it)
        list.add(discussion)
      }
    }

    return list
  }

  fun batchQueryFederationDiscussionMembers(discussionIdList: List<String>, federationSerialNo: String): Map<String, List<FederationDiscussionMemberData>> {
    val dataMap = HashMap<String, MutableList<FederationDiscussionMemberData>>()

    val sql = "select * from federal_discussion_member left join federal_user on (federal_discussion_member.user_id = federal_user.user_id) " +
            "where federal_discussion_member.discussion_id in (${BaseRepository.getInStringParams(discussionIdList)}) and federal_discussion_member.federal_id = ?"

    val args = arrayOf(federationSerialNo)

    getReadableDatabase().rawQuery(sql, args).use {
      while (it.moveToNext()) {
        val (discussionId, discussionMemberData) = FederationDiscussionMemberDBHelper.fromCursor(it)
        var discussionMemberList = dataMap[discussionId]
        if (discussionMemberList == null) {
          discussionMemberList = ArrayList()
          dataMap[discussionId] = discussionMemberList
        }

        discussionMemberList.add(discussionMemberData)
      }
    }


    // mapValues builds a new map whose lists are read-only copies, so callers cannot change the
    // grouped lists.
    return dataMap.mapValues { entry -> entry.value.toList() }
  }

  fun queryFederationDiscussionMembers(discussionId: String, federationSerialNo: String): List<FederationDiscussionMemberData> {
    val discussionMembers = ArrayList<FederationDiscussionMemberData>()
    val sql = "select * from federal_discussion_member left join federal_user on (federal_discussion_member.user_id = federal_user.user_id) " +
              "where federal_discussion_member.discussion_id = ? and federal_discussion_member.federal_id = ?"

    val args = arrayOf(discussionId, federationSerialNo)

    getReadableDatabase().rawQuery(sql, args).use {
      while (it.moveToNext()) {
        // The discussion id is dropped because every row belongs to the one requested discussion.
        val (_, discussionMemberData) = FederationDiscussionMemberDBHelper.fromCursor(it)
        discussionMembers.add(discussionMemberData)
      }
    }

    return discussionMembers
  }

  /**
   * Replaces the whole discussion set of one federation. All of its discussion and member rows are
   * deleted first, then each item is inserted, and everything commits together when the
   * transaction ends.
   */
  fun batchInsertFederationDiscussionsAndClean(federationSerialNo: String, federationDiscussionDataList: List<FederationDiscussionData>) {
    getWritableDatabase().apply {
      beginTransaction()

      try {
        // Member rows are deleted along with the discussions, while federal_user rows stay in place.
        deleteFederationDiscussions(federationSerialNo)

        federationDiscussionDataList.forEach { insertFederationDiscussion(it) }

        setTransactionSuccessful()
      } finally {
        endTransaction()
      }
    }
  }

  /**
   * 该接口不清除 已经配置在表中的 Discussion Members
   */
  fun insertFederationDiscussion(federationDiscussionData: FederationDiscussionData): Boolean {
    // conflict algorithm 5: replace
    val resultId = getWritableDatabase().insertWithOnConflict("federal_discussion", null, FederationDiscussionDBHelper.getContentValues(federationDiscussionData), 5)

    // Members are written after the discussion row; a null member list writes nothing.
    insertFederationDiscussionMembers(federationDiscussionData.discussionId, federationDiscussionData.members)

    // The result reflects only the discussion row, not the member writes.
    return -1L != resultId
  }

  fun insertFederationDiscussionMembers(discussionId: String, federationDiscussionMemberDataList: List<FederationDiscussionMemberData>?) {
    getWritableDatabase().apply {
      // When called from batchInsertFederationDiscussionsAndClean, this transaction nests inside
      // the outer one, and with Android's SQLite nothing commits until the outermost transaction
      // ends.
      beginTransaction()

      try {
        federationDiscussionMemberDataList?.forEach { insertFederationDiscussionMember(discussionId, it) }

        setTransactionSuccessful()
      } finally {
        endTransaction()
      }
    }
  }

  /**
   * The member row replaces any earlier row with the same key, while the user row is inserted only
   * if absent, so user data already stored stays as it is. The returned flag comes from the user
   * write alone.
   */
  fun insertFederationDiscussionMember(discussionId: String, federationDiscussionMemberData: FederationDiscussionMemberData): Boolean {
    getWritableDatabase().insertWithOnConflict("federal_discussion_member", null, FederationDiscussionMemberDBHelper.getContentValues(discussionId, federationDiscussionMemberData), 5)

    // conflict algorithm 4: keep an existing user row
    return FederationUserRepository.insertOrUpdateFederationUser(federationDiscussionMemberData.toFederationUser().toFederationUserData(), 4)
  }

  /**
   * Removes the discussion and its member rows within one federation; the result is based only on
   * the discussion delete.
   */
  fun deleteFederationDiscussion(discussionId: String, federationSerialNo: String): Boolean {
    val resultCode = getWritableDatabase().delete("federal_discussion", "discussion_id = ? and federal_id = ?",
            arrayOf(discussionId, federationSerialNo))

    getWritableDatabase().delete("federal_discussion_member", "discussion_id = ? and federal_id = ?",
            arrayOf(discussionId, federationSerialNo))

    return -1 != resultCode
  }

  /**
   * Works like the single delete, but covers every discussion of the federation.
   */
  fun deleteFederationDiscussions(federationSerialNo: String): Boolean {
    val resultCode = getWritableDatabase().delete("federal_discussion", "federal_id = ?",
            arrayOf(federationSerialNo))

    getWritableDatabase().delete("federal_discussion_member", "federal_id = ?",
            arrayOf(federationSerialNo))

    return -1 != resultCode
  }

}
