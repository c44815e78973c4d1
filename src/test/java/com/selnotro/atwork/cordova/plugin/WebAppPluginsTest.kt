/*
 * Drives the plugin actions a light app reaches through WebViewActivity, calling execute as the
 * Cordova bridge does and reading the answer from PageCallback, which PagePluginsTest also uses.
 * Each test opens a fresh activity on about:blank and resolves plugins by service name. Network
 * actions run against a local ApiServer started and stopped inside the test. Static state the
 * plugins share, such as DelingPresenter.LOCKS_IN_RANGE, ZebraPresenter.SCANNERS,
 * BaseApplicationLike.sDomainSettings and the login user, is seeded before the calls and reset in
 * finally so it cannot leak into other tests.
 */
package com.selnotro.atwork.cordova.plugin

import com.selnotro.atwork.testing.TestLogin
import android.os.Looper
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.manager.zoom.ZoomManager
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.apache.cordova.PluginResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import zoom.standin.MeetingService
import com.selnotro.atwork.infrastructure.model.zebra.DCSScannerBasicInfo
import com.velbevan.workplus.zebra.ZebraPresenter
import com.workplus.deling.plugin.DelingPresenter
import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.selnotro.atwork.infrastructure.model.domain.DomainSettings
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The plugin actions: a light app opened in WebViewActivity calls the plugins
 * its config names, execute(action, rawArgs, callbackContext) as the Cordova bridge does, and
 * the answer comes back through the callback.
 */
@RunWith(RobolectricTestRunner::class)
class WebAppPluginsTest {

    /** The page's callback: what the plugin answered. */
    class PageCallback : CallbackContext("cb", null) {
        /**
         * Every accepted answer in the order it arrived; repeated answers on a kept callback
         * append here.
         */
        val results = mutableListOf<PluginResult>()
        /**
         * Built with a null web view, so answers are recorded here instead of being sent to a
         * page.
         */
        override fun sendPluginResult(pluginResult: PluginResult) {
            synchronized(this) {
                // Once an answer without keepCallback has arrived the callback is finished and any
                // later answer is dropped: answers with keepCallback true, true, false, then true
                // record three results.
                if (finished) return
                finished = !pluginResult.keepCallback
            }
            results += pluginResult
        }

        /**
         * last() throws on an empty list, so tests call it only once an answer is expected to have
         * arrived or after waiting for one.
         */
        val last get() = results.last()
    }

    private lateinit var activity: WebViewActivity

    @Before
    fun openLightApp() {
        val app = RuntimeEnvironment.getApplication()
        // Set before the activity is built so plugins created during setup see the application; no
        // login user is set in this class's setup.
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
        TestLogin.allowStorage()
        val action = WebViewControlAction.newAction().setUrl("about:blank").setTitle("Light app")
        // setup() runs create, start and resume, so the fragment and its Cordova web view exist
        // before plugin() is used.
        activity = Robolectric.buildActivity(WebViewActivity::class.java, WebViewActivity.getIntent(app, action)).setup().get()
    }

    private fun plugin(service: String): CordovaPlugin =
        activity.webviewFragment!!.cordovaWebView!!.pluginManager.getPlugin(service)

    private fun call(service: String, action: String, rawArgs: String): PageCallback {
        val callback = PageCallback()
        // execute must return true; actions that refuse with false are checked through plugin()
        // directly.
        assertTrue(plugin(service).execute(action, rawArgs, callback))
        // Idling runs main-thread work, so answers posted there have arrived before the callback
        // is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return callback
    }

    /**
     * For answers that arrive from background threads, which idling the main looper does not
     * drain.
     */
    private fun waitFor(condition: () -> Boolean) = TestLogin.waitUntil(condition)

    @Test
    fun aPageSetsItsTitleThroughTheHost() {
        // Before the call the title bar shows the title set in the control action.
        assertEquals("Light app", activity.titleBar.webviewTitle.text.toString())

        val callback = call("WebViewPlugin", "title", """[{"title":"Expenses"}]""")

        assertEquals(PluginResult.Status.OK.ordinal, callback.last.status)
        assertEquals("Expenses", activity.titleBar.webviewTitle.text.toString())
    }

    @Test
    fun anUnknownActionIsRefused() {
        // An action the plugin does not know makes execute return false.
        assertFalse(plugin("WebViewPlugin").execute("fly", "[]", PageCallback()))
    }

    @Test
    fun aValueStoredByOneAppIsReadBackByIt() {
        // The value is stored under app id "expense"; reading the same key under "travel" does not
        // return it, so values are kept per app id.
        call("SharePreferencePlugin", "putData", """[{"app_id":"expense","key":"draft","value":"42 EUR"}]""")

        val read = call("SharePreferencePlugin", "getData", """[{"app_id":"expense","key":"draft"}]""")
        val other = call("SharePreferencePlugin", "getData", """[{"app_id":"travel","key":"draft"}]""")

        assertTrue(read.last.message.contains("42 EUR"))
        assertFalse(other.last.message.contains("42 EUR"))
    }

    @Test
    fun storingWithoutAKeyIsAnError() {
        // A missing key makes putData answer with an error.
        val callback = call("SharePreferencePlugin", "putData", """[{"app_id":"expense","value":"x"}]""")

        assertEquals(PluginResult.Status.ERROR.ordinal, callback.last.status)
    }

    @Test
    fun aNetworkRequestGoesThroughTheNativeStack() {
        // Port 0 lets the server take a free port; it is stopped in finally even when an assertion
        // fails.
        val server = ApiServer.start(0)
        try {
            val userId = server.store.addAccount("workplus", "alice", "secret", "Alice")
            val token = server.store.issueToken(userId).accessToken
            val callback = PageCallback()
            // The access token travels in the URL's query, and the answer comes from a background
            // thread, hence the wait.
            plugin("W6sNetworkPlugin").execute("request",
                """[{"url":"${server.baseUrl()}users/$userId?access_token=$token","method":"GET","header":{}}]""", callback)
            waitFor { callback.results.isNotEmpty() }

            assertEquals(callback.last.message, PluginResult.Status.OK.ordinal, callback.last.status)
            assertTrue(callback.last.message.contains("alice"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aRequestWithoutArgumentsGetsTheInvalidArgumentsAnswer() {
        // An empty argument string is answered with an error whose message carries -10.
        val callback = call("W6sNetworkPlugin", "request", "")

        assertEquals(PluginResult.Status.ERROR.ordinal, callback.last.status)
        assertTrue(callback.last.message.contains("-10"))
    }

    @Test
    fun aWebAppJoinsAMeeting() {
        // The meeting manager is initialised before each meeting call; without it the plugin has
        // no meeting service to use.
        ZoomManager.init(activity, "app-key", "app-secret", "meet.example")

        call("BizconfCordovaPlugin", "joinMeeting", """[{"meeting_no":"8812","password":"p","display_name":"Alice"}]""")

        assertEquals(MeetingService.Status.IN_MEETING, MeetingService.getStatus())
        assertEquals("8812", MeetingService.getMeetingNo())
        assertFalse(MeetingService.isHost())
        // The meeting status is static, so leaving here keeps the next meeting test from starting
        // inside this meeting.
        MeetingService.leave()
    }

    @Test
    fun aWebAppStartsAMeetingAsItsHost() {
        ZoomManager.init(activity, "app-key", "app-secret", "meet.example")

        call("BizconfCordovaPlugin", "startMeeting", """[{"meeting_no":"8813","password":"p","display_name":"Alice"}]""")

        // startMeeting joins with the given number and makes the caller the host, unlike
        // joinMeeting.
        assertEquals("8813", MeetingService.getMeetingNo())
        assertTrue(MeetingService.isHost())
        MeetingService.leave()
    }

    @Test
    fun joiningWithoutAMeetingIsAnError() {
        // An empty argument array makes joinMeeting answer with an error.
        val callback = call("BizconfCordovaPlugin", "joinMeeting", "[]")

        assertEquals(PluginResult.Status.ERROR.ordinal, callback.last.status)
    }

    @Test
    fun openingADoorWithoutItsLockIsAnError() {
        // Location permissions are granted so the call gets past its permission check; exactly one
        // answer, an error, is expected without a device id.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION)

        val callback = call("CedarPlugin", "openDoor", "[]")

        assertNotNull(callback.results.singleOrNull())
        assertEquals(PluginResult.Status.ERROR.ordinal, callback.last.status)
    }

    /**
     * Location plus BLUETOOTH_ADMIN, the permissions the lock and scanner plugins are given before
     * their calls.
     */
    private fun grantDevicePermissions() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_ADMIN)
    }

    @Test
    fun aDoorInRangeOpensAndItsOpeningIsRecorded() {
        grantDevicePermissions()
        // The lock id is put in range first and cleared in finally, since the set is static and
        // shared by tests.
        DelingPresenter.LOCKS_IN_RANGE.add("lock-7")
        try {
            val found = call("CedarPlugin", "getDeviceIds", "[]")
            val opened = call("CedarPlugin", "openDoor", """[{"device_id":"lock-7"}]""")
            // One opening gives a record count of 1; deleting one record afterwards leaves 0.
            val records = call("CedarPlugin", "getLockRecord", """[{"device_id":"lock-7","count":10}]""")

            assertTrue(found.last.message.contains("lock-7"))
            assertEquals(PluginResult.Status.OK.ordinal, opened.last.status)
            assertTrue(records.last.message.contains("\"total_count\":1"))

            val deleted = call("CedarPlugin", "deleteLockRecord", """[{"device_id":"lock-7","count":1}]""")
            val left = call("CedarPlugin", "getLockRecord", """[{"device_id":"lock-7","count":10}]""")
            assertEquals(PluginResult.Status.OK.ordinal, deleted.last.status)
            assertTrue(left.last.message.contains("\"total_count\":0"))
        } finally {
            DelingPresenter.LOCKS_IN_RANGE.clear()
        }
    }

    @Test
    fun aDoorOutOfRangeDoesNotOpen() {
        grantDevicePermissions()

        // "lock-far" was never added to the in-range set, so opening it answers with an error.
        val callback = call("CedarPlugin", "openDoor", """[{"device_id":"lock-far"}]""")

        assertEquals(PluginResult.Status.ERROR.ordinal, callback.last.status)
    }

    @Test
    fun aPairedScannerConnectsAndItsBarcodesReachThePage() {
        grantDevicePermissions()
        // Scanner 3 is seeded in the static map and cleared in finally so other tests start
        // without it.
        ZebraPresenter.SCANNERS[3] = DCSScannerBasicInfo(3, "RS5100", false)
        try {
            val list = call("ZebraCordovaPlugin", "getScannerList", "[]")
            // The event callback stays open: connecting adds "connected" and reading a barcode
            // adds it, two results, then disconnecting adds "disconnected" as a third.
            val events = call("ZebraCordovaPlugin", "bindEventListener", "[]")
            call("ZebraCordovaPlugin", "connect", """[{"scanner_id":3}]""")
            ZebraPresenter.read(3, "4006381333931")

            assertTrue(list.last.message.contains("RS5100"))
            assertEquals(2, events.results.size)
            assertTrue(events.results[0].message.contains("connected"))
            assertTrue(events.last.message.contains("4006381333931"))

            call("ZebraCordovaPlugin", "disconnect", """[{"scanner_id":3}]""")
            assertTrue(events.last.message, events.last.message.contains("disconnected"))
        } finally {
            ZebraPresenter.SCANNERS.clear()
        }
    }

    @Test
    fun thePairingBarcodeIsAnImageOfThePhonesAddress() {
        grantDevicePermissions()

        // The answer carries the address with its colons removed and in upper case,
        // "001122AABBCC", next to a base64 image.
        val callback = call("ZebraCordovaPlugin", "generatePairBarcode", """[{"bluetooth_address":"00:11:22:aa:bb:cc"}]""")

        assertTrue(callback.last.message.contains("001122AABBCC"))
        assertTrue(callback.last.message.contains("base64:"))
    }

    @Test
    fun theResetBarcodeIsAnImage() {
        grantDevicePermissions()

        // The reset barcode needs no argument and comes back as a base64 image with status OK.
        val callback = call("ZebraCordovaPlugin", "generateResetBarcode", "[]")

        assertEquals(PluginResult.Status.OK.ordinal, callback.last.status)
        assertTrue(callback.last.message, callback.last.message.contains("base64:"))
    }

    @Test
    fun aWebLoginHandsItsCodeBackToTheScreenThatAsked() {
        val app = RuntimeEnvironment.getApplication()
        // setCheckAuth and setFinishViewAfterDid make this screen hand back a login code and
        // close.
        val action = WebViewControlAction.newAction().setUrl("about:blank").setCheckAuth(true).setFinishViewAfterDid(true)
        val login = Robolectric.buildActivity(WebViewActivity::class.java, WebViewActivity.getIntent(app, action)).setup().get()
        val webView = login.webviewFragment!!.binding.systemWebview

        // A redirect carrying a code parameter is taken over: the loader reports it handled, the
        // screen returns RESULT_OK with the code, and finishes.
        val handled = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://sso.example/callback?code=c0de&state=1")

        assertTrue(handled)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("c0de", shadowOf(login).resultIntent.getStringExtra("code"))
        assertTrue(login.isFinishing)
    }

    @Test
    fun aPageThatIsNoLoginKeepsItsRedirects() {
        val webView = activity.webviewFragment!!.binding.systemWebview

        // The setup screen was opened without check-auth, so the same redirect leaves it open.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://sso.example/callback?code=c0de")

        assertFalse(activity.isFinishing)
    }

    @Test
    fun aStringAPageStoresIsReadBackUntilRemoved() {
        // Writes are asynchronous, so the test waits until the stored value is visible before
        // reading it back.
        call("StoragePlugin", "setString", """[{"key":"draft","string":"42 EUR"}]""")
        waitFor { "42 EUR" == PersonalShareInfo.getInstance().getDocNoteString(activity, "draft") }
        val read = PageCallback()
        plugin("StoragePlugin").execute("getString", """[{"key":"draft"}]""", read)
        waitFor { read.results.isNotEmpty() }

        call("StoragePlugin", "remove", """[{"key":"draft"}]""")
        // After removal the stored value reads as an empty string, and the page gets "string":"".
        waitFor { "" == PersonalShareInfo.getInstance().getDocNoteString(activity, "draft") }
        val gone = PageCallback()
        plugin("StoragePlugin").execute("getString", """[{"key":"draft"}]""", gone)
        waitFor { gone.results.isNotEmpty() }

        assertTrue(read.last.message, read.last.message.contains("42 EUR"))
        assertTrue(gone.last.message, gone.last.message.contains("\"string\":\"\""))
    }

    @Test
    fun storageWithoutArgumentsIsRefused() {
        // getString with an empty argument array makes execute return false.
        assertFalse(plugin("StoragePlugin").execute("getString", "[]", PageCallback()))
    }

    @Test
    fun aPageReadsItsDomainsEnvironmentValue() {
        // The domain settings are static; the env map is set for this test and reset to default
        // settings in finally.
        BaseApplicationLike.sDomainSettings = DomainSettings(env = mapOf("ATTENDANCE_URL" to "https://attend.example"))
        try {
            val callback = call("EnvironmentPlugin", "getDomainSettingEnv", """[{"ENV_KEY":"ATTENDANCE_URL"}]""")

            assertTrue(callback.last.message, callback.last.message.contains("attend.example"))
        } finally {
            // Reset even when the assertion fails, so later tests see no ATTENDANCE_URL.
            BaseApplicationLike.sDomainSettings = DomainSettings()
        }
    }

    /**
     * The Wi-Fi transport is added only when connected; the SSID is set in quotes as Android
     * reports it, and the page is expected to get the name without them.
     */
    private fun onWifi(connected: Boolean) {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("\"Office\"")
        shadowOf(info).setBSSID("00:11:22:aa:bb:cc")
        shadowOf(activity.application.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
    }

    @Test
    fun aPageReadsTheWifiItIsOn() {
        onWifi(true)
        val callback = PageCallback()

        plugin("NetInfoPlugin").execute("getWifiInfo", "[]", callback)

        assertEquals(PluginResult.Status.OK.ordinal, callback.last.status)
        assertTrue(callback.last.message, callback.last.message.contains("\"name\":\"Office\""))
        assertTrue(callback.last.message.contains("00:11:22:aa:bb:cc"))
    }

    @Test
    fun withoutWifiThePageGetsAnError() {
        // Without the Wi-Fi transport the first answer is an error.
        onWifi(false)
        val callback = PageCallback()

        plugin("NetInfoPlugin").execute("getWifiInfo", "[]", callback)

        assertEquals(PluginResult.Status.ERROR.ordinal, callback.results.first().status)
    }

    @Test
    fun anAuthRequestCarriesTheLoginUsersToken() {
        // The user is logged in against this server, so authRequest adds the token itself and the
        // URL needs none; the login is cleared in finally.
        val server = com.selnotro.atwork.testing.TestLogin.startServer()
        try {
            val userId = server.store.addAccount("workplus", "alice", "secret", "Alice")
            com.selnotro.atwork.testing.TestLogin.logIn(activity, server, userId)
            val callback = PageCallback()
            plugin("W6sNetworkPlugin").execute("authRequest", """[{"url":"${server.baseUrl()}users/$userId","method":"GET","header":{}}]""", callback)
            waitFor { callback.results.isNotEmpty() }

            assertEquals(callback.last.message, PluginResult.Status.OK.ordinal, callback.last.status)
            assertTrue(callback.last.message.contains("alice"))
        } finally {
            com.selnotro.atwork.infrastructure.shared.LoginUserInfo.getInstance().clear(activity)
            server.stop()
        }
    }

    @Test
    fun theAppsVideoListAPageUpdatesIsReadBack() {
        // The video list is written asynchronously, so the test waits until it is stored before
        // reading it back.
        call("StoragePlugin", "updateAppVideosString", """[{"key":"channel-1","string":"v1,v2"}]""")
        waitFor { PersonalShareInfo.getInstance().getServiceVideoString(activity, "channel-1").isNotEmpty() }
        val read = PageCallback()

        plugin("StoragePlugin").execute("getAppVideosString", """[{"key":"channel-1"}]""", read)
        waitFor { read.results.isNotEmpty() }

        assertTrue(read.last.message, read.last.message.contains("v2"))
    }

    @Test
    fun aPageReadsTheInfoOfAFileTheChatKept() {
        // The media info is stored directly, not through the plugin, and the page reads it back by
        // its key.
        PersonalShareInfo.getInstance().setMediaInfoString(activity, "media-9", """{"name":"minutes.pdf"}""")
        val read = PageCallback()

        plugin("StoragePlugin").execute("getMediaInfoString", """[{"key":"media-9"}]""", read)
        waitFor { read.results.isNotEmpty() }

        assertTrue(read.last.message, read.last.message.contains("minutes.pdf"))
    }

    @Test
    fun aPageClosesItsScreen() {
        // The close action finishes the screen.
        call("WebViewPlugin", "close", "[]")

        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPageShowsTheWatermark() {
        com.selnotro.atwork.infrastructure.shared.LoginUserInfo.getInstance().setLoginUserBasic(activity,
            com.selnotro.atwork.infrastructure.model.user.LoginUserBasic().apply { mUserId = "alice"; mName = "Alice"; mUsername = "alice" })
        // The watermark is hidden first, so seeing it visible afterwards shows the call made it
        // so.
        activity.webviewFragment!!.watermarkView.visibility = android.view.View.GONE

        call("WebViewPlugin", "watermark", """[{"show":true}]""")

        assertEquals(android.view.View.VISIBLE, activity.webviewFragment!!.watermarkView.visibility)
    }
}
