/*
 * Tests the VPN list opened from the account-and-security settings row. logIn sets the application
 * statics, reloads BeeWorks, logs in a user, makes that user an employee of org "acme" and stores
 * org settings with VPN turned on and three VPNs, "b" marked chief; it then makes "acme" the
 * current org. The test refreshes the settings, opens the list, expects two of the three entries,
 * expects "b" selected and then "a" after tapping the first row.
 */
package com.selnotro.atwork.modules.vpn

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.manager.OrganizationSettingsManager
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.vpn.activity.VpnListActivity
import com.selnotro.atwork.modules.vpn.service.WorkplusVpnManager
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.OrgEndpoints

/** The VPN list, opened from the "me" tab's settings (account and security), shows what the organisation's admin set up, its chief VPN picked until the user picks another. */
@RunWith(RobolectricTestRunner::class)
class VpnListTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun logIn() {
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
        // Done before the server starts so the config, and its domainId used just below, are
        // loaded for this app instance.
        BeeWorks.getInstance().reInitBeeWorks(app)
        server = TestLogin.startServer()
        val domainId = BeeWorks.getInstance().config.domainId
        val userId = server.store.addAccount(domainId, "alice", "secret", "Alice")
        TestLogin.logIn(app, server, userId)
        val orgs = OrgEndpoints.of(server)
        orgs.addEmployee(orgs.addOrganization("acme", "Acme"), userId, "Engineer")
        // Three VPNs: "a" and "b" of type sangfor, "c" of type ipsec, with "b" alone marked chief;
        // the list is expected to show two of them.
        orgs.setSettings("acme", JsonParser.parseString("""
            {"vpn_enabled": true, "vpns": [
              {"id": "a", "name": "Office", "type": "sangfor", "host": "vpn.acme.test", "port": 443, "credentials": {"type": "other"}},
              {"id": "b", "name": "Plant", "type": "sangfor", "host": "vpn2.acme.test", "port": 443, "chief": true, "credentials": {"type": "user"}},
              {"id": "c", "name": "Legacy", "type": "ipsec", "host": "vpn3.acme.test", "port": 500, "credentials": {"type": "user"}}]}
            """).asJsonObject)
        PersonalShareInfo.getInstance().setCurrentOrg(app, "acme")
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theChiefVpnIsPickedUntilTheUserPicksAnother() {
        // Fetches the org settings from the server; onOrgVpnFeatureOpen then reads the vpn_enabled
        // flag stored by that refresh.
        OrganizationSettingsManager.getInstance().refreshOrganizationSettings(app, "acme")
        assertTrue(OrganizationSettingsManager.getInstance().onOrgVpnFeatureOpen("acme"))

        val activity = TestLogin.open<VpnListActivity>(FromMain.settingsRow(FromMain.accountAndSecurity(app), R.string.vpn))
        val list = activity.findViewById<RecyclerView>(R.id.rv_vpn_list)
        // Unspecified measure, then a 1000 by 1000 layout, so the RecyclerView binds its rows and
        // findViewHolderForAdapterPosition(0) is not null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(2, list.adapter!!.itemCount)
        // With no choice made by the user yet, the selection falls to the chief entry.
        assertEquals("b", WorkplusVpnManager.getSelectedVpnId())

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Runs the click's posted work before the selection is read; the row at position 0 is "a",
        // as the assertion shows.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("a", WorkplusVpnManager.getSelectedVpnId())
    }
}
