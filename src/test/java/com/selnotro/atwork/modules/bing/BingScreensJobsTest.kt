/*
 * Drives the bing screens as Alice, Bob and Carol against the local server, entering each time
 * through the main screen's strip entry and opening each next screen from the intent the current
 * one started. Some tests seed server state through the repositories first (send, confirm, reply)
 * so the screens open on known bings. Views are found by walking the decor view after a forced
 * 1080 by 10000 layout, keeping only shown views with a given id. Rows are tapped by climbing from
 * their text up to the RecyclerView's child. Menu entries are reached by tapping the title-bar
 * icon and then a row of the latest popup window.
 */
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.selnotro.atwork.api.sdk.bing.requestJson.BingReplyTextReq
import com.selnotro.atwork.modules.bing.component.BingContentPagerView
import com.w6s.module.bing.model.BingReply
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
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.bing.activity.NewBingActivityV2
import com.selnotro.atwork.modules.bing.repository.BingMainRepository
import org.robolectric.shadows.ShadowDialog
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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
 * From the main screen's bing entry: a bing written on the compose screen, the
 * server-backed bing screen with its tabs, a bing's detail, who read it and the urge, the search,
 * the recycle bin and the denoise setting.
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
        // Carol is a second receiver; the urge and compose tests need one who acts apart from Bob.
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

    /**
     * Builds a fresh activity for each send and returns only the new bing's id.
     */
    private fun send(content: String, vararg to: String): String = runBlocking {
        val opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NewBingRepository().newBing(opener, PostBingRequest.newPostBingRequest()
            .setFromUserId(alice).setFromType("USER").setBingType("BING_TEXT").setTextInputMode(true)
            .setBingMembers(to.map { BingMember(memberId = BingMemberId(domainId = "workplus", memberId = it)) })
            .setBody(PostBingBody.newPostBingBody().setTextContent(content))).first().bingId
    }

    /**
     * An exact 1080 by 10000 measure and layout gives lists room to create views for all the rows
     * these tests look for.
     */
    private fun laidOut(activity: Activity): View = activity.window.decorView.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 10_000)
    }

    /**
     * A matching shown view is returned without searching inside it. Because `isShown` also checks
     * ancestors, views in hidden subtrees never match.
     */
    private fun views(view: View, id: Int): List<View> = when {
        view.id == id && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), id) }
        else -> emptyList()
    }

    /**
     * Each found view is cast to TextView, so the id must belong to text views.
     */
    private fun texts(activity: Activity, id: Int) = views(laidOut(activity), id).map { (it as TextView).text.toString() }

    /**
     * Same as the app store test's helper, except that a missing component throws here instead of
     * failing the class comparison.
     */
    private fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val intent = TestLogin.nextScreen(from)
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** the bings, opened by the main screen's strip entry */
    private fun openBingMain(): BingMainActivity = TestLogin.open(FromMain.stripEntry(FromMain.main(context), R.string.message_bing))

    private fun waitTexts(activity: Activity, id: Int, expected: Collection<String>) =
        TestLogin.waitUntil { texts(activity, id).containsAll(expected) }

    /** the list row whose view [id] shows [text] */
    private fun rowOf(activity: Activity, text: String, id: Int = R.id.tvBingTitle): View {
        // `first` throws when no shown view has the text. The loop then climbs to the view whose
        // parent is the RecyclerView, which is the row item that takes the click.
        var row = views(laidOut(activity), id).first { (it as TextView).text.toString() == text }
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    private fun tapRowOf(activity: Activity, title: String) = rowOf(activity, title).performClick()

    private fun tapMenuItem(anchor: Activity, title: String) {
        FromMain.tapShown(anchor.findViewById<View>(R.id.title_bar_common_right_img)) // the menu icon, shown with its picture
        // The entry is looked up by its title in the newest popup window the application has seen.
        FromMain.tapRow(shadowOf(context).latestPopupWindow.contentView, title)
    }

    @Test
    fun aBingWrittenOnTheComposeScreenShowsItsTextToEachReceiver() {
        val main = openBingMain()
        // The floating new-bing button opens the compose screen.
        FromMain.tapShown(main, main.findViewById(R.id.fabNewBing))
        val compose = next(main, NewBingActivityV2::class.java)
        compose.findViewById<EditText>(R.id.etNewBingContent).setText("Server room is on fire")

        // a mistake first: sent to nobody, the bing stays on the screen
        FromMain.tapShown(compose, compose.findViewById(R.id.title_bar_common_right_text))
        // Sending with no receivers yet must bring up the empty-member toast.
        TestLogin.waitUntil { context.getString(R.string.bing_member_cannot_be_empty) == TestLogin.lastToast() }

        FromMain.tapLabel(compose, R.string.bing_select_member)
        val pick = shadowOf(compose).nextStartedActivityForResult
        // The user picker is built from the intent the compose screen started for a result.
        val picker = Robolectric.buildActivity(UserSelectActivity::class.java, pick.intent).setup().get()
        for ((id, name) in listOf(bob to "Bob", carol to "Carol")) {
            // Each user is marked selected and passed to the picker's `action`, in place of
            // tapping a row.
            picker.action(User().apply { mUserId = id; mDomainId = "workplus"; mName = name; select(true) })
        }
        FromMain.tapShown(picker.findViewById(R.id.select_user_ok))
        // The picker's result code and intent go back to the compose screen, which now has both
        // receivers.
        shadowOf(compose).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        FromMain.tapShown(compose, compose.findViewById(R.id.title_bar_common_right_text))
        TestLogin.waitUntil { compose.isFinishing }

        // the sender's row names its first receiver, and the others by their count
        waitTexts(openBingMain(), R.id.tvBingStatusTitle2, listOf("Bob"))

        // Each receiver logs in, opens the bing from their own list and checks the detail.
        for (receiver in listOf(bob, carol)) {
            TestLogin.logIn(context, server, receiver)
            val theirs = openBingMain()
            waitTexts(theirs, R.id.tvBingTitle, listOf("Server room is on fire"))
            tapRowOf(theirs, "Server room is on fire")
            val detail = next(theirs, BingDetailActivityV2::class.java)
            waitTexts(detail, R.id.tvBingTitle, listOf("Server room is on fire"))
            // `single` requires exactly one shown receiver line, and for both receivers it must
            // name Bob.
            assertTrue(texts(detail, R.id.tvReceiver).single().contains("Bob"))
        }
    }

    @Test
    fun theSenderSeesWhoHasNotConfirmedAndUrgesThem() {
        // Bob confirms through the repository before Alice opens the detail, so only Carol is left
        // unconfirmed.
        val bingId = send("Fire drill at noon", bob, carol)
        TestLogin.logIn(context, server, bob)
        runBlocking { BingDetailRepository().confirmBing(context, bingId).first() }
        TestLogin.logIn(context, server, alice)

        val main = openBingMain()
        waitTexts(main, R.id.tvBingTitle, listOf("Fire drill at noon"))
        tapRowOf(main, "Fire drill at noon")
        val detail = next(main, BingDetailActivityV2::class.java)
        waitTexts(detail, R.id.tvBingTitle, listOf("Fire drill at noon"))

        FromMain.tapShown(detail, detail.findViewById(R.id.tvUnread))
        val readUnread = next(detail, BingReadUnreadActivityV2::class.java)
        // The urge control is waited for, since it shows only once the read and unread state has
        // loaded.
        TestLogin.waitUntil { readUnread.findViewById<View>(R.id.tvUrge).isShown }
        FromMain.tapLabel(readUnread, R.string.bing_urge)
        val urge = next(readUnread, BingUrgeActivity::class.java)
        // The urge popup is looked for in the child fragments of this first fragment, under the
        // tag "urge_popup".
        val screen = urge.supportFragmentManager.fragments.first()

        // a mistake first: nobody left selected, the urge asks nothing
        FromMain.tapShown(urge, urge.findViewById(R.id.tvCancelSelectAll))
        FromMain.tapShown(urge, urge.findViewById(R.id.tvConfirm))
        // Idling the looper lets any fragment transaction commit before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.childFragmentManager.findFragmentByTag("urge_popup"))

        // A second tap on the same control selects the members again, so this confirm does open
        // the popup.
        FromMain.tapShown(urge, urge.findViewById(R.id.tvCancelSelectAll))
        FromMain.tapShown(urge, urge.findViewById(R.id.tvConfirm))
        shadowOf(Looper.getMainLooper()).idle()
        val channels = screen.childFragmentManager.findFragmentByTag("urge_popup")!!.requireView()
        // The click goes to the parent of the "In-app notice" text, the item that holds the
        // listener.
        views(channels, R.id.popup_dialog_item).first { (it as TextView).text.toString() == "In-app notice" }.let { (it.parent as View).performClick() }
        // the server takes the urge only for those who have not confirmed (carol, not bob)
        TestLogin.waitUntil { urge.isFinishing }
    }

    @Test
    fun theSearchFindsABingWhateverTheCaseOfTheWord() {
        send("Quarterly review at three", bob)
        send("Lunch order", bob)
        TestLogin.logIn(context, server, bob)
        val main = openBingMain()

        tapMenuItem(main, "Search bings")
        val search = next(main, BingSearchActivityV2::class.java)
        val box = search.findViewById<EditText>(R.id.et_search_content)
        // A lowercase query against content that starts with a capital letter.
        box.setText("quarterly")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitTexts(search, R.id.tvBingContent, listOf("Quarterly review at three"))
        // Exactly one result: "Lunch order" lacks the word and must not show.
        assertEquals(listOf("Quarterly review at three"), texts(search, R.id.tvBingContent))
        rowOf(search, "Quarterly review at three", R.id.tvBingContent).performClick()
        next(search, BingDetailActivityV2::class.java)
    }

    @Test
    fun aBingDeletedFromItsDetailIsRestoredFromTheRecycleBin() {
        TestLogin.forgetEarlierBroadcastManager()
        send("Old notice", bob)
        TestLogin.logIn(context, server, bob)
        val main = openBingMain()
        waitTexts(main, R.id.tvBingTitle, listOf("Old notice"))
        tapRowOf(main, "Old notice")
        val detail = next(main, BingDetailActivityV2::class.java)
        waitTexts(detail, R.id.tvBingTitle, listOf("Old notice"))
        tapMenuItem(detail, context.getString(R.string.bing_delete))
        // The latest dialog's `tv_bright_color` view is the confirming button of the delete
        // prompt.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_bright_color).performClick()
        // Waits both for the detail to close and for the main list to drop the bing.
        TestLogin.waitUntil { detail.isFinishing && "Old notice" !in texts(main, R.id.tvBingTitle) }

        tapMenuItem(main, "Recycle bin")
        val bin = next(main, BingRecycleActivity::class.java)
        waitTexts(bin, R.id.tvBingTitle, listOf("Old notice"))
        // A long press opens the row's popup, which is then looked for as a child fragment tagged
        // "SESSION_POP".
        rowOf(bin, "Old notice").performLongClick()
        val screen = bin.supportFragmentManager.fragments.first()
        TestLogin.waitUntil { null != screen.childFragmentManager.findFragmentByTag("SESSION_POP")?.view }
        val popup = screen.childFragmentManager.findFragmentByTag("SESSION_POP")!!.requireView()
        // `single` requires exactly one view showing the restore text; the loop climbs to its
        // nearest ancestor that has a click listener.
        var restore = ArrayList<View>().also { popup.findViewsWithText(it, context.getString(R.string.bing_recycle), View.FIND_VIEWS_WITH_TEXT) }.single()
        while (!restore.hasOnClickListeners()) restore = restore.parent as View
        restore.performClick()
        // Polls the server's deleted list until it is empty, calling the repository inside each
        // check.
        TestLogin.waitUntil { runBlocking { BingMainRepository().loadRemoteDeletedBing(context).first() }.isEmpty() }
    }

    @Test
    fun theRecycleBinIsEmptiedFromItsTitleBar() {
        TestLogin.forgetEarlierBroadcastManager()
        send("Old notice", bob)
        TestLogin.logIn(context, server, bob)
        val main = openBingMain()
        waitTexts(main, R.id.tvBingTitle, listOf("Old notice"))
        tapRowOf(main, "Old notice")
        val detail = next(main, BingDetailActivityV2::class.java)
        waitTexts(detail, R.id.tvBingTitle, listOf("Old notice"))
        tapMenuItem(detail, context.getString(R.string.bing_delete))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_bright_color).performClick()
        TestLogin.waitUntil { detail.isFinishing && "Old notice" !in texts(main, R.id.tvBingTitle) }

        tapMenuItem(main, "Recycle bin")
        val bin = next(main, BingRecycleActivity::class.java)
        waitTexts(bin, R.id.tvBingTitle, listOf("Old notice"))
        // the empty icon in the title bar, then the confirmation
        FromMain.tapShown(bin, bin.findViewById<View>(R.id.title_bar_common_right_img))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_bright_color).performClick()
        // Both the screen and the server must show the bin empty.
        TestLogin.waitUntil { "Old notice" !in texts(bin, R.id.tvBingTitle) && runBlocking { BingMainRepository().loadRemoteDeletedBing(context).first() }.isEmpty() }
    }

    @Test
    fun theNewRepliesTabListsOnlyTheBingsWithAReplyNotYetRead() {
        send("Fire drill at noon", bob)
        val lunch = send("Lunch order", bob)
        runBlocking {
            // Alice replies to "Lunch order" only, so it alone has a reply Bob has not read.
            BingDetailRepository().replyBing(context, BingReply(lunch, replyBingType = "text", bingReplyRaw = Gson().toJson(BingReplyTextReq("Pizza for all")))).first()
        }
        TestLogin.logIn(context, server, bob)
        val main = openBingMain()
        waitTexts(main, R.id.tvBingTitle, listOf("Fire drill at noon", "Lunch order"))

        // The tab is tapped by its title, searched within the tab layout.
        FromMain.tapRow(main.window.decorView, main.getString(R.string.bing_new_reply_title), main.findViewById(R.id.tlBingLayout))
        val pager = main.findViewById<ViewPager>(R.id.vpBingContentView)
        // The pager's current page is the BingContentPagerView whose type equals the current item
        // index.
        fun shownPage() = (0 until pager.childCount).map { pager.getChildAt(it) }.filterIsInstance<BingContentPagerView>().single { it.type == pager.currentItem }
        // The wait expects the tapped tab to make page index 3 current and that page to show
        // titles after layout.
        TestLogin.waitUntil { 3 == pager.currentItem && laidOut(main).let { views(shownPage(), R.id.tvBingTitle).isNotEmpty() } }
        // "Fire drill at noon" has no reply, so only "Lunch order" may show.
        assertEquals(listOf("Lunch order"), views(shownPage(), R.id.tvBingTitle).map { (it as TextView).text.toString() })
    }

    @Test
    fun bingsMarkedAsReadWhileTheNetworkIsDownSayTheyWereNotConfirmed() {
        send("Fire drill at noon", bob)
        TestLogin.logIn(context, server, bob)
        val main = openBingMain()
        waitTexts(main, R.id.tvBingTitle, listOf("Fire drill at noon"))
        // Batch management mode is turned on, so the row tap below selects the bing instead of
        // opening it.
        tapMenuItem(main, context.getString(R.string.bing_batch_manager))
        tapRowOf(main, "Fire drill at noon")
        shadowOf(Looper.getMainLooper()).idle()

        server.stop() // the network is gone
        // Setting as read with the server stopped must bring up the confirm-failure toast.
        FromMain.tapShown(main, main.findViewById(R.id.tvSetAsRead))
        TestLogin.waitUntil { context.getString(R.string.bing_confirm_fail) == TestLogin.lastToast() }
    }

    @Test
    fun theBingMenuOpensTheDenoiseSetting() {
        TestLogin.logIn(context, server, bob)
        val main = openBingMain()

        tapMenuItem(main, "Settings")
        val setting = next(main, BingDenoiseSettingActivity::class.java)
        // Comparing with the value read before the tap makes the check work from either starting
        // setting.
        val before = BingShareInfo.getInstance().getDenoise(context)
        FromMain.tapLabel(setting, R.string.bing_denoise_title)
        assertEquals(!before, BingShareInfo.getInstance().getDenoise(context))
    }
}
