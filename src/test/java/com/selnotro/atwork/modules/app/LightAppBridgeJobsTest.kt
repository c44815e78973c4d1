package com.selnotro.atwork.modules.app

import android.Manifest
import android.os.Looper
import android.content.pm.PackageInfo
import androidx.fragment.app.DialogFragment
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.setting.getGlobalSettingSync
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.app.component.AppGroupItemView
import com.selnotro.atwork.modules.app.fragment.AppsFragment
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.testing.TestLogin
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
 * Job 18 (an app behind the web second factor), job 134, job 55's session picker and the plugins of §2.12 through the bridge: a light app tapped on
 * the App tab (its kind given at app level only) opens its page at its own address, and the page,
 * as cordova.js does, asks for the bridge secret by prompt and calls plugins through _cordovaNative.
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
        AtworkConfig.CORDOVA_SCHEDULE_URL = ""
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

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, 4000)
    }

    private fun cellsOf(apps: RecyclerView): List<ViewGroup> {
        layOut(apps)
        return (0 until apps.childCount).map { apps.getChildAt(it) }.filterIsInstance<AppGroupItemView>()
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) as ViewGroup } }
    }

    /** The App tab of the main screen, the app named [name] tapped there: the page that opens. */
    private fun openFromAppTab(name: String): WebViewActivity {
        val main = tapOnAppTab(name)
        return Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The main screen whose App tab the app named [name] was tapped on. */
    private fun tapOnAppTab(name: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.getTabMapData()["app"]!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val apps = main.supportFragmentManager.fragments.filterIsInstance<AppsFragment>().single().requireView().findViewById<RecyclerView>(R.id.apps_list)
        TestLogin.waitUntil { cellsOf(apps).any { (it.getChildAt(1) as TextView).text.toString() == name } }
        cellsOf(apps).first { (it.getChildAt(1) as TextView).text.toString() == name }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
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
        AtworkConfig.CORDOVA_SCHEDULE_URL = "${server.baseUrl()}schedule"

        val web = openFromAppTab("Expense")
        val page = Page(web)
        assertEquals(url, shadowOf(page.view).lastLoadedUrl)
        assertEquals("Expense", web.webviewFragment!!.binding.webviewTitleBar.webviewTitle.text.toString())
        assertTrue(page.load(url))

        page.exec("EnvironmentPlugin", "getScheduleUrl", "Env1", "[]")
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
        layOut(rows)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestLogin.waitUntil { transfer.isFinishing }
        shadowOf(web).receiveResult(picker.intent, shadowOf(transfer).resultCode, shadowOf(transfer).resultIntent)

        assertTrue(page.answer("Msg1").contains("\"session_id\":\"$userId\""))
    }

    /**
     * Job 18: an app that asks for the web second factor opens the domain's check page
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
        layOut(goods)
        assertEquals(2, goods.childCount)

        sheet.findViewById<View>(R.id.tv_pay).performClick()
        assertTrue(page.answer("Pay1"), page.answer("Pay1").contains("unionPay"))
        page.exec("PayPlugin", "chinaUmsPay", "Pay2", """[{"error_code":0,"pay_type":"unionPay","app_pay_request":{"tn":"T-1"}}]""")
        TestLogin.waitUntil { null != host.childFragmentManager.findFragmentByTag("WarningAlertDialog") }
        // left unpaid: the sheet says why, and the page is not told it was paid
        assertFalse(page.answered("Pay2"))
    }
}
