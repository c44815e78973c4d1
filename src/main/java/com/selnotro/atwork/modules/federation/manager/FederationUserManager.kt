/*
 * Picks one federation user from a MultiResult, preferring the local result and falling back to
 * the HTTP response.
 */
package com.selnotro.atwork.modules.federation.manager

import com.selnotro.atwork.api.sdk.federation.model.response.QueryFederationUserResponse
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.infrastructure.model.federation.data.toFederationUser
import com.selnotro.atwork.manager.model.MultiResult
import android.content.Context
import com.selnotro.atwork.api.sdk.federation.model.request.FederationStarUserRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationUserInitializeOrModifyRequest
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.api.sdk.util.toHttpResult
import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.infrastructure.model.federation.FederationMetaUser
import com.selnotro.atwork.infrastructure.model.federation.data.FederationCompanyData
import com.selnotro.atwork.infrastructure.model.federation.data.FederationCompanyPositionData
import com.selnotro.atwork.infrastructure.model.federation.data.FederationUserProfileData
import com.selnotro.atwork.infrastructure.model.federation.data.toFederationCompany
import com.selnotro.atwork.infrastructure.model.federation.data.toFederationUserData
import com.selnotro.atwork.infrastructure.shared.FederationPersonalShareInfo
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.modules.federation.isFederationAutoJoin
import com.selnotro.atwork.modules.federation.isYou
import com.selnotro.atwork.modules.federation.isYouSync
import com.selnotro.atwork.modules.federation.cache.FederationDiscussionCache
import com.selnotro.atwork.modules.federation.cache.FederationUserCache
import com.selnotro.atwork.modules.federation.media.FederationMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

fun MultiResult<FederationUser>.getFederationUser(): FederationUser? {
    localResult?.let {
        return localResult
    }

    // Null is returned when the request failed, the response is another type, it carries no
    // result, or the result fails isLegal.
    httpResult?.takeIf { it.isRequestSuccess() }?.let {
        (it.resultResponse as? QueryFederationUserResponse)?.result?.let { federationUser ->
            if (federationUser.isLegal()) {
                return federationUser.toFederationUser()
            }
        }
    }

    return null
}

/*
 * Manages federation users for the signed-in account: the user's own identity in each federation,
 * lookups of other federation users, and the starred-user relationship. Reads go through layers:
 * the in-memory maps, then FederationUserCache, then the local store and
 * FederationPersonalShareInfo, and finally the remote federation API. Writes usually go remote
 * first and only then update the local layers, so a failed request leaves local state unchanged.
 * The login user and the starred sets are held in two plain HashMaps keyed by federation serial
 * number, and clear() drops them together with both caches.
 */
/**
 * Singleton, so both maps live for the process until clear() is called; accesses to them are
 * synchronized on this object.
 */
object FederationUserManager : IFederationUserManager {

    /**
     * Keyed by federation serial number. It is filled on a FederationPersonalShareInfo hit in
     * queryLoginFederationUserLocalOrNull and on every updateLoginLocalData call.
     */
    private val loginFederationUsers = HashMap<String, FederationUser>()
    /**
     * Serial number mapped to the set of starred federationUserIds. getStarredRelationshipDataSync
     * fills it lazily, and star, de-star and sync mutate the cached set in place rather than
     * replacing it.
     */
    private var starredRelationshipData = HashMap<String, HashSet<String>>()

    override fun init(context: Context) {
    }

    /**
     * FederationPersonalShareInfo is not touched here, so after clear() the login user can still
     * be reloaded from shared info on the next query.
     */
    @Synchronized
    override fun clear() {
        loginFederationUsers.clear()
        starredRelationshipData.clear()
        FederationUserCache.clear()
        FederationDiscussionCache.clear()
    }

    /**
     * Moved to Dispatchers.IO because the sync check may reach the network when no login user is
     * stored locally.
     */
    override suspend fun isYou(context: Context, federationSerialNo: String, federationUserId: String): Boolean {
        return withContext(Dispatchers.IO) { isYouSync(context, federationSerialNo, federationUserId) }
    }

    override fun isYouSync(context: Context, federationSerialNo: String, federationUserId: String): Boolean {
        // Can throw IllegalStateException through checkFederationUserInitializedSync when the user
        // has no federation account and auto-join is off.
        return federationUserId == queryLoginFederationUserSync(context, federationSerialNo).federationUserId
    }

    /**
     * Never triggers a network call; it answers false whenever the login user is neither in memory
     * nor in shared info.
     */
    override fun isYouFast(context: Context, federationSerialNo: String, federationUserId: String): Boolean {
        val user = queryLoginFederationUserLocalOrNull(context, federationSerialNo)

        return if (user == null) {
            false
        } else {
            return federationUserId == user.federationUserId
        }
    }

    /**
     * Returns silently when queryFederationUserOrNullSync yields no user, so only known users get
     * their name and avatar refreshed.
     */
    override fun checkUpdateUserBasicInfoSync(context: Context, federationMetaUser: FederationMetaUser, name: String, avatar: String?) {
        val localUser = queryFederationUserOrNullSync(
            context,
            federationMetaUser.federationId,
            federationMetaUser.federationUserId
        ) ?: return

        // Writes only when the displayed metadata differs, which avoids a store and cache write
        // for unchanged data.
        if (localUser.isDisplayMetaDataDifferent(name, avatar)) {
            doUpdateUserBasicInfoSync(localUser, name, avatar)
        }

    }

    /**
     * Mutates the passed instance in place and then writes it to both the local store and
     * FederationUserCache.
     */
    override fun doUpdateUserBasicInfoSync(federationUser: FederationUser, name: String, avatar: String?) {
        federationUser.avatarMedia = avatar
        federationUser.name = name

        putFederationUserLocalDataSync(federationUser)
    }

    /**
     * Only initialized federations are checked, and each one gets the profile check and then the
     * company check.
     */
    override fun checkModifyFederationUserSync(context: Context) {
        val federations = FederationManager.queryInitializedAllFederationsOrNull(context) ?: return
        federations.forEach {
            checkModifyProfileSync(context, it)
            checkModifyCompanySync(context, it)
        }
    }

    /**
     * Pushes the current login profile to one federation when it differs from the stored
     * federation user.
     */
    fun checkModifyProfileSync(context: Context, federation: Federation) {
        val federationUser = queryLoginFederationUserSync(context, federation.serialNo)

        val compared = produceLoginUserProfileData(context)
        val local = produceProfileDataCompared(federationUser)
        // When the freshly built profile equals the one derived from the stored user, no request
        // is sent.
        if (compared == local) return

        // The remote call comes first, so if it throws, the local name and avatar keep their old
        // values.
        remoteModifyFederationUserProfileSync(context, federation, federationUser.id, compared)
        federationUser.avatarMedia = compared.avatar
        federationUser.name = compared.name
        updateLoginLocalData(context, federation, federationUser)
    }

    /**
     * produceCompaniesDataCompared returns null when the stored user has no companies, and
     * produceLoginUserCompaniesData either throws or returns a list. In that case the equality
     * check fails and the full company list is sent.
     */
    fun checkModifyCompanySync(context: Context, federation: Federation) {
        val federationUser = queryLoginFederationUserSync(context, federation.serialNo)

        val compared = produceLoginUserCompaniesData(context)
        val local = produceCompaniesDataCompared(federationUser)
        if (compared == local) return

        // The request carries only companies, leaving the profile untouched on the server.
        val center = FederationUserInitializeOrModifyRequest(companies = compared)
        remoteModifyFederationUserCompanySync(context, federation, federationUser.id, center)

        // The local companies are rebuilt from exactly what was sent, so the next comparison
        // matches without another request.
        federationUser.companies = compared.map { it.toFederationCompany() }
        updateLoginLocalData(context, federation, federationUser)
    }

    override fun queryFederationUserOrNullSync(context: Context, federationSerialNo: String, federationUserId: String): FederationUser? {
        return queryFederationUserResultSync(context, federationSerialNo, federationUserId).getFederationUser()
    }

    /**
     * Emits up to two values: a local hit first, then the remote result. Example: a cache hit
     * emits the cached user, remote lookup is then forced, and either the fresh user is emitted or
     * the flow throws. When the first lookup already carries an httpResult, the network path was
     * taken and no second request is made.
     */
    override fun queryFederationUserCombo(context: Context, federationSerialNo: String, federationUserId: String): Flow<FederationUser> {
        return flow {
            val result = queryFederationUserResultSync(context, federationSerialNo, federationUserId)
            val user = result.getFederationUser()
            if (user != null) {
                emit(user)
            }

            if (result.httpResult != null) {
                // local null, network exception
                if (user == null) {
                    // Nothing was emitted and the network path failed, so the failure becomes the
                    // flow's error.
                    throw NetworkHttpResultErrorHandler.toException(result.httpResult)
                }

                // A user was already emitted from this network result, so a second request would
                // be redundant.
                return@flow
            }

            // local result not null, then, try query remote
            val remoteResult = queryFederationUserResultSync(context, federationSerialNo, federationUserId, local = false, remote = true)

            val remoteUser = remoteResult.getFederationUser()
            if (remoteUser != null) {
                emit(remoteUser)
            } else {
                delay(66)
                // Throws even though a local user was already emitted, so collectors can see a
                // value followed by an error.
                throw NetworkHttpResultErrorHandler.toException(remoteResult.httpResult)
            }
        }
    }

    /**
     * Looks up in layers: FederationUserCache, then the local store, then the remote API. Example:
     * local=true with a cache miss and a store hit returns the store user and promotes it into the
     * cache. local=false with remote=true skips straight to the remote query.
     */
    override fun queryFederationUserResultSync(context: Context, federationSerialNo: String, federationUserId: String, local: Boolean, remote: Boolean): MultiResult<FederationUser> {
        if (local) {
            // try get user in mem cache
            val cacheUser = FederationUserCache.getFederationUser(federationSerialNo, federationUserId)
            // A cache hit returns at once without checking the local store or the server.
            if (cacheUser != null) return MultiResult<FederationUser>().apply { localResult = cacheUser }

            // try get user in local
            val localUser = localGetFederationUserSync(federationUserId, federationSerialNo)
            if (localUser != null) {
                // Promotes a local-store hit into the memory cache so the next lookup stops at the
                // first layer.
                FederationUserCache.putFederationUser(localUser)
                return MultiResult<FederationUser>().apply { localResult = localUser }
            }
        }

        // With remote disabled, an exception HttpResult marks the miss, so callers see an
        // httpResult instead of a user.
        if (!remote) return MultiResult<FederationUser>().apply { httpResult = HttpResult().exception("queryFederationUserResultSync local result null and http not trigger because tryremote is false") }


        // The remote query needs a locally known Federation, and an unknown serial number is
        // reported as an exception result instead of being thrown.
        val federation = FederationManager.queryLocalFederationOrNull(context, federationSerialNo) ?: return MultiResult<FederationUser>().apply { httpResult = HttpResult().exception("no federation federationSerialNo: $federationSerialNo") }


        // runCatching turns a thrown remote failure into an HttpResult via toHttpResult. The
        // caller therefore receives it as a result rather than an exception.
        return runCatching { remoteQueryFederationUserSync(context, federation, federationUserId) }.fold(
            onSuccess = {
                val remoteBean = (it.takeIf { result -> result.isRequestSuccess() }?.resultResponse as? QueryFederationUserResponse)?.result?.takeIf { data -> data.isLegal() }
                if (remoteBean != null) {
                    // The user is stored only when the request succeeded, the response has the
                    // expected type, isLegal accepts it and conversion yields a user. The returned
                    // MultiResult sets only httpResult, never localResult.
                    val user = remoteBean.toFederationUser()
                    if (user != null) {
                        putFederationUserLocalDataSync(user)
                    }

                }

                MultiResult<FederationUser>().apply { httpResult = it }
            },
            onFailure = {
                MultiResult<FederationUser>().apply { httpResult = it.toHttpResult() }
            }
        )
    }

    /**
     * Creates the federation account remotely, then records it as the login user in all local
     * layers.
     */
    override fun initializedLoginFederationUserSync(context: Context, federation: Federation): FederationUser {
        val user = remoteInitializedFederationUserSync(context, federation)
        updateLoginLocalData(context, federation, user)
        return user
    }

    /**
     * Tries memory and shared info first. Otherwise it asks the server, which may auto-join or
     * throw.
     */
    override fun queryLoginFederationUserSync(context: Context, federationSerialNo: String): FederationUser {
        val localUser = queryLoginFederationUserLocalOrNull(context, federationSerialNo)
        if (localUser != null) return localUser

        return checkFederationUserInitializedSync(context, federationSerialNo)
    }


    @Synchronized
    override fun queryLoginFederationUserLocalOrNull(context: Context, federationSerialNo: String): FederationUser? {

        // Memory is checked first, and a shared-info hit is promoted into loginFederationUsers for
        // later calls.
        val localUser = loginFederationUsers[federationSerialNo]
        if (localUser != null) return localUser

        val sharedUserData = FederationPersonalShareInfo.getFederationsLoginUser(context, federationSerialNo)
        val realUser = sharedUserData?.toFederationUser()
        if (realUser != null) {
            loginFederationUsers[federationSerialNo] = realUser
            return realUser
        }

        return null
    }

    /**
     * 查询缓存中的 联邦用户
     */
    override fun queryAllStarFederationUsersSync(context: Context): List<FederationUser> {
        // Returns every user in FederationUserCache except the login user; the starred
        // relationship is not consulted.
        return FederationUserCache.getAllFederationUsers().filterNot { it.isYouSync() }
    }

    /**
     * 查询收藏的 联邦用户
     */
    override fun queryStarredFederationUsersSync(context: Context, federationSerialNo: String): List<FederationUser> {
        // Resolves the starred id set through the cache and then the local store, then drops the
        // login user.
        val allStarred = getStarredRelationshipDataSync(federationSerialNo)
        return queryLocalFederationUsers(allStarred, federationSerialNo).filterNot { it.isYouSync() }
    }

    override suspend fun isFederationUserStarred(context: Context, federationUserId: String, federationSerialNo: String): Boolean {
        // A loaded set answers directly without switching threads, and only a missing set is
        // loaded on IO.
        val localStarHit = synchronized(this) { starredRelationshipData[federationSerialNo] }
        if (localStarHit != null) return localStarHit.contains(federationUserId)

        return withContext(Dispatchers.IO) {
            getStarredRelationshipDataSync(federationSerialNo).contains(federationUserId)
        }
    }

    /**
     * Returns false whenever the set for this federation has not been loaded yet, even if the user
     * is starred.
     */
    override fun isFederationUserStarredFast(context: Context, federationSerialNo: String, federationUserId: String): Boolean {
        val localStarHit = synchronized(this) { starredRelationshipData[federationSerialNo] }
        if (localStarHit != null) return localStarHit.contains(federationUserId)

        return false
    }

    override fun isFederationUserStarredSync(context: Context, federationSerialNo: String, federationUserId: String): Boolean {
        return getStarredRelationshipDataSync(federationSerialNo).contains(federationUserId)
    }

    /**
     * Order matters: the remote star must succeed before the local relation, user data and
     * in-memory set change. If the user cannot be found, federationUserSaveFallBack is stored
     * instead, and nothing is stored when both are null.
     */
    override fun starFederationUserSync(context: Context, federationSerialNo: String, federationUserId: String, federationUserSaveFallBack: FederationUser?) {
        val federation = FederationManager.queryFederationSync(context, federationSerialNo)

        val userId = queryLoginFederationUserSync(context, federationSerialNo).federationUserId
        remoteStarFederationUserSync(context, federation, userId, FederationStarUserRequest(federationUserId))
        localStarFederationUserSync(federationUserId, federationSerialNo)

        // 收藏成功后保存用户数据
        val user = queryFederationUserOrNullSync(context, federationSerialNo, federationUserId) ?: federationUserSaveFallBack
        if (user != null) {
            localPutFederationUserSync(user)
        }

        // Adding to a HashSet is idempotent, so this is harmless when the lazy load already picked
        // up the id stored just above.
        getStarredRelationshipDataSync(federationSerialNo).add(federationUserId)
    }

    /**
     * Mirrors starFederationUserSync: remote first, then the local relation and the in-memory set.
     * The stored user data is left in place.
     */
    override fun deStarFederationUser(context: Context, federationSerialNo: String, federationUserId: String) {
        val federation = FederationManager.queryFederationSync(context, federationSerialNo)

        val userId = queryLoginFederationUserSync(context, federationSerialNo).federationUserId
        remoteDeStarFederationUserSync(context, federation, userId, FederationStarUserRequest(federationUserId))

        localDeStarFederationUserSync(federationUserId, federationSerialNo)

        getStarredRelationshipDataSync(federationSerialNo).remove(federationUserId)
    }

    /**
     * The returned set is the cached instance itself, so callers that add or remove ids update the
     * cache directly.
     */
    @Synchronized
    private fun getStarredRelationshipDataSync(federationSerialNo: String): HashSet<String> {
        // 省掉后续取数时间
        val localStarHit = starredRelationshipData[federationSerialNo]
        if (localStarHit != null) return localStarHit


        // Loaded from the local store only; syncStarredFederationUsersSync is what refreshes it
        // from the server.
        val starredUsers = localGetFederationStarUserIdsSync(federationSerialNo)
        starredRelationshipData[federationSerialNo] = starredUsers

        return starredUsers
    }

    /**
     * 同步收藏的联邦用户
     */
    override fun syncStarredFederationUsersSync(context: Context, federationSerialNo: String) {
        // The remote list fully replaces the local relation. The cached set is cleared and
        // refilled in place so existing references to it see the new contents.
        val federation = FederationManager.queryFederationSync(context, federationSerialNo)

        val userId = queryLoginFederationUserSync(context, federationSerialNo).federationUserId
        val starredUserData = remoteSyncStarredFederationUserSync(context, federation, userId)

        localBatchPutStarredFederationUsersSync(federationSerialNo, starredUserData)

        val starredRelationshipDataSync = getStarredRelationshipDataSync(federationSerialNo)
        starredRelationshipDataSync.clear()
        starredRelationshipDataSync.addAll(starredUserData.map { it.federationUserId })
    }

    /**
     * Remote only: the flow emits one filtered list and propagates any failure from the federation
     * lookup or the search.
     */
    override fun searchFederationUser(context: Context, federationSerialNo: String, content: String): Flow<List<FederationUser>> {
        return flow {
            val federation = FederationManager.queryFederationSync(context, federationSerialNo)
            val searchUsers = remoteSearchFederationUserSync(context, federation, content)
            emit(searchUsers.filterNot { it.isYou() })
        }
    }

    /**
     * Resolves the Federation by serial number, then runs the same check as the overload below.
     */
    private fun checkFederationUserInitializedSync(context: Context, federationSerialNo: String): FederationUser {
        val federation = FederationManager.queryFederationSync(context, federationSerialNo)

        return checkFederationUserInitializedSync(context, federation)
    }

    /**
     * The checked time is saved before the result is known, so it is recorded even when the method
     * then throws. A null remote answer leads to auto-join only when FederationConfig allows it,
     * and otherwise to IllegalStateException.
     */
    override fun checkFederationUserInitializedSync(context: Context, federation: Federation): FederationUser {
        var federationUser = remoteCheckFederationUserInitializedSync(context, federation)
        FederationPersonalShareInfo.saveFederationLoginUserRemoteCheckedTime(context, federation.serialNo, TimeUtil.getCurrentTimeInMillis())

        if (federationUser == null && isFederationAutoJoin) {
            federationUser = remoteInitializedFederationUserSync(context, federation)
        }

        federationUser ?: throw IllegalStateException("no initialized federationUser in federation: ${federation.serialNo}")

        updateLoginLocalData(context, federation, federationUser)
        return federationUser
    }

    /**
     * Builds the initialization request from the current login profile and employee companies. It
     * throws if the login user has no employees.
     */
    private fun remoteInitializedFederationUserSync(context: Context, federation: Federation): FederationUser {
        val center = FederationUserInitializeOrModifyRequest(
            profileData = produceLoginUserProfileData(context),
            companies = produceLoginUserCompaniesData(context)
        )

        return remoteInitializedFederationUserSync(context, federation, center)!!
    }

    /**
     * Shapes the stored user like the outgoing profile so the two can be compared with ==.
     */
    private fun produceProfileDataCompared(federationUser: FederationUser): FederationUserProfileData {
        return FederationUserProfileData(federationUser.name, federationUser.avatarMedia)
    }

    /**
     * Returns null when the stored user has no companies, and positions become null when a company
     * has none.
     */
    private fun produceCompaniesDataCompared(federationUser: FederationUser): List<FederationCompanyData>? {
        return federationUser.companies?.map {
            FederationCompanyData(
                it.id,
                it.name,
                mobile = it.mobile,
                email = it.email,
                positions = it.position?.map { p -> FederationCompanyPositionData(p.jobTitle) }
            )
        }
    }

    private fun produceLoginUserProfileData(context: Context): FederationUserProfileData {
        val user = LoginUserInfo.getInstance().getLoginUserBasic(context)

        val name = user.mName
        // A null or empty avatar becomes null, and any other value is converted by
        // FederationMedia.produceFederationMediaUrl.
        val avatar = user.mAvatar?.takeIf { it.isNotEmpty() }?.let { FederationMedia.produceFederationMediaUrl(it) }

        return FederationUserProfileData(name, avatar)
    }

    private fun produceLoginUserCompaniesData(context: Context): List<FederationCompanyData> {
        val employeeManager = EmployeeManager.getInstance()
        val userId = LoginUserInfo.getInstance().getLoginUserId(context)

        // Employees are queried across the codes of all known federations, and domains is null
        // when there are none.
        val domains = FederationManager.queryAllFederationsOrNull(context)?.map { it.code }
        val companies = employeeManager.queryUserEmployeeListSync(userId, domains)
        // An empty employee list is treated as an error, because a federation user must belong to
        // at least one company.
        if (ListUtil.isEmpty(companies)) throw IllegalStateException("no login user employees")

        return companies!!.map { employee ->

            val orgCode = employee.orgCode
            val orgName = employee.orgInfo.orgName

            val mobile = employee.mobile
            val email = employee.email

            // Each position is reduced to the title from getThreeShowJobTitleFromPosition, which
            // is the same shape produceCompaniesDataCompared builds from stored users.
            val positions = employee.positions.map { employee.getThreeShowJobTitleFromPosition(it) }.map { FederationCompanyPositionData(it) }

            FederationCompanyData(orgCode, orgName, mobile = mobile, email = email, positions = positions)
        }
    }


    /**
     * Writes the login user to the local store and cache, the in-memory map and shared info, so
     * later fast and sync queries agree.
     */
    private fun updateLoginLocalData(context: Context, federation: Federation, federationUser: FederationUser) {
        putFederationUserLocalDataSync(federationUser)

        synchronized(this) { loginFederationUsers[federation.serialNo] = federationUser }
        FederationPersonalShareInfo.saveFederationLoginUser(context, federation.serialNo, federationUser.toFederationUserData())
    }


    /**
     * Stores to the local store first, then the memory cache.
     */
    private fun putFederationUserLocalDataSync(federationUser: FederationUser) {
        localPutFederationUserSync(federationUser)

        FederationUserCache.putFederationUser(federationUser)
    }


    /**
     * Splits the ids into cache hits and misses and resolves all misses in one batch call, which
     * it then caches. The output order follows HashSet iteration, not any sort order.
     */
    private fun queryLocalFederationUsers(federationUserIds: HashSet<String>, federationSerialNo: String): ArrayList<FederationUser> {
        val localNoFoundFederationUserIds = HashSet<String>()
        val localUsers = ArrayList<FederationUser>()

        federationUserIds.forEach {
            val cacheUser = FederationUserCache.getFederationUser(federationSerialNo, it)
            if (cacheUser != null) {
                localUsers.add(cacheUser)
            } else {
                localNoFoundFederationUserIds.add(it)
            }

        }

        if (localNoFoundFederationUserIds.isNotEmpty()) {
            val localNoFoundFederationUsers = localBatchPutFederationUsersSync(localNoFoundFederationUserIds.toList(), federationSerialNo)
            FederationUserCache.putFederationUsers(localNoFoundFederationUsers)

            localUsers.addAll(localNoFoundFederationUsers)
        }

        return localUsers
    }
}
