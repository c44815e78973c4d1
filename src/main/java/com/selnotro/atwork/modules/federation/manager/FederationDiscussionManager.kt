/*
 * Manages discussions (group chats) that belong to a federation, which is looked up by its serial
 * number. A discussion is read from the in-memory FederationDiscussionCache first, then from the
 * local database, and finally from the remote API. Writes such as create, invite, kick and profile
 * changes go to the remote API first, and the returned discussion is then stored in both the
 * database and the cache. Leaving or dismissing a discussion removes its database row, its cache
 * entry and its chat session. After invites and kicks, the group avatar is rebuilt from member
 * avatars in a background coroutine. Flow-based methods emit a fast local answer first and a
 * remote one after it.
 */
package com.selnotro.atwork.modules.federation.manager

import android.content.Context
import com.selnotro.atwork.api.sdk.federation.model.request.FederationDiscussionCreateRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationDiscussionDismissRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationDiscussionInviteRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationDiscussionKickRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationDiscussionProfileModifyRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationDiscussionQuitRequest
import com.selnotro.atwork.api.sdk.federation.model.response.QueryFederationDiscussionResponse
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.api.sdk.util.toHttpResult
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.infrastructure.model.federation.FederationBaseUser
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.infrastructure.model.federation.data.FederationDiscussionProfileData
import com.selnotro.atwork.infrastructure.model.federation.data.FederationMetaUserData
import com.selnotro.atwork.infrastructure.model.federation.data.toFederationDiscussion
import com.selnotro.atwork.infrastructure.model.federation.data.toFederationFlatUserData
import com.selnotro.atwork.infrastructure.support.AtworkConstants
import com.selnotro.atwork.infrastructure.utils.processDiscussionName
import com.selnotro.atwork.infrastructure.utils.extension.launchSafely
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.manager.model.MultiResult
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import com.selnotro.atwork.modules.chat.util.ChatDetailExposeBroadcastSender
import com.selnotro.atwork.modules.federation.cache.FederationDiscussionCache
import com.selnotro.atwork.modules.federation.db.localBatchGetFederationDiscussions
import com.selnotro.atwork.modules.federation.db.localBatchPutFederationDiscussionsAndCleanSync
import com.selnotro.atwork.modules.federation.db.localGetAllBasicFederationDiscussionsSync
import com.selnotro.atwork.modules.federation.db.localGetFederationDiscussionSync
import com.selnotro.atwork.modules.federation.db.localPutFederationDiscussionSync
import com.selnotro.atwork.modules.federation.db.localRemoveFederationDiscussionSync
import com.selnotro.atwork.modules.federation.db.localSearchFederationDiscussion
import com.selnotro.atwork.modules.federation.db.localSearchFederationDiscussionMembers
import com.selnotro.atwork.modules.media.composeAvatarsOrNull
import com.w6s.ctxApp
import com.w6s.getCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object FederationDiscussionManager: IFederationDiscussionManager {
    override fun queryFederationDiscussionResultSync(
        context: Context,
        federationSerialNo: String,
        federationDiscussionId: String,
        local: Boolean,
        remote: Boolean,
        needMembers: Boolean
    ): MultiResult<FederationDiscussion> {
        // If the federation is not stored locally, this returns an error result straight away and
        // never tries any discussion source.
        val federation =
            FederationManager.queryLocalFederationOrNull(context, federationSerialNo) ?: let {
                return MultiResult<FederationDiscussion>().apply {
                    this.httpResult =
                        HttpResult().exception("no federation federationSerialNo: ${federationSerialNo}")
                }
            }


        return queryFederationDiscussionSync(
            context,
            federationDiscussionId,
            federation,
            local,
            remote,
            needMembers
        )
    }

    /**
     * Looks in the cache, then the database, then the remote API, and requires members to be
     * present. Any failure is turned into null rather than an error result.
     */
    override fun queryFederationDiscussionOrNullSync(
        context: Context,
        federationSerialNo: String,
        federationDiscussionId: String
    ): FederationDiscussion? {
        val federation =
            FederationManager.queryLocalFederationOrNull(context, federationSerialNo) ?: let {
                return null
            }

        return queryFederationDiscussionSync(
            context,
            federationDiscussionId,
            federation,
            true,
            true,
            true
        ).getFederationDiscussion()
    }

    override fun queryFederationDiscussionComboSync(
        context: Context,
        federationSerialNo: String,
        federationDiscussionId: String
    ) =
        kotlinx.coroutines.flow.flow<FederationDiscussion> {
            // This call uses the default flags. When it is answered from the cache or database,
            // its httpResult stays null, so the code falls through to the remote refresh below.
            val result =
                queryFederationDiscussionResultSync(
                    context,
                    federationSerialNo,
                    federationDiscussionId
                )

            val discussion = result.getFederationDiscussion()

            if (null != discussion) {
                emit(discussion)
            }

            // A non-null httpResult means the remote API was already tried, either successfully or
            // not. A second request would add nothing, so the flow either ends here or reports the
            // failure.
            val httpResult = result.httpResult

            if (null != httpResult) {
                if (null == discussion) {
                    throw NetworkHttpResultErrorHandler.toException(httpResult)
                }

                return@flow
            }


            // The first answer came from local storage. This remote-only query refreshes it, and
            // any emitted discussion replaces the earlier one for collectors.
            val remoteResult =
                queryFederationDiscussionResultSync(
                    context,
                    federationSerialNo,
                    federationDiscussionId,
                    local = false,
                    remote = true
                )

            val finalDiscussion = remoteResult.getFederationDiscussion()
            if (null != finalDiscussion) {
                emit(finalDiscussion)
                return@flow
            }

            // Pauses 66 ms before failing the flow, after the local discussion has already been
            // emitted.
            kotlinx.coroutines.delay(66)

            throw NetworkHttpResultErrorHandler.toException(remoteResult.httpResult)
        }

    override suspend fun federationDiscussionCreateSync(
        context: Context,
        federationSerialNo: String,
        federationUsers: List<FederationUser>
    ): FederationDiscussion {
        // Both lookups run before any validation and throw if the federation or the logged-in user
        // can't be resolved.
        val federation =
            FederationManager.queryFederationSync(
                context,
                federationSerialNo
            )

        val user =
            FederationUserManager.queryLoginFederationUserSync(context, federationSerialNo)

        // The creator is always a member. If the list already contains the user (by equals), it is
        // not added a second time.
        val federationUsersUsing = federationUsers.toMutableList().apply {
            if (!contains(user)) {
                add(user)
            }
        }

        // Every member must pass isSourceLegal. A single bad entry throws before any avatar work
        // or remote call happens.
        if (!federationUsersUsing.all { it.isSourceLegal }) {
            throw NetworkHttpResultErrorHandler.toException(
                HttpResult().exception("federationDiscussionCreateSync federationUsersUsing 存在非法数据 -> ${federationUsersUsing}")
            )
        }

        val discussionName = processDiscussionName(discussionMembers = federationUsers)
        // Only members with a non-empty avatarMedia are combined into the group avatar. The result
        // may be null, in which case the profile has no avatar.
        val composedAvatar = composeAvatarsOrNull(
            context,
            federationUsersUsing.filter { it.avatarMedia.isNullOrEmpty().not() }
                .mapNotNull { it.avatarMedia },
            contextFederation = true
        )

        val profileData =
            FederationDiscussionProfileData(avatar = composedAvatar, name = discussionName)

        val operatorData =
            FederationMetaUserData(federalId = user.federationId, federalUserId = user.federationUserId)
        // Null initial and pinyin values are replaced with empty strings in each flattened member
        // before the request is sent.
        val usersData = federationUsersUsing.map { it.toFederationFlatUserData() }.onEach {
            it.initial = it.initial.orEmpty()
            it.pinyin = it.pinyin.orEmpty()
        }

        val request = FederationDiscussionCreateRequest(profile = profileData, owner = operatorData, members = usersData)

        // Local storage and the session are updated only after the remote call returns. If the
        // remote call fails, nothing is written locally.
        val discussion = remoteFederationDiscussionCreateSync(context, federation, request)

        localPutFederationDiscussionDbAndCacheSync(discussion)

        // Opens a chat session for the new discussion so it appears among the sessions.
        ChatSessionDataWrap.getInstance()
            .entrySessionSafely(EntrySessionRequest.newRequest(SessionType.FederationDiscussion, discussion))

        return discussion
    }

    override fun federationDiscussionKickSync(
        context: Context,
        federationSerialNo: String,
        discussionId: String,
        memberKicked: FederationBaseUser
    ): FederationDiscussion {
        val federation =
            FederationManager.queryFederationSync(
                context,
                federationSerialNo
            )

        val operatorUser =
            FederationUserManager.queryLoginFederationUserSync(
                context,
                federationSerialNo
            )

        // The kick request carries only the operator's user id, together with the federation id
        // and user id of the member being removed.
        val request =
            FederationDiscussionKickRequest(
                operatorUser.federationUserId,
                FederationMetaUserData(
                    memberKicked.federationId,
                    memberKicked.federationUserId
                )
            )

        val discussion =
            remoteFederationDiscussionKickSync(
                context,
                federation,
                discussionId,
                request
            )

        // Stores the discussion returned by the server, whose member list reflects the kick,
        // before the avatar is recomposed from that list.
        localPutFederationDiscussionDbAndCacheSync(discussion)

        // Runs without waiting and does not affect the return value. If it succeeds, it writes the
        // discussion to the database and cache again with the new avatar.
        federationDiscussionAvatarModifySilently(context, discussion)

        return discussion
    }

    override fun federationDiscussionInviteSync(
        context: Context,
        federationSerialNo: String,
        discussionId: String,
        federationUsers: List<FederationUser>
    ): FederationDiscussion {
        val federation =
            FederationManager.queryFederationSync(
                context,
                federationSerialNo
            )

        val operatorUser =
            FederationUserManager.queryLoginFederationUserSync(
                context,
                federationSerialNo
            )

        // Every invitee must pass isSourceLegal, just as on create. The operator is not added to
        // this list.
        if (!federationUsers.all { it.isSourceLegal }) {
            throw NetworkHttpResultErrorHandler.toException(
                HttpResult().exception("federationDiscussionInviteSync -> federationUsersUsing 存在非法数据 -> ${federationUsers}")
            )
        }

        val request = FederationDiscussionInviteRequest(
            FederationMetaUserData(
                operatorUser.federationId,
                operatorUser.federationUserId
            ),
            federationUsers.map { it.toFederationFlatUserData() }.onEach {
                it.initial = it.initial.orEmpty()
                it.pinyin = it.pinyin.orEmpty()
            }
        )

        val discussion =
            remoteFederationDiscussionInviteSync(
                context,
                federation,
                discussionId,
                request
            )

        localPutFederationDiscussionDbAndCacheSync(discussion)

        federationDiscussionAvatarModifySilently(context, discussion)

        return discussion
    }

    /**
     * Returns the Job started by launchSafely, which lets federationDiscussionQuitSync wait for
     * it. When justCallRemote is true, only the remote profile is updated and nothing is written
     * locally. Quit relies on this because the discussion is removed locally right afterwards.
     */
    private fun federationDiscussionAvatarModifySilently(
        context: Context,
        federationDiscussion: FederationDiscussion,
        justCallRemote: Boolean = false,
    ) =
        context.getCoroutineScope().launchSafely {
            // If no member has an avatar, or members is null, composedAvatar may be null. In that
            // case the block below is skipped and no request is sent.
            val composedAvatar = composeAvatarsOrNull(
                context,
                federationDiscussion.members?.filter { it.avatarMedia.isNullOrEmpty().not() }
                    ?.mapNotNull { it.avatarMedia },
                contextFederation = true
            )

            composedAvatar?.let {
                // The profile update runs blocking network and database calls, so it is moved off
                // the launching dispatcher.
                withContext(Dispatchers.IO) {
                    val profileData = FederationDiscussionProfileData(avatar = it)
                    if (justCallRemote) {
                        federationDiscussionProfileModifySilentlyRemoteSync(
                            context,
                            federationDiscussion,
                            profileData
                        )
                    } else {
                        federationDiscussionProfileModifySync(
                            context,
                            federationDiscussion.federationId,
                            federationDiscussion.discussionId,
                            profileData
                        )
                    }
                }
            }
        }

    /**
     * Sends a profile change to the server and returns the server's discussion without storing it
     * locally. The caller's profileData object is changed in place.
     */
    private fun federationDiscussionProfileModifySilentlyRemoteSync(
        context: Context,
        discussion: FederationDiscussion,
        profileData: FederationDiscussionProfileData
    ): FederationDiscussion {
        val federation =
            FederationManager.queryFederationSync(
                context,
                discussion.federationId
            )

        // Fields left null in profileData are filled from the current discussion, so the request
        // always carries the full profile. For example, an avatar-only change still sends the
        // existing name and intro.
        if (profileData.avatar == null) {
            profileData.avatar = discussion.avatar
        }

        if (profileData.name == null) {
            profileData.name = discussion.name
        }

        if (profileData.intro == null) {
            profileData.intro = discussion.intro
        }

        val operatorUser =
            FederationUserManager.queryLoginFederationUserSync(
                context,
                discussion.federationId
            )

        val request =
            FederationDiscussionProfileModifyRequest(
                FederationMetaUserData(
                    operatorUser.federationId,
                    operatorUser.federationUserId
                ), profileData
            )

        return remoteFederationDiscussionProfileModifySync(
            context,
            federation,
            discussion.discussionId,
            request
        )
    }

    override fun federationDiscussionProfileModifySync(
        context: Context,
        federationSerialNo: String,
        discussionId: String,
        profileData: FederationDiscussionProfileData
    ): FederationDiscussion {
        val federationLocal =
            FederationManager.queryFederationSync(
                context,
                federationSerialNo
            )


        // checkNotNull throws IllegalStateException when the discussion can be found neither
        // locally nor remotely, which stops the edit before any request is made.
        val discussion =
            checkNotNull(
                queryFederationDiscussionOrNullSync(
                    context,
                    federationSerialNo,
                    discussionId
                )
            )

        val discussionFinal =
            federationDiscussionProfileModifySilentlyRemoteSync(
                context,
                discussion,
                profileData
            )


        // Only this public path stores the result. The silent remote-only path leaves the database
        // and cache alone.
        localPutFederationDiscussionDbAndCacheSync(discussionFinal)


        return discussionFinal
    }

    override fun syncFederationDiscussionsSync(
        context: Context,
        federationSerialNo: String
    ): List<FederationDiscussion> {
        val federationLocal =
            FederationManager.queryFederationSync(
                context,
                federationSerialNo
            )

        // Fetches the full discussion list for the logged-in user of this federation. This throws
        // before any local change if the federation or user can't be resolved.
        val discussions =
            remoteSyncFederationDiscussionSync(
                context,
                federationLocal,
                FederationUserManager.queryLoginFederationUserSync(
                    context,
                    federationSerialNo
                ).federationUserId
            ).filterNotNull()

        // The database write happens before the cache write, so a failing database write leaves
        // the cache unchanged.
        localBatchPutFederationDiscussionsAndCleanSync(federationSerialNo, discussions)

        FederationDiscussionCache.putFederationDiscussions(discussions)

        return discussions
    }


    override fun removeFederationDiscussionDbAndCacheSync(
        context: Context,
        federationSerialNo: String,
        discussionId: String
    ) {
        // Removes the database row and then the cache entry, so a later cache-first query cannot
        // bring back the removed discussion.
        localRemoveFederationDiscussionSync(discussionId, federationSerialNo)
        FederationDiscussionCache.removeFederationDiscussion(discussionId, federationSerialNo)
    }

    override fun touchFederationDiscussionReadFeatureThreshold(
        context: Context,
        federationSerialNo: String,
        discussionId: String
    ) =
        kotlinx.coroutines.flow.flow {
            // A cached discussion is used as it is, even if its member list is missing, in which
            // case the result emitted is null.
            val cachedDiscussion = FederationDiscussionCache.getFederationDiscussion(federationSerialNo, discussionId)

            cachedDiscussion?.let {
                emit(touchFederationDiscussionReadFeatureThresholdSync(it))
                return@flow
            }


            // The fallback lookup can read the database and call the network, so it runs on the IO
            // dispatcher.
            val localDiscussion = withContext(Dispatchers.IO) {
                queryFederationDiscussionOrNullSync(
                    context,
                    federationSerialNo,
                    discussionId
                )
            }

            emit(touchFederationDiscussionReadFeatureThresholdSync(localDiscussion))
        }


    override fun touchFederationDiscussionReadFeatureThresholdSync(
        context: Context,
        federationSerialNo: String,
        discussionId: String
    ): Boolean? {
        // This is the blocking variant. It may hit the network when the discussion is neither
        // cached nor stored locally.
        val localDiscussion = queryFederationDiscussionOrNullSync(
            context,
            federationSerialNo,
            discussionId
        )

        return touchFederationDiscussionReadFeatureThresholdSync(localDiscussion)

    }

    /**
     * Returns null when the discussion or its members are unknown. Otherwise it returns true only
     * when the member count is strictly greater than the domain threshold. With a threshold of 50,
     * 51 members gives true and 50 gives false.
     */
    private fun touchFederationDiscussionReadFeatureThresholdSync(
        federationDiscussion: FederationDiscussion?
    ): Boolean? {
        if (null == federationDiscussion) {
            return null
        }

        if (null == federationDiscussion.members) {
            return null
        }

        return federationDiscussion.members!!.size > DomainSettingsManager.getInstance().discussionReadFeatureThreshold
    }

    override fun federationDiscussionQuitSync(
        context: Context,
        federationDiscussion: FederationDiscussion
    ) {
        // Both lookups throw before any state is changed if the federation or the login user is
        // missing.
        val federation = FederationManager.queryFederationSync(context, federationDiscussion.federationId)

        val loginUser = FederationUserManager.queryLoginFederationUserSync(context, federationDiscussion.federationId)

        // refresh the composed avatar without the quitting user before leaving
        runBlocking {
            // This changes the caller's discussion object by removing the login user's entry from
            // its members. That happens before the remote quit request and stays in place even if
            // that request later fails.
            val membersUsing =
                federationDiscussion.members?.filter { loginUser.federationUserId != it.federationUserId }
            federationDiscussion.members = membersUsing

            // justCallRemote is true because the local copy is deleted below, and a local write
            // here would bring the discussion back.
            val job = federationDiscussionAvatarModifySilently(context, federationDiscussion, true)

            job.join()
        }



        // If the quit request throws, the method stops here, and the database, cache and session
        // still hold the discussion.
        remoteFederationDiscussionQuitSync(
            context, federation, federationDiscussion.discussionId,
            FederationDiscussionQuitRequest(
                FederationMetaUserData(
                    loginUser.federationId,
                    loginUser.federationUserId
                )
            )
        )

        // Broadcasts that the chat detail screen for this discussion should stop checking its
        // session, before the local data disappears.
        ChatDetailExposeBroadcastSender.doNotCheckSession(ctxApp, federationDiscussion.discussionId)

        removeFederationDiscussionDbAndCacheSync(context, federationDiscussion.federationId, federationDiscussion.discussionId)

        // The session is removed last, after the database and cache no longer have the discussion,
        // so nothing can rebuild it from local data.
        ChatSessionDataWrap.getInstance().removeSessionSafely(federationDiscussion.discussionId)

    }

    override fun federationDiscussionDismissSync(
        context: Context,
        federationSerialNo: String,
        discussionId: String
    ) {
        val federation = FederationManager.queryFederationSync(context, federationSerialNo)
        val loginUser = FederationUserManager.queryLoginFederationUserSync(context, federationSerialNo)


        val request =
            FederationDiscussionDismissRequest(
                FederationMetaUserData(
                    loginUser.federationId,
                    loginUser.federationUserId
                )
            )


        // Local cleanup below runs only after the dismiss request returns without throwing.
        remoteFederationDiscussionDismissSync(
            context,
            federation,
            discussionId,
            request
        )

        ChatDetailExposeBroadcastSender.doNotCheckSession(ctxApp, discussionId)

        removeFederationDiscussionDbAndCacheSync(context, federationSerialNo, discussionId)

        ChatSessionDataWrap.getInstance().removeSessionSafely(discussionId)

    }

    /**
     * Returns null when there is no httpResult or no parsed response. Otherwise it returns true
     * only for the two discussion-membership status codes.
     */
    override fun isDiscussionNotExist(multiResult: MultiResult<FederationDiscussion>): Boolean? {
        val result = multiResult.httpResult?.resultResponse ?: return null
        return (result.status == AtworkConstants.DISCUSSION_NOT_FOUND
                || result.status == AtworkConstants.USER_NOT_FOUND_IN_DISCUSSION)
    }

    override fun queryAllDiscussionFast(federationSerialNo: String): List<FederationDiscussion> {
        // Reads the cache only, without touching the database or network. The list may be empty
        // before the cache is filled.
        return FederationDiscussionCache.getAllFederationDiscussions(federationSerialNo)
    }

    // emits the cached list, then the db list, then the remote synced list
    fun queryAllDiscussionCombo(context: Context, federationSerialNo: String) =
        kotlinx.coroutines.flow.flow<List<FederationDiscussion>> {
            // The cache list is emitted as it is, which can be empty, before any I/O happens.
            val discussionsFirst = queryAllDiscussionFast(federationSerialNo)

            emit(discussionsFirst)

            val discussionsSecond =
                localGetAllBasicFederationDiscussionsSync(federationSerialNo)

            // Each database entry takes its members from the cached copy. Replacing the cache
            // entries below then keeps the member lists held there. Entries with no cached copy
            // end up with null members.
            discussionsSecond.onEach {
                val cacheDiscussion =
                    FederationDiscussionCache.getFederationDiscussion(
                        federationSerialNo,
                        it.discussionId
                    )
                it.members = cacheDiscussion?.members
            }

            FederationDiscussionCache.putFederationDiscussions(discussionsSecond)

            emit(discussionsSecond)

            // Syncs from the remote API, writes the database and cache, and emits the server's
            // list. If it throws, the flow fails after the two local emissions.
            val discussionsThird = syncFederationDiscussionsSync(context, federationSerialNo)

            emit(discussionsThird)
        }


    /**
     * Lookup order is cache, then database, then remote. With needMembers set, a local copy that
     * fails membersLegal is skipped and the next source is tried. Every remote outcome sets
     * httpResult, including success, while local hits set only localResult.
     */
    private fun queryFederationDiscussionSync(
        context: Context,
        federationDiscussionId: String,
        federation: Federation,
        tryLocal: Boolean = true,
        tryRemote: Boolean = true,
        needMembers: Boolean = true
    ): MultiResult<FederationDiscussion> {
        if (tryLocal) {
            val discussionCached =
                FederationDiscussionCache.getFederationDiscussion(
                    federation.serialNo,
                    federationDiscussionId
                )?.takeIf { if (needMembers) it.membersLegal() else true }
            if (null != discussionCached) {
                return MultiResult<FederationDiscussion>().apply {
                    this.localResult = discussionCached
                }
            }

            val discussionDb =
                localGetFederationDiscussionSync(federationDiscussionId, federation.serialNo)
                    ?.takeIf { if (needMembers) it.membersLegal() else true }
            if (null != discussionDb) {
                // A database hit fills the cache, so the next lookup is answered from memory.
                FederationDiscussionCache.putFederationDiscussion(discussionDb)

                return MultiResult<FederationDiscussion>().apply {
                    this.localResult = discussionDb
                }
            }
        }

        // If tryRemote is false and there was no local hit, the result carries an error
        // httpResult.
        if (tryRemote.not()) {
            return MultiResult<FederationDiscussion>().apply {
                this.httpResult =
                    HttpResult().exception("queryFederationDiscussionSync local result null and http not trigger because try remote is false")
            }
        }

        // If the login user can't be resolved, that exception becomes the httpResult and no
        // request is sent.
        return kotlin.runCatching {
            FederationUserManager.queryLoginFederationUserSync(context, federation.serialNo)
        }.fold({
            return@fold kotlin.runCatching {
                remoteQueryFederationDiscussionSync(
                    context,
                    federation,
                    federationDiscussionId,
                    it.federationUserId
                )
            }.fold({ httpResult ->
                val result = httpResult.takeIf { it.isRequestSuccess() }

                // Only a successful response of the expected type is turned into a discussion and
                // stored. A failed or differently typed response leaves local storage unchanged.
                result?.resultResponse?.let { resultResponse ->
                    (resultResponse as? QueryFederationDiscussionResponse) ?: null
                }?.result?.let { resultResponse ->
                    resultResponse.toFederationDiscussion()
                }?.let {
                    localPutFederationDiscussionDbAndCacheSync(it)
                }

                return@fold MultiResult<FederationDiscussion>().apply {
                    this.httpResult = httpResult
                }.also { multiResult ->
                    if (true == isDiscussionNotExist(multiResult)) {
                        com.selnotro.atwork.modules.chat.util.DiscussionHelper.notifySessionInvalidDiscussionNotExist(
                            federationDiscussionId
                        )
                    }
                }
            }, {
                // Exceptions thrown by the remote call are converted into an httpResult instead of
                // being rethrown.
                return@fold MultiResult<FederationDiscussion>().apply {
                    this.httpResult = it.toHttpResult()
                }
            })
        }, {
            return@fold MultiResult<FederationDiscussion>().apply {
                this.httpResult = it.toHttpResult()
            }
        })

    }


    /**
     * Writes to the database first and then to the cache, keeping the two in step for later
     * cache-first reads.
     */
    private fun localPutFederationDiscussionDbAndCacheSync(federationDiscussion: FederationDiscussion) {
        localPutFederationDiscussionSync(federationDiscussion)
        FederationDiscussionCache.putFederationDiscussion(federationDiscussion)
    }

    fun localSearchFederationDiscussionWithMemberAndSessionSync(searchValue: String, federationSerialNo: String): List<FederationDiscussion> {
        // The sessions are copied into a new list before sorting, so the shared session list
        // itself is not reordered.
        val sessionsSorted = ArrayList(ChatSessionDataWrap.getInstance().getFederationDisplaySessions(federationSerialNo)).apply {
            ChatSessionDataWrap.getInstance().sortAvoidShaking(this)
        }
        val discussions = localSearchFederationDiscussionWithMemberSync(searchValue, federationSerialNo)

        // discussions with a session come first, in session order
        return discussions.sortedWith { o1, o2 ->
            val indexOne = sessionsSorted.indexOfFirst {
                it.id == o1.discussionId
            }

            val indexTwo = sessionsSorted.indexOfFirst {
                it.id == o2.discussionId
            }

            if (-1 == indexOne && -1 == indexTwo) {
                return@sortedWith  0
            } else if (-1 == indexOne) {
                return@sortedWith  1
            } else if (-1 == indexTwo) {
                return@sortedWith  -1
            } else {
                indexOne.compareTo(indexTwo)
            }

        }
    }

    /**
     * Merges discussions whose own properties match the search with discussions that have a
     * matching member. The map of matched members is keyed by discussion id.
     */
    fun localSearchFederationDiscussionWithMemberSync(searchValue: String, federationSerialNo: String): List<FederationDiscussion> {
        val discussionsWithMatchedProperties =
            localSearchFederationDiscussion(searchValue, federationSerialNo).toMutableList()

        val discussionIdsWithMatchedMembers =
            localSearchFederationDiscussionMembers(searchValue, federationSerialNo)

        // Ids found only through member matches are loaded in one batch query. Ids already matched
        // by property are not fetched twice.
        val discussionIdsExclude =
            discussionIdsWithMatchedMembers.keys - discussionsWithMatchedProperties.map { it.discussionId }

        if (discussionIdsExclude.isNotEmpty()) {
            discussionsWithMatchedProperties.addAll(localBatchGetFederationDiscussions(discussionIdsExclude.toList(), federationSerialNo))
        }

        // Each result's members are replaced with the map's value for its id. A discussion that
        // matched only by its properties gets null members. For example, with property matches
        // {d1} and member matches {d1: [u], d2: [v]}, d2 is fetched, and d1 ends with [u] and d2
        // with [v].
        discussionsWithMatchedProperties.onEach {
            it.members = discussionIdsWithMatchedMembers[it.discussionId]
        }

        return discussionsWithMatchedProperties
    }



}

/*
 * Picks a federation discussion out of a MultiResult. It prefers the locally stored value and
 * falls back to the parsed network response.
 */
fun MultiResult<FederationDiscussion>.getFederationDiscussion(): FederationDiscussion? {
    localResult?.let {
        return it
    }

    // Yields null when the request failed, the response has another type, or the response carries
    // no result.
    return httpResult.takeIf { it.isRequestSuccess }?.resultResponse?.let {
        it as? QueryFederationDiscussionResponse
    }?.result?.let {
        it.toFederationDiscussion()
    }
}
