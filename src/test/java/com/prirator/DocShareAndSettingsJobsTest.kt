/*
 * Drives single doc-center screens under Robolectric against a stub docs store. Each test gets its
 * own DocsCenterTestEnv, which start builds and stop shuts down. A test seeds that environment's
 * DocsStore directly with files, shares, grants, trash, expiry or migration marks before building
 * one activity from an intent carrying the parcelled params that screen reads. It then taps the
 * screen's controls and polls until the store or the screen's list shows the expected state. Two
 * tests recreate the activity, as on a rotation, to check that an open picker and a loaded list
 * come back.
 */
package com.prirator

import java.time.Duration
import java.util.Calendar
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.DatePicker
import androidx.recyclerview.widget.RecyclerView
import com.prirator.api.request.DocIntentParams
import com.prirator.model.CheckRole
import com.prirator.model.Doc
import com.prirator.model.DocRole
import com.prirator.model.RoleId
import com.prirator.model.Volume
import com.prirator.model.VolumeInfo
import com.selnotro.atwork.manager.OrganizationManager
import com.selnotro.atwork.modules.doc_center.DocDirActivity
import com.selnotro.atwork.modules.doc_center.DocExpiringActivity
import com.selnotro.atwork.modules.doc_center.DocMigrateActivity
import com.selnotro.atwork.modules.doc_center.DocRoleViewsActivity
import com.selnotro.atwork.modules.doc_center.DocSettingCheckSpaceActivity
import com.selnotro.atwork.modules.doc_center.DocShareActivity
import com.selnotro.atwork.modules.doc_center.DocShareListActivity
import com.selnotro.atwork.modules.doc_center.DocShareResultActivity
import com.selnotro.atwork.modules.doc_center.DocTrashActivity
import com.selnotro.atwork.modules.doc_center.DocVolumeSettingActivity
import com.velbevan.workplus.ui.component.WorkplusBottomTimePicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import stubserver.DocsStore
import stubserver.OrgEndpoints

/** Links, members, trash, expiry, volume settings and migration. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class DocShareAndSettingsJobsTest {

    /**
     * Rebuilt for every test by start. Each test reaches the stub server, its DocsStore and the
     * signed-in user's ids through it.
     */
    private lateinit var env: DocsCenterTestEnv

    @Before
    fun start() {
        env = DocsCenterTestEnv()
    }

    @After
    fun stop() {
        // JUnit runs After methods even when a test fails, so every environment built in start is
        // stopped.
        env.stop()
    }

    /**
     * Builds the parcelable Doc the share screen reads from INTENT_DOC_PARAMS out of a stored
     * item. The item's name fills both the name and the display name, the owner code is the
     * environment's organization, and the acl is the store's OWNER value.
     */
    private fun docOf(item: DocsStore.Item) = Doc(docId = item.id, volumeId = item.volumeId, volumeType = "employee",
        ownerCode = env.orgCode, docName = item.name, docDisplayName = item.name, docType = "file", parentId = item.parentId,
        acl = DocsStore.OWNER)

    /**
     * Carries only the organization's owner code, which is all the share-list, trash and expiring
     * screens are started with here.
     */
    private fun ownerParams() = DocIntentParams(ownerCode = env.orgCode)

    @Test
    fun shareMakesALinkAndOpensTheResultWithIt() {
        val item = env.file("offer.pdf")
        // shareItemDefaultMills of 86_400_000 ms is one day, the validity the screen starts from
        // before the picker changes it.
        val intent = Intent(env.context, DocShareActivity::class.java)
            .putExtra("INTENT_DOC_PARAMS", docOf(item))
            .putExtra("INTENT_VOLUME_INFO", VolumeInfo(volumeId = env.myVolume.id, shareItemDefaultMills = 86_400_000))
        val activity = Robolectric.buildActivity(DocShareActivity::class.java, intent).setup().get()
        // the link's expiry, picked on the date picker that "Valid until" opens
        tapShown(activity.findViewById(R.id.tv_valid_time))
        // Idling the main looper lets the picker fragment's transaction commit, so the lookup by
        // tag below finds it.
        shadowOf(Looper.getMainLooper()).idle()
        // The date picker and its OK button are in that fragment's own view, not the activity's
        // layout, so they are searched there.
        val picker = activity.supportFragmentManager.findFragmentByTag("DocShareFragment")!!.requireView()
        // Three days ahead of now. The final check compares only the day of the year, so the time
        // of day the picker keeps does not matter.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }
        // Calendar.MONTH is zero-based, as DatePicker.updateDate expects, so the values pass
        // straight through.
        picker.findViewById<DatePicker>(R.id.dpPicker).updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        tapShown(picker.findViewById(R.id.tv_ok))

        // The share call is dropped by CommonUtil's repeat-tap guard, whose last trigger outlives
        // earlier tests on the same clock: move the clock well past it first.
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        tapShown(activity.findViewById(R.id.view_create_share))

        // The link is made in the background, so the test polls until a start is queued rather
        // than reading the next started activity at once.
        env.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(DocShareResultActivity::class.java.name, result.component!!.className)
        // The link reaches the result screen as an extra, and only its volumes/shares/ path part
        // is checked.
        assertTrue(result.getStringExtra("INTENT_DOC_SHARE_LINK")!!.contains("volumes/shares/"))
        // Exactly one share is stored, so a repeated create would show up here as two.
        assertEquals(1, env.docs.shares.size)
        // Turns the stored expireTime millis back into a calendar day, so picking the 12th must
        // store a time that falls on the 12th.
        assertEquals(day[Calendar.DAY_OF_YEAR], Calendar.getInstance().apply { timeInMillis = env.docs.shares[0].expireTime }[Calendar.DAY_OF_YEAR])
    }

    @Test
    fun theValidUntilPickerComesBackWhenTheScreenIsRecreated() {
        val intent = Intent(env.context, DocShareActivity::class.java)
            .putExtra("INTENT_DOC_PARAMS", docOf(env.file("offer.pdf")))
            .putExtra("INTENT_VOLUME_INFO", VolumeInfo(volumeId = env.myVolume.id, shareItemDefaultMills = 86_400_000))
        val screen = Robolectric.buildActivity(DocShareActivity::class.java, intent).setup()
        // The picker is opened before recreation so that the test can check it is restored
        // afterwards.
        tapShown(screen.get().findViewById(R.id.tv_valid_time))
        shadowOf(Looper.getMainLooper()).idle()

        val activity = screen.recreate().get() // as on a rotation
        shadowOf(Looper.getMainLooper()).idle()
        // Counts WorkplusBottomTimePicker fragments on the recreated activity. A count of 0 means
        // the picker was lost, and 2 means a second one was added over the restored one.
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<WorkplusBottomTimePicker>().size)
    }

    @Test
    fun shareListShowsTheMembersLinks() {
        val item = env.file("offer.pdf")
        // Seeded straight into the store with a Long.MAX_VALUE expiry, so the share cannot have
        // lapsed by the time the list loads.
        env.docs.shares.add(DocsStore.Share().apply { id = "s1"; itemId = item.id; userId = env.userId; expireTime = Long.MAX_VALUE })
        val activity = Robolectric.buildActivity(DocShareListActivity::class.java,
            Intent(env.context, DocShareListActivity::class.java).putExtra("INTENT_DOC_PARAMS", ownerParams())).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.rv_doc_shares)
        // One row for the one seeded share.
        env.waitFor { list.count() == 1 }
    }

    @Test
    fun roleViewsListTheOwnerAndTheMembersGivenARole() {
        // One grant gives the viewer role on the user's volume to the scope /org1/bob.
        env.docs.grants.add(DocsStore.Grant().apply { id = "g1"; targetId = env.myVolume.id; roleId = "viewer"; scope = "/org1/bob" })
        val role = DocRole(name = "所有者", property = "owner", roleId = RoleId(id = "owner", acl = DocsStore.OWNER))
        // The role views screen reads this CheckVolumeRole request, holding the owner role and the
        // OWNER acl, from INTENT_CHECK_ROLE_PARAMS.
        val check = CheckRole(volumeId = env.myVolume.id, volumeType = "employee", ownerCode = env.orgCode,
            checkRoleType = "CheckVolumeRole", role = role, acl = DocsStore.OWNER)
        val activity = Robolectric.buildActivity(DocRoleViewsActivity::class.java,
            Intent(env.context, DocRoleViewsActivity::class.java).putExtra("INTENT_CHECK_ROLE_PARAMS", check)).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.rv_role_views)
        // Two rows: the owner and the single member of the seeded grant.
        env.waitFor { list.count() == 2 }
    }

    @Test
    fun trashedItemIsRestoredToItsFolder() {
        val item = env.file("old.txt")
        // Trashed before the screen starts, so its first load already lists the item.
        env.docs.trash(item)
        val activity = Robolectric.buildActivity(DocTrashActivity::class.java,
            Intent(env.context, DocTrashActivity::class.java).putExtra("INTENT_DOC_PARAMS", ownerParams())).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_doc_trash)
        env.waitFor { list.count() == 1 }

        // The row's more icon opens an item dialog, whose restore entry is then picked by its
        // localized label.
        tapShown(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_docs_more))
        activity.tapDialogItem(env.context.getString(R.string.doc_reverse))

        // Restoring clears the stored item's trashId, and null means it is out of the trash.
        env.waitFor { env.docs.items[item.id]!!.trashId == null }
        // the emptied trash shows its empty text in place of the list
        env.waitFor { list.visibility == View.GONE }
    }

    @Test
    fun expiringFileIsRenewed() {
        val item = env.file("contract.pdf")
        // One hour from now, soon enough for the expiring list to show it, as the count of 1 below
        // requires.
        item.expireTime = System.currentTimeMillis() + 3_600_000
        val activity = Robolectric.buildActivity(DocExpiringActivity::class.java,
            Intent(env.context, DocExpiringActivity::class.java).putExtra("INTENT_DOC_PARAMS", ownerParams())).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_doc_expiring)
        env.waitFor { list.count() == 1 }

        tapShown(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_docs_more))
        activity.tapDialogItem(env.context.getString(R.string.doc_reupload))

        // Renewal must push expiry more than a day past now, well beyond the single hour the file
        // had left.
        env.waitFor { item.expireTime > System.currentTimeMillis() + 86_400_000 }
        // Success shows as a custom toast whose text is in R.id.toast_desc.
        env.waitFor { ShadowToast.showedCustomToast(env.context.getString(R.string.doc_ops_success), R.id.toast_desc) }
    }

    @Test
    fun watermarkSwitchChangesTheVolume() {
        // The screen reads the Volume from INTENT_VOLUME_PARAMS, and the acl is passed beside it
        // as a separate extra.
        val volume = Volume(volumeId = env.myVolume.id, volumeType = "employee", ownerCode = env.orgCode, name = "Alice", readonly = false)
        val intent = Intent(env.context, DocVolumeSettingActivity::class.java)
            .putExtra("INTENT_VOLUME_PARAMS", volume)
            .putExtra("INTENT_VOLUME_ACL", DocsStore.OWNER)
        val activity = Robolectric.buildActivity(DocVolumeSettingActivity::class.java, intent).setup().get()

        tapShown(activity.findViewById(R.id.switch_doc_watermark))

        // The switch saves the store volume's watermark as the string show.
        env.waitFor { env.myVolume.watermark == "show" }
    }

    @Test
    fun spaceUsageListsTheVolumesWithTheirSizes() {
        // A 2048-byte file, so the user's volume has a non-zero size to list.
        env.file("big.bin", "x".repeat(2048))
        // Built without an intent, so the screen gets no extras and finds the volumes itself.
        val activity = Robolectric.buildActivity(DocSettingCheckSpaceActivity::class.java).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.rv_space_used_list)
        env.waitFor { list.count() >= 1 }
    }

    @Test
    fun spaceUsageStillListsTheVolumesWhenTheScreenIsRecreated() {
        env.file("big.bin", "x".repeat(2048))
        val screen = Robolectric.buildActivity(DocSettingCheckSpaceActivity::class.java).setup()
        // The test waits for the first load before recreating, so the later check is about the
        // list coming back and not about a load still in flight.
        env.waitFor { screen.get().findViewById<RecyclerView>(R.id.rv_space_used_list).count() >= 1 }

        val activity = screen.recreate().get() // as on a rotation
        val list = activity.findViewById<RecyclerView>(R.id.rv_space_used_list)
        env.waitFor { list.count() >= 1 }
    }

    @Test
    fun listingThatMustMigrateOpensTheMigrationWhichMovesTheDocs() {
        // The organization and the employee are registered on the stub server and then synced to
        // the device, so the doc screens have an organization to work with.
        val orgs = OrgEndpoints.of(env.server)
        val root = orgs.addOrganization(env.orgCode, "Org One")
        orgs.addEmployee(root, env.userId, "Engineer")
        OrganizationManager.getInstance().syncLoginOrganizationsSync(env.context)
        // The employee volume keyed by root and user id is marked for migration before the folder
        // screen opens on it.
        val volume = env.docs.volumeFor("$root-${env.userId}", "employee", env.orgCode, env.userId, "Alice")!!
        env.docs.markForMigration(volume.id)
        val dir = Robolectric.buildActivity(DocDirActivity::class.java, Intent(env.context, DocDirActivity::class.java)
            .putExtra("INTENT_PARAMS", DocIntentParams(volume.id, "", "employee", env.orgCode, "", "My docs", ""))).setup().get()

        // The folder screen starts the migration screen on its own, and the test builds that
        // screen from the queued intent.
        env.waitFor { shadowOf(dir).peekNextStartedActivity() != null }
        val migrate = Robolectric.buildActivity(DocMigrateActivity::class.java, shadowOf(dir).nextStartedActivity).setup().get()
        tapShown(migrate.findViewById(R.id.tv_start_doc_migrate))

        // The test is done once the store's volume no longer needs migration and the migration
        // screen has finished itself.
        env.waitFor { !volume.needsMigration && migrate.isFinishing }
    }
}
