package com.selnotro.atwork.modules.dropbox

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.dropbox.activity.DropboxActivity
import com.selnotro.atwork.modules.dropbox.activity.DropboxShareSearchActivity
import com.selnotro.atwork.modules.dropbox.activity.MyDropboxShareActivity
import com.selnotro.atwork.modules.dropbox.component.DropboxShareItem
import com.selnotro.atwork.modules.dropbox.component.DropboxTimelineItemView
import com.selnotro.atwork.modules.dropbox.route.DropboxRouteAction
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
import stubserver.ApiServer
import stubserver.DropboxEndpoints
import java.util.Calendar

/** Job 131: my dropbox opened by its route, my shares from it, by the day they were shared, and searching them. */
@RunWith(RobolectricTestRunner::class)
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
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12) }.timeInMillis
        val lastWeek = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -7) }.timeInMillis
        shares.addShare(alice, "budget.xlsx", 2048, today, 0, 0, 0)
        shares.addShare(alice, "minutes.docx", 1024, today - 1000, lastWeek, 5, 5)
        shares.addShare(alice, "budget-old.xlsx", 4096, lastWeek, 0, 0, 1)
        shares.addShare(bob, "budget-bob.xlsx", 10, today, 0, 0, 0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) = TestLogin.waitUntil(condition)

    /** the rows as shown: a day's timeline as "#", a share by its file name */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 10_000)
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
        // the program's way in: the dropbox route opens my dropbox, whose title bar opens my shares
        val opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DropboxRouteAction().action(opener)
        waitFor { shadowOf(opener).peekNextStartedActivity() != null }
        val dropboxIntent = shadowOf(opener).nextStartedActivity
        assertEquals(DropboxActivity::class.java.name, dropboxIntent.component!!.className)
        val dropbox = Robolectric.buildActivity(DropboxActivity::class.java, dropboxIntent).setup().get()
        dropbox.findViewById<View>(R.id.fl_rightest).performClick()
        val intent = shadowOf(dropbox).nextStartedActivity
        assertEquals(MyDropboxShareActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MyDropboxShareActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_my_share_list)

        waitFor { list.adapter!!.itemCount > 0 }
        assertEquals(listOf("#", "budget.xlsx", "minutes.docx", "#", "budget-old.xlsx"), rows(list))
        val expired = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tv_valid_status)
        assertEquals(context.getString(R.string.dropbox_share_expired), expired.text.toString())

        activity.findViewById<View>(R.id.tv_search).performClick()
        val searchIntent = shadowOf(activity).nextStartedActivity
        assertEquals(DropboxShareSearchActivity::class.java.name, searchIntent.component!!.className)
        val search = Robolectric.buildActivity(DropboxShareSearchActivity::class.java, searchIntent).setup().get()
        val results = search.findViewById<RecyclerView>(R.id.rv_my_share_list)
        search.findViewById<TextView>(R.id.title_bar_chat_search_key).text = "BUDGET"

        waitFor { results.adapter!!.itemCount > 0 }
        assertEquals(listOf("#", "budget.xlsx", "#", "budget-old.xlsx"), rows(results))

        search.findViewById<TextView>(R.id.title_bar_chat_search_key).text = "agenda"
        waitFor { search.findViewById<View>(R.id.ll_no_result).visibility == View.VISIBLE }
        assertEquals(0, results.adapter!!.itemCount)
    }
}
