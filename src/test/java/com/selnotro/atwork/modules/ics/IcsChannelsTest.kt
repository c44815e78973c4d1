/*
 * Robolectric tests of the ICS channel list, which is reached through the messages tab's plus
 * menu. Channels are registered on the stub server before the screen opens. Each test lays out the
 * window's decor view at a fixed 1080 by 5000 size and walks the view tree for tvCsatTitle views
 * until the expected rows appear. The first test checks which channels show and in what order. The
 * second taps rows and reads the intent the application context records.
 */
package com.selnotro.atwork.modules.ics

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.ics.activity.IcsActivity
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.IcsEndpoints

/**
 * The ICS entry of the messages tab's "+" menu opens the channel list, which shows the
 * enabled channels from the server stand-in, the highest sort value first.
 */
@RunWith(RobolectricTestRunner::class)
class IcsChannelsTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun login() {
        server = TestLogin.startServer()
        val me = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, me)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Collects the text of every tvCsatTitle view in depth-first child order. A tree with no such
     * view gives an empty list.
     */
    private fun titles(view: View): List<String> = when {
        view.id == R.id.tvCsatTitle -> listOf((view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { titles(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** the channel list, opened by the "+" menu's ICS entry */
    private fun channels(): IcsActivity = TestLogin.open(FromMain.plusMenuEntry(FromMain.main(context), R.string.csat_title))

    @Test
    fun thePlusMenusIcsEntryListsTheEnabledChannelsHighestSortFirst() {
        val ics = IcsEndpoints.of(server)
        // Only Retired is added with true as the third argument, and it is absent from the
        // expected list. Billing (sort 2) must come before Helpdesk (sort 1).
        ics.addChannel("Billing", 2, false)
        ics.addChannel("Retired", 0, true)
        ics.addChannel("Helpdesk", 1, false)

        val screen = channels()
        val root = screen.window.decorView
        // Polls for up to 10 seconds. Each pass sleeps 20 ms, runs pending main-looper tasks and
        // lays the tree out again, so rows added since the last pass become views. The loop stops
        // once any title appears.
        val end = System.currentTimeMillis() + 10_000
        while (titles(root).isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 5000)
        }
        assertEquals(listOf("Billing", "Helpdesk"), titles(root))
    }

    @Test
    fun aTappedChannelOpensItsPageAndOneWithoutAPageOpensNothing() {
        val ics = IcsEndpoints.of(server)
        ics.addChannel("Billing", 2, false, "https://billing.test/chat")
        ics.addChannel("Helpdesk", 1, false)

        val screen = channels()
        val root = screen.window.decorView
        // Lays the tree out before each search. It returns the parent of the title view with the
        // given text, taken as the tappable row, or null while that row is not there yet.
        fun row(title: String): View? {
            fun find(view: View): View? = when {
                view.id == R.id.tvCsatTitle && (view as TextView).text == title -> view.parent as View
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 5000)
            return find(root)
        }
        // The wait is for Helpdesk, the row with the lower sort value.
        TestLogin.waitUntil { row("Helpdesk") != null }

        FromMain.tapRow(root, "Helpdesk")
        // Helpdesk was added without a URL, so tapping it must start no activity.
        assertNull(shadowOf(context).nextStartedActivity)

        FromMain.tapRow(root, "Billing")
        // Billing's page opens in WebViewActivity, with its URL carried in the
        // WebViewControlAction extra.
        val page = shadowOf(context).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://billing.test/chat", page.getParcelableExtra<WebViewControlAction>(WebViewActivity.DATA_WEBVIEW_ACTION)!!.mUrl)
    }
}
