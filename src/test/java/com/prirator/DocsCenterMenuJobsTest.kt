/*
 * Walks the docs center as a user would, starting from the main screen for a user who has joined
 * Org One. Each test seeds the stub DocsStore, opens the docs center and reaches the screen under
 * test only by tapping visible rows, tabs, row menus or the title bar's more menu. Started screens
 * are not launched by themselves: next reads the intent the current screen queued, and open builds
 * that activity, so each hop is an explicit step. Results are polled with env.waitFor, and many
 * tests also check the store afterwards to show that a tap reached the server and did not just
 * change the screen.
 */
package com.prirator

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.prirator.model.Doc
import com.prirator.ui.protal.DocDirFragment
import com.prirator.ui.protal.DocRecentAndFavoriteFragment
import com.prirator.ui.protal.DocSearchFragment
import com.prirator.ui.protal.ShareSpaceAndAssociateFragment
import com.selnotro.atwork.api.sdk.setting.getGlobalSettingSync
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.manager.OrganizationManager
import com.selnotro.atwork.modules.doc_center.DocAddMemberActivity
import com.selnotro.atwork.modules.doc_center.DocAttrActivity
import com.selnotro.atwork.modules.doc_center.DocDirActivity
import com.selnotro.atwork.modules.doc_center.DocEditMemberAclActivity
import com.selnotro.atwork.modules.doc_center.DocEditHistoryActivity
import com.selnotro.atwork.modules.doc_center.DocExpiringActivity
import com.selnotro.atwork.modules.doc_center.DocMigrateActivity
import com.selnotro.atwork.modules.doc_center.DocPreviewActivity
import com.selnotro.atwork.modules.doc_center.DocRoleViewsActivity
import com.selnotro.atwork.modules.doc_center.DocSearchActivity
import com.selnotro.atwork.modules.doc_center.DocSettingCheckSpaceActivity
import com.selnotro.atwork.modules.doc_center.DocSettingsActivity
import com.selnotro.atwork.modules.doc_center.DocShareActivity
import com.selnotro.atwork.modules.doc_center.DocShareListActivity
import com.selnotro.atwork.modules.doc_center.DocShareResultActivity
import com.selnotro.atwork.modules.doc_center.DocTrashActivity
import com.selnotro.atwork.modules.doc_center.DocVolumeSettingActivity
import com.selnotro.atwork.modules.doc_center.DocsCenterActivity
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import stubserver.DocsStore
import stubserver.DomainEndpoints
import stubserver.OrgEndpoints

/**
 * Docs center actions, each started from the main screen on a phone-sized screen:
 * the "me" tab's docs center row, then the docs center's tabs, rows and its title bar's "more"
 * menu, tapping only what shows with a size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class DocsCenterMenuJobsTest {

    /**
     * Rebuilt in start for every test, and every helper below forwards to it.
     */
    private lateinit var env: DocsCenterTestEnv
    /**
     * The user's own docs volume, as returned by joinOrg. Files made through file land in it.
     */
    private lateinit var myVolume: DocsStore.Volume
    /**
     * The root organization id from joinOrg, used to build grant scopes such as /root/bob.
     */
    private lateinit var root: String

    @Before
    fun start() {
        env = DocsCenterTestEnv()
        // joinOrg returns a pair whose first value is the root organization id and whose second is
        // the user's volume.
        env.joinOrg().let { root = it.first; myVolume = it.second }
    }

    @After
    fun stop() {
        env.stop()
    }

    /** What a login does: the user's organizations are stored on the device. */
    private fun storeOrganizations() = OrganizationManager.getInstance().syncLoginOrganizationsSync(env.context)

    /**
     * With no parentId, files land at the root of the user's own volume.
     */
    private fun file(name: String, parentId: String = "") = env.file(name, parentId = parentId, volume = myVolume)

    /**
     * Reified, so the expected activity class reaches env.next without a class argument.
     */
    private inline fun <reified T> next(from: android.app.Activity) = env.next<T>(from)

    private inline fun <reified T : android.app.Activity> open(intent: android.content.Intent): T = env.open(intent)

    private fun openDocsCenter() = env.openDocsCenter()

    /** The "more" menu's pages are the current organization's, which the docs center reads in the background and names in its title bar. */
    private fun waitForCurrentOrganization(center: DocsCenterActivity) = env.waitFor { "Org One" == center.findViewById<TextView>(R.id.tv_sub_title).text.toString() }

    private fun myDocsOf(center: DocsCenterActivity) = env.myDocsOf(center)

    private fun tapMore(center: DocsCenterActivity, label: Int) = env.tapMore(center, label)

    private fun tapDocMenu(center: DocsCenterActivity, name: String, label: Int) = env.tapDocMenu(center, name, label)

    private fun findText(view: View, text: String) = env.findText(view, text)

    private fun myDocsRow(center: DocsCenterActivity, name: String) = env.myDocsRow(center, name)

    @Test
    fun docsCenterOpensFromTheMeTabOnMyDocs() {
        listOf("a.txt", "b.txt").forEach { file(it) }
        // c.txt is made at time 1000, far in the past, and then has its content replaced by Alice,
        // so it has an update to report.
        val edited = env.file("c.txt", volume = myVolume, at = 1000)
        env.docs.replaceContent(edited, env.docs.newBlob(0).id, "Alice")
        // System.err is captured while the center opens because the attach message checked below
        // would only show up in that log.
        val logged = ByteArrayOutputStream()
        val err = System.err
        System.setErr(PrintStream(logged, true))
        val center = try {
            openDocsCenter().also { center ->
                val myDocs = myDocsOf(center)
                env.waitFor { myDocs.docList.map { it.docDisplayName }.toSet() == setOf("a.txt", "b.txt", "c.txt") }
            }
        } finally {
            // Restored in finally, so a failed wait does not leave stderr redirected for later
            // tests.
            System.setErr(err)
        }

        // the tabs' pages are shown before the pager attaches them: nothing asks a page for its resources before that
        assertFalse(logged.toString(), logged.toString().contains("not attached to a context"))
        val title = center.findViewById<TextView>(R.id.tv_title)
        assertEquals(env.context.getString(R.string.docs_center), title.text.toString())
        // a doc that never expires reads no expiry, and an edited one reads "updated"
        val row = myDocsRow(center, "a.txt")
        assertEquals(View.GONE, row.findViewById<View>(R.id.fl_doc_other_tip_layout).visibility)
        // A never-edited doc's description ends with the created label, while c.txt's ends with a
        // space and the updated label.
        assertTrue(row.findViewById<TextView>(R.id.tv_desc).text.endsWith(env.context.getString(R.string.doc_create)))
        assertTrue(myDocsRow(center, "c.txt").findViewById<TextView>(R.id.tv_desc).text.endsWith(" " + env.context.getString(R.string.doc_updated)))
    }

    @Test
    fun recentAndFavouriteDocsAreListedAndOpen() {
        val docs = listOf("plan.docx", "offer.pdf", "budget.xlsx").map { file(it) }
        // All three are collected as recently used, and plan and budget also as favourites.
        docs.forEach { env.docs.collect(env.userId, it.id, "recently_usage") }
        listOf(docs[0], docs[2]).forEach { env.docs.collect(env.userId, it.id, "favorite") }
        // a doc of Bob's that Alice opened while it was shared with her
        val bob = env.server.store.addAccount("workplus", "bob", "secret", "Bob")
        val bobs = env.file("memo.pdf", volume = env.docs.volumeFor("emp-bob", "employee", env.orgCode, bob, "Bob")!!)
        env.docs.collect(env.userId, bobs.id, "recently_usage")
        val center = openDocsCenter()

        env.showTab(center, 0)
        // single fails unless the pager holds exactly one such page.
        val page = center.getFragmentList().filterIsInstance<DocRecentAndFavoriteFragment>().single().requireView()
        val favorites = page.findViewById<RecyclerView>(R.id.rv_favorite)
        // the recent docs are the favourites list's header, in the list once it is laid out
        fun recent() = page.findViewById<RecyclerView?>(R.id.rv_recent_use)
        // The rows are the list's children minus the header view that holds the recent list, so
        // the favourites names never include that header.
        fun rows(list: RecyclerView?) = (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it) }.filter { it.findViewById<View>(R.id.rv_recent_use) == null }
        // A row's name is whichever seeded name appears in it, and rows showing none are dropped.
        fun names(list: RecyclerView?) = rows(list).mapNotNull { row -> (docs + bobs).map { it.name }.firstOrNull { findText(row, it) != null } }.toSet()
        env.waitFor { names(recent()) == setOf("plan.docx", "offer.pdf", "budget.xlsx", "memo.pdf") && names(favorites) == setOf("plan.docx", "budget.xlsx") }

        // no longer shared: the tap is refused and the doc leaves the recent docs
        tapShown(rows(recent()).first { findText(it, "memo.pdf") != null })
        env.waitFor { env.context.getString(R.string.doc_ops_no_auth) == TestLogin.lastToast() }
        env.waitFor { names(recent()) == setOf("plan.docx", "offer.pdf", "budget.xlsx") }
        // The refused doc's recent-use entry is gone from the store too, not just from the screen.
        assertTrue(env.docs.collections(env.userId, "recently_usage", env.orgCode).none { it.itemId == bobs.id })

        tapShown(rows(recent()).first { findText(it, "offer.pdf") != null })
        // The preview is told which doc to show through INTENT_DOC_PARAMS, and it must be
        // offer.pdf.
        assertEquals(docs[1].id, next<DocPreviewActivity>(center).getParcelableExtra<Doc>("INTENT_DOC_PARAMS")!!.docId)
    }

    @Test
    fun selectBarOffersDeleteButNotSendMoveOrCopy() {
        listOf("report.pdf", "notes.pdf").forEach { file(it) }
        val center = openDocsCenter()
        env.showTab(center, 1)
        val myDocs = myDocsOf(center)
        val bar = myDocs.binding.viewMoreFunction

        // The select-mode checkbox is turned on before the rows are tapped, so the taps select
        // rows.
        tapShown(myDocs.binding.viewDocSort.cbSelectMode)
        tapShown(myDocsRow(center, "notes.pdf"))
        tapShown(myDocsRow(center, "report.pdf"))
        env.waitFor { bar.root.visibility == View.VISIBLE }
        // The order is delete, send, move, copy. For two selected files only delete shows.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE),
            listOf(bar.tvDelete, bar.selectDocSendLayout, bar.tvMove, bar.tvCopy).map { it.visibility })

        // both picked off again: the bar goes
        tapShown(myDocsRow(center, "notes.pdf"))
        tapShown(myDocsRow(center, "report.pdf"))
        env.waitFor { bar.root.visibility == View.GONE }
    }

    @Test
    fun moreMenuOpensMySharedLinks() {
        listOf("offer.pdf", "plan.pdf").forEachIndexed { i, name ->
            val item = file(name)
            // Two shares with ids s0 and s1 that never expire, so both rows appear.
            env.docs.shares.add(DocsStore.Share().apply { id = "s$i"; itemId = item.id; userId = env.userId; expireTime = Long.MAX_VALUE })
        }
        val center = openDocsCenter()

        tapMore(center, R.string.docs_my_share)

        val list = open<DocShareListActivity>(next<DocShareListActivity>(center)).findViewById<RecyclerView>(R.id.rv_doc_shares)
        env.waitFor { list.count() == 2 }
    }

    @Test
    fun restoredItemLeavesTheTrash() {
        // Stored first, since the more menu's pages belong to the current organization.
        storeOrganizations()
        val items = listOf("old1.txt", "old2.txt", "old3.txt").map { file(it).also { item -> env.docs.trash(item) } }
        val center = openDocsCenter()
        waitForCurrentOrganization(center)

        tapMore(center, R.string.doc_trash)
        val trash = open<DocTrashActivity>(next<DocTrashActivity>(center))
        val list = trash.findViewById<RecyclerView>(R.id.rv_doc_trash)
        // The test also waits for a view holder at position 0, because the count can be reached
        // before that row is laid out.
        env.waitFor { list.count() == 3 && list.findViewHolderForAdapterPosition(0) != null }
        // a trashed doc's properties
        tapShown(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_docs_more))
        trash.tapDialogItem(env.context.getString(R.string.doc_more_item_attri))
        val attr = open<DocAttrActivity>(next<DocAttrActivity>(trash))
        // The order of the trashed items is not pinned, so the name is only checked to be one of
        // the three.
        assertTrue(items.any { it.name == attr.findViewById<TextView>(R.id.tv_file_name).text.toString() })

        tapShown(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_docs_more))
        trash.tapDialogItem(env.context.getString(R.string.doc_reverse))

        // Exactly one of the three items is out of the trash, the one that was tapped.
        env.waitFor { items.count { env.docs.items[it.id]!!.trashId == null } == 1 }
        env.waitFor { list.count() == 2 }
    }

    @Test
    fun expiringDocIsRenewedFromTheMoreMenu() {
        storeOrganizations()
        // One hour ahead. Renewal is shown by an expiry past soon plus a day.
        val soon = System.currentTimeMillis() + 3_600_000
        val items = listOf("contract.pdf", "invoice.pdf").map { file(it).apply { expireTime = soon } }
        val center = openDocsCenter()
        waitForCurrentOrganization(center)
        // The more button's red dot must show while docs are expiring, before the menu is even
        // opened.
        env.waitFor { center.findViewById<View>(R.id.view_more_red_dot).visibility == View.VISIBLE }

        tapMore(center, R.string.docs_expiring)
        val expiring = open<DocExpiringActivity>(next<DocExpiringActivity>(center))
        val list = expiring.findViewById<RecyclerView>(R.id.rv_doc_expiring)
        env.waitFor { list.count() == 2 && list.findViewHolderForAdapterPosition(0) != null }
        tapShown(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_docs_more))
        expiring.tapDialogItem(env.context.getString(R.string.doc_reupload))

        // Only the tapped doc is renewed, so exactly one expiry passes soon plus 86_400_000 ms.
        env.waitFor { items.count { it.expireTime > soon + 86_400_000 } == 1 }
    }

    @Test
    fun settingsShowTheSpaceUsed() {
        file("big.bin")
        file("small.bin")
        val center = openDocsCenter()

        tapMore(center, R.string.setting)
        val settings = open<DocSettingsActivity>(next<DocSettingsActivity>(center))
        tapShown(settings.findViewById(R.id.tv_check_space))

        val list = open<DocSettingCheckSpaceActivity>(next<DocSettingCheckSpaceActivity>(settings)).findViewById<RecyclerView>(R.id.rv_space_used_list)
        env.waitFor { list.count() >= 1 }
    }

    @Test
    fun migrationWithNoOrganisationStoredWaitsForOne() {
        // Unlike the tests before it, this one stores no organization.
        file("a.txt")
        env.docs.markForMigration(myVolume.id)
        val center = openDocsCenter()

        val migrate = open<DocMigrateActivity>(next<DocMigrateActivity>(center))
        tapShown(migrate.findViewById(R.id.tv_start_doc_migrate))

        // The wait's condition holds at once. The checks after it are negative: the volume is
        // still marked and the screen is still open.
        env.waitFor { true }
        assertTrue(myVolume.needsMigration)
        assertFalse(migrate.isFinishing)
    }

    @Test
    fun searchInAFolderTakesTheKeywordWithoutTheEnterKey() {
        val folder = env.folder("reports", volume = myVolume)
        file("budget-2024.xlsx", folder.id)
        file("notes.txt", folder.id)
        val center = openDocsCenter()
        tapShown(myDocsRow(center, "reports"))
        val dir = open<DocDirActivity>(next<DocDirActivity>(center))

        tapShown(env.fragmentOf<DocDirFragment>(dir).getIvSearch()!!)
        val search = open<DocSearchActivity>(next<DocSearchActivity>(dir))
        val fragment = env.fragmentOf<DocSearchFragment>(search)
        val box = fragment.editText!!
        box.setText("budget")
        // Enter is sent as a down and up pair, and the box must still hold budget afterwards.
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))

        assertEquals("budget", box.text.toString())
        env.waitFor { fragment.adapter!!.data.isNotEmpty() }
        // Only the match inside the folder is listed, so notes.txt stays out.
        assertEquals(listOf("budget-2024.xlsx"), fragment.adapter!!.data.map { it.docDisplayName() })
    }

    @Test
    fun roleViewsNameTheMembersOfMyDocs() {
        file("a.txt")
        val bob = env.server.store.addAccount("workplus", "bob", "secret", "Bob")
        // A Sales department under root. Its grant scope ends in a slash, while Bob's ends in his
        // user id.
        val sales = OrgEndpoints.of(env.server).addDepartment(root, "Sales")
        env.docs.grants.add(DocsStore.Grant().apply { id = "g1"; targetId = myVolume.id; roleId = "viewer"; scope = "/$root/$bob" })
        env.docs.grants.add(DocsStore.Grant().apply { id = "g2"; targetId = myVolume.id; roleId = "viewer"; scope = "/$root/$sales/" })
        val center = openDocsCenter()
        env.showTab(center, 1)
        val myDocs = myDocsOf(center)
        env.waitFor { myDocs.docList.isNotEmpty() }

        tapShown(myDocs.binding.viewSwitchLayout.ivAssistantMemberNum)

        val roles = open<DocRoleViewsActivity>(next<DocRoleViewsActivity>(center))
        val list = roles.findViewById<RecyclerView>(R.id.rv_role_views)
        // Three rows: the owner, Bob and Sales.
        env.waitFor { list.childCount == 3 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Bob's row also names his organization.
        assertTrue(rows.any { findText(it, "Bob") != null && findText(it, "Org One") != null })
        assertTrue(rows.any { findText(it, "Sales") != null })

        // a role is picked by its row, which shows its name; adding members with none picked is refused
        tapShown(roles.findViewById(R.id.title_bar_common_right_img))
        roles.tapDialogItem(env.context.getString(R.string.doc_internal_member))
        val add = open<DocAddMemberActivity>(next<DocAddMemberActivity>(roles))
        tapShown(add.findViewById(R.id.view_start_get_auth))
        // The role picker is started for a result, so its result is handed back by hand with
        // receiveResult below.
        val pick = shadowOf(add).nextStartedActivityForResult
        val picker = open<DocEditMemberAclActivity>(pick.intent)
        assertFalse(picker.findViewById<View>(R.id.title_bar_common_right_img).isShown)
        // Three roles are listed for picking.
        env.waitFor { picker.findViewById<RecyclerView>(R.id.rv_role_list).count() == 3 }
        FromMain.tapRow(picker.window.decorView, "编辑者")
        tapShown(picker.findViewById(R.id.title_bar_common_back))
        shadowOf(add).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("编辑者", add.findViewById<TextView>(R.id.tv_select_auth).text.toString())
        tapShown(add.findViewById(R.id.tv_confirm))
        // No members were picked, so confirming is refused with the empty tip and no grant is
        // added. The count stays at the two seeded grants.
        assertEquals(env.context.getString(R.string.doc_add_member_no_allow_empty_tip), TestLogin.lastToast())
        assertEquals(2, env.docs.grants.size)
    }

    @Test
    fun theOwnerOfMyDocsRemovesAMemberFromTheRoleViews() {
        file("a.txt")
        val bob = env.server.store.addAccount("workplus", "bob", "secret", "Bob")
        env.docs.grants.add(DocsStore.Grant().apply { id = "g1"; targetId = myVolume.id; roleId = "viewer"; scope = "/$root/$bob" })
        val center = openDocsCenter()
        env.showTab(center, 1)
        val myDocs = myDocsOf(center)
        env.waitFor { myDocs.docList.isNotEmpty() }
        tapShown(myDocs.binding.viewSwitchLayout.ivAssistantMemberNum)

        val roles = open<DocRoleViewsActivity>(next<DocRoleViewsActivity>(center))
        val list = roles.findViewById<RecyclerView>(R.id.rv_role_views)
        // Two rows: the owner and Bob.
        env.waitFor { list.childCount == 2 }
        val bobRow = (0 until list.childCount).map { list.getChildAt(it) }.first { findText(it, "Bob") != null }
        tapShown(bobRow.findViewById(R.id.iv_delete_node))

        // The grant is deleted in the store, and only the owner's row remains.
        env.waitFor { env.docs.grants.isEmpty() && list.childCount == 1 }
    }

    @Test
    fun volumeSettingsOfASharedSpaceShowItsOwnFlagsAndSaveWithoutAFailure() {
        storeOrganizations()
        // A Projects space that is writable and shareable, so the settings screen must show
        // read-only off and sharing on.
        val projects = env.docs.addVolume("org", env.orgCode, env.userId, "Projects").apply { readonly = false; shareable = true }
        val center = openDocsCenter()
        env.showTab(center, 2)
        val spaces = center.getFragmentList().filterIsInstance<ShareSpaceAndAssociateFragment>().single()
        val rows = spaces.requireView().findViewById<RecyclerView>(R.id.rv_expandable_list)
        env.waitFor { (0 until rows.childCount).any { findText(rows.getChildAt(it), "Projects") != null } }
        tapShown((0 until rows.childCount).map { rows.getChildAt(it) }.first { findText(it, "Projects") != null })

        val dir = open<DocDirActivity>(next<DocDirActivity>(center))
        val folder = env.fragmentOf<DocDirFragment>(dir)
        val header = folder.binding.viewSettingHeader.tvSwitcherTitle
        // the entry shows once the folder's permissions allow it; the settings take the volume the
        // folder screen reads in the background
        val volume = DocDirFragment::class.java.getDeclaredField("volume").apply { isAccessible = true }
        env.waitFor { header.visibility == View.VISIBLE && null != volume.get(folder) }
        tapShown(header)

        val settings = open<DocVolumeSettingActivity>(next<DocVolumeSettingActivity>(dir))
        val readOnly = settings.findViewById<SwitchCompat>(R.id.switch_doc_read_only)
        val watermark = settings.findViewById<SwitchCompat>(R.id.switch_doc_watermark)
        assertFalse(readOnly.isChecked)
        assertTrue(settings.findViewById<SwitchCompat>(R.id.switch_doc_allow_share).isChecked)

        // the watermark turned on and, changing her mind, off again; the space made read-only
        tapShown(watermark)
        env.waitFor { watermark.isChecked && "show" == projects.watermark }
        tapShown(watermark)
        // Turning the watermark off stores an empty string, not null.
        env.waitFor { !watermark.isChecked && "" == projects.watermark }
        tapShown(readOnly)
        env.waitFor { readOnly.isChecked && projects.readonly }
        // No toast at all, so saving never reported a failure.
        assertNull(TestLogin.lastToast())
    }

    @Test
    fun aSharedSpacesMenuWaitsForItsRightsWithoutHoldingTheScreen() {
        storeOrganizations()
        env.docs.addVolume("org", env.orgCode, env.userId, "Projects")
        val center = openDocsCenter()
        env.showTab(center, 2)
        val spaces = center.getFragmentList().filterIsInstance<ShareSpaceAndAssociateFragment>().single()
        val rows = spaces.requireView().findViewById<RecyclerView>(R.id.rv_expandable_list)
        env.waitFor { (0 until rows.childCount).any { findText(rows.getChildAt(it), "Projects") != null } }
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { findText(it, "Projects") != null }

        // the server is slow to say what she may do in the space
        val held = CountDownLatch(1)
        val slow = CountDownLatch(1)
        val answered = AtomicBoolean()
        // A background thread holds the env.docs lock until slow is released or three seconds
        // pass, which keeps the server from answering.
        thread { synchronized(env.docs) { held.countDown(); slow.await(3, TimeUnit.SECONDS) }; answered.set(true) }
        // The test waits until the lock is actually held before it taps.
        held.await()
        tapShown(row.findViewById(R.id.iv_more))
        // The tap returned while the lock was still held, so the main thread did not block waiting
        // for the rights.
        assertFalse(answered.get())
        slow.countDown()
        // Once the answer arrives, the menu shows under the delete_volume tag.
        env.waitFor { null != spaces.parentFragmentManager.findFragmentByTag("delete_volume") }
    }

    /**
     * Sets the domain's env value, the domain id and the device id, then fetches the global
     * settings synchronously with the second argument true, so the online-edit entries can appear.
     */
    private fun enableOnlineEditing() {
        DomainEndpoints.of(env.server).setEnv("workplus", "ONLY_OFFICE_BASE_URL", "http://office.test/editor?")
        AtworkConfig.DOMAIN_ID = "workplus"
        AtworkConfig.DEVICE_ID = "device-1"
        getGlobalSettingSync(env.context, true)
    }

    @Test
    fun docOpensInTheOnlineEditorNamedByTheDomain() {
        enableOnlineEditing()
        file("plan.docx")
        file("notes.docx")
        val center = openDocsCenter()

        tapDocMenu(center, "plan.docx", R.string.doc_edit_online)

        val web = env.next(center, "com.selnotro.atwork.modules.app.activity.WebViewActivity")
        val action = web.getParcelableExtra<WebViewControlAction>("DATA_WEBVIEW_CONTROL_ACTION")!!
        // The editor URL must start with the domain's base followed by this user's user_id.
        assertTrue(action.mUrl, action.mUrl.startsWith("http://office.test/editor?user_id=${env.userId}"))
    }

    @Test
    fun editHistoryNamesTheVersionsAndMakesAnOldOneLatest() {
        enableOnlineEditing()
        val item = file("plan.docx")
        // A version-2 blob holding v2 with its md5 digest becomes plan.docx's content, so the
        // history has two versions.
        val newer = env.docs.newBlob(2).apply { bytes.write("v2".toByteArray()); digest = DocsStore.md5("v2".toByteArray()) }
        env.docs.replaceContent(item, newer.id, "Alice")
        val center = openDocsCenter()

        tapDocMenu(center, "plan.docx", R.string.doc_edit_history)
        val history = open<DocEditHistoryActivity>(next<DocEditHistoryActivity>(center))
        val list = history.findViewById<RecyclerView>(R.id.rv_doc_edit_history)
        env.waitFor { list.count() == 2 && list.findViewHolderForAdapterPosition(1) != null }
        fun version(row: Int) = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tv_doc_version).text.toString()
        // Row 0 reads as the latest version and row 1 as the in-version label for 1.
        assertEquals(listOf(env.context.getString(R.string.doc_history_latest_version), env.context.getString(R.string.doc_history_in_version, 1)),
            listOf(version(0), version(1)))

        tapShown(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.iv_note_more))
        env.waitFor { history.supportFragmentManager.findFragmentByTag("Show_more_item") != null }
        history.tapDialogItem(env.context.getString(R.string.doc_set_as_latest_edit_version))
        // The confirmation dialog's tv_bright_color button is clicked directly.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_bright_color).performClick()

        // Making version 1 latest brings back the old content, which this test expects to be the
        // file's name.
        env.waitFor { String(env.docs.content(item)) == "plan.docx" }
    }

    @Test
    fun shareLinkGoesToQq() {
        file("offer.pdf")
        file("plan.pdf")
        val center = openDocsCenter()
        tapDocMenu(center, "offer.pdf", R.string.doc_more_item_share)

        val share = open<DocShareActivity>(next<DocShareActivity>(center))
        // The clock is moved an hour, as in the other share test, to get past the repeat-tap
        // guard.
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        tapShown(share.findViewById(R.id.view_create_share))
        val resultIntent = next<DocShareResultActivity>(share)
        val result = open<DocShareResultActivity>(resultIntent)
        tapShown(result.findViewById(R.id.tv_share_qq))

        val sent = shadowOf(result).nextStartedActivity
        // The link goes to the messenger by package name, and EXTRA_TEXT must contain the link the
        // result screen received.
        assertEquals("com.tencent.mobileqq", sent.`package`)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(resultIntent.getStringExtra("INTENT_DOC_SHARE_LINK")!!))
    }
}
