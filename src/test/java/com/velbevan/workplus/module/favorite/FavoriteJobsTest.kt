/*
 * Robolectric tests of favourites against the stub server, with alice logged in and a bare
 * Activity as host for FavoriteManager calls. favourite() adds a message from bob and waits both
 * for the manager's reply and for the favourite to reach the local repository. search() runs the
 * manager's query and returns the sorted message ids it found. The tests cover remote sync,
 * tagging, empty and missing searches, and opening the list from the "me" tab. They also cover
 * deleting the last favourite and the search screen. Tests that open the favourites screen end
 * with awaitTheScreensSync(), so that screen's sync cannot write into the next test's database.
 */
package com.velbevan.workplus.module.favorite

import com.selnotro.atwork.infrastructure.shared.FavoriteShareInfo
import android.app.Activity
import android.view.View
import android.os.Handler
import android.os.Looper
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.manager.FavoriteManager
import com.velbevan.db.service.repository.FavoriteRepository
import com.selnotro.atwork.R
import com.velbevan.workplus.module.favorite.activity.FavoriteActivity
import com.velbevan.workplus.module.favorite.activity.FavoriteDetailActivity
import com.velbevan.workplus.module.favorite.activity.FavoriteSearchDetailActivity
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import com.w6s.model.favorite.Favorite
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.ApiServer

/** Favourite messages, tag them and search them, the list kept in step with the server and opened from the "me" tab. */
@RunWith(RobolectricTestRunner::class)
class FavoriteJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    /**
     * Plain host activity passed to the manager calls that take an Activity.
     */
    private lateinit var activity: Activity

    @Before
    fun login() {
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        val userId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, userId)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stop() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    /**
     * Polls up to 200 rounds of looper drain, check and 20 ms sleep, about 4 s in all. It returns
     * the first non-null value or throws "timed out".
     */
    private fun <T> await(what: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * A text from the user bob to the user alice, with the given id, text and delivery time.
     */
    private fun textMessage(id: String, text: String, time: Long) = TextChatMessage.newBuilder()
        .setText(text).setDeliveryId(id).setDeliveryTime(time)
        .setFrom("bob").setFromDomainId("workplus").setFromType(ParticipantType.User)
        .setTo("alice").setToDomainId("workplus").setToType(ParticipantType.User)
        .build()

    private fun favourite(message: TextChatMessage): Favorite {
        var added: Favorite? = null
        // Only a reply with what == 0 is taken as the added favourite; other replies are ignored.
        // Returning true marks every message as handled.
        val handler = Handler(Looper.getMainLooper()) { if (it.what == 0) added = it.obj as Favorite; true }
        FavoriteManager.getInstance().addFavorite(activity, Session().apply { identifier = "bob"; name = "Bob" }, message, handler)
        val favorite = await { added }
        // the manager stores it on the device after telling the caller; a write left pending would land in the next test
        await { FavoriteRepository.getInstance().queryFavoritesByText(null, null).find { it.favoriteId == favorite.favoriteId } }
        return favorite
    }

    /** The favourites screen syncs with the server as it opens; its write left pending would land in the next test's database. */
    private fun awaitTheScreensSync() = await { FavoriteShareInfo.getInstance().getFavRefreshTime(context).takeIf { it != -1L } }

    private fun search(text: String?, tag: String?): List<String> {
        var found: List<Favorite>? = null
        // A null list from the manager counts as no results, so found is still set and await
        // returns.
        FavoriteManager.getInstance().queryFavorites("key", text, tag) { _, favorites -> found = favorites ?: emptyList() }
        // Null message ids become "" and the ids are sorted, so results compare as lists
        // regardless of order.
        return await { found }.map { it.messageId ?: "" }.sorted()
    }

    @Test
    fun favouritedMessagesAreSyncedTaggedAndFound() {
        val payroll = favourite(textMessage("m1", "new payroll dates", 1000))
        favourite(textMessage("m2", "canteen menu", 2000))

        // A second device learns of both through the sync and keeps them locally.
        var synced = false
        val fetched = ArrayList<Favorite>()
        // Fills fetched with what the server returns. Only a reply with what == 1 marks the sync
        // as done.
        FavoriteManager.getInstance().getFavoritesRemote(context, 0, 50, 0, fetched, Handler(Looper.getMainLooper()) { synced = it.what == 1; true })
        await { synced.takeIf { it } }
        assertEquals(listOf("m1", "m2"), fetched.map { it.messageId ?: "" }.sorted())
        // After the sync, a local text search for "payroll" finds only m1.
        assertEquals(listOf("m1"), search("payroll", null))

        // The tag is set on the local object first; modifyFavoriteTags then sends it.
        payroll.tags = mutableListOf("hr")
        var tagged = false
        FavoriteManager.getInstance().modifyFavoriteTags(activity, payroll, Handler(Looper.getMainLooper()) { tagged = it.what == 0; true })
        await { tagged.takeIf { it } }
        // The handler's reply can come before the local store holds the tag, so this waits until
        // the tag search returns something.
        await { search("", "hr").takeIf { it.isNotEmpty() } }
        assertEquals(listOf("m1"), search("", "hr"))
    }

    @Test
    fun anEmptySearchListsEveryFavourite() {
        favourite(textMessage("m1", "new payroll dates", 1000))
        favourite(textMessage("m2", "canteen menu", 2000))
        // Waits until both favourites are found with no text and no tag.
        await { search(null, null).takeIf { it.size == 2 } }
        // An empty string searches the same as null: both favourites come back.
        assertEquals(listOf("m1", "m2"), search("", null))
        assertTrue(search("holiday", null).isEmpty())
    }

    @Test
    fun theMeTabOpensTheFavouritesAndAFavouriteOpensItsDetail() {
        favourite(textMessage("m1", "new payroll dates", 1000))
        favourite(textMessage("m2", "canteen menu", 2000))

        val screen = TestLogin.open<FavoriteActivity>(FromMain.meRow(FromMain.main(context), R.string.favorite))
        val list = screen.findViewById<ListView>(R.id.lv_favorite_list)
        // The header and the footer stand around the two favourites.
        await { list.adapter.count.takeIf { it == 4 } }
        // Position 1 is the first favourite, just after the header at position 0.
        list.performItemClick(null, 1, 1)
        assertEquals(FavoriteDetailActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        awaitTheScreensSync()
    }

    @Test
    fun aDeletedLastFavouriteLeavesTheList() {
        favourite(textMessage("m1", "new payroll dates", 1000))
        val screen = TestLogin.open<FavoriteActivity>(FromMain.meRow(FromMain.main(context), R.string.favorite))
        val list = screen.findViewById<ListView>(R.id.lv_favorite_list)
        awaitTheScreensSync()
        // Three rows: header, the one favourite, footer.
        await { list.adapter.count.takeIf { it == 3 } }
        // The rows the list shows once the screen has drawn its next frames.
        val shown = {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            ArrayList<View>().also { list.findViewsWithText(it, "new payroll dates", View.FIND_VIEWS_WITH_TEXT) }.size
        }
        assertEquals(1, shown())

        // A long press on the favourite, "delete" in its menu, then OK.
        val text = ArrayList<View>().also { list.findViewsWithText(it, "new payroll dates", View.FIND_VIEWS_WITH_TEXT) }.single()
        // Climbs from the text view to its ancestor that sits directly in the list, which is the
        // row, and long-presses it. performLongClick returns true only if the press was handled.
        assertTrue(generateSequence(text) { it.parent as? View }.first { it.parent === list }.performLongClick())
        shadowOf(Looper.getMainLooper()).idle()
        // Taps the delete entry in the long-press menu's window.
        FromMain.tapRow(ShadowDialog.getLatestDialog().window!!.decorView, screen.getString(R.string.delete_item))
        shadowOf(Looper.getMainLooper()).idle()
        // Accepts the confirm dialog through its button with id tv_bright_color.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_bright_color).performClick()
        // The empty-state layout shows once the list has no favourites left.
        await { screen.findViewById<View>(R.id.layout_no_favorite).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(0, shown())
    }

    @Test
    fun theSearchScreenFindsByTextAndAClearedBoxKeepsTheResults() {
        favourite(textMessage("m1", "new payroll dates", 1000))
        favourite(textMessage("m2", "canteen menu", 2000))
        val favourites = TestLogin.open<FavoriteActivity>(FromMain.meRow(FromMain.main(context), R.string.favorite))
        val bar = favourites.findViewById<View>(R.id.title_bar_favorite)
        // The search icon's id comes from another module's R class.
        val searchIcon = bar.findViewById<View>(com.velrolor.R.id.title_bar_common_right_img)
        FromMain.tapShown(favourites, searchIcon)
        // The icon's left edge must not lie before the back button's right edge, that is, the icon
        // does not overlap it.
        assertTrue("the search icon stands on the back button", searchIcon.left >= bar.findViewById<View>(com.velrolor.R.id.title_bar_common_back).right)
        val intent = shadowOf(favourites).nextStartedActivity
        assertEquals(FavoriteSearchDetailActivity::class.java.name, intent.component?.className)

        val search = Robolectric.buildActivity(FavoriteSearchDetailActivity::class.java, intent).setup().get()
        val box = search.findViewById<EditText>(R.id.title_bar_chat_search_key)
        val results = search.findViewById<ListView>(R.id.searched_list)
        box.setText("payroll")
        // The screen searches 200 ms after the last keystroke.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        await { results.adapter?.count?.takeIf { it == 1 } }
        // An emptied box runs no search: the last results stay.
        box.setText("")
        // 500 ms is well past the delay, so a search for the empty box would have run by now if
        // one were made.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals(1, results.adapter.count)
        awaitTheScreensSync()
    }
}
