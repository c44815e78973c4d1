/*
 * Robolectric tests of group discussions against a stub server, where Alice, Bob and Carol are
 * registered before each test and Alice is logged in. Most tests begin with create, which calls
 * DiscussionManager.createDiscussion and polls until either its success callback or its failure
 * callback has fired. From there, each test either calls the manager directly or drives the group
 * screens: the chat info, the ban screen, the groups list, the member list and the invitation
 * detail. Each test then checks the stub server's stored discussion and, in some cases, the
 * device's copy of it. Some tests log in as another member so that a step happens in that user's
 * session. The session data shared across chats is cleared after every test.
 */
package com.selnotro.atwork.modules.discussion

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Checkable
import android.widget.ListView
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.discussion.DiscussionMember
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.discussion.activity.DiscussionChatBanActivity
import com.selnotro.atwork.modules.discussion.activity.DiscussionListActivity
import com.selnotro.atwork.modules.contact.fragment.ContactFragment
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.modules.chat.component.chat.LeftDiscussionInviteShareChatItemView
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import com.velbevan.db.service.repository.MessageRepository
import com.selnotro.atwork.testing.TestLogin.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.DiscussionEndpoints
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.chat.activity.DiscussionMemberListActivity
import com.selnotro.atwork.modules.discussion.activity.DiscussionInviteDetailActivity

/** Creating a group from picked contacts, my groups (from the contact tab), renaming a group, the owner picking members to remove on the member list (opened by the group chat info's "more"), banning its chat and joining by an invitation card, through DiscussionManager and the groups' screens. */
@RunWith(RobolectricTestRunner::class)
class DiscussionJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var domainId: String
    private lateinit var alice: String
    private lateinit var bob: String
    private lateinit var carol: String

    @Before
    fun logIn() {
        // Set before BeeWorks is reinitialised and the server is started, so that the
        // configuration and the login work on this test's application.
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
        BeeWorks.getInstance().reInitBeeWorks(app)
        server = TestLogin.startServer()
        domainId = BeeWorks.getInstance().config.domainId
        alice = server.store.addAccount(domainId, "alice", "secret", "Alice")
        bob = server.store.addAccount(domainId, "bob", "secret", "Bob")
        carol = server.store.addAccount(domainId, "carol", "secret", "Carol")
        TestLogin.logIn(app, server, alice)
    }

    @After
    fun stop() {
        // Clears the session data that the invitation test feeds a message into.
        ChatSessionDataWrap.getInstance().clear()
        server.stop()
    }

    /**
     * The qualified this@DiscussionJobsTest is needed because, inside apply, domainId would refer
     * to the member's own field.
     */
    private fun contact(userId: String) = DiscussionMember().apply {
        this.userId = userId
        this.domainId = this@DiscussionJobsTest.domainId
    }

    /**
     * Returns the created discussion together with the failure code; the wait ends as soon as
     * either one of them is set.
     */
    private fun create(contacts: List<DiscussionMember>): Pair<Discussion?, Int?> {
        var created: Discussion? = null
        var failure: Int? = null
        // Only the contact list and the listener are given here; the other options are passed as
        // null or false.
        DiscussionManager.getInstance().createDiscussion(app, contacts, null, null, null, null, false, object : DiscussionAsyncNetService.OnCreateDiscussionListener {
            override fun onDiscussionSuccess(discussion: Discussion) {
                created = discussion
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                failure = errorCode
            }
        })
        waitUntil { null != created || null != failure }
        return created to failure
    }

    @Test
    fun createsAGroupOfThePickedContactsAndMe() {
        val discussion = create(listOf(contact(bob), contact(carol))).first!!

        // Only Bob and Carol were passed in, yet Alice, as the creator, is also a member and the
        // owner.
        assertEquals(setOf(alice, bob, carol), discussion.mMemberList.map { it.userId }.toSet())
        assertEquals(alice, discussion.mOwner.mUserId)
        // kept on the device too
        assertNotNull(DiscussionManager.getInstance().queryDiscussionSync(app, discussion.mDiscussionId))
    }

    @Test
    fun aGroupWithNoPickedContactIsRefused() {
        // An empty pick fails the call with an error code and leaves nothing stored on the server.
        val (created, failure) = create(emptyList())

        assertEquals(null, created)
        assertNotNull(failure)
        assertTrue(DiscussionEndpoints.of(server).discussions.isEmpty())
    }

    @Test
    fun renamesTheGroup() {
        val discussion = create(listOf(contact(bob))).first!!
        var done = false

        // The new name is set on the discussion object itself, and that object is what
        // modifyDiscussion sends.
        discussion.mName = "Release team"
        DiscussionManager.getInstance().modifyDiscussion(app, discussion, object : DiscussionAsyncNetService.HandledResultListener {
            override fun success() {
                done = true
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                // Throwing here fails the test as soon as the rename is rejected.
                throw AssertionError("rename failed: $errorCode $errorMsg")
            }
        })
        waitUntil { done }

        // The new name is checked both on the server and in the device's own copy of the
        // discussion.
        assertEquals("Release team", DiscussionEndpoints.of(server).discussions[discussion.mDiscussionId]!!.get("name").asString)
        assertEquals("Release team", DiscussionManager.getInstance().queryDiscussionSync(app, discussion.mDiscussionId)!!.mName)
    }

    @Test
    fun theChatBanScreenBansEveryoneOnTheServer() {
        val discussion = create(listOf(contact(bob))).first!!
        // Opens the group's chat and then its info screen.
        val chatInfo = FromMain.chatInfo(FromMain.groupChat(app, discussion))
        // The row shows and answers once the info has read the group.
        waitUntil { runCatching { FromMain.tapRow(chatInfo, R.string.chat_info_chat_ban) }.isSuccess && null != shadowOf(chatInfo).peekNextStartedActivity() }
        val screen = TestLogin.open<DiscussionChatBanActivity>(shadowOf(chatInfo).nextStartedActivity)
        val banAll = screen.findViewById<View>(R.id.sw_all_members_chat_ban)
        FromMain.tapShown(screen, banAll) // beside its "Mute all members" label

        waitUntil { (banAll as Checkable).isChecked }
        // Banning everyone sets the discussion's mute_until on the server to a time after now.
        assertTrue(DiscussionEndpoints.of(server).discussions[discussion.mDiscussionId]!!.get("mute_until").asLong > System.currentTimeMillis())
    }

    @Test
    fun myGroupsListTheNewGroupAndOpenItsChat() {
        // Bob makes the group with me: this device has no chat of it yet, the server lists it
        TestLogin.logIn(app, server, bob)
        val discussion = create(listOf(contact(alice), contact(carol))).first!!
        // Back as Alice, the group exists only on the server.
        TestLogin.logIn(app, server, alice)

        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup().get()
        main.getTabMapData().getValue("contact").performClick()
        // The groups entry is one of the contact list's header rows, found by the title_discussion
        // text and then clicked.
        val contacts = main.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single().requireView()
            .findViewById<ListView>(R.id.contact_list_view)
        (0 until contacts.headerViewsCount).map { contacts.adapter.getView(it, null, contacts) }
            .first { row -> ArrayList<View>().also { row.findViewsWithText(it, app.getString(R.string.title_discussion), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
            .performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(DiscussionListActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(DiscussionListActivity::class.java, opened).setup().get()
        val list = screen.findViewById<ListView>(R.id.lw_items)
        // The groups list is filled asynchronously from the server.
        waitUntil { 0 < list.adapter.count }
        // The row is chosen by discussion id instead of by position, and then clicked without
        // passing a view.
        val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as Discussion).mDiscussionId == discussion.mDiscussionId }
        list.performItemClick(null, row, 0)

        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(ChatDetailActivity::class.java.name, chat.component!!.className)
        assertEquals(discussion.mDiscussionId, chat.getStringExtra(ChatDetailActivity.DATA_IDENTIFIER))
    }

    /** The group chat info's "more" (shown from seven members, the owner's threshold) opens the member list, where the owner picks Bob (an empty pick is refused); Bob leaves the group on the server. */
    @Test
    fun theOwnerRemovesAMemberPickedOnTheMemberList() {
        // Four more accounts, so that with Bob and Carol there are six contacts; together with
        // Alice the group has seven members, the count at which the info shows "more".
        val others = listOf("dave", "erin", "frank", "grace").map { server.store.addAccount(domainId, it, "secret", it.replaceFirstChar(Char::uppercase)) }
        val discussion = create((listOf(bob, carol) + others).map(::contact)).first!!
        val info = FromMain.chatInfo(FromMain.groupChat(app, discussion))
        waitUntil { discussion.mName == info.findViewById<TextView>(R.id.chat_info_discussion_name).text.toString() }
        FromMain.tapRow(info, R.string.chat_info_all_members)
        val started = shadowOf(info).nextStartedActivityForResult
        val screen = TestLogin.open<DiscussionMemberListActivity>(started.intent)
        val list = screen.findViewById<RecyclerView>(R.id.rvMemberList)
        val delete = screen.findViewById<View>(R.id.tbDiscussionMemberList).findViewById<TextView>(R.id.title_bar_common_right_text)
        // All seven members are listed before delete mode is entered.
        waitUntil { (list.adapter?.itemCount ?: 0) == 7 }

        delete.performClick() // the owner enters delete mode: her own row goes
        delete.performClick() // nothing picked: refused, the screen stays
        assertEquals(false, screen.isFinishing)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Seven members minus the owner's own row leaves six rows.
        assertEquals(6, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // Bob, sorted by name
        delete.performClick()
        assertTrue(screen.isFinishing)
        // The member list's result goes back to the chat info, which applies the removal on the
        // server.
        shadowOf(info).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

        // A lambda, so that every call reads the server's current member list.
        val members = { DiscussionEndpoints.of(server).discussions[discussion.mDiscussionId]!!.getAsJsonArray("members").map { it.asJsonObject.get("user_id").asString } }
        waitUntil { bob !in members() }
        // Everyone except Bob remains, Alice included.
        assertEquals(setOf(alice, carol) + others, members().toSet())
    }

    @Test
    fun anInvitationCardLetsTheReaderJoinTheGroup() {
        val discussion = create(listOf(contact(bob), contact(carol))).first!!
        val dave = server.store.addAccount(domainId, "dave", "secret", "Dave")
        // A DiscussionInvite card from Alice to Dave, built by hand; its pin id comes from an
        // invitation that Alice registered on the server.
        val invitation = ShareChatMessage().apply {
            mShareType = ShareChatMessage.ShareType.DiscussionInvite.toString()
            from = alice
            mFromDomain = domainId
            mFromType = ParticipantType.User
            to = dave
            mToDomain = domainId
            mToType = ParticipantType.User
            mArticleItem.mShareName = discussion.mName
            mDiscussionInviteAttribute = ShareChatMessage.DiscussionInviteAttribute().apply {
                mDiscussionId = discussion.mDiscussionId
                mPinId = DiscussionEndpoints.of(server).invite(discussion.mDiscussionId, alice)
            }
        }
        // From this point Dave's session is active, so the card is read by Dave as its recipient.
        TestLogin.logIn(app, server, dave)
        // Alice's card arrives in her chat with Dave; Dave opens the chat from the messages tab and taps the card.
        MessageRepository.getInstance().insertOrUpdateMessage(app, alice, invitation)
        ChatSessionDataWrap.getInstance().asyncReceiveMessage(invitation, true)
        val chat = FromMain.chat(app, alice)
        val rows = chat.findViewById<RecyclerView>(R.id.chat_detail_list_view)
        var card: View? = null
        waitUntil {
            // The list is measured at an exact 1080 by 1920 and laid out on every check, so that
            // newly arrived rows get bound into child views.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            card = (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<LeftDiscussionInviteShareChatItemView>().firstOrNull()
                ?.findViewById(R.id.chat_left_share_content_discussion)
            null != card
        }
        // The card is tapped by its title text, which opens the invitation detail.
        FromMain.tapRow(chat, R.string.invite_discussion_card_title)
        val screen = TestLogin.open<DiscussionInviteDetailActivity>(TestLogin.nextScreen(chat))
        val join = screen.findViewById<TextView>(R.id.tvJoin)
        // The join button shows the add action once the detail has read the group.
        waitUntil { join.text.toString() == app.getString(R.string.invite_discussion_add_action) }
        FromMain.tapRow(screen, R.string.invite_discussion_add_action)

        // Joining finishes the invitation screen.
        waitUntil { screen.isFinishing }
        val members = DiscussionEndpoints.of(server).discussions[discussion.mDiscussionId]!!.getAsJsonArray("members")
        // Dave is now among the group's members on the server.
        assertNotNull(members.firstOrNull { it.asJsonObject.get("user_id").asString == dave })
    }
}
