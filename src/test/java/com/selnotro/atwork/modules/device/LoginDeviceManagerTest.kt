package com.selnotro.atwork.modules.device

import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.auth.LoginAsyncNetService
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.modules.device.activity.LoginDeviceManagerActivity
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import com.selnotro.atwork.testing.TestLogin.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ApiServer

/** The device manager screen, opened from the "me" tab's settings (account and security), lists the devices the account logged in from. */
@RunWith(RobolectricTestRunner::class)
class LoginDeviceManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun logIn() {
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
        BeeWorks.getInstance().reInitBeeWorks(app)
        server = TestLogin.startServer()
        val domainId = BeeWorks.getInstance().config.domainId
        val userId = server.store.addAccount(domainId, "alice", "secret", "Alice")
        TestLogin.logIn(app, server, userId)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theDeviceOfAPasswordLoginIsListed() {
        var authed = false
        LoginAsyncNetService(app).auth(app, "secret", "", object : LoginAsyncNetService.OnAuthListener {
            override fun onAuth(result: Boolean) {
                authed = result
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {}
        })
        waitUntil { authed }

        val activity = TestLogin.open<LoginDeviceManagerActivity>(FromMain.settingsRow(FromMain.accountAndSecurity(app), R.string.login_device_manager))
        val list = activity.findViewById<RecyclerView>(R.id.rvDeviceList)
        waitUntil { 1 == list.adapter?.itemCount }

        assertEquals(1, list.adapter?.itemCount)
    }
}
