/*
 * One test of the work card's bar-code quota on the stub server. After alice logs in with org-1 as
 * her current org, fetchCardBarCode is called WorkCardEndpoints.TOTAL_CODES times and must return
 * errorCode 0 each time. One further call must return -2. The quota state lives in the server
 * started by login(), so each test begins with every code unused.
 */
package com.velbevan.workplus.module.ewc

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ApiServer
import stubserver.WorkCardEndpoints

/** The work card's rule: each fetch draws one of the user's codes through the encrypted call; once they are used up the call fails. */
@RunWith(RobolectricTestRunner::class)
class ElectronicWorkCardCodesTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun login() {
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        val userId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, userId)
        PersonalShareInfo.getInstance().setCurrentOrg(context, "org-1")
    }

    @After
    fun stop() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    @Test
    fun noCodeIsDrawnOnceAllAreUsed() {
        // Each call uses up one code. For example, with a total of 3, calls one to three return 0
        // and the fourth returns -2.
        repeat(WorkCardEndpoints.TOTAL_CODES) { assertEquals(0, ElectronicNetService.fetchCardBarCode().errorCode) }
        assertEquals(-2, ElectronicNetService.fetchCardBarCode().errorCode)
    }
}
