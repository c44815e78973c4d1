package com.selnotro.atwork.modules.lite

import android.view.View
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.lite.activity.LiteBindScanActivity
import com.selnotro.atwork.modules.lite.manager.LiteManager
import com.selnotro.atwork.modules.login.activity.LoginWithAccountActivity
import com.selnotro.atwork.modules.qrcode.activity.QrcodeScanActivity
import com.selnotro.atwork.testing.TestLogin
import com.velbevan.qrcode.util.QrCodeResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 11: a scanned "Lite" QR code binds the app to its company domain, and the login starts again there. */
@RunWith(RobolectricTestRunner::class)
class LiteBindJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private val config = BeeWorks.getInstance().config
    private val bundled = listOf(config.apiUrl, config.domainId, config.imHost, config.adminUrl)

    @After
    fun restoreTheBundledDomain() {
        LiteManager.clearConfigs()
        config.apiUrl = bundled[0]
        config.domainId = bundled[1]
        config.imHost = bundled[2]
        config.adminUrl = bundled[3]
        AtworkConfig.initConfig(app, BeeWorks.getInstance())
    }

    @Test
    fun aScannedLiteCodeBindsTheDomainAndLogsInAgain() {
        val server = TestLogin.startServer()
        TestLogin.logIn(app, server, server.store.addAccount(config.domainId, "alice", "secret", "Alice"))
        server.stop()
        val scanner = Robolectric.buildActivity(QrcodeScanActivity::class.java, QrcodeScanActivity.getIntent(app)).setup().get()

        scanner.resultCallback(QrCodeResult("""{"domain_name":"Acme","domain_id":"acme","api_url":"https://acme.example/api/"}"""))
        val confirm = Robolectric.buildActivity(LiteBindScanActivity::class.java, shadowOf(scanner).nextStartedActivity).setup().get()
        assertEquals(app.getString(R.string.bind_lite_config, "Acme"), confirm.findViewById<TextView>(R.id.tvBindNotifyContent).text.toString())
        confirm.findViewById<View>(R.id.tvOK).performClick()

        assertEquals("acme", config.domainId)
        assertEquals("https://acme.example/api/", config.apiUrl)
        assertEquals("acme", LiteManager.getBindConfig()?.domainId)
        assertFalse(LoginUserInfo.getInstance().isLogin(app))
        assertEquals(LoginWithAccountActivity::class.java.name, shadowOf(confirm).nextStartedActivity.component?.className)
    }
}
