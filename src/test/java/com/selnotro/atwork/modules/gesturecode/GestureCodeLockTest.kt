package com.selnotro.atwork.modules.gesturecode

import android.view.View
import android.widget.EditText
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricAuthenticationFallbackLoginActivity
import com.selnotro.atwork.modules.gesturecode.activity.GestureCodeInputActivity
import com.selnotro.atwork.testing.TestLogin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.api.sdk.setting.getGlobalSettingSync
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouteAction
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.gesturecode.activity.GestureCodeLockActivity
import com.takwolf.android.lock9.Lock9View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 13, 15, 6 (web login) and 18 (second factor): the gesture lock opens for the code set, a wrong gesture tells how many tries are left, and a forgotten one is drawn anew after the password. */
@RunWith(RobolectricTestRunner::class)
class GestureCodeLockTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setCode() {
        LoginUserInfo.getInstance().setLoginUserBasic(app, LoginUserBasic().apply { mUserId = "u1" })
        GestureCodeShareInfo.setGestureCode(app, "1235")
    }

    /** Drags over the nodes (1..9, row by row) of a 300x300 lock. */
    private fun draw(lock: Lock9View, nodes: String) {
        lock.layout(0, 0, 300, 300)
        val time = SystemClock.uptimeMillis()
        nodes.forEachIndexed { index, node ->
            val n = node - '1'
            val action = if (0 == index) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            lock.onTouchEvent(MotionEvent.obtain(time, time, action, (n % 3 + 0.5f) * 100, (n / 3 + 0.5f) * 100, 0))
        }
        val last = nodes.last() - '1'
        lock.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, (last % 3 + 0.5f) * 100, (last / 3 + 0.5f) * 100, 0))
    }

    @Test
    fun aWrongGestureCountsDownAndTheRightOneUnlocks() {
        val activity = Robolectric.buildActivity(GestureCodeLockActivity::class.java, GestureCodeLockActivity.getLockIntent(app, true)).setup().get()
        val lock = activity.findViewById<Lock9View>(R.id.lock_9_view)

        draw(lock, "1236")
        assertEquals(app.getString(R.string.gesture_code_wrong_left, 2), activity.findViewById<TextView>(R.id.tv_result_tip).text.toString())
        assertFalse(activity.isFinishing)

        draw(lock, "1235")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aForgottenGestureIsDrawnAnewAfterThePassword() {
        val server = TestLogin.startServer()
        try {
            TestLogin.logIn(app, server, server.store.addAccount(BeeWorks.getInstance().config.domainId, "alice", "secret", "Alice"))
            GestureCodeShareInfo.setGestureCode(app, "1235")
            val lock = Robolectric.buildActivity(GestureCodeLockActivity::class.java, GestureCodeLockActivity.getLockIntent(app, true)).setup().get()
            lock.findViewById<View>(R.id.tv_login_click).performClick()
            val fallback = Robolectric.buildActivity(BiometricAuthenticationFallbackLoginActivity::class.java, shadowOf(lock).nextStartedActivity).setup().get()
            val password = fallback.findViewById<EditText>(R.id.etLoginInput)

            password.setText("wrong")
            fallback.findViewById<View>(R.id.tvBtnLogin).performClick()
            waitUntil { ShadowToast.shownToastCount() > 0 }
            assertFalse(fallback.isFinishing)

            password.setText("secret")
            fallback.findViewById<View>(R.id.tvBtnLogin).performClick()
            waitUntil { fallback.isFinishing }
            val input = Robolectric.buildActivity(GestureCodeInputActivity::class.java, shadowOf(fallback).nextStartedActivity).setup().get()
            draw(input.findViewById(R.id.lock_9_view), "14789")
            draw(input.findViewById(R.id.lock_9_view), "14789")

            assertTrue(input.isFinishing)
            assertTrue(GestureCodeShareInfo.isRightGestureCode(app, "14789"))
        } finally {
            server.stop()
        }
    }

    private fun waitUntil(condition: () -> Boolean) = TestLogin.waitUntil(condition)

    /** Job 6: the locked-out lock's web login (an HCBM domain); a refused code leaves the web login to be opened again. */
    @Test
    fun aRefusedWebLoginCodeCanBeFollowedByAnotherWebLogin() {
        val server = TestLogin.startServer()
        val config = BeeWorks.getInstance().config
        val domainId = config.domainId
        try {
            config.domainId = "hcbm"
            val alice = server.store.addAccount("hcbm", "alice", "secret", "Alice")
            TestLogin.logIn(app, server, alice)
            GestureCodeShareInfo.setGestureCode(app, "1235")
            PersonalShareInfo.getInstance().setGestureCodeLockFailContinuousCount(app, 3)
            val lock = Robolectric.buildActivity(GestureCodeLockActivity::class.java, GestureCodeLockActivity.getLockIntent(app, false)).setup().get()

            fun webLogin(code: String) {
                lock.findViewById<View>(R.id.tv_login_click).performClick()
                val asked = shadowOf(lock).nextStartedActivityForResult
                assertEquals(WebViewActivity::class.java.name, asked.intent.component?.className)
                val web = Robolectric.buildActivity(WebViewActivity::class.java, asked.intent).setup().get()
                val view = web.webviewFragment!!.binding.systemWebview
                shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, server.baseUrl() + "login/authorize/callback?code=" + code)
                shadowOf(lock).receiveResult(asked.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
            }

            ShadowToast.reset()
            webLogin("used-up")
            waitUntil { ShadowToast.shownToastCount() > 0 }
            assertFalse(lock.isFinishing)

            webLogin(server.store.issueOneTimeCode(alice))
            waitUntil { lock.isFinishing }
        } finally {
            config.domainId = domainId
            server.stop()
        }
    }

    /** Job 18: the second-factor page opens at the domain's LOGIN_AUTHORIZE_URL and closes once its code is checked. */
    @Test
    fun aCheckedSecondFactorClosesItsWebPage() {
        val server = TestLogin.startServer()
        try {
            val alice = server.store.addAccount(BeeWorks.getInstance().config.domainId, "alice", "secret", "Alice")
            TestLogin.logIn(app, server, alice)
            getGlobalSettingSync(app, true)
            val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
            var opened = false

            BiometricAuthenticationRouter.bmwAuthRouteLock(from, object : BiometricAuthenticationRouteAction() {
                override fun action(activity: android.app.Activity) {
                    opened = true
                }
            })
            val asked = shadowOf(from).nextStartedActivity
            assertEquals(server.baseUrl() + "login/authorize",
                asked.getParcelableExtra<WebViewControlAction>(WebViewActivity.DATA_WEBVIEW_ACTION)!!.mUrl)
            val web = Robolectric.buildActivity(WebViewActivity::class.java, asked).setup().get()
            val view = web.webviewFragment!!.binding.systemWebview
            shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, server.baseUrl() + "login/authorize/callback?code=" + server.store.issueOneTimeCode(alice))
            waitUntil { opened }

            assertTrue(web.isFinishing)
        } finally {
            server.stop()
        }
    }
}
