package com.selnotro.atwork.modules.contact

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import android.app.Activity
import android.content.Intent
import android.widget.ListView
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import com.selnotro.atwork.modules.contact.fragment.ContactFragment
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.main.activity.MainActivity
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

/** Jobs 88 (search for a new friend), 86 (a person's profile, and a chat started from it) and 87 (picking contacts for a new discussion). */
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

    @Test
    fun aContactPickedFromThePlusMenuJoinsMeInANewDiscussion() {
        val domainId = BeeWorks.getInstance().config.domainId
        val bobId = server.store.addAccount(domainId, "bob", "secret", "Bob")
        // an earlier chat with Bob puts him among the contacts
        ChatSessionDataWrap.getInstance().entrySession(EntrySessionRequest.newRequest(SessionType.User,
            User().apply { mUserId = bobId; mDomainId = domainId; mName = "Bob" }))
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getMainActivityIntent(app, false)).setup().get()
        main.getTabMapData().getValue("contact").performClick()
        main.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single().requireView()
            .findViewById<View>(R.id.iv_popup_more_in_area_new).performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView
        val rows = ArrayList<View>().also { menu.findViewsWithText(it, app.getString(R.string.more_create_discussion_chat), View.FIND_VIEWS_WITH_TEXT) }
        (rows.single().parent as View).findViewById<View>(R.id.ll_container).performClick()
        waitUntil { null != shadowOf(main).peekNextStartedActivity() }

        val pickerIntent = shadowOf(main).nextStartedActivity
        assertEquals(UserSelectActivity::class.java.name, pickerIntent?.component?.className)
        val picker = Robolectric.buildActivity(UserSelectActivity::class.java, pickerIntent).setup().get()
        val contacts = picker.findViewById<ListView>(R.id.contact_list_view)
        fun bobRow() = (0 until contacts.adapter.count).firstOrNull { (contacts.adapter.getItem(it) as? ShowListItem)?.id == bobId }
        waitUntil { null != bobRow() }
        contacts.performItemClick(null, bobRow()!!, 0)
        picker.findViewById<View>(R.id.select_user_ok).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val names = mapOf(aliceId to "Alice", bobId to "Bob")
        assertEquals(setOf("Alice", "Bob"), SelectedContactList.getContactList().map { names[it.id] ?: it.id }.toSet())
        shadowOf(main).receiveResult(pickerIntent, Activity.RESULT_OK, Intent())
        waitUntil { null != shadowOf(main).peekNextStartedActivity() }
        assertEquals(ChatDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
