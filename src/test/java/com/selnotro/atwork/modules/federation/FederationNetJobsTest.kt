/*
 * Robolectric tests of the federation network calls against a local stub API server. The set-up
 * points the app's static context fields at the test application, re-initialises the BeeWorks
 * configuration, starts the server and logs in an account added for the configured domain. Each
 * test then calls the synchronous remote functions directly. The teardown stops the server, so
 * each test starts against a fresh one.
 */
package com.selnotro.atwork.modules.federation

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.modules.federation.manager.remoteCheckFederationUserInitializedSync
import com.selnotro.atwork.modules.federation.net.remoteGenerateFederationSignatureSync
import com.selnotro.atwork.modules.federation.net.remoteQueryFederationsSync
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

/** The partner-organisation workspaces offered to the login user, and entering one. */
@RunWith(RobolectricTestRunner::class)
class FederationNetJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun logIn() {
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
        BeeWorks.getInstance().reInitBeeWorks(app)
        server = TestLogin.startServer()
        // The account is added under the domain id read from the re-initialised configuration, so
        // the login matches whatever domain that configuration names.
        val domainId = BeeWorks.getInstance().config.domainId
        val alice = server.store.addAccount(domainId, "alice", "secret", "Alice")
        TestLogin.logIn(app, server, alice)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun listsTheFederationsAndEntersOneWithoutAnAccountYet() {
        // addFederation returns the serial number the stub assigns, and the query must return
        // exactly that one federation, which lets single() below pick it.
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")

        val federations = remoteQueryFederationsSync(app)!!

        assertEquals(listOf(serial), federations.map { it.serialNo })
        // signed in to the federation, the login user has no federation account there yet
        assertNull(remoteCheckFederationUserInitializedSync(app, federations.single()))
    }

    @Test
    fun noSignatureForAFederationTheServerDoesNotKnow() {
        // Any Exception counts as a pass, and only a normal return reaches fail(). fail throws an
        // AssertionError, which is an Error and not an Exception, so the catch below does not
        // swallow it.
        try {
            remoteGenerateFederationSignatureSync(app, "no-such-federation")
            fail("a federation the server does not know must not be signed into")
        } catch (expected: Exception) {
        }
    }
}
