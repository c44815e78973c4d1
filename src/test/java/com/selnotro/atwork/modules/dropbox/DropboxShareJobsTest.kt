/*
 * Drives my dropbox shares end to end against a stub API server. Setup logs Alice in and seeds
 * four shares across two days: three are hers and one is Bob's. The test reaches DropboxActivity
 * through a workbench list item whose URL is the config scheme's dropbox address. From there it
 * opens MyDropboxShareActivity and then its search screen. rows() flattens a RecyclerView into "#"
 * for each day header and the file name for each share, so order, grouping and filtering are
 * compared as plain lists.
 */
package com.selnotro.atwork.modules.dropbox

import android.view.View
import android.widget.TextView
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.prirator.tapShown
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.dropbox.activity.DropboxActivity
import com.selnotro.atwork.modules.dropbox.activity.DropboxShareSearchActivity
import com.selnotro.atwork.modules.dropbox.activity.MyDropboxShareActivity
import com.selnotro.atwork.modules.dropbox.component.DropboxShareItem
import com.selnotro.atwork.modules.dropbox.component.DropboxTimelineItemView
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.workbench.component.WorkbenchListCard0View
import com.selnotro.atwork.modules.workbench.fragment.WorkbenchFragment
import com.selnotro.atwork.modules.workbench.manager.WorkbenchManager
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.ApiServer
import stubserver.DropboxEndpoints
import stubserver.WorkbenchEndpoints
import java.util.Calendar

/** My dropbox opened from the main screen's workbench, my shares from it, by the day they were shared, and searching them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class DropboxShareJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = TestLogin.startServer()
        val alice = server.store.addAccount("workplus", "alice", "secret", "Alice")
        val bob = server.store.addAccount("workplus", "bob", "secret", "Bob")
        TestLogin.logIn(context, server, alice)
        val shares = DropboxEndpoints.of(server)
        // Today is pinned to noon so that "today - 1000" below stays on the same calendar day;
        // taken at 00:00:00.5, subtracting one second would land on yesterday.
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12) }.timeInMillis
        // Seven days back gives a second, separate day group.
        val lastWeek = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -7) }.timeInMillis
        shares.addShare(alice, "budget.xlsx", 2048, today, 0, 0, 0)
        // With lastWeek in the fifth argument, this row is expected below to show the expired
        // status.
        shares.addShare(alice, "minutes.docx", 1024, today - 1000, lastWeek, 5, 5)
        shares.addShare(alice, "budget-old.xlsx", 4096, lastWeek, 0, 0, 1)
        // Bob's share is dated today and contains "budget", yet neither the list nor the search
        // may show it.
        shares.addShare(bob, "budget-bob.xlsx", 10, today, 0, 0, 0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) = TestLogin.waitUntil(condition)

    /** the rows as shown: a day's timeline as "#", a share by its file name */
    private fun rows(list: RecyclerView): List<String> {
        // measure(0, 0) is UNSPECIFIED, and the 10,000 px tall layout binds a view holder for
        // every row; otherwise findViewHolderForAdapterPosition returns null for off-screen rows
        // and the !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 10_000)
        // Any other row type fails the test through error().
        return (0 until list.adapter!!.itemCount).map { position ->
            when (val view = list.findViewHolderForAdapterPosition(position)!!.itemView) {
                is DropboxTimelineItemView -> "#"
                is DropboxShareItem -> view.findViewById<TextView>(R.id.tv_file_name).text.toString()
                else -> error("row $view")
            }
        }
    }

    @Test
    fun mySharesAreListedByDayAndTheSearchFindsThemByName() {
        // the program's way in: an item of the workbench routes to the app's dropbox address, which opens my dropbox
        PersonalShareInfo.getInstance().setCurrentOrg(context, "org-1")
        val workbenches = WorkbenchEndpoints.workbenchOf(server)
        workbenches.addWorkbench("org-1", 1, "Office")
        workbenches.addCard("org-1", 11, "LIST_0", "Tools")
        workbenches.addListItem(11, "My files", "IT", "SYSTEM", BeeWorks.getInstance().config.scheme + "://dropbox")
        WorkbenchManager.clear()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(context, false)).setup().get()
        main.getTabMapData().getValue("workbench").performClick()
        val cards = main.supportFragmentManager.fragments.filterIsInstance<WorkbenchFragment>().single().requireView().findViewById<RecyclerView>(R.id.rvCards)
        // Each round idles the main looper until the first card is a list card whose first item is
        // bound.
        waitFor {
            shadowOf(Looper.getMainLooper()).idle()
            ((cards.getChildAt(0) as? WorkbenchListCard0View)?.binding?.rvList?.findViewHolderForAdapterPosition(0)) != null
        }
        tapShown((cards.getChildAt(0) as WorkbenchListCard0View).binding.rvList.findViewHolderForAdapterPosition(0)!!.itemView)
        // The route to the dropbox may start its activity after the tap returns, so the test waits
        // for it before taking it.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val dropboxIntent = shadowOf(main).nextStartedActivity
        assertEquals(DropboxActivity::class.java.name, dropboxIntent.component!!.className)
        val dropbox = Robolectric.buildActivity(DropboxActivity::class.java, dropboxIntent).setup().get()
        // the title bar's "my shares" opens the list of the files I shared
        tapShown(dropbox.findViewById(R.id.fl_rightest))
        val intent = shadowOf(dropbox).nextStartedActivity
        assertEquals(MyDropboxShareActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MyDropboxShareActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_my_share_list)

        waitFor { list.adapter!!.itemCount > 0 }
        // Today's header comes first, then budget.xlsx (noon) before minutes.docx (one second
        // earlier), so newer shares come first within a day; last week's header and
        // budget-old.xlsx follow.
        assertEquals(listOf("#", "budget.xlsx", "minutes.docx", "#", "budget-old.xlsx"), rows(list))
        // Position 2 is minutes.docx, since position 0 is today's header.
        val expired = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tv_valid_status)
        assertEquals(context.getString(R.string.dropbox_share_expired), expired.text.toString())

        tapShown(activity.findViewById(R.id.tv_search))
        val searchIntent = shadowOf(activity).nextStartedActivity
        assertEquals(DropboxShareSearchActivity::class.java.name, searchIntent.component!!.className)
        val search = Robolectric.buildActivity(DropboxShareSearchActivity::class.java, searchIntent).setup().get()
        val results = search.findViewById<RecyclerView>(R.id.rv_my_share_list)
        // Setting the key runs the search. An upper-case "BUDGET" still finds the lower-case
        // names, and each day that keeps a match keeps its header.
        search.findViewById<TextView>(R.id.title_bar_chat_search_key).text = "BUDGET"

        waitFor { results.adapter!!.itemCount > 0 }
        assertEquals(listOf("#", "budget.xlsx", "#", "budget-old.xlsx"), rows(results))

        search.findViewById<TextView>(R.id.title_bar_chat_search_key).text = "agenda"
        // A key with no match shows the no-result view, and the adapter is left empty.
        waitFor { search.findViewById<View>(R.id.ll_no_result).visibility == View.VISIBLE }
        assertEquals(0, results.adapter!!.itemCount)
    }
}
