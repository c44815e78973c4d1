/*
 * Checks the emblem wall and the wearing rules against a local API server that is started fresh
 * for each test. It uses two approaches: some tests call MyEmblemRepository's flows directly, and
 * others drive the screens through Robolectric. Setup points the application statics at the
 * Robolectric app, starts the server, adds and logs in one account, and then awards it two badges.
 * The screen tests add an organisation and log in again through the login screen, because the wall
 * lists only the badges of the current organisation. The recreate tests check that a rebuilt
 * screen reloads the same user's data from its saved state.
 */
package com.selnotro.atwork.modules.emblem.repository

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.emblem.activity.EmblemWallActivity
import com.selnotro.atwork.modules.emblem.activity.MyAvatarPortraitActivity
import com.selnotro.atwork.modules.emblem.activity.MyEmblemActivity
import com.selnotro.atwork.modules.emblem.component.EmblemSubGridView
import com.selnotro.atwork.modules.emblem.fragment.EmblemListFragment
import com.selnotro.atwork.testing.AppTab
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import stubserver.ApiServer
import stubserver.EmblemEndpoints

/**
 * The emblem wall, opened from the "me" tab, counts my emblems and portraits and opens my
 * emblems, where a badge tapped and worn shows on my profile as others open it; and the wearing
 * rules as MyEmblemRepository meets them against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MyEmblemRepositoryTest {

    /**
     * The one Robolectric application serves as the app statics, the login context and the string
     * source for every test here.
     */
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var me: String
    /**
     * JUnit makes a new test instance for each test, so each test gets its own repository and no
     * fetched state carries over.
     */
    private val repository = MyEmblemRepository()

    @Before
    fun login() {
        // Both statics are assigned before the server starts or any login runs.
        BaseApplicationLike.baseContext = context
        BaseApplicationLike.sApp = context
        server = TestLogin.startServer()
        // addAccount returns the new account's id, which every later call uses as `me`; the domain
        // comes from the BeeWorks config.
        me = server.store.addAccount(BeeWorks.getInstance().config.domainId, "alice", "secret", "Alice")
        TestLogin.logIn(context, server, me)
        // b1's last argument is empty and b2's is a URL. The avatar list holds exactly one
        // PORTRAIT, and the wall's portrait total is 1, which matches the one non-empty value. The
        // failing portrait test relies on b1 having none.
        EmblemEndpoints.badgesOf(server).award(me, "b1", "Helper", "helper-icon", "")
        EmblemEndpoints.badgesOf(server).award(me, "b2", "Pioneer", "pioneer-icon", "https://badges.test/pioneer.png")
    }

    @After
    fun stop() {
        // The server is stopped after every test so the next test's setup starts a new one with an
        // empty store.
        server.stop()
    }

    @Test
    fun oneBadgeIsWornAtATimeAndTakenOffNoneIs() = runBlocking {
        // Each `first()` collects one emission from the flow and then stops collecting. Here the
        // "avatar" list maps to exactly one PORTRAIT.
        assertEquals(listOf("PORTRAIT"), repository.fetchMyEmblemOrPortraitList("avatar", me).first().map { it.showType })
        repository.shouldWearEmblemUrl("b1", "emblem_wear", "1").first()
        // Wearing b2 after b1 leaves b2 as the only worn badge, so in list order b1, b2 the flags
        // read [false, true].
        repository.shouldWearEmblemUrl("b2", "emblem_wear", "1").first()
        assertEquals(listOf(false, true), repository.fetchMyEmblemOrPortraitList("badge", me).first().map { it.isEmblemWear })

        // Removing the badge that is worn leaves no badge marked as worn, not even the one worn
        // earlier.
        repository.shouldWearEmblemUrl("b2", "emblem_remove", "1").first()
        assertFalse(repository.fetchMyEmblemOrPortraitList("badge", me).first().any { it.isEmblemWear })
    }

    @Test
    fun wearingAPortraitOfABadgeWithoutOneFails() = runBlocking {
        // runCatching captures the exception thrown by collecting the flow. Asking for the
        // portrait of b1, which has no portrait, must end in failure rather than an empty result.
        val failed = runCatching { repository.shouldWearEmblemUrl("b1", "portrait_wear", "2").first() }.isFailure
        assertTrue(failed)
    }

    @Test
    fun theWallKeepsItsBadgePageWhenTheScreenIsRebuilt() {
        TestLogin.addOrganizationOf(server, me, "acme", "Acme")
        // Clearing the stored login and logging in on the login screen lets that login pick the
        // organisation just added as the current one.
        LoginUserInfo.getInstance().clear(context)
        TestLogin.logInOnTheLoginScreen(context, "alice", "secret")
        // setup() runs the activity through create, start and resume, using the intent that the
        // "me" tab's wall row produces.
        val screen = Robolectric.buildActivity(EmblemWallActivity::class.java, FromMain.meRow(FromMain.main(context), R.string.emblem_wall)).setup()
        TestLogin.waitUntil {
            // Each poll lays out the window again, so the pager builds its page fragments until an
            // EmblemListFragment appears among some fragment's children.
            AppTab.layOut(screen.get().window.decorView)
            screen.get().supportFragmentManager.fragments.any { it.childFragmentManager.fragments.any { page -> page is EmblemListFragment } }
        }

        // rotating rebuilds the badge page from its saved state
        val wall = screen.recreate().get()
        // the page and the total come from two replies, in either order
        TestLogin.waitUntil { null != wall.findViewById<ViewPager>(R.id.vpEmblem).adapter && "" != wall.findViewById<TextView>(R.id.tvEmblemTotal).text.toString() }
        // The total counts both awarded badges.
        assertEquals("2", wall.findViewById<TextView>(R.id.tvEmblemTotal).text.toString())
    }

    @Test
    fun myPortraitsStayMineWhenTheScreenIsRebuilt() {
        TestLogin.addOrganizationOf(server, me, "acme", "Acme")
        LoginUserInfo.getInstance().clear(context)
        TestLogin.logInOnTheLoginScreen(context, "alice", "secret")
        val wall = TestLogin.open<EmblemWallActivity>(FromMain.meRow(FromMain.main(context), R.string.emblem_wall))
        // The single portrait is counted before the portrait row is tapped.
        TestLogin.waitUntil { "1" == wall.findViewById<TextView>(R.id.tvAvatarPortraitTotal).text.toString() }
        FromMain.tapShown(wall, R.id.rlAvatarPortraitTotal)
        // The portrait screen is built from the intent that the wall's tap started, which keeps
        // the extras the wall put on it.
        val screen = Robolectric.buildActivity(MyAvatarPortraitActivity::class.java, TestLogin.nextScreen(wall)).setup()

        // rotating rebuilds the portrait page from its saved state, still for me
        val portraits = screen.recreate().get()
        // A missing adapter counts as zero items, so the wait keeps polling until the rebuilt list
        // has loaded rows.
        TestLogin.waitUntil { (portraits.findViewById<RecyclerView>(R.id.rvMyPortrait).adapter?.itemCount ?: 0) > 0 }
        // The title reads as "my" portraits after the rebuild, which shows the screen is still for
        // the login user.
        assertEquals(context.getString(R.string.my_avatar_portrait_title), portraits.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun myBadgesStayMineWhenTheScreenIsRebuilt() {
        TestLogin.addOrganizationOf(server, me, "acme", "Acme")
        LoginUserInfo.getInstance().clear(context)
        TestLogin.logInOnTheLoginScreen(context, "alice", "secret")
        val wall = TestLogin.open<EmblemWallActivity>(FromMain.meRow(FromMain.main(context), R.string.emblem_wall))
        // Waiting for the total of 2 makes sure the wall has loaded before its "my emblems" label
        // is tapped.
        TestLogin.waitUntil { "2" == wall.findViewById<TextView>(R.id.tvEmblemTotal).text.toString() }
        FromMain.tapLabel(wall, R.string.emblem_my_emblems)
        val screen = Robolectric.buildActivity(MyEmblemActivity::class.java, TestLogin.nextScreen(wall)).setup()

        // rotating rebuilds my badge page from its saved state, still for me
        val mine = screen.recreate().get()
        // The rebuilt badge list must load at least one row for the same user.
        TestLogin.waitUntil { (mine.findViewById<RecyclerView>(R.id.rvMyEmblem).adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun aBadgeWornFromTheWallShowsOnMyProfile() {
        // the wall lists the badges of my current organisation, which the login screen's login picks
        TestLogin.addOrganizationOf(server, me, "acme", "Acme")
        LoginUserInfo.getInstance().clear(context)
        TestLogin.logInOnTheLoginScreen(context, "alice", "secret")
        val main = FromMain.main(context)
        val wall = TestLogin.open<EmblemWallActivity>(FromMain.meRow(main, R.string.emblem_wall))
        val total = wall.findViewById<TextView>(R.id.tvEmblemTotal)
        // Both the badge total and the pager's adapter must be present, because they arrive from
        // separate replies.
        TestLogin.waitUntil { total.text.toString() == "2" && null != wall.findViewById<ViewPager>(R.id.vpEmblem).adapter }
        // The portrait total is read only once the wall has loaded.
        assertEquals("1", wall.findViewById<TextView>(R.id.tvAvatarPortraitTotal).text.toString())
        FromMain.tapLabel(wall, R.string.emblem_my_emblems)
        val mine = TestLogin.open<MyEmblemActivity>(TestLogin.nextScreen(wall))

        // the day's badges, Helper first: tapped, then worn (no wear button before a badge is picked)
        assertFalse(mine.findViewById<View>(R.id.tvEmblemOps).isShown)
        // The wear button stays hidden until a badge is picked, so the list's rows must load
        // before anything can be tapped.
        val list = mine.findViewById<RecyclerView>(R.id.rvMyEmblem)
        TestLogin.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Layout is needed here because findViewHolderForAdapterPosition returns null for a
        // RecyclerView that has not been laid out. The same holds for the inner grid at 150.
        AppTab.layOut(list)
        // Child 1 of the list is the grid row of badges, and its position 0 is Helper, b1.
        val grid = (list.getChildAt(1) as EmblemSubGridView).findViewById<RecyclerView>(R.id.rvEmblemAttr)
        AppTab.layOut(grid)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the button's word reads on its shape, worn or not
        val ops = mine.findViewById<TextView>(R.id.tvEmblemOps)
        // The contrast of the button's text against its background must be at least 3. It is
        // checked again after wearing, because the label changes.
        assertTrue(FromMain.contrastOnItsShape(ops) >= 3)
        FromMain.tapLabel(mine, R.string.emblem_wear)
        // The wait ends when the server store's user record carries b1 as its badge id. The safe
        // calls keep polling while the record has no badge object yet.
        TestLogin.waitUntil { server.store.user(me).getAsJsonObject("badge")?.get("badge_id")?.asString == "b1" }
        // The label turns into the cancel-wear text once the wear has taken effect.
        TestLogin.waitUntil { ops.text.toString() == mine.getString(R.string.emblem_cancel_wear) }
        assertTrue(FromMain.contrastOnItsShape(ops) >= 3)

        // Bob finds Alice: her profile shows the badge
        TestLogin.logIn(context, server, server.store.addAccount(BeeWorks.getInstance().config.domainId, "bob", "secret", "Bob"))
        val profile = FromMain.foundPersonsProfile(context, "alice")
        // The emblem image on the first user's profile is visible when the second user opens that
        // profile.
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.iv_emblem).visibility)
    }
}
