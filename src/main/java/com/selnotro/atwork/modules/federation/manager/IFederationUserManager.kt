/*
 * Declares the operations on federation users: the logged-in user of each federation, lookups of
 * other users by id, a starred list, search and basic-info updates. Most checks come in a blocking
 * Sync form, a Fast form and a suspending form. Streaming lookups return a kotlinx Flow.
 * queryFederationUserResultSync returns a MultiResult, and both its local and remote flags default
 * to true.
 */
package com.selnotro.atwork.modules.federation.manager

import android.content.Context

import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.infrastructure.model.federation.FederationMetaUser
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.manager.model.MultiResult

import kotlinx.coroutines.flow.Flow

interface IFederationUserManager {
    fun init(context: Context)
    fun clear()


    /**
     * check: 数据库是否有 FederationUser，有, 则
     * 检查 FederationUser 版本号是否过期，检查 消息服务器 是否过期
     */
    fun checkFederationUserInitializedSync(context: Context, federation: Federation): FederationUser


    /**
     * 检查特联网用户的修改版本号，及消息服务器的版本号是否过期
     */
    fun checkModifyFederationUserSync(context: Context)


    /**
     * 1. 查询 LoginFederationUser
     * 2. 判断 消息服务器地址是否需要更新
     */
    fun initializedLoginFederationUserSync(context: Context, federation: Federation): FederationUser

    /**
     * 确保 登录特联网特联网用户 肯定有
     */
    fun queryLoginFederationUserSync(context: Context, federationSerialNo: String): FederationUser

    /**
     * This is the local-only form of the login-user query, and it returns null instead of
     * guaranteeing a user.
     */
    fun queryLoginFederationUserLocalOrNull(context: Context, federationSerialNo: String): FederationUser?


    /**
     * 网络查询用户优先
     * 网络查询失败, 则去尝试本地查询
     */
    fun queryFederationUserResultSync(context: Context,
                                                federationSerialNo: String,
                                                federationUserId: String,
                                                local: Boolean = true,
                                                remote: Boolean = true): MultiResult<FederationUser>

    /**
     * Results come as a Flow of FederationUser for one serial number and user id, not as a single
     * return value.
     */
    fun queryFederationUserCombo(context: Context,
                                           federationSerialNo: String,
                                           federationUserId: String): Flow<FederationUser>

    /**
     * 查询 联动 User, 主要是用户头像，显示名称
     */
    fun queryFederationUserOrNullSync(context: Context, federationSerialNo: String, federationUserId: String): FederationUser?



    /**
     * 是否自己
     */
    fun isYouSync(context: Context, federationSerialNo: String, federationUserId: String): Boolean

    fun isYouFast(context: Context, federationSerialNo: String, federationUserId: String): Boolean

    suspend fun isYou(context: Context, federationSerialNo: String, federationUserId: String): Boolean




    /**
     * 是否已经收藏
     */
    fun isFederationUserStarredSync(context: Context, federationSerialNo: String, federationUserId: String): Boolean
    fun isFederationUserStarredFast(context: Context, federationSerialNo: String, federationUserId: String): Boolean
    /**
     * In this form federationUserId comes before federationSerialNo, unlike the Sync and Fast
     * forms. Both are Strings, so swapping them still compiles.
     */
    suspend fun isFederationUserStarred(context: Context, federationUserId: String, federationSerialNo: String): Boolean
    fun starFederationUserSync(context: Context, federationSerialNo: String, federationUserId: String, federationUserSaveFallBack: FederationUser?)
    fun deStarFederationUser(context: Context, federationSerialNo: String, federationUserId: String)
    /**
     * This query is scoped to one federation, while queryAllStarFederationUsersSync below takes no
     * serial number.
     */
    fun queryStarredFederationUsersSync(context: Context, federationSerialNo: String): List<FederationUser>

    fun queryAllStarFederationUsersSync(context: Context): List<FederationUser>
    fun syncStarredFederationUsersSync(context: Context, federationSerialNo: String)


    /**
     * Each emission of this Flow is a whole List of matches.
     */
    fun searchFederationUser(context: Context, federationSerialNo: String, content: String): Flow<List<FederationUser>>


    /**
     * This method takes the FederationUser directly and no Context, while
     * checkUpdateUserBasicInfoSync starts from a FederationMetaUser.
     */
    fun doUpdateUserBasicInfoSync(federationUser: FederationUser, name: String, avatar: String?)
    fun checkUpdateUserBasicInfoSync(context: Context, federationMetaUser: FederationMetaUser, name: String, avatar: String?)



}
