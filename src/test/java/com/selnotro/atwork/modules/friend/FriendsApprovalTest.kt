/*
 * End-to-end Robolectric test of a friend request. The set-up logs in as alice, sends a friend
 * application to bob through the user sync service, then logs in as bob, so the test runs as the
 * recipient. The test goes from the main activity's contact tab to the new friends header row and
 * waits for its unread marker. It follows the started intent into the approval activity and
 * accepts the first request. Success is checked both on the server's stored user record and on the
 * row's status text. The teardown clears the local login and stops the server.
 */
package com.selnotro.atwork.modules.friend

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.users.UserSyncNetService
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.friend.activity.FriendsApprovalActivity
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import android.view.View
import android.widget.ListView
import com.selnotro.atwork.modules.contact.fragment.ContactFragment
import com.selnotro.atwork.modules.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/** The user sees a friend application and agrees to it; both become friends. */
@RunWith(RobolectricTestRunner::class)
class FriendsApprovalTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var aliceId: String
    private lateinit var bobId: String

    @Before
    fun aliceApplies() {
        BaseApplicationLike.baseContext = context
        TestLogin.forgetEarlierBroadcastManager()
        server = TestLogin.startServer()
        aliceId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        bobId = server.store.addAccount("workplus", "bob", "secret", "Bob")
        loginAs(aliceId)
        // The request body names only the recipient's id and an intro. The intro "hello" is the
        // text the approval row must show later.
        assertTrue(UserSyncNetService.getInstance().approvalFriendsApply(context,
            """{"addresser":{},"recipient":{"user_id":"$bobId"},"ops":"","intro":"hello"}""").isRequestSuccess)
        // Switching to bob afterwards makes him the login user who sees the pending request.
        loginAs(bobId)
    }

    @After
    fun stop() {
        // The local login is cleared as well as the server stopped, so the next test does not
        // start already logged in as bob.
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    private fun loginAs(userId: String) {
        TestLogin.logIn(context, server, userId)
    }

    @Test
    fun agreeingMakesThemFriends() {
        // the contacts tab's new friends row, marked while a request waits, opens the approval
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(context, false)).setup().get()
        main.getTabMapData().getValue("contact").performClick()
        val contacts = main.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single().requireView()
            .findViewById<ListView>(R.id.contact_list_view)
        // The new friends row is one of the list's header views. Each header view is built through
        // the adapter, and the first whose subtree contains the localised new friends text is
        // kept.
        val newFriends = (0 until contacts.headerViewsCount).map { contacts.adapter.getView(it, null, contacts) }
            .first { row -> ArrayList<View>().also { row.findViewsWithText(it, context.getString(R.string.new_friends), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        // The test polls instead of checking once, because the unread tip must become visible
        // while a request waits.
        waitUntil { View.VISIBLE == newFriends.findViewById<View>(R.id.v_unread_tip).visibility }
        newFriends.performClick()
        // Robolectric records the click's intent instead of launching it. The approval activity is
        // therefore built by hand from the intent taken from the shadow.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(FriendsApprovalActivity::class.java.name, opened.component!!.className)
        val activity = Robolectric.buildActivity(FriendsApprovalActivity::class.java, opened).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_friends_apply_list)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView has no child rows until it is measured and laid out. Bounds of 1000x1000
        // let getChildAt(0) return the first row.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val row = list.getChildAt(0)
        assertEquals("hello", row.findViewById<TextView>(R.id.tvIntro).text.toString())

        FromMain.tapShown(row.findViewById(R.id.tvStatus))
        // Both conditions are awaited together, since bob's friends field on the server and the
        // row's refreshed status text may change at different times.
        waitUntil { server.store.user(bobId).has("friends") && list.getChildAt(0)?.findViewById<TextView>(R.id.tvStatus)?.text == context.getString(R.string.agreed) }

        // Bob's friends array on the server must hold alice's id at index 0.
        assertEquals(aliceId, server.store.user(bobId).getAsJsonArray("friends")[0].asString)
        assertEquals(context.getString(R.string.agreed), list.getChildAt(0).findViewById<TextView>(R.id.tvStatus).text.toString())
    }

    /**
     * Every wait in this test goes through the shared TestLogin polling helper.
     */
    private fun waitUntil(done: () -> Boolean) = TestLogin.waitUntil(done)
}
