/*
 * Checks one-to-one chat between Alice and Bob through the real activities under Robolectric:
 * sending, blank input, the messages tab, withdrawal, read receipts, deep links, forwarding, mail
 * links, locations, chat search, copy and pinning. Each test gets a new ChatWithBob, which opens
 * chats, delivers Bob's messages and reports what reaches Bob through nextPush. Checks either wait
 * for one of Bob's pushes or poll with waitUntil for the view or stored record they expect.
 * Results that another activity would return are handed back with receiveResult, not by running
 * that activity.
 */
package com.selnotro.atwork.modules.chat

import com.selnotro.atwork.testing.TestLogin.waitUntil
import android.app.Activity
import android.content.Intent
import android.text.style.ClickableSpan
import android.text.Spanned
import android.widget.TextView
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.content.ClipboardManager
import com.selnotro.atwork.modules.chat.component.chat.LeftTextChatItemView
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper
import com.selnotro.atwork.modules.chat.component.chat.RightBingVoiceChatItemView
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingVoiceMessage
import com.velbevan.db.service.repository.pin.PinRepository
import java.time.Duration
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType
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
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.activity.SearchChatContentActivity
import com.selnotro.atwork.modules.chat.data.SearchMessageItemData
import com.selnotro.atwork.modules.chat.component.ChatInputView
import com.selnotro.atwork.modules.chat.component.SessionItemView
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.route.activity.SchemaRouteActivity
import com.selnotro.atwork.modules.chat.activity.ChatInfoActivity
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.testing.ChatWithBob
import com.selnotro.atwork.testing.FromMain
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
import java.util.UUID

/**
 * Chat over the IM socket, with the IM server stand-in and a
 * second client (bob) on the other side; the app is signed in as alice.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    /**
     * Application context shared by the helpers and by every activity built here.
     */
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var chats: ChatWithBob
    /**
     * Getters, so every read goes to the ChatWithBob built for the current test.
     */
    private val bob get() = chats.bob
    private val bobId get() = chats.bobId
    private val alice get() = chats.aliceId

    @Before
    fun startServerAndSignIn() {
        // Runs before each test.
        chats = ChatWithBob(context)
    }

    @After
    fun stop() = chats.stop()

    /**
     * Returns the delivered message, so a test can use its delivery id afterwards.
     */
    private fun receiveFromBob(text: String): TextChatMessage = chats.text(text).also { chats.receive(it) }

    /** The chat's first row of type T, once the list shows it. */
    private inline fun <reified T : View> rowOf(chat: ChatDetailActivity): View {
        val list = chat.findViewById<RecyclerView>(R.id.chat_detail_list_view)
        var row: View? = null
        waitUntil {
            // Measuring and laying out on every poll attaches newly bound rows as children; only
            // rows within the 1920 px screen are searched.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it is T }
            null != row
        }
        return row!!
    }

    /** Long-presses the bubble and taps the menu item with this label. */
    private fun menuItem(bubble: View, label: Int) {
        assertTrue(bubble.performLongClick())
        // Gives the popup menu 200 ms of looper time to appear; the latest popup window is that
        // menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        FromMain.tapRow(shadowOf(context).latestPopupWindow.contentView, context.getString(label))
    }

    @Test
    fun sendsATextFromTheChatScreenToTheOtherSide() {
        // Opens the chat through ChatWithBob with its default first message.
        val activity = chats.openChat()
        val input = activity.findViewById<ChatInputView>(R.id.chat_detail_input_zone)

        input.binding.edChatInput.setText("hello bob")
        FromMain.tapShown(input.binding.tvChatSend)

        // Waits for the push to Bob; its sender must be Alice.
        val received = bob.nextPush<TextChatMessage>()!!
        assertEquals("hello bob", received.text)
        assertEquals(alice, received.from)
        // The stored copy in Alice's chat with Bob only counts once its status is Sended.
        waitUntil { ChatStatus.Sended == MessageRepository.getInstance().queryMessage(context, bobId, received.deliveryId)?.chatStatus }
    }

    @Test
    fun aBlankMessageIsNotSent() {
        val activity = chats.openChat()
        val input = activity.findViewById<ChatInputView>(R.id.chat_detail_input_zone)

        // The blank text is sent first. If it had gone out, it would be Bob's first push and the
        // assertion below would fail.
        input.binding.edChatInput.setText("   ")
        input.binding.tvChatSend.performClick()
        input.binding.edChatInput.setText("after the blank one")
        input.binding.tvChatSend.performClick()

        assertEquals("after the blank one", bob.nextPush<TextChatMessage>()!!.text)
    }

    @Test
    fun showsAReceivedMessageInTheMessagesTab() {
        receiveFromBob("hi alice")

        val main = FromMain.main(context)
        // The main screen must count Bob's message as one unread before its row is checked.
        waitUntil { 1 == ChatSessionDataWrap.getInstance().getSession(bobId, null)?.getUnread() }

        val list = main.findViewById<RecyclerView>(R.id.chat_list_view)
        var row: SessionItemView? = null
        // Same measure and layout polling as in rowOf, over the session list.
        waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            row = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<SessionItemView>().firstOrNull()
            null != row
        }
        assertEquals("hi alice", row!!.binding.chatItemLastMessage.text.toString())
    }

    @Test
    fun aMessageTheSenderWithdrawsShowsAsWithdrawn() {
        val message = receiveFromBob("oops")

        // Bob withdraws the message with an UNDO event listing its delivery id, sent from Bob to
        // Alice in the same domain.
        bob.push(ProtocolType.UNDO, UndoEventMessage.newBuilder()
            .setEnvIds(arrayListOf(message.deliveryId))
            .setDeliveryId(UUID.randomUUID().toString())
            .setDeliveryTime(System.currentTimeMillis())
            .setFrom(bobId).setFromDomainId(chats.domainId).setFromType(ParticipantType.User)
            .setTo(alice).setToDomainId(chats.domainId).setToType(ParticipantType.User)
            .build())

        // The stored message must turn to UnDo.
        waitUntil { ChatStatus.UnDo == MessageRepository.getInstance().queryMessage(context, bobId, message.deliveryId)?.chatStatus }
    }

    @Test
    fun readingTheChatSendsAReadReceiptToTheSender() {
        val message = receiveFromBob("did you read this")
        // The message has to be unread before the chat opens, so that opening the chat is what
        // clears it.
        waitUntil { 1 == ChatSessionDataWrap.getInstance().getSession(bobId, null)?.getUnread() }

        FromMain.chat(context, bobId)

        val receipt = bob.nextPush<AckPostMessage>()!!
        // The receipt acknowledges exactly that one message.
        assertEquals(listOf(message.deliveryId), receipt.getAckIds())
        assertEquals(alice, receipt.from)
        waitUntil { 0 == ChatSessionDataWrap.getInstance().getSession(bobId, null)?.getUnread() }
    }

    @Test
    fun aPushedChatLinkOpensThatChat() {
        // The link's scheme has to match the configured one for the route to handle it.
        BeeWorks.getInstance().config.scheme = "workplus"
        val link = Uri.parse("workplus://chat?from=$bobId&fromDomain=workplus&fromType=USER&to=alice&toDomain=workplus&toType=USER&deliveryId=d1&deliveryTime=1&myName=Bob")

        // The route activity starts the chat named by the link's from parameter.
        val route = Robolectric.buildActivity(SchemaRouteActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()

        val opened = shadowOf(route).nextStartedActivity
        assertEquals(ChatDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(bobId, opened.getStringExtra(ChatDetailActivity.DATA_IDENTIFIER))
    }

    @Test
    fun aMessageForwardedToAChatReachesTheOtherSide() {
        val chat = chats.openChat(chats.text("pass this on"))

        menuItem(rowOf<LeftTextChatItemView>(chat).findViewById(R.id.ll_chat_left_content), R.string.forwarding_item)
        var opened: Intent? = null
        // Polls, because the picker may start only after the menu tap has been handled.
        waitUntil { opened = shadowOf(chat).nextStartedActivity; null != opened }
        val picker = Robolectric.buildActivity(TransferMessageActivity::class.java, opened).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rl_recent_contacts)
        // Bob's index in the recent contacts; scrolling and laying out makes sure a view holder
        // exists at that position.
        val row = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as ShowListItem).id == bobId }
        list.scrollToPosition(row)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        picker.findViewById<View>(R.id.title_bar_common_right_text).performClick()
        // The confirm dialog's send button is what forwards the message.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSend).performClick()

        val forwarded = bob.nextPush<TextChatMessage>()!!
        assertEquals("pass this on", forwarded.text)
        assertEquals(alice, forwarded.from)
    }

    @Test
    fun anEmailAddressInAMessageOpensTheMailApp() {
        AutoLinkHelper.getInstance().setLongClick(false) // a long press of an earlier test leaves the tap after it swallowed, on this singleton
        val chat = chats.openChat(chats.text("write to john.smith@example.com please"))
        val content = rowOf<LeftTextChatItemView>(chat).findViewById<TextView>(R.id.chat_left_text_content)

        // Takes the single clickable span covering the first character of the address and calls
        // its onClick directly.
        val text = content.text as Spanned
        val at = text.indexOf("john.smith")
        text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(content)

        val opened = shadowOf(chat).nextStartedActivity
        // The address opens as a SENDTO intent with a mailto URI.
        assertEquals(Intent.ACTION_SENDTO, opened.action)
        assertEquals("mailto:john.smith@example.com", opened.dataString)
    }

    @Test
    fun tappingASharedLocationShowsItOnTheMap() {
        // A location share from Bob, with latitude, longitude and an area name.
        val shared = chats.fromBob(ShareChatMessage().apply {
            mShareType = ShareChatMessage.ShareType.Loc.toString()
            mArticleItem.mLatitude = 31.2
            mArticleItem.mLongitude = 121.5
            mArticleItem.mAoi = "Office"
        })

        val chat = chats.openChat(shared)
        rowOf<LeftShareLocationView>(chat).findViewById<View>(R.id.chat_left_share_location).performClick()

        val opened = shadowOf(chat).nextStartedActivity
        assertEquals(ShowLocationActivity::class.java.name, opened.component!!.className)
        // The map screen gets the location as a LocationBody, whose mName carries the share's area
        // name.
        assertEquals("Office", (opened.getSerializableExtra("BUNDLE_LOCATION_INFO") as ShareChatMessage.LocationBody).mName)
    }

    @Test
    fun myLocationPickedFromThePlusPanelReachesTheOtherSide() {
        val chat = chats.openChat()
        val more = chat.findViewById<View>(R.id.chat_detail_chat_more_view)
        // The plus panel is laid out at 1080 by 800 so its item list binds. The location item is
        // found by its position, which equals its MoreItem ordinal.
        more.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        more.layout(0, 0, 1080, 800)
        val items = more.findViewById<RecyclerView>(R.id.rv_item_pager_chat_more)
        items.findViewHolderForAdapterPosition(ChatMoreView.MoreItem.LOCATION.ordinal)!!.itemView.performClick()

        val picker = shadowOf(chat).nextStartedActivityForResult
        assertEquals(ShareLocationActivity::class.java.name, picker.intent.component!!.className)
        // Returns a picked location as the picker would. Its aoiName reaches Bob as mAoi.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("CURRENT_LOCATION", GetLocationInfo(latitude = 31.2, longitude = 121.5, address = "1 Main St", aoiName = "Office")))

        val received = bob.nextPush<ShareChatMessage>()!!
        assertTrue(received.isLocationType)
        assertEquals("Office", received.mArticleItem.mAoi)
        // A delta of 0.0 means the latitude must arrive exactly unchanged.
        assertEquals(31.2, received.mArticleItem.mLatitude, 0.0)
    }

    @Test
    fun searchingTheChatFindsOnlyTheMessagesWithTheWord() {
        // Only Bob's message has the word; the chat's first message does not.
        receiveFromBob("the budget is ready")
        val chat = chats.openChat(chats.text("lunch at noon"))
        chat.findViewById<View>(R.id.title_bar_main_more_btn).performClick()
        val info = Robolectric.buildActivity(ChatInfoActivity::class.java, shadowOf(chat).nextStartedActivity).setup()
        assertEquals(View.GONE, info.get().findViewById<View>(R.id.chat_info_discussion_info).visibility) // a one-to-one chat has no group rows
        FromMain.tapRow(info.get(), R.string.search_chat_content)
        val search = Robolectric.buildActivity(SearchChatContentActivity::class.java, shadowOf(info.get()).nextStartedActivity).setup().get()

        val box = search.findViewById<EditText>(R.id.search_edit_text)
        box.setText("budget")
        // Releasing Enter starts the search.
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))

        val results = search.findViewById<RecyclerView>(R.id.rvSearchMessageList)
        waitUntil { null != results.adapter }
        // Time-line entries are dropped, so only matched messages are compared.
        val found = (results.adapter as BaseQuickAdapter<*, *>).data.map { it as SearchMessageItemData }.filterNot { it.mIsTimeLine }
        assertEquals(listOf("the budget is ready"), found.map { (it.mMessage as TextChatMessage).text })
        info.pause().stop().destroy()
    }

    @Test
    fun resettingTheSenderOfAWordSearchFindsTheWordAgain() {
        receiveFromBob("the budget is ready")
        val chat = chats.openChat(chats.text("lunch at noon"))
        chat.findViewById<View>(R.id.title_bar_main_more_btn).performClick()
        val info = Robolectric.buildActivity(ChatInfoActivity::class.java, shadowOf(chat).nextStartedActivity).setup()
        FromMain.tapRow(info.get(), R.string.search_chat_content)
        val search = Robolectric.buildActivity(SearchChatContentActivity::class.java, shadowOf(info.get()).nextStartedActivity).setup().get()
        val box = search.findViewById<EditText>(R.id.search_edit_text)
        box.setText("budget")
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        val results = search.findViewById<RecyclerView>(R.id.rvSearchMessageList)
        waitUntil { View.VISIBLE == results.visibility }

        // only my own messages: none has the word
        search.findViewById<View>(R.id.tvComeFromUser).performClick()
        // The sender picker is not run. The chosen contact is placed in SelectedContactList, and
        // an OK result with an empty intent is delivered.
        val picker = shadowOf(search).nextStartedActivityForResult
        SelectedContactList.setContactList(listOf(User().apply { mUserId = alice }))
        shadowOf(search).receiveResult(picker.intent, Activity.RESULT_OK, Intent())
        // With Alice as the only sender nothing matches, and the results hide.
        waitUntil { View.GONE == results.visibility }

        // Reset drops the sender filter while the word stays, so Bob's message is found again.
        FromMain.tapShown(search, search.findViewById(R.id.tvReset))
        waitUntil { View.VISIBLE == results.visibility }
        val found = (results.adapter as BaseQuickAdapter<*, *>).data.map { it as SearchMessageItemData }.filterNot { it.mIsTimeLine }
        assertEquals(listOf("the budget is ready"), found.map { (it.mMessage as TextChatMessage).text })
        info.pause().stop().destroy()
    }

    @Test
    fun copyFromAMessagesMenuPutsItsTextOnTheClipboard() {
        val chat = chats.openChat(chats.text("the door code is 4711"))

        menuItem(rowOf<LeftTextChatItemView>(chat).findViewById(R.id.ll_chat_left_content), R.string.copy)

        val clipboard = context.getSystemService(ClipboardManager::class.java)
        // The clipboard's first item must hold the message text exactly.
        assertEquals("the door code is 4711", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun myBingVoicePinnedFromItsMenuShowsItsPinMarkInTheChat() {
        // Alice's bing voice to Bob, sent before he wrote
        val voice = chats.fromBob(BingVoiceMessage().apply { mBingId = "bing-1"; mMediaId = "voice-1"; mDuration = 3 })
            .apply { from = alice; to = bobId; mMyName = "Alice"; chatSendType = ChatSendType.SENDER; chatStatus = ChatStatus.Sended; deliveryTime -= 1000 }
        // Stored in Alice's chat with Bob, keyed by Bob's id.
        MessageRepository.getInstance().insertOrUpdateMessage(context, bobId, voice)
        val chat = chats.openChat()

        menuItem(rowOf<RightBingVoiceChatItemView>(chat).findViewById(R.id.ll_chat_right_content), R.string.pin)
        // The pin is stored against the chat and the message's delivery id.
        waitUntil { null != PinRepository.getInstance().queryPinByMsgId(bobId, voice.deliveryId) }

        // The chat is opened again, so the pin mark must come from what was stored.
        val again = FromMain.chat(context, bobId)
        // The cast is needed because rowOf returns a plain View.
        waitUntil { View.VISIBLE == (rowOf<RightBingVoiceChatItemView>(again) as RightBingVoiceChatItemView).vPinView().visibility }
    }
}
