/*
 * Drives the chat screen end to end under Robolectric, with local server endpoints and a second
 * client, bob, as ChatWithBob sets them up. Each test opens activities the way a user would, taps
 * or touches their views, idles the main looper and polls with waitUntil until the expected view,
 * stored record or push to bob appears. A new ChatWithBob is built before every test and stopped
 * after it. The speech tests run their body inside withSpeechEngine and open the chat through
 * openChatWithBobAndLetTheEngineSettle, so the token gateway is up before the engines start and is
 * stopped even when an assertion fails.
 */
package com.selnotro.atwork.modules.chat

import com.selnotro.atwork.testing.SpeechGateway
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.wallet.RedEnvelopeRule
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RedEnvelopeChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.chat.activity.ChatInfoActivity
import com.selnotro.atwork.modules.chat.adapter.ChatDetailListAdapterV2
import com.selnotro.atwork.modules.chat.component.chat.LeftRedEnvelopeChatItemView
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.wallet.activity.RedEnvelopeDetailActivity
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import org.apache.cordova.CallbackContext
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.shadows.ShadowDialog
import stubserver.RedEnvelopeEndpoints
import stubserver.WalletEndpoints
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.activity.MultiPartDetailActivity
import com.selnotro.atwork.modules.chat.component.ChatInputView
import com.selnotro.atwork.modules.chat.component.chat.LeftMultipartChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftTextChatItemView
import com.selnotro.atwork.modules.chat.component.translate.ChatInputTranslateVoiceToText
import com.selnotro.atwork.modules.chat.util.MultipartMsgHelper
import com.selnotro.atwork.modules.chat.util.cancelJob
import com.selnotro.atwork.modules.chat.util.isContentPlaying
import com.selnotro.atwork.testing.ChatWithBob
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.modules.chat.activity.DiscussionHelperActivity
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.setting.activity.DiscussionShieldHelperSettingActivity
import com.selnotro.atwork.testing.TestLogin
import com.selnotro.atwork.infrastructure.model.translate.TextTranslateSdk
import com.selnotro.atwork.infrastructure.model.translate.TextTranslateSdkType
import com.selnotro.translate.Translator
import stubserver.VoiceTranslateEndpoints
import com.selnotro.atwork.testing.TestLogin.waitUntil
import com.velbevan.db.service.repository.MessageRepository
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import com.velbevan.voice.aliyun.nui.AliNuiManager
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.UUID

/**
 * Dictation into the chat input, a merged message, the chat's translation
 * language (applied on coming back from the chat info), a text read aloud, a link shared into a chat, red envelopes
 * and muted groups folded into the discussion helper, from the chat screen with bob on the other side of the IM stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChatExtraJobsTest {

    /**
     * Robolectric's application context, used by every helper and activity the tests build.
     */
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var chats: ChatWithBob
    /**
     * api, bob and aliceId are getters rather than stored values, so each read goes to the
     * ChatWithBob of the current test.
     */
    private val api get() = chats.api
    private val bob get() = chats.bob
    private val aliceId get() = chats.aliceId

    @Before
    fun startServersAndSignIn() {
        // Runs before each test, so every test works with its own ChatWithBob.
        chats = ChatWithBob(context)
    }

    @After
    fun stop() = chats.stop()

    /**
     * Returns the same type T it is given, so a built TextChatMessage or RedEnvelopeChatMessage
     * keeps its type after passing through ChatWithBob.
     */
    private fun <T : ChatPostMessage> fromBob(message: T): T = chats.fromBob(message)

    private fun receiveFromBob(message: ChatPostMessage) = chats.receive(message)

    /** Bob's message [first] arrives and Alice taps his row on the messages tab. */
    private fun openChatWithBob(first: ChatPostMessage = chats.text("hi alice")): ChatDetailActivity = chats.openChat(first)

    /** The chat's first row of type T, once the list shows it. */
    private inline fun <reified T : View> rowOf(chat: ChatDetailActivity): T {
        // A RecyclerView in a Robolectric activity is only laid out when asked. Each poll
        // therefore measures it to a 1080 by 1920 screen and lays it out, so rows bound since the
        // last poll are attached as children before they are read.
        val list = chat.findViewById<RecyclerView>(R.id.chat_detail_list_view)
        var row: T? = null
        waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // Only rows already attached as children are searched, so a row that would lie below
            // the 1920 px screen is not found.
            row = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<T>().firstOrNull()
            null != row
        }
        // The wait ends only once a row was found, which is why the non-null assertion holds.
        return row!!
    }

    /**
     * Collects the view and all its descendants depth first, each parent before its children. For
     * example, a group A with children B and C, where B holds D, gives A, B, D, C. A view that is
     * not a ViewGroup yields only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Width is fixed at 1080, but height may grow only up to 1920 (AT_MOST), and the layout then
     * uses the measured height. Content measuring 600 px is therefore laid out from 0 to 600.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    @Test
    fun aMergedMessageOpensTheMessagesItHolds() {
        // Two texts, built as if from bob and each with its own delivery id, become the content of
        // the merged message.
        val merged = listOf<ChatPostMessage>(
            fromBob(TextChatMessage.newBuilder().setText("first point").setDeliveryId(UUID.randomUUID().toString()).build()),
            fromBob(TextChatMessage.newBuilder().setText("second point").setDeliveryId(UUID.randomUUID().toString()).build()))
        val chat = openChatWithBob()
        var uploaded: MultipartChatMessage? = null
        // The upload returns the file id, content and participators that the received merged
        // message points to. onSuccess stores them for the wait below. An error leaves uploaded
        // null, so the wait keeps polling.
        MultipartMsgHelper.doUploadMultiPartFile(chat, MultipartChatMessage.newBuilder().setMsgList(merged).build(), null,
            object : MultipartMsgHelper.OnMessageFileUploadedListener {
                override fun onSuccess(multipartChatMessage: MultipartChatMessage) { uploaded = multipartChatMessage }
                override fun onError(errorCode: Int, errorMsg: String) {}
            })
        waitUntil { null != uploaded }
        File(context.cacheDir, "multipart").deleteRecursively()
        // The message bob sends copies the uploaded file id, content and participators, but gets a
        // new delivery id and the title notes.
        receiveFromBob(fromBob(MultipartChatMessage.newBuilder().setFileId(uploaded!!.mFileId).setTitle("notes").setContent(uploaded!!.mContent).setParticipators(uploaded!!.mParticipators)
            .setDeliveryId(UUID.randomUUID().toString()).build()))

        rowOf<LeftMultipartChatItemView>(chat).findViewById<View>(R.id.ll_chat_left_content).performClick()

        // nextStartedActivity takes the intent the tap started off the queue; the detail screen is
        // then built from that same intent.
        val opened = shadowOf(chat).nextStartedActivity
        assertEquals(MultiPartDetailActivity::class.java.name, opened.component!!.className)
        val detail = Robolectric.buildActivity(MultiPartDetailActivity::class.java, opened).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.rl_msg_list)
        // The detail's list must hold exactly the two merged texts.
        waitUntil { 2 == list.adapter?.itemCount }
    }

    /**
     * Climbs from view through its parents until one has a click listener, because a language
     * name's TextView can sit inside the row that carries the listener. Precondition: some
     * ancestor has a listener. Otherwise the climb reaches the root, whose parent is not a View,
     * and the cast throws.
     */
    private fun clickable(view: View): View {
        var v = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v
    }

    @Test
    fun theLanguageSetInTheChatInfoTranslatesTheChatOnComingBack() {
        // The translation endpoints are registered on the test HTTP server, and the SDK config
        // points its translate URL at that server's own port, so translation requests are answered
        // locally.
        VoiceTranslateEndpoints.register(api.httpServer(), VoiceTranslateEndpoints.Credentials().apply { googleKey = "g-key" })
        AtworkConfig.TEXT_TRANSLATE_SDK = TextTranslateSdk(TextTranslateSdkType.GOOGLE, "g-key", "", "http://127.0.0.1:${api.httpServer().address.port}/language/translate/v2")
        // The Translator singleton is switched to the Google SDK and initialised before the
        // message arrives.
        Translator.getInstance().setSdk(TextTranslateSdkType.GOOGLE)
        Translator.getInstance().translator.init(context, "g-key")
        // A Chinese text from bob, which the chat later translates into German.
        chats.receive(chats.text("早上好"))
        val screen = FromMain.chatScreen(context, bob.userId)
        val chat = screen.get()
        // The more button starts the chat info screen. The chat is then paused and stopped, as it
        // would be under the covering activity, so that the later restart and resume follow the
        // real lifecycle.
        chat.findViewById<View>(R.id.title_bar_main_more_btn).performClick()
        screen.pause().stop()
        val info = Robolectric.buildActivity(ChatInfoActivity::class.java, TestLogin.nextScreen(chat)).setup()

        // Idling after the tap lets the language sheet show. The sheet is a child fragment of the
        // info screen's only fragment, under the tag text_translate_dialog.
        FromMain.tapRow(info.get(), R.string.chat_info_translate_text_into)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = info.get().supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("text_translate_dialog") as BottomSheetDialogFragment
        val languages = sheet.requireView().findViewById<RecyclerView>(R.id.rw_language_setting)
        // Laying out from the root view also lays out the sheet's language list, so its rows exist
        // as views that can be searched by text.
        layOut(languages.rootView)
        FromMain.tapShown(clickable(views(languages).first { (it as? TextView)?.text?.toString() == "Deutsch" }))

        // Alice's conversation settings, read with her access token, are polled until the server
        // has stored de as the text language.
        val settings = URL("${api.baseUrl()}users/$aliceId/conversations/settings?access_token=${LoginUserInfo.getInstance().getLoginUserAccessToken(context)}")
        waitUntil { settings.readText().contains("\"text_language\":\"de\"") }
        // the screen shows the language once the server has taken it
        waitUntil { "Deutsch" == info.get().findViewById<TextView>(R.id.tv_translation).text.toString() }
        info.pause().stop().destroy()
        // onRestart and onResume are what make the chat ask for its language again, as the comment
        // below says.
        screen.restart().resume()
        // coming back, the chat asks the server for its language again
        waitUntil { "de" == (chat.findViewById<RecyclerView>(R.id.chat_detail_list_view).adapter as ChatDetailListAdapterV2).translation.textLanguage }
        try {
            // A long press opens the message menu as a popup; the 200 ms of looper time let it
            // appear before its row is tapped.
            assertTrue(rowOf<LeftTextChatItemView>(chat).findViewById<View>(R.id.ll_chat_left_content).performLongClick())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            FromMain.tapRow(shadowOf(context).latestPopupWindow.contentView, context.getString(R.string.chat_msg_translate))

            waitUntil { "guten morgen" == rowOf<LeftTextChatItemView>(chat).findViewById<TextView>(R.id.chat_left_text_translate).text.toString() }
        } finally {
            // The translate SDK config is global, so it is cleared even when an assertion above
            // fails.
            AtworkConfig.TEXT_TRANSLATE_SDK = null
        }
    }

    @Test
    fun theLanguageSheetOpenInTheChatInfoComesBackWhenTheScreenIsRecreated() {
        // Same path into the chat info's language sheet as the test above, without choosing a
        // language.
        chats.receive(chats.text("早上好"))
        val screen = FromMain.chatScreen(context, bob.userId)
        val chat = screen.get()
        chat.findViewById<View>(R.id.title_bar_main_more_btn).performClick()
        screen.pause().stop()
        val info = Robolectric.buildActivity(ChatInfoActivity::class.java, TestLogin.nextScreen(chat)).setup()
        FromMain.tapRow(info.get(), R.string.chat_info_translate_text_into)
        shadowOf(Looper.getMainLooper()).idle()

        info.recreate() // as on a rotation
        shadowOf(Looper.getMainLooper()).idle()

        // The recreated activity's fragment must again hold the sheet under its tag.
        assertTrue(info.get().supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("text_translate_dialog") is BottomSheetDialogFragment)
        info.pause().stop().destroy()
    }

    /** A group of Alice and Bob, in Alice's chats once Bob wrote [first] there. */
    private fun groupWithBob(first: String): com.selnotro.atwork.infrastructure.model.discussion.Discussion {
        // The group is created on the server with Bob as a member, and the IM side learns the same
        // membership.
        val group = TestLogin.createGroup(context, chats.domainId, listOf(bob.userId))
        chats.im.addGroup(group.mDiscussionId, aliceId, bob.userId)
        // The message is addressed to the group as a Discussion, and receive gets the group id as
        // its session, so the group appears among Alice's chats.
        chats.receive(fromBob(TextChatMessage.newBuilder().setText(first).build()).apply {
            to = group.mDiscussionId; mToType = com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType.Discussion
        }, group.mDiscussionId)
        return group
    }

    @Test
    fun aMutedGroupIsFoldedIntoTheDiscussionHelperOnceTheSettingIsOnAndOpensFromIt() {
        val group = groupWithBob("lunch at noon")
        val info = FromMain.chatInfo(FromMain.groupChat(context, group))
        info.findViewById<View>(R.id.message_notice_switcher).performClick()
        // Comparing with false means that a missing session keeps the wait going, just as an
        // enabled one does.
        waitUntil { false == ChatSessionDataWrap.getInstance().getSession(group.mDiscussionId, null)?.notifyEnabled }

        val main = FromMain.main(context)
        val setting = TestLogin.open<DiscussionShieldHelperSettingActivity>(FromMain.settingsRow(FromMain.settingsPage(main), R.string.discussion_helper))
        setting.findViewById<View>(R.id.llOpenDiscussionShieldHelper).performClick()
        // The check image turns visible once the helper setting is on.
        assertEquals(View.VISIBLE, setting.findViewById<View>(R.id.ivOpenDiscussionShieldHelper).visibility)

        // A second main screen is built after the setting changed, so its messages list is made
        // with the helper on.
        val messages = FromMain.main(context)
        // The helper has its own session row, whose id is derived from the domain id.
        val helper = TestLogin.open<DiscussionHelperActivity>(FromMain.sessionRow(messages, Session.getDiscussionConversationHelperId(chats.domainId)))
        val shown = messages.supportFragmentManager.fragments.filterIsInstance<com.selnotro.atwork.modules.chat.fragment.ChatListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.chat_list_view).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // The muted group must no longer have a row of its own among the main list's sessions.
        assertTrue(shown.data.none { (it as Session).identifier == group.mDiscussionId })
        val chat = TestLogin.open<ChatDetailActivity>(FromMain.sessionRow(helper, group.mDiscussionId))
        assertEquals(group.mDiscussionId, chat.intent.getStringExtra(ChatDetailActivity.DATA_IDENTIFIER))
    }

    @Test
    fun aRedEnvelopeGivenFromTheWalletReachesEveryPickedGroup() {
        val groups = listOf(groupWithBob("lunch"), groupWithBob("standup"))
        // The form later shows a balance of 10.00, so the credit of 1000 is in hundredths: 1000
        // gives 10.00.
        WalletEndpoints.credit(api.store, aliceId, 1000)
        // Sets up Alice's wallet with a phone number and the pay password that is typed in at the
        // end.
        WalletEndpoints.setUp(api.store, aliceId, "13800000000", "123456", true)
        val wallet = TestLogin.open<com.selnotro.atwork.modules.wallet.activity.MyWalletActivity>(FromMain.meRow(FromMain.main(context), R.string.wallet))
        val rows = wallet.findViewById<RecyclerView>(R.id.rv_wallet_functions)
        val title = context.getString(R.string.give_red_envelope)
        var row: View? = null
        waitUntil {
            layOut(rows)
            // Picks the first wallet row whose subtree contains a view showing the give red
            // envelope title.
            row = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { r -> ArrayList<View>().also { r.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
            null != row
        }
        shadowOf(wallet).clearNextStartedActivities() // the wallet's own start is not the picker, which may come once the server answers
        row!!.performClick()
        // peek leaves the intent in the queue; the next line takes it off.
        waitUntil { null != shadowOf(wallet).peekNextStartedActivityForResult() }
        val pick = shadowOf(wallet).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(com.selnotro.atwork.modules.discussion.activity.SelectDiscussionListActivity::class.java, pick.intent).setup().get()
        val list = picker.findViewById<android.widget.ListView>(R.id.lw_items)
        // Waits until both group ids are among the picker's items, which are ShowListItem entries.
        waitUntil { (0 until (list.adapter?.count ?: 0)).map { (list.adapter.getItem(it) as ShowListItem).id }.containsAll(groups.map { it.mDiscussionId }) }
        groups.forEach { group ->
            val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as ShowListItem).id == group.mDiscussionId }
            // Clicks each group's position once; a null view is passed, so only the position
            // selects it.
            list.performItemClick(null, position, 0)
        }
        picker.findViewById<View>(R.id.title_bar_common_right_text).performClick()
        // The picker's result code and intent are handed back to the wallet, as the system would
        // deliver them.
        shadowOf(wallet).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val form = TestLogin.open<com.selnotro.atwork.modules.wallet.activity.GiveRedEnvelopeActivity>(TestLogin.nextScreen(wallet))
        // The form is ready once the balance has loaded from the server.
        waitUntil { "10.00" == form.findViewById<TextView>(R.id.tv_balance_area).text.toString() }
        // Asks for one envelope with an amount of 2.
        form.findViewById<android.widget.EditText>(R.id.et_input_envelope_count).setText("1")
        form.findViewById<android.widget.EditText>(R.id.et_input_envelope_money).setText("2")
        FromMain.tapRow(form, R.string.give_red_envelope_give)
        var password: android.widget.EditText? = null
        // The pay password dialog is a child fragment tagged INPUT_PAY_PASSWORD of the form's only
        // fragment. The wait also covers the time until its view exists. Typing the password is
        // what sends the envelope, after which the form finishes.
        waitUntil { password = form.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("INPUT_PAY_PASSWORD")?.view?.findViewById(R.id.v_input_pay); null != password }
        password!!.setText("123456")
        waitUntil { form.isFinishing }

        // Bob gets two red envelope pushes. Their targets are compared as sets, so order does not
        // matter. Since both sets have two members, each group received exactly one envelope.
        val given = listOf(bob.nextPush<RedEnvelopeChatMessage>()!!, bob.nextPush<RedEnvelopeChatMessage>()!!)
        assertEquals(groups.map { it.mDiscussionId }.toSet(), given.map { it.to }.toSet())
    }

    @Test
    fun aVideoLinkThePageSharesReachesTheChosenChat() {
        // Gives Alice a chat with Bob before the page shares anything.
        receiveFromBob(fromBob(TextChatMessage.newBuilder().setText("send me the video").setDeliveryId(UUID.randomUUID().toString()).build()))
        // about:blank is enough, because the plugin is called directly rather than from page
        // script.
        val page = Robolectric.buildActivity(WebViewActivity::class.java,
            WebViewActivity.getIntent(context, WebViewControlAction.newAction().setUrl("about:blank").setTitle("Videos"))).setup().get()
        // video_data is itself a JSON string inside the argument array, with desc and link.url.
        val video = JSONObject().put("desc", "Onboarding").put("link", JSONObject().put("url", "https://video.example/42")).toString()
        // Calls the sendMessage action of MessagePlugin with a share_video body, as a page would
        // through Cordova. The callback has the id cb and no web view.
        page.webviewFragment!!.cordovaWebView!!.pluginManager.getPlugin("MessagePlugin")
            .execute("sendMessage", JSONArray().put(JSONObject().put("body_type", "share_video").put("video_data", video)).toString(), CallbackContext("cb", null))

        // The plugin started the contact picker for the share.
        val picker = Robolectric.buildActivity(TransferMessageActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rl_recent_contacts)
        // Bob's index in the recent contacts data; scrolling there and laying out makes sure a
        // view holder exists at that position.
        val row = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as ShowListItem).id == bob.userId }
        list.scrollToPosition(row)
        layOut(list)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        picker.findViewById<View>(R.id.title_bar_common_right_text).performClick()
        // The confirm dialog's send button is what sends the share.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSend).performClick()

        val shared = bob.nextPush<ShareChatMessage>()!!
        // A shared video arrives as a Link share, with the link's url as its url and desc as its
        // title.
        assertEquals(ShareChatMessage.ShareType.Link.toString(), shared.shareType)
        assertEquals("https://video.example/42", shared.mArticleItem.url)
        assertEquals("Onboarding", shared.mArticleItem.title)
    }

    @Test
    fun aRedEnvelopeBobGivesIsGrabbedFromTheChatAndItsDetailShowsWhoGotHowMuch() {
        // 300 in hundredths is 3.00, the amount the grab later shows.
        WalletEndpoints.credit(api.store, bob.userId, 300)
        // Bob gives Alice one envelope of 300 with a remark; the returned id ties the chat message
        // to it.
        val envelopeId = RedEnvelopeEndpoints.of(api).give(bob.userId, aliceId, "User", 300, 1, "happy new year")
        // v4 carries no red envelope body: the message stands in alice's chat as the v3 socket would have put it
        MessageRepository.getInstance().insertOrUpdateMessage(context, bob.userId, fromBob(RedEnvelopeChatMessage()).apply {
            mTransactionId = envelopeId
            mRemark = "happy new year"
            mRedEnvelopeRule = RedEnvelopeRule.EQUIVALENT
            chatStatus = ChatStatus.Sended
        })
        val chat = openChatWithBob()

        // Tapping the envelope opens the grab dialog, a child fragment of ChatDetailFragment
        // tagged grabRedEnvelope.
        rowOf<LeftRedEnvelopeChatItemView>(chat).findViewById<View>(R.id.view_red_envelope_in_chat).performClick()

        val fragment = chat.supportFragmentManager.fragments.first { it is ChatDetailFragment }
        waitUntil { null != fragment.childFragmentManager.findFragmentByTag("grabRedEnvelope")?.view }
        val grabbed = fragment.childFragmentManager.findFragmentByTag("grabRedEnvelope")!!.requireView()
        // There is one envelope holding all 300, so Alice grabs all of it: 3.00.
        assertEquals("3.00", grabbed.findViewById<TextView>(R.id.tv_money_info).text.toString())
        grabbed.findViewById<View>(R.id.tv_check_detail).performClick()

        val detail = Robolectric.buildActivity(RedEnvelopeDetailActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.rv_grabbed_info)
        // Waits for two items; Alice's grab is the one at position 1.
        waitUntil { 2 == list.adapter?.itemCount }
        layOut(list)
        val mine = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Alice", mine.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("3.00", mine.findViewById<TextView>(R.id.tv_money).text.toString())
    }

    /** The Aliyun speech engine's stand-in, its token gateway answered by the server's stand-in. */
    private fun withSpeechEngine(block: () -> Unit) {
        // The gateway starts before the block runs, and finally stops it even when the block
        // throws.
        val gateway = SpeechGateway.start(context)
        try {
            block()
        } finally {
            gateway.stop()
        }
    }

    /** The chat sets the engines up as it opens, on an IO coroutine; the speech engine is the last it keeps. */
    private fun openChatWithBobAndLetTheEngineSettle(first: ChatPostMessage = chats.text("hi alice")): ChatDetailActivity {
        // nuiList is a private static map inside AliNuiManager, read by reflection. It is cleared
        // so that the TTS key has to come from this chat's own setup, not from an earlier test.
        val engines = ReflectionHelpers.getStaticField<MutableMap<String, *>>(AliNuiManager::class.java, "nuiList")
        engines.clear()
        val chat = openChatWithBob(first)
        // TTS is the key that this chat's setup puts last, so its presence means the engine setup
        // is done.
        waitUntil { engines.containsKey("TTS") }
        return chat
    }

    @Test
    fun readAloudFromAMessagesMenuPlaysItsSpeech() = withSpeechEngine {
        // Records the size of every file handed to the media player. The provider and the wait
        // both lock on the list.
        val played = mutableListOf<Long>()
        // The provider reads the data source's private dataSource path. It reports every source as
        // 1000 ms long, with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            synchronized(played) { played += File(ReflectionHelpers.getField<String>(source, "dataSource")).length() }
            ShadowMediaPlayer.MediaInfo(1_000, 0)
        }
        val chat = openChatWithBobAndLetTheEngineSettle(chats.text("read this to me"))
        try {
            assertTrue(rowOf<LeftTextChatItemView>(chat).findViewById<View>(R.id.ll_chat_left_content).performLongClick())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            FromMain.tapRow(shadowOf(context).latestPopupWindow.contentView, context.getString(R.string.read_aloud))

            waitUntil { synchronized(played) { played.isNotEmpty() } }
            // Exactly one file was played, and it is larger than 44 bytes.
            assertTrue(played.single() > 44)
        } finally {
            // cancelJob stops the reading.
            cancelJob()
            // the speaking thread deletes its voice file once the player stops or, begun after the stop, has played to its end
            waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); !isContentPlaying }
        }
    }

    @Test
    fun dictationFillsTheChatInput() = withSpeechEngine {
        // The text that dictation is expected to put into the chat input.
        SpeechGateway.speak("打开群聊")
        val chat = openChatWithBobAndLetTheEngineSettle()
        val input = chat.findViewById<ChatInputView>(R.id.chat_detail_input_zone)
        // the voice button asks for these first; granted as a user would
        shadowOf(context).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO)
        // The voice button opens the voice pager.
        input.binding.ivChatVoice.performClick()
        val pager = chat.findViewById<View>(R.id.chat_detail_voice_translate_pager_view)
        waitUntil { View.VISIBLE == pager.visibility } // once the permission check, off the main thread, has passed
        // Switching to the pager's second page and laying it out lets the single dictation view be
        // found among the pager's views.
        pager.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_more).currentItem = 1
        layOut(pager)
        val hold = views(pager).filterIsInstance<ChatInputTranslateVoiceToText>().single().binding.ivRecord

        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. ACTION_DOWN
        // starts holding the button, and the recognized text must appear while it is still held.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        waitUntil { "打开群聊" == input.binding.edChatInput.text.toString() }
        hold.dispatchTouchEvent(MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
        // the recognizer stops 500 ms after the release
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun draggingTheHeldDictationButtonPastTheRedLineTurnsTheTrashRed() = withSpeechEngine {
        val chat = openChatWithBobAndLetTheEngineSettle()
        val input = chat.findViewById<ChatInputView>(R.id.chat_detail_input_zone)
        shadowOf(context).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO)
        input.binding.ivChatVoice.performClick()
        val pager = chat.findViewById<View>(R.id.chat_detail_voice_translate_pager_view)
        waitUntil { View.VISIBLE == pager.visibility }
        pager.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_more).currentItem = 1
        layOut(pager)
        val dictation = views(pager).filterIsInstance<ChatInputTranslateVoiceToText>().single()
        val hold = dictation.binding.ivRecord

        hold.dispatchTouchEvent(MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // The record fragment has to be added and have a view before the drag can be checked
        // against it.
        waitUntil { dictation.recordFragment.isAdded && null != dictation.recordFragment.view }
        // Moving to y -1000 drags the touch far above the button, past the line.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 10f, -1000f, 0))

        val trash = dictation.recordFragment.binding.flTrash.background as android.graphics.drawable.GradientDrawable
        // The trash background's colour must now be the skin_accent0 colour.
        assertEquals(androidx.core.content.ContextCompat.getColor(context, R.color.skin_accent0), trash.color!!.defaultColor)
        hold.dispatchTouchEvent(MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, -1000f, 0))
        // The 600 ms after the release cover the recognizer's 500 ms stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }
}
