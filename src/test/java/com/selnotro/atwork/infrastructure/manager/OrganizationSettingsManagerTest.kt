/*
 * Checks, against a stub API server, that OrganizationSettingsManager gives an organisation's
 * watermark, colleague circle and VPN settings only to a logged-in member of that organisation.
 * The @Before step logs a test account in and makes it an employee of acme. It also creates a
 * second organisation, which the account does not join, and gives both organisations identical
 * settings, so the two tests differ in membership alone. Each test then refreshes or queries the
 * manager singleton by organisation code.
 */
package com.selnotro.atwork.infrastructure.manager

import com.google.gson.JsonParser
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ApiServer
import stubserver.OrgEndpoints

/** The organisation settings that the VPN, the colleague circle and the contact tree's watermark read. */
@RunWith(RobolectricTestRunner::class)
class OrganizationSettingsManagerTest {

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
        val orgs = OrgEndpoints.of(server)
        orgs.addEmployee(orgs.addOrganization("acme", "Acme"), userId, "Engineer")
        orgs.addOrganization("other", "Other")
        // One settings JSON serves both organisations: the watermark is "name", the colleague
        // circle and VPN are on, and there is one VPN entry named Office.
        val settings = """{"watermark": "name", "colleague_circle_enabled": true, "vpn_enabled": true,
            "vpns": [{"id": "a", "name": "Office", "type": "sangfor", "host": "vpn.acme.test", "port": 443, "credentials": {"type": "other"}}]}"""
        orgs.setSettings("acme", JsonParser.parseString(settings).asJsonObject)
        orgs.setSettings("other", JsonParser.parseString(settings).asJsonObject)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun anEmployeeGetsTheSettingsOfTheOrganisation() {
        val manager = OrganizationSettingsManager.getInstance()
        manager.refreshOrganizationSettings(app, "acme")

        // These checks take the organisation code and read what the refresh above fetched for
        // acme.
        assertTrue(manager.onOrgVpnFeatureOpen("acme"))
        assertTrue(manager.handleMyCircleFeature("acme"))
        assertEquals("name", manager.getOrganizationWatermarkSettings("acme"))
        PersonalShareInfo.getInstance().setCurrentOrg(app, "acme")
        // getVpnSettingsList takes no organisation code, so acme is made the current organisation
        // first; single() fails unless exactly one VPN entry comes back.
        val vpn = manager.getVpnSettingsList(app).single()
        assertEquals("Office", vpn.mName)
        assertTrue(vpn.canEdit())
    }

    @Test
    fun anOrganisationOneDoesNotBelongToGivesNoSettings() {
        val manager = OrganizationSettingsManager.getInstance()
        // For an organisation the user is not employed by, the refresh returns null. The VPN check
        // is then false and the watermark falls back to "none", even though the server holds the
        // same settings as for acme.
        assertNull(manager.refreshOrganizationSettings(app, "other"))

        assertFalse(manager.onOrgVpnFeatureOpen("other"))
        assertEquals("none", manager.getOrganizationWatermarkSettings("other"))
    }
}
