/*
 * Robolectric test of binding a fresh install to another domain by a Lite QR code, driven from the
 * launcher intent through the splash, account login and login screens. The scan icon opens the
 * bind entry screen, and a generated QR image is picked in the scanner. Confirming the bind screen
 * must then rewrite the shared BeeWorks config and the Lite bind config and start the account
 * login again. The config object is shared across tests, so its values are captured when the test
 * instance is created and written back after the test.
 */
package com.selnotro.atwork.modules.lite

import com.selnotro.atwork.testing.TestLogin.nextScreen
import com.selnotro.atwork.testing.TestLogin.open
import com.selnotro.atwork.testing.FromMain
import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.lite.activity.LiteBindEntryActivity
import com.selnotro.atwork.modules.lite.activity.LiteBindScanActivity
import com.selnotro.atwork.modules.lite.manager.LiteManager
import com.selnotro.atwork.modules.login.activity.LoginActivity
import com.selnotro.atwork.modules.login.activity.LoginWithAccountActivity
import com.selnotro.atwork.modules.main.activity.SplashActivity
import com.selnotro.atwork.modules.qrcode.pickInScanner
import com.velbevan.qrcode.hms.scan.utils.CodeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** On a fresh install, the login screen's scan icon binds the app to a company's domain by its "Lite" QR code, and the login starts again there. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiteBindJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private val config = BeeWorks.getInstance().config
    /**
     * Captured before the test changes anything. The order here (API URL, domain id, IM host,
     * admin URL) is the order in which the teardown reads the values back by index.
     */
    private val bundled = listOf(config.apiUrl, config.domainId, config.imHost, config.adminUrl)

    @After
    fun restoreTheBundledDomain() {
        // The bind config is cleared first, and AtworkConfig is re-initialised last, after all
        // four fields are restored, so it is built from the captured values.
        LiteManager.clearConfigs()
        config.apiUrl = bundled[0]
        config.domainId = bundled[1]
        config.imHost = bundled[2]
        config.adminUrl = bundled[3]
        AtworkConfig.initConfig(app, BeeWorks.getInstance())
    }

    @Test
    fun theLoginScreensScanIconBindsTheScannedDomain() {
        // Clearing the login makes the launch start logged out, so the splash leads to the account
        // login and then to the login screen.
        LoginUserInfo.getInstance().clear(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val splash = open<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val login = open<LoginActivity>(nextScreen(open<LoginWithAccountActivity>(nextScreen(splash))))

        FromMain.tapShown(login, R.id.iv_scan_qrcode)
        val entry = open<LiteBindEntryActivity>(nextScreen(login))
        assertEquals(app.getString(R.string.bind_lite_scan_entry), entry.findViewById<TextView>(R.id.tvEntry).text.toString())
        entry.findViewById<View>(R.id.tvEntry).performClick()
        // The payload gives the domain name Acme, the id acme and an API URL. It is encoded as a
        // 400-pixel QR image and picked in the scanner that the entry screen started.
        val code = CodeUtils.createHmsQRCode("""{"domain_name":"Acme","domain_id":"acme","api_url":"https://acme.example/api/"}""", 400)!!
        val scanner = pickInScanner(nextScreen(entry), code)

        val confirm = open<LiteBindScanActivity>(shadowOf(scanner).nextStartedActivity)
        // The confirm text is the bind_lite_config string filled with the payload's domain_name.
        assertEquals(app.getString(R.string.bind_lite_config, "Acme"), confirm.findViewById<TextView>(R.id.tvBindNotifyContent).text.toString())
        FromMain.tapRow(confirm, R.string.ok)

        // After confirming, the shared config holds the scanned id and URL, and the Lite bind
        // config records acme. The user stays logged out, and the account login screen is started
        // again.
        assertEquals("acme", config.domainId)
        assertEquals("https://acme.example/api/", config.apiUrl)
        assertEquals("acme", LiteManager.getBindConfig()?.domainId)
        assertFalse(LoginUserInfo.getInstance().isLogin(app))
        assertEquals(LoginWithAccountActivity::class.java.name, shadowOf(confirm).nextStartedActivity.component?.className)
    }
}
