/*
 * Logs Alice in against a stub ApiServer, builds MainActivity under Robolectric and taps the
 * entries on the chat list's strip, its title bar and the "+" menus, checking which activity each
 * tap starts and, for web pages, the URL carried by the WebViewControlAction extra. Some tests log
 * in straight through TestLogin.logIn, others through the login screen, which also fetches
 * organisations and domain settings, and some go through the splash from the launcher intent,
 * where widgets and domain settings are loaded. The domain settings, the login, the BeeWorks
 * federation config and AtworkConfig's meeting address live in shared static state, so setup and
 * teardown reset the first two and the tests that change the others put them back in a finally
 * block.
 */
package com.selnotro.atwork.modules.main

import android.Manifest
import com.selnotro.atwork.testing.FromMain
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.domain.DomainSettings
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.aboutme.fragment.AboutMeFragment
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.bing.activity.BingMainActivity
import com.selnotro.atwork.modules.chat.fragment.ChatListFragment
import com.selnotro.atwork.modules.contact.fragment.ContactFragment
import com.selnotro.atwork.modules.federation.activity.FederationMainActivity
import com.selnotro.atwork.modules.federation.manager.FederationManager
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import org.robolectric.shadows.ShadowDialog
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.main.activity.SplashActivity
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.selnotro.atwork.modules.note.activity.NoteListActivity
import com.selnotro.atwork.modules.qrcode.activity.QrcodeScanActivity
import com.selnotro.atwork.modules.robot.activity.RobotActivity
import com.selnotro.atwork.modules.search.activity.NewSearchActivity
import com.selnotro.atwork.modules.task.activity.TaskMainActivity
import com.selnotro.atwork.testing.TestLogin
import com.selnotro.atwork.testing.TestLogin.waitUntil
import com.velbevan.workplus.module.ewc.ElectronicWorkCardActivity
import com.google.gson.JsonObject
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
import stubserver.DomainEndpoints
import stubserver.FederationEndpoints
import stubserver.OrgEndpoints
import stubserver.WidgetEndpoints
import java.io.ByteArrayOutputStream
import java.net.URL
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The main screen's entries, as MainLayoutFlowEntryFactory places them after a login: the strip
 * above the chat list, the title bar's icons and the "+" menus, the current organisation (me tab),
 * federations and the domain settings
 * (loaded at login and on the launcher's splash).
 */
@RunWith(RobolectricTestRunner::class)
class MainEntriesJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    /**
     * Alice's id on the stub server, needed for the direct login and to make her a member, admin
     * or employee of organisations.
     */
    private lateinit var aliceId: String

    @Before
    fun startServer() {
        // The domain settings sit in a static field, so a previous test's settings would otherwise
        // carry over; they are reset both before and after each test.
        BaseApplicationLike.sDomainSettings = DomainSettings()
        LoginUserInfo.getInstance().clear(app)
        server = TestLogin.startServer()
        aliceId = server.store.addAccount(BeeWorks.getInstance().config.domainId, "alice", "secret", "Alice")
    }

    @After
    fun stop() {
        BaseApplicationLike.sDomainSettings = DomainSettings()
        // Cleared again on the way out, so no login stays stored for whatever runs next in the
        // same JVM.
        LoginUserInfo.getInstance().clear(app)
        server.stop()
    }

    /** Alice logs in on the login screen, which fetches her organisations and the domain's settings. */
    private fun logInOnTheLoginScreen() = TestLogin.logInOnTheLoginScreen(app, "alice", "secret")

    /**
     * Logs in directly only when no login is stored, so a test that already logged in, through the
     * login screen or TestLogin.logIn, keeps that login and what it fetched.
     */
    private fun mainScreen(): MainActivity {
        if (!LoginUserInfo.getInstance().isLogin(app)) {
            TestLogin.logIn(app, server, aliceId)
        }
        return Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup().get()
    }

    /**
     * The chat list fragment holds the strip and the title bar icons; single() fails the test
     * unless exactly one such fragment is attached.
     */
    private fun chatList(main: MainActivity): View = main.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().single().requireView()

    /**
     * Looks through the strip's four slots for a visible one whose text equals the title; it
     * returns null when the entry is missing or hidden, so a caller's !! fails there.
     */
    private fun stripItem(main: MainActivity, titleRes: Int): View? =
        listOf(R.id.v_item_0_layout_flow_above_chat_list, R.id.v_item_1_layout_flow_above_chat_list,
            R.id.v_item_2_layout_flow_above_chat_list, R.id.v_item_3_layout_flow_above_chat_list)
            .map { chatList(main).findViewById<TextView>(it) }
            .firstOrNull { View.VISIBLE == it.visibility && app.getString(titleRes) == it.text.toString() }

    /** Taps the row titled [titleRes] of the "+" menu that [plus] opens. */
    private fun tapMenuRow(plus: View, titleRes: Int) {
        FromMain.tapShown(plus)
        // The menu is the most recent popup window the application's shadow recorded, the one the
        // tap has just opened.
        val menu = shadowOf(app).latestPopupWindow.contentView
        // Collects the views whose text matches the row's title; single() demands exactly one, and
        // the click goes to the ll_container found from that text view's parent.
        val rows = ArrayList<View>().also { menu.findViewsWithText(it, app.getString(titleRes), View.FIND_VIEWS_WITH_TEXT) }
        (rows.single().parent as View).findViewById<View>(R.id.ll_container).performClick()
    }

    private fun startedFrom(activity: Activity): Intent {
        // Peeks until a start is queued, then takes it off the queue so the next start can be read
        // later.
        waitUntil { null != shadowOf(activity).peekNextStartedActivity() }
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Compares class names; an intent without a component yields null, which fails the assert
     * instead of throwing.
     */
    private fun assertOpens(expected: Class<out Activity>, intent: Intent) = assertEquals(expected.name, intent.component?.className)

    @Test
    fun theStripsTasksEntryOpensMyTasks() {
        val main = mainScreen()
        // The !! fails the test if the strip shows no visible tasks entry.
        stripItem(main, R.string.task)!!.performClick()
        assertOpens(TaskMainActivity::class.java, startedFrom(main))
    }

    @Test
    fun theStripsBingEntryOpensTheBings() {
        val main = mainScreen()
        stripItem(main, R.string.message_bing)!!.performClick()
        assertOpens(BingMainActivity::class.java, startedFrom(main))
    }

    @Test
    fun theStripsNotesEntryOpensMyNotes() {
        val main = mainScreen()
        stripItem(main, R.string.note)!!.performClick()
        assertOpens(NoteListActivity::class.java, startedFrom(main))
    }

    @Test
    fun theTitleBarsScanEntryOpensTheScanner() {
        // Granted before the screen is built, so the scan icon's tap can start the scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = mainScreen()
        FromMain.tapShown(chatList(main).findViewById(R.id.iv_scan_qrcode_in_area_new))
        assertOpens(QrcodeScanActivity::class.java, startedFrom(main))
    }

    @Test
    fun theTitleBarsSearchEntryOpensTheSearch() {
        val main = mainScreen()
        FromMain.tapShown(chatList(main).findViewById(R.id.iv_search_in_area_new))
        assertOpens(NewSearchActivity::class.java, startedFrom(main))
    }

    @Test
    fun theTitleBarsWorkCardShowsTheCardTheServerDrew() {
        val main = mainScreen()
        // Makes org-1 the current organisation before the tap, after the main screen is built.
        PersonalShareInfo.getInstance().setCurrentOrg(app, "org-1")
        // without the AI bot's widget, the title bar's third icon is the work card
        FromMain.tapShown(chatList(main).findViewById(R.id.iv_nlp_in_area_new))
        // Built from the started intent once it has been asserted to target the work card screen.
        val card = Robolectric.buildActivity(ElectronicWorkCardActivity::class.java, startedFrom(main).also { assertOpens(ElectronicWorkCardActivity::class.java, it) }).setup().get()
        val title = card.findViewById<TextView>(R.id.tvTitle)
        // Waits for the card's title, then checks the info line on the same card.
        waitUntil { "Work card" == title.text.toString() }
        assertEquals("4 left", card.findViewById<TextView>(R.id.tvInfo).text.toString())
    }

    @Test
    fun theTitleBarsAiEntryOpensTheAiBotsPage() {
        PersonalShareInfo.getInstance().setCurrentOrg(app, "org1")
        // Both widgets are served as zips holding a single index.html, built by zipOf below.
        WidgetEndpoints.of(server).addWidget("aibot", "local://index.html", zipOf("index.html", "<html>bot</html>"))
        WidgetEndpoints.of(server).addWidget("aibeacon", "local://index.html", zipOf("index.html", "<html>beacon</html>"))
        // Logged in directly before the splash is started from the launcher intent.
        TestLogin.logIn(app, server, aliceId)
        // from the launcher: the splash downloads the widgets
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitUntil {
            // Each poll advances the main looper by 100 ms so the splash's delayed steps run; the
            // wait ends once WidgetManager knows both widgets.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the splash shows for a while
            null != WidgetManager.getWidgetEntry("aibeacon", null, null) && null != WidgetManager.getWidgetEntry("aibot", null, null)
        }

        // mainScreen() finds the stored login and does not log in again, so the downloaded widgets
        // stay as they are.
        val main = mainScreen()
        FromMain.tapShown(chatList(main).findViewById(R.id.iv_nlp_in_area_new))
        val web = startedFrom(main)
        assertOpens(WebViewActivity::class.java, web)
        assertEquals("file://" + WidgetManager.getWidgetReleaseDataPath("aibot") + "index.html",
            web.getParcelableExtra<WebViewControlAction>(WebViewActivity.DATA_WEBVIEW_ACTION)!!.mUrl)
    }

    /**
     * Builds an in-memory zip with one entry; use() closes the ZipOutputStream, which writes the
     * zip's directory before the buffer's bytes are taken below.
     */
    private fun zipOf(name: String, text: String): ByteArray = ByteArrayOutputStream().also {
        ZipOutputStream(it).use { zip ->
            zip.putNextEntry(ZipEntry(name))
            zip.write(text.toByteArray())
            zip.closeEntry()
        }
    }.toByteArray()

    @Test
    fun theRobotEntryOfThePlusMenuOpensTheRobotOnceTheDomainAllowsIt() {
        // Turns voice_assistant on in the domain settings the stub server serves, before any login
        // has fetched them.
        DomainEndpoints.of(server).settings(BeeWorks.getInstance().config.domainId).getAsJsonObject("domain_settings")
            .add("features", JsonObject().apply { addProperty("voice_assistant", true) })
        // The login screen is used instead of TestLogin.logIn because the login screen is where
        // the settings are fetched, and mainScreen() then keeps this login.
        logInOnTheLoginScreen()
        val main = mainScreen()
        tapMenuRow(chatList(main).findViewById(R.id.iv_popup_more_in_area_new), R.string.robot)
        assertOpens(RobotActivity::class.java, startedFrom(main))
    }

    @Test
    fun theSplashLoadsTheDomainsSettingsSoThePlusMenuOffersTheRobot() {
        DomainEndpoints.of(server).settings(BeeWorks.getInstance().config.domainId).getAsJsonObject("domain_settings")
            .add("features", JsonObject().apply { addProperty("voice_assistant", true) })
        // A direct login, so the domain settings can only reach the app through the splash.
        TestLogin.logIn(app, server, aliceId)
        // from the launcher, already logged in: no login screen fetches the settings
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the splash shows for a while
            // The wait ends once DomainSettingsManager reports voice_assistant enabled.
            DomainSettingsManager.getInstance().voiceAssistantEnabledEnable()
        }
        val main = mainScreen()
        tapMenuRow(chatList(main).findViewById(R.id.iv_popup_more_in_area_new), R.string.robot)
        assertOpens(RobotActivity::class.java, startedFrom(main))
    }

    @Test
    fun theMeetingEntryOfThePlusMenuOpensTheMeetingApp() {
        // Kept to be restored in the finally block, since AtworkConfig's meeting config is shared
        // by every test.
        val configured = AtworkConfig.ZOOM_CONFIG.url
        // BeeWorks.json's meeting address, on this test's server
        AtworkConfig.ZOOM_CONFIG.url = server.baseUrl() + "meeting/"
        try {
            val main = mainScreen()
            tapMenuRow(chatList(main).findViewById(R.id.iv_popup_more_in_area_new), R.string.video_meeting)
            val page = startedFrom(main)
            assertOpens(WebViewActivity::class.java, page)
            val url = page.getParcelableExtra<WebViewControlAction>(WebViewActivity.DATA_WEBVIEW_ACTION)!!.mUrl
            // The web view gets the configured address unchanged.
            assertEquals(server.baseUrl() + "meeting/", url)
            // Reads the page from the stub server to check that it is the meeting page.
            assertTrue(URL(url).readText().contains("joinMeeting"))
        } finally {
            AtworkConfig.ZOOM_CONFIG.url = configured
        }
    }

    @Test
    fun theContactTabsJoinEntryOpensTheApplicationsOfTheOrganisationTheUserAdministers() {
        // Alice belongs to Acme and is made its admin before logging in through the login screen,
        // which fetches her organisations.
        TestLogin.addOrganizationOf(server, aliceId, "acme", "Acme")
        OrgEndpoints.of(server).addAdmin("acme", aliceId)
        logInOnTheLoginScreen()
        val main = mainScreen()
        // The tab map is keyed by tab name; clicking contact brings in the ContactFragment read on
        // the next line.
        main.getTabMapData().getValue("contact").performClick()
        val contacts = main.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single().requireView()
        tapMenuRow(contacts.findViewById(R.id.iv_popup_more_in_area_new), R.string.apply_organization)
        val page = startedFrom(main)
        assertOpens(WebViewActivity::class.java, page)
        val url = page.getParcelableExtra<WebViewControlAction>(WebViewActivity.DATA_WEBVIEW_ACTION)!!.mUrl
        // The URL is passed as the assert's message, so a failure shows it.
        assertTrue(url, url.contains("organizations/acme/applications"))
    }

    @Test
    fun theFirstOrganisationIsCurrentAfterTheLoginAndTheMeTabSwitchesIt() {
        TestLogin.addOrganizationOf(server, aliceId, "acme", "Acme")
        TestLogin.addOrganizationOf(server, aliceId, "beta", "Beta")
        logInOnTheLoginScreen()
        // The login screen makes the first of her organisations current: acme, added before beta.
        assertEquals("acme", PersonalShareInfo.getInstance().getCurrentOrg(app))

        val main = mainScreen()
        main.getTabMapData().getValue("me").performClick()
        val me = main.supportFragmentManager.fragments.filterIsInstance<AboutMeFragment>().single().requireView()
        val orgName = me.findViewById<TextView>(R.id.tv_org_name)
        val switcher = me.findViewById<View>(R.id.iv_org_switcher)
        // Waits until the me tab shows Acme's name and the switcher is visible before tapping it.
        waitUntil { "Acme" == orgName.text.toString() && View.VISIBLE == switcher.visibility }
        switcher.performClick()
        // The organisation picker is a fragment tagged orgSelect; the wait ends once its view
        // exists.
        waitUntil { null != main.supportFragmentManager.findFragmentByTag("orgSelect")?.view }
        val dialog = main.supportFragmentManager.findFragmentByTag("orgSelect")!!.requireView()
        // Finds the Beta row by its text; single() demands exactly one, and the click goes to the
        // text view's parent.
        val rows = ArrayList<View>().also { dialog.findViewsWithText(it, "Beta", View.FIND_VIEWS_WITH_TEXT) }
        (rows.single().parent as View).performClick()

        waitUntil { "Beta" == orgName.text.toString() }
        // Both the me tab's name and the stored current organisation move to beta.
        assertEquals("beta", PersonalShareInfo.getInstance().getCurrentOrg(app))
    }

    @Test
    fun aFederationTheServerListsIsJoinedAndItsStripEntryOpensIt() {
        FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")
        // the account there is made from Alice's employee record in the partner's organisation
        OrgEndpoints.of(server).addEmployee(OrgEndpoints.of(server).addOrganization("partner", "Partner Ltd"), aliceId, "Lead")
        val main = mainScreen()
        // The federation entry is waited for because it is only shown once the federation has
        // reached the app.
        waitUntil { null != stripItem(main, R.string.org_inter) }
        stripItem(main, R.string.org_inter)!!.performClick()
        assertOpens(FederationMainActivity::class.java, startedFrom(main))
    }

    @Test
    fun withoutAutoJoinTheStripAsksToJoinTheFederationAndOpensItOnceJoined() {
        // The federation config is set on the BeeWorks singleton with autoJoin off and reset to
        // null in finally, so later tests don't run with it.
        BeeWorks.getInstance().beeWorksFederation = BeeWorks.Federation().apply { autoJoin = false }
        try {
            FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")
            OrgEndpoints.of(server).addEmployee(OrgEndpoints.of(server).addOrganization("partner", "Partner Ltd"), aliceId, "Lead")
            TestLogin.logIn(app, server, aliceId)
            // The controller is kept so the screen can be paused and resumed after the federations
            // are stored.
            val screen = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup()
            // true == handles the null the query returns when nothing is stored yet.
            waitUntil { true == FederationManager.queryAllFederationsOrNull(app)?.isNotEmpty() }
            // The strip is read after a pause and resume, by which time the federations are stored
            // on the device.
            val main = screen.pause().resume().get()
            stripItem(main, R.string.org_inter)!!.performClick()

            (ShadowDialog.getLatestDialog() as AtworkAlertDialog).findViewById<View>(R.id.tv_bright_color).performClick()
            assertOpens(FederationMainActivity::class.java, startedFrom(main))
        } finally {
            BeeWorks.getInstance().beeWorksFederation = null
        }
    }
}
