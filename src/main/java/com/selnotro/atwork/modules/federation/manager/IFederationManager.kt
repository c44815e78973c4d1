/*
 * Declares how callers obtain federations: initializing them, checking the full list, and looking
 * one up by serial number. Lookups come in nullable, local, blocking and suspending forms, so each
 * caller chooses whether a missing federation yields null or must be produced.
 */
package com.selnotro.atwork.modules.federation.manager

import android.content.Context

import com.selnotro.atwork.infrastructure.model.federation.Federation

interface IFederationManager {
    fun init(context: Context)
    fun checkFederationsAndInitialized(context: Context)
    fun queryLocalFederationOrNull(context: Context, federationSerialNo: String): Federation?
    fun queryFederationOrNullSync(context: Context, federationSerialNo: String): Federation?
    fun queryFederationSync(context: Context, federationSerialNo: String): Federation

    /**
     * This is the suspending form of the lookup, so it can only be called from a coroutine or
     * another suspend function.
     */
    suspend fun queryFederation(context: Context, federationSerialNo: String): Federation

    fun checkQueryFederationsSync(context: Context): List<Federation>?
    fun queryInitializedAllFederationsOrNull(context: Context): List<Federation>?
    fun queryAllFederationsOrNull(context: Context): List<Federation>?
    fun queryDisplayAllFederationsOrNull(context: Context): List<Federation>?

    fun clear()

    fun queryCurrentFederation(context: Context, federationSerialNo: String): Federation?

    fun isFederationReady(context: Context): Boolean
}
