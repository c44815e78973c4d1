/*
 * Tests that the splash screen downloads the org's widget packages and that the main screen's AI
 * entry opens the bot's downloaded page. The server publishes two packages, each a zip with one
 * index.html; the splash is started with the launcher intent, and the test waits until it has
 * started MainActivity and the bot's page exists on disk with content. It then checks the file's
 * text and that the AI entry is allowed, and expects handleItemClick to open WebViewActivity on a
 * file URL to that page.
 */
package com.selnotro.atwork.modules.widget

import android.app.Activity
import android.os.Looper
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.main.activity.SplashActivity
import com.selnotro.atwork.modules.main.helper.handleItemClick
import com.selnotro.atwork.modules.main.manager.MainLayoutFlowEntryFactory
import com.selnotro.atwork.modules.main.model.MainFlowEntryAction
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.WidgetEndpoints
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The splash downloads the org's widget packages, and the main screen's AI entry opens the AI bot's page from its package. */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun login() {
        // Cleared before and after each test so a login saved by another test is not reused.
        LoginUserInfo.getInstance().clear(app)
        server = TestLogin.startServer()
        TestLogin.logIn(app, server, server.store.addAccount(BeeWorks.getInstance().config.domainId, "alice", "secret", "Alice"))
        PersonalShareInfo.getInstance().setCurrentOrg(app, "org1")
    }

    @After
    fun stop() {
        LoginUserInfo.getInstance().clear(app)
        server.stop()
    }

    private fun zipOf(name: String, text: String): ByteArray = ByteArrayOutputStream().also {
        // use closes the ZipOutputStream before toByteArray reads the buffer; closing writes the
        // zip's central directory, without which the bytes are not a complete archive.
        ZipOutputStream(it).use { zip ->
            zip.putNextEntry(ZipEntry(name))
            zip.write(text.toByteArray())
            zip.closeEntry()
        }
    }.toByteArray()

    /**
     * Polls for up to ten seconds of wall time, each round advancing the main looper by 100 ms so
     * posted and delayed tasks run; check throws "timed out" past the deadline.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun theSplashDownloadsTheWidgetsAndTheAiEntryOpensTheBotPage() {
        WidgetEndpoints.of(server).addWidget("aibot", "local://index.html", zipOf("index.html", "<html>bot</html>"))
        WidgetEndpoints.of(server).addWidget("aibeacon", "local://index.html", zipOf("index.html", "<html>beacon</html>"))
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitUntil { MainActivity::class.java.name == shadowOf(app).peekNextStartedActivity()?.component?.className }
        // The release path is joined to the file name by plain concatenation, the same form used
        // for the page and for the expected URL below; a non-zero length means the page has been
        // unpacked.
        waitUntil { WidgetManager.getWidgetReleaseDataPath("aibot")?.let { File(it + "index.html").length() > 0 } == true }

        val page = WidgetManager.getWidgetReleaseDataPath("aibot") + "index.html"
        assertEquals("<html>bot</html>", File(page).readText())
        assertTrue(MainLayoutFlowEntryFactory.isLegal(MainFlowEntryAction.AI))
        // Dropped so the next started activity read below is the AI page and not the MainActivity
        // the splash started.
        shadowOf(app).clearNextStartedActivities()
        handleItemClick(Robolectric.buildActivity(Activity::class.java).setup().get(), MainFlowEntryAction.AI)
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("file://$page", web.getParcelableExtra<WebViewControlAction>(WebViewActivity.DATA_WEBVIEW_ACTION)!!.mUrl)
    }
}
