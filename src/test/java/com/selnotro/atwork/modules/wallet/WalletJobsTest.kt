/*
 * Tests the wallet's mobile binding and pay-password screens, and one WalletService call directly,
 * against the API server. call turns a callback-style service call into a blocking one: the
 * listener records success or the error code and sets a flag, and waitUntil polls until the flag
 * is set. open checks that an intent targets the expected activity before building it, and type
 * and tapDone fill inputs and press the title bar's action. The main test chains the screens:
 * wallet, pay-password row, mobile binding by SMS, forced password setup, then the password change
 * from the pay manager screen, with one refused attempt on the binding and the change steps.
 */
package com.selnotro.atwork.modules.wallet

import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener
import com.selnotro.atwork.api.sdk.BaseNetWorkListener
import com.selnotro.atwork.api.sdk.wallet.requestJson.ForcedSetPayPasswordRequestJson
import com.selnotro.atwork.api.sdk.wallet.requestJson.ModifyPayPasswordRequestJson
import com.selnotro.atwork.api.sdk.wallet.requestJson.VerifyWalletMobileSecureCodeRequestJson
import com.selnotro.atwork.api.sdk.wallet.responseJson.VerifyWalletMobileSecureCodeResponseJson
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.wallet.WalletAccount
import com.selnotro.atwork.modules.wallet.service.WalletService
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import com.selnotro.atwork.modules.wallet.activity.ChangeWalletPayPasswordActivity
import com.selnotro.atwork.modules.wallet.activity.WalletBindMobileActivity
import com.selnotro.atwork.modules.wallet.activity.WalletForcedSetPayPasswordActivity
import com.selnotro.atwork.modules.wallet.activity.WalletPayManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.WalletEndpoints

/** From the me tab's wallet, bind the mobile by SMS, set the pay password and change it (a wrong code and a wrong old password refused once); the wallet's back closes it. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var userId: String

    @Before
    fun logIn() {
        // what the Application and its config init task do at start
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
        BeeWorks.getInstance().reInitBeeWorks(app)
        server = TestLogin.startServer()
        val domainId = BeeWorks.getInstance().config.domainId
        userId = server.store.addAccount(domainId, "alice", "secret", "Alice")
        TestLogin.logIn(app, server, userId)
    }

    @After
    fun stop() {
        server.stop()
    }

    /** Runs a WalletService call and waits for its answer: null on success, else the error code. */
    private fun call(block: (BaseCallBackNetWorkListener) -> Unit): Int? {
        // Both flags are set inside the listener's callbacks and read by the polling loop below.
        var done = false
        var error: Int? = null
        block(object : BaseCallBackNetWorkListener {
            override fun onSuccess() {
                done = true
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                error = errorCode
                done = true
            }
        })
        waitUntil { done }
        return error
    }

    private fun waitUntil(condition: () -> Boolean) = TestLogin.waitUntil(condition)

    /**
     * Declared non-null, so it is called only after the server has recorded a code for the user;
     * the screen test waits for that first.
     */
    private fun smsCode(): String = WalletEndpoints.smsCode(server.store, userId)

    private fun <T> fetch(block: (BaseNetWorkListener<T>) -> Unit): T? {
        var result: T? = null
        var done = false
        block(object : BaseNetWorkListener<T> {
            override fun onSuccess(data: T) {
                result = data
                done = true
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                done = true
            }
        })
        waitUntil { done }
        return result
    }

    private inline fun <reified T : android.app.Activity> open(intent: android.content.Intent): T {
        // Checking the target class first makes a wrong screen fail as an assertion rather than
        // later as a missing view or cast error.
        assertEquals(T::class.java.name, intent.component?.className)
        return org.robolectric.Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * InputInfoEditText wraps an inner field; the text goes into that inner etInput.
     */
    private fun type(screen: android.app.Activity, id: Int, text: String) =
        screen.findViewById<com.selnotro.atwork.component.editText.InputInfoEditText>(id).etInput.setText(text)

    /**
     * The title bar's right text is the done action on each of these screens.
     */
    private fun tapDone(screen: android.app.Activity) = screen.findViewById<android.view.View>(com.selnotro.atwork.R.id.title_bar_common_right_text).performClick()

    @Test
    fun theMobileIsBoundBySmsAndThePayPasswordIsSetThenChanged() {
        val bind = open<WalletBindMobileActivity>(tapPayPasswordManager())
        type(bind, com.selnotro.atwork.R.id.et_input_mobile, "13800000000")
        bind.findViewById<android.view.View>(com.selnotro.atwork.R.id.tv_send_secure_code).performClick()
        waitUntil { null != WalletEndpoints.smsCode(server.store, userId) }
        val code = bind.findViewById<android.widget.EditText>(com.selnotro.atwork.R.id.et_input_secure_code)
        // Chooses a code certain to differ from the real one: "222222" if the server's code is
        // "111111", otherwise "111111".
        code.setText(if ("111111" == smsCode()) "222222" else "111111")
        // Cleared so the wait below sees only the toast raised by this refused attempt.
        ShadowToast.reset()
        tapDone(bind)
        waitUntil { null != ShadowToast.getLatestToast() }
        // The refused code leaves the binding screen open.
        assertFalse(bind.isFinishing)
        code.setText(smsCode())
        tapDone(bind)
        waitUntil { bind.isFinishing }
        // the resend countdown the code started is the screen's own, never stopped: stopped here
        (bind.supportFragmentManager.fragments.filterIsInstance<com.selnotro.atwork.modules.wallet.fragment.WalletBindMobileFragment>().single().let { f -> f.javaClass.getDeclaredField("mTimeCountDownService").apply { isAccessible = true }.get(f) }
            as java.util.concurrent.ExecutorService).shutdownNow()

        // Finishing the binding screen started the forced setup screen; its intent is taken from
        // the binding screen's shadow.
        val set = open<WalletForcedSetPayPasswordActivity>(shadowOf(bind).nextStartedActivity)
        type(set, com.selnotro.atwork.R.id.et_input_password, "123456")
        type(set, com.selnotro.atwork.R.id.et_input_password_again, "123456")
        tapDone(set)
        waitUntil { set.isFinishing }

        // The same row opened the binding screen before a password existed; now it must open
        // WalletPayManagerActivity, as open asserts.
        val manager = open<WalletPayManagerActivity>(tapPayPasswordManager())
        com.selnotro.atwork.testing.FromMain.tapRow(manager, com.selnotro.atwork.R.string.modify_pay_password)
        val change = open<ChangeWalletPayPasswordActivity>(shadowOf(manager).nextStartedActivity)
        // "000000" differs from the "123456" set above, so this change is refused with a toast and
        // the screen stays open.
        type(change, com.selnotro.atwork.R.id.et_input_original_password, "000000")
        type(change, com.selnotro.atwork.R.id.et_input_password, "654321")
        type(change, com.selnotro.atwork.R.id.et_input_password_again, "654321")
        ShadowToast.reset()
        tapDone(change)
        waitUntil { null != ShadowToast.getLatestToast() }
        assertFalse(change.isFinishing)
        // Only the old password is retyped; the two new-password fields still hold "654321".
        type(change, com.selnotro.atwork.R.id.et_input_original_password, "123456")
        tapDone(change)
        waitUntil { change.isFinishing }

        // the wallet's back, as it shows, closes it
        val wallet = openWallet()
        com.selnotro.atwork.testing.FromMain.tapShown(wallet.findViewById<android.view.View>(com.selnotro.atwork.R.id.title_bar_common_back))
        assertTrue(wallet.isFinishing)
    }

    @Test
    fun aWrongSmsCodeDoesNotBindTheMobile() {
        // A null result means the server accepted the request.
        assertEquals(null, call { WalletService.sendMobileSecureCode("13800000000", it) })
        val bind = VerifyWalletMobileSecureCodeRequestJson.newInstance().setMobile("13800000000")
        // Same differing-code choice as in the screen test, so the code sent is never the real
        // one.
        bind.mCode = if ("111111" == smsCode()) "222222" else "111111"

        // Expects the server's refusal code 202001 instead of success (null) for the wrong code.
        assertEquals(202001, call { WalletService.modifyWalletMobile("secret", bind, it) })
    }

    /** The wallet, opened by the me tab's Wallet row: its title bar says "Wallet". */
    private fun openWallet(): com.selnotro.atwork.modules.wallet.activity.MyWalletActivity {
        val wallet = open<com.selnotro.atwork.modules.wallet.activity.MyWalletActivity>(
            com.selnotro.atwork.testing.FromMain.meRow(com.selnotro.atwork.testing.FromMain.main(app), com.selnotro.atwork.R.string.wallet))
        val title = ArrayList<android.view.View>().also { wallet.window.decorView.findViewsWithText(it, app.getString(com.selnotro.atwork.R.string.wallet), android.view.View.FIND_VIEWS_WITH_TEXT) }
        // The text search also matches views that merely contain the word, so single with an exact
        // text test picks the title and checks that it is shown.
        assertTrue(title.single { (it as android.widget.TextView).text.toString() == app.getString(com.selnotro.atwork.R.string.wallet) }.isShown)
        return wallet
    }

    /** Taps the wallet's "pay password manager" row, as it shows, and returns the screen it opens. */
    private fun tapPayPasswordManager(): android.content.Intent {
        val wallet = openWallet()
        com.selnotro.atwork.testing.FromMain.tapRow(wallet, com.selnotro.atwork.R.string.pay_password_manager)
        // Waits because the row's click may start the next screen after async work; peek leaves
        // the intent in place for the line below to take.
        waitUntil { null != shadowOf(wallet).peekNextStartedActivity() }
        return shadowOf(wallet).nextStartedActivity
    }
}
