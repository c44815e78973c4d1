/*
 * Logs Alice in directly through TestLogin against a fresh stub ApiServer before each test, then
 * builds MainActivity under Robolectric to check tab switching by tap and by a local broadcast,
 * the contact tab's "+" menu and the contact search through to a colleague's profile. The helpers
 * keep the steps short: mainScreen builds and resumes the activity, contactTab clicks the contact
 * tab and returns its fragment's view, and open asserts an intent's target before building that
 * activity. Unlike the other main screen tests, nothing here clears LoginUserInfo or the domain
 * settings.
 */
package com.selnotro.atwork.modules.main

import android.app.Activity
import com.selnotro.atwork.testing.FromMain
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.manager.OrganizationManager
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity
import com.selnotro.atwork.modules.contact.fragment.ContactFragment
import com.selnotro.atwork.modules.friend.activity.AddNewFriendsActivity
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.search.activity.NewSearchActivity
import com.selnotro.atwork.testing.TestLogin
import com.velbevan.db.service.repository.UserRepository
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

/** Switching the main tabs, the "+" menu and search, on the main screen after a login. */
@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    /**
     * Alice's id, used for the login and to make her a member of Acme.
     */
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

    private fun waitUntil(condition: () -> Boolean) = TestLogin.waitUntil(condition)

    /**
     * Asserts the intent's target first, so a wrong screen fails with both class names instead of
     * breaking later; reified lets T::class.java be read here.
     */
    private inline fun <reified T : Activity> open(intent: Intent): T {
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun mainScreen() = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup().get()

    /**
     * The ContactFragment is taken only after the tab click; single() fails unless exactly one is
     * attached.
     */
    private fun contactTab(main: MainActivity): View {
        main.getTabMapData().getValue("contact").performClick()
        return main.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single().requireView()
    }

    @Test
    fun aTappedTabOrARoutedOneIsShown() {
        val main = mainScreen()
        val pager = main.findViewById<ViewPager>(R.id.main_viewpager)
        val tabs = main.getTabMapData()

        tabs.getValue("me").performClick()
        // The me tab is the pager's fifth page, index 4.
        assertEquals(4, pager.currentItem)
        assertTrue(tabs.getValue("me").isSelected)

        // Routes to a tab with a local broadcast named action_select_tab; the tab is named
        // "Contact" with a capital C, yet it selects the contact tab at index 1.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("action_select_tab").putExtra("data_tab", "Contact"))
        // LocalBroadcastManager delivers its broadcasts through the main looper, so the looper is
        // idled before the pager is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        assertTrue(tabs.getValue("contact").isSelected && !tabs.getValue("me").isSelected)
    }

    @Test
    fun thePlusMenuOfTheContactTabOpensAddFriend() {
        val main = mainScreen()
        FromMain.tapShown(contactTab(main).findViewById(R.id.iv_popup_more_in_area_new))

        val menu = shadowOf(app).latestPopupWindow.contentView
        // Finds the add-friend row by its text; single() demands exactly one, and the click goes
        // to its ll_container.
        val rows = ArrayList<View>().also { menu.findViewsWithText(it, app.getString(R.string.add_new_friend), View.FIND_VIEWS_WITH_TEXT) }
        (rows.single().parent as View).findViewById<View>(R.id.ll_container).performClick()

        // Read without waiting: the add-friend screen's start is already queued right after the
        // click.
        assertEquals(AddNewFriendsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun theContactTabsSearchFindsColleaguesByNameAndOpensTheProfile() {
        val domainId = BeeWorks.getInstance().config.domainId
        val bobId = server.store.addAccount(domainId, "bob", "secret", "Bob")
        val bonnieId = server.store.addAccount(domainId, "bonnie", "secret", "Bonnie")
        val acme = TestLogin.addOrganizationOf(server, userId, "acme", "Acme")
        // Both colleagues' names start with Bo and both are employees of Alice's Acme, so one
        // search for "Bo" should find both.
        OrgEndpoints.of(server).run { addEmployee(acme, bobId, "Seller"); addEmployee(acme, bonnieId, "Seller") }
        OrganizationManager.getInstance().syncLoginOrganizationsSync(app) // as the login does
        // Bob's card, fetched once, is kept on the device; Bonnie was never opened here
        UserManager.getInstance().queryUserInSyncByUserId(app, bobId, domainId)
        // The wait ends when Bob's record is in the local UserRepository.
        waitUntil { null != UserRepository.getInstance().queryUserByUserId(bobId) }
        val main = mainScreen()
        FromMain.tapShown(contactTab(main).findViewById(R.id.iv_search_in_area_new))

        val search = open<NewSearchActivity>(shadowOf(main).nextStartedActivity)
        // The search field is looked up inside the title bar view.
        search.findViewById<View>(R.id.v_title_bar).findViewById<EditText>(R.id.et_search_content).setText("Bo")
        val pager = search.findViewById<ViewPager>(R.id.vp_search_result)
        // The pager is measured and laid out by hand at 1000 by 2000, so its page views exist; the
        // lists are then taken from its ListView children.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1000, 2000)
        val lists = (0 until pager.childCount).map { pager.getChildAt(it) }.filterIsInstance<ListView>()
        // The wait ends as soon as any page's list has rows; single() below fails if more than one
        // does.
        waitUntil { lists.any { it.adapter.count > 0 } }

        val results = lists.single { it.adapter.count > 0 }
        // Both are found for "Bo", Bob first and Bonnie second.
        assertEquals(listOf(bobId, bonnieId), (0 until results.adapter.count).map { (results.adapter.getItem(it) as ShowListItem).id })
        assertEquals(View.GONE, search.findViewById<TextView>(R.id.tv_search_tip).visibility)
        // Position 1 is the second row, Bonnie.
        results.performItemClick(null, 1, 1)
        val profile = TestLogin.nextScreen(search)
        assertEquals(PersonalInfoActivity::class.java.name, profile.component?.className)
        // The profile receives the tapped user, Bonnie, in DATA_USER.
        assertEquals(bonnieId, profile.getParcelableExtra<User>(PersonalInfoActivity.DATA_USER)!!.mUserId)
    }
}
