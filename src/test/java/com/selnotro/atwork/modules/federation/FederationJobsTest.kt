package com.selnotro.atwork.modules.federation

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import android.app.Activity
import com.selnotro.atwork.modules.discussion.model.DiscussionSelectControlAction
import com.selnotro.atwork.modules.federation.activity.FederationDiscussionGroupNameModifyActivity
import com.selnotro.atwork.modules.federation.activity.FederationDiscussionModifyActivity
import com.selnotro.atwork.modules.federation.activity.SelectFederationDiscussionListActivity
import com.selnotro.atwork.modules.federation.fragment.FederationDiscussionModifyFragment
import com.selnotro.atwork.modules.federation.activity.FederationMainActivity
import com.selnotro.atwork.modules.federation.activity.FederationPersonalInfoActivity
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.modules.federation.manager.FederationDiscussionManager
import com.selnotro.atwork.modules.federation.manager.FederationManager
import com.selnotro.atwork.modules.federation.manager.getFederationDiscussion
import com.selnotro.atwork.modules.federation.manager.FederationUserManager
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import stubserver.ApiServer
import stubserver.FederationEndpoints
import stubserver.OrgEndpoints

/**
 * Job 24: the partner-organisation workspaces the login user can open, through FederationManager;
 * job 90: a workspace's contacts tab and a contact's profile; job 91: renaming a federation group
 * and editing its introduction from the screens its chat info opens, and picking one of the
 * federation's groups.
 */
@RunWith(RobolectricTestRunner::class)
class FederationJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var alice: String
    private lateinit var bob: String

    @Before
    fun logIn() {
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
        BeeWorks.getInstance().reInitBeeWorks(app)
        server = TestLogin.startServer()
        val domainId = BeeWorks.getInstance().config.domainId
        alice = server.store.addAccount(domainId, "alice", "secret", "Alice")
        bob = server.store.addAccount(domainId, "bob", "secret", "Bob")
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

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Bob's and then Alice's accounts in the federation, as employees of its organization; Alice stays logged in. Returns Bob's. */
    private fun bobAndAliceIn(serial: String): FederationUser {
        val federation = FederationManager.queryFederationSync(app, serial)
        val organization = OrgEndpoints.of(server).addOrganization(federation.code, federation.name)
        OrgEndpoints.of(server).addEmployee(organization, bob, "Engineer")
        OrgEndpoints.of(server).addEmployee(organization, alice, "Lead")
        TestLogin.logIn(app, server, bob)
        FederationManager.checkQueryFederationsSync(app)
        val bobThere = FederationUserManager.initializedLoginFederationUserSync(app, federation)
        TestLogin.logIn(app, server, alice)
        FederationManager.checkQueryFederationsSync(app)
        FederationUserManager.initializedLoginFederationUserSync(app, federation)
        return bobThere
    }

    @Test
    fun theContactsTabListsAStarredPartnerAndOpensTheirProfile() {
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")
        val federation = FederationManager.queryFederationSync(app, serial)
        val bobThere = bobAndAliceIn(serial)
        FederationUserManager.starFederationUserSync(app, serial, bobThere.federationUserId, bobThere)

        val workspace = Robolectric.buildActivity(FederationMainActivity::class.java, FederationMainActivity.getIntent(app, federation)).setup().get()
        workspace.findViewById<ViewPager>(R.id.main_viewpager).currentItem = 1 // the contacts tab
        val list = workspace.findViewById<ListView>(R.id.contact_list_view)
        val row = { (0 until list.count).firstOrNull { (list.getItemAtPosition(it) as? FederationUser)?.federationUserId == bobThere.federationUserId } }
        waitUntil { null != row() }
        list.performItemClick(null, row()!!, 0)

        val opened = shadowOf(workspace).nextStartedActivity
        assertEquals(FederationPersonalInfoActivity::class.java.name, opened.component!!.className)
        val profile = Robolectric.buildActivity(FederationPersonalInfoActivity::class.java, opened).setup().get()
        assertEquals("Bob", profile.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    /** A group of Alice and Bob, created off the main thread as the workspace's flow does, while the main looper runs. */
    private fun groupWithBob(serial: String): FederationDiscussion {
        val bobThere = bobAndAliceIn(serial)
        var group: FederationDiscussion? = null
        Thread { group = runBlocking { FederationDiscussionManager.federationDiscussionCreateSync(app, serial, listOf(bobThere)) } }.start()
        waitUntil { null != group }
        return group!!
    }

    private fun remoteName(serial: String, group: FederationDiscussion) =
        FederationDiscussionManager.queryFederationDiscussionResultSync(app, serial, group.discussionId, false, true, false).getFederationDiscussion()!!.name

    @Test
    fun theOwnerRenamesAFederationGroup() {
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")
        val group = groupWithBob(serial)

        val rename = Robolectric.buildActivity(FederationDiscussionGroupNameModifyActivity::class.java, FederationDiscussionGroupNameModifyActivity.getIntent(app, group)).setup().get()
        rename.findViewById<EditText>(R.id.et_group_name).setText("Launch partners")
        rename.findViewById<View>(R.id.tv_confirm).performClick()

        waitUntil { rename.isFinishing }
        assertEquals("Launch partners", remoteName(serial, group))
    }

    @Test
    fun anEmptyGroupNameIsNotSent() {
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")
        val group = groupWithBob(serial)

        val rename = Robolectric.buildActivity(FederationDiscussionGroupNameModifyActivity::class.java, FederationDiscussionGroupNameModifyActivity.getIntent(app, group)).setup().get()
        rename.findViewById<EditText>(R.id.et_group_name).setText("   ")
        rename.findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(rename.isFinishing)
        assertEquals(group.name, remoteName(serial, group))
    }

    @Test
    fun theOwnerEditsAFederationGroupsIntroduction() {
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")
        val group = groupWithBob(serial)

        val intent = FederationDiscussionModifyActivity.getIntent(app, group, FederationDiscussionModifyFragment.DiscussionModifyType.DETAIL_MODIFY)
        val modify = Robolectric.buildActivity(FederationDiscussionModifyActivity::class.java, intent).setup().get()
        modify.findViewById<EditText>(R.id.group_info_modify_text).setText("Launch planning")
        modify.findViewById<View>(R.id.title_bar_group_info_ok).performClick()

        waitUntil { modify.isFinishing }
        val remote = FederationDiscussionManager.queryFederationDiscussionResultSync(app, serial, group.discussionId, false, true, false).getFederationDiscussion()!!
        assertEquals("Launch planning", remote.intro)
        assertEquals(group.name, remote.name)
    }

    @Test
    fun picksOneOfTheFederationsGroups() {
        val serial = FederationEndpoints.of(server).addFederation("partner", "Partner Ltd")
        val group = groupWithBob(serial)

        val action = DiscussionSelectControlAction(max = 1, federationSerialNo = serial)
        val select = Robolectric.buildActivity(SelectFederationDiscussionListActivity::class.java, SelectFederationDiscussionListActivity.getIntent(app, action)).setup().get()
        val list = select.findViewById<ListView>(R.id.lw_items)
        val row = { (0 until list.count).firstOrNull { (list.getItemAtPosition(it) as? FederationDiscussion)?.discussionId == group.discussionId } }
        waitUntil { null != row() }
        list.performItemClick(null, row()!!, 0)

        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        val picked = shadowOf(select).resultIntent.getParcelableArrayListExtra<FederationDiscussion>(DiscussionSelectControlAction.DATA_DISCUSSION_LIST)!!
        assertEquals(listOf(group.discussionId), picked.map { it.discussionId })
    }
}
