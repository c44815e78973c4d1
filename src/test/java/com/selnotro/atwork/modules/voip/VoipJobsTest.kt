package com.selnotro.atwork.modules.voip

import android.content.Intent
import android.os.Looper
import android.view.View
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.chat.fragment.ChatListFragment
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.voip.activity.agora.AgoraCallActivity
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/** Job 148: a VoIP call from the messages tab's "+" menu; the call itself runs in the engine's stand-in. */
@RunWith(RobolectricTestRunner::class)
class VoipJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var alice: String
    private lateinit var bob: String

    @Before
    fun logIn() {
        server = TestLogin.startServer()
        AtworkConfig.OPEN_VOIP = true // the build this test stands for has VoIP
        val domainId = BeeWorks.getInstance().config.domainId
        alice = server.store.addAccount(domainId, "alice", "secret", "Alice")
        bob = server.store.addAccount(domainId, "bob", "secret", "Bob")
        TestLogin.logIn(app, server, alice)
    }

    @After
    fun stop() {
        AtworkConfig.OPEN_VOIP = false
        server.stop()
    }

    /** Taps the "+" menu's VoIP entry on the messages tab; the picker it opens, or null. */
    private fun tapVoipInPlusMenu(main: MainActivity): Intent? {
        main.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().single().requireView()
            .findViewById<View>(R.id.iv_popup_more_in_area_new).performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView
        val rows = ArrayList<View>().also { menu.findViewsWithText(it, app.getString(R.string.session_title_voip_meeting), View.FIND_VIEWS_WITH_TEXT) }
        (rows.single().parent as View).findViewById<View>(R.id.ll_container).performClick()
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(main).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun theCallPickedFromThePlusMenuStartsAndBlocksASecondOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup().get()
        val picker = Robolectric.buildActivity(UserSelectActivity::class.java, tapVoipInPlusMenu(main)!!).setup().get()

        picker.action(User().apply { mUserId = bob; mName = "Bob"; select(true) })
        picker.findViewById<View>(R.id.select_user_ok).performClick()

        val callIntent = shadowOf(picker).nextStartedActivity
        assertEquals(AgoraCallActivity::class.java.name, callIntent.component!!.className)
        assertEquals(listOf(alice, bob), callIntent.getParcelableArrayListExtra<ShowListItem>(AgoraCallActivity.DATA_MEMBERS)!!.map { it.id })
        val call = Robolectric.buildActivity(AgoraCallActivity::class.java, callIntent).setup()
        try {
            // while the call goes on, the menu starts no second one
            assertNull(tapVoipInPlusMenu(main))
        } finally {
            call.destroy()
        }
    }
}
