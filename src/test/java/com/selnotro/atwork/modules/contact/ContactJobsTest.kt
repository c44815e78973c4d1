/*
 * Robolectric tests that start a stub API server before each test, register Alice in the
 * configured domain and log her in, then drive the app's real screens the way a person would. Each
 * test taps views on the contacts tab, on profiles or in the picker, catches the intents those
 * screens start through Robolectric shadows, and hands activity results back by hand. They check
 * both the started intents and what the stub server stored. Some steps log in as another account,
 * so that a request is made or read under that user's session. The picks handed between screens
 * sit in a static list, which is cleared after every test together with the server.
 */
package com.selnotro.atwork.modules.contact

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import android.app.Activity
import android.content.Intent
import android.widget.ListView
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import com.selnotro.atwork.modules.contact.fragment.ContactFragment
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.api.sdk.workStatus.model.SetWorkStatusRequest
import com.selnotro.atwork.modules.workStatus.data.remote.remoteSetWorkStatusSync
import com.selnotro.atwork.testing.AppTab
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowDialog
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import java.time.Duration
import com.selnotro.atwork.modules.friend.activity.ApplyAddFriendActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.view.MotionEvent
import com.selnotro.atwork.manager.OrganizationManager
import com.selnotro.atwork.modules.contact.activity.CheckSelectedContactsActivity
import com.velbevan.workplus.module.contact.fragment.EmployeeTreeFragmentV2
import stubserver.DiscussionEndpoints
import stubserver.OrgEndpoints
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import com.selnotro.atwork.api.sdk.users.UserSyncNetService
import com.selnotro.atwork.api.sdk.users.responseJson.QueryFriendApplicationsResponse

/** Searching for a new friend from the contacts tab's "+" menu and sending a request, a person's profile and a chat started from it, two colleagues picked from the "+" menu making a group, and a colleague picked in the organisation tree for a new discussion. */
@RunWith(RobolectricTestRunner::class)
class ContactJobsTest {

    /**
     * The Robolectric application, used as the context for every helper and app call.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fresh stub server for each test, started in logIn and stopped in stop.
     */
    private lateinit var server: ApiServer
    /**
     * Alice's user id as the stub server assigned it, reused as the expected owner or member in
     * the assertions.
     */
    private lateinit var aliceId: String

    /**
     * The account is added under BeeWorks' configured domain id, which is the domain the logged-in
     * app works in.
     */
    @Before
    fun logIn() {
        server = TestLogin.startServer()
        val domainId = BeeWorks.getInstance().config.domainId
        aliceId = server.store.addAccount(domainId, "alice", "secret", "Alice")
        TestLogin.logIn(app, server, aliceId)
    }

    /**
     * Cleared before the server stops, so that a later test's picker does not start with the
     * contacts picked here.
     */
    @After
    fun stop() {
        SelectedContactList.clear() // the picks handed between screens, static
        server.stop()
    }

    /**
     * Shorthand that hands the polling to TestLogin.
     */
    private fun waitUntil(condition: () -> Boolean) = TestLogin.waitUntil(condition)

    @Test
    fun aFoundPersonsProfileOpensAChatWithThem() {
        // Bob is given a phone number so that his profile shows a mobile line, which the SMS and
        // copy checks below depend on.
        val bobId = server.store.addAccount(BeeWorks.getInstance().config.domainId, "bob", "secret", "Bob")
        server.store.setUserField(bobId, "phone", "13800000001")
        // Bob is busy, as he set on his own device
        TestLogin.logIn(app, server, bobId)
        // The work status is set while Bob's session is active, and the next line switches back to
        // Alice, so the profile reads Bob's status as Alice sees it.
        remoteSetWorkStatusSync(app, SetWorkStatusRequest(icon = "busy", title = "Busy"))
        TestLogin.logIn(app, server, aliceId)
        // the contacts tab's "+" menu: add friend, Bob searched and his profile opened
        val profile = FromMain.foundPersonsProfile(app, "bob")
        assertEquals("Bob", profile.findViewById<TextView>(R.id.personal_info_account_name).text.toString())
        // The status area becomes visible only once the status has been loaded, so its title is
        // read after this wait.
        TestLogin.waitUntil { View.VISIBLE == profile.findViewById<View>(R.id.rl_work_status_area).visibility }
        assertEquals("Busy", profile.findViewById<TextView>(R.id.tv_work_status_title).text.toString())
        // his mobile's line: its SMS icon writes him a text, its copy icon copies the number, each tapped as it shows
        FromMain.tapShown(profile.findViewById(R.id.send_sms_to))
        assertEquals("smsto:13800000001", shadowOf(profile).nextStartedActivity.dataString)
        FromMain.tapShown(profile.findViewById(R.id.copy))
        // The copy icon puts the bare number, without any scheme, into the first item of the
        // clipboard's primary clip.
        assertEquals("13800000001", app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        FromMain.tapShown(profile.findViewById(R.id.linear_message))

        // peekNextStartedActivity leaves the intent queued, and the next line's
        // nextStartedActivity then takes it off the queue.
        TestLogin.waitUntil { null != shadowOf(profile).peekNextStartedActivity() }
        val chat = shadowOf(profile).nextStartedActivity
        assertEquals(ChatDetailActivity::class.java.name, chat.component?.className)
        // The chat is keyed by Bob's user id, which makes it a one-to-one chat with him.
        assertEquals(bobId, chat.getStringExtra(ChatDetailActivity.DATA_IDENTIFIER))

        // Bob is not a friend yet: the profile's "add friend" sends him a request
        FromMain.tapShown(profile.findViewById(R.id.ll_handle_friend))
        val apply = shadowOf(profile).nextStartedActivity
        assertEquals(ApplyAddFriendActivity::class.java.name, apply.component?.className)
        // The profile passes Bob as a parcelable User under this extra key.
        assertEquals(bobId, apply.getParcelableExtra<User>("INTENT_KEY_FRIEND_USER")?.mUserId)
        val applyScreen = TestLogin.open<ApplyAddFriendActivity>(apply)
        applyScreen.findViewById<EditText>(R.id.etIntroInput).setText("hello Bob")
        // The right-hand text of the title bar is the send action of the request screen.
        applyScreen.findViewById<View>(R.id.v_title_bar).findViewById<View>(R.id.title_bar_common_right_text).performClick()
        waitUntil { (ShadowDialog.getLatestDialog() as? AtworkAlertDialog)?.isShowing == true } // the "request sent" tip, shown once the server took it
        // Logging in as Bob lets the app's own service query the applications waiting for him on
        // the server.
        TestLogin.logIn(app, server, bobId)
        val waiting = (UserSyncNetService.getInstance().queryFriendApplications(app).resultResponse as QueryFriendApplicationsResponse).result!!.approves
        assertEquals(listOf("APPLYING" to "hello Bob"), waiting.map { it.status to it.intro })
    }

    /** The "+" menu of the contacts tab opens the picker for a new discussion. */
    private fun openPicker(main: MainActivity): UserSelectActivity {
        // The contacts tab has to be showing before this is called, because single() fails unless
        // exactly one ContactFragment is attached.
        FromMain.tapShown(main.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single().requireView()
            .findViewById(R.id.iv_popup_more_in_area_new))
        // The popup window most recently shown by the "+" tap, which holds the menu's rows.
        val menu = shadowOf(app).latestPopupWindow.contentView
        // Collects every view whose text matches the menu label; the single() that follows fails
        // if the label shows zero times or several times.
        val rows = ArrayList<View>().also { menu.findViewsWithText(it, app.getString(R.string.more_create_discussion_chat), View.FIND_VIEWS_WITH_TEXT) }
        (rows.single().parent as View).findViewById<View>(R.id.ll_container).performClick()
        // The picker may be started after some asynchronous work, so this waits for the intent
        // without taking it off the queue.
        TestLogin.waitUntil { null != shadowOf(main).peekNextStartedActivity() }
        val pickerIntent = shadowOf(main).nextStartedActivity
        assertEquals(UserSelectActivity::class.java.name, pickerIntent?.component?.className)
        // The picker is built from the caught intent and set up (created, started and resumed), so
        // that it can be driven directly.
        return Robolectric.buildActivity(UserSelectActivity::class.java, pickerIntent).setup().get()
    }

    /** Two colleagues picked after the "+" menu's new discussion make a group of them and me on the server, whose chat opens. */
    @Test
    fun twoColleaguesPickedMakeAGroupWithMe() {
        val domainId = BeeWorks.getInstance().config.domainId
        // Three accounts are created, each wrapped in a User that is already marked selected, so
        // that picker.action adds them as picks.
        val picks = listOf("bob" to "Bob", "carol" to "Carol", "dave" to "Dave").map { (login, name) ->
            User().apply { mUserId = server.store.addAccount(domainId, login, "secret", name); mDomainId = domainId; mName = name; select(true) }
        }
        // The main screen is built and the contacts tab is clicked, which attaches the
        // ContactFragment that openPicker looks for.
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup().get()
        main.getTabMapData().getValue("contact").performClick()
        val picker = openPicker(main)
        picks.forEach { picker.action(it) }
        // the remove mark of the last pick on the head (Dave) takes him off the picks
        val head = (picker.findViewById<ViewGroup>(R.id.select_user_head_listview).getChildAt(0) as ViewGroup)
        FromMain.tapShown(head.getChildAt(head.childCount - 1).findViewById(R.id.select_user_head_remove))
        FromMain.tapShown(picker.findViewById(R.id.select_user_ok))
        // The picker's result is delivered to the main screen by hand, using the picker's own
        // result code and an empty Intent.
        shadowOf(main).receiveResult(picker.intent, shadowOf(picker).resultCode, Intent())

        val chat = TestLogin.nextScreen(main)
        // single() also checks that exactly one discussion was created.
        val made = DiscussionEndpoints.of(server).discussions.values.single()
        assertEquals(made.get("discussion_id").asString, chat.getStringExtra(ChatDetailActivity.DATA_IDENTIFIER))
        assertEquals(setOf(aliceId) + picks.dropLast(1).map { it.mUserId }, made.getAsJsonArray("members").map { it.asJsonObject.get("user_id").asString }.toSet())
    }

    @Test
    fun aColleaguePickedInTheTreeOpensAChatWithHimAndNoPickMakesNothing() {
        val domainId = BeeWorks.getInstance().config.domainId
        val bobId = server.store.addAccount(domainId, "bob", "secret", "Bob")
        val carolId = server.store.addAccount(domainId, "carol", "secret", "Carol")
        val orgs = OrgEndpoints.of(server)
        // The tree built here is Acme with Alice directly under it, and a Sales department holding
        // Bob and Carol.
        val root = orgs.addOrganization("acme", "Acme")
        orgs.addEmployee(root, aliceId, "Engineer")
        val sales = orgs.addDepartment(root, "Sales")
        orgs.addEmployee(sales, bobId, "Seller")
        orgs.addEmployee(sales, carolId, "Seller")
        // Loads the organisations the server now has into the app before the main screen reads
        // them.
        OrganizationManager.getInstance().syncLoginOrganizationsSync(app) // as the login does
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup().get()
        main.getTabMapData().getValue("contact").performClick()

        // OK with only me picked (the picker's preselection) starts nothing
        var picker = openPicker(main)
        // Only the preselected current user is picked at this point.
        FromMain.tapShown(picker.findViewById(R.id.select_user_ok))
        shadowOf(main).receiveResult(picker.intent, shadowOf(picker).resultCode, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing was started in the main screen, and the server holds no discussion either.
        assertNull(shadowOf(main).peekNextStartedActivity())
        assertTrue(DiscussionEndpoints.of(server).discussions.isEmpty())

        ShadowSystemClock.advanceBy(Duration.ofSeconds(3)) // past the "+" menu's repeat-tap guard
        picker = openPicker(main)
        val contacts = picker.findViewById<ListView>(R.id.contact_list_view)
        // Builds every header row of the list through the adapter and returns the first one whose
        // text includes "Acme", or null.
        fun acmeRow() = (0 until contacts.headerViewsCount).map { contacts.adapter.getView(it, null, contacts) }
            .firstOrNull { row -> ArrayList<View>().also { row.findViewsWithText(it, "Acme", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        // The organisation rows show only after they have been loaded, so the click waits for
        // them.
        TestLogin.waitUntil { null != acmeRow() }
        acmeRow()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking the organisation row opens the employee tree fragment inside the picker.
        val tree = picker.supportFragmentManager.fragments.filterIsInstance<EmployeeTreeFragmentV2>().single().requireView()
        val nodes = tree.findViewById<RecyclerView>(R.id.rvEmployeeTree)
        // Measures and lays out the RecyclerView on every call, so that its child views reflect
        // the current items; only the rows laid out within 1000 by 4000 are searched.
        fun row(text: String): View? {
            nodes.measure(0, 0); nodes.layout(0, 0, 1000, 4000)
            return (0 until nodes.childCount).map { nodes.getChildAt(it) }
                .firstOrNull { row -> ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        }
        TestLogin.waitUntil { null != row("Sales") && null != row("Alice") }
        assertEquals(2, nodes.adapter!!.itemCount) // Sales and Alice, each once
        ArrayList<View>().also { row("Sales")!!.findViewsWithText(it, "Sales", View.FIND_VIEWS_WITH_TEXT) }.first().performClick() // the name opens the department
        TestLogin.waitUntil { null != row("Bob") }
        // ivSelect is the row's tick box, and clicking it adds Bob to the picks.
        row("Bob")!!.findViewById<View>(R.id.ivSelect).performClick()
        // Alice stays picked from the preselection, and Bob joins her.
        assertEquals(setOf(aliceId, bobId), picker.selectedContactIdList.toSet())

        // Carol picked in the tree, then taken off by her remove mark on the head: her box in the tree is unticked, and the tree's own bar of picks lists Bob alone
        row("Carol")!!.findViewById<View>(R.id.ivSelect).performClick()
        // Carol was the last pick, so she is the last chip on the head.
        val head = picker.findViewById<ViewGroup>(R.id.select_user_head_listview).getChildAt(0) as ViewGroup
        FromMain.tapShown(head.getChildAt(head.childCount - 1).findViewById(R.id.select_user_head_remove))
        assertEquals(setOf(aliceId, bobId), picker.selectedContactIdList.toSet())
        assertFalse(row("Carol")!!.findViewById<CompoundButton>(R.id.ivSelect).isChecked)
        // The tree's bar of picks holds one item, Bob; Alice's preselection does not appear in it.
        assertEquals(1, tree.findViewById<RecyclerView>(R.id.rvSelectContacts).adapter!!.itemCount)

        // the head's search lists the people a name finds in the tree's place, a tap picks or unpicks one; a name that finds nobody says so
        val search = picker.findViewById<EditText>(R.id.select_user_search_text)
        val results = picker.findViewById<ListView>(R.id.select_user_list_view)
        // Types the text, then on each check advances the main looper by 300 ms and lays the
        // window out again, until the given view is shown with a height.
        fun searched(text: String, shows: View) {
            search.setText(text)
            waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); AppTab.layOut(picker.window.decorView); shows.isShown && 0 < shows.height }
        }
        // Checks that the first result row is really on screen with a size, then clicks it as list
        // position 0.
        fun tapFirstResult() = results.getChildAt(0).let { assertTrue(it.isShown && 0 < it.width && 0 < it.height); results.performItemClick(it, 0, 0) }
        searched("carol", results)
        // The "carol" search finds Carol alone.
        assertEquals(listOf(carolId), (0 until results.adapter.count).map { (results.adapter.getItem(it) as ShowListItem).id })
        // The tree is hidden while the search results stand in its place.
        assertFalse(tree.isShown)
        // The first tap picks Carol and the second tap unpicks her, so the same row toggles.
        tapFirstResult()
        assertEquals(setOf(aliceId, bobId, carolId), picker.selectedContactIdList.toSet())
        tapFirstResult()
        assertEquals(setOf(aliceId, bobId), picker.selectedContactIdList.toSet())
        // A name that finds nobody shows the no-data frame instead of the results.
        searched("zed", picker.findViewById(R.id.no_data_frame))
        // Clearing the search, followed by a layout pass, brings the tree back in place of the
        // results.
        FromMain.tapShown(picker.findViewById(R.id.iv_clear_search_btn))
        AppTab.layOut(picker.window.decorView)
        assertTrue(nodes.isShown && !results.isShown)

        // the selected bar opens the review of the picks
        val bar = tree.findViewById<View>(R.id.rvSelectContacts)
        assertEquals(View.VISIBLE, tree.findViewById<View>(R.id.rlSelectedContact).visibility)
        val end = bar.width - 1f // past the picks' avatars, which the bar lays out from its start
        // A down event and an up event at the same point, 10 ms apart, make one tap on the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, end, 1f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, end, 1f, 0))
        assertEquals(CheckSelectedContactsActivity::class.java.name, shadowOf(picker).nextStartedActivity.component?.className)

        FromMain.tapShown(picker.findViewById(R.id.select_user_ok))
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent())
        TestLogin.waitUntil { null != shadowOf(main).peekNextStartedActivity() }
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(ChatDetailActivity::class.java.name, chat.component?.className)
        // One colleague picked alongside me opens a one-to-one chat keyed by Bob's id.
        assertEquals(bobId, chat.getStringExtra(ChatDetailActivity.DATA_IDENTIFIER))
        // No group is made on the server for a single colleague.
        assertTrue(DiscussionEndpoints.of(server).discussions.isEmpty())
    }
}
