package com.selnotro.atwork.modules.aboutme

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.aboutme.fragment.AboutMeFragment
import com.selnotro.atwork.modules.aboutme.model.SystemItem
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.setting.activity.DarkModeSettingActivity
import com.selnotro.atwork.modules.wallet.activity.MyIntegralActivity
import com.selnotro.atwork.testing.TestLogin
import com.velbevan.workplus.skin.theme.core.dark.isDarkModeAuto
import com.velbevan.workplus.skin.theme.core.dark.isDarkModeDark
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.MemberPointsEndpoints
import stubserver.OrgEndpoints

/** Jobs 30 (dark mode) and 158 (member points), each opened from the "me" tab of the main screen. */
@RunWith(RobolectricTestRunner::class)
class MeTabJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var userId: String

    @Before
    fun logIn() {
        server = TestLogin.startServer()
        userId = server.store.addAccount(BeeWorks.getInstance().config.domainId, "alice", "secret", "Alice")
        TestLogin.logIn(app, server, userId)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Taps the "me" tab's row with this title and returns the screen it opens. */
    private fun openFromMeTab(main: MainActivity, titleRes: Int): Intent {
        val meTab = main.supportFragmentManager.fragments.filterIsInstance<AboutMeFragment>().single()
        val list = meTab.requireView().findViewById<ListView>(R.id.me_function_items)
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? SystemItem)?.mTitle == app.getString(titleRes) }
        list.performItemClick(null, position, position.toLong())
        return shadowOf(main).nextStartedActivity
    }

    private inline fun <reified T : Activity> open(intent: Intent): T {
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun mainScreen() = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup().get()

    @Test
    fun darkModeFollowsTheSystemOrTheChosenMode() {
        val main = mainScreen()
        val screen = open<DarkModeSettingActivity>(openFromMeTab(main, R.string.dark_mode))
        val darkRow = screen.findViewById<TextView>(R.id.tvSelectionDarkMode)

        screen.findViewById<View>(R.id.swFollowSystem).performClick()
        assertTrue(isDarkModeAuto)
        assertEquals(View.GONE, darkRow.visibility)

        screen.findViewById<View>(R.id.swFollowSystem).performClick()
        darkRow.performClick()
        assertFalse(isDarkModeAuto)
        assertTrue(isDarkModeDark)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ivSelectionDarkModeTick).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ivSelectionNormalModeTick).visibility)

        screen.findViewById<View>(R.id.tvSelectionNormalMode).performClick()
        assertFalse(isDarkModeDark)
    }

    @Test
    fun memberPointsShowTheTotalAndTheLevelReached() {
        val orgs = OrgEndpoints.of(server)
        orgs.addEmployee(orgs.addOrganization("acme", "Acme"), userId, "Engineer")
        PersonalShareInfo.getInstance().setCurrentOrg(app, "acme")
        MemberPointsEndpoints.of(server).addApp("YOUR_MEMBER_APP_ID", "YOUR_MEMBER_APP_KEY")
        MemberPointsEndpoints.of(server).addPoints("acme", userId, 120)

        val screen = open<MyIntegralActivity>(openFromMeTab(mainScreen(), R.string.my_integral))
        val total = screen.findViewById<TextView>(R.id.tv_my_integral)
        waitUntil { total.text.isNotEmpty() }

        assertEquals("120", total.text.toString())
        assertEquals(app.getString(R.string.member_level_name, "V2"), screen.findViewById<TextView>(R.id.tv_diamond_member).text.toString())
    }
}
