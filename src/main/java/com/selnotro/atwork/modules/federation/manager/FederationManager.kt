/*
 * Fetches the federation list from the server, saves it in personal shared storage, and answers
 * lookups from the saved copy. A lookup falls back to a remote fetch when a serial number is not
 * found locally. Display and readiness checks filter the saved list, and also by initialization
 * state when auto-join is on. A background flow refreshes the list and syncs each federation's
 * user data. Conversation ids are looked up in a local cache keyed by the transfer url, and remote
 * results are written back to it.
 */
package com.selnotro.atwork.modules.federation.manager

import android.content.Context
import android.text.TextUtils
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.message.MessageSyncNetService
import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.infrastructure.model.federation.data.toFederation
import com.selnotro.atwork.infrastructure.model.federation.data.toFederationData
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.shared.FederationPersonalShareInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.Logger
import com.selnotro.atwork.modules.chat.Session
import com.selnotro.atwork.modules.federation.event.sendEventFederationCheckInitialized
import com.selnotro.atwork.modules.federation.isFederationAutoJoin
import com.selnotro.atwork.modules.federation.isInitialized
import com.selnotro.atwork.modules.federation.net.remoteGetFederationConversationIdSync
import com.selnotro.atwork.modules.federation.net.remoteQueryFederationsSync
import com.w6s.getCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion

object FederationManager : IFederationManager {

    /**
     * Logs the auto-join setting, initializes the user manager, then installs the federation
     * message service provider used for message sync.
     */
    override fun init(context: Context) {

        Logger.i("[federaion]", "[federation] autoJoin: ${isFederationAutoJoin}")

        FederationUserManager.init(context)

        MessageSyncNetService.setMessageServiceProvider(FederationMessageServiceProvider())
    }

    override fun clear() {
        FederationUserManager.clear()
    }

    override fun isFederationReady(context: Context): Boolean {
        // A null stored list and an empty filtered list both count as not ready.
        return queryDisplayAllFederationsOrNull(context)?.isNotEmpty() == true
    }

    override fun queryLocalFederationOrNull(context: Context, federationSerialNo: String): Federation? {
        return FederationPersonalShareInfo.getFederations(context)?.find { it.serialNo == federationSerialNo }?.toFederation()

    }

    override fun queryFederationOrNullSync(context: Context, federationSerialNo: String): Federation? {
        // Any exception becomes null, including the not-found one thrown by queryFederationSync
        // and a failed remote fetch.
        return kotlin.runCatching { queryFederationSync(context, federationSerialNo) }.getOrNull()
    }

    override fun queryFederationSync(context: Context, federationSerialNo: String): Federation {

        // The saved copy is checked first. On a miss, the remote fetch also overwrites the saved
        // list, and a serial number still not found throws.
        return queryLocalFederationOrNull(context, federationSerialNo)?:
                checkQueryFederationsSync(context)?.find { it.serialNo == federationSerialNo }?:
                throw java.lang.IllegalStateException("no federation found, federationSerialNo -> $federationSerialNo")

    }

    /**
     * Runs the blocking lookup on the IO dispatcher, and its not-found exception reaches the
     * caller.
     */
    override suspend fun queryFederation(context: Context, federationSerialNo: String): Federation {
        return withContext(Dispatchers.IO) {
            queryFederationSync(context, federationSerialNo)
        }
    }

    override fun queryCurrentFederation(context: Context, federationSerialNo: String): Federation? {
        // A match needs both the serial number and a code equal to the current org.
        return FederationPersonalShareInfo.getFederations(context)?.find {
            it.serialNo == federationSerialNo &&
                    it.code == PersonalShareInfo.getInstance().getCurrentOrg(context)
        }?.toFederation()
    }

    override fun checkFederationsAndInitialized(context: Context) {

        {
            // The block runs once, on IO, when the flow is collected. launchIn returns at once, so
            // this method does not wait for the sync.
            val federations = checkQueryFederationsSync(context)?.distinctBy { it.serialNo }

            // For each federation, the login user is checked as initialized before starred users
            // and discussions are synced.
            federations?.forEach { federation ->

                FederationUserManager.checkFederationUserInitializedSync(context, federation)
                FederationUserManager.syncStarredFederationUsersSync(context, federation.serialNo)
                FederationDiscussionManager.syncFederationDiscussionsSync(context, federation.serialNo)

            }

        }
        .asFlow()
        .flowOn(Dispatchers.IO)
        .onCompletion {

            if(!isFederationAutoJoin) {
                return@onCompletion
            }

            // the federations joined by themselves are ready to be shown
            sendEventFederationCheckInitialized(context)

        }
        .catch {

        }.launchIn(context.getCoroutineScope())

    }

    override fun queryDisplayAllFederationsOrNull(context: Context): List<Federation>? {

        return queryAllDistinctFederationsOrNull(context)?.filter {
            // With auto-join on, only initialized federations are shown. Otherwise every distinct
            // one is shown.
            if (isFederationAutoJoin) {
                it.isInitialized(context)
            } else {
                true
            }
        }
    }

    private fun queryAllDistinctFederationsOrNull(context: Context): List<Federation>? {

        return queryAllFederationsOrNull(context)?.distinctBy { it.serialNo }
    }

    override fun checkQueryFederationsSync(context: Context): List<Federation>? {

        // The result may be null, and that null is passed on to saveFederations too.
        val federations = remoteQueryFederationsSync(context)

        // The full list is stored before deduplication, so later local lookups by serial number
        // can find every entry.
        FederationPersonalShareInfo.saveFederations(context, federations?.map { it.toFederationData() })

        // Keeps the first federation for each code: serials s1 and s2 that share code c1 yield
        // only the s1 entry.
        return federations?.distinctBy { it.code }
    }

    override fun queryAllFederationsOrNull(context: Context): List<Federation>? {
        return FederationPersonalShareInfo.getFederations(context)?.map { it.toFederation() }
    }

    override fun queryInitializedAllFederationsOrNull(context: Context): List<Federation>? {

        // Unlike the display query, this filters by initialization whatever the auto-join setting
        // is.
        return queryAllFederationsOrNull(context)?.filter { it.isInitialized(context) }
    }



    /**
     * Resolves the conversation id for a participant in the federation whose serial number is
     * participantDomain, acting as the login federation user of that federation.
     */
    internal fun transferFederationConversationIdSync(context: Context, participantDomain: String, participantId: String, participantType: ParticipantType): String {

        val federation = queryFederationSync(context, participantDomain)?:throw java.lang.IllegalStateException("Required value was null.")
        val selfUser = FederationUserManager.queryLoginFederationUserSync(context, participantDomain)

        // the transfer url doubles as the key of the locally cached conversation id
        val url = String.format(UrlConstantManager.getInstance().getConversationIdTransferUrl(federation.endpoint), participantId, participantType.stringValue(), selfUser.federationUserId, ParticipantType.FederationUser)
        // An empty cached id counts as a miss and falls through to the remote call.
        Session.findLocalConversationId(context, url)?.takeIf {
            !TextUtils.isEmpty(it)
        }?.let {

            return it
        }


        // The remote result is cached under the same url, so the next call for this participant is
        // answered from the cache.
        return remoteGetFederationConversationIdSync(context, url, federation, participantId, participantType, selfUser.federationUserId, ParticipantType.FederationUser).orEmpty().also {
            Session.updateLocalConversationId(context, url, it)
        }


    }


}
