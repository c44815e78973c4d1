/*
 * Robolectric tests of the gesture lock that the app arms when the user returns to protected
 * favourites. The set-up logs alice in and stores the code "1235". lockOnReturn turns the
 * protection on, opens the favourites from the me tab, sends the app to the background and
 * restarts it, and returns the lock activity built from the intent this starts. draw turns a node
 * string into touch events on a Lock9View. The tests cover a wrong draw and then a right one, the
 * forgotten-code path through the password fallback to a new pattern, and the web login on an hcbm
 * domain after the tries run out.
 */
package com.selnotro.atwork.modules.gesturecode

import android.Manifest
import android.widget.ListView
import android.widget.EditText
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricAuthenticationFallbackLoginActivity
import com.selnotro.atwork.modules.gesturecode.activity.GestureCodeInputActivity
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType
import com.selnotro.atwork.modules.biometricAuthentication.model.BiometricAuthenticationProtectSettingType
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouteAction
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.api.sdk.setting.getGlobalSettingSync
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.modules.aboutme.fragment.AboutMeFragment
import com.selnotro.atwork.modules.aboutme.model.SystemItem
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.velbevan.workplus.module.favorite.activity.FavoriteActivity
import com.selnotro.atwork.modules.gesturecode.activity.GestureCodeLockActivity
import com.takwolf.android.lock9.Lock9View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import stubserver.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Gesture lock and web login: the gesture lock comes up when the user returns to a protected screen, a wrong gesture tells how many tries are left, and a forgotten one is drawn anew after the password. */
@RunWith(RobolectricTestRunner::class)
class GestureCodeLockTest {

    private val app = RuntimeEnvironment.getApplication()

    private lateinit var server: ApiServer
    private lateinit var alice: String

    @Before
    fun setCode() {
        server = TestLogin.startServer()
        alice = server.store.addAccount(BeeWorks.getInstance().config.domainId, "alice", "secret", "Alice")
        TestLogin.logIn(app, server, alice)
        // "1235" is the pattern the tests draw to unlock. "1236" differs only in its last node.
        GestureCodeShareInfo.setGestureCode(app, "1235")
    }

    @After
    fun stop() {
        // The router is reset with clear(0) here as well as inside lockOnReturn, so a lock armed
        // in one test does not carry into the next.
        BiometricAuthenticationRouter.clear(0)
        server.stop()
    }

    /**
     * With the gesture lock on and the favourites protected, the user opens the favourites from the me tab,
     * leaves the app and comes back to it: the lock that the app arms on the return comes up over them.
     */
    private fun lockOnReturn(): GestureCodeLockActivity {
        // These three settings turn the lock on, choose protection on client start and name the
        // favourites as protected content. The phone-state permission is granted before the main
        // activity is built.
        PersonalShareInfo.getInstance().setLockCodeSetting(app, true)
        PersonalShareInfo.getInstance().setBiometricAuthenticationProtectSetting(app, BiometricAuthenticationProtectSettingType.START_CLIENT.intValue())
        PersonalShareInfo.getInstance().setBiometricAuthenticationProtectContent(app, BiometricAuthenticationProtectItemType.FAVORITE.intValue())
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Clearing the router before the main activity is built means no lock is armed yet, so the
        // lock seen later comes from the return below.
        BiometricAuthenticationRouter.clear(0)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup()
        val items = main.get().supportFragmentManager.fragments.filterIsInstance<AboutMeFragment>().single().requireView().findViewById<ListView>(R.id.me_function_items)
        // The favourites row is found by its title among the me tab's adapter items, not by a
        // fixed position.
        val row = (0 until items.adapter.count).first { (items.adapter.getItem(it) as? SystemItem)?.mTitle == app.getString(R.string.favorite) }
        items.performItemClick(null, row, row.toLong())
        val favourites = Robolectric.buildActivity(FavoriteActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()

        // Both activities are paused and stopped, so no screen is in the foreground. Restarting
        // only the favourites is the return, and the lock intent is read from the favourites
        // activity's started activities.
        favourites.pause().stop()
        main.pause().stop()
        favourites.restart()

        val intent = shadowOf(favourites.get()).nextStartedActivity
        assertEquals(GestureCodeLockActivity::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(GestureCodeLockActivity::class.java, intent).setup().get()
    }

    /** Drags over the nodes (1..9, row by row) of a 300x300 lock. */
    private fun draw(lock: Lock9View, nodes: String) {
        lock.layout(0, 0, 300, 300)
        val time = SystemClock.uptimeMillis()
        nodes.forEachIndexed { index, node ->
            val n = node - '1'
            val action = if (0 == index) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            // Each touch lands at the centre of its 100-pixel cell. For '6', n is 5, so the column
            // is 2 and the row is 1, giving x = 250 and y = 150. The first point is a DOWN and the
            // rest are MOVEs, all with one timestamp.
            lock.onTouchEvent(MotionEvent.obtain(time, time, action, (n % 3 + 0.5f) * 100, (n / 3 + 0.5f) * 100, 0))
        }
        val last = nodes.last() - '1'
        // An UP at the last node's centre closes the drag that the DOWN opened.
        lock.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, (last % 3 + 0.5f) * 100, (last / 3 + 0.5f) * 100, 0))
    }

    @Test
    fun aWrongGestureCountsDownAndTheRightOneUnlocks() {
        val activity = lockOnReturn()
        val lock = activity.findViewById<Lock9View>(R.id.lock_9_view)

        // The pattern is one node off. The tip must then equal the resource formatted with 2 tries
        // left, and the lock must stay open.
        draw(lock, "1236")
        assertEquals(app.getString(R.string.gesture_code_wrong_left, 2), activity.findViewById<TextView>(R.id.tv_result_tip).text.toString())
        assertFalse(activity.isFinishing)

        draw(lock, "1235")
        // The stored pattern finishes the lock activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aForgottenGestureIsDrawnAnewAfterThePassword() {
        val lock = lockOnReturn()
        // Tapping the forget row starts the password fallback, which is built from the lock's next
        // started intent.
        FromMain.tapRow(lock, R.string.gesture_code_forget)
        val fallback = Robolectric.buildActivity(BiometricAuthenticationFallbackLoginActivity::class.java, shadowOf(lock).nextStartedActivity).setup().get()
        val password = fallback.findViewById<EditText>(R.id.etLoginInput)

        password.setText("wrong")
        FromMain.tapRow(fallback, R.string.valid)
        // A wrong password must produce a toast and leave the fallback open. waitUntil polls until
        // at least one toast has been shown.
        TestLogin.waitUntil { ShadowToast.shownToastCount() > 0 }
        assertFalse(fallback.isFinishing)

        password.setText("secret")
        FromMain.tapRow(fallback, R.string.valid)
        // With the account's password, the fallback finishes and starts the gesture input screen.
        TestLogin.waitUntil { fallback.isFinishing }
        val next = shadowOf(fallback).nextStartedActivity
        assertEquals(GestureCodeInputActivity::class.java.name, next?.component?.className)
        val input = Robolectric.buildActivity(GestureCodeInputActivity::class.java, next).setup().get()
        // The new pattern is drawn twice, a first draw and an identical second one. After that the
        // input screen must finish with "14789" stored as the right code.
        draw(input.findViewById(R.id.lock_9_view), "14789")
        draw(input.findViewById(R.id.lock_9_view), "14789")

        assertTrue(input.isFinishing)
        assertTrue(GestureCodeShareInfo.isRightGestureCode(app, "14789"))
    }

    /** The locked-out lock's web login (an HCBM domain); a refused code leaves the web login to be opened again. */
    @Test
    fun aRefusedWebLoginCodeCanBeFollowedByAnotherWebLogin() {
        // The configured domain id is saved first and restored in finally, so a failing assertion
        // cannot leave later tests on the hcbm domain.
        val config = BeeWorks.getInstance().config
        val domainId = config.domainId
        try {
            config.domainId = "hcbm"
            // alice is added and logged in again under hcbm, replacing the set-up login, so that
            // lockOnReturn runs for an hcbm account.
            val alice = server.store.addAccount("hcbm", "alice", "secret", "Alice")
            TestLogin.logIn(app, server, alice)
            val lock = lockOnReturn()
            // After one wrong draw 2 tries are left, so three wrong draws use them all up. The
            // forget row then leads to a web login and not to the password screen.
            repeat(3) { draw(lock.findViewById(R.id.lock_9_view), "1236") }

            fun webLogin(code: String) {
                FromMain.tapRow(lock, R.string.gesture_code_forget)
                // The web login is started for a result. The test builds the WebViewActivity by
                // hand and feeds that activity's result code and intent back to the lock.
                val asked = shadowOf(lock).nextStartedActivityForResult
                assertEquals(WebViewActivity::class.java.name, asked.intent.component?.className)
                val web = Robolectric.buildActivity(WebViewActivity::class.java, asked.intent).setup().get()
                val view = web.webviewFragment!!.binding.systemWebview
                // The web view client is handed the stub server's callback URL as if the page had
                // redirected to it. The code query parameter is what the lock then checks.
                shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, server.baseUrl() + "login/authorize/callback?code=" + code)
                shadowOf(lock).receiveResult(asked.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
            }

            // The toast count is reset, so the wait below reacts only to the toast for the refused
            // code.
            ShadowToast.reset()
            // A code the server does not accept must leave the lock open, so that the forget row
            // can start the web login again.
            webLogin("used-up")
            TestLogin.waitUntil { ShadowToast.shownToastCount() > 0 }
            assertFalse(lock.isFinishing)

            // A one-time code issued for alice by the stub store is accepted, and the lock
            // finishes.
            webLogin(server.store.issueOneTimeCode(alice))
            TestLogin.waitUntil { lock.isFinishing }
        } finally {
            config.domainId = domainId
        }
    }
}
