/*
 * Robolectric tests that drive a VoIP call through the app's own screens. logIn starts the API
 * server, adds a caller and a callee account, logs the caller in, starts an ImServer on a free
 * port and points the shared config's imHost at it; stop undoes these steps and puts back the
 * imHost saved when the test object was built. The main test picks the callee in the user picker
 * and opens the call screen. The callee receives the invitation through an ImPeer and joins its
 * channel through a second RtcEngine, and the test then checks that the menu cannot start a second
 * call and that hang-up ends the call. The other test reaches the same picker from a group chat's
 * more panel.
 */
package com.selnotro.atwork.modules.voip

import android.content.Intent
import android.os.Looper
import android.view.View
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.user.User
import android.widget.TextView
import com.selnotro.atwork.infrastructure.model.chat.VoipChatMessage
import com.selnotro.atwork.modules.chat.ImPeer
import com.selnotro.atwork.modules.chat.fragment.ChatListFragment
import com.selnotro.atwork.services.ImSocketService
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import stubim.ImServer
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.voip.activity.agora.AgoraCallActivity
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/**
 * A VoIP call from the messages tab's "+" menu, which offers it as the bundled configuration
 * turns VoIP on: the invitation goes over the IM stand-in to the one called, who joins the call in the engine's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class VoipJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var im: ImServer
    /**
     * Read when the test object is built, before logIn replaces it, so stop can restore the
     * singleton config for the tests that follow.
     */
    private val imHost = BeeWorks.getInstance().config.imHost
    private lateinit var alice: String
    private lateinit var bob: String

    @Before
    fun logIn() {
        server = TestLogin.startServer()
        val domainId = BeeWorks.getInstance().config.domainId
        alice = server.store.addAccount(domainId, "alice", "secret", "Alice")
        bob = server.store.addAccount(domainId, "bob", "secret", "Bob")
        TestLogin.logIn(app, server, alice)
        // Port 0 lets the server take any free port; im.port() then gives the real one to both the
        // config and the callee's ImPeer.
        im = ImServer.start(0)
        BeeWorks.getInstance().config.imHost = "tcp://127.0.0.1:${im.port()}"
    }

    @After
    fun stop() {
        ImSocketService.closeConnection()
        im.stop()
        BeeWorks.getInstance().config.imHost = imHost
        server.stop()
    }

    /** Taps the "+" menu's VoIP entry on the messages tab; the picker it opens, or null. */
    private fun tapVoipInPlusMenu(main: MainActivity): Intent? {
        FromMain.tapShown(main.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().single().requireView()
            .findViewById(R.id.iv_popup_more_in_area_new))
        val menu = shadowOf(app).latestPopupWindow.contentView
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string; single() fails the
        // test unless exactly one menu row carries it, and the click goes to that row's
        // ll_container.
        val rows = ArrayList<View>().also { menu.findViewsWithText(it, app.getString(R.string.session_title_voip_meeting), View.FIND_VIEWS_WITH_TEXT) }
        (rows.single().parent as View).findViewById<View>(R.id.ll_container).performClick()
        // Polls for up to two seconds, idling the main looper each round, because the picker may
        // be started only after posted work runs; a null result after the deadline is what the
        // second-call check expects.
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(main).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun theCallPickedFromThePlusMenuInvitesJoinsAndBlocksASecondOne() {
        val bobSide = ImPeer(im.port(), bob)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup().get()
        // The !! fails the test here if the menu started no activity.
        val picker = Robolectric.buildActivity(UserSelectActivity::class.java, tapVoipInPlusMenu(main)!!).setup().get()

        // Passes a User already marked selected to the picker, in place of tapping the contact in
        // its list.
        picker.action(User().apply { mUserId = bob; mDomainId = BeeWorks.getInstance().config.domainId; mName = "Bob"; select(true) })
        FromMain.tapShown(picker.findViewById(R.id.select_user_ok))

        val callIntent = shadowOf(picker).nextStartedActivity
        assertEquals(AgoraCallActivity::class.java.name, callIntent.component!!.className)
        val call = Robolectric.buildActivity(AgoraCallActivity::class.java, callIntent).setup()
        try {
            // both members show: Alice is in the call, Bob is called
            fun status(name: String): String {
                // Finds the single view showing the member's name and reads the tv_calling_status
                // text beside it in the same parent row.
                val rows = ArrayList<View>().also { call.get().window.decorView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }
                return (rows.single().parent as View).findViewById<TextView>(R.id.tv_calling_status).text.toString()
            }
            assertEquals(app.getString(R.string.voip_in_call), status("Alice"))
            assertEquals(app.getString(R.string.voip_calling), status("Bob"))

            // Bob gets the invitation over IM and joins its channel
            val invitation = bobSide.nextPush<VoipChatMessage>()!!
            assertEquals(alice, invitation.from)
            assertTrue(invitation.mChannel.isNotEmpty())
            // Joins with the uid that AgoraCallActivity.uidOf gives for the callee rather than a
            // literal, so the joined uid is tied to the callee's account.
            RtcEngine.create(app, "", object : IRtcEngineEventHandler() {}).joinChannel(null, invitation.mChannel, null, AgoraCallActivity.uidOf(bob))
            // Polls because the call screen updates the callee's row only after the engine reports
            // the join.
            TestLogin.waitUntil { app.getString(R.string.voip_in_call) == status("Bob") }

            // while the call goes on, the menu starts no second one
            assertNull(tapVoipInPlusMenu(main))

            val hangUp = ArrayList<View>().also { call.get().window.decorView.findViewsWithText(it, app.getString(R.string.voip_hang_up), View.FIND_VIEWS_WITH_TEXT) }
            hangUp.single().performClick()
            assertTrue(call.get().isFinishing)
        } finally {
            // Runs even when an assertion fails, so the activity, the engine and the callee's
            // connection do not carry over into later tests.
            call.destroy()
            RtcEngine.destroy()
            bobSide.close()
        }
        // sIsCalling is static, so a flag left set here would block calls in every later test of
        // the same process.
        assertTrue(!AgoraCallActivity.sIsCalling)
    }

    @Test
    fun theGroupChatPanelsVoipItemOpensTheCallPicker() {
        val chat = FromMain.groupChat(app, TestLogin.createGroup(app, BeeWorks.getInstance().config.domainId, listOf(bob)))
        val more = chat.findViewById<View>(R.id.chat_detail_chat_more_view)
        // Gives the panel an exact 1080 by 800 size and lays it out, so its items are placed
        // before the text search and click below.
        more.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        more.layout(0, 0, 1080, 800)
        // first() rather than single(), since the panel may hold more than one view containing
        // this text.
        val items = ArrayList<View>().also { more.findViewsWithText(it, app.getString(R.string.chat_more_voip), View.FIND_VIEWS_WITH_TEXT) }
        (items.first().parent as View).performClick()

        assertEquals(UserSelectActivity::class.java.name, TestLogin.nextScreen(chat).component!!.className)
    }
}
