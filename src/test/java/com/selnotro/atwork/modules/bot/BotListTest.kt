/*
 * Drives the group bot screens against a stub API server and, in one test, a stub IM server. Each
 * test logs Alice in, registers a "weather" bot app and creates a group with Bob. botList() walks
 * from the group chat's info through the bots row and the manage button to BotListActivity, and
 * most tests start from there. Rows are found by laying out the RecyclerView by hand, and settle()
 * waits for a condition and then idles the main looper, so replies and posted UI work are done
 * before asserting.
 */
package com.selnotro.atwork.modules.bot

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.bot.ui.activity.AddWebhookActivity
import com.selnotro.atwork.modules.bot.ui.activity.AddWebhookNextStepActivity
import com.selnotro.atwork.modules.bot.ui.activity.DiscussionMemberSelectOrBotActivity
import com.selnotro.atwork.modules.bot.ui.activity.WebhookBotDetailActivity
import com.selnotro.atwork.modules.bot.service.BotManager
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.bot.BotInfo
import androidx.viewpager.widget.ViewPager
import com.selnotro.atwork.modules.bot.ui.activity.BotListActivity
import com.selnotro.atwork.modules.bot.ui.activity.BotPermissionClassifyActivity
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.modules.bot.ui.component.BotListAddedItemView
import com.selnotro.atwork.modules.bot.ui.component.BotListNotAddedItemView
import com.selnotro.atwork.modules.bot.ui.component.BotListWebhookEnterItemView
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import android.widget.ListView
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.modules.chat.ImPeer
import com.selnotro.atwork.modules.chat.component.ChatInputView
import com.selnotro.atwork.services.ImSocketService
import stubim.ImServer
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
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import stubserver.BotEndpoints

/**
 * The group's bots, opened from the group chat's info (the chat opened from "my
 * groups"): its manage button opens the bot list, where the owner adds an app bot; the webhook entry opens the
 * webhook form, the form makes a webhook bot (not one without a name), and the bot's row opens its detail, which shows the
 * webhook's address and resets it. "@" typed in a group chat opens the mention picker, whose
 * member chosen goes with the text to the group; the picker's bot tab hands back the bot chosen.
 */
@RunWith(RobolectricTestRunner::class)
class BotListTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var bob: String
    private lateinit var discussion: Discussion
    /**
     * Custom getter, so discussion is read on each use; touching it before login() throws, since
     * discussion is lateinit.
     */
    private val groupId get() = discussion.mDiscussionId
    /**
     * Builds a new SourceContext on each access, addressing the group as a Discussion participant
     * for BotManager calls.
     */
    private val group get() = SourceContext(_sourceId = groupId, sourceParticipantType = ParticipantType.Discussion)

    @Before
    fun login() {
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        TestLogin.logIn(context, server, server.store.addAccount("workplus", "alice", "secret", "Alice"))
        // Registered under org-1 in the stub store; theOwnerAddsABot expects it as the list's
        // not-added row.
        BotEndpoints.botsOf(server).addBotApp("workplus", "org-1", "weather", "Weather")
        bob = server.store.addAccount("workplus", "bob", "secret", "Bob")
        // Alice creates the group with Bob as the other member; groupId and group both come from
        // this value.
        discussion = TestLogin.createGroup(context, "workplus", listOf(bob))
    }

    @After
    fun stop() {
        // Clears the stored login so the next test does not start as Alice.
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    private fun settle(done: () -> Boolean) {
        // Waits for the condition, then drains the main looper so that callbacks posted by the
        // finished work have run before the assertions.
        TestLogin.waitUntil(done)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the first child of type T, or null when no such row is laid out.
     */
    private inline fun <reified T : View> RecyclerView.row(): T? {
        // Robolectric does not lay views out by itself, so the list is measured and placed in a
        // 1000x4000 box; only rows that fit become children, so a row lower down would not be
        // found.
        measure(0, 0)
        layout(0, 0, 1000, 4000)
        return (0 until childCount).map { getChildAt(it) }.filterIsInstance<T>().firstOrNull()
    }

    /** The group's bot list: the group chat's info, its bots row, then the manage button. */
    private fun botList(): BotListActivity {
        val info = FromMain.chatInfo(FromMain.groupChat(context, discussion))
        // The row shows and answers once the info has read the group.
        TestLogin.waitUntil { runCatching { FromMain.tapRow(info, R.string.search_tab_bots) }.isSuccess && null != shadowOf(info).peekNextStartedActivity() }
        // Takes the intent the wait above saw queued, which is the bots row's screen.
        val bots = TestLogin.open<BotPermissionClassifyActivity>(shadowOf(info).nextStartedActivity)
        // The title bar's right text is the manage button that leads on to the bot list.
        bots.findViewById<View>(R.id.title_bar_common_right_text).performClick()
        return TestLogin.open(TestLogin.nextScreen(bots))
    }

    @Test
    fun theOwnerAddsABotAndOpensTheWebhookForm() {
        val activity = botList()
        val list = activity.findViewById<RecyclerView>(R.id.rv_bots)
        // The not-added row for the weather app only appears after the server's reply.
        settle { list.row<BotListNotAddedItemView>() != null }

        FromMain.tapShown(list.row<BotListNotAddedItemView>()!!.findViewById(R.id.ll_add_bot))
        // The add is confirmed on the server's record for the group under type DISCUSSION, not
        // just on screen.
        settle { BotEndpoints.botsOf(server).botsIn(groupId, "DISCUSSION").isNotEmpty() }
        assertEquals(listOf("weather"), BotEndpoints.botsOf(server).botsIn(groupId, "DISCUSSION").map { it.getAsJsonObject("bot").get("id").asString })

        // Here the webhook entry only has to start AddWebhookActivity; webhookForm covers the form
        // itself.
        FromMain.tapShown(list.row<BotListWebhookEnterItemView>()!!.findViewById(R.id.ll_add_bot))
        assertEquals(AddWebhookActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** The webhook form as the bot list's webhook entry opens it, filled with the values given. */
    private fun webhookForm(name: String, enName: String, desc: String): Activity {
        val list = botList()
        val rows = list.findViewById<RecyclerView>(R.id.rv_bots)
        settle { rows.row<BotListWebhookEnterItemView>() != null }
        FromMain.tapShown(rows.row<BotListWebhookEnterItemView>()!!.findViewById(R.id.ll_add_bot))
        val form = TestLogin.open<AddWebhookActivity>(TestLogin.nextScreen(list))
        form.findViewById<EditText>(R.id.et_bot_name).setText(name)
        form.findViewById<EditText>(R.id.et_bot_en_name).setText(enName)
        form.findViewById<EditText>(R.id.et_bot_desc).setText(desc)
        // Submits without waiting; each caller settles on what it expects, either a next screen or
        // a toast.
        form.findViewById<View>(R.id.title_bar_common_right_text).performClick()
        return form
    }

    @Test
    fun theWebhookFormMakesTheBotAndOpensItsNextStep() {
        val form = webhookForm("Deploy", "deploy", "Posts deployments")
        // A started next screen shows that the create call has come back.
        settle { null != shadowOf(form).peekNextStartedActivity() }

        assertEquals(AddWebhookNextStepActivity::class.java.name, shadowOf(form).nextStartedActivity.component?.className)
        assertEquals(listOf("Deploy"), BotEndpoints.botsOf(server).botsIn(groupId, "DISCUSSION").map { it.getAsJsonObject("bot").get("name").asString })
    }

    /** The next step's keyword check, confirmed, is set on the bot the form made; the group still has that one bot. */
    @Test
    fun theNextStepsKeywordIsSetOnTheWebhookBotTheFormMade() {
        val form = webhookForm("Deploy", "deploy", "Posts deployments")
        settle { null != shadowOf(form).peekNextStartedActivity() }
        // Built from the form's started intent, so it carries whatever the form passed on about
        // the new bot.
        val next = Robolectric.buildActivity(AddWebhookNextStepActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        // Taps the custom-word control before the keyword is entered.
        FromMain.tapShown(next.findViewById(R.id.iv_custom_word))
        next.findViewById<EditText>(R.id.et_key_word_desc).setText("deploy")
        next.findViewById<View>(R.id.title_bar_common_right_text).performClick()
        settle { next.isFinishing }

        // The single() below also proves that the next step updated the bot rather than adding a
        // second one.
        val bots = BotEndpoints.botsOf(server).botsIn(groupId, "DISCUSSION")
        assertEquals(listOf("Deploy"), bots.map { it.getAsJsonObject("bot").get("name").asString })
        assertEquals("deploy", bots.single().getAsJsonObject("security_settings").getAsJsonArray("key_words").single().asString)
    }

    @Test
    fun aWebhookWithoutANameIsNotSent() {
        // A lone space counts as no name, so the form must refuse it.
        val form = webhookForm(" ", "deploy", "Posts deployments")
        // Nothing is awaited from the server; idling is enough for the toast, and the empty bot
        // list shows that nothing was stored.
        shadowOf(Looper.getMainLooper()).idle()

        // The text is read from the toast's own layout, through its toast_desc view.
        assertEquals(form.getString(R.string.input_bot_name), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_desc).text.toString())
        assertTrue(BotEndpoints.botsOf(server).botsIn(groupId, "DISCUSSION").isEmpty())
    }

    @Test
    fun theMentionPickerHandsBackTheBotChosen() {
        // Built locally; this test needs only the picker and the bot passed to it, not the server.
        val weather = Bot(botInfo = BotInfo(id = "weather", name = "Weather"))
        // A plain Activity supplies the context for building the picker's intent.
        val chat = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = DiscussionMemberSelectOrBotActivity.getIntent(chat, listOf(weather), DiscussionMemberSelectControlAction())
        val picker = Robolectric.buildActivity(DiscussionMemberSelectOrBotActivity::class.java, intent).setup().get()
        // Page 1 of the pager holds the bot tab.
        picker.findViewById<ViewPager>(R.id.vpMemberSelectOrBot).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()

        val bots = picker.findViewById<RecyclerView>(R.id.rvSelectBot)
        // Laid out by hand so that the first bot row exists as child 0.
        bots.measure(0, 0)
        bots.layout(0, 0, 1000, 4000)
        bots.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The title's right button confirms the selection and sets the result.
        picker.findViewById<View>(R.id.vMemberSelectOrBotTitle).findViewById<View>(R.id.title_bar_common_right_text).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("weather", shadowOf(picker).resultIntent.getStringExtra(ChatDetailFragment.DATA_BOT_SELECT_ID))
    }

    @Test
    fun aMemberMentionedInAGroupChatGoesWithTheText() {
        val alice = LoginUserInfo.getInstance().getLoginUserId(context)
        // Port 0 lets the stub choose a free port; the group is registered with both members so
        // the message can reach Bob.
        val im = ImServer.start(0).apply { addGroup(groupId, alice, bob) }
        // Points the app's socket at the stub before the chat opens.
        BeeWorks.getInstance().config.imHost = "tcp://127.0.0.1:${im.port()}"
        // Bob's client on the same port, which reads what the server pushes to him.
        val peer = ImPeer(im.port(), bob)
        try {
            val chat = FromMain.groupChat(context, discussion)
            val input = chat.findViewById<ChatInputView>(R.id.chat_detail_input_zone)
            // Typing "@" alone is what opens the mention picker.
            input.binding.edChatInput.setText("@")
            // The screens started before it, on the way to the chat, are passed over.
            var asked: ShadowActivity.IntentForResult? = null
            TestLogin.waitUntil {
                // Each pass pops queued intents until the queue is empty or the picker's intent
                // turns up, and keeps that intent in asked.
                null != generateSequence { shadowOf(chat).nextStartedActivityForResult }
                    .firstOrNull { it.intent.component?.className == DiscussionMemberSelectOrBotActivity::class.java.name }?.also { asked = it }
            }
            val picker = Robolectric.buildActivity(DiscussionMemberSelectOrBotActivity::class.java, asked!!.intent).setup().get()
            val members = picker.findViewById<ListView>(R.id.discussion_at_list_view)
            // Waits until Bob's row has loaded, matching it by its ShowListItem id.
            settle { (0 until members.count).any { (members.getItemAtPosition(it) as? ShowListItem)?.id == bob } }
            // Clicks Bob's position with a null view and an id of 0.
            members.performItemClick(null, (0 until members.count).first { (members.getItemAtPosition(it) as? ShowListItem)?.id == bob }, 0)
            picker.findViewById<View>(R.id.vMemberSelectOrBotTitle).findViewById<View>(R.id.title_bar_common_right_text).performClick()
            // Robolectric does not deliver activity results by itself, so the picker's code and
            // intent are handed to the chat here.
            shadowOf(chat).receiveResult(asked!!.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            // The typed "@" becomes Bob's name followed by a space.
            assertEquals("@Bob ", input.binding.edChatInput.text.toString())

            input.binding.tvChatSend.performClick()
            // The mention list of the pushed message must name Bob and no one else.
            assertEquals(listOf(bob), peer.nextPush<TextChatMessage>()!!.mAtUserList.map { it.mUserId })
        } finally {
            // In finally, the app's socket, Bob's client and the stub are closed even when an
            // assertion fails, so no connection outlives the test.
            ImSocketService.closeConnection()
            peer.close()
            im.stop()
        }
    }

    @Test
    fun theWebhookDetailShowsTheAddressAndResetsIt() {
        // Made through BotManager beforehand so the list opens with an added row; runBlocking
        // takes the flow's first emission, and single() requires exactly one bot.
        val bot = runBlocking { BotManager.addBot(context, Bot(botInfo = BotInfo(name = "Deploy", type = "webhook")), group).first().single() }
        val list = botList()
        val rows = list.findViewById<RecyclerView>(R.id.rv_bots)
        settle { rows.row<BotListAddedItemView>() != null }
        rows.row<BotListAddedItemView>()!!.performClick()
        val detail = TestLogin.open<WebhookBotDetailActivity>(TestLogin.nextScreen(list))
        val address = detail.findViewById<EditText>(R.id.et_webhook_address)
        // bot.webhook is a path; the detail shows it after the server's base URL.
        assertEquals(server.baseUrl() + bot.webhook, address.text.toString())

        FromMain.tapShown(detail.findViewById(R.id.tv_reset_webhook_address))
        (ShadowDialog.getLatestDialog() as AtworkAlertDialog).findViewById<View>(R.id.tv_bright_color).performClick()
        // A change in the shown address is the sign that the reset reply has arrived.
        settle { address.text.toString() != server.baseUrl() + bot.webhook }

        // The server's new path must be exactly what the field now shows.
        val reset = BotEndpoints.botsOf(server).botsIn(groupId, "DISCUSSION").single().get("webhook").asString
        assertEquals(server.baseUrl() + reset, address.text.toString())
    }

    /** A preset icon picked in the webhook's detail is the bot's avatar once confirmed. */
    @Test
    fun theIconPickedInTheWebhookDetailIsSavedOnTheBot() {
        runBlocking { BotManager.addBot(context, Bot(botInfo = BotInfo(name = "Deploy", type = "webhook")), group).first().single() }
        val list = botList()
        val rows = list.findViewById<RecyclerView>(R.id.rv_bots)
        settle { rows.row<BotListAddedItemView>() != null }
        rows.row<BotListAddedItemView>()!!.performClick()
        val detail = TestLogin.open<WebhookBotDetailActivity>(TestLogin.nextScreen(list))
        val icons = detail.findViewById<android.widget.GridView>(R.id.grid_pre_icon)
        // The avatar at position 2 is read from the adapter first, so the expected value follows
        // whatever the grid offers.
        val picked = (icons.adapter.getItem(2) as com.selnotro.atwork.modules.bot.entity.WebhookIconSelectBean).avatar

        detail.findViewById<EditText>(R.id.et_bot_en_name).setText("deploy")
        detail.findViewById<EditText>(R.id.et_bot_desc).setText("Posts deployments")
        // Clicks position 2 with a null view and an id of 2.
        icons.performItemClick(null, 2, 2)
        detail.findViewById<View>(R.id.title_bar_common_right_text).performClick()
        settle { detail.isFinishing }

        // After confirming, the server's stored avatar must be the one read from the grid.
        assertEquals(picked, BotEndpoints.botsOf(server).botsIn(groupId, "DISCUSSION").single().getAsJsonObject("bot").get("avatar").asString)
    }
}
