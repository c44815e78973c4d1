package com.selnotro.atwork.modules.ics

import com.selnotro.atwork.modules.ics.repository.IcsRepository
import com.selnotro.atwork.testing.TestLogin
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
        server = TestLogin.startServer()
        val me = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, me)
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
