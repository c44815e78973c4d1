/*
 * Robolectric tests of startLoginChain with a login flow provider registered under the key "test",
 * which is removed again after each test. runChain starts the chain on a bare FragmentActivity
 * with a listener that records only network failures. It then runs the main looper until idle and
 * reports whether the continuation ran. A provider that keeps the interface defaults must let the
 * login go on with no failure. A provider whose loginChain returns an interruption must stop the
 * login and pass the reason's code and message to networkFail.
 */
package com.selnotro.atwork.modules.login

import android.os.Looper
import com.selnotro.atwork.api.sdk.auth.model.LoginDeviceNeedAuthResult
import com.selnotro.atwork.modules.login.listener.LoginNetListener
import com.selnotro.atwork.modules.login.service.startLoginChain
import com.selnotro.atwork.modules.login.spi.LoginFlowOwner
import com.selnotro.atwork.infrastructure.model.user.LoginToken
import com.velbevan.workplus.api.login.spi.ILoginFlowProvider
import com.velbevan.workplus.api.login.spi.InterruptionReason
import com.velbevan.workplus.api.login.spi.LoginChainResult
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.FragmentActivity

/** The login flow providers run before the login: one that interrupts stops it with its reason. */
@RunWith(RobolectricTestRunner::class)
class LoginChainTest {

    /**
     * Stays null until networkFail is called, then holds the code and message of the failure.
     */
    private var failure: Pair<Int, String?>? = null
    private val listener = object : LoginNetListener {
        override fun loginSuccess(loginToken: LoginToken) {}
        override fun deviceNeedAuth(loginDeviceNeedAuthResult: LoginDeviceNeedAuthResult) {}
        override fun networkFail(errorCode: Int, errorMsg: String?) {
            failure = errorCode to errorMsg
        }
    }

    @After
    fun unregister() {
        LoginFlowOwner.unregisterLoginFlowProvider("test")
    }

    private fun runChain(): Boolean {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var nextRan = false
        // The trailing lambda is the step after the chain. It only sets nextRan, so the return
        // value tells whether the chain let the login continue.
        startLoginChain(activity, "alice", "secret", listener) { nextRan = true }
        // The main looper is idled before nextRan is read, so work the chain posted to it has run
        // by then.
        shadowOf(Looper.getMainLooper()).idle()
        return nextRan
    }

    @Test
    fun withoutAnInterruptionTheLoginGoesOn() {
        // This object overrides nothing, so the interface's default loginChain is used, and the
        // login must not be interrupted.
        LoginFlowOwner.registerLoginFlowProvider("test", object : ILoginFlowProvider {})

        assertTrue(runChain())
        assertNull(failure)
    }

    @Test
    fun anInterruptingProviderStopsTheLoginWithItsReason() {
        LoginFlowOwner.registerLoginFlowProvider("test", object : ILoginFlowProvider {
            // Returns true with code 4711 and "account locked". The test expects exactly this pair
            // in failure and no continuation.
            override suspend fun loginChain(context: Context, loginUsername: String, password: String) =
                LoginChainResult(true, InterruptionReason(4711, "account locked"))
        })

        assertFalse(runChain())
        assertEquals(4711 to "account locked", failure)
    }
}
