/*
 * Robolectric tests of the login device manager against a stub server. Before each test, setup
 * points the application's static context fields at the Robolectric app, reinitialises BeeWorks,
 * starts the server and logs Alice in. Each test first authenticates with the password, after
 * which the account has a device to list, and opens the manager through the settings rows of the
 * "me" tab. The rename test walks from the manager to a device's detail screen and on to the
 * rename screen, returns the rename result by hand, switches the device's authentication, and then
 * checks that the manager's row keeps the new name.
 */
package com.selnotro.atwork.modules.device

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.auth.LoginAsyncNetService
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.modules.device.activity.LoginDeviceDetailActivity
import com.selnotro.atwork.modules.device.activity.LoginDeviceManagerActivity
import com.selnotro.atwork.modules.device.activity.LoginDeviceModifyInfoActivity
import com.selnotro.atwork.modules.device.fragment.LoginDeviceDetailFragment
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import com.selnotro.atwork.testing.TestLogin.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/** The device manager screen, opened from the "me" tab's settings (account and security), lists the devices the account logged in from. */
@RunWith(RobolectricTestRunner::class)
class LoginDeviceManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun logIn() {
        // Set before BeeWorks is reinitialised and the server is started, so that the
        // configuration and the later login work on this test's application.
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

    private fun logInWithThePassword() {
        var authed = false
        // Failures are ignored in this listener, so a failed authentication leaves authed false
        // and never satisfies the wait.
        LoginAsyncNetService(app).auth(app, "secret", "", object : LoginAsyncNetService.OnAuthListener {
            override fun onAuth(result: Boolean) {
                authed = result
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {}
        })
        waitUntil { authed }
    }

    @Test
    fun theDeviceOfAPasswordLoginIsListed() {
        logInWithThePassword()

        val activity = TestLogin.open<LoginDeviceManagerActivity>(FromMain.settingsRow(FromMain.accountAndSecurity(app), R.string.login_device_manager))
        val list = activity.findViewById<RecyclerView>(R.id.rvDeviceList)
        // The list fills in asynchronously, so this waits for the one device from the password
        // login.
        waitUntil { 1 == list.adapter?.itemCount }

        assertEquals(1, list.adapter?.itemCount)
    }

    @Test
    fun aDeviceRenamedFromItsDetailKeepsTheNameWhenItsAuthenticationIsSwitched() {
        logInWithThePassword()
        val managerIntent = FromMain.settingsRow(FromMain.accountAndSecurity(app), R.string.login_device_manager)
        val manager = Robolectric.buildActivity(LoginDeviceManagerActivity::class.java, managerIntent).setup()
        val list = manager.get().findViewById<RecyclerView>(R.id.rvDeviceList)
        waitUntil { 1 == list.adapter?.itemCount }
        // Measuring and laying out the list creates the view holder at position 0 that the next
        // line clicks.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = TestLogin.open<LoginDeviceDetailActivity>(TestLogin.nextScreen(manager.get()))

        detail.findViewById<View>(R.id.rlDeviceName).performClick()
        val started = shadowOf(detail).nextStartedActivityForResult
        val rename = Robolectric.buildActivity(LoginDeviceModifyInfoActivity::class.java, started.intent).setup().get()
        rename.findViewById<EditText>(R.id.etModify).setText("Work phone")
        rename.findViewById<View>(R.id.title_bar_common_right_text).performClick()
        // Saving finishes the rename screen, which marks the point where its result is ready.
        waitUntil { rename.isFinishing }
        shadowOf(detail).receiveResult(started.intent, shadowOf(rename).resultCode, shadowOf(rename).resultIntent)
        assertEquals("Work phone", detail.findViewById<TextView>(R.id.tvDeviceName).text.toString())

        // Switches the device's authentication, then waits for the detail fragment's reads before
        // leaving.
        detail.findViewById<View>(R.id.switchBtn).performClick()
        TestLogin.waitForReads(detail.supportFragmentManager.fragments.filterIsInstance<LoginDeviceDetailFragment>().single().viewLifecycleOwner)
        detail.finish()
        // Pausing and resuming the manager, then waiting for its fragment's reads, makes the row
        // below show what the list holds after the switch.
        manager.pause().resume()
        TestLogin.waitForReads(manager.get().supportFragmentManager.fragments.single().viewLifecycleOwner)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView

        assertEquals("Work phone", row.findViewById<TextView>(R.id.tvDeviceName).text.toString())
    }
}
