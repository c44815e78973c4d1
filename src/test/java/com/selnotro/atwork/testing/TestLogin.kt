package com.selnotro.atwork.testing

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.user.LoginToken
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import stubserver.Store

/** The log-in setup the tests share: the API server stand-in and a user logged in against it. */
object TestLogin {

    /** Starts the API server stand-in on a free port and points BeeWorks at it. */
    fun startServer(): ApiServer = ApiServer.start(0).also { BeeWorks.getInstance().config.apiUrl = it.baseUrl() }

    /** Leaves the account [userId] logged in as the login chain does: the token the server issued and the user's basics. */
    fun logIn(context: Context, server: ApiServer, userId: String): Store.Token {
        forgetEarlierTaps()
        val token = server.store.issueToken(userId)
        val user = server.store.user(userId)
        LoginUserInfo.getInstance().setLoginToken(context, LoginToken().apply {
            accessToken = token.accessToken
            refreshToken = token.refreshToken
            clientId = userId
        })
        LoginUserInfo.getInstance().setLoginUserBasic(context, LoginUserBasic().apply {
            mUserId = userId
            mDomainId = user.get("domain_id").asString
            mUsername = user.get("username").asString
            mName = user.get("name").asString
        })
        return token
    }

    /**
     * CommonUtil's repeat-tap guard keeps the last tap time in a static map, while Robolectric
     * starts each test's clock afresh: a tap of an earlier test in the same JVM would make this
     * test's first tap look too quick. A test starts as a freshly started app does, with no tap yet.
     */
    fun forgetEarlierTaps() {
        (CommonUtil::class.java.getDeclaredField("LAST_TRIGGER").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * LocalBroadcastManager is one per JVM and hands its receivers the application it was first
     * made with: after an earlier test, a receiver reading settings through that context reads the
     * earlier test's application (the contacts tab's new-friends dot stayed hidden). A test starts
     * with none, as a freshly started app does.
     */
    fun forgetEarlierBroadcastManager() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until [condition] holds, for at most ten seconds. */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The text of the app's last toast (AtworkToast shows it in its own view). */
    fun lastToast(): String? {
        fun find(view: View?): TextView? = when (view) {
            is TextView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(ShadowToast.getLatestToast()?.view)?.text?.toString()
    }
}
