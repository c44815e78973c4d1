package com.selnotro.atwork.modules.bing

import android.Manifest
import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.infrastructure.shared.BingShareInfo
import com.selnotro.atwork.modules.bing.activity.BingDenoiseSettingActivity
import com.selnotro.atwork.modules.bing.activity.BingReadUnreadActivityV2
import com.selnotro.atwork.modules.bing.activity.BingRecycleActivity
import com.selnotro.atwork.modules.bing.activity.BingSearchActivityV2
import com.selnotro.atwork.modules.bing.activity.BingUrgeActivity
import com.selnotro.atwork.modules.bing.repository.BingDetailRepository
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat
import org.junit.Assert.assertNull
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.bing.requestJson.PostBingBody
import com.selnotro.atwork.api.sdk.bing.requestJson.PostBingRequest
import com.selnotro.atwork.modules.bing.activity.BingDetailActivityV2
import com.selnotro.atwork.modules.bing.activity.BingMainActivity
import com.selnotro.atwork.modules.bing.repository.NewBingRepository
import com.selnotro.atwork.modules.main.helper.handleItemClick
import com.selnotro.atwork.modules.main.model.MainFlowEntryAction
import com.selnotro.atwork.testing.TestLogin
import com.w6s.module.bing.model.BingMember
import com.w6s.module.bing.model.BingMemberId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

/**
 * Jobs 94 to 100 from the main screen's bing entry: the server-backed bing screen with its tabs,
 * a bing's detail, who read it and the urge, the search, the recycle bin and the denoise setting.
 */
@RunWith(RobolectricTestRunner::class)
class BingScreensJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var alice: String
    private lateinit var bob: String
    private lateinit var carol: String

    @Before
    fun start() {
        server = TestLogin.startServer()
        alice = server.store.addAccount("workplus", "alice", "secret", "Alice")
        bob = server.store.addAccount("workplus", "bob", "secret", "Bob")
        carol = server.store.addAccount("workplus", "carol", "secret", "Carol")
        TestLogin.logIn(context, server, alice)
        // the detail's voice and attachment parts ask for these; granted as a user would have
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun send(content: String, vararg to: String): String = runBlocking {
        val opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NewBingRepository().newBing(opener, PostBingRequest.newPostBingRequest()
            .setFromUserId(alice).setFromType("USER").setBingType("TEXT").setTextInputMode(true)
            .setBingMembers(to.map { BingMember(memberId = BingMemberId(domainId = "workplus", memberId = it)) })
            .setBody(PostBingBody.newPostBingBody().setTextContent(content))).first().bingId
    }

    private fun laidOut(activity: Activity): View = activity.window.decorView.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 10_000)
    }

    private fun views(view: View, id: Int): List<View> = when {
        view.id == id && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), id) }
        else -> emptyList()
    }

    private fun texts(activity: Activity, id: Int) = views(laidOut(activity), id).map { (it as TextView).text.toString() }

    private fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun openBingMain(): BingMainActivity {
        val opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        handleItemClick(opener, MainFlowEntryAction.NEW_BING)
        return next(opener, BingMainActivity::class.java)
    }

    private fun waitTexts(activity: Activity, id: Int, expected: Collection<String>) =
        TestLogin.waitUntil { texts(activity, id).containsAll(expected) }

    private fun tapRowOf(activity: Activity, title: String) {
        var row = views(laidOut(activity), R.id.tvBingTitle).first { (it as TextView).text.toString() == title }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    private fun tapMenuItem(anchor: Activity, title: String) {
        anchor.findViewById<View>(R.id.title_bar_common_right_img).performClick()
        fun rows(view: View): List<View> = when {
            view.id == R.id.ll_container -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
            else -> emptyList()
        }
        rows(shadowOf(context).latestPopupWindow.contentView)
            .first { (it.parent as View).findViewById<TextView>(R.id.pop_view_title).text == title }.performClick()
    }

    @Test
    fun theBingEntryListsTheReceivedBingsAndOpensOnesDetail() {
        send("Server room is on fire", bob)
        send("Budget review at three", bob, carol)
        TestLogin.logIn(context, server, bob)

        val main = openBingMain()
        waitTexts(main, R.id.tvBingTitle, listOf("Server room is on fire", "Budget review at three"))

        tapRowOf(main, "Budget review at three")
        val detail = next(main, BingDetailActivityV2::class.java)
        waitTexts(detail, R.id.tvBingTitle, listOf("Budget review at three"))
    }

    @Test
    fun theSenderSeesWhoHasNotConfirmedAndUrgesThem() {
        val bingId = send("Fire drill at noon", bob, carol)
        TestLogin.logIn(context, server, bob)
        runBlocking { BingDetailRepository().confirmBing(context, bingId).first() }
        TestLogin.logIn(context, server, alice)

        val main = openBingMain()
        waitTexts(main, R.id.tvBingTitle, listOf("Fire drill at noon"))
        tapRowOf(main, "Fire drill at noon")
        val detail = next(main, BingDetailActivityV2::class.java)
        waitTexts(detail, R.id.tvBingTitle, listOf("Fire drill at noon"))

        detail.findViewById<View>(R.id.tvUnread).performClick()
        val readUnread = next(detail, BingReadUnreadActivityV2::class.java)
        TestLogin.waitUntil { readUnread.findViewById<View>(R.id.tvUrge).isShown }
        readUnread.findViewById<View>(R.id.tvUrge).performClick()
        val urge = next(readUnread, BingUrgeActivity::class.java)
        val screen = urge.supportFragmentManager.fragments.first()

        // a mistake first: nobody left selected, the urge asks nothing
        urge.findViewById<View>(R.id.tvCancelSelectAll).performClick()
        urge.findViewById<View>(R.id.tvConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.childFragmentManager.findFragmentByTag("urge_popup"))

        urge.findViewById<View>(R.id.tvCancelSelectAll).performClick()
        urge.findViewById<View>(R.id.tvConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val channels = screen.childFragmentManager.findFragmentByTag("urge_popup")!!.requireView()
        views(channels, R.id.popup_dialog_item).first { (it as TextView).text.toString() == "In-app notice" }.let { (it.parent as View).performClick() }
        // the server takes the urge only for those who have not confirmed (carol, not bob)
        TestLogin.waitUntil { urge.isFinishing }
    }

    @Test
    fun theBingMenuOpensTheSearchTheRecycleBinAndTheDenoiseSetting() {
        TestLogin.logIn(context, server, bob)
        val main = openBingMain()

        tapMenuItem(main, "Search bings")
        next(main, BingSearchActivityV2::class.java)
        tapMenuItem(main, "Recycle bin")
        next(main, BingRecycleActivity::class.java)
        tapMenuItem(main, "Settings")
        val setting = next(main, BingDenoiseSettingActivity::class.java)
        val switch = setting.findViewById<WorkplusSwitchCompat>(R.id.denoiseSwitcher)
        val before = BingShareInfo.getInstance().getDenoise(context)
        switch.performClick()
        assertEquals(!before, BingShareInfo.getInstance().getDenoise(context))
    }
}
