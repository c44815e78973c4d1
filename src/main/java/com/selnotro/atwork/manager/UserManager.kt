/*
 * Finds users by id in three layers: an in-memory cache, the local database, then the server.
 * A user found in a lower layer is kept in the higher ones, so the next lookup stops earlier. The
 * asynchronous forms run the lookup on a background thread and answer on the main thread.
 */
package com.selnotro.atwork.manager

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.velbevan.db.service.repository.UserRepository
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.db.daoService.UserDaoService
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import java.util.concurrent.ConcurrentHashMap

class UserManager private constructor() {

    private val userCache = ConcurrentHashMap<String, User>()

    fun queryUserInCache(userId: String?): User? {
        userId ?: return null
        return userCache[userId]
    }

    /**
     * The user from the cache or the local database, without asking the server.
     */
    fun queryLocalUser(userId: String?): User? {
        userId ?: return null
        queryUserInCache(userId)?.let { return it }
        return UserRepository.getInstance().queryUserByUserId(userId)?.also { userCache[userId] = it }
    }

    /**
     * Local layers first, then the server; blocks the calling thread. Null when no layer knows
     * the user.
     */
    fun queryUserInSyncByUserId(context: Context, userId: String?, domainId: String?): User? {
        if (userId.isNullOrEmpty()) {
            return null
        }
        queryLocalUser(userId)?.let { return it }
        return queryRemoteUserSync(context, userId, domainId ?: "")
    }

    fun queryUserByUserId(context: Context, userId: String?, domainId: String?, listener: UserAsyncNetService.OnQueryUserListener) {
        if (userId.isNullOrEmpty()) {
            listener.networkFail(-1, "user id is empty")
            return
        }
        queryLocalUser(userId)?.let {
            listener.onSuccess(it)
            return
        }
        asyncQueryUserInfoFromRemote(context, userId, domainId, object : UserAsyncNetService.OnUserCallBackListener {
            override fun onFetchUserDataSuccess(vararg obj: Any?) {
                listener.onSuccess(obj[0] as User)
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                listener.networkFail(errorCode, errorMsg)
            }
        })
    }

    /**
     * The one user of the domain known here by the shown name [userName] (as a voice command names
     * a colleague); fails when no user or more than one has that name.
     */
    fun queryUserByUserName(context: Context, userName: String, domainId: String?, listener: UserAsyncNetService.OnQueryUserListener) {
        val users = UserRepository.getInstance().searchUsers(userName, -1)
            .filter { userName == it.mName && (domainId.isNullOrEmpty() || domainId == it.mDomainId) }
        if (1 == users.size) {
            listener.onSuccess(users[0])
        } else {
            listener.networkFail(-1, "no single user named $userName")
        }
    }

    /**
     * Asks the server for the user and stores the answer; the callback gets the user as its only
     * argument.
     */
    fun asyncQueryUserInfoFromRemote(context: Context, userId: String, domainId: String?, listener: UserAsyncNetService.OnUserCallBackListener) {
        HighPriorityCachedTreadPoolExecutor.getInstance().execute {
            val httpResult = requestUserSync(context, userId, domainId ?: "")
            val user = parseUser(httpResult)
            BaseApplicationLike.runOnMainThread {
                if (null != user) {
                    listener.onFetchUserDataSuccess(user)
                } else {
                    listener.networkFail(if (httpResult.isNetSuccess) -1 else httpResult.httpStatusCode, httpResult.error)
                }
            }
        }
    }

    private fun queryRemoteUserSync(context: Context, userId: String, domainId: String): User? {
        return parseUser(requestUserSync(context, userId, domainId))
    }

    private fun requestUserSync(context: Context, userId: String, domainId: String): HttpResult {
        val token = LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        val url = String.format(UrlConstantManager.getInstance().appendApiWithAccessToken("users/%s?domain_id=%s"), userId, domainId, token)
        return HttpURLConnectionComponent.getInstance().getHttp(url)
    }

    private fun parseUser(httpResult: HttpResult): User? {
        if (!httpResult.isNetSuccess) {
            return null
        }
        val user = NetGsonHelper.fromNetJson(httpResult.result, QueryUserResponse::class.java)?.result ?: return null
        userCache[user.mUserId] = user
        UserDaoService.getInstance().insertUser(user)
        return user
    }

    private class QueryUserResponse : BasicResponseJSON() {
        @SerializedName("result")
        var result: User? = null
    }

    companion object {
        private val sInstance = UserManager()

        @JvmStatic
        fun getInstance(): UserManager = sInstance
    }
}
