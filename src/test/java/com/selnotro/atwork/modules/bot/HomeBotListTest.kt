/*
 * Checks the bot entry of the main "+" menu against a stub server. Two apps are added under org-1,
 * only one of them flagged as a robot, and the app list is refreshed into the local repository.
 * handleItemClick with BOT starts HomeBotListActivity, which must list one bot. Typing in the
 * search box filters the list and hides it when nothing matches, and tapping the remaining row
 * starts ChatDetailActivity for that bot's id.
 */
package com.selnotro.atwork.modules.bot

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.app.util.AppRefreshHelper
import com.selnotro.atwork.modules.bot.ui.activity.HomeBotListActivity
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.main.helper.handleItemClick
import com.selnotro.atwork.modules.main.model.MainFlowEntryAction
import com.selnotro.atwork.testing.TestLogin
import com.velbevan.db.service.repository.AppRepository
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
import stubserver.AppEndpoints

/** The "+" menu's bot entry lists the org's bots, finds one by name and opens its chat. */
@RunWith(RobolectricTestRunner::class)
class HomeBotListTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun login() {
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        TestLogin.logIn(context, server, server.store.addAccount("workplus", "alice", "secret", "Alice"))
        // The current org matches the org-1 that the apps are added to in the test.
        PersonalShareInfo.getInstance().setCurrentOrg(context, "org-1")
    }

    @After
    fun stop() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    private fun settle(done: () -> Boolean) {
        TestLogin.waitUntil(done)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theBotEntryFindsABotAndOpensItsChat() {
        // Only this app gets the robot property; payroll sits in the same org without it.
        AppEndpoints.appsOf(server).addApp("org-1", "weather", "Weather", "bots", false).addProperty("robot", true)
        AppEndpoints.appsOf(server).addApp("org-1", "payroll", "Payroll", "office", false)
        // The refresh fills the local app store; waiting for both apps there means the list screen
        // reads a complete store.
        AppRefreshHelper.refreshAppAbsolutely()
        settle { AppRepository.getInstance().queryAccessApps("org-1").size == 2 }

        // A plain Activity is enough to start the entry's screen from.
        val main = Robolectric.buildActivity(Activity::class.java).setup().get()
        handleItemClick(main, MainFlowEntryAction.BOT)
        val intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(HomeBotListActivity::class.java, intent).setup().get()
        val bots = activity.findViewById<RecyclerView>(R.id.rv_bots)
        settle { (bots.adapter?.itemCount ?: 0) > 0 }
        // Exactly one row, because payroll has no robot flag and is left out.
        assertEquals(1, bots.adapter!!.itemCount)

        val search = activity.findViewById<EditText>(R.id.et_search_content)
        search.setText("zzz")
        // Checked right after setText with no waiting, so the filter must hide the list as the
        // text changes.
        assertEquals(View.GONE, bots.visibility)
        // A prefix of the bot's name brings its row back.
        search.setText("wea")
        // Laid out by hand so that a view holder exists at position 0.
        bots.measure(0, 0)
        bots.layout(0, 0, 1000, 2000)
        bots.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatDetailActivity::class.java.name, chat.component?.className)
        // The chat is addressed by the bot's app id, "weather".
        assertEquals("weather", chat.getStringExtra(ChatDetailActivity.DATA_IDENTIFIER))
    }
}
