/*
 * Calls the settings services directly against the test server with Alice logged in: login
 * devices, work status and feedback. Setup mirrors app start by pointing the static contexts at
 * the Robolectric application and reloading the BeeWorks config. The config's domainId then keys
 * both accounts, and Bob exists only so a status reply can name him. Each service call returns a
 * result that is checked in place, except the password auth, whose callback is polled for.
 */
package com.selnotro.atwork.modules.settings

import android.os.Looper
import com.selnotro.atwork.api.sdk.auth.LoginAsyncNetService
import com.selnotro.atwork.api.sdk.workStatus.model.DeleteWorkStatusRequest
import com.selnotro.atwork.api.sdk.workStatus.model.SetWorkStatusReplyData
import com.selnotro.atwork.api.sdk.workStatus.model.SetWorkStatusRequest
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.api.sdk.device.model.response.QueryLoginDevicesInfoResponse
import com.selnotro.atwork.api.sdk.net.HttpResultException
import com.selnotro.atwork.modules.aboutatwork.service.FeedbackService
import com.selnotro.atwork.modules.device.service.LoginDeviceService
import com.selnotro.atwork.modules.workStatus.data.remote.remoteDeleteWorkStatusSync
import com.selnotro.atwork.modules.workStatus.data.remote.remoteQueryUserWorkStatusSnapshotListSync
import com.selnotro.atwork.modules.workStatus.data.remote.remoteQueryWorkStatusListSync
import com.selnotro.atwork.modules.workStatus.data.remote.remoteSetWorkStatusSync
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/** My login devices, my work status and feedback, through the app's services. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var userId: String

    @Before
    fun logIn() {
        // what the Application and its config init task do at start
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
        // Must run before domainId is read below, since the accounts are created in the domain it
        // loads.
        BeeWorks.getInstance().reInitBeeWorks(app)
        server = TestLogin.startServer()
        val domainId = BeeWorks.getInstance().config.domainId
        userId = server.store.addAccount(domainId, "alice", "secret", "Alice")
        server.store.addAccount(domainId, "bob", "secret", "Bob")
        TestLogin.logIn(app, server, userId)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * The device list is empty until this auth, so the device test calls it first.
     */
    private fun passwordLoginOfThisDevice() {
        // Null means no callback has arrived yet; onAuth stores its result and networkFail stores
        // false.
        var authed: Boolean? = null
        LoginAsyncNetService(app).auth(app, "secret", "", object : LoginAsyncNetService.OnAuthListener {
            override fun onAuth(result: Boolean) {
                authed = result
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                authed = false
            }
        })
        val end = System.currentTimeMillis() + 10_000
        // Drains the main looper every 10 ms for up to 10 seconds; if neither callback fires,
        // authed stays null and the assertion fails.
        while (null == authed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, authed)
    }

    private fun devices() =
        (LoginDeviceService.queryLoginDevices(app).resultResponse as QueryLoginDevicesInfoResponse).devices!!

    @Test
    fun aDeviceThatLoggedInIsListedAndCanBeRenamedAndRemoved() {
        passwordLoginOfThisDevice()

        // One password login gives exactly one device, so single also catches duplicates.
        val device = devices().single()
        assertEquals("ANDROID", device.platform)

        // The rename is made on the local object, sent, and then checked against a fresh query.
        device.name = "My phone"
        assertTrue(LoginDeviceService.modifyLoginDevice(app, device).isRequestSuccess)
        assertEquals("My phone", devices().single().name)

        assertTrue(LoginDeviceService.removeLoginDevice(app, device).isRequestSuccess)
        assertTrue(devices().isEmpty())
    }

    @Test
    fun aCustomWorkStatusWithAnAgentBecomesMineAndShowsInMySnapshot() {
        val set = remoteSetWorkStatusSync(app, SetWorkStatusRequest(
            icon = "busy", title = "Writing",
            statusReplay = SetWorkStatusReplyData("Ask @Bob", listOf("bob")), replyMode = "custom"))

        assertFalse(set.disabled)
        // The result is a pair: the user's own custom statuses first, then the system ones.
        val (mine, system) = remoteQueryWorkStatusListSync(app)
        assertEquals("Writing", mine.single().title)
        assertTrue(system.isNotEmpty())
        val snapshot = remoteQueryUserWorkStatusSnapshotListSync(app, listOf(userId)).single()
        assertEquals("Writing", snapshot.title)

        // One delete must clear the status both from the user's list and from their snapshot.
        remoteDeleteWorkStatusSync(app, DeleteWorkStatusRequest(mine.single().statusId))
        assertTrue(remoteQueryWorkStatusListSync(app).first.isEmpty())
        assertTrue(remoteQueryUserWorkStatusSnapshotListSync(app, listOf(userId)).isEmpty())
    }

    /**
     * A blank title makes the server refuse, and the sync call raises HttpResultException.
     */
    @Test(expected = HttpResultException::class)
    fun aWorkStatusWithoutTitleIsRefused() {
        remoteSetWorkStatusSync(app, SetWorkStatusRequest(icon = "busy", title = ""))
    }

    @Test
    fun feedbackIsSentAndAnEmptyOneIsRefused() {
        assertTrue(FeedbackService.postFeedback(app, "The list is slow", FeedbackService.PLATFORM_CLIENT, null, emptyList()).isRequestSuccess)
        // Content that is only whitespace is refused as empty.
        assertFalse(FeedbackService.postFeedback(app, " ", FeedbackService.PLATFORM_CLIENT, null, emptyList()).isRequestSuccess)
    }
}
