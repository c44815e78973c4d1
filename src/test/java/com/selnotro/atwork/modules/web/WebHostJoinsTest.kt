/*
 * Tests the points where the app hands work to WebViewActivity and takes results back. The first
 * test puts the gesture lock in its locked-out state, starts the web login from it, makes the page
 * redirect with a one-time code and feeds the web screen's result back to the lock, which then
 * finishes. The second routes a workbench URL item and checks the page's URL, its title and its
 * MessagePlugin. The third opens a scheme meeting link through SchemaRouteActivity and checks that
 * the meeting service has joined it. base sets the application statics and storage access; reset
 * clears domain settings and login info and stops a server only if one was started.
 */
package com.selnotro.atwork.modules.web

import android.app.Activity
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * opens unlocks it (the second factor is in LightAppBridgeJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
class WebHostJoinsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Nullable because only tests calling loginCode start a server; reset stops it with a safe
     * call.
     */
    private var server: ApiServer? = null

    @Before
    fun base() {
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
        TestLogin.allowStorage()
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
        // Set to the same domain as the account added next.
        AtworkConfig.DOMAIN_ID = "workplus"
        val alice = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(app, server, alice)
        // The code the web login's callback URL carries below.
        return server.store.issueOneTimeCode(alice)
    }

    private fun redirect(web: WebViewActivity, url: String) {
        val view = web.webviewFragment!!.binding.systemWebview
        // Calls the page's WebViewClient directly as if the page had navigated to url; the
        // override's return value is not used.
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, url)
    }

    private fun waitFor(condition: () -> Boolean) = TestLogin.waitUntil(condition)

    @Test
    fun aWebLoginUnlocksTheLockedOutGestureLock() {
        val code = loginCode()
        // A gesture code plus three consecutive failures is the state this test uses as locked
        // out.
        GestureCodeShareInfo.setGestureCode(app, "1235")
        PersonalShareInfo.getInstance().setGestureCodeLockFailContinuousCount(app, 3)
        val lock = Robolectric.buildActivity(GestureCodeLockActivity::class.java, GestureCodeLockActivity.getLockIntent(app, false)).setup().get()

        routeHcbmLogin(lock, false)
        // routeHcbmLogin started the web login for a result, so the intent is taken as a
        // started-for-result entry.
        val login = shadowOf(lock).nextStartedActivityForResult
        val web = Robolectric.buildActivity(WebViewActivity::class.java, login.intent).setup().get()
        redirect(web, "https://sso.example/callback?code=$code")
        // The redirect alone does not close the lock; it waits for the web screen's result.
        assertFalse(lock.isFinishing)
        // Robolectric does not pass results between activities by itself, so the web screen's
        // result code and intent are delivered to the lock by hand.
        shadowOf(lock).receiveResult(login.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        // Polls because the lock may finish only after async work on the delivered result.
        waitFor { lock.isFinishing }

        assertTrue(web.isFinishing)
        assertTrue(lock.isFinishing)
    }

    /** What a tapped workbench list item runs (WorkbenchListCard0View's click -> WorkbenchManager.route). */
    @Test
    fun aWorkbenchItemOpensItsPageInTheLightAppHost() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = com.selnotro.atwork.infrastructure.model.workbench.WorkbenchListTypeCard().apply { name = "News"; enName = "News"; twName = "News" }

        com.selnotro.atwork.modules.workbench.manager.WorkbenchManager.route(host, card,
            com.selnotro.atwork.infrastructure.model.workbench.content.WorkbenchContentEventType.URL, "https://example.org/canteen")

        val opened = shadowOf(host).nextStartedActivity
        val page = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().get()
        // The URL travels inside the WebViewControlAction extra, not as the intent's data.
        assertEquals("https://example.org/canteen", opened.getParcelableExtra<com.selnotro.atwork.infrastructure.model.WebViewControlAction>(WebViewActivity.DATA_WEBVIEW_ACTION)!!.mUrl)
        val view = page.webviewFragment!!.binding.systemWebview
        // Fired by hand so the title bar takes the page's title as it would when loading ends.
        shadowOf(view).webViewClient.onPageFinished(view, "https://example.org/canteen")
        // the page (the light app) names itself, not the card it was listed on
        assertEquals(view.title, page.titleBar.webviewTitle.text.toString())
        assertNotNull(page.webviewFragment!!.cordovaWebView!!.pluginManager.getPlugin("MessagePlugin"))
    }

    @Test
    fun aMeetingLinkJoinsTheMeeting() {
        // Only the started server and the login are needed here; the returned code is unused.
        loginCode()
        com.selnotro.atwork.infrastructure.manager.zoom.ZoomManager.init(app, "app-key", "app-secret", "meet.example")
        // Built on the config's own scheme so SchemaRouteActivity handles the link; the query
        // gives the meeting number, password and display name.
        val link = com.selnotro.atwork.infrastructure.beeworks.BeeWorks.getInstance().config.scheme +
            "://meeting?type=zoom&action=join&meeting_no=8815&password=p&display_name=Alice"

        Robolectric.buildActivity(com.selnotro.atwork.modules.route.activity.SchemaRouteActivity::class.java,
            android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link))).setup()

        // Checked right after setup, so the join is expected to happen while the route activity
        // starts.
        assertEquals(zoom.standin.MeetingService.Status.IN_MEETING, zoom.standin.MeetingService.getStatus())
        assertEquals("8815", zoom.standin.MeetingService.getMeetingNo())
        // Leaving resets the meeting service's status so later tests do not start inside a
        // meeting.
        zoom.standin.MeetingService.leave()
    }
}
