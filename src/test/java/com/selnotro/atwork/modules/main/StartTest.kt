/*
 * Drives the app from its launcher intent under Robolectric against a stub API server that is
 * started before each test and stopped after it. Each test opens the splash with the package's
 * launch intent, then follows the intent each screen starts next, to check the login, the main
 * tabs, the agreement dialog or face login. Setup forgets any stored login and adds the alice
 * account in the configured domain, so every test begins as a fresh install with one known
 * account. A test that changes the shared BeeWorks singleton keeps the old value and puts it back
 * in a finally block, because the singleton outlives the test.
 */
package com.selnotro.atwork.modules.main

import com.selnotro.atwork.testing.TestLogin.nextScreen
import com.selnotro.atwork.testing.TestLogin.open
import android.app.Activity
import android.os.Looper
import android.provider.MediaStore
import android.widget.EditText
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils
import com.selnotro.atwork.modules.protocol.EditAlertDialogFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import com.selnotro.atwork.modules.aboutme.fragment.AboutMeFragment
import com.selnotro.atwork.modules.app.fragment.AppsFragment
import com.selnotro.atwork.modules.chat.adapter.MainTabAdapter
import com.selnotro.atwork.modules.chat.fragment.ChatListFragment
import com.selnotro.atwork.modules.contact.fragment.ContactFragment
import com.selnotro.atwork.modules.workbench.fragment.WorkbenchFragment
import com.selnotro.atwork.modules.login.activity.AccountLoginActivity
import com.selnotro.atwork.modules.login.activity.LoginActivity
import com.selnotro.atwork.modules.login.activity.LoginWithAccountActivity
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.main.activity.SplashActivity
import com.selnotro.atwork.testing.TestLogin
import com.selnotro.atwork.testing.FromMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.FaceBioEndpoints
import java.time.Duration

/** The launcher's splash (in app-store mode after the user agreement, whose buttons read as what they do) leads a new user to the login, and logging in there opens the main tabs, labelled by their names; with face login on, the login starts at the account step, and the last account logs in by its face. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * The Robolectric application is the context for the stored login state, the preferences and
     * the package's launch intent.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        // a new install: a login kept by an earlier test in this JVM is forgotten
        LoginUserInfo.getInstance().clear(app)
        server = TestLogin.startServer()
        // The account's domain is read from the app's BeeWorks config, so the login screens find
        // alice in the domain they use; "secret" is the password the tests type.
        server.store.addAccount(BeeWorks.getInstance().config.domainId, "alice", "secret", "Alice")
    }

    @After
    fun stopServer() {
        // Being in @After, this also runs when a test fails, so the next test can start its own
        // server.
        server.stop()
    }

    @Test
    fun theLauncherLeadsThroughTheLoginToTheMainTabs() {
        // The launch intent is null when no launcher activity is declared; the !! makes that fail
        // the test at once.
        val splash = open<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // no account has logged in here yet, so the login of the last account hands on to the full form
        val login = open<LoginActivity>(nextScreen(open<LoginWithAccountActivity>(nextScreen(splash))))

        // Both fields are filled before the tap, because the login row is tapped with whatever
        // they hold.
        login.findViewById<EditText>(R.id.et_login_username_EditText).setText("alice")
        login.findViewById<EditText>(R.id.et_login_password).setText("secret")
        // The row is found by the login_title text, not by an id.
        FromMain.tapRow(login, R.string.login_title)
        // A successful login shows as the login screen starting MainActivity.
        val main = open<MainActivity>(nextScreen(login))

        // The tab keys must come in the order of the BeeWorks tab list, so a dropped or reordered
        // tab fails here; the check relies on the iteration order of getTabMapData.
        assertEquals(BeeWorks.getInstance().tabs.map { it.id }, main.getTabMapData().keys.toList())
        // The titles are read from each tab view's title TextView, in the same order as the keys
        // above.
        assertEquals(listOf("Messages", "Contacts", "Workbench", "Apps", "Me"),
            main.getTabMapData().values.map { it.findViewById<TextView>(R.id.item_home_tab_title).text.toString() })
        // The cast fails the test if the pager's adapter is not a MainTabAdapter.
        val adapter = main.findViewById<ViewPager>(R.id.main_viewpager).adapter as MainTabAdapter
        // Each of the five pager positions maps to one fragment class, in the same order as the
        // five titles.
        assertEquals(listOf(ChatListFragment::class.java, ContactFragment::class.java, WorkbenchFragment::class.java, AppsFragment::class.java, AboutMeFragment::class.java),
            (0 until adapter.count).map { adapter.getItem(it).javaClass })
        // Only the first page is checked, as the page shown once the main screen opens.
        assertTrue(adapter.getItem(0).isResumed)
    }

    @Test
    fun inAppStoreModeTheSplashGoesOnOnceTheAgreementIsAccepted() {
        // The old appstore value is kept so the finally block can put it back.
        val appstore = BeeWorks.getInstance().appstore
        // A new Appstore with enabled set turns on app-store mode for this test only.
        BeeWorks.getInstance().appstore = BeeWorks.Appstore().apply { enabled = true }
        try {
            val splash = open<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // The main looper runs six seconds ahead so timed splash work gets to run; still no
            // screen may start while the agreement is unanswered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            assertNull(shadowOf(splash).peekNextStartedActivity())
            // The stored agreement flag must still be unset before the tap.
            assertFalse(CommonShareInfo.haveSignPrivacyProtocol(app))

            // single() fails both when the dialog is missing and when it is shown twice.
            val agreement = splash.supportFragmentManager.fragments.filterIsInstance<EditAlertDialogFragment>().single()
            // The buttons are read as tv_left then tv_right, so the texts must read Disagree then
            // Agree in that order.
            val buttons = listOf(R.id.tv_left, R.id.tv_right).map { agreement.requireView().findViewById<TextView>(it) }
            assertEquals(listOf("Disagree", "Agree"), buttons.map { it.text.toString() })
            val title = agreement.requireView().findViewById<View>(R.id.tv_title)
            // The Agree button is found by its text, searched from the dialog view's root.
            FromMain.tapRow(agreement.requireView().rootView, "Agree")
            // the title heads the dialog, over its buttons
            fun top(view: View) = generateSequence(view) { it.parent as? View }.sumOf { it.top }
            // top adds up the view's top and the tops of all its parents, which gives its position
            // in the window; for example a title at 20 in a dialog at 400 gives 420, and that must
            // be less than the highest button's position.
            assertTrue(top(title) < buttons.minOf { top(it) })

            // Accepting sets the stored flag, and only then does the splash start the account
            // login screen.
            assertTrue(CommonShareInfo.haveSignPrivacyProtocol(app))
            open<LoginWithAccountActivity>(nextScreen(splash))
        } finally {
            // This restores the appstore even when an assertion fails, since later tests in the
            // same JVM share the singleton.
            BeeWorks.getInstance().appstore = appstore
        }
    }

    /** The launcher's login of alice, who logged in here before and has her face enrolled, with this face photo taken by "face login". */
    private fun faceLogin(photo: ByteArray): LoginWithAccountActivity {
        // checkPassword gives alice's id, which is the key for her face photo and her user record.
        val alice = server.store.checkPassword("alice", "secret")
        // The enrolled face is these six bytes. The tests pass either the same bytes, which log
        // in, or bytes that differ in the last two, which do not.
        FaceBioEndpoints.setFacePhoto(server, alice, byteArrayOf(-1, -40, -1, -32, 7, 7))
        // Setting cloud_auth_enabled true on her user record lets her account offer face login.
        server.store.user(alice).addProperty("cloud_auth_enabled", true)
        // Saving her as the last username is what makes the launcher open the login of the last
        // account.
        PreferencesUtils.putString(app, "SP_LOGIN_ACCOUNT", "KEY_LAST_USERNAME", "alice")
        val login = open<LoginWithAccountActivity>(nextScreen(open<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)))

        FromMain.tapRow(login, R.string.face_login)
        // The face login tap must start an image capture, checked by the intent's action.
        val camera = shadowOf(login).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The photo bytes are written to the output URI that the capture intent carries, as a
        // camera app would, before the result comes back.
        app.contentResolver.openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(photo) }
        // The result has no data intent, so the photo reaches the login only through the bytes
        // written to the output URI.
        shadowOf(login).receiveResult(camera, Activity.RESULT_OK, null)
        return login
    }

    @Test
    fun theLastAccountLogsInByHerFace() {
        // These are the enrolled bytes; success shows as the login screen starting MainActivity
        // and as the stored login state.
        open<MainActivity>(nextScreen(faceLogin(byteArrayOf(-1, -40, -1, -32, 7, 7))))

        assertTrue(LoginUserInfo.getInstance().isLogin(app))
    }

    @Test
    fun anotherFaceIsNotRecognised() {
        // The last two bytes differ from the enrolled face.
        val login = faceLogin(byteArrayOf(-1, -40, -1, -32, 1, 1))
        val tips = login.findViewById<TextView>(R.id.tv_tips)
        // The tip appears later, so the test waits until it is non-empty before comparing it.
        TestLogin.waitUntil { tips.text.isNotEmpty() }

        assertEquals("face not recognised", tips.text.toString())
        // A face that is not recognised must leave nobody logged in.
        assertFalse(LoginUserInfo.getInstance().isLogin(app))
    }

    @Test
    fun withFaceLoginOnTheSplashAsksForTheAccountFirst() {
        // The old setting is kept for the finally block.
        val setting = BeeWorks.getInstance().config.beeWorksSetting
        // This replaces the whole beeWorksSetting with one that sets only faceBioAuth, not just
        // its face part.
        BeeWorks.getInstance().config.beeWorksSetting = BeeWorks.Setting().apply { faceBioSetting = BeeWorks.FaceBioSetting().apply { faceBioAuth = true } }
        try {
            // With face login on, the splash must lead to AccountLoginActivity rather than to the
            // login of the last account.
            val account = open<AccountLoginActivity>(nextScreen(open<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)))
            account.findViewById<EditText>(R.id.et_login_username).setText("alice")
            // Tapping next step hands the typed account on to the password login.
            FromMain.tapRow(account, R.string.login_next_step)

            val login = open<LoginActivity>(nextScreen(account))
            // The account typed on the first step must be carried into the login's username field.
            assertEquals("alice", login.findViewById<EditText>(R.id.et_login_username_EditText).text.toString())
        } finally {
            BeeWorks.getInstance().config.beeWorksSetting = setting
        }
    }
}
