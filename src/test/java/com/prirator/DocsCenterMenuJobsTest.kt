package com.prirator

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.prirator.model.Doc
import com.prirator.ui.protal.DocDirFragment
import com.prirator.ui.protal.DocRecentAndFavoriteFragment
import com.prirator.ui.protal.DocSearchFragment
import com.prirator.ui.protal.MyDocsFragment
import com.prirator.ui.protal.ShareSpaceAndAssociateFragment
import com.selnotro.atwork.api.sdk.setting.getGlobalSettingSync
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.manager.OrganizationManager
import com.selnotro.atwork.modules.aboutme.fragment.AboutMeFragment
import com.selnotro.atwork.modules.aboutme.model.SystemItem
import com.selnotro.atwork.modules.doc_center.DocAddMemberActivity
import com.selnotro.atwork.modules.doc_center.DocDirActivity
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
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.testing.TestLogin
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import stubserver.DocsStore
import stubserver.DomainEndpoints
import stubserver.OrgEndpoints

/**
 * Jobs 115, 118, 120, 121, 123 to 129, each started from the main screen: the "me" tab's docs
 * center row, then the docs center's tabs, rows and its title bar's "more" menu.
 */
@RunWith(RobolectricTestRunner::class)
class DocsCenterMenuJobsTest {

    private lateinit var env: DocsCenterTestEnv
    private lateinit var myVolume: DocsStore.Volume
    private lateinit var root: String

    @Before
    fun start() {
        env = DocsCenterTestEnv()
        val orgs = OrgEndpoints.of(env.server)
        root = orgs.addOrganization(env.orgCode, "Org One")
        orgs.addEmployee(root, env.userId, "Engineer")
        myVolume = env.docs.volumeFor("$root-${env.userId}", "employee", env.orgCode, env.userId, "Alice")!!
    }

    @After
    fun stop() {
        env.stop()
    }

    /** What a login does: the user's organizations are stored on the device. */
    private fun storeOrganizations() = OrganizationManager.getInstance().syncLoginOrganizationsSync(env.context)

    private fun file(name: String, parentId: String = "") = env.file(name, parentId = parentId, volume = myVolume)

    private inline fun <reified T> next(from: android.app.Activity): Intent {
        env.waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component?.className)
        return intent
    }

    private inline fun <reified T : android.app.Activity> open(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** The main screen, its "me" tab, the docs center row. */
    private fun openDocsCenter(): DocsCenterActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(env.context, false)).setup().get()
        val meTab = main.supportFragmentManager.fragments.filterIsInstance<AboutMeFragment>().single()
        val list = meTab.requireView().findViewById<ListView>(R.id.me_function_items)
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? SystemItem)?.mTitle == env.context.getString(R.string.docs_center) }
        list.performItemClick(null, position, position.toLong())
        return open(next<DocsCenterActivity>(main))
    }

    private fun myDocsOf(center: DocsCenterActivity) = center.getFragmentList().filterIsInstance<MyDocsFragment>().single()

    /**
     * Taps the title bar's "more" button (beside its red dot: the doc rows' "more" buttons share
     * its id) and the menu's row labelled label.
     */
    private fun tapMore(center: DocsCenterActivity, label: Int) {
        (center.findViewById<View>(R.id.view_more_red_dot).parent as View).findViewById<View>(R.id.iv_docs_more).performClick()
        fun rows(view: View): List<View> = when {
            view.id == R.id.ll_container -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
            else -> emptyList()
        }
        rows(shadowOf(env.context).latestPopupWindow.contentView)
            .first { (it.parent as View).findViewById<TextView>(R.id.pop_view_title).text == env.context.getString(label) }.performClick()
    }

    /** Taps a doc row's "more" button and, once its menu is shown, the item labelled label. */
    private fun tapDocMenu(center: DocsCenterActivity, name: String, label: Int) {
        myDocsRow(center, name).findViewById<View>(R.id.iv_docs_more).performClick()
        env.waitFor { center.supportFragmentManager.fragments.any { it is DialogFragment } }
        center.tapDialogItem(env.context.getString(label))
    }

    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The row of the my-docs list showing name. */
    private fun myDocsRow(center: DocsCenterActivity, name: String): View {
        val myDocs = myDocsOf(center)
        env.waitFor { myDocs.docList.any { it.docDisplayName == name } }
        val position = myDocs.docList.indexOfFirst { it.docDisplayName == name }
        env.waitFor { myDocs.rvDocList!!.findViewHolderForAdapterPosition(position) != null }
        return myDocs.rvDocList!!.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun docsCenterOpensFromTheMeTabOnMyDocs() {
        listOf("a.txt", "b.txt", "c.txt").forEach { file(it) }

        val center = openDocsCenter()

        assertEquals(View.VISIBLE, center.findViewById<View>(R.id.iv_docs_more).visibility)
        val myDocs = myDocsOf(center)
        env.waitFor { myDocs.docList.map { it.docDisplayName }.toSet() == setOf("a.txt", "b.txt", "c.txt") }
    }

    @Test
    fun recentAndFavouriteDocsAreListedAndOpen() {
        val docs = listOf("plan.docx", "offer.pdf", "budget.xlsx").map { file(it) }
        docs.forEach { env.docs.collect(env.userId, it.id, "recently_usage") }
        listOf(docs[0], docs[2]).forEach { env.docs.collect(env.userId, it.id, "favorite") }
        // a doc of Bob's that Alice opened while it was shared with her
        val bob = env.server.store.addAccount("workplus", "bob", "secret", "Bob")
        val bobs = env.file("memo.pdf", volume = env.docs.volumeFor("emp-bob", "employee", env.orgCode, bob, "Bob")!!)
        env.docs.collect(env.userId, bobs.id, "recently_usage")
        val center = openDocsCenter()

        center.findViewById<TabLayout>(R.id.tl_docs).getTabAt(0)!!.view.performClick()
        val page = center.getFragmentList().filterIsInstance<DocRecentAndFavoriteFragment>().single().requireView()
        val favorites = page.findViewById<RecyclerView>(R.id.rv_favorite)
        // the recent docs are the favourites list's header, in the list once it is laid out
        fun recent() = page.findViewById<RecyclerView?>(R.id.rv_recent_use)
        fun rows(list: RecyclerView?) = (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it) }.filter { it.findViewById<View>(R.id.rv_recent_use) == null }
        fun names(list: RecyclerView?) = rows(list).mapNotNull { row -> (docs + bobs).map { it.name }.firstOrNull { findText(row, it) != null } }.toSet()
        env.waitFor { names(recent()) == setOf("plan.docx", "offer.pdf", "budget.xlsx", "memo.pdf") && names(favorites) == setOf("plan.docx", "budget.xlsx") }

        // no longer shared: the tap is refused and the doc leaves the recent docs
        rows(recent()).first { findText(it, "memo.pdf") != null }.performClick()
        env.waitFor { env.context.getString(R.string.doc_ops_no_auth) == TestLogin.lastToast() }
        env.waitFor { names(recent()) == setOf("plan.docx", "offer.pdf", "budget.xlsx") }
        assertTrue(env.docs.collections(env.userId, "recently_usage", env.orgCode).none { it.itemId == bobs.id })

        rows(recent()).first { findText(it, "offer.pdf") != null }.performClick()
        assertEquals(docs[1].id, next<DocPreviewActivity>(center).getParcelableExtra<Doc>("INTENT_DOC_PARAMS")!!.docId)
    }

    @Test
    fun selectBarOffersDeleteButNotSendMoveOrCopy() {
        listOf("report.pdf", "notes.pdf").forEach { file(it) }
        val center = openDocsCenter()
        val myDocs = myDocsOf(center)
        val bar = myDocs.binding.viewMoreFunction

        myDocs.binding.viewDocSort.cbSelectMode.performClick()
        myDocsRow(center, "notes.pdf").performClick()
        myDocsRow(center, "report.pdf").performClick()
        env.waitFor { bar.root.visibility == View.VISIBLE }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE),
            listOf(bar.tvDelete, bar.selectDocSendLayout, bar.tvMove, bar.tvCopy).map { it.visibility })

        // both picked off again: the bar goes
        myDocsRow(center, "notes.pdf").performClick()
        myDocsRow(center, "report.pdf").performClick()
        env.waitFor { bar.root.visibility == View.GONE }
    }

    @Test
    fun moreMenuOpensMySharedLinks() {
        listOf("offer.pdf", "plan.pdf").forEachIndexed { i, name ->
            val item = file(name)
            env.docs.shares.add(DocsStore.Share().apply { id = "s$i"; itemId = item.id; userId = env.userId; expireTime = Long.MAX_VALUE })
        }
        val center = openDocsCenter()

        tapMore(center, R.string.docs_my_share)

        val list = open<DocShareListActivity>(next<DocShareListActivity>(center)).findViewById<RecyclerView>(R.id.rv_doc_shares)
        env.waitFor { list.count() == 2 }
    }

    @Test
    fun restoredItemLeavesTheTrash() {
        storeOrganizations()
        val items = listOf("old1.txt", "old2.txt", "old3.txt").map { file(it).also { item -> env.docs.trash(item) } }
        val center = openDocsCenter()

        tapMore(center, R.string.doc_trash)
        val trash = open<DocTrashActivity>(next<DocTrashActivity>(center))
        val list = trash.findViewById<RecyclerView>(R.id.rv_doc_trash)
        env.waitFor { list.count() == 3 && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_docs_more).performClick()
        trash.tapDialogItem(env.context.getString(R.string.doc_reverse))

        env.waitFor { items.count { env.docs.items[it.id]!!.trashId == null } == 1 }
        env.waitFor { list.count() == 2 }
    }

    @Test
    fun expiringDocIsRenewedFromTheMoreMenu() {
        storeOrganizations()
        val soon = System.currentTimeMillis() + 3_600_000
        val items = listOf("contract.pdf", "invoice.pdf").map { file(it).apply { expireTime = soon } }
        val center = openDocsCenter()
        env.waitFor { center.findViewById<View>(R.id.view_more_red_dot).visibility == View.VISIBLE }

        tapMore(center, R.string.docs_expiring)
        val expiring = open<DocExpiringActivity>(next<DocExpiringActivity>(center))
        val list = expiring.findViewById<RecyclerView>(R.id.rv_doc_expiring)
        env.waitFor { list.count() == 2 && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_docs_more).performClick()
        expiring.tapDialogItem(env.context.getString(R.string.doc_reupload))

        env.waitFor { items.count { it.expireTime > soon + 86_400_000 } == 1 }
    }

    @Test
    fun settingsShowTheSpaceUsed() {
        file("big.bin")
        file("small.bin")
        val center = openDocsCenter()

        tapMore(center, R.string.setting)
        val settings = open<DocSettingsActivity>(next<DocSettingsActivity>(center))
        settings.findViewById<View>(R.id.tv_check_space).performClick()

        val list = open<DocSettingCheckSpaceActivity>(next<DocSettingCheckSpaceActivity>(settings)).findViewById<RecyclerView>(R.id.rv_space_used_list)
        env.waitFor { list.count() >= 1 }
    }

    @Test
    fun migrationWithNoOrganisationStoredWaitsForOne() {
        file("a.txt")
        env.docs.markForMigration(myVolume.id)
        val center = openDocsCenter()

        val migrate = open<DocMigrateActivity>(next<DocMigrateActivity>(center))
        migrate.findViewById<View>(R.id.tv_start_doc_migrate).performClick()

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
        myDocsRow(center, "reports").performClick()
        val dir = open<DocDirActivity>(next<DocDirActivity>(center))

        env.fragmentOf<DocDirFragment>(dir).getIvSearch()!!.performClick()
        val search = open<DocSearchActivity>(next<DocSearchActivity>(dir))
        val fragment = env.fragmentOf<DocSearchFragment>(search)
        val box = fragment.editText!!
        box.setText("budget")
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))

        assertEquals("budget", box.text.toString())
        env.waitFor { fragment.adapter!!.data.isNotEmpty() }
        assertEquals(listOf("budget-2024.xlsx"), fragment.adapter!!.data.map { it.docDisplayName() })
    }

    @Test
    fun roleViewsNameTheMembersOfMyDocs() {
        file("a.txt")
        val bob = env.server.store.addAccount("workplus", "bob", "secret", "Bob")
        val sales = OrgEndpoints.of(env.server).addDepartment(root, "Sales")
        env.docs.grants.add(DocsStore.Grant().apply { id = "g1"; targetId = myVolume.id; roleId = "viewer"; scope = "/$root/$bob" })
        env.docs.grants.add(DocsStore.Grant().apply { id = "g2"; targetId = myVolume.id; roleId = "viewer"; scope = "/$root/$sales/" })
        val center = openDocsCenter()
        val myDocs = myDocsOf(center)
        env.waitFor { myDocs.docList.isNotEmpty() }

        myDocs.binding.viewSwitchLayout.ivAssistantMemberNum.performClick()

        val roles = open<DocRoleViewsActivity>(next<DocRoleViewsActivity>(center))
        val list = roles.findViewById<RecyclerView>(R.id.rv_role_views)
        env.waitFor { list.childCount == 3 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertTrue(rows.any { findText(it, "Bob") != null && findText(it, "Org One") != null })
        assertTrue(rows.any { findText(it, "Sales") != null })

        // adding members with none picked is refused
        roles.findViewById<View>(R.id.title_bar_common_right_img).performClick()
        roles.tapDialogItem(env.context.getString(R.string.doc_internal_member))
        open<DocAddMemberActivity>(next<DocAddMemberActivity>(roles)).findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(env.context.getString(R.string.doc_add_member_no_allow_empty_tip), TestLogin.lastToast())
        assertEquals(2, env.docs.grants.size)
    }

    @Test
    fun volumeSettingsOfASharedSpaceShowItsOwnFlagsAndSaveWithoutAFailure() {
        storeOrganizations()
        val projects = env.docs.addVolume("org", env.orgCode, env.userId, "Projects").apply { readonly = false; shareable = true }
        val center = openDocsCenter()
        val spaces = center.getFragmentList().filterIsInstance<ShareSpaceAndAssociateFragment>().single()
        val rows = spaces.requireView().findViewById<RecyclerView>(R.id.rv_expandable_list)
        env.waitFor { (0 until rows.childCount).any { findText(rows.getChildAt(it), "Projects") != null } }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { findText(it, "Projects") != null }.performClick()

        val dir = open<DocDirActivity>(next<DocDirActivity>(center))
        val folder = env.fragmentOf<DocDirFragment>(dir)
        val header = folder.binding.viewSettingHeader.tvSwitcherTitle
        // the entry shows once the folder's permissions allow it; the settings take the volume the
        // folder screen reads in the background
        val volume = DocDirFragment::class.java.getDeclaredField("volume").apply { isAccessible = true }
        env.waitFor { header.visibility == View.VISIBLE && null != volume.get(folder) }
        header.performClick()

        val settings = open<DocVolumeSettingActivity>(next<DocVolumeSettingActivity>(dir))
        val readOnly = settings.findViewById<SwitchCompat>(R.id.switch_doc_read_only)
        val watermark = settings.findViewById<SwitchCompat>(R.id.switch_doc_watermark)
        assertFalse(readOnly.isChecked)
        assertTrue(settings.findViewById<SwitchCompat>(R.id.switch_doc_allow_share).isChecked)

        // the watermark turned on and, changing her mind, off again; the space made read-only
        watermark.performClick()
        env.waitFor { watermark.isChecked && "show" == projects.watermark }
        watermark.performClick()
        env.waitFor { !watermark.isChecked && "" == projects.watermark }
        readOnly.performClick()
        env.waitFor { readOnly.isChecked && projects.readonly }
        assertNull(TestLogin.lastToast())
    }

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

        val web = next(center, "com.selnotro.atwork.modules.app.activity.WebViewActivity")
        val action = web.getParcelableExtra<WebViewControlAction>("DATA_WEBVIEW_CONTROL_ACTION")!!
        assertTrue(action.mUrl, action.mUrl.startsWith("http://office.test/editor?user_id=${env.userId}"))
    }

    @Test
    fun editHistoryOpensFromTheDocsMenu() {
        enableOnlineEditing()
        file("plan.docx")
        val center = openDocsCenter()

        tapDocMenu(center, "plan.docx", R.string.doc_edit_history)

        next<DocEditHistoryActivity>(center)
    }

    private fun next(from: android.app.Activity, className: String): Intent {
        env.waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity.also { assertEquals(className, it.component?.className) }
    }

    @Test
    fun shareLinkGoesToQq() {
        file("offer.pdf")
        file("plan.pdf")
        val center = openDocsCenter()
        tapDocMenu(center, "offer.pdf", R.string.doc_more_item_share)

        val share = open<DocShareActivity>(next<DocShareActivity>(center))
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        share.findViewById<View>(R.id.view_create_share).performClick()
        val resultIntent = next<DocShareResultActivity>(share)
        val result = open<DocShareResultActivity>(resultIntent)
        result.findViewById<View>(R.id.tv_share_qq).performClick()

        val sent = shadowOf(result).nextStartedActivity
        assertEquals("com.tencent.mobileqq", sent.`package`)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(resultIntent.getStringExtra("INTENT_DOC_SHARE_LINK")!!))
    }
}
