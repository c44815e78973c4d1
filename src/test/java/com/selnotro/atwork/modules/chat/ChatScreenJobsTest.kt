/*
 * Runs the chat screen's features end to end under Robolectric. In each test a message arrives
 * from the second account, ChatWithBob opens that chat from the messages tab, and the test acts on
 * the screen. It then checks what the second client receives, what the local message store holds,
 * or what the server endpoints recorded. openChatFromMessagesTab sets the chat field, and row,
 * handle, drag and the menu helpers read it, so those helpers work only after a chat is open.
 * pushToBob reads raw frames from the second client while idling the main looper. row keeps laying
 * out the list until a matching item appears.
 */
package com.selnotro.atwork.modules.chat

import android.os.Looper
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.image.activity.MediaSelectActivity
import com.velbevan.workplus.receiver.HuaweiPushReceiver
import com.selnotro.atwork.infrastructure.model.translate.TextTranslateSdk
import com.selnotro.atwork.infrastructure.model.translate.TextTranslateSdkType
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.translate.Translator
import stubserver.VoiceTranslateEndpoints
import com.selnotro.atwork.infrastructure.model.file.VideoItem
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import stubserver.ServiceEndpoints
import com.selnotro.atwork.modules.main.activity.SplashActivity
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import stubserver.WidgetEndpoints
import com.prirator.SendDocsManager
import com.prirator.model.Doc
import com.prirator.tapShown
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.doc_center.DocOpsActivity
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ChatReactionMessage
import android.widget.EditText
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.modules.richtext.RichEditorPageDialogFragment
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.infrastructure.utils.MessageCovertUtil
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import org.robolectric.shadows.ShadowDialog
import android.content.ClipboardManager
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingTextMessage
import com.selnotro.atwork.modules.chat.component.chat.calendar.LeftCalendarTextItem
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RedEnvelopeChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.notify.calendar.SchedulesNotifyMessage
import com.selnotro.atwork.modules.bing.activity.BingDetailActivityV2
import com.selnotro.atwork.modules.chat.component.chat.LeftBingTextChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftRedEnvelopeChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftTextChatItemView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.event.UndoEventMessage
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.component.ChatInputView
import com.selnotro.atwork.modules.chat.component.chat.LeftFileChatDetailView
import com.selnotro.atwork.modules.chat.component.chat.RightTextChatItemView
import com.selnotro.atwork.modules.chat.component.chat.UndoMessageItemView
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment
import com.selnotro.atwork.modules.chat.fragment.FileStatusFragment
import com.selnotro.atwork.testing.ChatWithBob
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin.waitUntil
import com.velbevan.db.service.repository.MessageRepository
import com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.MessageEndpoints
import java.time.Duration
import java.util.UUID

/**
 * The chat screen's jobs (39, 42, 43, 45, 47, 48, 57, 60, 65, 94, 130, 145 and the chat's title),
 * each started from the messages tab: Bob writes first, Alice opens his chat's row and works there.
 * The API server stand-in and the IM server stand-in run together, as the real servers do.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenJobsTest {

    /**
     * Robolectric's application, used for resources, permissions, clipboard, notifications and the
     * local store.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var chats: ChatWithBob
    private val api get() = chats.api
    private val bob get() = chats.bob
    private val alice get() = chats.aliceId
    private val bobId get() = chats.bobId
    private val domainId get() = chats.domainId
    /**
     * ChatWithBob's token, appended as access_token when these tests download media and merged
     * chat records.
     */
    private val token get() = chats.token
    /** the chat screen open now */
    private lateinit var chat: ChatDetailActivity

    @Before
    fun start() {
        // Built fresh before each test and stopped in stop, so no server or client outlives a
        // test.
        chats = ChatWithBob(app)
    }

    @After
    fun stop() = chats.stop()

    /**
     * Returns the message typed as T, so a test keeps the subclass, e.g. a file message's fields,
     * after handing it to ChatWithBob.
     */
    private fun <T : ChatPostMessage> fromBob(message: T): T = chats.fromBob(message)

    private fun receive(message: ChatPostMessage) = chats.receive(message)

    /** Bob's next push of type T, while the app's main thread runs on. */
    private inline fun <reified T : com.selnotro.atwork.infrastructure.newmessage.message.Message> pushToBob(): T {
        // Each round idles the main looper and then waits up to 20 ms for the second client's next
        // frame, so app work keeps running while the test waits.
        val end = System.currentTimeMillis() + com.selnotro.atwork.testing.TestLogin.WAIT_MS
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val frame = bob.frames.poll(20, java.util.concurrent.TimeUnit.MILLISECONDS) ?: continue
            // Only PUSH frames are deserialized. A push of another message class fails the safe
            // cast and is dropped, so pushes consumed while waiting for one type are gone for
            // later calls.
            if (ProtocolType.PUSH == frame.type) {
                (com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization.deserializePushMessage(frame.payload) as? T)?.let { return it }
            }
        }
        // Reached only when no push of type T arrives before TestLogin.WAIT_MS runs out.
        throw IllegalStateException("timed out")
    }

    private fun text(content: String) = chats.text(content)

    /** Bob's message arrives; Alice opens the messages tab and taps Bob's row. */
    private fun openChatFromMessagesTab(first: ChatPostMessage = text("hi alice"), chatId: String = bobId): ChatDetailActivity {
        // Stores the activity in chat for the helpers that read it. chatId lets a test open a chat
        // keyed by an app or service id instead of the second account.
        chat = chats.openChat(first, chatId)
        return chat
    }

    /**
     * Exact 1080x1920 specs; a RecyclerView adds its child rows during layout, and drag needs
     * laid-out text for its positions.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /**
     * Waits until a child row of type V passes which, laying the list out on every try. lastOrNull
     * returns the lowest matching row on screen, e.g. the newest of several sent texts;
     * waitUntil's timeout fails the test if none appears.
     */
    private inline fun <reified V : View> row(crossinline which: (V) -> Boolean = { true }): V {
        val list = chat.findViewById<RecyclerView>(R.id.chat_detail_list_view)
        var found: V? = null
        waitUntil {
            layOut(list)
            found = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<V>().lastOrNull { which(it) }
            null != found
        }
        return found!!
    }

    /**
     * Sends whatever the input's edit field holds at the moment of the send click.
     */
    private fun send(chat: ChatDetailActivity, content: String) {
        val input = chat.findViewById<ChatInputView>(R.id.chat_detail_input_zone)
        input.binding.edChatInput.setText(content)
        input.binding.tvChatSend.performClick()
    }

    /**
     * Flattens a view tree depth-first with the root first; a layout holding two TextViews gives
     * three views.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Long-presses the bubble and taps the menu item with this label. */
    private fun menuItem(bubble: View, label: String) {
        // performLongClick must report that a listener took the press. The 200 ms idle lets the
        // popup be posted before latestPopupWindow is read.
        assertTrue(bubble.performLongClick())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        FromMain.tapRow(shadowOf(app).latestPopupWindow.contentView, label)
    }

    /**
     * single() fails unless exactly one ChatDetailFragment is attached to the activity.
     */
    private fun fragment(chat: ChatDetailActivity) = chat.supportFragmentManager.fragments.filterIsInstance<ChatDetailFragment>().single()

    @Test
    fun aReceivedFileOpensItsFileScreenInTheChat() {
        val file = fromBob(FileTransferChatMessage().apply { name = "report.pdf"; size = 2048; mediaId = "m-report" })
        val chat = openChatFromMessagesTab(file)

        row<LeftFileChatDetailView>().findViewById<View>(R.id.chat_left_file_line).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Finding the file status screen under FILE_DIALOG in the chat fragment's child manager
        // shows it opened inside the chat rather than as a new activity.
        val shown = fragment(chat).childFragmentManager.findFragmentByTag("FILE_DIALOG")
        assertTrue(shown is FileStatusFragment)
    }

    @Test
    fun bobsReplyQuotingACommentedFileShowsOnHisSide() {
        // The commented file is built first and given as the referenced message, so the reply's
        // row must show both the reply text and the quoted file's name.
        val plan = fromBob(AnnoFileTransferChatMessage().apply { name = "plan.pdf"; size = 2048; mediaId = "m-plan"; comment = "see page 2" })
        openChatFromMessagesTab(fromBob(ReferenceMessage.newBuilder().setReply("agreed").setReferencingMessage(plan).build()))

        // Picked by its tv_reply text; both later lookups search only inside that row.
        val reply = row<View> { it.findViewById<TextView>(R.id.tv_reply)?.text?.toString() == "agreed" }
        assertTrue(null != reply.findViewById<View>(R.id.ll_chat_left_content))
        assertEquals("plan.pdf", reply.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun aSentMessageLeavesTheChatNamedAfterTheOtherSide() {
        val chat = openChatFromMessagesTab()

        send(chat, "hello bob")

        // Waiting for the push yields its deliveryId. The session's lastMessageId must match it
        // before the session name is read, so the name is checked after the send updated the
        // session.
        val sent = pushToBob<TextChatMessage>()
        waitUntil { sent.deliveryId == ChatSessionDataWrap.getInstance().getSession(bobId, null)?.lastMessageId }
        assertEquals("Bob", ChatSessionDataWrap.getInstance().getSession(bobId, null)!!.name)
    }

    @Test
    fun myMessageRecalledFromItsMenuIsWithdrawnOnBothSides() {
        val chat = openChatFromMessagesTab()
        send(chat, "wrong chat, sorry")
        val sent = pushToBob<TextChatMessage>()
        // The menu is opened only after the stored copy reaches Sended, so the recall acts on a
        // message the server accepted.
        waitUntil { ChatStatus.Sended == MessageRepository.getInstance().queryMessage(app, bobId, sent.deliveryId)?.chatStatus }

        menuItem(row<RightTextChatItemView>().findViewById(R.id.ll_chat_right_content), app.getString(R.string.recall))

        // The undo event must name exactly the recalled message in mEnvIds.
        assertEquals(listOf(sent.deliveryId), pushToBob<UndoEventMessage>().mEnvIds)
        // The local copy must then be marked UnDo, which gives the list its withdrawn-message row.
        waitUntil { ChatStatus.UnDo == MessageRepository.getInstance().queryMessage(app, bobId, sent.deliveryId)?.chatStatus }

        // my withdrawn text offers its re-edit, which puts the text back in the input
        FromMain.tapRow(chat.window.decorView, app.getString(R.string.edit), row<UndoMessageItemView>())
        // Re-edit must restore the recalled text unchanged in the input.
        assertEquals("wrong chat, sorry", chat.findViewById<ChatInputView>(R.id.chat_detail_input_zone).binding.edChatInput.text.toString())
    }

    @Test
    fun aMessageDeletedFromItsMenuGoesFromTheServerAndTheChat() {
        val chat = openChatFromMessagesTab()
        send(chat, "to be deleted")
        val sent = pushToBob<TextChatMessage>()
        waitUntil { ChatStatus.Sended == MessageRepository.getInstance().queryMessage(app, bobId, sent.deliveryId)?.chatStatus }

        menuItem(row<RightTextChatItemView>().findViewById(R.id.ll_chat_right_content), app.getString(R.string.delete))

        // Deletion is checked on the server first, through MessageEndpoints' removed set, and then
        // locally, where the query must return null.
        waitUntil { MessageEndpoints.of(api).removed.contains(sent.deliveryId) }
        waitUntil { null == MessageRepository.getInstance().queryMessage(app, bobId, sent.deliveryId) }
    }

    @Test
    fun aBingAndARedEnvelopeArrivingOverTheSocketShowAsTheirItems() {
        // The bing arrives through receive before the chat opens, and the red envelope opens the
        // chat, so both rows are in the list.
        receive(fromBob(BingTextMessage().apply { mBingId = "bing-1"; mContent = "server down"; mOperation = "reset" }))
        val chat = openChatFromMessagesTab(fromBob(RedEnvelopeChatMessage().apply { mTransactionId = "env-1"; mRemark = "happy new year" }))

        // Only requires that the red envelope's row is shown; the bing row's tap then opens its
        // detail screen.
        row<LeftRedEnvelopeChatItemView>()
        row<LeftBingTextChatItemView>().findViewById<View>(R.id.ll_chat_left_content).performClick()

        val opened = shadowOf(chat).nextStartedActivity
        assertEquals(BingDetailActivityV2::class.java.name, opened.component!!.className)
    }

    @Test
    fun theCalendarHelpersTextIsACalendarItem() {
        // A text from the calendar helper's app id to the signed-in user, with App and User
        // participant types. The chat keyed by SchedulesNotifyMessage.FROM must show it as a
        // calendar item.
        val notice = TextChatMessage.newBuilder().setText("Team meeting at 10:00").build().apply {
            deliveryId = UUID.randomUUID().toString(); deliveryTime = System.currentTimeMillis()
            from = SchedulesNotifyMessage.FROM; mFromDomain = domainId; mFromType = ParticipantType.App
            to = alice; mToDomain = domainId; mToType = ParticipantType.User
        }
        openChatFromMessagesTab(notice, SchedulesNotifyMessage.FROM)

        assertEquals("Team meeting at 10:00", row<LeftCalendarTextItem>().findViewById<TextView>(R.id.chat_left_text_content).text.toString())
    }

    /**
     * Native graphics gives the text real layout metrics, which drag needs from
     * getPrimaryHorizontal and getLineBottom.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun thePartOfATextChosenWithTheSelectionsTwoHandlesIsCopied() {
        val chat = openChatFromMessagesTab(text("the wifi password is swordfish"))

        // Select all starts a selection with two handles. They are then moved to offsets 21 and
        // 30, which in this 30-character text covers exactly the last word, swordfish.
        menuItem(row<LeftTextChatItemView>().findViewById(R.id.ll_chat_left_content), app.getString(R.string.select_all))
        val text = row<LeftTextChatItemView>().findViewById<TextView>(R.id.chat_left_text_content)
        drag(handle(R.string.select_text_start_handle), text, 21)
        drag(handle(R.string.select_text_end_handle), text, 30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // After the drags the selection's own menu is the latest popup; it is laid out so its
        // items are real views to search.
        val selectionMenu = shadowOf(app).latestPopupWindow.contentView
        layOut(selectionMenu)
        var copy: View = views(selectionMenu).first { (it as? TextView)?.text?.toString() == app.getString(R.string.copy) }
        // The Copy label can sit inside a clickable parent, so the loop climbs parents until one
        // has a click listener.
        while (!copy.hasOnClickListeners()) copy = copy.parent as View
        copy.performClick()

        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("swordfish", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Copying must leave the chat list on screen.
        assertTrue(chat.findViewById<View>(R.id.chat_detail_list_view).isShown)
    }

    /** The selection's handle labelled [label], shown in its own window over the chat. */
    private fun handle(label: Int): View {
        var handle: View? = null
        waitUntil {
            // Handles live in their own windows, so the search covers every view held by the
            // shadow window manager rather than the activity's tree. It takes the last shown view
            // whose content description matches the label.
            handle = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(chat.windowManager).views.flatMap { views(it) }
                .lastOrNull { app.getString(label) == it.contentDescription && it.isShown }
            null != handle
        }
        return handle!!
    }

    /** Drags [handle] along the text's first line to the character at [offset]. */
    private fun drag(handle: View, text: TextView, offset: Int) {
        // Screen position of the text, plus its padding, plus the character's horizontal offset.
        // For example, a text at x 40 with padding 16 and a character at 200 gives x 256.
        val at = IntArray(2).also { text.getLocationOnScreen(it) }
        val x = at[0] + text.totalPaddingLeft + text.layout.getPrimaryHorizontal(offset)
        // Half of the first line's bottom, which lands the touch vertically inside the first line.
        val y = at[1] + text.totalPaddingTop + text.layout.getLineBottom(0) / 2f
        // Down, move and up all at the same point and with zero times, so the handle goes straight
        // to the target.
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP)
            .forEach { handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, x, y, 0)) }
    }

    /**
     * Matches the incoming text row whose content equals the given text exactly.
     */
    private fun leftText(chat: ChatDetailActivity, content: String) =
        row<LeftTextChatItemView> { it.findViewById<TextView>(R.id.chat_left_text_content).text.toString() == content }

    /** Taps the entry with this label in a bottom menu of the chat. */
    private fun bottomMenuItem(chat: ChatDetailActivity, tag: String, label: String) {
        var menu: androidx.fragment.app.DialogFragment? = null
        // Waits until the DialogFragment under this tag in the chat fragment's child manager has a
        // view, so its rows exist before the tap.
        waitUntil { menu = fragment(chat).childFragmentManager.findFragmentByTag(tag) as? androidx.fragment.app.DialogFragment; null != menu?.view }
        FromMain.tapRow(menu!!.requireView().rootView, label)
    }

    @Test
    fun twoTickedMessagesForwardedAsOneChatRecordReachTheOtherSide() {
        // The first text is received before the chat opens and the second opens it, giving two
        // incoming rows in that order.
        receive(text("first point"))
        val chat = openChatFromMessagesTab(text("second point"))

        // Multi-select is entered from the first message's menu and the second row's select box is
        // ticked; the record must then hold both texts in order.
        menuItem(leftText(chat, "first point").findViewById(R.id.ll_chat_left_content), app.getString(R.string.multi_select))
        leftText(chat, "second point").findViewById<View>(R.id.left_text_select).performClick()
        chat.findViewById<View>(R.id.chat_detail_forward_chat).performClick()
        bottomMenuItem(chat, "FORWARD_FORM", app.getString(R.string.multipart_chat))

        var opened: android.content.Intent? = null
        // Polls until the forwarding form starts the contact picker.
        waitUntil { opened = shadowOf(chat).nextStartedActivity; null != opened }
        // The picker is built from the started intent, because the shadow only records the start
        // and does not run the activity.
        val picker = Robolectric.buildActivity(TransferMessageActivity::class.java, opened).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rl_recent_contacts)
        // Finds the second account's position in the recent contacts data; scrolling to it and
        // laying out the list makes its view holder exist for the click.
        val bobRow = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as ShowListItem).id == bobId }
        list.scrollToPosition(bobRow)
        layOut(list)
        list.findViewHolderForAdapterPosition(bobRow)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The title bar's right text confirms the choice, and the latest dialog's send button
        // sends the record.
        picker.findViewById<View>(R.id.title_bar_common_right_text).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSend).performClick()

        val record = pushToBob<MultipartChatMessage>()
        // The multipart message carries only a file id. The merged history is downloaded with the
        // token and parsed back by MessageCovertUtil, and its texts must be the two ticked ones in
        // order.
        val merged = java.net.URL(api.baseUrl() + "medias/" + record.mFileId + "?access_token=" + token).readBytes()
        assertEquals(listOf("first point", "second point"), MessageCovertUtil.coverJsonToMessageHistoryList(String(merged)).map { (it as TextChatMessage).text })
    }

    @Test
    fun aRichTextWrittenInTheEditorReachesTheOtherSide() {
        val chat = openChatFromMessagesTab()
        chat.findViewById<ChatInputView>(R.id.chat_detail_input_zone).binding.vChatRichtextZone.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The editor opens as a child fragment of the chat fragment under
        // RichEditorPageDialogFragment.TAG.
        val editor = fragment(chat).childFragmentManager.findFragmentByTag(RichEditorPageDialogFragment.TAG)!!.requireView()

        editor.findViewById<View>(R.id.rich_input_send).performClick() // nothing written yet: nothing goes
        editor.findViewById<EditText>(R.id.et_title).setText("Release plan")
        editor.findViewById<EditText>(R.id.rich_edit_text).setText("Freeze on Friday")
        editor.findViewById<View>(R.id.rich_input_send).performClick()

        val received = pushToBob<RichTextChatMessage>()
        // The received text must contain both the title and the body; the text itself is the
        // failure message.
        assertTrue(received.text, received.text.contains("Release plan") && received.text.contains("Freeze on Friday"))
    }

    @Test
    fun anEmojiPickedInAMessagesMenuReactsOnBothSidesAndItsRowTellsWhoReacted() {
        val message = text("shipped the release")
        openChatFromMessagesTab(message)

        assertTrue(row<LeftTextChatItemView>().findViewById<View>(R.id.ll_chat_left_content).performLongClick())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The message menu's popup holds a recent-emoji list. Its first data entry is the emoji
        // the reaction must carry.
        val menu = shadowOf(app).latestPopupWindow.contentView
        layOut(menu)
        val emojis = menu.findViewById<RecyclerView>(R.id.rvRecentEmoji)
        val emoji = (emojis.adapter as BaseQuickAdapter<*, *>).data[0] as String
        tapShown(emojis.findViewHolderForAdapterPosition(0)!!.itemView)

        val reaction = pushToBob<ChatReactionMessage>()
        // Compared as one list: the reacted message's id, the emoji, the action add, and the
        // reacting user's id.
        assertEquals(listOf(message.deliveryId, emoji, "add", alice), listOf(reaction.reactionMessageId, reaction.content, reaction.action, reaction.from))
        var name: View? = null
        // Retries the row lookup until the reaction area shows a TextView with the reacting user's
        // name, then taps it to open who reacted.
        waitUntil { name = views(row<LeftTextChatItemView>().findViewById(R.id.vMessageReaction)).firstOrNull { (it as? TextView)?.text?.toString() == "Alice" }; null != name }
        name!!.performClick()

        var sheet: View? = null
        waitUntil { sheet = fragment(chat).childFragmentManager.findFragmentByTag("REACTION_MESSAGE")?.view; null != sheet }
        // The sheet's lists are laid out on each try so their rows bind and the reacting user's
        // name can appear.
        waitUntil { views(sheet!!).filterIsInstance<RecyclerView>().forEach { layOut(it) }; views(sheet!!).any { (it as? TextView)?.text?.toString()?.contains("Alice") == true } }
    }

    @Test
    fun aContactsCardPickedFromThePlusPanelReachesTheOtherSide() {
        // A third account in the store, for the picker to return as the card.
        val carol = api.store.addAccount(domainId, "carol", "secret", "Carol")
        val chat = openChatFromMessagesTab()

        FromMain.plusPanelEntry(chat, R.string.chat_more_card)
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(UserSelectActivity::class.java.name, pick.intent.component!!.className)
        val picker = Robolectric.buildActivity(UserSelectActivity::class.java, pick.intent).setup().get()
        FromMain.tapShown(picker.findViewById(R.id.select_user_ok)) // nobody picked yet: the picker stays
        assertTrue(!picker.isFinishing)
        // picker.action is given a User already marked selected for that account; confirming then
        // finishes with RESULT_OK.
        picker.action(User().apply { mUserId = carol; mDomainId = domainId; mName = "Carol"; select(true) })
        FromMain.tapShown(picker.findViewById(R.id.select_user_ok))
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker's result code and intent are handed back to the chat, as the framework would
        // on return.
        shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val card = pushToBob<ShareChatMessage>()
        assertTrue(card.isBusinessCardType)
        assertEquals(listOf(carol, "Carol"), listOf(card.mArticleItem.mShareUserId, card.mArticleItem.mShareUserName))
    }

    @Test
    fun aDocPickedInTheDocsCenterFromThePlusPanelReachesTheOtherSide() {
        val chat = openChatFromMessagesTab()

        FromMain.plusPanelEntry(chat, R.string.chat_more_doc_center)
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(DocOpsActivity::class.java.name, pick.intent.component!!.className)
        // The start must carry INTENT_MOVE_MODE 4; the default of -1 makes a missing extra fail.
        assertEquals(4, pick.intent.getIntExtra("INTENT_MOVE_MODE", -1))
        // what the docs center keeps of the doc picked there (and nothing an earlier pick left)
        SendDocsManager.getInstance().clear()
        SendDocsManager.getInstance().addDoc("personal", Doc(docId = "d1", docName = "budget.xlsx", docDisplayName = "budget.xlsx", size = 4096), "media-budget", null)
        // The result intent is empty, so the doc comes only from SendDocsManager. Its pending
        // messages must be empty once the doc is sent.
        shadowOf(chat).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent())

        val doc = pushToBob<FileTransferChatMessage>()
        assertEquals(listOf("budget.xlsx", "media-budget"), listOf(doc.name, doc.mediaId))
        assertTrue(SendDocsManager.getInstance().getSendMessages().isEmpty())
    }

    @Test
    fun theAiSheetsAnswerIsPastedIntoTheInputAndSent() {
        // A zip holding index.html is registered as the AI bot widget's release. Running the
        // splash screen makes the app fetch it, and the wait requires the unpacked index.html on
        // disk before the chat opens.
        val page = java.io.ByteArrayOutputStream().also { bytes ->
            java.util.zip.ZipOutputStream(bytes).use { it.putNextEntry(java.util.zip.ZipEntry("index.html")); it.write("<html>ai</html>".toByteArray()) }
        }.toByteArray()
        WidgetEndpoints.of(api).addWidget(WidgetManager.AIBOT, "local://index.html", page)
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitUntil { WidgetManager.getWidgetReleaseDataPath(WidgetManager.AIBOT)?.let { java.io.File(it + "index.html").exists() } == true }
        val chat = openChatFromMessagesTab()
        val input = chat.findViewById<ChatInputView>(R.id.chat_detail_input_zone)
        input.binding.edChatInput.setText("Summarise: build green")

        input.binding.ivChatAi.performClick()
        var sheet: com.selnotro.atwork.modules.chat.component.ChatInputAIBottomSheet? = null
        waitUntil { sheet = fragment(chat).childFragmentManager.findFragmentByTag(com.selnotro.atwork.modules.chat.component.ChatInputAIBottomSheet.TAG) as? com.selnotro.atwork.modules.chat.component.ChatInputAIBottomSheet; null != sheet?.view }
        val aiPage = sheet!!.childFragmentManager.fragments.filterIsInstance<com.selnotro.atwork.modules.web.fragment.WebviewFragment>().single()
        // The loaded URL must carry the typed input, so the page was opened with what was in the
        // input.
        waitUntil { shadowOf(aiPage.binding.systemWebview).lastLoadedUrl?.contains("Summarise") == true }
        // the page's answer, as its script hands it over
        aiPage.cordovaWebView!!.pluginManager.getPlugin("MessagePlugin").execute("pasteText",
            org.json.JSONArray().put(org.json.JSONObject().put("paste_text", "All tests pass.")).toString(), org.apache.cordova.CallbackContext("cb", null))
        // Once the text is pasted the sheet must leave the child manager and the chat must stay
        // open. Send must then carry the pasted answer instead of the typed prompt.
        waitUntil { null == fragment(chat).childFragmentManager.findFragmentByTag(com.selnotro.atwork.modules.chat.component.ChatInputAIBottomSheet.TAG) }
        assertFalse(chat.isFinishing)
        input.binding.tvChatSend.performClick()

        assertEquals("All tests pass.", pushToBob<TextChatMessage>().text)
    }

    @Test
    fun aMessageForAChatNotOpenIsNotifiedAndItsTapOpensTheChat() {
        val chat = openChatFromMessagesTab()
        // Added after the chat is open, so the chat on screen stays the second account's.
        val carol = api.store.addAccount(domainId, "carol", "secret", "Carol")
        // Re-addressed from the third account, so it belongs to a chat that is not on screen.
        val fromCarol = fromBob(text("lunch?")).apply { from = carol; mMyName = "Carol" }
        bob.push(ProtocolType.PUSH, text("are you there")) // the chat on screen: no notification

        // A push for a chat not on screen must be notified.
        bob.push(ProtocolType.PUSH, fromCarol)

        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        fun texts() = notifications.allNotifications.map { shadowOf(it).contentText.toString() }
        waitUntil { texts().contains("lunch?") }
        // The list of posted texts is the failure message, so a failure shows what was notified.
        assertTrue(texts().toString(), !texts().contains("are you there"))
        val posted = notifications.allNotifications.first { shadowOf(it).contentText.toString() == "lunch?" }
        // The notification's content intent must open the chat detail screen with the sender's id
        // under DATA_IDENTIFIER.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(ChatDetailActivity::class.java.name, tap.component!!.className)
        assertEquals(carol, tap.getStringExtra(ChatDetailActivity.DATA_IDENTIFIER))
        // Posting the notification must not move away from the open chat.
        assertTrue(chat.findViewById<View>(R.id.chat_detail_list_view).isShown)
    }

    @Test
    fun aServiceAccountsChatShowsTheTabsTheAccountHas() {
        // Only video items are registered for the service app news. Once its chat opens, the
        // column tab must hide while the video tab and the service tab bar show.
        ServiceEndpoints.servicesOf(api).videos["news"] = mutableListOf(com.google.gson.JsonParser.parseString("""{"id":"v1","app_id":"news"}""").asJsonObject)
        // Sent from the app id news with App type, so its chat is a service account's chat.
        val news = fromBob(text("this week's videos")).apply { from = "news"; mFromType = ParticipantType.App; mMyName = "News" }

        val chat = openChatFromMessagesTab(news, "news")

        waitUntil { chat.findViewById<View>(R.id.tvColumnTab).visibility == View.GONE }
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.tvVideoTab).visibility)
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.rl_service_tab).visibility)
    }

    @Test
    fun aVideoPickedFromThePlusPanelReachesTheOtherSideAsAVideo() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val chat = openChatFromMessagesTab()
        // Each byte is the low byte of its index, so any reordering or truncation in the upload
        // fails contentEquals.
        val clip = java.io.File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }

        FromMain.plusPanelEntry(chat, R.string.chat_more_photo)
        var pick: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Loops until the started activity is the media picker, discarding any other starts first.
        waitUntil { pick = shadowOf(chat).nextStartedActivityForResult; MediaSelectActivity::class.java.name == pick?.intent?.component?.className }
        // A VideoItem in GET_IMAGE_LIST_FLAG must arrive as a MicroVideoChatMessage whose size is
        // the file's 4096 bytes.
        shadowOf(chat).receiveResult(pick!!.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra("GET_IMAGE_LIST_FLAG", arrayListOf(VideoItem().apply { filePath = clip.path; duration = 3000 })))

        val video = pushToBob<MicroVideoChatMessage>()
        assertEquals(4096L, video.size)
        assertTrue(clip.readBytes().contentEquals(java.net.URL(api.baseUrl() + "medias/" + video.mediaId + "?access_token=" + token).readBytes()))
    }

    @Test
    fun aPhotoTakenWithThePlusPanelsCameraReachesTheOtherSide() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val chat = openChatFromMessagesTab()

        FromMain.plusPanelEntry(chat, R.string.chat_more_camera)
        var shot: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitUntil { shot = shadowOf(chat).nextStartedActivityForResult; android.provider.MediaStore.ACTION_IMAGE_CAPTURE == shot?.intent?.action }
        // the camera app writes its photo where it is asked to
        val asked = shot!!.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
        val photo = java.io.File(com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils.getInstance().getImageDir(app), asked)
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(chat).receiveResult(shot!!.intent, android.app.Activity.RESULT_OK, null)

        val picture = pushToBob<com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage>()
        // Only checks that the pushed media id downloads to some bytes.
        assertTrue(java.net.URL(api.baseUrl() + "medias/" + picture.mediaId + "?access_token=" + token).readBytes().isNotEmpty())
    }

    @Test
    fun aShortVideoRecordedWithThePlusPanelsCameraReachesTheOtherSideAsAVideo() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val chat = openChatFromMessagesTab()

        // the camera is left once without recording: nothing is sent
        FromMain.plusPanelEntry(chat, R.string.chat_more_micro_video)
        var shot: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitUntil { shot = shadowOf(chat).nextStartedActivityForResult; android.provider.MediaStore.ACTION_VIDEO_CAPTURE == shot?.intent?.action }
        // A cancelled capture with no data; the push awaited later must be the 2048-byte clip from
        // the second capture.
        shadowOf(chat).receiveResult(shot!!.intent, android.app.Activity.RESULT_CANCELED, null)

        FromMain.plusPanelEntry(chat, R.string.chat_more_micro_video)
        waitUntil { shot = shadowOf(chat).nextStartedActivityForResult; android.provider.MediaStore.ACTION_VIDEO_CAPTURE == shot?.intent?.action }
        // the camera app writes its video where it is asked to
        val asked = shot!!.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
        val clip = java.io.File(com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils.getInstance().getImageDir(app), asked).apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        shadowOf(chat).receiveResult(shot!!.intent, android.app.Activity.RESULT_OK, null)

        val video = pushToBob<MicroVideoChatMessage>()
        // Size and downloaded bytes must both match the 2048-byte clip written to the asked path.
        assertEquals(2048L, video.size)
        assertTrue(clip.readBytes().contentEquals(java.net.URL(api.baseUrl() + "medias/" + video.mediaId + "?access_token=" + token).readBytes()))
    }

    @Test
    fun aMessageTranslatedFromItsMenuShowsItsTranslationUnderIt() {
        // Registers the translate endpoint on the API server and points the static text translate
        // config at it by its local port, using the same key as the translator.
        VoiceTranslateEndpoints.register(api.httpServer(), VoiceTranslateEndpoints.Credentials().apply { googleKey = "g-key" })
        AtworkConfig.TEXT_TRANSLATE_SDK = TextTranslateSdk(TextTranslateSdkType.GOOGLE, "g-key", "", "http://127.0.0.1:${api.httpServer().address.port}/language/translate/v2")
        Translator.getInstance().setSdk(TextTranslateSdkType.GOOGLE)
        Translator.getInstance().translator.init(app, "g-key")
        try {
            openChatFromMessagesTab(text("早上好"))

            menuItem(row<LeftTextChatItemView>().findViewById(R.id.ll_chat_left_content), app.getString(R.string.chat_msg_translate))

            // Waits until the translation view under the message shows the endpoint's answer.
            waitUntil { "good morning" == row<LeftTextChatItemView>().findViewById<TextView>(R.id.chat_left_text_translate).text.toString() }
        } finally {
            // The config is static, so it is reset even when the test fails.
            AtworkConfig.TEXT_TRANSLATE_SDK = null
        }
    }

    @Test
    fun aChatMessageThePushServiceDeliversIsNotified() {
        val pushed = text("are you coming?")

        // Robolectric creates the receiver service, which is handed a RemoteMessage whose data is
        // the message serialized by MessageCovertUtil.
        Robolectric.buildService(HuaweiPushReceiver::class.java).create().get()
            .onMessageReceived(com.huawei.hms.push.RemoteMessage(MessageCovertUtil.covertMessageToJson(pushed), null))

        val posted = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
        // Exactly one notification with this text is expected, and its tap must open the sender's
        // chat.
        assertEquals(listOf("are you coming?"), posted.map { shadowOf(it).contentText.toString() })
        assertEquals(bobId, shadowOf(posted.single().contentIntent).savedIntent.getStringExtra(ChatDetailActivity.DATA_IDENTIFIER))
    }

    @Test
    fun anEmojiPickedInTheEmojiPanelIsSentInTheText() {
        val chat = openChatFromMessagesTab()
        val input = chat.findViewById<ChatInputView>(R.id.chat_detail_input_zone)
        input.binding.edChatInput.setText("see you ")
        // "see you " is 8 characters long, so the cursor sits after the trailing space, where the
        // emoji is inserted.
        input.binding.edChatInput.setSelection(8)

        input.binding.ivChatEmoji.performClick()
        // single() requires exactly one GridView in the window once the panel opens; its first
        // item is the emoji to pick.
        val grid = views(chat.window.decorView).filterIsInstance<android.widget.GridView>().single()
        val emoji = (grid.adapter.getItem(0) as com.rockerhieu.emojicon.emoji.Emojicon).emoji
        // performItemClick at position 0 picks that emoji without needing its item view.
        grid.performItemClick(null, 0, 0)
        input.binding.tvChatSend.performClick()

        assertEquals("see you $emoji", pushToBob<TextChatMessage>().text)
    }

    @Test
    fun aStickerTappedInAnAlbumsTabOfTheEmojiPanelReachesTheOtherSide() {
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // One theme, cats, with one sticker is registered before the chat opens, so the panel can
        // load it.
        stubserver.StickerEndpoints.stickersOf(api).addSticker("cats", "wave.png", png)
        val chat = openChatFromMessagesTab()

        chat.findViewById<ChatInputView>(R.id.chat_detail_input_zone).binding.ivChatEmoji.performClick()
        val panel = views(chat.window.decorView).filterIsInstance<com.w6s.emoji.EmojiLayout>().single()
        // Waits for the panel's three children, then taps the second child of the third.
        waitUntil { 3 == panel.childCount }
        (panel.getChildAt(2) as ViewGroup).getChildAt(1).performClick()
        // The only visible GridView after that tap holds the album's stickers; tapping its first
        // item sends it.
        val stickers = views(panel).filterIsInstance<android.widget.GridView>().single { View.VISIBLE == it.visibility }
        stickers.performItemClick(null, 0, 0)

        val sticker = pushToBob<StickerChatMessage>()
        assertEquals("cats", sticker.themeName)
        assertEquals("wave.png", sticker.stickerName)
    }

    @Test
    fun aLuckyRedEnvelopeGivenFromThePlusPanelWithThePayPasswordReachesBobWhoGrabsIt() {
        // Credits 500 and sets up the pay password. The form must show a balance of 5.00, so 500
        // is in cents.
        stubserver.WalletEndpoints.credit(api.store, alice, 500)
        stubserver.WalletEndpoints.setUp(api.store, alice, "13800000000", "123456", false)
        val chat = openChatFromMessagesTab()

        FromMain.plusPanelEntry(chat, R.string.chat_more_red_envelope)

        val started = shadowOf(chat).nextStartedActivityForResult
        // The form is started for the open chat only: its session list holds just the second
        // account's id.
        assertEquals(listOf(bobId), started.intent.getParcelableArrayListExtra<Session>("DATA_DISCUSSION_LIST")!!.map { it.identifier })
        val form = Robolectric.buildActivity(com.selnotro.atwork.modules.wallet.activity.GiveRedEnvelopeActivity::class.java, started.intent).setup().get()
        waitUntil { "5.00" == form.findViewById<TextView>(R.id.tv_balance_area).text.toString() }
        form.findViewById<EditText>(R.id.et_input_envelope_count).setText("1")
        form.findViewById<EditText>(R.id.et_input_envelope_money).setText("6")
        // 6 exceeds the 5.00 balance, so give stays disabled; 1.20 fits.
        assertFalse(form.findViewById<View>(R.id.tv_give).isEnabled)
        form.findViewById<EditText>(R.id.et_input_envelope_money).setText("1.20")
        FromMain.tapRow(form, R.string.lucky_red_envelope)
        form.findViewById<EditText>(R.id.et_input_congratulations).setText("happy new year")
        FromMain.tapRow(form, R.string.give_red_envelope_give)
        // The pay password dialog is a child of the form's single fragment, under
        // INPUT_PAY_PASSWORD.
        val passwordDialog = form.supportFragmentManager.fragments.single().childFragmentManager
        var password: EditText? = null
        waitUntil { password = passwordDialog.findFragmentByTag("INPUT_PAY_PASSWORD")?.view?.findViewById(R.id.v_input_pay); null != password }
        // Resetting toasts first means only a toast from the wrong password can end the wait.
        org.robolectric.shadows.ShadowToast.reset()
        password!!.setText("000000")
        waitUntil { null != org.robolectric.shadows.ShadowToast.getLatestToast() }
        // A wrong password must keep the form open.
        assertFalse(form.isFinishing)
        // The right password must finish the form; its result is then handed back to the chat.
        password!!.setText("123456")
        waitUntil { form.isFinishing }
        shadowOf(chat).receiveResult(started.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)

        val envelope = pushToBob<RedEnvelopeChatMessage>()
        assertEquals("happy new year", envelope.mRemark)
        // Choosing the lucky option must give the RANDOM rule.
        assertEquals(com.selnotro.atwork.infrastructure.model.wallet.RedEnvelopeRule.RANDOM, envelope.mRedEnvelopeRule)
        row<com.selnotro.atwork.modules.chat.component.chat.RightRedEnvelopeChatItemView>()
        // The second account grabs over HTTP with its own token. With one envelope of 1.20, the
        // whole amount must go to it, reported as 120 in cents.
        val grab = java.net.URL(api.baseUrl() + "wallets/" + bobId + "/red-envelopes/grab?access_token=" + api.store.issueToken(bobId).accessToken)
            .openConnection() as java.net.HttpURLConnection
        grab.requestMethod = "POST"
        grab.doOutput = true
        grab.outputStream.use { it.write("""{"envelope_id":"${envelope.mTransactionId}","receiver_id":"$bobId","receiver_type":"User"}""".toByteArray()) }
        assertTrue(grab.inputStream.reader().readText().contains("\"amount\":120"))
    }
}
