/*
 * Drives the real LoginActivity under Robolectric against a stub ApiServer that is started before
 * each test and stopped after it, and checks where each login outcome leads: the main screen, a
 * tip with the server's message, the secure code row, the device authorisation screens or the
 * change-password screen. Each test builds its own LoginActivity from
 * LoginActivity.getLoginIntent, fills both fields and taps the login row, then polls for an
 * observable effect instead of reading the outcome right after the tap. Started activities are
 * read from the activity's shadow, which queues them: a peek leaves the entry in place and
 * nextStartedActivity removes it. The login state lives in the LoginUserInfo singleton, which is
 * why setup clears it first.
 */
package com.selnotro.atwork.modules.login

import android.view.View
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.dev.BeeWorksTestApiData
import com.selnotro.atwork.modules.dev.activity.ApiSettingActivity
import com.selnotro.atwork.modules.device.activity.LoginDeviceAuthActivity
import com.selnotro.atwork.modules.device.activity.LoginDeviceAuthNoMobileWarnActivity
import android.app.Activity
import com.selnotro.atwork.modules.login.activity.LoginActivity
import com.selnotro.atwork.modules.login.util.LoginHelper
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.main.service.HandleLoginService
import com.selnotro.atwork.modules.setting.activity.ChangePasswordActivity
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer

/** Logging in with account and password, the secure code, a new device authorised by SMS, logging out, the API settings (a scanned configuration fills the form), and a first password changed after the login. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * The Robolectric application, shared by the activities, the singletons' storage and the
     * shadows that record started activities, toasts and granted permissions.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fresh server for each test; accounts a test needs beyond Alice are added to its store
     * inside that test.
     */
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        // nobody has logged in yet: a login kept by an earlier test in this JVM is forgotten
        LoginUserInfo.getInstance().clear(app)
        server = TestLogin.startServer()
        // Alice, with the password "secret", is the account most tests log in with; she is added
        // under the domain id of the app's BeeWorks config, the same lookup the later tests use
        // for their extra accounts.
        server.store.addAccount(BeeWorks.getInstance().config.domainId, "alice", "secret", "Alice")
    }

    @After
    fun stopServer() {
        // Stopped after every test so that the next test's setup starts its own server.
        server.stop()
    }

    /**
     * All waits in this class go through TestLogin's polling.
     */
    private fun waitUntil(condition: () -> Boolean) = TestLogin.waitUntil(condition)

    /**
     * Types both fields and taps the row titled login_title; nothing here waits, so each caller
     * waits for the outcome it expects.
     */
    private fun login(activity: LoginActivity, username: String, password: String) {
        activity.findViewById<EditText>(R.id.et_login_username_EditText).setText(username)
        activity.findViewById<EditText>(R.id.et_login_password).setText(password)
        FromMain.tapRow(activity, R.string.login_title)
    }

    @Test
    fun rightPasswordLogsInAndOpensTheMainScreen() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the login fills them.
        val activity = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getLoginIntent(app, false)).setup().get()

        login(activity, "alice", "secret")
        // Peeking leaves the intent queued, so the next line can still take it with
        // nextStartedActivity.
        waitUntil { null != shadowOf(activity).peekNextStartedActivity() }

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(LoginUserInfo.getInstance().isLogin(app))
        // After a successful login HandleLoginService reports alice as the last login's username.
        assertEquals("alice", HandleLoginService.getInstance().getLastLoginUsername(app))
    }

    @Test
    fun wrongPasswordStaysOnTheLoginScreenWithTheServersMessage() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getLoginIntent(app, false)).setup().get()

        login(activity, "alice", "wrong")
        val tips = activity.findViewById<TextView>(R.id.tv_tips)
        // Waits until the tip shows any text, then compares it with the stub server's message.
        waitUntil { tips.text.isNotEmpty() }

        assertEquals("wrong account or password", tips.text.toString())
        // The login screen is neither finishing nor holding a stored login after the failure.
        assertFalse(activity.isFinishing)
        assertFalse(LoginUserInfo.getInstance().isLogin(app))
    }

    @Test
    fun repeatedWrongPasswordsShowTheSecureCode() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getLoginIntent(app, false)).setup().get()
        val secureCodeRow = activity.findViewById<View>(R.id.secure_code_layout)
        // Hidden before any failed attempt.
        assertEquals(View.GONE, secureCodeRow.visibility)

        // Four failures in a row, each awaited by its toast; the toasts are reset first so a toast
        // from the previous round cannot end the next wait early.
        repeat(4) {
            ShadowToast.reset()
            login(activity, "alice", "wrong")
            waitUntil { null != ShadowToast.getLatestToast() }
        }
        val image = activity.findViewById<ImageView>(R.id.iv_login_secure_code)
        // The secure code image is waited for on its own before the row and its drawable are
        // checked.
        waitUntil { null != image.drawable }

        assertEquals(View.VISIBLE, secureCodeRow.visibility)
        assertNotNull(image.drawable)
    }

    @Test
    fun logoutClearsTheLoginAndOpensTheLoginScreen() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getLoginIntent(app, false)).setup().get()
        login(activity, "alice", "secret")
        // Waits for the stored login rather than for the main screen, since this test only needs a
        // logged-in state to log out from.
        waitUntil { LoginUserInfo.getInstance().isLogin(app) }

        // Called straight on the login activity; the asserts below show it clears LoginUserInfo,
        // finishes the activity it was given and starts another screen.
        LoginHelper.logout(activity)

        assertFalse(LoginUserInfo.getInstance().isLogin(app))
        assertTrue(activity.isFinishing)
        assertNotNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun apiSettingOpensFromTheLoginScreen() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getLoginIntent(app, false)).setup().get()

        // No wait here: the settings screen's start is read at once after the tap.
        FromMain.tapRow(activity, R.string.login_api_setting)

        assertEquals(ApiSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNewDeviceIsAuthorisedBySmsAndTheLoginGoesOn() {
        // Carol has a phone and device_auth set, so her login has to pass the SMS device
        // authorisation before it goes on.
        val carolId = server.store.addAccount(BeeWorks.getInstance().config.domainId, "carol", "secret", "Carol")
        server.store.setUserField(carolId, "phone", "13800001234")
        server.store.setUserField(carolId, "device_auth", "true")
        val activity = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getLoginIntent(app, false)).setup().get()

        login(activity, "carol", "secret")
        // The authorisation screen is started for a result, so it is awaited among the for-result
        // starts.
        waitUntil { null != shadowOf(activity).peekNextStartedActivityForResult() }
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).nextStartedActivity // the same start, also listed among the plain ones
        // Built from the very intent the login screen asked with.
        val auth = Robolectric.buildActivity(LoginDeviceAuthActivity::class.java, asked).setup().get()
        // The phone 13800001234 is shown with only its last four digits: seven asterisks then
        // 1234, eleven characters in all.
        assertEquals("*******1234", auth.findViewById<TextView>(R.id.tvMobile).text.toString())
        // No login is stored while the device is still unauthorised.
        assertFalse(LoginUserInfo.getInstance().isLogin(app))

        FromMain.tapRow(auth, R.string.send_secure_code)
        // The stub server records the code it sent in Carol's user record under device_auth_code;
        // the wait ends once that field is non-empty.
        waitUntil { server.store.user(carolId).get("device_auth_code")?.asString.orEmpty().isNotEmpty() }
        // The recorded code is typed as the user would type it from the SMS.
        auth.findViewById<EditText>(R.id.etInputSecureCode).setText(server.store.user(carolId).get("device_auth_code").asString)
        FromMain.tapRow(auth, R.string.login_device_auth_button)
        // The auth screen finishing is the sign that the code was accepted.
        waitUntil { auth.isFinishing }

        // The auth screen was built separately, so its OK result is handed to the login screen by
        // hand; only then does the login go on to the main screen.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null)
        waitUntil { null != shadowOf(activity).peekNextStartedActivity() }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(LoginUserInfo.getInstance().isLogin(app))
    }

    @Test
    fun anAccountWithoutAMobileIsWarnedInsteadOfAskedForAnSmsCode() {
        // Dave needs device authorisation like Carol but has no phone field.
        server.store.setUserField(server.store.addAccount(BeeWorks.getInstance().config.domainId, "dave", "secret", "Dave"), "device_auth", "true")
        val activity = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getLoginIntent(app, false)).setup().get()

        login(activity, "dave", "secret")
        // Here a plain start is awaited, not one for a result.
        waitUntil { null != shadowOf(activity).peekNextStartedActivity() }

        // Without a mobile number the login opens the warning screen, and no login is stored.
        assertEquals(LoginDeviceAuthNoMobileWarnActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(LoginUserInfo.getInstance().isLogin(app))
    }

    @Test
    fun aScannedConfigurationFillsTheApiSettings() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getLoginIntent(app, false)).setup().get()
        FromMain.tapRow(login, R.string.login_api_setting)
        val settings = Robolectric.buildActivity(ApiSettingActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        // A precondition rather than the subject of the test: the app carries at least four test
        // API configurations.
        assertTrue(BeeWorksTestApiData.getInstance().getTestApiKeyList(app).size >= 4)
        // The camera permission is granted before the scan row is tapped, so the tap can start the
        // scanner for a result.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)

        FromMain.tapRow(settings, R.string.api_setting_scan)
        val scan = shadowOf(settings).nextStartedActivityForResult.intent
        // The scan result is the app's own BeeWorks JSON with its profile changed from local to
        // scanned, so the form can only show scanned if the scan filled it.
        val scanned = BeeWorks.getBeeWorksJson().replace("\"profile\": \"local\"", "\"profile\": \"scanned\"")
        // The scanned text goes back in the extra named result.
        shadowOf(settings).receiveResult(scan, Activity.RESULT_OK, android.content.Intent().putExtra("result", scanned))

        assertEquals("scanned", settings.findViewById<EditText>(R.id.et_profile).text.toString())
    }

    @Test
    fun aFirstPasswordIsToBeChangedRightAfterTheLogin() {
        // Erin's account is marked initial_password, so her login has to lead to the
        // change-password screen as well.
        server.store.setUserField(server.store.addAccount(BeeWorks.getInstance().config.domainId, "erin", "secret", "Erin"), "initial_password", "true")
        val activity = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getLoginIntent(app, false)).setup().get()

        login(activity, "erin", "secret")
        val started = ArrayList<android.content.Intent>()
        // Both starts are collected whatever their order: each poll moves the next queued intent,
        // if there is one, into started, and the wait ends at two.
        waitUntil { shadowOf(activity).nextStartedActivity?.let { started.add(it) }; 2 == started.size }

        // Compared as a set, so the test doesn't depend on which of the two screens starts first.
        assertEquals(setOf(MainActivity::class.java.name, ChangePasswordActivity::class.java.name), started.map { it.component!!.className }.toSet())
        // The change-password intent carries DATA_INIT_PWD set to true; the false default makes a
        // missing extra fail the assert.
        assertTrue(started.single { ChangePasswordActivity::class.java.name == it.component!!.className }.getBooleanExtra(ChangePasswordActivity.DATA_INIT_PWD, false))
    }
}
