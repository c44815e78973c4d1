package com.selnotro.atwork.modules.ics

import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.user.LoginToken
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.ics.repository.IcsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ApiServer
import stubserver.IcsEndpoints

/**
 * The ICS channel list as the ICS screen's view model loads it: the enabled channels, in their
 * sort order, from the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class IcsChannelsTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun login() {
        server = ApiServer.start(0)
        BeeWorks.getInstance().config.apiUrl = server.baseUrl()
        val me = server.store.addAccount("workplus", "alice", "secret", "Alice")
        val token = server.store.issueToken(me)
        LoginUserInfo.getInstance().setLoginToken(context, LoginToken().apply {
            accessToken = token.accessToken
            refreshToken = token.refreshToken
        })
        LoginUserInfo.getInstance().setLoginUserBasic(context, LoginUserBasic().apply {
            mUserId = me
            mUsername = "alice"
            mName = "Alice"
        })
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theEnabledChannelsAreListedInTheirOrder() = runBlocking {
        val ics = IcsEndpoints.of(server)
        ics.addChannel("Billing", 2, false)
        ics.addChannel("Retired", 0, true)
        ics.addChannel("Helpdesk", 1, false)

        assertEquals(listOf("Helpdesk", "Billing"), IcsRepository().loadCsatListRemote().first().map { it.name })
    }
}
