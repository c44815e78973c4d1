package com.selnotro.atwork.modules.federation

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.modules.federation.manager.FederationManager
import com.selnotro.atwork.modules.federation.manager.FederationUserManager
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ApiServer
import stubserver.FederationEndpoints

/** Job 24: the partner-organisation workspaces the login user can open, through FederationManager. */
@RunWith(RobolectricTestRunner::class)
class FederationJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun logIn() {
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
        BeeWorks.getInstance().reInitBeeWorks(app)
        server = TestLogin.startServer()
        val domainId = BeeWorks.getInstance().config.domainId
        val alice = server.store.addAccount(domainId, "alice", "secret", "Alice")
        TestLogin.logIn(app, server, alice)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun findsAFederationOnTheServerAndKeepsIt() {
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")

        val federation = FederationManager.queryFederationSync(app, serial)

        assertEquals("Partner Ltd", federation.name)
        assertEquals(serial, FederationManager.queryLocalFederationOrNull(app, serial)?.serialNo)
        assertNull(FederationManager.queryFederationOrNullSync(app, "no-such-federation"))
    }

    @Test
    fun aFederationAccountNeverSetUpIsNotTakenForOne() {
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")
        val federation = FederationManager.queryFederationSync(app, serial)

        try {
            FederationUserManager.checkFederationUserInitializedSync(app, federation)
            fail("an account that was never set up must not be used")
        } catch (expected: IllegalStateException) {
        }
    }
}
