package com.selnotro.atwork.modules.web

import android.app.Activity
import android.os.Looper
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.domain.DomainSettings
import com.selnotro.atwork.modules.gesturecode.GestureCodeShareInfo
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouteAction
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.gesturecode.activity.GestureCodeLockActivity
import com.selnotro.atwork.support.routeHcbmLogin
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/**
 * Where the program opens the web host and hears back from it: the web login a locked-out lock
 * opens unlocks it (job 6), and a second-factor page's code lets the protected screen open (job 18).
 */
@RunWith(RobolectricTestRunner::class)
class WebHostJoinsTest {

    private val app = RuntimeEnvironment.getApplication()
    private var server: ApiServer? = null

    @Before
    fun base() {
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
    }

    @After
    fun reset() {
        BaseApplicationLike.sDomainSettings = DomainSettings()
        LoginUserInfo.getInstance().clear(app)
        server?.stop()
    }

    /** The stand-in server, alice logged in, and a one-time web-login code issued for her. */
    private fun loginCode(): String {
        val server = TestLogin.startServer().also { server = it }
        AtworkConfig.DOMAIN_ID = "workplus"
        val alice = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(app, server, alice)
        return server.store.issueOneTimeCode(alice)
    }

    private fun redirect(web: WebViewActivity, url: String) {
        val view = web.webviewFragment!!.binding.systemWebview
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, url)
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aWebLoginUnlocksTheLockedOutGestureLock() {
        val code = loginCode()
        GestureCodeShareInfo.setGestureCode(app, "1235")
        PersonalShareInfo.getInstance().setGestureCodeLockFailContinuousCount(app, 3)
        val lock = Robolectric.buildActivity(GestureCodeLockActivity::class.java, GestureCodeLockActivity.getLockIntent(app, false)).setup().get()

        routeHcbmLogin(lock, false)
        val login = shadowOf(lock).nextStartedActivityForResult
        val web = Robolectric.buildActivity(WebViewActivity::class.java, login.intent).setup().get()
        redirect(web, "https://sso.example/callback?code=$code")
        assertFalse(lock.isFinishing)
        shadowOf(lock).receiveResult(login.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        waitFor { lock.isFinishing }

        assertTrue(web.isFinishing)
        assertTrue(lock.isFinishing)
    }

    @Test
    fun aSecondFactorPagesCodeLetsTheProtectedScreenOpen() {
        val code = loginCode()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        var openedFrom: Activity? = null

        BiometricAuthenticationRouter.bmwAuthRouteLock(from, object : BiometricAuthenticationRouteAction() {
            override fun action(activity: Activity) {
                openedFrom = activity
            }
        })
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        redirect(web, "https://sso.example/callback?code=$code")
        waitFor { null != openedFrom }

        assertSame(from, openedFrom)
    }
}
