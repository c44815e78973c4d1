/*
 * Robolectric tests, run against a stub API server with "alice" logged in, for two message-history
 * screens of the "news" chat. The first test stores two texts and one file from the "news" app. It
 * then walks chat info, history, the by-type dialog and the by-type screen, and checks that only
 * the file is listed. The second test starts the message picker for a result with "m2"
 * preselected, confirms at once, and checks the list handed back. Each test gets a fresh login in
 * login(); stop() clears the chat sessions and the login and stops the server; await() polls the
 * main looper until a value appears.
 */
package com.velbevan.workplus.module.chat

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import com.velbevan.db.service.repository.MessageRepository
import com.velbevan.workplus.module.chat.activity.MessageByTypeActivity
import com.velbevan.workplus.module.chat.activity.MessageHistoryActivity
import com.velbevan.workplus.module.chat.activity.SelectMessagesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.ApiServer
import stubserver.AppEndpoints

/** A service account's history by type (picked in its history, from its chat info), and picking messages of a chat to hand on. */
@RunWith(RobolectricTestRunner::class)
class MessageHistoryJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private val chatId = "news"

    @Before
    fun login() {
        // The base context is assigned before the server starts and the login runs, so the login
        // already finds it set.
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        TestLogin.logIn(context, server, server.store.addAccount("workplus", "alice", "secret", "Alice"))
    }

    @After
    fun stop() {
        // Sessions and login info live in singletons, so they are cleared here; otherwise the next
        // test would start with this test's chats and user.
        ChatSessionDataWrap.getInstance().clear()
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    /**
     * Polls up to 250 rounds: each round drains the main looper, returns the first non-null value,
     * and otherwise sleeps 20 ms. That is about 5 s of sleeping before it throws "timed out".
     */
    private fun <T> await(what: () -> T?): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Makes the message come from the app "news" in org-1 and go to the user alice. The builder's
     * own type B is returned, so the caller can keep chaining and call build().
     */
    private fun <B : ChatPostMessage.Builder<B>> fromNews(builder: B): B = builder.setOrgId("org-1")
        .setFrom(chatId).setFromDomainId("workplus").setFromType(ParticipantType.App)
        .setTo("alice").setToDomainId("workplus").setToType(ParticipantType.User)

    /**
     * Builds the text, writes it to the local repository under the "news" chat, and returns it
     * through also, so callers can pass it on.
     */
    private fun storeText(id: String, text: String, time: Long) = fromNews(TextChatMessage.newBuilder().setText(text).setDeliveryId(id).setDeliveryTime(time)).build()
        .also { MessageRepository.getInstance().insertOrUpdateMessage(context, chatId, it) }

    /** The service account's chat info (its chat opened from the messages tab) offers its history; a kind picked there shows only that kind. */
    @Test
    fun theHistoryByTypeShowsOnlyThatKind() {
        // Registers "news" on the stub server as a SERVICE_APP of org-1 with one bundle.
        AppEndpoints.appsOf(server).addApp("org-1", chatId, "News", "office", false).apply {
            addProperty("kind", "SERVICE_APP")
            add("bundles", JsonParser.parseString("""[{"bundle_id": "$chatId-1", "app_id": "$chatId", "org_id": "org-1", "name": "News"}]"""))
        }
        storeText("t1", "first", 1000)
        // The file message sits at time 2000, between the two texts, and is the only file of the
        // three, so the file filter should leave exactly one row.
        MessageRepository.getInstance().insertOrUpdateMessage(context, chatId,
            fromNews(FileTransferChatMessage.newBuilder().setName("plan.pdf").setSize(10).setMediaId("media-1").setDeliveryId("f1").setDeliveryTime(2000)).build())
        // The newest text is stored and also handed to the session data, so the chat has a session
        // to open from the messages tab.
        ChatSessionDataWrap.getInstance().asyncReceiveMessage(storeText("t2", "second", 3000), true)

        val info = FromMain.chatInfo(FromMain.chat(context, chatId))
        FromMain.tapRow(info, R.string.chat_info_message_history)
        val history = TestLogin.open<MessageHistoryActivity>(TestLogin.nextScreen(info))
        FromMain.tapRow(history, R.string.message_history_by_type)
        // Picks the dialog item by the enum's ordinal, so this depends on the dialog listing the
        // kinds in SearchMessageType's order.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(SearchMessageType.type_file.ordinal)
        val activity = TestLogin.open<MessageByTypeActivity>(TestLogin.nextScreen(history))

        val list = activity.findViewById<RecyclerView>(R.id.rv_message_list)
        // Waits for a non-empty list first, so the exact count below is checked only once loading
        // has produced rows.
        await { list.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_no_history_message).visibility)
    }

    @Test
    fun theMessagesPickedGoBackToTheCaller() {
        storeText("m1", "one", 1000)
        storeText("m2", "two", 2000)
        // A bare Activity serves as the caller, so the picker's start intent can be read back from
        // its shadow.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()

        SelectMessagesActivity.startActivityForResult(caller, chatId, arrayListOf("m2"))
        // Robolectric records the started intent without launching it, so the picker is built by
        // hand from that intent.
        val started = shadowOf(caller).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectMessagesActivity::class.java, started.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.chat_detail_list_view)
        // Both stored messages must be shown before confirming; otherwise the click could act on a
        // half-loaded list.
        await { list.adapter?.itemCount?.takeIf { it >= 2 } }
        // Confirms without changing the selection, so the result should carry exactly the
        // preselected ["m2"].
        picker.findViewById<View>(R.id.title_bar_common_right_text).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(arrayListOf("m2"), shadowOf(picker).resultIntent.getStringArrayListExtra("DATA_PRE_SELECT_LIST"))
    }
}
