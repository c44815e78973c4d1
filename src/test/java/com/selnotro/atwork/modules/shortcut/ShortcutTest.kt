/*
 * Exercises launcher shortcuts with Alice logged in and "org-1" as the current org. Setup dates
 * sStartTime 10 seconds back, and in that state ShortCutActivity starts the permission screen or
 * the scanner itself. The cold-start test resets it to now; the shortcut then starts the launch
 * activity, and the scanner starts once MainActivity is built. Camera permission decides between
 * ShortCameraPermissionActivity and QrcodeScanActivity. The app test pins a shortcut through
 * AtworkUtil and launches AppShortcutActivity from that shortcut's intent.
 */
package com.selnotro.atwork.modules.shortcut

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.content.pm.ShortcutManager
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.qrcode.activity.QrcodeScanActivity
import com.selnotro.atwork.testing.TestLogin
import com.selnotro.atwork.utils.AtworkUtil
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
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
import org.robolectric.shadows.ShadowDialog
import stubserver.AppEndpoints
import stubserver.ApiServer

/** The launcher's shortcuts: the scan shortcut (also on a cold start, handed over by the main screen), and an app's shortcut added from its detail screen. */
@RunWith(RobolectricTestRunner::class)
class ShortcutTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun login() {
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        TestLogin.logIn(context, server, server.store.addAccount("workplus", "alice", "secret", "Alice"))
        PersonalShareInfo.getInstance().setCurrentOrg(context, "org-1")
        // A start time 10 seconds in the past; the cold-start test overrides it with the current
        // time.
        AtworkApplicationLike.sStartTime = System.currentTimeMillis() - 10_000
    }

    @After
    fun stop() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    @Test
    fun theScanShortcutOpensTheScannerOrAsksForTheCamera() {
        // The URI "scan", with no scheme, is what ShortCutActivity is given for the scan shortcut.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("scan"))
        var activity = Robolectric.buildActivity(ShortCutActivity::class.java, intent).setup().get()
        // Runs any start posted to the main looper before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShortCameraPermissionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // With the permission granted, a fresh shortcut activity is built from the same intent.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        activity = Robolectric.buildActivity(ShortCutActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(QrcodeScanActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The shortcut activity finishes once it has started the scanner.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onAColdStartTheScanShortcutOpensTheScannerOnceTheMainScreenIsUp() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        AtworkApplicationLike.sStartTime = System.currentTimeMillis()
        val shortcut = Robolectric.buildActivity(ShortCutActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("scan"))).setup().get()
        // On a cold start the first thing started is the package's launch activity, not the
        // scanner.
        assertEquals(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component, shadowOf(shortcut).nextStartedActivity.component)

        Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(context, false)).setup()
        // Building MainActivity and draining the looper lets it carry out the pending scan; the
        // scanner is then the next recorded start.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(QrcodeScanActivity::class.java.name, shadowOf(shortcut).nextStartedActivity.component?.className)
        assertTrue(shortcut.isFinishing)
    }

    @Test
    fun anAppShortcutWhoseEntryIsGoneShowsTheDenial() {
        // The app exists on the server for org-1, yet the test expects its shortcut to be refused.
        AppEndpoints.appsOf(server).addApp("org-1", "payroll", "Payroll", "office", false)
        val shortcutManager = context.getSystemService(ShortcutManager::class.java)
        // Pin support is switched on so the created shortcut appears in pinnedShortcuts.
        shadowOf(shortcutManager).setIsRequestPinShortcutSupported(true)
        AtworkUtil.createDynamicShortcut2Launcher(context, AppBundles().apply { appId = "payroll"; mBundleId = "payroll-1"; mOrgId = "org-1" })
        // The shortcut's id is the app's bundle id.
        val shortcut = shortcutManager.pinnedShortcuts.single { "payroll-1" == it.id }

        Robolectric.buildActivity(AppShortcutActivity::class.java, shortcut.intent).setup()
        val end = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5 seconds, draining the looper, until the latest dialog is
        // an AtworkAlertDialog.
        while (ShadowDialog.getLatestDialog() !is AtworkAlertDialog && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(ShadowDialog.getLatestDialog() is AtworkAlertDialog && ShadowDialog.getLatestDialog().isShowing)
    }
}
