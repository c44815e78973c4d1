/*
 * Synchronous local storage for federation users and their star relations, built on the
 * repositories. User records are converted to their data form before writing and back to
 * FederationUser on reading. A star is stored as a Relationship keyed by user id and federation
 * serial number.
 */
package com.selnotro.atwork.modules.federation.manager

import com.velbevan.db.service.repository.federation.FederationRelationShipRepository
import com.velbevan.db.service.repository.federation.FederationUserRepository
import com.selnotro.atwork.infrastructure.model.Relationship
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.infrastructure.model.federation.data.toFederationUser
import com.selnotro.atwork.infrastructure.model.federation.data.toFederationUserData

fun localPutFederationUserSync(federationUser: FederationUser) =
    FederationUserRepository.insertOrUpdateFederationUser(federationUser.toFederationUserData())

fun localGetFederationUserSync(federationUserId: String, federationSerialNo: String) =
    FederationUserRepository.queryFederationUser(federationUserId, federationSerialNo)?.toFederationUser()

/**
 * Collecting into a HashSet drops duplicate ids and gives constant-time membership checks; no
 * stored relations yields an empty set.
 */
fun localGetFederationStarUserIdsSync(federationSerialNo: String) =
    FederationRelationShipRepository.queryStarRelationShips(federationSerialNo).map { it.mUserId }.toHashSet()

fun localStarFederationUserSync(federationUserId: String, federationSerialNo: String) {
    FederationRelationShipRepository.insertOrUpdateFederationRelationShip(Relationship().also {
        it.mType = 2
        it.mUserId = federationUserId
        it.mDomainId = federationSerialNo
    })
}

/**
 * Fills the same three fields as the star call, so the delete matches the row that call wrote.
 */
fun localDeStarFederationUserSync(federationUserId: String, federationSerialNo: String) {
    FederationRelationShipRepository.deleteFederationRelationShip(Relationship().also {
        it.mType = 2
        it.mUserId = federationUserId
        it.mDomainId = federationSerialNo
    })
}

/**
 * Writes the user records first, then passes the relationship list and the serial number to the
 * repository in a second call.
 */
fun localBatchPutStarredFederationUsersSync(federationSerialNo: String, federationUsers: List<FederationUser>) {
    FederationUserRepository.batchInsertFederationUsers(federationUsers.map { it.toFederationUserData() }, 5)

    FederationRelationShipRepository.batchInsertFederationRelationShipsAndClean(
        federationSerialNo,
        federationUsers.map { user ->
            Relationship().also {
                it.mUserId = user.federationUserId
                // Here the domain id comes from each user's federationId, not from the
                // federationSerialNo argument.
                it.mDomainId = user.federationId
                it.mType = 2
            }
        },
        2
    )
}


/**
 * Only reads: it queries the stored users for the given ids under one serial number and converts
 * each one to FederationUser.
 */
fun localBatchPutFederationUsersSync(federationUserIds: List<String>, federationSerialNo: String) =
    FederationUserRepository.batchQueryFederationUsers(federationUserIds, federationSerialNo).map { it.toFederationUser() }
