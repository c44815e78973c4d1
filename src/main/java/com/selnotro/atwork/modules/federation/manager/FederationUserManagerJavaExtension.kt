/*
 * Exposes FederationUserManager's synchronous federation-user operations to Java callers, moving
 * the work off the calling thread and reporting results through network listeners. Most wrappers
 * put a sync call in a lambda and turn it into a one-value flow. That flow runs on Dispatchers.IO,
 * passes its value to the listener's onSuccess, sends any thrown error to
 * NetworkHttpResultErrorHandler.handleHttpError, and is launched in the given context's coroutine
 * scope. Basic-info updates use the database thread pool instead.
 */
@file:JvmName("FederationUserManagerJavaExtension")

package com.selnotro.atwork.modules.federation.manager

import android.content.Context

import com.velbevan.threadGear.DbThreadPoolExecutor
import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener
import com.selnotro.atwork.api.sdk.BaseNetWorkListener
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.federation.FederationMetaUser
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.extension.launchSafely
import com.selnotro.atwork.modules.federation.cache.FederationUserCache
import com.w6s.coroutineScope
import com.w6s.ctxApp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun FederationUserManager.checkModifyFederationUser() {
    // No context is passed in, so both the coroutine scope and the context given to the sync check
    // come from ctxApp.
    ctxApp.coroutineScope.launchSafely(Dispatchers.IO) {
        checkModifyFederationUserSync(ctxApp)
    }
}

fun FederationUserManager.updateUserBasicInfo(
    context: Context,
    federationMetaUser: FederationMetaUser,
    name: String,
    avatar: String?,
) {
    // The cache is looked up by federation id and federation user id. The let block ends in an if
    // with no else, so it yields Unit and never null. The elvis branch therefore runs only when
    // the cache has no entry for this user.
    FederationUserCache.getFederationUser(
        federationMetaUser.federationId,
        federationMetaUser.federationUserId
    )?.let {
        // When the user is cached, the write happens only if the name or avatar differs from the
        // cached display data. Otherwise nothing is queued.
        if (it.isDisplayMetaDataDifferent(name, avatar)) {
            // The write runs on the database pool, so this method returns before the update
            // finishes.
            DbThreadPoolExecutor.getInstance().execute {
                doUpdateUserBasicInfoSync(it, name, avatar)
            }
        }
    } ?: DbThreadPoolExecutor.getInstance().execute {
        // When the cache has no entry, checkUpdateUserBasicInfoSync receives the context and meta
        // user, so it can decide for itself whether an update is needed.
        checkUpdateUserBasicInfoSync(
            context,
            federationMetaUser,
            name,
            avatar
        )
    }
}

fun FederationUserManager.starFederationUser(
    context: Context,
    federationSerialNo: String,
    federationUserId: String,
    federationUserSaveFallBack: FederationUser?,
    listener: BaseCallBackNetWorkListener
) {
    {
        // The lambda's return value is discarded. The listener only gets an argument-free
        // onSuccess once this call returns without throwing.
        starFederationUserSync(
            context,
            federationSerialNo,
            federationUserId,
            federationUserSaveFallBack
        )
    }.asFlow()
        .flowOn(Dispatchers.IO)
        .onEach { listener.onSuccess() }
        .catch { NetworkHttpResultErrorHandler.handleHttpError(it, listener) }
        .launchIn(context.coroutineScope)
}


fun FederationUserManager.queryLoginFederationUser(
    context: Context,
    federationSerialNo: String,
    listener: BaseNetWorkListener<FederationUser>
) {
    {
        queryLoginFederationUserSync(
            context,
            federationSerialNo
        )
    }.asFlow()
        .flowOn(Dispatchers.IO)
        .onEach { listener.onSuccess(it) }
        .catch { NetworkHttpResultErrorHandler.handleHttpError(it, listener) }
        .launchIn(context.coroutineScope)
}

fun FederationUserManager.queryFederationUser(
    context: Context,
    federationSerialNo: String,
    federationUserId: String,
    listener: BaseNetWorkListener<FederationUser>
) {
    {
        // The returned result holds both the possible user and its httpResult, which supplies the
        // exception when no user can be extracted.
        val result = queryFederationUserResultSync(
            context,
            federationSerialNo,
            federationUserId
        )
        // a missing user is turned into the request's http error
        result.getFederationUser() ?: run {
            throw NetworkHttpResultErrorHandler.toException(result.httpResult)
        }
    }.asFlow()
        .flowOn(Dispatchers.IO)
        .onEach { listener.onSuccess(it) }
        .catch { NetworkHttpResultErrorHandler.handleHttpError(it, listener) }
        .launchIn(context.coroutineScope)
}

fun FederationUserManager.queryFederationUserCombo(
    context: Context,
    federationSerialNo: String,
    federationDiscussionId: String,
    listener: BaseNetWorkListener<FederationUser>
) {
    // This calls the three-argument overload, which returns a flow. Because flowOn applies only
    // upstream, that flow runs on IO while onEach and catch run in the context's scope.
    queryFederationUserCombo(
        context,
        federationSerialNo,
        federationDiscussionId
    )
        .flowOn(Dispatchers.IO)
        .onEach {
            // The listener's onSuccess is called once for every value the combo flow emits, not
            // just once.
            LogUtil.v("[federation] queryFederationUserCombo 下游收到消息")
            listener.onSuccess(it)
        }
        .catch { NetworkHttpResultErrorHandler.handleHttpError(it, listener) }
        .launchIn(context.coroutineScope)
}

fun FederationUserManager.searchFederationUser(
    context: Context,
    federationSerialNo: String,
    content: String,
    listener: BaseNetWorkListener<List<FederationUser>>
) {
    // This follows the same pattern as the combo query, but the listener receives the whole list
    // of matching users for each emission.
    searchFederationUser(
        context,
        federationSerialNo,
        content
    )
        .flowOn(Dispatchers.IO)
        .onEach { listener.onSuccess(it) }
        .catch { NetworkHttpResultErrorHandler.handleHttpError(it, listener) }
        .launchIn(context.coroutineScope)
}
