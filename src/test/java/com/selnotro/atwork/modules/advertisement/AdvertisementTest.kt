/*
 * Drives the launch path under Robolectric: each test logs a user in against a fresh stub API
 * server, seeds a main-kind advertisement for the current organization, launches the splash screen
 * with the launcher intent and then inspects the screens it started. lastStarted polls the
 * application's record of started screens while advancing the main looper, then pops only the
 * newest entry, so the earlier main screen start can still be popped after it. The advertisement
 * screen is then built from the captured intent and its play zone checked.
 */
package com.selnotro.atwork.modules.advertisement

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.advertisement.activity.MainAdvertisementActivity
import com.selnotro.atwork.modules.advertisement.component.ImageAdvertiseItem
import com.selnotro.atwork.modules.advertisement.manager.AdvertisementManager
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.main.activity.SplashActivity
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
import stubserver.AdvertisementEndpoints
import stubserver.ApiServer
import java.time.Duration

/** The launcher's splash opens a logged-in user's main screen with the organization's splash advertisements over it. */
@RunWith(RobolectricTestRunner::class)
class AdvertisementTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        // Clears any stored login first, so the splash sees only this test's account.
        LoginUserInfo.getInstance().clear(app)
        server = TestLogin.startServer()
        TestLogin.logIn(app, server, server.store.addAccount(BeeWorks.getInstance().config.domainId, "alice", "secret", "Alice"))
        // Must match the organization the advertisement is seeded under in the test.
        PersonalShareInfo.getInstance().setCurrentOrg(app, "org1")
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** The last screen started, once it is a [screen]: the starts before it stay listed. */
    private fun lastStarted(screen: Class<*>): Intent {
        // Polls for at most ten seconds; on timeout the newest start is still returned, and the
        // caller checks its class.
        val end = System.currentTimeMillis() + 10_000
        while (screen.name != shadowOf(app).peekNextStartedActivity()?.component?.className && System.currentTimeMillis() < end) {
            // Advances the main looper's clock by 100 ms so posted and delayed tasks run; the
            // short sleep gives background threads time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Peeking left the record intact; this pop removes only the newest entry, and an empty
        // record fails with an AssertionError.
        return shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing opened")
    }

    @Test
    fun theSplashShowsTheMainAdvertisementsOverTheMainScreen() {
        AdvertisementEndpoints.advertisementsOf(server).addAdvertisement("org1", AdvertisementManager.KIND_MAIN, "Welcome", "IMAGE", "media-1", 3)
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()

        val adIntent = lastStarted(MainAdvertisementActivity::class.java) // once the advertisements came
        // With the advertisement start popped, the next pop yields the start made before it.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className) // started before it
        assertEquals(MainAdvertisementActivity::class.java.name, adIntent.component?.className)
        val ad = Robolectric.buildActivity(MainAdvertisementActivity::class.java, adIntent).setup().get()
        val playZone = ad.findViewById<LinearLayout>(R.id.vAdPlayZone)
        // The manager's static list holds the advertisements the screen accepted, here the single
        // seeded one.
        assertEquals(listOf("Welcome"), AdvertisementManager.currentMainAdvertisementsLegal.map { it.mName })
        assertEquals(1, playZone.childCount)
        assertTrue(playZone.getChildAt(0) is ImageAdvertiseItem)
    }
}
