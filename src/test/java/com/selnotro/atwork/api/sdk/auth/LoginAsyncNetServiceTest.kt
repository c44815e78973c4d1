package com.selnotro.atwork.api.sdk.auth

import android.os.Looper
import com.selnotro.atwork.testing.TestLogin
import org.robolectric.RuntimeEnvironment
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.Status

@RunWith(RobolectricTestRunner::class)
class LoginAsyncNetServiceTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var aliceId: String

    @Before
    fun startServer() {
        server = TestLogin.startServer()
        // The app's domain id matches the "workplus" domain the accounts are added under.
        AtworkConfig.DOMAIN_ID = "workplus"
        aliceId = server.store.addAccount("workplus", "alice", "secret", "Alice")
    }

    @After
    fun stopServer() {
        // Clears the login so the next test starts logged out.
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    private fun loginAs(userId: String) {
        TestLogin.logIn(context, server, userId)
    }

    /** "true", "false" or "fail <status>", once the reply has come back to the main thread */
    private fun auth(password: String): String {
        // The listener writes here on the main thread. The loop idles the main looper every 20 ms
        // until this is set or 10 s pass, and "timeout" stands for no answer.
        var outcome: String? = null
        LoginAsyncNetService(context).auth(context, password, "", object : LoginAsyncNetService.OnAuthListener {
            override fun onAuth(result: Boolean) {
                outcome = result.toString()
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                outcome = "fail $errorCode"
            }
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (null == outcome && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return outcome ?: "timeout"
    }

    @Test
    fun theLoginUsersOwnPasswordPasses() {
        loginAs(aliceId)

        assertEquals("true", auth("secret"))
    }

    @Test
    fun aWrongPasswordReportsTheServersStatus() {
        loginAs(aliceId)

        assertEquals("fail ${Status.LOGIN_FAILED}", auth("guess"))
    }

    @Test
    fun theLoginUsersNameGoesWithTheTypedPassword() {
        val bobId = server.store.addAccount("workplus", "bob", "other", "Bob")
        loginAs(bobId)

        // Bob is logged in. His own password passes and Alice's fails, so the name sent is his,
        // not one tied to the password.
        assertEquals("true", auth("other"))
        assertEquals("fail ${Status.LOGIN_FAILED}", auth("secret"))
    }
}
