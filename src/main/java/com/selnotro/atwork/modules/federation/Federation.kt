/*
 * Questions about federations and their users asked in many places: whether the login user
 * already has an account in a federation (initialised), or has none and must join by hand (not
 * initialised), and whether a federation user is the login user or one the login user starred.
 */
package com.selnotro.atwork.modules.federation

import android.content.Context
import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.modules.federation.manager.FederationUserManager
import com.w6s.ctxApp

fun isInitialized(federation: Federation, context: Context): Boolean =
    null != FederationUserManager.queryLoginFederationUserLocalOrNull(context, federation.serialNo)

@JvmName("isInitializedExt")
fun Federation.isInitialized(context: Context): Boolean = isInitialized(this, context)

/**
 * Not joined yet, and joining does not happen by itself: the user is asked to join.
 */
fun isNotInitialized(federation: Federation, context: Context): Boolean =
    !isInitialized(federation, context) && !isFederationAutoJoin

@JvmName("isNotInitializedExt")
fun Federation.isNotInitialized(context: Context): Boolean = isNotInitialized(this, context)

fun FederationUser.isYouSync(): Boolean = FederationUserManager.isYouSync(ctxApp, federationId, federationUserId)

suspend fun FederationUser.isYou(): Boolean = FederationUserManager.isYou(ctxApp, federationId, federationUserId)

suspend fun FederationUser.isStarred(context: Context): Boolean =
    FederationUserManager.isFederationUserStarred(context, federationUserId, federationId)
