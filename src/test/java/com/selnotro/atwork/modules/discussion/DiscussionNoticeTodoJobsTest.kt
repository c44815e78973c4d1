package com.selnotro.atwork.modules.discussion

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.newmessage.post.notify.DiscussionNotifyMessage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.dao.ChatDaoService
import com.selnotro.atwork.modules.chat.fragment.ChatListFragment
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.chat.component.chat.definition.ITodoChatView
import com.selnotro.atwork.modules.discussion.activity.DiscussionTodoAnalyseActivity
import com.selnotro.atwork.modules.discussion.manager.DiscussionNoticeManager
import com.selnotro.atwork.modules.discussion.manager.DiscussionTodoManager
import com.selnotro.atwork.modules.discussion.manager.receiveDiscussionNoticeMessage
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import com.selnotro.atwork.testing.TestLogin.waitUntil
import com.velbevan.db.service.repository.DiscussionTodoRepository
import com.velbevan.workplus.module.discussion.activity.DiscussionDeclarationActivity
import com.velbevan.workplus.module.discussion.activity.DiscussionDeclarationCheckActivity
import com.selnotro.atwork.services.ImSocketService
import stubim.ImServer
import stubserver.MessageEndpoints
import java.util.function.Consumer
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
import stubserver.DiscussionEndpoints
import java.util.UUID
import com.selnotro.atwork.modules.discussion.manager.clear as clearTodoTriggers

/** Posting and reading the group notice (from the group chat's info), and the notice's item in the chat, a group to-do and who has done it, each group chat opened from "my groups". */
@RunWith(RobolectricTestRunner::class)
class DiscussionNoticeTodoJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var domainId: String
    private lateinit var alice: String
    private lateinit var bob: String

    @Before
    fun logIn() {
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
        BeeWorks.getInstance().reInitBeeWorks(app)
        server = TestLogin.startServer()
        domainId = BeeWorks.getInstance().config.domainId
        alice = server.store.addAccount(domainId, "alice", "secret", "Alice")
        bob = server.store.addAccount(domainId, "bob", "secret", "Bob")
        TestLogin.logIn(app, server, alice)
    }

    @After
    fun stop() {
        server.stop()
    }

    /** Alice's group with Bob. */
    private fun groupWithBob() = TestLogin.createGroup(app, domainId, listOf(bob))

    /** The group's new notice "Fill in the survey" by the operator, as Alice's IM socket decodes, stores and hands it on. */
    private fun receiveNotice(discussionId: String, operatorId: String, operatorName: String) {
        val operator = mapOf("user_id" to operatorId, "domain_id" to domainId, "name" to operatorName)
        val notify = DiscussionNotifyMessage.getDiscussionNotifyMessageFromJson(mapOf(
            "delivery_id" to UUID.randomUUID().toString(), "delivery_time" to System.currentTimeMillis(),
            "from" to discussionId, "from_domain" to domainId, "from_type" to "DISCUSSION",
            "to" to alice, "to_domain" to domainId, "to_type" to "USER", "body_type" to "SYSTEM",
            "body" to mapOf("operation" to DiscussionNotifyMessage.OPERATION_NOTICE_CHANGED, "discussion_id" to discussionId,
                "notice" to "Fill in the survey", "operator" to operator)))
        val notice = notify.convertDiscussionNoticeChangeMessage(app)
        ChatDaoService.getInstance().insertOrUpdateMessage(app, notice)
        receiveDiscussionNoticeMessage(app, notify, notice, true)
    }

    /** The notice line of the group chat's info: the owner's editor, a member's reading screen. */
    private inline fun <reified T : Activity> openNotice(chat: ChatDetailActivity): T {
        val info = FromMain.chatInfo(chat)
        // The line answers once the info has read the group.
        waitUntil { runCatching { FromMain.tapRow(info, R.string.chat_info_group_notice) }.isSuccess && null != shadowOf(info).peekNextStartedActivity() }
        return TestLogin.open(shadowOf(info).nextStartedActivity)
    }

    private fun rowView(chat: ChatDetailActivity, id: Int, shown: (View) -> Boolean): View {
        val list = chat.findViewById<RecyclerView>(R.id.chat_detail_list_view)
        var found: View? = null
        waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            found = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ITodoChatView>().map { it as View }.firstOrNull()?.findViewById<View>(id)?.takeIf(shown)
            null != found
        }
        return found!!
    }

    /** The group chat's notice bar, once it shows [notice]. */
    private fun noticeBar(chat: ChatDetailActivity, notice: String): View {
        val bar = chat.findViewById<View>(R.id.vDiscussionNotice)
        waitUntil { View.VISIBLE == bar.visibility && chat.findViewById<TextView>(R.id.discussion_notice_content).text.endsWith(notice) }
        return bar
    }

    /**
     * The owner's notice reaches the server and comes back over IM as the group chat's notice item and on its notice bar;
     * a member, the group open on his own device as it reaches him, reads it from the bar.
     */
    @Test
    fun theOwnersNoticeReachesTheServerAndAMemberReadsIt() {
        val discussion = groupWithBob()
        val discussionId = discussion.mDiscussionId
        val im = ImServer.start(0)
        val imHost = BeeWorks.getInstance().config.imHost
        BeeWorks.getInstance().config.imHost = "tcp://127.0.0.1:${im.port()}"
        MessageEndpoints.of(server).relay = Consumer { im.pushJson(it) }
        try {
            val chat = FromMain.groupChat(app, discussion)
            assertEquals(View.GONE, chat.findViewById<View>(R.id.vDiscussionNotice).visibility) // no notice yet, no notice bar
            ImSocketService.checkConnection(app)
            waitUntil { im.onlineUsers().contains(alice) }
            val editor = openNotice<DiscussionDeclarationActivity>(chat)

            editor.findViewById<EditText>(R.id.edDiscussionDeclarationContent).setText("Stand-up moves to 10:00")
            FromMain.tapRow(editor, R.string.done)
            waitUntil { editor.isFinishing }
            assertEquals("Stand-up moves to 10:00", DiscussionEndpoints.of(server).discussions[discussionId]!!.get("notice").asString)
            rowView(chat, R.id.discussion_todo) { true } // the notice's item
            noticeBar(chat, "Stand-up moves to 10:00")

            // Bob, on his own device (none of Alice's screens hears it), opens the group as he comes online
            DiscussionNoticeManager.clear()
            TestLogin.forgetEarlierBroadcastManager()
            TestLogin.logIn(app, server, bob)
            // Alice's socket is closed once Bob is logged in: a reconnect the app has pending (after a connection refused earlier, e.g. at
            // the default IM host of an earlier test's main screen) would else open it again as Alice, and Bob's screens would find it open
            ImSocketService.closeConnection()
            val bobChat = FromMain.groupChat(app, discussion)
            ImSocketService.checkConnection(app)
            FromMain.tapShown(bobChat, noticeBar(bobChat, "Stand-up moves to 10:00"))
            val reader = TestLogin.open<DiscussionDeclarationCheckActivity>(shadowOf(bobChat).nextStartedActivity)
            val content = reader.findViewById<TextView>(R.id.tvDeclarationContent)
            waitUntil { content.text.toString() == "Stand-up moves to 10:00" }
            assertEquals("Alice", reader.findViewById<TextView>(R.id.tvDiscussionOwnerName).text.toString())
        } finally {
            ImSocketService.closeConnection()
            im.stop()
            BeeWorks.getInstance().config.imHost = imHost
        }
    }

    @Test
    fun aNoticeMadeATodoInTheChatIsDoneByTheMemberWhoReadsItAndTheOwnerSeesWho() {
        val carol = server.store.addAccount(domainId, "carol", "secret", "Carol")
        val discussion = TestLogin.createGroup(app, domainId, listOf(bob, carol))
        val discussionId = discussion.mDiscussionId
        receiveNotice(discussionId, alice, "Alice")
        val firstVisit = FromMain.chatScreen(app, discussionId)

        rowView(firstVisit.get(), R.id.discussion_todo) { it.isShown && (it as TextView).text == app.getString(R.string.discussion_set_todo) }.performClick()
        waitUntil { DiscussionEndpoints.of(server).todos.isNotEmpty() }
        val made = rowView(firstVisit.get(), R.id.discussion_todo) { (it as TextView).text == app.getString(R.string.discussion_todo_has_set) }
        // its green word stands out of its shape (1.86 is the most that green reaches on white)
        assertTrue(FromMain.contrastOnItsShape(made as TextView) > 1.5)
        firstVisit.pause().stop().destroy() // Alice leaves the chat

        // Bob, on his own device, opens the group and reads the notice
        DiscussionTodoManager.clear()
        clearTodoTriggers()
        TestLogin.logIn(app, server, bob)
        val bobChat = FromMain.groupChat(app, discussion)
        val todo = DiscussionEndpoints.of(server).todos.values.single()
        waitUntil { null != DiscussionTodoRepository.queryTodoBySourceId(discussionId, discussionId) }
        openNotice<DiscussionDeclarationCheckActivity>(bobChat)
        waitUntil { 1 == todo.getAsJsonArray("done_participants").size() }

        // back on Alice's device, the app started anew (what it held in memory is gone), she opens the chat again:
        // the notice still offers who has done it, Carol not yet, Bob already
        TestLogin.logIn(app, server, alice)
        DiscussionNoticeManager.clear()
        DiscussionTodoManager.clear()
        clearTodoTriggers()
        val chat = FromMain.chatScreen(app, discussionId).get()
        FromMain.tapShown(chat, rowView(chat, R.id.discussion_todo_analyse) { it.isShown })
        var opened: Intent? = null
        waitUntil { opened = shadowOf(chat).nextStartedActivity; null != opened }
        assertEquals(DiscussionTodoAnalyseActivity::class.java.name, opened!!.component!!.className)
        val analyse = Robolectric.buildActivity(DiscussionTodoAnalyseActivity::class.java, opened).setup().get()
        val list = analyse.findViewById<ListView>(R.id.group_read_un_read_list_view)
        fun listed() = (0 until list.adapter.count).map { (list.adapter.getItem(it) as ShowListItem).id }
        waitUntil { listOf(carol) == listed() }
        analyse.findViewById<View>(R.id.title_bar_common_right_text).performClick() // those who have done it
        waitUntil { listOf(bob) == listed() }
    }

    @Test
    fun theGroupsNewNoticeShowsOnTheChatsBarWhoseTapOpensIt() {
        val discussionId = groupWithBob().mDiscussionId
        receiveNotice(discussionId, bob, "Bob")

        // Alice opens the group from the messages tab
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup().get()
        val list = main.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().single().requireView().findViewById<RecyclerView>(R.id.chat_list_view)
        var row = -1
        waitUntil {
            val sessions = list.adapter as BaseQuickAdapter<*, *>
            row = sessions.data.indexOfFirst { (it as Session).identifier == discussionId }.let { if (it < 0) -1 else it + sessions.headerLayoutCount }
            row >= 0
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val chat = Robolectric.buildActivity(ChatDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        val bar = chat.findViewById<View>(R.id.vDiscussionNotice)
        waitUntil { View.VISIBLE == bar.visibility }
        assertTrue(chat.findViewById<TextView>(R.id.discussion_notice_content).text.endsWith("Fill in the survey"))
        bar.performClick()
        val check = shadowOf(chat).nextStartedActivity
        assertEquals(DiscussionDeclarationCheckActivity::class.java.name, check.component!!.className)
        assertEquals(discussionId, check.getStringExtra("DISCUSSION_ID"))
    }
}
