/*
 * Declares the operations on federation discussions: querying a discussion from local and remote
 * sources, changing its members and profile, creating, dismissing or quitting it, syncing the
 * discussion list and touching a read-feature threshold. Query variants differ in how results
 * reach the caller: a MultiResult, a nullable value, or a Flow.
 */
package com.selnotro.atwork.modules.federation.manager

import android.content.Context

import com.selnotro.atwork.infrastructure.model.federation.FederationBaseUser
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.infrastructure.model.federation.data.FederationDiscussionProfileData
import com.selnotro.atwork.manager.model.MultiResult

import kotlinx.coroutines.flow.Flow

interface IFederationDiscussionManager {


    /**
     * A three-argument call resolves to this overload rather than the next one, because Kotlin
     * prefers a candidate that needs no default arguments; it forwards with local, remote and
     * needMembers all true, matching the defaults below.
     */
    fun queryFederationDiscussionResultSync(
            context: Context,
            federationSerialNo: String,
            federationDiscussionId: String
    ) = queryFederationDiscussionResultSync(context, federationSerialNo, federationDiscussionId, true, true, true)


    /**
     * Implementations decide how the three flags shape the lookup and what goes into the
     * MultiResult.
     */
    fun queryFederationDiscussionResultSync(
            context: Context,
            federationSerialNo: String,
            federationDiscussionId: String,
            local: Boolean = true,
            remote: Boolean = true,
            needMembers: Boolean = true
    ): MultiResult<FederationDiscussion>


    fun queryFederationDiscussionOrNullSync(
            context: Context,
            federationSerialNo: String,
            federationDiscussionId: String
    ): FederationDiscussion?


    fun queryFederationDiscussionComboSync(
            context: Context,
            federationSerialNo: String,
            federationDiscussionId: String
    ): Flow<FederationDiscussion>

    /**
     * The Boolean? return lets an implementation answer null as well as true or false, so callers
     * must handle null as a separate case.
     */
    fun isDiscussionNotExist(multiResult: MultiResult<FederationDiscussion>): Boolean?

    fun federationDiscussionDismissSync(
            context: Context,
            federationSerialNo: String,
            discussionId: String
    )

    /**
     * Invite, kick and profile modify each return a FederationDiscussion, so callers can replace
     * their copy with the returned one.
     */
    fun federationDiscussionInviteSync(
            context: Context,
            federationSerialNo: String,
            discussionId: String,
            federationUsers: List<FederationUser>
    ): FederationDiscussion


    fun federationDiscussionKickSync(
            context: Context,
            federationSerialNo: String,
            discussionId: String,
            memberKicked: FederationBaseUser
    ): FederationDiscussion

    fun federationDiscussionProfileModifySync(
            context: Context,
            federationSerialNo: String,
            discussionId: String,
            profileData: FederationDiscussionProfileData
    ): FederationDiscussion

    /**
     * The only suspend member, so it must be called from a coroutine; the other Sync members are
     * ordinary functions.
     */
    suspend fun federationDiscussionCreateSync(
            context: Context,
            federationSerialNo: String,
            federationUsers: List<FederationUser>
    ): FederationDiscussion


    /**
     * 退出当前讨论
     */
    fun federationDiscussionQuitSync(
            context: Context,
            federationDiscussion: FederationDiscussion
    )

    //-------------------------db---------------------------
    fun queryAllDiscussionFast(federationSerialNo: String): List<FederationDiscussion>

    /**
     * Unlike queryAllDiscussionFast, this takes a Context and returns the discussions for the
     * federation given by federationSerialNo.
     */
    fun syncFederationDiscussionsSync(
            context: Context,
            federationSerialNo: String
    ): List<FederationDiscussion>

    //-------------------------hint---------------------------
    fun touchFederationDiscussionReadFeatureThreshold(
            context: Context,
            federationSerialNo: String,
            discussionId: String
    ): Flow<Boolean?>

    /**
     * Synchronous counterpart of the Flow-returning touch method above; its Boolean? allows null
     * as an outcome apart from true and false.
     */
    fun touchFederationDiscussionReadFeatureThresholdSync(
            context: Context,
            federationSerialNo: String,
            discussionId: String
    ): Boolean?

    fun removeFederationDiscussionDbAndCacheSync(
            context: Context,
            federationSerialNo: String,
            discussionId: String
    )
}
