/*
 * The contacts of a contact page's simple mode: in the own domain the people of the recent
 * one-to-one chats, in a federation its starred users. Read off the main thread, delivered on it.
 */
package com.selnotro.atwork.modules.contact.manager

import android.os.Handler
import android.os.Looper
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.federation.manager.FederationUserManager
import com.velbevan.threadGear.DbThreadPoolExecutor
import com.w6s.ctxApp

/**
 * Both fetches read on the database pool and post their result to the main thread, so callbacks
 * may touch views.
 */
object ContactSimpleModeManager {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun fetchData(callback: (List<ShowListItem>) -> Unit) {
        DbThreadPoolExecutor.getInstance().execute {
            val loginUserId = LoginUserInfo.getInstance().getLoginUserId(ctxApp)
            // Keeps only one-to-one sessions, leaving out a session with oneself. Each becomes a
            // bare User holding only the session's id, domain, name and avatar, in the order
            // getDisplaySessions returns.
            val users = ChatSessionDataWrap.getInstance().getDisplaySessions(null)
                .filter { SessionType.User == it.type && loginUserId != it.identifier }
                .map { session ->
                    User().apply {
                        mUserId = session.identifier
                        mDomainId = session.mDomainId
                        mName = session.name
                        mAvatar = session.avatar
                    } as ShowListItem
                }
            // The callback runs even if its caller has gone away meanwhile, so callers check
            // isAdded.
            mainHandler.post { callback(users) }
        }
    }

    fun fetchFederationData(federationSerialNo: String?, callback: (List<ShowListItem>) -> Unit) {
        DbThreadPoolExecutor.getInstance().execute {
            // A null serial number gives an empty list. Entries that are not a ShowListItem are
            // dropped.
            val users: List<ShowListItem> = federationSerialNo?.let { FederationUserManager.queryStarredFederationUsersSync(ctxApp, it) }.orEmpty().filterIsInstance<ShowListItem>()
            mainHandler.post { callback(users) }
        }
    }
}
