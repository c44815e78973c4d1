/*
 * Process-wide in-memory store of federation users, keyed first by federation serial number and
 * then by federation user id. Lookups and updates never create entries. Puts and
 * getFederationUserData create an empty inner map the first time a federation is seen.
 */
package com.selnotro.atwork.modules.federation.cache

import com.selnotro.atwork.infrastructure.model.federation.FederationUser

object FederationUserCache {

    /**
     * This is an unsynchronised HashMap, so access must stay on one thread or be guarded by the
     * caller.
     */
    private val federationUsers : HashMap<String, HashMap<String, FederationUser>> = hashMapOf() // K:联盟 serialNo; V: 联盟用户cache

    fun getFederationUserDataOrNull(federationSerialNo : String): HashMap<String, FederationUser>? {
        return federationUsers[federationSerialNo]
    }

    fun getFederationUserData(federationSerialNo : String): HashMap<String, FederationUser> {
        return federationUsers.getOrPut(federationSerialNo, { hashMapOf() })
    }



    fun getFederationUser(federationSerialNo : String, federalUserId : String): FederationUser? {
        return getFederationUserDataOrNull(federationSerialNo)?.get(federalUserId)
    }

    fun putFederationUser(federalUser: FederationUser) {
        // Uses the user's federationId and federationUserId as the keys, so putting the same user
        // again overwrites the earlier one.
        getFederationUserData(federalUser.federationId).put(federalUser.federationUserId, federalUser)
    }

    fun putFederationUsers(federalUsers: List<FederationUser>) {
        federalUsers.forEach {  putFederationUser(it) }
    }

    /**
     * Does nothing when the user is not cached. Otherwise the block changes the cached instance
     * directly.
     */
    fun updateFederationUser(federationSerialNo : String, federalUserId : String, blockFederationUser: FederationUser.() -> Unit) {

        getFederationUser(federationSerialNo, federalUserId)?.let(blockFederationUser)

    }

    /**
     * Builds a new flat list from all federations. A user who is stored under two federations
     * appears twice.
     */
    fun getAllFederationUsers(): List<FederationUser> {
        val federationUsers = arrayListOf<FederationUser>()

        this.federationUsers.values.forEach {
            federationUsers.addAll(it.values)
        }

        return federationUsers
    }

    fun clear() {
        federationUsers.clear()
    }

}
