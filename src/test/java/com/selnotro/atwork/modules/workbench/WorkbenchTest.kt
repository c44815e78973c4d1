/*
 * Tests the org's workbench against WorkbenchEndpoints, both through the main screen's workbench
 * tab and through WorkbenchManager's sync calls. login seeds org-1 with workbench 1 named
 * "Office", makes it the current org and clears the manager so state from earlier tests is gone.
 * The UI tests open MainActivity, switch to the workbench tab and use settle to wait for cards
 * bound from the server. The others check the rules on the manager calls: an org with no
 * workbench, appending a card and reordering, refusing an order that leaves a card out, refusing a
 * blank workbench name, and, through the admin card's screens, adding a card, sorting and
 * switching the members' workbench.
 */
package com.selnotro.atwork.modules.workbench

import android.view.View
import android.os.Looper
import com.selnotro.atwork.modules.main.activity.MainActivity
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCardType
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.workbench.component.WorkbenchListCard0View
import com.selnotro.atwork.modules.workbench.component.WorkbenchShortcutCard0View
import com.selnotro.atwork.modules.workbench.fragment.WorkbenchFragment
import com.selnotro.atwork.modules.workbench.activity.admin.WorkbenchAdminAdminActivity
import com.selnotro.atwork.modules.workbench.activity.admin.WorkbenchAdminSwitchActivity
import com.selnotro.atwork.modules.workbench.adapter.admin.WorkbenchAdminSortCardAdapter
import com.selnotro.atwork.testing.AppTab
import com.selnotro.atwork.modules.workbench.component.admin.WorkbenchAdminCardView
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import com.selnotro.atwork.modules.workbench.manager.WorkbenchManager
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.WorkbenchEndpoints

/** The org's workbench shows its cards, a list card's items and a shortcut card's entries; the admin opens the admin screen from the admin card, adds and orders cards, and switches the workbench. */
@RunWith(RobolectricTestRunner::class)
class WorkbenchTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var workbenches: WorkbenchEndpoints

    @Before
    fun login() {
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        val userId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, userId)
        PersonalShareInfo.getInstance().setCurrentOrg(context, "org-1")
        workbenches = WorkbenchEndpoints.workbenchOf(server)
        workbenches.addWorkbench("org-1", 1, "Office")
        // WorkbenchManager keeps state across tests in the same process, so it is reset after the
        // new server is seeded.
        WorkbenchManager.clear()
    }

    @After
    fun stop() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    /** Waits for the manager's calls and runs what they post to the main thread. */
    private fun settle(done: () -> Boolean) {
        // Idles once more after the condition holds, so updates posted alongside the awaited
        // change also run before assertions.
        TestLogin.waitUntil(done)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The main screen after the login, on its workbench tab. */
    private fun workbenchTab(): WorkbenchFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(context, false)).setup().get()
        // getValue throws if the main screen has no tab keyed "workbench", which fails the test
        // early.
        main.getTabMapData().getValue("workbench").performClick()
        return main.supportFragmentManager.fragments.filterIsInstance<WorkbenchFragment>().single()
    }

    @Test
    fun theWorkbenchTabShowsTheListCardWithItsItems() {
        workbenches.addCard("org-1", 11, "LIST_0", "News")
        workbenches.addListItem(11, "Canteen opens", "HR", "URL", "https://example.org/canteen")
        workbenches.addListItem(11, "Fire drill", "Safety", "URL", "https://example.org/drill")

        val fragment = workbenchTab()

        val cards = fragment.requireView().findViewById<RecyclerView>(com.selnotro.atwork.R.id.rvCards)
        // The safe casts yield 0 until the first card is a bound list card whose inner list has
        // items.
        settle { cards.childCount > 0 && ((cards.getChildAt(0) as? WorkbenchListCard0View)?.binding?.rvList?.adapter?.itemCount ?: 0) > 0 }

        assertTrue(WorkbenchManager.isCurrentOrgWorkbenchLegal())
        val listCard = cards.getChildAt(0) as WorkbenchListCard0View
        assertEquals(2, listCard.binding.rvList.adapter!!.itemCount)
    }

    @Test
    fun theWorkbenchTabShowsAShortcutCardsEntries() {
        workbenches.addCard("org-1", 12, "SHORTCUT_0", "To do")
        workbenches.addShortcutItem(12, "To approve", "3", "URL", "https://example.org/approve")
        workbenches.addShortcutItem(12, "Overdue", "1", "URL", "https://example.org/overdue")

        val fragment = workbenchTab()

        val cards = fragment.requireView().findViewById<RecyclerView>(com.selnotro.atwork.R.id.rvCards)
        // Waits for the second entry to become visible; with two entries added, the third slot is
        // left INVISIBLE, as the last assertion checks.
        settle { View.VISIBLE == (cards.getChildAt(0) as? WorkbenchShortcutCard0View)?.binding?.vWorkbenchShortcutCardItemView1?.visibility }

        val card = cards.getChildAt(0) as WorkbenchShortcutCard0View
        assertEquals("To approve", card.binding.vWorkbenchShortcutCardItemView0.binding.tvCardItemTitle.text.toString())
        // Item 1 is the second entry added, "Overdue", whose content "1" is shown.
        assertEquals("1", card.binding.vWorkbenchShortcutCardItemView1.binding.tvContent.text.toString())
        assertEquals(View.INVISIBLE, card.binding.vWorkbenchShortcutCardItemView2.visibility)
    }

    @Test
    fun anOrgWithoutAWorkbenchHasNoWorkbenchTab() {
        PersonalShareInfo.getInstance().setCurrentOrg(context, "org-2")
        // After loading org-2, which the server holds no workbench for, the current org's
        // workbench counts as not legal.
        WorkbenchManager.queryWorkbenchSync("org-2")
        assertFalse(WorkbenchManager.isCurrentOrgWorkbenchLegal())
    }

    @Test
    fun theAdminAddsACardAndPutsItFirst() {
        workbenches.addCard("org-1", 11, "LIST_0", "News")
        // Adds a search card to workbench 1; the query shows it appended after the existing list
        // card.
        assertTrue(WorkbenchManager.addCardSync(1, WorkbenchCardType.SEARCH, "Search"))
        val added = WorkbenchManager.queryWorkbenchSync("org-1")!!.cards
        assertEquals(listOf(WorkbenchCardType.LIST_0, WorkbenchCardType.SEARCH), added.map { it.type })

        // Reversing the two ids asks for search first, list second.
        assertTrue(WorkbenchManager.sortCardsSync(1, added.map { it.id }.reversed()))
        assertEquals(listOf(WorkbenchCardType.SEARCH, WorkbenchCardType.LIST_0), WorkbenchManager.queryWorkbenchSync("org-1")!!.cards.map { it.type })
    }

    @Test
    fun anOrderThatLeavesACardOutIsRefused() {
        workbenches.addCard("org-1", 11, "LIST_0", "News")
        workbenches.addCard("org-1", 12, "SEARCH", "Search")
        // The order names only card 12 and leaves 11 out, so it is refused and the stored order
        // stays 11, 12.
        assertFalse(WorkbenchManager.sortCardsSync(1, listOf(12L)))
        assertEquals(listOf(11L, 12L), WorkbenchManager.queryWorkbenchSync("org-1")!!.cards.map { it.id })
    }

    @Test
    fun aWorkbenchWithoutANameIsNotMade() {
        // A name of a single space counts as blank and is refused; "Plant" is accepted and listed
        // after "Office".
        assertFalse(WorkbenchManager.createWorkbenchSync("org-1", " ", "", "", ""))
        assertTrue(WorkbenchManager.createWorkbenchSync("org-1", "Plant", "", "", ""))
        assertEquals(listOf("Office", "Plant"), WorkbenchManager.queryWorkbenchListSync("org-1").map { it.name })
    }

    @Test
    fun theAdminCardOpensTheAdminScreenWhereACardIsAdded() {
        workbenches.addCard("org-1", 10, "ADMIN", "Admin")
        val fragment = workbenchTab()
        val cards = fragment.requireView().findViewById<RecyclerView>(com.selnotro.atwork.R.id.rvCards)
        settle { cards.childCount > 0 }
        assertTrue(cards.getChildAt(0) is WorkbenchAdminCardView)
        FromMain.tapRow(fragment.requireActivity(), com.selnotro.atwork.R.string.workbench_admin_admin)

        val admin = Robolectric.buildActivity(WorkbenchAdminAdminActivity::class.java, shadowOf(fragment.requireActivity()).nextStartedActivity).setup().get()
        val adminCards = admin.findViewById<RecyclerView>(com.selnotro.atwork.R.id.rvCards)
        settle { (adminCards.adapter?.itemCount ?: 0) > 0 }
        FromMain.tapRow(admin, com.selnotro.atwork.R.string.workbench_admin_add_card)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Clicks the dialog's first option, which the assertions below show adds a search card
        // after the admin card.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        settle { adminCards.adapter!!.itemCount == 2 }

        assertEquals(listOf(WorkbenchCardType.ADMIN, WorkbenchCardType.SEARCH), WorkbenchManager.queryWorkbenchSync("org-1")!!.cards.map { it.type })
        assertEquals(2, adminCards.adapter!!.itemCount)

        // the search card dragged to the top of the sort panel, the panel's OK saves the order
        FromMain.tapRow(admin, com.selnotro.atwork.R.string.workbench_admin_sort_cards)
        val panel = ShadowDialog.getLatestDialog()
        val sorted = panel.findViewById<RecyclerView>(com.selnotro.atwork.R.id.rvCards)
        // Lays out the dialog's views so the sort list creates both rows before it is checked and
        // moved.
        AppTab.layOut(sorted.rootView)
        assertEquals(2, sorted.childCount)
        (sorted.adapter as WorkbenchAdminSortCardAdapter).onMoveItem(1, 0)
        FromMain.tapShown(panel.findViewById(com.selnotro.atwork.R.id.tvSure))
        // Waits until the server's order reflects the saved move.
        settle { listOf(WorkbenchCardType.SEARCH, WorkbenchCardType.ADMIN) == WorkbenchManager.queryWorkbenchSync("org-1")!!.cards.map { it.type } }
    }

    @Test
    fun theAdminCardSwitchesTheWorkbenchMembersSee() {
        workbenches.addCard("org-1", 10, "ADMIN", "Admin")
        workbenches.addWorkbench("org-1", 2, "Plant")
        val fragment = workbenchTab()
        val cards = fragment.requireView().findViewById<RecyclerView>(com.selnotro.atwork.R.id.rvCards)
        settle { cards.childCount > 0 }
        FromMain.tapRow(fragment.requireActivity(), com.selnotro.atwork.R.string.workbench_admin_switch)

        val switch = Robolectric.buildActivity(WorkbenchAdminSwitchActivity::class.java, shadowOf(fragment.requireActivity()).nextStartedActivity).setup().get()
        settle { 2 == switch.findViewById<RecyclerView>(com.selnotro.atwork.R.id.rvWorkbenchList).adapter?.itemCount }
        FromMain.tapLabel(switch.window.decorView, "Plant")
        FromMain.tapShown(switch.findViewById(com.selnotro.atwork.R.id.tvSure))
        settle { switch.isFinishing }
        // current maps each org to the workbench the server now shows its members; 2 is "Plant".
        assertEquals(2L, workbenches.current["org-1"])
    }
}
