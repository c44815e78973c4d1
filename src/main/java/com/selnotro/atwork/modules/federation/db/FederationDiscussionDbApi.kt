/*
 * Thin top-level functions wrap FederationDiscussionRepository and convert its data to and from
 * the FederationDiscussion and FederationDiscussionMember models with extension converters. Every
 * read and delete is scoped by federationSerialNo, so the same discussionId under another serial
 * number is a separate record. No function keeps state; ordering and persistence are left to the
 * repository.
 */
package com.selnotro.atwork.modules.federation.db

import com.velbevan.db.service.repository.federation.FederationDiscussionRepository
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussionMember
import com.selnotro.atwork.infrastructure.model.federation.data.toFederationDiscussion
import com.selnotro.atwork.infrastructure.model.federation.data.toFederationDiscussionData
import com.selnotro.atwork.infrastructure.model.federation.data.toFederationDiscussionMember

fun localSearchFederationDiscussion(searchValue: String, federationSerialNo: String): List<FederationDiscussion> {
    return FederationDiscussionRepository
        .searchBasicFederationDiscussion(searchValue, federationSerialNo)
        .map { it.toFederationDiscussion() }
}

/**
 * Keys come back exactly as the repository returns them; only each value list is converted member
 * by member, so an empty list stays an empty list under its key.
 */
fun localSearchFederationDiscussionMembers(searchValue: String, federationSerialNo: String): Map<String, List<FederationDiscussionMember>> {
    return FederationDiscussionRepository
        .searchFederationDiscussionMembers(searchValue, federationSerialNo)
        .mapValues { it.value.map { it.toFederationDiscussionMember() } }
}

fun localBatchGetFederationDiscussions(discussionIdList: List<String>, federationSerialNo: String): List<FederationDiscussion> {
    return FederationDiscussionRepository
        .batchQueryFederationDiscussions(discussionIdList, federationSerialNo)
        .map { it.toFederationDiscussion() }
}

fun localBatchPutFederationDiscussionsAndCleanSync(
    federationSerialNo: String,
    federationDiscussionDataList: List<FederationDiscussion>
) {
    // The whole input list is converted before the repository is called, so a failing conversion
    // stops the call before anything is written; an empty list is still passed through.
    return FederationDiscussionRepository
        .batchInsertFederationDiscussionsAndClean(
            federationSerialNo,
            federationDiscussionDataList.map { it.toFederationDiscussionData() },
        )
}

fun localPutFederationDiscussionSync(
    federationDiscussion: FederationDiscussion
) {
    // Unlike the other functions, no federationSerialNo is passed here, so the record carries only
    // what the converted data holds.
    FederationDiscussionRepository.insertFederationDiscussion(
        federationDiscussionData = federationDiscussion.toFederationDiscussionData()
    )
}

fun localGetFederationDiscussionSync(
    discussionId: String,
    federationSerialNo: String
): FederationDiscussion? {
    // The safe call returns null when nothing matches, and the converter then never runs.
    return FederationDiscussionRepository
        .queryFederationDiscussion(discussionId, federationSerialNo)
        ?.toFederationDiscussion()
}

fun localGetAllBasicFederationDiscussionsSync(
    federationSerialNo: String
): List<FederationDiscussion> {
    return FederationDiscussionRepository
        .queryAllBasicFederationDiscussions(federationSerialNo)
        .map { it.toFederationDiscussion() }
}

fun localRemoveFederationDiscussionSync(
    discussionId: String,
    federationSerialNo: String
): Boolean {
    // The Boolean result is passed straight through from the repository.
    return FederationDiscussionRepository.deleteFederationDiscussion(discussionId, federationSerialNo)
}
