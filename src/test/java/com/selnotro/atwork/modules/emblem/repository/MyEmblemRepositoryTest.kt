package com.selnotro.atwork.modules.emblem.repository

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ListView
import com.selnotro.atwork.modules.aboutme.model.SystemItem
import com.selnotro.atwork.modules.aboutme.fragment.AboutMeFragment
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.modules.emblem.activity.EmblemWallActivity
import com.selnotro.atwork.modules.emblem.activity.MyEmblemActivity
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
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.EmblemEndpoints

/**
 * My emblems and portraits (job 35) as MyEmblemVM loads and wears them, through
 * MyEmblemRepository against the server stand-in; and the emblem wall, opened from the "me" tab,
 * which counts them and opens my emblems.
 */
@RunWith(RobolectricTestRunner::class)
class MyEmblemRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var me: String
    private val repository = MyEmblemRepository()

    @Before
    fun login() {
        BaseApplicationLike.baseContext = context
        BaseApplicationLike.sApp = context
        server = TestLogin.startServer()
        me = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, me)
        EmblemEndpoints.badgesOf(server).award(me, "b1", "Helper", "")
        EmblemEndpoints.badgesOf(server).award(me, "b2", "Pioneer", "https://badges.test/pioneer.png")
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun myEmblemsListWithThePortraitsAmongThemAndOneIsWornAtATime() = runBlocking {
        val emblems = repository.fetchMyEmblemOrPortraitList("badge", me).first()
        assertEquals(listOf("b1", "b2"), emblems.map { it.id })
        assertEquals(listOf("PORTRAIT"), repository.fetchMyEmblemOrPortraitList("avatar", me).first().map { it.showType })

        assertEquals("b1", repository.shouldWearEmblemUrl("b1", "emblem_wear", "1").first())
        repository.shouldWearEmblemUrl("b2", "emblem_wear", "1").first()
        var worn = repository.fetchMyEmblemOrPortraitList("badge", me).first()
        assertEquals(listOf(false, true), worn.map { it.isEmblemWear })

        repository.shouldWearEmblemUrl("b2", "emblem_remove", "1").first()
        worn = repository.fetchMyEmblemOrPortraitList("badge", me).first()
        assertFalse(worn.any { it.isEmblemWear })
    }

    @Test
    fun wearingAPortraitOfABadgeWithoutOneFails() = runBlocking {
        val failed = runCatching { repository.shouldWearEmblemUrl("b1", "portrait_wear", "2").first() }.isFailure
        assertTrue(failed)
    }

    @Test
    fun theWallCountsMyEmblemsAndPortraitsAndOpensMyEmblems() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(context, false)).setup().get()
        val meTab = main.supportFragmentManager.fragments.filterIsInstance<AboutMeFragment>().single()
        val list = meTab.requireView().findViewById<ListView>(R.id.me_function_items)
        val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? SystemItem)?.mTitle == "Emblem wall" }
        list.performItemClick(null, row, row.toLong())
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(EmblemWallActivity::class.java.name, intent.component!!.className)
        val wall = Robolectric.buildActivity(EmblemWallActivity::class.java, intent).setup().get()
        val total = wall.findViewById<TextView>(R.id.tvEmblemTotal)
        val end = System.currentTimeMillis() + 10_000
        while (total.text.toString() != "2" && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("2", total.text.toString())
        assertEquals("1", wall.findViewById<TextView>(R.id.tvAvatarPortraitTotal).text.toString())

        wall.findViewById<View>(R.id.rlEmblemTotal).performClick()
        assertEquals(MyEmblemActivity::class.java.name, shadowOf(wall).nextStartedActivity.component!!.className)
    }
}
