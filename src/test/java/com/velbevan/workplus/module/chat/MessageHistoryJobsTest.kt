package com.velbevan.workplus.module.chat

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.testing.TestLogin
import com.velbevan.db.service.repository.MessageRepository
import com.velbevan.workplus.module.chat.activity.BaseMessageHistoryActivity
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
import java.util.UUID

/** Jobs 54 and 55: a chat's history by type (picked in its history), and picking messages of a chat to hand on. */
@RunWith(RobolectricTestRunner::class)
class MessageHistoryJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private val chatId = "chat-" + UUID.randomUUID()

    @Before
    fun login() {
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        TestLogin.logIn(context, server, server.store.addAccount("workplus", "alice", "secret", "Alice"))
    }

    @After
    fun stop() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    private fun <T> await(what: () -> T?): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun storeText(id: String, text: String, time: Long) = MessageRepository.getInstance().insertOrUpdateMessage(context, chatId,
        TextChatMessage.newBuilder().setText(text).setDeliveryId(id).setDeliveryTime(time)
            .setFrom(chatId).setFromDomainId("workplus").setFromType(ParticipantType.User)
            .setTo("alice").setToDomainId("workplus").setToType(ParticipantType.User)
            .build())

    @Test
    fun theHistoryByTypeShowsOnlyThatKind() {
        storeText("t1", "first", 1000)
        MessageRepository.getInstance().insertOrUpdateMessage(context, chatId,
            FileTransferChatMessage.newBuilder().setName("plan.pdf").setSize(10).setMediaId("media-1").setDeliveryId("f1").setDeliveryTime(2000)
                .setFrom(chatId).setFromDomainId("workplus").setFromType(ParticipantType.User)
                .setTo("alice").setToDomainId("workplus").setToType(ParticipantType.User)
                .build())
        storeText("t2", "second", 3000)
        val app = App().apply { mAppId = chatId }

        val activity = Robolectric.buildActivity(MessageByTypeActivity::class.java,
            MessageByTypeActivity.getIntent(context, SearchMessageType.type_file, BaseMessageHistoryActivity.MessageHistoryViewAction(app))).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_message_list)
        await { list.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_no_history_message).visibility)
    }

    @Test
    fun aKindPickedInTheHistoryOpensTheHistoryOfThatKind() {
        val action = BaseMessageHistoryActivity.MessageHistoryViewAction(App().apply { mAppId = chatId })
        val history = Robolectric.buildActivity(MessageHistoryActivity::class.java, MessageHistoryActivity.getIntent(context, action)).setup().get()

        history.findViewById<View>(R.id.expand_title_layout).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(SearchMessageType.type_file.ordinal)

        val opened = shadowOf(history).nextStartedActivity
        assertEquals(MessageByTypeActivity::class.java.name, opened.component!!.className)
        assertEquals(SearchMessageType.type_file, opened.getSerializableExtra("MESSAGE_HISTORY_TYPE"))
    }

    @Test
    fun theMessagesPickedGoBackToTheCaller() {
        storeText("m1", "one", 1000)
        storeText("m2", "two", 2000)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()

        SelectMessagesActivity.startActivityForResult(caller, chatId, arrayListOf("m2"))
        val started = shadowOf(caller).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectMessagesActivity::class.java, started.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.chat_detail_list_view)
        await { list.adapter?.itemCount?.takeIf { it >= 2 } }
        picker.findViewById<View>(R.id.title_bar_common_right_text).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(arrayListOf("m2"), shadowOf(picker).resultIntent.getStringArrayListExtra("DATA_PRE_SELECT_LIST"))
    }
}
