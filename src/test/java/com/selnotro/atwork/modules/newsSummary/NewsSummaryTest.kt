package com.selnotro.atwork.modules.newsSummary

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.newsSummary.activity.NewsSummaryActivity
import com.selnotro.atwork.modules.newsSummary.activity.NewsSummarySearchActivity
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.workbench.component.WorkbenchListCard0View
import com.selnotro.atwork.modules.workbench.fragment.WorkbenchFragment
import com.selnotro.atwork.modules.workbench.manager.WorkbenchManager
import stubserver.WorkbenchEndpoints
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import com.velbevan.db.service.repository.MessageRepository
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

/** The summary link (an item of the workbench tab) opens the stored AI summary messages, and its search bar the summary search, which finds them by their text and opens the one picked. */
@RunWith(RobolectricTestRunner::class)
class NewsSummaryTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun login() {
        // The application is set as BaseApplicationLike.baseContext before logIn, for the code
        // that reads it.
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        // alice is added in the workplus domain, the same domain the summary messages below are
        // addressed in.
        TestLogin.logIn(context, server, server.store.addAccount("workplus", "alice", "secret", "Alice"))
        BeeWorks.getInstance().config.scheme = "workplus"
    }

    @After
    fun stop() {
        // Clearing WorkbenchManager keeps this test's workbench out of later tests.
        WorkbenchManager.clear()
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    /**
     * The summaries show their words (a plain text summary showed only its date); the search opens from the search bar tapped as
     * shown, and a result tapped there brings its summary into view on the summary screen.
     */
    @Test
    fun theSummaryLinkShowsTheSummaryAndItsSearch() {
        (1..30).forEach { summary("n$it", "Weekly note $it", 1000L + it) }
        // The weekly notes have times 1001 to 1030 and s1 has 5000, 31 messages in all. Weekly
        // note 1, the oldest, must show at first, and s1, the newest, must not until the search
        // brings it into view.
        summary("s1", "Three new approvals", 5000)
        // the summary link: an item of the workbench's list card, tapped on the main screen's workbench tab
        PersonalShareInfo.getInstance().setCurrentOrg(context, "org-1")
        val workbenches = WorkbenchEndpoints.workbenchOf(server)
        workbenches.addWorkbench("org-1", 1, "Office")
        // Card 11, of type LIST_0, holds the list item whose link opens the summary screen.
        workbenches.addCard("org-1", 11, "LIST_0", "News")
        workbenches.addListItem(11, "AI summary", "Assistant", "SYSTEM", "workplus://newssummary")
        // This clears again after the stub data is added, so the workbench tab loads it from the
        // server instead of from earlier state.
        WorkbenchManager.clear()
        val main = FromMain.main(context)
        // The workbench tab is clicked through its key in the tab map.
        main.getTabMapData().getValue("workbench").performClick()
        val cards = main.supportFragmentManager.fragments.filterIsInstance<WorkbenchFragment>().single().requireView().findViewById<RecyclerView>(R.id.rvCards)
        // The cards load later, so the test waits until the first card is a list card with items;
        // a missing card, binding or adapter counts as zero.
        TestLogin.waitUntil { ((cards.getChildAt(0) as? WorkbenchListCard0View)?.binding?.rvList?.adapter?.itemCount ?: 0) > 0 }
        FromMain.tapLabel(main.window.decorView, "AI summary")
        // nextScreen gives the intent the main screen started, which must name
        // NewsSummaryActivity.
        val intent = TestLogin.nextScreen(main)
        assertEquals(NewsSummaryActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(NewsSummaryActivity::class.java, intent).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.rvNewsSummary)
        // The wait ends only when the list holds 32 items for the 31 stored messages, so the
        // checks below see the loaded list.
        TestLogin.waitUntil { 32 == rows.adapter?.itemCount }
        assertTrue(shown(activity, "Weekly note 1"))
        assertFalse(shown(activity, "Three new approvals"))

        FromMain.tapRow(activity, R.string.action_search)
        // The search is started for a result, and that result later brings the picked summary
        // back.
        val searchIntent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NewsSummarySearchActivity::class.java.name, searchIntent.intent.component?.className)

        val search = Robolectric.buildActivity(NewsSummarySearchActivity::class.java, searchIntent.intent).setup().get()
        // the voice button shows at the bottom, over neither the search's back arrow nor its field
        layOut(search)
        val voice = search.findViewById<View>(R.id.v_search_voice_float_view)
        val bar = search.findViewById<View>(R.id.v_title_bar)
        // The voice view must be shown, taller than zero but under a quarter of the 1920 height,
        // and its top must be at or below the title bar's bottom; for example, a bar ending at 168
        // needs the voice view to start at 168 or lower.
        assertTrue(voice.isShown && bar.isShown && voice.height in 1 until 1920 / 4 && onScreen(bar).bottom <= onScreen(voice).top)
        val box = search.findViewById<View>(R.id.v_title_bar).findViewById<EditText>(R.id.et_search_content)
        val found = search.findViewById<RecyclerView>(R.id.vp_search_result)
        box.setText("holidays")
        // A query that matches no text must show the no-result view and leave the list empty.
        TestLogin.waitUntil { View.VISIBLE == search.findViewById<View>(R.id.ll_no_result).visibility }
        assertEquals(0, found.adapter!!.itemCount)
        box.setText("approvals")
        // Of the 31 texts, only Three new approvals contains approvals.
        TestLogin.waitUntil { 1 == found.adapter!!.itemCount }
        // the result shows below the search's title bar, and is tapped there
        layOut(search)
        val result = found.getChildAt(0)
        assertTrue(result.isShown && result.width > 0 && result.height > 0)
        result.performClick()
        // Tapping the result must finish the search screen.
        assertTrue(search.isFinishing)

        // Robolectric does not pass results between separately built activities, so the search's
        // result code and intent are handed to the summary screen by hand.
        shadowOf(activity).receiveResult(searchIntent.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertTrue(shown(activity, "Three new approvals"))
    }

    /**
     * This gives the view's bounds in window coordinates from its location and size; for example,
     * a 100 by 50 view at (20, 300) gives Rect(20, 300, 120, 350).
     */
    private fun onScreen(view: View): android.graphics.Rect =
        IntArray(2).also { view.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /**
     * Stores a text message from the app participant news_summary_helper to the user alice, both
     * in workplus, under the news_summary_helper conversation; id and time become its delivery id
     * and delivery time.
     */
    private fun summary(id: String, text: String, time: Long) {
        MessageRepository.getInstance().insertOrUpdateMessage(context, "news_summary_helper",
            TextChatMessage.newBuilder().setText(text).setDeliveryId(id).setDeliveryTime(time)
                .setFrom("news_summary_helper").setFromDomainId("workplus").setFromType(ParticipantType.App)
                .setTo("alice").setToDomainId("workplus").setToType(ParticipantType.User)
                .build())
    }

    /**
     * Measures with EXACTLY specs and lays out the whole window at 1080 by 1920, so views get
     * positions and sizes without a real display.
     */
    private fun layOut(screen: Activity) {
        screen.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        screen.window.decorView.layout(0, 0, 1080, 1920)
    }

    /** Whether [text] shows on the phone-sized [screen], with a size and within it. */
    private fun shown(screen: Activity, text: String): Boolean {
        layOut(screen)
        // This collects every view in the window whose text matches the given text.
        val views = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        return views.any { view ->
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            // A view counts only if it is shown, has a non-zero size and lies fully within the
            // 1920 height. For example, a row at 1900 that is 40 tall ends at 1940 and fails.
            view.isShown && view.width > 0 && view.height > 0 && at[1] + view.height <= 1920 && at[1] >= 0
        }
    }
}
