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
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.modules.aboutatwork.activity.AboutAtWorkActivity
import com.selnotro.atwork.modules.aboutme.activity.PersonalQrcodeActivity
import com.selnotro.atwork.modules.aboutme.fragment.AboutMeFragment
import com.selnotro.atwork.modules.dev.activity.DevSettingActivity
import android.app.Activity.RESULT_OK
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricAuthenticationSettingsActivity
import com.selnotro.atwork.modules.common.component.CommonItemView
import com.selnotro.atwork.modules.gesturecode.activity.GestureCodeInputActivity
import java.time.Duration
import com.velbevan.qrcode.util.QrCodeUtils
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

/** Jobs 16 (biometric protection), 30 (dark mode), 32 (about), 34 (my QR card) and 158 (member points), each opened from the "me" tab of the main screen. */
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
        waitUntil { null != shadowOf(main).peekNextStartedActivity() }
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

    @Test
    fun myQrCardCarriesTheLinkToMyCard() {
        val screen = open<PersonalQrcodeActivity>(openFromMeTab(mainScreen(), R.string.my_qrcode_card))
        assertEquals("Alice", screen.findViewById<TextView>(R.id.personal_qr_name).text.toString())

        val code = (screen.findViewById<ImageView>(R.id.personal_qr_code).drawable as BitmapDrawable).bitmap
        val link = QrCodeUtils.parseCode(app, code)?.single()?.resultText
        assertEquals("${BeeWorks.getInstance().config.scheme}://user/card?user_id=$userId&domain_id=${BeeWorks.getInstance().config.domainId}", link)
    }

    @Test
    fun aboutShowsTheVersionAndLeadsToTheDeveloperSettings() {
        val main = mainScreen()
        val about = open<AboutAtWorkActivity>(openFromMeTab(main, R.string.about))
        assertEquals(app.getString(R.string.about_version, AppUtil.getVersionName(app)), about.findViewById<TextView>(R.id.app_version).text.toString())

        about.findViewById<View>(R.id.dev_mode_layout).performClick()
        assertEquals(DevSettingActivity::class.java.name, shadowOf(about).nextStartedActivity.component?.className)
    }

    @Test
    fun turningTheGestureLockOnAsksForACodeFirst() {
        val settings = open<BiometricAuthenticationSettingsActivity>(openFromMeTab(mainScreen(), R.string.biometric_authentication))
        val rows = settings.findViewById<RecyclerView>(R.id.rvSettingList).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        val gestureRow = (0 until rows.childCount).map { rows.getChildAt(it) as CommonItemView }.first { row ->
            ArrayList<View>().also { row.findViewsWithText(it, app.getString(R.string.gesture_code), View.FIND_VIEWS_WITH_TEXT) }
                .any { (it as TextView).text.toString() == app.getString(R.string.gesture_code) }
        }
        assertFalse(gestureRow.switchBtn.isChecked)

        gestureRow.switchBtn.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val asked = shadowOf(settings).nextStartedActivityForResult
        assertEquals(GestureCodeInputActivity::class.java.name, asked.intent.component?.className)
        assertFalse(PersonalShareInfo.getInstance().getLockCodeSetting(app))

        shadowOf(settings).receiveResult(asked.intent, RESULT_OK, null)
        assertTrue(PersonalShareInfo.getInstance().getLockCodeSetting(app))
    }
}
