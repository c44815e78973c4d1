package com.selnotro.atwork.modules.chat

import com.selnotro.atwork.testing.TestLogin.waitUntil
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.ClipboardManager
import com.selnotro.atwork.modules.chat.component.chat.LeftTextChatItemView
import java.time.Duration
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.user.LoginToken
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ack.AckPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.modules.chat.component.chat.LeftShareLocationView
import com.velbevan.workplus.module.chat.activity.ShareLocationActivity
import com.velbevan.workplus.module.chat.activity.ShowLocationActivity
import com.selnotro.atwork.infrastructure.model.location.GetLocationInfo
import com.selnotro.atwork.modules.chat.component.ChatMoreView
import com.selnotro.atwork.infrastructure.newmessage.post.event.UndoEventMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.activity.SearchChatContentActivity
import com.selnotro.atwork.modules.chat.data.SearchMessageItemData
import com.selnotro.atwork.modules.chat.component.ChatInputView
import com.selnotro.atwork.modules.chat.component.SessionItemView
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.fragment.ChatListFragment
import com.selnotro.atwork.modules.route.activity.SchemaRouteActivity
import com.selnotro.atwork.services.ImSocketService
import com.velbevan.db.service.repository.MessageRepository
import com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.group.module.TransferMessageMode
import stubim.ImServer
import java.util.UUID

/**
 * Jobs 37, 38, 45, 47, 48, 53, 56 and 62: chat over the IM socket, with the IM server stand-in and a
 * second client (bob) on the other side; the app is signed in as alice.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ImServer
    private lateinit var bob: ImPeer

    /** A new id for the other side in each test, so that no chat is left over from another test. */
    private val bobId = "bob-" + UUID.randomUUID()

    @Before
    fun startServerAndSignIn() {
        server = ImServer.start(0)
        BeeWorks.getInstance().config.imHost = "tcp://127.0.0.1:${server.port()}"
        LoginUserInfo.getInstance().setLoginToken(context, LoginToken().apply {
            accessToken = "token-alice"
            clientId = "alice"
        })
        LoginUserInfo.getInstance().setLoginUserBasic(context, LoginUserBasic().apply {
            mUserId = "alice"
            mDomainId = "workplus"
            mName = "Alice"
        })
        bob = ImPeer(server.port(), bobId)
    }

    @After
    fun stop() {
        ImSocketService.closeConnection()
        bob.close()
        server.stop()
    }

    private fun textFromBob(text: String): TextChatMessage = TextChatMessage.newBuilder()
        .setText(text)
        .setDeliveryId(UUID.randomUUID().toString())
        .setDeliveryTime(System.currentTimeMillis())
        .setFrom(bobId).setFromDomainId("workplus").setFromType(ParticipantType.User)
        .setTo("alice").setToDomainId("workplus").setToType(ParticipantType.User)
        .setMyName("Bob")
        .build()

    private fun receiveFromBob(text: String): TextChatMessage {
        ImSocketService.checkConnection(context)
        waitUntil { server.onlineUsers().contains("alice") }
        val message = textFromBob(text)
        bob.push(ProtocolType.PUSH, message)
        waitUntil { null != MessageRepository.getInstance().queryMessage(context, bobId, message.deliveryId) }
        return message
    }

    @Test
    fun sendsATextFromTheChatScreenToTheOtherSide() {
        val activity = Robolectric.buildActivity(ChatDetailActivity::class.java, ChatDetailActivity.getIntentStandard(context, bobId)).setup().get()
        val input = activity.findViewById<ChatInputView>(R.id.chat_detail_input_zone)

        input.binding.edChatInput.setText("hello bob")
        input.binding.tvChatSend.performClick()

        val received = bob.nextPush<TextChatMessage>()!!
        assertEquals("hello bob", received.text)
        assertEquals("alice", received.from)
        waitUntil { ChatStatus.Sended == MessageRepository.getInstance().queryMessage(context, bobId, received.deliveryId)?.chatStatus }
    }

    @Test
    fun aBlankMessageIsNotSent() {
        val activity = Robolectric.buildActivity(ChatDetailActivity::class.java, ChatDetailActivity.getIntentStandard(context, bobId)).setup().get()
        val input = activity.findViewById<ChatInputView>(R.id.chat_detail_input_zone)

        input.binding.edChatInput.setText("   ")
        input.binding.tvChatSend.performClick()
        input.binding.edChatInput.setText("after the blank one")
        input.binding.tvChatSend.performClick()

        assertEquals("after the blank one", bob.nextPush<TextChatMessage>()!!.text)
    }

    @Test
    fun showsAReceivedMessageInTheMessagesTab() {
        receiveFromBob("hi alice")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ChatListFragment()).commitNow()
        waitUntil { 1 == ChatSessionDataWrap.getInstance().getSession(bobId, null)?.getUnread() }

        val list = activity.findViewById<RecyclerView>(R.id.chat_list_view)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0) as SessionItemView
        assertEquals("hi alice", row.binding.chatItemLastMessage.text.toString())
    }

    @Test
    fun aMessageTheSenderWithdrawsShowsAsWithdrawn() {
        val message = receiveFromBob("oops")

        bob.push(ProtocolType.UNDO, UndoEventMessage.newBuilder()
            .setEnvIds(arrayListOf(message.deliveryId))
            .setDeliveryId(UUID.randomUUID().toString())
            .setDeliveryTime(System.currentTimeMillis())
            .setFrom(bobId).setFromDomainId("workplus").setFromType(ParticipantType.User)
            .setTo("alice").setToDomainId("workplus").setToType(ParticipantType.User)
            .build())

        waitUntil { ChatStatus.UnDo == MessageRepository.getInstance().queryMessage(context, bobId, message.deliveryId)?.chatStatus }
    }

    @Test
    fun readingTheChatSendsAReadReceiptToTheSender() {
        val message = receiveFromBob("did you read this")
        waitUntil { 1 == ChatSessionDataWrap.getInstance().getSession(bobId, null)?.getUnread() }

        Robolectric.buildActivity(ChatDetailActivity::class.java, ChatDetailActivity.getIntentStandard(context, bobId)).setup()

        val receipt = bob.nextPush<AckPostMessage>()!!
        assertEquals(listOf(message.deliveryId), receipt.getAckIds())
        assertEquals("alice", receipt.from)
        waitUntil { 0 == ChatSessionDataWrap.getInstance().getSession(bobId, null)?.getUnread() }
    }

    @Test
    fun aPushedChatLinkOpensThatChat() {
        BeeWorks.getInstance().config.scheme = "workplus"
        val link = Uri.parse("workplus://chat?from=$bobId&fromDomain=workplus&fromType=USER&to=alice&toDomain=workplus&toType=USER&deliveryId=d1&deliveryTime=1&myName=Bob")

        val route = Robolectric.buildActivity(SchemaRouteActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()

        val opened = shadowOf(route).nextStartedActivity
        assertEquals(ChatDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(bobId, opened.getStringExtra(ChatDetailActivity.DATA_IDENTIFIER))
    }

    @Test
    fun aMessageForwardedToAChatReachesTheOtherSide() {
        val message = receiveFromBob("pass this on")
        val action = TransferMessageControlAction().apply {
            sendMessageList = listOf(message)
            sendMode = TransferMessageMode.FORWARD
        }
        val picker = Robolectric.buildActivity(TransferMessageActivity::class.java, TransferMessageActivity.getIntent(context, action)).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rl_recent_contacts)
        val row = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as ShowListItem).id == bobId }
        list.scrollToPosition(row)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        picker.findViewById<View>(R.id.title_bar_common_right_text).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSend).performClick()

        val forwarded = bob.nextPush<TextChatMessage>()!!
        assertEquals("pass this on", forwarded.text)
        assertEquals("alice", forwarded.from)
    }

    @Test
    fun tappingASharedLocationShowsItOnTheMap() {
        ImSocketService.checkConnection(context)
        waitUntil { server.onlineUsers().contains("alice") }
        val shared = ShareChatMessage().apply {
            mShareType = ShareChatMessage.ShareType.Loc.toString()
            mArticleItem.mLatitude = 31.2
            mArticleItem.mLongitude = 121.5
            mArticleItem.mAoi = "Office"
            from = bobId; mFromDomain = "workplus"; mFromType = ParticipantType.User
            to = "alice"; mToDomain = "workplus"; mToType = ParticipantType.User
            mMyName = "Bob"
        }
        bob.push(ProtocolType.PUSH, shared)
        waitUntil { null != MessageRepository.getInstance().queryMessage(context, bobId, shared.deliveryId) }

        val chat = Robolectric.buildActivity(ChatDetailActivity::class.java, ChatDetailActivity.getIntentStandard(context, bobId)).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.chat_detail_list_view)
        var row: View? = null
        waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it is LeftShareLocationView }
            null != row
        }
        row!!.findViewById<View>(R.id.chat_left_share_location).performClick()

        val opened = shadowOf(chat).nextStartedActivity
        assertEquals(ShowLocationActivity::class.java.name, opened.component!!.className)
        assertEquals("Office", (opened.getSerializableExtra("BUNDLE_LOCATION_INFO") as ShareChatMessage.LocationBody).mName)
    }

    @Test
    fun myLocationPickedFromThePlusPanelReachesTheOtherSide() {
        val chat = Robolectric.buildActivity(ChatDetailActivity::class.java, ChatDetailActivity.getIntentStandard(context, bobId)).setup().get()
        val more = chat.findViewById<View>(R.id.chat_detail_chat_more_view)
        more.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        more.layout(0, 0, 1080, 800)
        val items = more.findViewById<RecyclerView>(R.id.rv_item_pager_chat_more)
        items.findViewHolderForAdapterPosition(ChatMoreView.MoreItem.LOCATION.ordinal)!!.itemView.performClick()

        val picker = shadowOf(chat).nextStartedActivityForResult
        assertEquals(ShareLocationActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("CURRENT_LOCATION", GetLocationInfo(latitude = 31.2, longitude = 121.5, address = "1 Main St", aoiName = "Office")))

        val received = bob.nextPush<ShareChatMessage>()!!
        assertTrue(received.isLocationType)
        assertEquals("Office", received.mArticleItem.mAoi)
        assertEquals(31.2, received.mArticleItem.mLatitude, 0.0)
    }

    @Test
    fun searchingTheChatFindsOnlyTheMessagesWithTheWord() {
        receiveFromBob("the budget is ready")
        receiveFromBob("lunch at noon")
        val chatInfo = Robolectric.buildActivity(Activity::class.java).setup().get()
        SearchChatContentActivity.startActivity(chatInfo, bobId, "workplus", false, false)
        val search = Robolectric.buildActivity(SearchChatContentActivity::class.java, shadowOf(chatInfo).nextStartedActivity).setup().get()

        val box = search.findViewById<EditText>(R.id.search_edit_text)
        box.setText("budget")
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))

        val results = search.findViewById<RecyclerView>(R.id.rvSearchMessageList)
        waitUntil { null != results.adapter }
        val found = (results.adapter as BaseQuickAdapter<*, *>).data.map { it as SearchMessageItemData }.filterNot { it.mIsTimeLine }
        assertEquals(listOf("the budget is ready"), found.map { (it.mMessage as TextChatMessage).text })
    }

    @Test
    fun copyFromAMessagesMenuPutsItsTextOnTheClipboard() {
        receiveFromBob("the door code is 4711")
        val chat = Robolectric.buildActivity(ChatDetailActivity::class.java, ChatDetailActivity.getIntentStandard(context, bobId)).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.chat_detail_list_view)
        var row: View? = null
        waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it is LeftTextChatItemView }
            null != row
        }

        assertTrue(row!!.findViewById<View>(R.id.ll_chat_left_content).performLongClick())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val menu = shadowOf(context).latestPopupWindow.contentView
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        menu.layout(0, 0, menu.measuredWidth, menu.measuredHeight)
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        var item: View = views(menu).first { (it as? TextView)?.text?.toString() == context.getString(R.string.copy) }
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()

        val clipboard = context.getSystemService(ClipboardManager::class.java)
        assertEquals("the door code is 4711", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
