package com.selnotro.atwork.modules.app

import android.Manifest
import android.os.Looper
import android.content.pm.PackageInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import android.content.Intent
import android.net.Uri
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import java.util.Base64
import javax.imageio.ImageIO
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.SpeechGateway
import com.velbevan.voice.aliyun.nui.AliNuiManager
import com.velbevan.workplus.ui.component.dialogFragment.WarningAlertDialog
import org.robolectric.util.ReflectionHelpers
import stubserver.DocsEndpoints
import android.webkit.JsPromptResult
import android.webkit.JsResult
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.setting.getGlobalSettingSync
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.modules.route.activity.SchemaRouteActivity
import com.selnotro.atwork.modules.web.activity.UrlInterceptActivity
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.testing.TestLogin
import com.selnotro.atwork.infrastructure.model.domain.DomainSettings
import com.selnotro.atwork.infrastructure.model.domain.FeatureSettings
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.shared.AiBotAssistantShareInfo
import com.selnotro.atwork.modules.app.activity.WebTranslateActionBottomSheetActivity
import com.selnotro.atwork.modules.app.component.WebTranslateBottomSheet
import com.selnotro.atwork.testing.AppTab
import com.velbevan.db.service.repository.MessageRepository
import com.velbevan.workplus.module.chat.activity.SelectMessagesActivity
import stubserver.BotAssistantEndpoints
import org.apache.cordova.ExposedJsApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.AppEndpoints

/**
 * An app behind the web second factor, the pickers and the plugins through the bridge: a light app tapped on
 * the App tab (its kind given at app level only) opens its page at its own address, and the page,
 * as cordova.js does, asks for the bridge secret by prompt and calls plugins through _cordovaNative.
 * Text picked in the page is translated by the domain's assistant.
 */
@RunWith(RobolectricTestRunner::class)
class LightAppBridgeJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var userId: String

    @Before
    fun login() {
        BaseApplicationLike.baseContext = context
        BaseApplicationLike.sApp = context
        server = TestLogin.startServer()
        userId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, userId)
        PersonalShareInfo.getInstance().setCurrentOrg(context, "org-1")
    }

    @After
    fun stop() {
        BaseApplicationLike.sDomainSettings = DomainSettings()
        AiBotAssistantShareInfo.INSTANCE.setAiBotAssistant(null)
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    /** A light app whose kind only the app carries; its page lives at its own address. */
    private fun lightApp(id: String, name: String, generalSettings: String = "{}"): String {
        val url = "${server.baseUrl()}pages/$id/index.html"
        AppEndpoints.appsOf(server).addApp("org-1", id, name, "office", false).apply {
            addProperty("kind", "LIGHT_APP")
            add("bundles", JsonParser.parseString("""[{"bundle_id": "$id-1", "app_id": "$id", "org_id": "org-1", "name": "$name", "init_url": "$url",
                "general_settings": $generalSettings}]"""))
        }
        return url
    }

    /** The App tab of the main screen, the app named [name] tapped there: the page that opens. */
    private fun openFromAppTab(name: String): WebViewActivity {
        val main = tapOnAppTab(name)
        return Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The main screen whose App tab the app named [name] was tapped on. */
    private fun tapOnAppTab(name: String): MainActivity {
        val (main, tab) = AppTab.open()
        AppTab.tapApp(tab, name)
        return main
    }

    /** What cordova.js does in a page: the bridge secret asked by prompt, then exec and polling (bridge mode 0). */
    private class Page(val web: WebViewActivity) {
        val view = web.webviewFragment!!.binding.systemWebview
        private val native = shadowOf(view).getJavascriptInterface("_cordovaNative") as ExposedJsApi
        private var secret = -1
        private val received = StringBuilder()

        /** The page at [url] starts and finishes loading and asks for the bridge; true when it got it. */
        fun load(url: String): Boolean {
            shadowOf(view).webViewClient.onPageStarted(view, url, null)
            shadowOf(view).webViewClient.onPageFinished(view, url)
            val prompt = JsPromptResult(JsResult.ResultReceiver { })
            shadowOf(view).webChromeClient.onJsPrompt(view, url, "", "gap_init:0", prompt)
            secret = prompt.stringResult?.toIntOrNull() ?: -1
            return secret >= 0
        }

        /** Whether [callbackId] has been answered by now. */
        fun answered(callbackId: String): Boolean {
            received.append(native.retrieveJsMessages(secret, false).orEmpty())
            return received.contains(" $callbackId ")
        }

        /** The user picks [text] in the page: its selectionchange script reports it to the host. */
        fun select(text: String) {
            // the page fills its place on the screen; Robolectric's web view has no engine to take the frame its parent gives it
            (view.parent as View).let { view.right = it.width; view.bottom = it.height }
            val bridge = shadowOf(view).getJavascriptInterface("TextSelectionJavascriptBridge")
            bridge.javaClass.getMethod("onTextSelected", String::class.java).apply { isAccessible = true }
                .invoke(bridge, """{"text":"$text","top":120,"left":40,"width":160,"height":20}""")
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun exec(service: String, action: String, callbackId: String, args: String) {
            received.append(native.exec(secret, service, action, callbackId, args).orEmpty())
        }

        /** The encoded answer to [callbackId] ("S…" success, "F…" failure), polled for as the page does. */
        fun answer(callbackId: String): String {
            TestLogin.waitUntil {
                received.append(native.retrieveJsMessages(secret, false).orEmpty())
                received.contains(" $callbackId ")
            }
            val at = received.indexOf(" $callbackId ")
            return received.substring(received.lastIndexOf(" ", at - 1) + 1)
        }
    }

    @Test
    fun aLightAppFromTheAppTabReachesThePluginsThroughTheBridge() {
        lightApp("travel", "Travel")
        val url = lightApp("expense", "Expense")
        lightApp("canteen", "Canteen")

        val web = openFromAppTab("Expense")
        val page = Page(web)
        assertEquals(url, shadowOf(page.view).lastLoadedUrl)
        assertEquals("Expense", web.titleBar.webviewTitle.text.toString())
        assertTrue(page.load(url))

        page.exec("EnvironmentPlugin", "getScheduleUrl", "Env1", "[]")
        // the schedule page that the shipped atwork.properties names, under the API address in effect (the server stand-in's)
        assertTrue(page.answer("Env1"), page.answer("Env1").startsWith("S") && page.answer("Env1").contains("${server.baseUrl()}schedule"))

        // a value stored without its key: the page is told so, and stores it again
        page.exec("SharePreferencePlugin", "putData", "Pref1", """[{"app_id":"expense","value":"42 EUR"}]""")
        assertTrue(page.answer("Pref1"), page.answer("Pref1").startsWith("F"))
        page.exec("SharePreferencePlugin", "putData", "Pref2", """[{"app_id":"expense","key":"draft","value":"42 EUR"}]""")
        page.exec("SharePreferencePlugin", "getData", "Pref3", """[{"app_id":"expense","key":"draft"}]""")
        assertTrue(page.answer("Pref3"), page.answer("Pref3").contains("42 EUR"))

        page.exec("MessagePlugin", "selectRecentSession", "Msg1", "[]")
        val picker = shadowOf(web).nextStartedActivityForResult
        val transfer = Robolectric.buildActivity(TransferMessageActivity::class.java, picker.intent).setup().get()
        val rows = transfer.findViewById<RecyclerView>(R.id.rl_recent_contacts)
        AppTab.layOut(rows)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestLogin.waitUntil { transfer.isFinishing }
        shadowOf(web).receiveResult(picker.intent, shadowOf(transfer).resultCode, shadowOf(transfer).resultIntent)

        assertTrue(page.answer("Msg1").contains("\"session_id\":\"$userId\""))
    }

    /**
     * An app that asks for the web second factor opens the domain's check page
     * (LOGIN_AUTHORIZE_URL) first; once the page's code is checked the page finishes and the app opens.
     */
    @Test
    fun anAppBehindTheSecondFactorOpensOnceTheWebCheckPasses() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        getGlobalSettingSync(context, true)
        val url = lightApp("vault", "Vault", """{"biological_identification": true, "conversation_oauth_identification": true}""")
        try {
            val main = tapOnAppTab("Vault")
            val asked = shadowOf(main).nextStartedActivity
            assertEquals(server.baseUrl() + "login/authorize", asked.getParcelableExtra<WebViewControlAction>(WebViewActivity.DATA_WEBVIEW_ACTION)!!.mUrl)
            val check = Robolectric.buildActivity(WebViewActivity::class.java, asked).setup().get()
            val view = check.webviewFragment!!.binding.systemWebview
            shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, server.baseUrl() + "login/authorize/callback?code=" + server.store.issueOneTimeCode(userId))
            TestLogin.waitUntil { check.isFinishing }

            assertEquals(url, shadowOf(main).nextStartedActivity.getParcelableExtra<WebViewControlAction>(WebViewActivity.DATA_WEBVIEW_ACTION)!!.mUrl)
        } finally {
            BiometricAuthenticationRouter.authRouteAction = null
        }
    }

    @Test
    fun aPageOutsideTheAllowedAddressesGetsNoBridge() {
        lightApp("expense", "Expense")

        assertFalse(Page(openFromAppTab("Expense")).load("content://elsewhere/index.html"))
    }

    /** An outside link to an app whose page asks for the system web view: the link check comes first. */
    @Test
    fun anOutsideLinkToAnAppsPageInTheSystemWebViewIsCheckedFirst() {
        AppEndpoints.appsOf(server).addApp("org-1", "expense", "Expense", "office", false)
        val link = Uri.parse(BeeWorks.getInstance().config.scheme + "://openApp?id=expense&routeUrl=https://elsewhere.example/?use_system_webview=true")

        val route = Robolectric.buildActivity(SchemaRouteActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        TestLogin.waitUntil { null != shadowOf(route).peekNextStartedActivity() }

        assertEquals(UrlInterceptActivity::class.java.name, shadowOf(route).nextStartedActivity.component?.className)
    }

    @Test
    fun aUnionPayPaymentTheUserLeavesStaysUnpaid() {
        val url = lightApp("canteen", "Canteen")
        lightApp("travel", "Travel")
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.unionpay" })
        val page = Page(openFromAppTab("Canteen"))
        assertTrue(page.load(url))

        page.exec("PayPlugin", "selectToPay", "Pay1", """[{"total_amount":"12.50","merchant_name":"Canteen","pay_type":["unionPay"],
            "goods":[{"goods_name":"Lunch","quantity":1},{"goods_name":"Tea","quantity":2}]}]""")
        shadowOf(Looper.getMainLooper()).idle()
        val host = page.web.webviewFragment!!
        val sheet = (host.childFragmentManager.findFragmentByTag("ChinaUmsPaymentDialog") as DialogFragment).requireView()
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(R.id.rl_wx_pay, R.id.rl_alipay, R.id.rl_union_pay).map { sheet.findViewById<View>(it).visibility })
        val goods = sheet.findViewById<RecyclerView>(R.id.rv_goods_list)
        AppTab.layOut(goods)
        assertEquals(2, goods.childCount)
        // each goods line: its name above its quantity
        val tea = goods.getChildAt(1)
        val name = tea.findViewById<TextView>(com.velrolor.R.id.tv_goods_name)
        val quantity = tea.findViewById<TextView>(com.velrolor.R.id.tv_goods_num)
        assertEquals(listOf("Tea", context.getString(R.string.goods_quantity, "2")), listOf(name.text.toString(), quantity.text.toString()))
        assertTrue(name.height > 0 && name.bottom <= quantity.top && quantity.height > 0)

        FromMain.tapShown(sheet.findViewById(R.id.tv_pay))
        assertTrue(page.answer("Pay1"), page.answer("Pay1").contains("unionPay"))
        page.exec("PayPlugin", "chinaUmsPay", "Pay2", """[{"error_code":0,"pay_type":"unionPay","app_pay_request":{"tn":"T-1"}}]""")
        TestLogin.waitUntil { null != host.childFragmentManager.findFragmentByTag("WarningAlertDialog") }
        // left unpaid: the sheet says why, and the page is not told it was paid
        assertFalse(page.answered("Pay2"))
    }

    @Test
    fun backOnAPaymentSheetRebuiltWithItsScreenAsksToCancel() {
        val url = lightApp("canteen", "Canteen")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(tapOnAppTab("Canteen")).nextStartedActivity).setup()
        val page = Page(web.get())
        assertTrue(page.load(url))
        page.exec("PayPlugin", "selectToPay", "Pay1", """[{"total_amount":"12.50","merchant_name":"Canteen","pay_type":["unionPay"]}]""")
        shadowOf(Looper.getMainLooper()).idle()

        web.recreate()
        val host = web.get().webviewFragment!!
        (host.childFragmentManager.findFragmentByTag("ChinaUmsPaymentDialog") as DialogFragment).requireView().findViewById<View>(R.id.title_bar_common_back).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(host.childFragmentManager.findFragmentByTag("WarningAlertDialog") is WarningAlertDialog)
    }

    @Test
    fun messagesPickedForALightAppAreAnsweredToThePage() {
        val bobId = server.store.addAccount("workplus", "bob", "secret", "Bob")
        val lunch = TextChatMessage.newBuilder().setText("Lunch at 12").build().apply {
            from = bobId; mFromDomain = "workplus"; mFromType = ParticipantType.User
            to = userId; mToDomain = "workplus"; mToType = ParticipantType.User
            deliveryTime = System.currentTimeMillis(); chatStatus = ChatStatus.Sended
        }
        MessageRepository.getInstance().insertOrUpdateMessage(context, bobId, lunch)
        val url = lightApp("expense", "Expense")
        val page = Page(openFromAppTab("Expense"))
        assertTrue(page.load(url))

        // the page names the message to start picked; the picker's OK hands it back
        page.exec("MessagePlugin", "selectMessages", "Sel1", """[{"session_id":"$bobId","delivery_ids":["${lunch.deliveryId}"]}]""")
        val picker = shadowOf(page.web).nextStartedActivityForResult
        val select = Robolectric.buildActivity(SelectMessagesActivity::class.java, picker.intent).setup().get()
        TestLogin.waitUntil { (select.findViewById<RecyclerView>(R.id.chat_detail_list_view).adapter?.itemCount ?: 0) > 0 }
        select.findViewById<View>(R.id.title_bar_common_right_text).performClick()
        assertTrue(select.isFinishing)
        shadowOf(page.web).receiveResult(picker.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)

        assertTrue(page.answer("Sel1"), page.answer("Sel1").contains("\"delivery_ids\":[\"${lunch.deliveryId}\"]"))

        // the session's messages of the last day, summarised: their ids as a list
        page.exec("MessagePlugin", "summaryMessages", "Sum1", """[{"session_id":"$bobId","days":1}]""")
        assertTrue(page.answer("Sum1"), page.answer("Sum1").contains("\"delivery_id\":[\"${lunch.deliveryId}\"]"))
    }

    /**
     * A picture the page sends as Base64 text opens the send screen with that picture, once it is uploaded: the message names a
     * media the server holds, which downloads as the whole picture (the receiver got only the thumbnail before).
     */
    @Test
    fun aPictureThePageSendsReachesTheSendScreen() {
        val url = lightApp("expense", "Expense")
        val page = Page(openFromAppTab("Expense"))
        assertTrue(page.load(url))
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

        page.exec("MessagePlugin", "sendMessage", "Img1", """[{"body_type":"image","base64_image":"${Base64.getEncoder().encodeToString(png)}"}]""")

        var opened: Intent? = null
        TestLogin.waitUntil { opened = shadowOf(page.web).nextStartedActivity; opened != null }
        val action = opened!!.getParcelableExtra<TransferMessageControlAction>(TransferMessageActivity.DATA_TRANSFER_MESSAGE_CONTROL_ACTION)!!
        val image = action.sendMessageList!!.single() as ImageChatMessage
        assertEquals(listOf(40, 30), listOf(image.info.width, image.info.height))
        val received = File(context.cacheDir, "received-${image.mediaId}")
        MediaCenterNetManager.syncDownloadFile(context, image.mediaId, "received", received.path)
        assertEquals(listOf(40, 30), ImageIO.read(received)?.let { listOf(it.width, it.height) })
    }

    /**
     * Dictation on a page: with the engine the bundled configuration names, which the page's screen sets up, what was said
     * streams to the page's dictation, also after another light app opened and closed again (the engine is the process's).
     */
    @Test
    fun aPageHearsWhatWasSaid() {
        val speech = SpeechGateway.start(context)
        try {
            val engines = ReflectionHelpers.getStaticField<MutableMap<String, *>>(AliNuiManager::class.java, "nuiList")
            engines.clear()
            val url = lightApp("expense", "Expense")
            lightApp("reports", "Reports")
            val page = Page(openFromAppTab("Expense"))
            assertTrue(page.load(url))
            TestLogin.waitUntil { engines.containsKey("TTS") }

            val speaking = engines["TTS"]
            val other = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(tapOnAppTab("Reports")).nextStartedActivity).setup()
            TestLogin.waitUntil { engines["TTS"] !== speaking }
            other.pause().stop().destroy()

            SpeechGateway.speak("打开群聊")
            page.exec("VoiceCordovaPlugin", "startTalkingRecognize", "Talk1", "[]")
            assertTrue(page.answer("Talk1"), page.answer("Talk1").contains("打开群聊"))
            page.exec("VoiceCordovaPlugin", "cancelTalkingRecognize", "Talk2", "[]")
        } finally {
            speech.stop()
        }
    }

    /**
     * The notes web app's sheet for a note: "Add flag" (the first item) marks it a favorite, and the page is told; for a note the
     * server does not have, the flag is refused, the sheet closes and the page is told so (it had no answer).
     */
    @Test
    fun aNoteFlaggedFromItsSheetIsAnsweredToThePage() {
        val docs = DocsEndpoints.docsOf(server)
        val notes = docs.addVolume(userId, "user", userId, userId, "Alice")
        val note = docs.addFile(notes.id, "", "Plan.note", "plan".toByteArray(), userId, "Alice")
        val url = lightApp("notes", "Notes")
        val page = Page(openFromAppTab("Notes"))
        assertTrue(page.load(url))

        page.exec("DocNotePlugin", "showDocActionSheet", "Doc1", "[${docs.docJson(note, userId)}]")
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.web.webviewFragment!!.childFragmentManager.findFragmentByTag("cordova_doc_note_popup")!!
        val add = sheet.requireView().findViewById<ViewGroup>(R.id.llOps1).getChildAt(0)
        assertTrue(views(add).any { (it as? TextView)?.text?.toString() == context.getString(R.string.bing_add_flag) })
        add.performClick()

        assertTrue(page.answer("Doc1"), page.answer("Doc1").contains("favorite"))

        page.exec("DocNotePlugin", "showDocActionSheet", "Doc2", """[{"id":"n1","name":"Minutes"}]""")
        var refused: Fragment? = null
        TestLogin.waitUntil { refused = page.web.webviewFragment!!.childFragmentManager.findFragmentByTag("cordova_doc_note_popup"); refused.let { it != null && it !== sheet } }
        refused!!.requireView().findViewById<ViewGroup>(R.id.llOps1).getChildAt(0).performClick()
        assertTrue(page.answer("Doc2"), page.answer("Doc2").startsWith("F") && page.answer("Doc2").contains("dismiss"))
    }

    /**
     * The web view's own actions on the screen's title bar: the page's right buttons run their scripts when tapped, its search bar
     * answers what was searched for (its field hinting at a search), its mini-program style shows the capsule in its colours, and the close view
     * shows once the page can go back.
     * That bar is the one title bar the screen shows, above the page, with the page's title.
     */
    @Test
    fun aPageSetsUpItsScreensTitleBar() {
        val url = lightApp("expense", "Expense")
        val page = Page(openFromAppTab("Expense"))
        assertTrue(page.load(url))
        val bar = page.web.titleBar

        page.exec("WebViewPlugin", "rightButtons", "Bar1", """[{"title":"Save","action":"save()"}]""")
        page.exec("WebViewPlugin", "title", "Title1", """[{"title":"Report"}]""")
        TestLogin.waitUntil { page.answered("Bar1") && page.answered("Title1") }
        val save = views(bar.webTitleRightButton).single { (it as? TextView)?.text?.toString() == "Save" }
        TestLogin.waitUntil { save.width > 0 }
        // the one title bar shown, the screen's, above the page: the page's title between the back view and the page's button
        assertEquals(listOf(bar.root), views(page.web.window.decorView).filter { it.id == R.id.webview_title_bar && it.isShown })
        assertTrue(bar.webviewTitle.text.toString() == "Report" && bar.webviewTitle.isShown && save.isShown)
        assertTrue(bar.webviewBackText.right <= bar.webviewTitle.left && bar.webviewTitle.left < bar.webviewTitle.right && bar.webviewTitle.right <= bar.webTitleRightButton.left)
        assertTrue(bar.root.bottom <= page.web.findViewById<View>(R.id.webview_fragment).top)
        save.performClick()
        assertEquals("save()", shadowOf(page.view).lastEvaluatedJavascript)

        page.exec("WebViewPlugin", "searchBar", "Find1", "[{}]")
        TestLogin.waitUntil { bar.vTitleSearchBar.root.isShown }
        assertEquals(context.getString(R.string.action_search), bar.vTitleSearchBar.etSearchContent.hint.toString())
        bar.vTitleSearchBar.etSearchContent.setText("budget")
        bar.vTitleSearchBar.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(page.answer("Find1"), page.answer("Find1").contains("\"keyword\":\"budget\""))
        // its clear icon, tapped as it shows, empties the field; the bar leaves going back to the title bar's back
        FromMain.tapShown(bar.vTitleSearchBar.ivIconClear)
        assertEquals("", bar.vTitleSearchBar.etSearchContent.text.toString())
        assertFalse(bar.vTitleSearchBar.ivBack.isShown)

        page.exec("WebViewPlugin", "miniProgramStyle", "Mini1", """[{"borderColor":"#FF0000","backgroundColor":"#00FF00","textColor":"#0000FF"}]""")
        TestLogin.waitUntil { page.answered("Mini1") }
        assertEquals(0xFF00FF00.toInt(), (bar.vRightIcons.background as GradientDrawable).color!!.defaultColor)
        // the capsule shows in those colours, its close icon with a size
        AppTab.layOut(page.web.window.decorView)
        assertTrue(bar.vRightIcons.isShown && bar.vIcon2.width > 0 && bar.ivIcon2.drawable != null)

        // a link followed in the page: the close view shows, and closes the screen
        assertFalse(bar.tvWebviewClose.isShown)
        shadowOf(page.view).setCanGoBack(true)
        shadowOf(page.view).webViewClient.onPageFinished(page.view, url + "#report")
        bar.tvWebviewClose.performClick()
        assertTrue(page.web.isFinishing)
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** A page posts a form through the bridge: a value with an ampersand, a space and an umlaut reaches the server whole. */
    @Test
    fun aFormThePagePostsReachesTheServerWhole() {
        server.store.addAccount("workplus", "carol", "p&ss wörd", "Carol")
        val url = lightApp("expense", "Expense")
        val page = Page(openFromAppTab("Expense"))
        assertTrue(page.load(url))

        page.exec("W6sNetworkPlugin", "request", "Form1", """[{"url":"${server.baseUrl()}login/authorize","method":"POST",
            "header":{"Content-Type":"application/x-www-form-urlencoded"},"data":{"username":"carol","password":"p&ss wörd"}}]""")
        assertTrue(page.answer("Form1"), page.answer("Form1").contains("callback?code="))
    }

    @Test
    fun textPickedOnALightAppsPageIsTranslatedByTheAssistant() {
        BaseApplicationLike.sDomainSettings = DomainSettings(features = FeatureSettings(customPopup = true))
        BotAssistantEndpoints.of(server).addAssistant("bba_translate", "translator", "Translate the text into {language}.")
        val url = lightApp("expense", "Expense")
        val page = Page(openFromAppTab("Expense"))
        assertTrue(page.load(url))
        TestLogin.waitUntil { null != AiBotAssistantShareInfo.INSTANCE.getAiBotAssistant() }

        page.select("你好世界")
        FromMain.tapLabel(shadowOf(context).latestPopupWindow.contentView, context.getString(R.string.chat_msg_translate))
        val opened = shadowOf(page.web).nextStartedActivity
        val screen = Robolectric.buildActivity(WebTranslateActionBottomSheetActivity::class.java, opened).setup().get()
        val sheet = screen.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("note_info_bottom_sheet") as WebTranslateBottomSheet

        TestLogin.waitUntil { sheet.binding.tvTargetText.text.toString() == "hello world" }
    }

    @Test
    fun theTranslationSheetComesBackWhenTheScreenIsRecreated() {
        BaseApplicationLike.sDomainSettings = DomainSettings(features = FeatureSettings(customPopup = true))
        BotAssistantEndpoints.of(server).addAssistant("bba_translate", "translator", "Translate the text into {language}.")
        val url = lightApp("expense", "Expense")
        val page = Page(openFromAppTab("Expense"))
        assertTrue(page.load(url))
        TestLogin.waitUntil { null != AiBotAssistantShareInfo.INSTANCE.getAiBotAssistant() }
        page.select("你好世界")
        FromMain.tapLabel(shadowOf(context).latestPopupWindow.contentView, context.getString(R.string.chat_msg_translate))
        val screen = Robolectric.buildActivity(WebTranslateActionBottomSheetActivity::class.java, shadowOf(page.web).nextStartedActivity).setup()

        val again = screen.recreate().get() // as on a rotation
        fun sheet() = again.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("note_info_bottom_sheet") as WebTranslateBottomSheet
        TestLogin.waitUntil { sheet().binding.tvTargetText.text.toString() == "hello world" }
    }
}
