/*
 * Exercises the federation (partner workspace) code against a local server: lookups through
 * FederationManager, account setup through FederationUserManager, and screen flows through the
 * workspace, contacts, chat info, member changes, history, search, pickers and switching. The
 * helpers build state in a fixed order. addFederation makes the federation; bobAndAliceIn creates
 * its organisation with both accounts as employees and initialises each one's federation account,
 * leaving `alice` logged in; groupWithBob then creates a group. The `organization` field set by
 * bobAndAliceIn is read by accountIn, so accountIn works only after bobAndAliceIn has run.
 * SelectedContactList carries picks between screens and is cleared after each test.
 */
package com.selnotro.atwork.modules.federation

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.BaseAdapter
import android.widget.GridView
import android.content.Intent
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.activity.ChatInfoActivity
import com.selnotro.atwork.modules.chat.activity.SearchChatContentActivity
import com.selnotro.atwork.modules.federation.activity.FederationDiscussionMemberSelectActivity
import com.selnotro.atwork.modules.federation.activity.FederationDiscussionListActivity
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.infrastructure.model.federation.FederationMetaUser
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.main.activity.MainActivity
import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.selnotro.atwork.modules.discussion.model.DiscussionSelectControlAction
import com.selnotro.atwork.modules.federation.activity.FederationDiscussionGroupNameModifyActivity
import com.selnotro.atwork.modules.federation.activity.SelectFederationDiscussionListActivity
import com.selnotro.atwork.modules.federation.fragment.FederationDiscussionModifyFragment
import com.selnotro.atwork.modules.federation.activity.FederationMainActivity
import com.selnotro.atwork.modules.federation.activity.FederationPersonalInfoActivity
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.modules.federation.manager.FederationDiscussionManager
import com.selnotro.atwork.modules.federation.manager.FederationManager
import com.selnotro.atwork.modules.federation.manager.getFederationDiscussion
import com.selnotro.atwork.modules.federation.manager.FederationUserManager
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.federation.fragment.FederationChatListFragment
import com.selnotro.atwork.modules.federation.fragment.FederationContactFragment
import com.selnotro.atwork.modules.federation.fragment.FederationSwitchBottomDialogFragment
import com.selnotro.atwork.modules.search.activity.NewSearchActivity
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import com.selnotro.atwork.testing.TestLogin.waitUntil
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.velbevan.db.service.repository.MessageRepository
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import stubserver.ApiServer
import stubserver.FederationEndpoints
import stubserver.OrgEndpoints

/**
 * The partner-organisation workspaces the login user can open, through FederationManager, and switching between them;
 * a workspace (opened by the main screen's partner-organisation entry), its contacts tab and a contact's profile; renaming a federation group
 * from its chat info, adding and removing its members there, editing its introduction, and picking
 * one of the federation's groups.
 */
@RunWith(RobolectricTestRunner::class)
class FederationJobsTest {

    /**
     * JUnit makes a new instance per test, so the lateinit fields below are set afresh by each
     * test's setup and helpers.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var alice: String
    private lateinit var bob: String

    @Before
    fun logIn() {
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
        // The BeeWorks config is reloaded before its domain id is read for the accounts.
        BeeWorks.getInstance().reInitBeeWorks(app)
        server = TestLogin.startServer()
        val domainId = BeeWorks.getInstance().config.domainId
        // Both accounts share the config's domain. Only `alice` is logged in once setup ends.
        alice = server.store.addAccount(domainId, "alice", "secret", "Alice")
        bob = server.store.addAccount(domainId, "bob", "secret", "Bob")
        TestLogin.logIn(app, server, alice)
    }

    @After
    fun stop() {
        SelectedContactList.clear() // the picks handed between screens, static
        server.stop()
    }

    @Test
    fun findsAFederationOnTheServerAndKeepsIt() {
        // addFederation returns the serial number that the federation lookups take.
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")

        // The synchronous query fetches the federation from the server, and the next assertion
        // shows it also keeps a local copy under the same serial.
        val federation = FederationManager.queryFederationSync(app, serial)

        assertEquals("Partner Ltd", federation.name)
        assertEquals(serial, FederationManager.queryLocalFederationOrNull(app, serial)?.serialNo)
        // An unknown serial gives null from the OrNull variant instead of throwing.
        assertNull(FederationManager.queryFederationOrNullSync(app, "no-such-federation"))
    }

    @Test
    fun aFederationAccountNeverSetUpIsNotTakenForOne() {
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")
        val federation = FederationManager.queryFederationSync(app, serial)

        // The check must throw IllegalStateException for an account that was never initialised.
        // fail() throws an AssertionError, which this catch does not swallow, so a check that
        // returns normally fails the test.
        try {
            FederationUserManager.checkFederationUserInitializedSync(app, federation)
            fail("an account that was never set up must not be used")
        } catch (expected: IllegalStateException) {
        }
    }

    /** the federation's organization, of which Bob and Alice are employees */
    private lateinit var organization: String

    /** Bob's and then Alice's accounts in the federation, as employees of its organization; Alice stays logged in. Returns Bob's. */
    private fun bobAndAliceIn(serial: String): FederationUser {
        // The organisation is created under the federation's code and name, which ties its
        // employees to this federation.
        val federation = FederationManager.queryFederationSync(app, serial)
        organization = OrgEndpoints.of(server).addOrganization(federation.code, federation.name)
        // Both employees are added before either account is initialised.
        OrgEndpoints.of(server).addEmployee(organization, bob, "Engineer")
        OrgEndpoints.of(server).addEmployee(organization, alice, "Lead")
        // Each account is initialised while it is logged in, after a fresh federation query. `bob`
        // goes first so that `alice` ends up logged in, and only `bob`'s account is returned.
        TestLogin.logIn(app, server, bob)
        FederationManager.checkQueryFederationsSync(app)
        val bobThere = FederationUserManager.initializedLoginFederationUserSync(app, federation)
        TestLogin.logIn(app, server, alice)
        FederationManager.checkQueryFederationsSync(app)
        FederationUserManager.initializedLoginFederationUserSync(app, federation)
        return bobThere
    }

    @Test
    fun theContactsTabListsAStarredPartnerAndOpensTheirProfile() {
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")
        val bobThere = bobAndAliceIn(serial)
        // `bob` is starred so that the contacts tab lists him.
        FederationUserManager.starFederationUserSync(app, serial, bobThere.federationUserId, bobThere)

        val workspace = workspace()
        val list = contactsTab(workspace)
        // The lambda scans again on each call and returns the row index or null. `as?` skips rows
        // that are not FederationUser.
        val row = { (0 until list.count).firstOrNull { (list.getItemAtPosition(it) as? FederationUser)?.federationUserId == bobThere.federationUserId } }
        waitUntil { null != row() }
        // The item click is made with no view and id 0; only the position matters to this test.
        list.performItemClick(null, row()!!, 0)

        // nextStartedActivity takes the intent the click started, so the profile is built from
        // exactly that intent.
        val opened = shadowOf(workspace).nextStartedActivity
        assertEquals(FederationPersonalInfoActivity::class.java.name, opened.component!!.className)
        val profile = Robolectric.buildActivity(FederationPersonalInfoActivity::class.java, opened).setup().get()
        assertEquals("Bob", profile.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    /** A group of Alice and Bob, created off the main thread as the workspace's flow does, while the main looper runs. */
    private fun groupWithBob(serial: String): FederationDiscussion {
        // bobAndAliceIn runs first so that `bob`'s federation account exists to be a member.
        val bobThere = bobAndAliceIn(serial)
        var group: FederationDiscussion? = null
        // The group is created on a separate thread with runBlocking. waitUntil keeps the main
        // looper running while that thread works, and returns once the thread has stored the
        // group.
        Thread { group = runBlocking { FederationDiscussionManager.federationDiscussionCreateSync(app, serial, listOf(bobThere)) } }.start()
        waitUntil { null != group }
        return group!!
    }

    /**
     * The server's current name for the group. The `!!` throws if the query finds no group.
     */
    private fun remoteName(serial: String, group: FederationDiscussion) =
        FederationDiscussionManager.queryFederationDiscussionResultSync(app, serial, group.discussionId, false, true, false).getFederationDiscussion()!!.name

    /** the account in the federation of [user], a new employee of its organization, made as the app makes it when [user] enters it; Alice is logged in again after. */
    private fun accountIn(serial: String, user: String): FederationUser {
        // Uses the `organization` set by bobAndAliceIn.
        OrgEndpoints.of(server).addEmployee(organization, user, "Designer")
        // The new user's account is initialised while they are logged in. `alice` is then logged
        // in again and her account refreshed.
        TestLogin.logIn(app, server, user)
        FederationManager.checkQueryFederationsSync(app)
        val federation = FederationManager.queryFederationSync(app, serial)
        val account = FederationUserManager.initializedLoginFederationUserSync(app, federation)
        TestLogin.logIn(app, server, alice)
        FederationManager.checkQueryFederationsSync(app)
        FederationUserManager.initializedLoginFederationUserSync(app, federation)
        return account
    }

    /** The group's members as the server lists them; null while a read fails (the wait reads again). */
    private fun remoteMembers(serial: String, group: FederationDiscussion) =
        FederationDiscussionManager.queryFederationDiscussionResultSync(app, serial, group.discussionId, false, true, false).getFederationDiscussion()?.members?.map { it.federationUserId }

    /** The workspace of the login user's one federation, opened by tapping the main screen's partner-organisation entry. */
    private fun workspace(): FederationMainActivity {
        val main = FromMain.main(app)
        // With exactly one federation, tapping the main screen's partner-organisation row opens
        // that workspace directly.
        FromMain.tapRow(main, R.string.org_inter)
        return TestLogin.open(TestLogin.nextScreen(main))
    }

    /**
     * single() throws unless the workspace holds exactly one contacts fragment.
     */
    private fun contactsFragment(workspace: FederationMainActivity): View =
        workspace.supportFragmentManager.fragments.filterIsInstance<FederationContactFragment>().single().requireView()

    /** The workspace's contacts page, opened by tapping Contacts in its tab bar. */
    private fun contactsTab(workspace: FederationMainActivity): ListView {
        // The tap looks for the Contacts label inside the tab layout only, so a matching label
        // elsewhere is not hit.
        FromMain.tapRow(workspace.window.decorView, app.getString(R.string.item_contact), workspace.findViewById(R.id.home_tab_layout))
        return workspace.findViewById(R.id.contact_list_view)
    }

    /** The group's chat info, opened as the program opens it (the workspace's contacts tab, its groups row, the group's chat, its "more"), with the group read from the server. */
    private fun openChatInfo(group: FederationDiscussion): ChatInfoActivity {
        val workspace = workspace()
        val contacts = contactsTab(workspace)
        (0 until contacts.headerViewsCount).map { contacts.adapter.getView(it, null, contacts) }
            .first { row -> ArrayList<View>().also { row.findViewsWithText(it, app.getString(R.string.title_discussion), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
            .performClick()
        val groups = TestLogin.open<FederationDiscussionListActivity>(TestLogin.nextScreen(workspace))
        val list = groups.findViewById<ListView>(R.id.lw_items)
        // This cast is unchecked, so the groups list is expected to hold only FederationDiscussion
        // rows.
        val row = { (0 until list.count).firstOrNull { (list.getItemAtPosition(it) as FederationDiscussion).discussionId == group.discussionId } }
        waitUntil { null != row() }
        list.performItemClick(null, row()!!, 0)
        // The group's chat is opened from the row's intent, and FromMain.chatInfo goes on from
        // there to its chat info.
        val info = FromMain.chatInfo(TestLogin.open(TestLogin.nextScreen(groups)))
        // The chat info must show the group's name before the test continues.
        waitUntil { group.name == info.findViewById<TextView>(R.id.chat_info_discussion_name).text.toString() }
        TestLogin.waitForReads(info) // the first answer is the local copy; the server's comes after it
        return info
    }

    /**
     * The first grid position with the given view type, matched also on member id when a member is
     * given. Type 0 is the add tile, 1 is the remove tile and 2 is a member cell. first() throws
     * when nothing matches.
     */
    private fun GridView.positionOf(type: Int, member: FederationMetaUser? = null) = (0 until adapter.count).first {
        (adapter as BaseAdapter).getItemViewType(it) == type && (null == member || (adapter.getItem(it) as ShowListItem).id == member.federationUserId)
    }

    @Test
    fun theOwnerRenamesAFederationGroupFromItsChatInfo() {
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")
        val group = groupWithBob(serial)
        val info = openChatInfo(group)

        // Tapping the name row starts the rename screen for a result. That screen is then built
        // from the started intent.
        FromMain.tapRow(info, R.string.chat_info_group_name)
        val started = shadowOf(info).nextStartedActivityForResult
        val rename = Robolectric.buildActivity(FederationDiscussionGroupNameModifyActivity::class.java, started.intent).setup().get()
        rename.findViewById<EditText>(R.id.et_group_name).setText("Launch partners")
        FromMain.tapRow(rename, R.string.save)

        // Once the save is done the rename screen finishes, and by then the server holds the new
        // name.
        waitUntil { rename.isFinishing }
        assertEquals("Launch partners", remoteName(serial, group))
        // The result reaches the chat info only through receiveResult. After that, the chat info
        // shows the new name.
        shadowOf(info).receiveResult(started.intent, shadowOf(rename).resultCode, shadowOf(rename).resultIntent)
        waitUntil { "Launch partners" == info.findViewById<TextView>(R.id.chat_info_discussion_name).text.toString() }
    }

    @Test
    fun theOwnerAddsAMemberFromTheChatInfo() {
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")
        val group = groupWithBob(serial)
        // `carol` gets a federation account in the same organisation before the chat info opens.
        val carol = accountIn(serial, server.store.addAccount(BeeWorks.getInstance().config.domainId, "carol", "secret", "Carol"))
        val info = openChatInfo(group)
        val grid = info.findViewById<GridView>(R.id.chat_info_user_list)

        grid.performItemClick(null, grid.positionOf(0), 0) // the add tile
        // The add tile must start UserSelectActivity for a result.
        val picker = shadowOf(info).nextStartedActivityForResult
        assertEquals(UserSelectActivity::class.java.name, picker.intent.component!!.className)
        SelectedContactList.setContactList(group.members!! + carol) // the picker returns the members it was given and its picks
        // The result carries an empty Intent; the picks travel through SelectedContactList, set
        // just above.
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, Intent())

        // The server must list `carol` as a member, and the grid must show a member cell for her.
        // runCatching keeps polling while positionOf still throws.
        waitUntil { remoteMembers(serial, group)?.contains(carol.federationUserId) == true }
        waitUntil { grid.adapter.count > 0 && runCatching { grid.positionOf(2, carol) }.isSuccess }
    }

    @Test
    fun theOwnerRemovesAMemberFromTheChatInfo() {
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")
        val group = groupWithBob(serial)
        // The one member who is not the owner is `bob`'s account.
        val bobThere = group.members!!.single { it.federationUserId != group.owner!!.federationUserId }
        val info = openChatInfo(group)
        val grid = info.findViewById<GridView>(R.id.chat_info_user_list)

        grid.performItemClick(null, grid.positionOf(1), 0) // the remove tile: members show their remove mark
        // A fresh cell is built for `bob`'s position, and its remove mark is clicked.
        val bobCell = grid.adapter.getView(grid.positionOf(2, bobThere), null, grid)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4)) // past the repeat-tap guard
        bobCell.findViewById<View>(R.id.user_remove).performClick()

        // Comparing with false keeps a failed read (null) from ending the wait.
        waitUntil { remoteMembers(serial, group)?.contains(bobThere.federationUserId) == false }
    }

    @Test
    fun aHistoryLoadThatFailsKeepsTheGroupsStoredMessages() {
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")
        val group = groupWithBob(serial)
        // The message is built as sent by `bob` to the group, with the send status and the current
        // time.
        val hello = TextChatMessage.newBuilder().setText("Hello partners").build().apply {
            from = bob; mFromDomain = BeeWorks.getInstance().config.domainId; mFromType = ParticipantType.User
            to = group.discussionId; mToType = ParticipantType.Discussion
            deliveryTime = System.currentTimeMillis(); chatStatus = ChatStatus.Sended
        }
        // The message is stored locally before the chat info opens.
        MessageRepository.getInstance().insertOrUpdateMessage(app, group.discussionId, hello)
        val info = openChatInfo(group)

        // The history row opens a dialog, and the tv_bright_color view on it confirms the load.
        FromMain.tapRow(info, R.string.chat_info_roaming)
        (ShadowDialog.getLatestDialog() as AtworkAlertDialog).findViewById<View>(R.id.tv_bright_color).performClick()

        // The wait ends when the last toast is the network-failure text.
        waitUntil { app.getString(R.string.romaing_messages_network_fail) == TestLogin.lastToast() }
        // The stored message is still there, looked up by its delivery id, with its text
        // unchanged.
        assertEquals("Hello partners", (MessageRepository.getInstance().queryMessage(app, group.discussionId, hello.deliveryId) as TextChatMessage?)?.text)
    }

    /** The group's member picker, as the chat search opened from the chat info starts it for its "from member" filter, hands back the member picked. */
    @Test
    fun aMemberPickedForTheChatSearchBecomesItsSender() {
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")
        val group = groupWithBob(serial)
        // The one member who is not the owner is `bob`'s account.
        val bobThere = group.members!!.single { it.federationUserId != group.owner!!.federationUserId }
        val info = openChatInfo(group)
        FromMain.tapRow(info, R.string.search_chat_content)
        // The search screen is built from the intent that the chat info's search row started.
        val search = Robolectric.buildActivity(SearchChatContentActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        search.findViewById<View>(R.id.tvComeFromUser).performClick()
        // The search may start other screens first.
        var picker: ShadowActivity.IntentForResult? = null // the screens started before it are passed over
        // generateSequence takes started intents until none is left, and keeps the first one aimed
        // at the member picker. Any others taken before it are dropped.
        waitUntil { null != generateSequence { shadowOf(search).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == FederationDiscussionMemberSelectActivity::class.java.name }?.also { picker = it } }

        val select = Robolectric.buildActivity(FederationDiscussionMemberSelectActivity::class.java, picker!!.intent).setup().get()
        val list = select.findViewById<ListView>(R.id.discussion_at_list_view)
        // `as?` skips list rows that are not ShowListItem. The row for `bob`'s account is matched
        // by id.
        val row = { (0 until list.count).firstOrNull { (list.getItemAtPosition(it) as? ShowListItem)?.id == bobThere.federationUserId } }
        waitUntil { null != row() }
        list.performItemClick(null, row()!!, 0)
        // After the row tap, the select-all view's tap leaves RESULT_OK, with SelectedContactList
        // holding only `bob`'s id.
        select.findViewById<View>(R.id.discussion_at_select_all).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        assertEquals(listOf(bobThere.federationUserId), SelectedContactList.getContactList().map { it.id })
        // The picker's result is handed to the search, which then shows the selected-user view.
        shadowOf(search).receiveResult(picker!!.intent, Activity.RESULT_OK, shadowOf(select).resultIntent)
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.vUserSelected).visibility)
    }

    @Test
    fun anEmptyGroupNameIsNotSent() {
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")
        val group = groupWithBob(serial)
        val info = openChatInfo(group)
        FromMain.tapRow(info, R.string.chat_info_group_name)

        val rename = TestLogin.open<FederationDiscussionGroupNameModifyActivity>(shadowOf(info).nextStartedActivityForResult.intent)
        // A name made only of spaces counts as empty.
        rename.findViewById<EditText>(R.id.et_group_name).setText("   ")
        FromMain.tapRow(rename, R.string.save)
        // Idling the main looper runs any posted work before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // The screen stays open, and the server keeps the group's old name.
        assertFalse(rename.isFinishing)
        assertEquals(group.name, remoteName(serial, group))
    }

    /** Nothing in the app opens the federation group picker, so it starts from its own starter. */
    @Test
    fun picksOneOfTheFederationsGroups() {
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")
        val group = groupWithBob(serial)

        // The picker is limited to one group of this federation.
        val action = DiscussionSelectControlAction(max = 1, federationSerialNo = serial)
        // The picker is built from its own getIntent starter with the action.
        val select = Robolectric.buildActivity(SelectFederationDiscussionListActivity::class.java, SelectFederationDiscussionListActivity.getIntent(app, action)).setup().get()
        val list = select.findViewById<ListView>(R.id.lw_items)
        val row = { (0 until list.count).firstOrNull { (list.getItemAtPosition(it) as? FederationDiscussion)?.discussionId == group.discussionId } }
        waitUntil { null != row() }
        // With max 1, one row tap is enough for RESULT_OK; no confirm tap is made.
        list.performItemClick(null, row()!!, 0)

        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        // The picked groups come back as a parcelable list under DATA_DISCUSSION_LIST.
        val picked = shadowOf(select).resultIntent.getParcelableArrayListExtra<FederationDiscussion>(DiscussionSelectControlAction.DATA_DISCUSSION_LIST)!!
        assertEquals(listOf(group.discussionId), picked.map { it.discussionId })
    }

    /** The search icon of the workspace's contacts finds a partner on the federation's server and opens their profile. */
    @Test
    fun theWorkspaceSearchFindsAPartnerAndOpensTheirProfile() {
        // Only `bob`'s and `alice`'s accounts exist in the federation, so "bo" should match one
        // partner.
        val bobThere = bobAndAliceIn(FederationEndpoints.of(server).addFederation("partner", "Partner Ltd"))
        val workspace = workspace()
        contactsTab(workspace)
        // This view in the contacts fragment's title bar is the search icon that opens the search
        // screen.
        FromMain.tapShown(contactsFragment(workspace).findViewById(R.id.v_item_0_layout_flow_in_title_bar_federation))
        val search = TestLogin.open<NewSearchActivity>(TestLogin.nextScreen(workspace))
        search.findViewById<View>(R.id.v_title_bar).findViewById<EditText>(R.id.et_search_content).setText("bo")
        // The pager is measured and laid out by hand so that it builds its page views.
        val pager = search.findViewById<ViewPager>(R.id.vp_search_result).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        // single() throws unless exactly one ListView sits among the pager's children.
        val results = (0 until pager.childCount).map { pager.getChildAt(it) }.filterIsInstance<ListView>().single()
        waitUntil { results.adapter.count > 0 }

        // The results hold exactly `bob`'s federation account.
        assertEquals(listOf(bobThere.federationUserId), (0 until results.adapter.count).map { (results.adapter.getItem(it) as FederationUser).federationUserId })
        results.performItemClick(null, 0, 0)
        // Tapping the first result starts the partner's profile screen.
        assertEquals(FederationPersonalInfoActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
    }

    /** The workspace's new chat opens the picker with nobody picked; one partner picked opens a single chat with them. */
    @Test
    fun onePartnerPickedForANewChatInTheWorkspaceOpensASingleChat() {
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")
        val bobThere = bobAndAliceIn(serial)
        FederationUserManager.starFederationUserSync(app, serial, bobThere.federationUserId, bobThere)
        val workspace = workspace()
        contactsTab(workspace)
        // This title-bar view opens the new-chat picker.
        FromMain.tapShown(contactsFragment(workspace).findViewById(R.id.v_item_last_layout_flow_in_title_bar_popup_more_federation)) // new chat
        val started = TestLogin.nextScreen(workspace)
        val picker = TestLogin.open<UserSelectActivity>(started)
        // The picker starts with nothing selected.
        assertEquals(emptyList<ShowListItem>(), picker.selectedList)

        val contacts = picker.findViewById<ListView>(R.id.contact_list_view)
        val bobRow = { (0 until contacts.count).firstOrNull { (contacts.getItemAtPosition(it) as? FederationUser)?.federationUserId == bobThere.federationUserId } }
        waitUntil { null != bobRow() }
        contacts.performItemClick(null, bobRow()!!, 0)
        // After `bob`'s row is tapped, the OK tap must finish the picker with RESULT_OK.
        FromMain.tapShown(picker.findViewById(R.id.select_user_ok))
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The workspace receives the result with an empty Intent, and its next started screen is
        // the chat.
        shadowOf(workspace).receiveResult(started, Activity.RESULT_OK, Intent())

        val chat = TestLogin.nextScreen(workspace)
        assertEquals(ChatDetailActivity::class.java.name, chat.component!!.className)
        // The chat's identifier extra is `bob`'s federation user id, which makes it a single chat
        // with him.
        assertEquals(bobThere.federationUserId, chat.getStringExtra(ChatDetailActivity.DATA_IDENTIFIER))
    }

    /** After a login on the login screen, my account in a partner workspace carries my name. */
    @Test
    fun myPartnerAccountCarriesMyNameAfterALoginOnTheLoginScreen() {
        val federation = FederationManager.queryFederationSync(app, FederationEndpoints.of(server).addFederation("partner", "Partner Ltd"))
        // Here only `alice` is an employee of the federation's organisation.
        OrgEndpoints.of(server).addEmployee(OrgEndpoints.of(server).addOrganization(federation.code, federation.name), alice, "Lead")
        LoginUserInfo.getInstance().clear(app)
        TestLogin.logInOnTheLoginScreen(app, "alice", "secret")
        // The login on the login screen is followed by a fresh federation query, so initialising
        // the account reads the new session.
        FederationManager.checkQueryFederationsSync(app)

        assertEquals("Alice", FederationUserManager.initializedLoginFederationUserSync(app, federation).name)
    }

    /** A second partner workspace, Supplier Inc, with my account there. */
    private fun secondPartner(): Federation {
        // A second federation with its own organisation, and `alice` as an employee of it.
        val other = FederationManager.queryFederationSync(app, FederationEndpoints.of(server).addFederation("supplier", "Supplier Inc"))
        OrgEndpoints.of(server).addEmployee(OrgEndpoints.of(server).addOrganization(other.code, other.name), alice, "Lead")
        FederationManager.checkQueryFederationsSync(app)
        // The account there is initialised while `alice` is logged in, so she has accounts in two
        // workspaces.
        FederationUserManager.initializedLoginFederationUserSync(app, other) // my account there
        return other
    }

    /** The workspace's switch, on its messages tab, lists the partner workspaces; the one tapped takes its place. */
    @Test
    fun theWorkspaceSwitchesToAnotherPartnerFromItsMessagesTab() {
        bobAndAliceIn(FederationEndpoints.of(server).addFederation("partner", "Partner Ltd"))
        val workspace = workspace()
        // The second partner is added after the workspace has opened on the first.
        val other = secondPartner()
        val chats = workspace.supportFragmentManager.fragments.filterIsInstance<FederationChatListFragment>().single()
        FromMain.tapShown(workspace, chats.requireView().findViewById(R.id.iv_switch_federation))
        // Idling lets the switch dialog attach before its view is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The switch dialog is a child of the chats fragment, and single() throws unless exactly
        // one exists.
        val switcher = chats.childFragmentManager.fragments.filterIsInstance<FederationSwitchBottomDialogFragment>().single().requireView()
        FromMain.tapLabel(switcher, other.showName)
        val title = chats.requireView().findViewById<TextView>(R.id.title_bar_second_title)
        // The title of the messages tab changes to the partner tapped.
        waitUntil { other.showName == title.text.toString() }
    }

    /** With two partner workspaces, the main screen's partner entry lists them; the one picked and confirmed opens. */
    @Test
    fun theMainScreensSwitcherOpensThePartnerPickedAndConfirmed() {
        bobAndAliceIn(FederationEndpoints.of(server).addFederation("partner", "Partner Ltd"))
        val other = secondPartner()
        val main = FromMain.main(app)
        // With two federations, tapping the partner row shows the switch dialog instead of opening
        // a workspace directly.
        FromMain.tapRow(main, R.string.org_inter)
        shadowOf(Looper.getMainLooper()).idle()

        // The dialog is found by its tag.
        val switcher = (main.supportFragmentManager.findFragmentByTag("FederationSwitchDialogFragment") as DialogFragment).requireView()
        FromMain.tapLabel(switcher, other.showName)
        // The partner is picked first; only the confirm tap opens its workspace.
        FromMain.tapLabel(switcher, app.getString(R.string.confirm))
        val opened = TestLogin.nextScreen(main)
        assertEquals(FederationMainActivity::class.java.name, opened.component!!.className)
        // The workspace's intent carries the picked federation as a parcelable under the key
        // Federation::class.java.toString().
        assertEquals(other.serialNo, opened.getParcelableExtra<Federation>(Federation::class.java.toString())!!.serialNo)
    }
}
