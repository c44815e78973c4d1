/*
 * Extension functions let callers run FederationDiscussionManager's discussion searches, queries
 * and membership changes in the background and get results through plain callbacks. Most wrap a
 * blocking call in a lambda and turn it into a one-element flow with asFlow.
 * flowOn(Dispatchers.IO) runs that call and any map step on the IO dispatcher. Collection happens
 * in the scope returned by context.getCoroutineScope(), where onEach hands the value to the
 * callback. Where a catch follows onEach, exceptions from the call and from the listener's own
 * onSuccess both go to NetworkHttpResultErrorHandler.handleHttpError.
 */
@file:JvmName("FederationDiscussionManagerJavaExtension")

package com.selnotro.atwork.modules.federation.manager

import android.content.Context
import com.velbevan.threadGear.DbThreadPoolExecutor
import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener
import com.selnotro.atwork.api.sdk.BaseNetWorkListener
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.federation.FederationBaseUser
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.infrastructure.model.federation.data.FederationDiscussionProfileData
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.modules.federation.db.localSearchFederationDiscussion
import com.w6s.ctxApp
import com.w6s.getCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Searches only the local store for discussions of one federation; with no catch here, an
 * exception from the search is not routed to any callback.
 */
fun FederationDiscussionManager.searchFederationDiscussion(
    context: Context,
    federationSerialNo: String,
    searchValue: String,
    block: (List<FederationDiscussion>) -> Unit,
) {
    { localSearchFederationDiscussion(searchValue, federationSerialNo) }.asFlow()
        .flowOn(Dispatchers.IO)
        .onEach {
            // onEach sits downstream of flowOn, so the block runs in the collecting scope's
            // context rather than on Dispatchers.IO.
            block(it)
        }
        .launchIn(context.getCoroutineScope())
}

/**
 * Same as the plain search but uses the member-and-session variant of the local search; there is
 * likewise no catch.
 */
fun FederationDiscussionManager.searchFederationDiscussionWithMemberAndSession(
    context: Context,
    federationSerialNo: String,
    searchValue: String,
    block: (List<FederationDiscussion>) -> Unit,
) {
    { localSearchFederationDiscussionWithMemberAndSessionSync(searchValue, federationSerialNo) }.asFlow()
        .flowOn(Dispatchers.IO)
        .onEach { list ->
            block(list)
        }
        .launchIn(context.getCoroutineScope())
}


/**
 * Resolves to the two-argument overload, which returns a flow; block is invoked once for every
 * list that flow emits.
 */
fun FederationDiscussionManager.queryAllDiscussionCombo(
    context: Context,
    federationSerialNo: String,
    block: (List<FederationDiscussion>) -> Unit
) {
    queryAllDiscussionCombo(context, federationSerialNo)
        .flowOn(Dispatchers.IO)
        .onEach { block(it) }
        .launchIn(context.getCoroutineScope())


}

/**
 * The Sync call takes the serial number before the discussion id, the reverse of this function's
 * parameter order, so both are Strings that must not be swapped when editing.
 */
fun FederationDiscussionManager.queryFederationDiscussionCombo(
    context: Context,
    federationDiscussionId: String,
    federationSerialNo: String,
    listener: BaseNetWorkListener<FederationDiscussion>,
) {
    queryFederationDiscussionComboSync(context, federationSerialNo, federationDiscussionId)
        .flowOn(Dispatchers.IO)
        .onEach {
            // Logs each emission; listener.onSuccess can therefore fire more than once if the
            // combo flow emits several times.
            LogUtil.v("[federation] queryFederationDiscussionResultComboSync 下游收到消息")
            listener.onSuccess(it)
        }
        .catch { e ->
            NetworkHttpResultErrorHandler.handleHttpError(e, listener)
        }
        .launchIn(context.getCoroutineScope())

}

/**
 * Both local and remote default to true; the overloads at the end supply these defaults for
 * callers such as Java that cannot use Kotlin default arguments.
 */
fun FederationDiscussionManager.queryFederationDiscussion(
    context: Context,
    federationSerialNo: String,
    federationDiscussionId: String,
    local: Boolean = true,
    remote: Boolean = true,
    listener: BaseNetWorkListener<FederationDiscussion>,
) {
    { queryFederationDiscussionResultSync(context, federationSerialNo, federationDiscussionId, local, remote) }.asFlow()
        .map {
            // Runs on IO because it is upstream of flowOn; a result with no discussion becomes the
            // exception built from its httpResult, which the catch below delivers to the listener.
            it.getFederationDiscussion() ?: throw NetworkHttpResultErrorHandler.toException(it.httpResult)
        }
        .flowOn(Dispatchers.IO)
        .onEach { listener.onSuccess(it) }
        .catch { e ->
            NetworkHttpResultErrorHandler.handleHttpError(e, listener)
        }
        .launchIn(context.getCoroutineScope())
}


/**
 * Keeps only FederationUser entries, so for contacts [FederationUser A, other item B] only [A] is
 * sent; an input with no federation users still proceeds with an empty list.
 */
fun FederationDiscussionManager.federationDiscussionCreateFromContacts(context: Context, federationSerialNo: String, federationContacts: List<ShowListItem>, listener: BaseNetWorkListener<FederationDiscussion>) {
    val federationUsers = federationContacts.mapNotNull { if (it is FederationUser) { it } else null }
    federationDiscussionCreate(context, federationSerialNo, federationUsers, listener)
}

fun FederationDiscussionManager.federationDiscussionCreate(context: Context, federationSerialNo: String, federationUsers: List<FederationUser>, listener: BaseNetWorkListener<FederationDiscussion>) {
    // Uses the suspend lambda form of asFlow; the created discussion is passed to onSuccess.
    suspend { federationDiscussionCreateSync(context, federationSerialNo, federationUsers) }.asFlow()
        .flowOn(Dispatchers.IO)
        .onEach {
            listener.onSuccess(it)
        }
        .catch { e ->
            NetworkHttpResultErrorHandler.handleHttpError(e, listener)
        }
        .launchIn(context.getCoroutineScope())
}

fun FederationDiscussionManager.federationDiscussionKickFromContact(context: Context, federationSerialNo: String, discussionId: String, memberContact: ShowListItem, listener: BaseNetWorkListener<FederationDiscussion>) {
    // Any contact that is not a FederationBaseUser returns immediately, and the listener receives
    // neither success nor error.
    val member = if (memberContact is FederationBaseUser) { memberContact } else return
    federationDiscussionKick(context, federationSerialNo, discussionId, member, listener)
}

fun FederationDiscussionManager.federationDiscussionKick(context: Context, federationSerialNo: String, discussionId: String, member: FederationBaseUser, listener: BaseNetWorkListener<FederationDiscussion>) {
    { federationDiscussionKickSync(context, federationSerialNo, discussionId, member) }.asFlow()
        .flowOn(Dispatchers.IO)
        .onEach {
            listener.onSuccess(it)
        }
        .catch { e ->
            NetworkHttpResultErrorHandler.handleHttpError(e, listener)
        }.launchIn(context.getCoroutineScope())
}

/**
 * Filters to FederationUser exactly as the create path does before inviting into an existing
 * discussion.
 */
fun FederationDiscussionManager.federationDiscussionInviteFromContact(context: Context, federationSerialNo: String, discussionId: String, federationContacts: List<ShowListItem>, listener: BaseNetWorkListener<FederationDiscussion>) {
    val federationUsers = federationContacts.mapNotNull { if (it is FederationUser) { it } else null }
    federationDiscussionInvite(context, federationSerialNo, discussionId, federationUsers, listener)
}

fun FederationDiscussionManager.federationDiscussionInvite(context: Context, federationSerialNo: String, discussionId: String, federationUsers: List<FederationUser>, listener: BaseNetWorkListener<FederationDiscussion>) {
    { federationDiscussionInviteSync(context, federationSerialNo, discussionId, federationUsers) }.asFlow()
        .flowOn(Dispatchers.IO)
        .onEach {
            listener.onSuccess(it)
        }
        .catch { e ->
            NetworkHttpResultErrorHandler.handleHttpError(e, listener)
        }
        .launchIn(context.getCoroutineScope())
}


/**
 * Takes the whole discussion object rather than separate ids; the returned value is ignored and
 * only the no-argument onSuccess is called.
 */
fun FederationDiscussionManager.federationDiscussionQuit(context: Context, federationDiscussion: FederationDiscussion, listener: BaseCallBackNetWorkListener) {
    { federationDiscussionQuitSync(context, federationDiscussion) }.asFlow()
        .flowOn(Dispatchers.IO)
        .onEach {
            listener.onSuccess()
        }
        .catch { e ->
            NetworkHttpResultErrorHandler.handleHttpError(e, listener)
        }
        .launchIn(context.getCoroutineScope())
}

/**
 * Same flow shape as quit, addressed by federation serial number and discussion id.
 */
fun FederationDiscussionManager.federationDiscussionDismiss(context: Context, federationSerialNo: String, discussionId: String, listener: BaseCallBackNetWorkListener) {
    { federationDiscussionDismissSync(context, federationSerialNo, discussionId) }.asFlow()
        .flowOn(Dispatchers.IO)
        .onEach {
            listener.onSuccess()
        }
        .catch { e ->
            NetworkHttpResultErrorHandler.handleHttpError(e, listener)
        }
        .launchIn(context.getCoroutineScope())
}

/**
 * The modified discussion returned by the Sync call is what the listener receives.
 */
fun FederationDiscussionManager.federationDiscussionProfileModify(context: Context, federationSerialNo: String, discussionId: String, profileData: FederationDiscussionProfileData, listener: BaseNetWorkListener<FederationDiscussion>) {
    { federationDiscussionProfileModifySync(context, federationSerialNo, discussionId, profileData) }.asFlow()
        .flowOn(Dispatchers.IO)
        .onEach {
            listener.onSuccess(it)
        }
        .catch { e ->
            NetworkHttpResultErrorHandler.handleHttpError(e, listener)
        }
        .launchIn(context.getCoroutineScope())
}


/**
 * Delegates to the three-argument overload returning a Flow of Boolean; no flowOn or catch is
 * added here, so the thread used and any error handling depend on that flow.
 */
fun FederationDiscussionManager.touchFederationDiscussionReadFeatureThreshold(
    context: Context,
    federationSerialNo: String,
    discussionId: String,
    resultHandler: (Boolean) -> (Unit)
) {
    touchFederationDiscussionReadFeatureThreshold(context, federationSerialNo, discussionId)
        .onEach {
            resultHandler.invoke(it == true)
        }
        .launchIn(context.getCoroutineScope())
}


/**
 * Runs on DbThreadPoolExecutor instead of a coroutine and uses the application context ctxApp;
 * there is no callback, so callers cannot tell when removal finishes.
 */
fun FederationDiscussionManager.localFederationDiscussionRemove(federationSerialNo: String, discussionId: String) {
    DbThreadPoolExecutor.getInstance().execute {
        removeFederationDiscussionDbAndCacheSync(ctxApp, federationSerialNo, discussionId)
    }
}


fun FederationDiscussionManager.queryFederationDiscussion(context: Context, federationSerialNo: String, federationDiscussionId: String,
                                                          listener: BaseNetWorkListener<FederationDiscussion>) {
    // Queries with both local and remote enabled.
    queryFederationDiscussion(context, federationSerialNo, federationDiscussionId, true, true, listener)
}

fun FederationDiscussionManager.queryFederationDiscussion(context: Context, federationSerialNo: String, federationDiscussionId: String,
                                                          local: Boolean, listener: BaseNetWorkListener<FederationDiscussion>) {
    // Lets the caller choose local while remote stays enabled.
    queryFederationDiscussion(context, federationSerialNo, federationDiscussionId, local, true, listener)
}
