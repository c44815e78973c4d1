/*
 * Drives the page-facing plugins of a light app the way the Cordova bridge would, and checks what
 * each one answers. The setup logs in a fixed user and opens a WebViewActivity on about:blank.
 * Each test looks a plugin up by its service name in the fragment's plugin manager, calls execute,
 * drains the main looper and reads the PageCallback shared with WebAppPluginsTest. Some actions
 * open a dialog, sheet or picker; the test then clicks a view or feeds a result back through
 * onActivityResult, a local broadcast or an SDK entry activity. The "Note" view-model store is
 * removed after each test so a NoteVm registered by one test cannot be found by the next.
 */
package com.selnotro.atwork.cordova.plugin

import com.selnotro.atwork.testing.TestLogin
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnotro.atwork.cordova.plugin.WebAppPluginsTest.PageCallback
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.vm.VMStore
import com.selnotro.atwork.infrastructure.vm.vMStores
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.group.module.TransferMessageMode
import com.selnotro.atwork.modules.chat.component.NoteOptionsBottomSheet
import com.selnotro.atwork.modules.emblem.activity.EmblemDetailActivity
import com.selnotro.atwork.modules.log.service.LogItemFactory
import com.selnotro.atwork.modules.note.vm.NoteVm
import com.velbevan.db.service.repository.BehaviorLogRepository
import com.velbevan.workplus.ui.component.R as UiR
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import org.apache.cordova.CordovaPlugin
import org.apache.cordova.PluginResult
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The page-facing plugins (native UI, badges, notes, payment, event logs), each called
 * through the light-app host as the Cordova bridge calls them, the answer read from the callback.
 */
@RunWith(RobolectricTestRunner::class)
class PagePluginsTest {

    /**
     * Rebuilt for every test in openLightApp; the screen-rebuild test replaces it with the
     * instance it recreates, so plugin() then resolves against the new screen.
     */
    private lateinit var activity: WebViewActivity

    @Before
    fun openLightApp() {
        val app = RuntimeEnvironment.getApplication()
        // The static application references are set before the activity is built, so plugins
        // created during setup can already read them.
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
        // The login user is set here, so plugins that read it see it; the badge test expects this
        // user id among the started activity's extras.
        LoginUserInfo.getInstance().setLoginUserBasic(app, LoginUserBasic().apply { mUserId = "alice"; mDomainId = "workplus" })
        TestLogin.allowStorage()
        // about:blank keeps the page empty, and the title is the one the title-bar tests compare
        // against.
        val action = WebViewControlAction.newAction().setUrl("about:blank").setTitle("Light app")
        // setup() takes the activity through create, start and resume, so the web view fragment
        // and its Cordova web view exist before any plugin lookup.
        activity = Robolectric.buildActivity(WebViewActivity::class.java, WebViewActivity.getIntent(app, action)).setup().get()
    }

    @After
    fun dropNoteStore() {
        // Only the copied-note test registers this store; removing it after every test keeps the
        // NoteVm it holds from being found by later plugin calls.
        vMStores.remove("Note")
    }

    /**
     * Both !! fail the test at once if the fragment or its Cordova web view was not created.
     */
    private fun plugin(service: String): CordovaPlugin =
        activity.webviewFragment!!.cordovaWebView!!.pluginManager.getPlugin(service)

    /**
     * Asserts that execute returned true, so actions expected to refuse with false are called
     * through plugin() directly instead.
     */
    private fun call(service: String, action: String, rawArgs: String): PageCallback {
        val callback = PageCallback()
        assertTrue(plugin(service).execute(action, rawArgs, callback))
        // Idling runs work posted to the main thread, so answers sent from UI callbacks are in the
        // callback before it is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return callback
    }

    /**
     * Used for answers produced on background threads, which idling the main looper does not
     * drain.
     */
    private fun waitFor(condition: () -> Boolean) = TestLogin.waitUntil(condition)

    private fun clickDialog(id: Int) {
        // Looks the view up in the most recent dialog only; the test fails with a null pointer if
        // no dialog or no such view exists.
        ShadowDialog.getLatestDialog().findViewById<TextView>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aModalAnswersWhichButtonWasTapped() {
        // show_cancel asks for two buttons; the test taps tv_bright_color and expects the answer
        // to report confirm as true.
        val callback = call("W6sUIPlugin", "showModal", """[{"title":"Delete?","content":"The draft goes","show_cancel":true}]""")
        clickDialog(UiR.id.tv_bright_color)

        assertEquals(PluginResult.Status.OK.ordinal, callback.last.status)
        assertTrue(callback.last.message, callback.last.message.contains("\"confirm\":true"))
    }

    @Test
    fun aModalWithoutArgumentsGetsTheArgumentsError() {
        // An empty raw argument string, not even "[]", still lets execute return true, and the
        // answer is an error whose message carries -10.
        val callback = call("W6sUIPlugin", "showModal", "")

        assertEquals(PluginResult.Status.ERROR.ordinal, callback.last.status)
        assertTrue(callback.last.message.contains("-10"))
    }

    @Test
    fun aToastShowsThePagesText() {
        call("W6sUIPlugin", "showToast", """[{"title":"Saved"}]""")

        // The toast is read from its custom view's toast_desc text, so the toast is expected to
        // use that layout.
        assertEquals("Saved", ShadowToast.getLatestToast().view!!.findViewById<TextView>(UiR.id.toast_desc).text.toString())
    }

    @Test
    fun anActionSheetAnswersTheTappedIndex() {
        val callback = call("W6sUIPlugin", "showActionSheet", """[{"item_list":["Copy","Share","Delete"]}]""")
        // The sheet is found by tag in the fragment's child fragment manager; the cast fails the
        // test if it is missing or of another type.
        val sheet = activity.webviewFragment!!.childFragmentManager.findFragmentByTag("Show_Popup_UI") as WorkplusBottomPopDialog
        val items = sheet.requireView().findViewById<android.view.ViewGroup>(UiR.id.pop_dialog_content_layout)
        // Child 1 is the second item, "Share", so the zero-based tap_index answered is 1.
        items.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(callback.last.message, callback.last.message.contains("\"tap_index\":1"))
    }

    @Test
    fun anInputViewAnswersTheTypedText() {
        val callback = call("W6sUIPlugin", "showInputView", """[{"title":"Rename","value":"Draft"}]""")
        // The preset value "Draft" is replaced before confirming, so the answer must carry the
        // typed text with code 0.
        ShadowDialog.getLatestDialog().findViewById<EditText>(UiR.id.et_input_text).setText("Budget 2027")
        clickDialog(UiR.id.tv_bright_color)

        assertTrue(callback.last.message, callback.last.message.contains("\"code\":0"))
        assertTrue(callback.last.message.contains("Budget 2027"))
    }

    @Test
    fun loadingShowsUntilThePageHidesIt() {
        call("W6sUIPlugin", "showLoading", """[{"title":"Loading"}]""")
        // Kept before hiding, so the same dialog instance is checked afterwards rather than
        // whatever dialog is latest then.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)

        call("W6sUIPlugin", "hideLoading", "[]")

        assertFalse(loading.isShowing)
    }

    @Test
    fun aBadgeOpensItsDetailForTheLoginUser() {
        val callback = PageCallback()
        // Called without call(): no assertion on the return value and no idle, so the detail
        // activity must be started within execute itself.
        plugin("EmblemPlugin").execute("showBadgeDetail", """[{"badge_id":"b-7"}]""", callback)

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(EmblemDetailActivity::class.java.name, opened.component?.className)
        // Only the values of the extras are checked, not their keys: the badge id and the login
        // user id from setup must both be among them.
        assertTrue(opened.extras!!.keySet().map { opened.extras!!.get(it) }.containsAll(listOf("b-7", "alice")))
        assertEquals(PluginResult.Status.OK.ordinal, callback.results.first().status)
    }

    @Test
    fun aBadgeWithoutItsIdOpensNothing() {
        // An object without badge_id starts no activity.
        plugin("EmblemPlugin").execute("showBadgeDetail", "[{}]", PageCallback())

        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aRolledBackNoteReachesThePageThatAsked() {
        // This call only subscribes the page; the event reaches it later through the broadcast
        // below.
        val callback = call("DocNotePlugin", "reloadDocEvent", "[]")

        // sendBroadcastSync delivers on the calling thread, so the receiver has answered before
        // the assertions run.
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(Intent(DocNotePlugin.ACTION_NOTE_RELOAD)
            .putExtra(DocNotePlugin.KE_DOC_ID, "n1").putExtra(DocNotePlugin.KEY_HISTORY_ID, "h3"))

        // keepCallback stays true, so the page's callback stays open for later reload events
        // instead of closing after the first.
        assertTrue(callback.last.keepCallback)
        assertTrue(callback.last.message.contains("\"event\":\"rollback\""))
        assertTrue(callback.last.message.contains("\"history_id\":\"h3\""))
    }

    @Test
    fun aCopiedNoteJoinsTheOpenListAndItsUpdateReplacesIt() {
        // The store is registered under "Note" before any plugin call; asking a ViewModelProvider
        // on the same store gives the plugin and the test the same NoteVm instance.
        val store = VMStore().also { vMStores["Note"] = it }
        val notes = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[NoteVm::class.java]
        call("DocNotePlugin", "insertDoc", """[{"id":"n0","name":"Loaded"}]""")   // the list loads (empty)

        // Inserting n1 and then updating it leaves one entry with the new name: the update
        // replaces the copy instead of adding a second, and n0 does not appear in the list.
        call("DocNotePlugin", "insertDoc", """[{"id":"n1","name":"Minutes (copy)"}]""")
        call("DocNotePlugin", "updateDoc", """[{"id":"n1","name":"Minutes v2"}]""")

        assertEquals(listOf("Minutes v2"), notes.noteList.value!!.map { it.name })
    }

    @Test
    fun aNotesActionSheetOpensOverThePage() {
        call("DocNotePlugin", "showDocActionSheet", """[{"id":"n1","name":"Minutes"}]""")

        // The note options sheet is found by its tag in the fragment's child fragment manager.
        assertTrue(activity.webviewFragment!!.childFragmentManager.findFragmentByTag("cordova_doc_note_popup") is NoteOptionsBottomSheet)
    }

    @Test
    fun savingABeaconNoteWithoutArgumentsIsRefused() {
        // An empty argument array makes execute return false, so no callback answer is awaited.
        assertFalse(plugin("DocNotePlugin").execute("aibeaconSave", "[]", PageCallback()))
    }

    @Test
    fun aWeChatPaymentWithoutWeChatStaysUnpaid() {
        // The Robolectric environment has no WeChat app, so the payment fails with an error whose
        // message carries code 3.
        val callback = call("PayPlugin", "wxPay", """[{"app_id":"wx-app","data":{"partnerId":"p1","prepayId":"pp1"}}]""")

        assertEquals(PluginResult.Status.ERROR.ordinal, callback.last.status)
        assertTrue(callback.last.message, callback.last.message.contains("\"code\":3"))
    }

    @Test
    fun aPaymentWithoutAnOrderSendsNothing() {
        // With an empty argument string execute still returns true (call asserts it), but nothing
        // is ever sent to the page.
        val callback = call("PayPlugin", "wxPay", "")

        assertTrue(callback.results.isEmpty())
    }

    @Test
    fun aPageLogLineIsTaken() {
        // Each call gets its own callback: a log field gives OK, an empty array gives ERROR.
        assertEquals(PluginResult.Status.OK.ordinal, call("EventLogPlugin", "log", """[{"log":"opened"}]""").last.status)
        assertEquals(PluginResult.Status.ERROR.ordinal, call("EventLogPlugin", "log", "[]").last.status)
    }

    @Test
    fun theEventLogsOfATypeAreReadBack() {
        // One log item of the local email write kind is stored first, so querying type
        // LOCAL_EMAIL_WRITE has something to return.
        val item = LogItemFactory.newLocalEmailWriteBuilder().build()
        BehaviorLogRepository.insert(item)
        val callback = PageCallback()

        plugin("EventLogPlugin").execute("getEventLogs", """[{"type":"LOCAL_EMAIL_WRITE"}]""", callback)
        // The logs are read off the main thread, so the test polls instead of idling.
        waitFor { callback.results.isNotEmpty() }

        assertEquals(PluginResult.Status.OK.ordinal, callback.last.status)
        assertTrue(callback.last.message, callback.last.message.contains("local_email"))
    }

    @Test
    fun eventLogsWithoutATypeAreAnError() {
        // A "from" value without "type" is answered with an error within the call, with no
        // waiting.
        val callback = call("EventLogPlugin", "getEventLogs", """[{"from":0}]""")

        assertEquals(PluginResult.Status.ERROR.ordinal, callback.last.status)
    }

    @Test
    fun todaysUseDurationIsAnswered() {
        val callback = PageCallback()

        // No use was recorded in this fresh environment, so the answered duration is 0; the answer
        // arrives asynchronously.
        plugin("EventLogPlugin").execute("getTodayUseDuration", "[]", callback)
        waitFor { callback.results.isNotEmpty() }

        assertEquals(PluginResult.Status.OK.ordinal, callback.last.status)
        assertTrue(callback.last.message, callback.last.message.contains("\"duration\":0"))
    }

    @Test
    fun pastedTextGoesBackToTheScreenThatOpenedThePage() {
        // Called directly because the action finishes the screen; it hands the text back as an OK
        // result under paste_text.
        plugin("MessagePlugin").execute("pasteText", """[{"paste_text":"Meet at 10"}]""", PageCallback())

        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Meet at 10", shadowOf(activity).resultIntent.getStringExtra("paste_text"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pastingWithoutTextIsAnArgumentsError() {
        // Without paste_text the page gets an error and the screen stays open.
        val callback = call("MessagePlugin", "pasteText", "[]")

        assertEquals(PluginResult.Status.ERROR.ordinal, callback.last.status)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun pickingMessagesOpensThePickerOnTheSession() {
        // The session id is forwarded to the picker as DATA_SESSION_ID; the picker class is
        // compared by its name string.
        call("MessagePlugin", "selectMessages", """[{"session_id":"bob","delivery_ids":["m1"]}]""")

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("com.velbevan.workplus.module.chat.activity.SelectMessagesActivity", opened.component?.className)
        assertEquals("bob", opened.getStringExtra("DATA_SESSION_ID"))
    }

    @Test
    fun aTextThePageSendsOpensTheSendScreenWithIt() {
        // body_type Text makes the plugin build a single TextChatMessage and open the transfer
        // screen in SEND mode.
        call("MessagePlugin", "sendMessage", """[{"body_type":"Text","text":"Lunch at 12"}]""")

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TransferMessageActivity::class.java.name, opened.component?.className)
        val action = opened.getParcelableExtra<TransferMessageControlAction>(TransferMessageActivity.DATA_TRANSFER_MESSAGE_CONTROL_ACTION)!!
        assertEquals(TransferMessageMode.SEND, action.sendMode)
        assertEquals("Lunch at 12", (action.sendMessageList!!.single() as TextChatMessage).text)
    }

    @Test
    fun aPickedRecentSessionIsAnsweredToThePage() {
        // The action opens the transfer screen as a session picker; the answer only comes once a
        // result is delivered.
        val callback = call("MessagePlugin", "selectRecentSession", "[]")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TransferMessageActivity::class.java.name, opened.component?.className)

        val picked = User().apply { mUserId = "bob"; mName = "Bob" }
        // The pick is delivered straight to the fragment with request code 100 and the User under
        // INTENT_KEY_SELECTED_SESSION; the page then gets that user's id as session_id.
        activity.webviewFragment!!.onActivityResult(100, android.app.Activity.RESULT_OK, Intent().putExtra("INTENT_KEY_SELECTED_SESSION", picked))

        assertTrue(callback.last.message, callback.last.message.contains("\"session_id\":\"bob\""))
    }

    @Test
    fun pickingASenderOfAnUnknownSessionIsAnArgumentsError() {
        val callback = PageCallback()
        // No session "nobody" is stored, so the lookup fails and an error arrives asynchronously.
        plugin("MessagePlugin").execute("selectSenderFromSession", """[{"session_id":"nobody"}]""", callback)
        waitFor { callback.results.isNotEmpty() }

        assertEquals(PluginResult.Status.ERROR.ordinal, callback.last.status)
    }

    @Test
    fun aMultipartMessageWithoutItsContentIsAnArgumentsError() {
        // An empty object is answered with an error.
        assertEquals(PluginResult.Status.ERROR.ordinal, call("MessagePlugin", "showMultipartMessage", "[{}]").last.status)
    }

    @Test
    fun aSessionWithoutRecentMessagesSummarisesToNothing() {
        // No messages are stored for the session, so the answer is OK with an empty messages_text.
        val callback = call("MessagePlugin", "summaryMessages", """[{"session_id":"bob","days":3}]""")

        assertEquals(PluginResult.Status.OK.ordinal, callback.last.status)
        assertTrue(callback.last.message, callback.last.message.contains("\"messages_text\":\"\""))
    }

    @Test
    fun aChosenSummaryGoesBackToTheScreenThatOpenedThePage() {
        // The message id and content go back as extras of the screen's result, and the screen
        // finishes.
        plugin("MessagePlugin").execute("useSummary", """[{"message_id":"m9","content":"Budget agreed"}]""", PageCallback())

        assertEquals("m9", shadowOf(activity).resultIntent.getStringExtra("message_id"))
        assertEquals("Budget agreed", shadowOf(activity).resultIntent.getStringExtra("content"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun choosingHowToPayOpensThePaymentSheetOverThePage() {
        // The payment sheet is shown over the page in the fragment's child fragment manager under
        // the tag ChinaUmsPaymentDialog.
        call("PayPlugin", "selectToPay", """[{"total_amount":"12.50","mer_order_id":"o-1","merchant_name":"Canteen","pay_type":["wxPay","aliPay"]}]""")

        assertTrue(activity.webviewFragment!!.childFragmentManager.findFragmentByTag("ChinaUmsPaymentDialog") is com.velrolor.ChinaUmsPaymentDialog)
    }

    @Test
    fun thePaymentSheetComesBackWhenTheScreenIsRebuilt() {
        // A screen built by the test keeps its controller so it can be recreated; assigning
        // activity makes plugin() use this screen.
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, activity.intent).setup()
        activity = screen.get()
        call("PayPlugin", "selectToPay", """[{"total_amount":"12.50","mer_order_id":"o-1","merchant_name":"Canteen","pay_type":["wxPay"]}]""")

        // recreate() destroys the screen and builds a new one; idling lets restored fragments
        // attach before the sheet is looked up on the new instance.
        activity = screen.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.webviewFragment!!.childFragmentManager.findFragmentByTag("ChinaUmsPaymentDialog") is com.velrolor.ChinaUmsPaymentDialog)
    }

    @Test
    fun aMiniProgramWithoutWeChatIsRefusedWithItsCode() {
        val callback = PageCallback()

        // The action returns false and still sends the page an error carrying code 3, so it cannot
        // go through call().
        assertFalse(plugin("WxMiniProgramPlugin").execute("launchMiniProgram", """[{"username":"gh_123","path":"pages/index"}]""", callback))
        assertEquals(PluginResult.Status.ERROR.ordinal, callback.last.status)
        assertTrue(callback.last.message, callback.last.message.contains("\"code\":3"))
    }

    @Test
    fun handwritingFromThePanelReachesThePage() {
        // The handwriting panel is only offered when Build.MODEL is this value; the next test
        // shows the refusal on the default model.
        org.robolectric.shadows.ShadowBuild.setModel("EBEN T1")
        val callback = call("ThirdPartyPlugin", "showPanel", "[]")
        val panel = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        (panel.findViewById<android.view.ViewGroup>(android.R.id.custom).getChildAt(0) as EditText).setText("Signed")
        panel.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Signed", callback.last.strMessage)
    }

    @Test
    fun handwritingOnOtherDevicesIsRefused() {
        // On the default device model no answer is sent and a toast with this exact text is shown.
        val callback = call("ThirdPartyPlugin", "showPanel", "[]")

        assertTrue(callback.results.isEmpty())
        assertEquals("设备不支持手写功能", ShadowToast.getLatestToast().view!!.findViewById<TextView>(UiR.id.toast_desc).text.toString())
    }

    @Test
    fun aChinaUmsPaymentWithoutTheWalletAppStaysUnpaid() {
        // The payment sheet is opened first, so chinaUmsPay has an order on screen to pay.
        call("PayPlugin", "selectToPay", """[{"total_amount":"12.50","mer_order_id":"o-1","merchant_name":"Canteen","pay_type":["wxPay"]}]""")

        // error_code 0 lets the payment start; with no wallet app present a warning dialog is
        // shown and the page gets no answer.
        val callback = call("PayPlugin", "chinaUmsPay", """[{"error_code":0,"pay_type":"wxPay","app_pay_request":{"prepayid":"pp1"}}]""")

        assertTrue(callback.results.isEmpty())
        assertTrue(activity.webviewFragment!!.childFragmentManager.findFragmentByTag("WarningAlertDialog") != null)
    }

    @Test
    fun aChinaUmsOrderTheServerRefusedStartsNoPayment() {
        call("PayPlugin", "selectToPay", """[{"total_amount":"12.50","mer_order_id":"o-1","merchant_name":"Canteen","pay_type":["wxPay"]}]""")

        // A non-zero error_code, here 5, stops before any payment: no answer and no warning
        // dialog.
        val callback = call("PayPlugin", "chinaUmsPay", """[{"error_code":5,"pay_type":"wxPay","app_pay_request":{"prepayid":"pp1"}}]""")

        assertTrue(callback.results.isEmpty())
        assertNull(activity.webviewFragment!!.childFragmentManager.findFragmentByTag("WarningAlertDialog"))
    }

    @Test
    fun theInvoicesPickedInWeChatReachThePage() {
        val callback = call("PayPlugin", "wechatInvoice", """[{"app_id":"wx-app","multi_select":true}]""")
        // The entry activity is built directly, standing where the SDK would launch it, and its
        // onResp carries the user's choice.
        val entry = Robolectric.buildActivity(com.velbevan.workplus.hcbm.wxapi.WXEntryActivity::class.java).setup().get()

        // errCode 0 with one card in cardItemList: the plugin's callback is reached from the entry
        // activity and answers OK with that card id.
        entry.onResp(com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage.Resp().apply {
            errCode = 0
            cardItemList = """[{"card_id":"inv-1","encrypt_code":"e1"}]"""
        })

        assertEquals(PluginResult.Status.OK.ordinal, callback.last.status)
        assertTrue(callback.last.message, callback.last.message.contains("inv-1"))
    }

    @Test
    fun aSenderPickedFromTheSessionIsAnsweredToThePage() {
        // A discussion session "d1" is stored, so the plugin finds it and opens the discussion
        // member picker.
        com.velbevan.db.service.repository.SessionRepository.getInstance().updateSession(
            com.selnotro.atwork.infrastructure.model.Session().apply {
                identifier = "d1"; type = com.selnotro.atwork.infrastructure.model.SessionType.Discussion
            })
        val callback = PageCallback()
        plugin("MessagePlugin").execute("selectSenderFromSession", """[{"session_id":"d1"}]""", callback)
        // The session lookup is asynchronous, so the test waits until an activity start has been
        // recorded.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(com.selnotro.atwork.modules.discussion.activity.DiscussionMemberSelectActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)

        // The picked member is put into SelectedContactList beforehand; the result for request 101
        // carries an empty Intent, so the plugin reads the pick from that list.
        com.selnotro.atwork.infrastructure.model.user.SelectedContactList.getContactList() += User().apply { mUserId = "bob"; mName = "Bob" }
        activity.webviewFragment!!.onActivityResult(101, android.app.Activity.RESULT_OK, Intent())

        assertTrue(callback.last.message, callback.last.message.contains("\"user_id\":\"bob\""))
    }
}
