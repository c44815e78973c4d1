package com.selnotro.atwork.modules.contact

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity
import com.selnotro.atwork.modules.friend.activity.AddNewFriendsActivity
import com.selnotro.atwork.testing.TestLogin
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

/** Jobs 88 (search for a new friend) and 86 (a person's profile, and a chat started from it). */
@RunWith(RobolectricTestRunner::class)
class ContactJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var aliceId: String

    @Before
    fun logIn() {
        server = TestLogin.startServer()
        val domainId = BeeWorks.getInstance().config.domainId
        aliceId = server.store.addAccount(domainId, "alice", "secret", "Alice")
        TestLogin.logIn(app, server, aliceId)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aFoundPersonsProfileOpensAChatWithThem() {
        val bobId = server.store.addAccount(BeeWorks.getInstance().config.domainId, "bob", "secret", "Bob")
        val search = Robolectric.buildActivity(AddNewFriendsActivity::class.java).setup().get()
        val box = search.findViewById<View>(R.id.v_search_bar).findViewById<EditText>(R.id.et_search_content)
        box.setText("bob")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(R.id.rvSearchResults)
        waitUntil { (results.adapter?.itemCount ?: 0) > 0 }
        results.measure(0, 0)
        results.layout(0, 0, 1000, 2000)
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val profile = Robolectric.buildActivity(PersonalInfoActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        assertEquals("Bob", profile.findViewById<TextView>(R.id.personal_info_account_name).text.toString())
        profile.findViewById<View>(R.id.linear_message).performClick()

        val chat = shadowOf(profile).nextStartedActivity
        assertEquals(ChatDetailActivity::class.java.name, chat.component?.className)
        assertEquals(bobId, chat.getStringExtra(ChatDetailActivity.DATA_IDENTIFIER))
    }
}
