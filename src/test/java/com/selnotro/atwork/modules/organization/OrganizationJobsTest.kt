/*
 * Drives organisation features end to end under Robolectric against a stub ApiServer. Before each
 * test the stored login is cleared, a server is started and Alice's account is added, so each test
 * can seed organisations, departments or admins before logging in. The order matters: the login
 * fetches her organisations, so seeding must come first. Each test then builds a screen and
 * follows the intents it starts through Robolectric shadows, asserting on the next screen's class
 * and extras.
 */
package com.selnotro.atwork.modules.organization

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.contact.activity.EmployeeTreeActivity
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity
import com.selnotro.atwork.modules.contact.fragment.ContactFragment
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.route.activity.SchemaRouteActivity
import com.selnotro.atwork.modules.setting.activity.BatchInformationNumberSettingActivity
import com.selnotro.atwork.testing.TestLogin.open
import com.selnotro.atwork.testing.FromMain.settingsPage
import com.selnotro.atwork.testing.FromMain.settingsRow
import com.selnotro.atwork.testing.TestLogin
import com.selnotro.atwork.testing.TestLogin.waitUntil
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
import stubserver.OrgEndpoints

/** An organisation's tree from the contact tab, browsed (a person opens the profile), info numbers per organisation (from the me tab's settings) and the org applications link, on the organisations a login keeps. */
@RunWith(RobolectricTestRunner::class)
class OrganizationJobsTest {

    /**
     * The Robolectric application context, used both to clear the stored login and to log in.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var orgs: OrgEndpoints
    private lateinit var aliceId: String

    @Before
    fun startServer() {
        // Cleared before the server starts, so no login user from an earlier test is present when
        // this test logs in.
        LoginUserInfo.getInstance().clear(app)
        server = TestLogin.startServer()
        orgs = OrgEndpoints.of(server)
        // Alice is registered in the configured domain; her returned id links her to organisations
        // and admin rights, and is checked against the profile the tree opens.
        aliceId = server.store.addAccount(BeeWorks.getInstance().config.domainId, "alice", "secret", "Alice")
    }

    @After
    fun stopServer() {
        // Stopped after every test, so each test starts with a fresh server and store.
        server.stop()
    }

    /** Alice logs in on the login screen; the login fetches her organisations. */
    private fun logIn() = TestLogin.logInOnTheLoginScreen(app, "alice", "secret")

    /**
     * Adds Alice to a new organisation on the stub server; the tree test hands the returned string
     * to addDepartment.
     */
    private fun addOrganization(orgCode: String, name: String): String = TestLogin.addOrganizationOf(server, aliceId, orgCode, name)

    @Test
    fun anOrganisationOfTheContactTabOpensItsTree() {
        orgs.addDepartment(addOrganization("acme", "Acme"), "Sales")
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup().get()
        // Opens the contact tab through the tab map's "contact" entry.
        main.getTabMapData().getValue("contact").performClick()
        val list = main.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single().requireView()
            .findViewById<ListView>(R.id.contact_list_view)
        // Inflates only the list's header rows through the adapter and returns the first whose
        // view tree holds the text "Acme", or null; it is rebuilt on each call because the rows
        // change as the organisations load.
        fun acmeRow() = (0 until list.headerViewsCount).map { list.adapter.getView(it, null, list) }
            .firstOrNull { row -> ArrayList<View>().also { row.findViewsWithText(it, "Acme", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        // Waits for the fetched organisation to show before tapping it.
        waitUntil { null != acmeRow() }
        acmeRow()!!.performClick()

        // The tap on the organisation row started the tree screen; that intent is built into the
        // activity here.
        val tree = Robolectric.buildActivity(EmployeeTreeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val nodes = tree.findViewById<RecyclerView>(R.id.rvEmployeeTree)
        // Waits for the nodes to load, then requires exactly two, one of which must hold Alice for
        // the click below.
        waitUntil { 2 <= (nodes.adapter?.itemCount ?: 0) }
        assertEquals(2, nodes.adapter!!.itemCount)
        // browsing, not picking: the title bar and search show, and a person tapped opens the profile
        assertTrue(tree.findViewById<View>(R.id.titleBarEmployeeTree).isShown && tree.findViewById<View>(R.id.rlSearchView).isShown)
        // Measures and lays out with a fixed size so the RecyclerView creates child views; without
        // this childCount stays 0 and no row can be clicked.
        nodes.measure(0, 0)
        nodes.layout(0, 0, 1000, 2000)
        (0 until nodes.childCount).map { nodes.getChildAt(it) }
            .single { row -> ArrayList<View>().also { row.findViewsWithText(it, "Alice", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }.performClick()
        // The screen the tapped person opens must be the profile, carrying Alice's user.
        val profile = TestLogin.nextScreen(tree)
        assertEquals(PersonalInfoActivity::class.java.name, profile.component?.className)
        assertEquals(aliceId, profile.getParcelableExtra<User>(PersonalInfoActivity.DATA_USER)!!.mUserId)
    }

    @Test
    fun infoNumberSettingsHaveAPageForEachOrganisation() {
        addOrganization("acme", "Acme")
        addOrganization("beta", "Beta")
        logIn()

        // Built after logIn, so the main screen starts with the fetched organisations.
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup().get()
        // Reaches the info number settings through the settings row on the me tab's settings page.
        val settings = open<BatchInformationNumberSettingActivity>(settingsRow(settingsPage(main), R.string.information_number_notify_setting))
        val pages = settings.findViewById<ViewPager>(R.id.vp_information)
        // The pager's adapter is set only after loading, so it is awaited before counting pages.
        waitUntil { null != pages.adapter }

        // Page titles are compared as a set, so the order of the organisations' pages does not
        // matter.
        assertEquals(setOf("Acme", "Beta"), (0 until pages.adapter!!.count).map { pages.adapter!!.getPageTitle(it).toString() }.toSet())
        // With two organisations the organisation tab bar must be visible.
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.org_tabLayout).visibility)
    }

    @Test
    fun theApplyLinkOpensTheApplicationsOfTheOrganisationTheUserAdministers() {
        addOrganization("acme", "Acme")
        addOrganization("beta", "Beta")
        // Alice administers only beta, so the link must pick beta over acme.
        orgs.addAdmin("beta", aliceId)
        logIn()

        // Opens the route screen with the configured scheme's "apply" link, as an outside link
        // would.
        val route = Robolectric.buildActivity(SchemaRouteActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(BeeWorks.getInstance().config.scheme + "://apply"))).setup().get()
        // Peeks rather than takes, so the started intent is still there to be read below.
        waitUntil { null != shadowOf(route).peekNextStartedActivity() }

        val page = shadowOf(route).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        val url = page.getParcelableExtra<WebViewControlAction>(WebViewActivity.DATA_WEBVIEW_ACTION)!!.mUrl
        // The URL is the failure message, so a wrong link shows in the report.
        assertTrue(url, url.contains("organizations/beta/applications"))
    }
}
