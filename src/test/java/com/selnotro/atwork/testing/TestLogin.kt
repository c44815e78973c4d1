package com.selnotro.atwork.testing

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.discussion.DiscussionMember
import com.selnotro.atwork.infrastructure.model.user.LoginToken
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import com.selnotro.atwork.infrastructure.vm.vMStores
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.login.activity.LoginActivity
import com.selnotro.atwork.modules.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import stubserver.OrgEndpoints
import stubserver.Store
import java.time.Duration
import kotlinx.coroutines.job

/** The log-in setup the tests share: the API server stand-in and a user logged in against it. */
object TestLogin {

    /** Starts the API server stand-in on a free port and points BeeWorks at it. */
    fun startServer(): ApiServer {
        forgetEarlierFileProviderFolders()
        forgetEarlierViewModelStores()
        allowStorage()
        return ApiServer.start(0).also { BeeWorks.getInstance().config.apiUrl = it.baseUrl() }
    }

    /**
     * The user allowed the storage access that the speech engine of the bundled configuration asks for as a chat, a
     * search or a page opens (the permission library's own prompt cannot run here: its bridge service is not bound).
     */
    fun allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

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
     * Logs [username] in on the login screen, as a user does, and checks that it leads to the main
     * screen; the login fetches the user's organisations and the domain's settings on the way.
     */
    fun logInOnTheLoginScreen(context: Context, username: String, password: String) {
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getLoginIntent(context, false)).setup().get()
        login.findViewById<EditText>(R.id.et_login_username_EditText).setText(username)
        login.findViewById<EditText>(R.id.et_login_password).setText(password)
        FromMain.tapRow(login, R.string.login_title)
        waitUntil { null != shadowOf(login).peekNextStartedActivity() }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    /** A new organisation [orgCode] on the server stand-in with [userId] as its engineer; returns the organisation's id. */
    fun addOrganizationOf(server: ApiServer, userId: String, orgCode: String, name: String): String =
        OrgEndpoints.of(server).run { addOrganization(orgCode, name).also { addEmployee(it, userId, "Engineer") } }

    /**
     * CommonUtil's repeat-tap guard keeps the last tap time in a static map, while Robolectric
     * starts each test's clock afresh: a tap of an earlier test in the same JVM would make this
     * test's first tap look too quick. A test starts as a freshly started app does, with no tap yet.
     */
    fun forgetEarlierTaps() {
        (CommonUtil::class.java.getDeclaredField("LAST_TRIGGER").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** FileProvider keeps the folders of the first test's app that used it; a camera of this test's app asks for a file in its own. */
    fun forgetEarlierFileProviderFolders() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Screens share view models through static stores ("Note", "EmployeeTree", the emblem stores),
     * dropped only when every screen that used one is destroyed; a test's screens are not, so the
     * next test's screens would first show the earlier test's data (sticky LiveData). A test starts with none.
     */
    fun forgetEarlierViewModelStores() {
        vMStores.values.forEach { it.vmStore?.clear() }
        vMStores.clear()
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

    /** How long a wait lasts before it fails: long enough for a machine busy with other test runs. */
    const val WAIT_MS = 60_000L

    /** Runs the main looper until [condition] holds, for at most [WAIT_MS]. */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + WAIT_MS
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" + (lastToast()?.let { " (last toast: $it)" } ?: "") }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Runs the main looper until no read that [screen] started in its lifecycle scope is under way;
     * a read that answers from the local copy first has then given the server's answer too.
     */
    fun waitForReads(screen: LifecycleOwner) = waitUntil { screen.lifecycleScope.coroutineContext.job.children.none { it.isActive } }

    /** The screen that [activity] opens next, waited for (with its timers run) for at most [WAIT_MS]. */
    fun nextScreen(activity: Activity): Intent {
        val end = System.currentTimeMillis() + WAIT_MS
        while (null == shadowOf(activity).peekNextStartedActivity() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return shadowOf(activity).nextStartedActivity ?: throw AssertionError("nothing opened after ${activity.javaClass.simpleName}")
    }

    /** The screen of type [T] that [activity] opens next, waited for; screens that something else opened before it are passed over. */
    inline fun <reified T : Activity> openNext(activity: Activity): T {
        var intent: Intent? = null
        waitUntil {
            intent = shadowOf(activity).nextStartedActivity
            if (null == intent) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            T::class.java.name == intent?.component?.className
        }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** The screen of type [T] that [intent] opens, set up. */
    inline fun <reified T : Activity> open(intent: Intent): T {
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** The login user's group with [members] of [domainId], created as the "new group" picker creates it (from [templateId], if given). */
    fun createGroup(context: Context, domainId: String, members: List<String>, templateId: String? = null): Discussion {
        var created: Discussion? = null
        val contacts = members.map { member -> DiscussionMember().apply { userId = member; this.domainId = domainId } }
        DiscussionManager.getInstance().createDiscussion(context, contacts, null, null, null, templateId, false, object : DiscussionAsyncNetService.OnCreateDiscussionListener {
            override fun onDiscussionSuccess(discussion: Discussion) {
                created = discussion
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) = throw AssertionError("create failed: $errorCode $errorMsg")
        })
        waitUntil { null != created }
        return created!!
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
