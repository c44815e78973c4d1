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
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.WalletEndpoints

/** Job 157: bind the wallet's mobile by SMS, set the pay password, change it; the pay password manager once set up. */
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

    @Test
    fun theMobileIsBoundBySmsAndThePayPasswordIsSetThenChanged() {
        assertEquals(null, call { WalletService.sendMobileSecureCode("13800000000", it) })
        val bind = VerifyWalletMobileSecureCodeRequestJson.newInstance().setMobile("13800000000")
        bind.mCode = smsCode()
        assertEquals(null, call { WalletService.modifyWalletMobile("secret", bind, it) })
        assertEquals("13800000000", fetch<WalletAccount> { WalletService.queryMyWalletAccountRemote(it) }!!.mMobile)

        assertEquals(null, call { WalletService.sendMobileSecureCode("13800000000", it) })
        val verify = VerifyWalletMobileSecureCodeRequestJson.newInstance().setMobile("13800000000")
        verify.mCode = smsCode()
        val key = fetch<VerifyWalletMobileSecureCodeResponseJson> { WalletService.verifyWalletMobileSecureCode(verify, it) }!!
        val init = ForcedSetPayPasswordRequestJson.newInstance()
        init.mCaptchaKey = key.mResult.mCaptchaKey
        init.mNewPassword = "123456"
        assertEquals(null, call { WalletService.initSetPayPassword(init, it) })

        val wrong = ModifyPayPasswordRequestJson.newInstance()
        wrong.mOriginalPassword = "000000"
        wrong.mNewPassword = "654321"
        assertEquals(202002, call { WalletService.modifyPayPassword(wrong, it) })
        wrong.mOriginalPassword = "123456"
        assertEquals(null, call { WalletService.modifyPayPassword(wrong, it) })
    }

    @Test
    fun aWrongSmsCodeDoesNotBindTheMobile() {
        assertEquals(null, call { WalletService.sendMobileSecureCode("13800000000", it) })
        val bind = VerifyWalletMobileSecureCodeRequestJson.newInstance().setMobile("13800000000")
        bind.mCode = if ("111111" == smsCode()) "222222" else "111111"

        assertEquals(202001, call { WalletService.modifyWalletMobile("secret", bind, it) })
    }

    /** Taps the wallet's "pay password manager" row, reached from the me tab, and returns the screen it opens. */
    private fun tapPayPasswordManager(): android.content.Intent {
        val main = org.robolectric.Robolectric.buildActivity(com.selnotro.atwork.modules.main.activity.MainActivity::class.java,
            com.selnotro.atwork.modules.main.activity.MainActivity.getMainActivityIntent(app, false)).setup().get()
        val meTab = main.supportFragmentManager.fragments.filterIsInstance<com.selnotro.atwork.modules.aboutme.fragment.AboutMeFragment>().single()
        val list = meTab.requireView().findViewById<android.widget.ListView>(com.selnotro.atwork.R.id.me_function_items)
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? com.selnotro.atwork.modules.aboutme.model.SystemItem)?.mTitle == app.getString(com.selnotro.atwork.R.string.wallet) }
        list.performItemClick(null, position, position.toLong())
        val wallet = org.robolectric.Robolectric.buildActivity(com.selnotro.atwork.modules.wallet.activity.MyWalletActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val rows = wallet.findViewById<androidx.recyclerview.widget.RecyclerView>(com.selnotro.atwork.R.id.rv_wallet_functions).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        val title = app.getString(com.selnotro.atwork.R.string.pay_password_manager)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { row ->
            ArrayList<android.view.View>().also { row.findViewsWithText(it, title, android.view.View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }.performClick()
        waitUntil { null != shadowOf(wallet).peekNextStartedActivity() }
        return shadowOf(wallet).nextStartedActivity
    }

    @Test
    fun aSetUpWalletOpensItsPayPasswordManager() {
        assertEquals(com.selnotro.atwork.modules.wallet.activity.WalletBindMobileActivity::class.java.name, tapPayPasswordManager().component?.className)

        assertEquals(null, call { WalletService.sendMobileSecureCode("13800000000", it) })
        val verify = VerifyWalletMobileSecureCodeRequestJson.newInstance().setMobile("13800000000")
        verify.mCode = smsCode()
        val init = ForcedSetPayPasswordRequestJson.newInstance()
        init.mCaptchaKey = fetch<VerifyWalletMobileSecureCodeResponseJson> { WalletService.verifyWalletMobileSecureCode(verify, it) }!!.mResult.mCaptchaKey
        init.mNewPassword = "123456"
        assertEquals(null, call { WalletService.initSetPayPassword(init, it) })

        assertEquals(com.selnotro.atwork.modules.wallet.activity.WalletPayManagerActivity::class.java.name, tapPayPasswordManager().component?.className)
    }
}
