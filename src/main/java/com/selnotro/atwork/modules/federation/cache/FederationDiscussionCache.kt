/*
 * Process-wide in-memory store of federation discussions, kept in two levels: federation serial
 * number, then discussion id. Getters come in two kinds. The OrNull and lookup forms only read,
 * while the others create an empty inner map for an unknown federation, so even reads and removes
 * can add entries.
 */
package com.selnotro.atwork.modules.federation.cache

import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion

/**
 * 联盟内部所有讨论信息 Cache
 *
 */
object FederationDiscussionCache {

    /**
     * The outer map is a plain HashMap with no locking, so all callers must use it from one thread
     * or synchronise themselves.
     */
    private val federationDiscussions : HashMap<String, HashMap<String, FederationDiscussion>> = hashMapOf() // K:联盟 serialNo; V: 联盟讨论 cache

    fun getFederationDiscussionDataOrNull(federationSerialNo : String): HashMap<String, FederationDiscussion>? {
        return federationDiscussions[federationSerialNo]
    }

    fun getFederationDiscussionData(federationSerialNo : String): HashMap<String, FederationDiscussion> {
        return federationDiscussions.getOrPut(federationSerialNo, { hashMapOf() })
    }



    fun getFederationDiscussion(federationSerialNo : String, federalDiscussionId : String): FederationDiscussion? {
        return getFederationDiscussionDataOrNull(federationSerialNo)?.get(federalDiscussionId)
    }

    fun putFederationDiscussion(federalDiscussion: FederationDiscussion) {
        // The entry is filed under the discussion's own federationId and discussionId, so a
        // duplicate id replaces the earlier entry.
        getFederationDiscussionData(federalDiscussion.federationId).put(federalDiscussion.discussionId, federalDiscussion)
    }

    /**
     * Removing from an unknown federation still leaves an empty map behind for that serial number.
     */
    fun removeFederationDiscussion(discussionId: String, federationSerialNo: String) {
        getFederationDiscussionData(federationSerialNo).remove(discussionId)
    }

    fun putFederationDiscussions(federalDiscussions: List<FederationDiscussion>) {
        federalDiscussions.forEach {  putFederationDiscussion(it) }
    }

    /**
     * The second argument is used as the discussion id. The block runs only when the discussion is
     * already cached, and it changes that cached object in place.
     */
    fun updateFederationDiscussion(federationSerialNo : String, federalUserId : String, blockFederationDiscussion: FederationDiscussion.() -> Unit) {

        getFederationDiscussion(federationSerialNo, federalUserId)?.let(blockFederationDiscussion)

    }

    /**
     * Returns a snapshot copy, so later puts do not show up in the list.
     */
    fun getAllFederationDiscussions(federationSerialNo: String): List<FederationDiscussion> {
        return getFederationDiscussionData(federationSerialNo).values.toList()
    }

    /**
     * Empties one federation's discussions but keeps its key. An unknown serial number does
     * nothing.
     */
    fun clear(federationSerialNo: String) {
        federationDiscussions[federationSerialNo]?.clear()
    }

    fun clear() {
        federationDiscussions.clear()
    }

}
