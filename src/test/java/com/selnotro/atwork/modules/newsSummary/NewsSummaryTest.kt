package com.selnotro.atwork.modules.newsSummary

import android.app.Activity
import android.net.Uri
import android.os.Looper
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
import com.selnotro.atwork.modules.route.manager.RouteActionFactory
import com.selnotro.atwork.modules.route.model.RouteParams
import com.selnotro.atwork.testing.TestLogin
import com.velbevan.db.service.repository.MessageRepository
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

/** Job 63: the summary link opens the stored AI summary messages, and its search bar the summary search, which finds them by their text. */
@RunWith(RobolectricTestRunner::class)
class NewsSummaryTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun login() {
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        TestLogin.logIn(context, server, server.store.addAccount("workplus", "alice", "secret", "Alice"))
        BeeWorks.getInstance().config.scheme = "workplus"
    }

    @After
    fun stop() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    @Test
    fun theSummaryLinkShowsTheSummaryAndItsSearch() {
        MessageRepository.getInstance().insertOrUpdateMessage(context, "news_summary_helper",
            TextChatMessage.newBuilder().setText("Three new approvals").setDeliveryId("s1").setDeliveryTime(1000)
                .setFrom("news_summary_helper").setFromDomainId("workplus").setFromType(ParticipantType.App)
                .setTo("alice").setToDomainId("workplus").setToType(ParticipantType.User)
                .build())
        val web = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouteActionFactory.produce(RouteParams.newRouteParams().uri(Uri.parse("workplus://newssummary")).build())!!.action(web)
        val intent = generateSequence { shadowOf(web).nextStartedActivity }.first { it.component?.className == NewsSummaryActivity::class.java.name }

        val activity = Robolectric.buildActivity(NewsSummaryActivity::class.java, intent).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.rvNewsSummary)
        val end = System.currentTimeMillis() + 5000
        while ((rows.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, rows.adapter!!.itemCount)

        activity.findViewById<View>(R.id.rl_search).performClick()
        val searchIntent = shadowOf(activity).nextStartedActivity
        assertEquals(NewsSummarySearchActivity::class.java.name, searchIntent.component?.className)

        val search = Robolectric.buildActivity(NewsSummarySearchActivity::class.java, searchIntent).setup().get()
        val box = search.findViewById<View>(R.id.v_title_bar).findViewById<EditText>(R.id.et_search_content)
        val found = search.findViewById<RecyclerView>(R.id.vp_search_result)
        box.setText("approvals")
        TestLogin.waitUntil { 1 == found.adapter!!.itemCount }
        // the result shows below the search's title bar
        search.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        search.window.decorView.layout(0, 0, 1080, 1920)
        assertEquals(1, found.childCount)
        box.setText("holidays")
        TestLogin.waitUntil { View.VISIBLE == search.findViewById<View>(R.id.ll_no_result).visibility }
        assertEquals(0, found.adapter!!.itemCount)
    }
}
