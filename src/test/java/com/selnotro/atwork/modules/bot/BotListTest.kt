package com.selnotro.atwork.modules.bot

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.bot.ui.activity.AddWebhookActivity
import com.selnotro.atwork.modules.bot.ui.activity.BotListActivity
import com.selnotro.atwork.modules.bot.ui.component.BotListNotAddedItemView
import com.selnotro.atwork.modules.bot.ui.component.BotListWebhookEnterItemView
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
import stubserver.BotEndpoints

/** Jobs 81 and 82 on the group's bot list: the owner adds an app bot, and the webhook entry opens the webhook form. */
@RunWith(RobolectricTestRunner::class)
class BotListTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private val group = SourceContext(_sourceId = "group-1", sourceParticipantType = ParticipantType.Discussion)

    @Before
    fun login() {
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        TestLogin.logIn(context, server, server.store.addAccount("workplus", "alice", "secret", "Alice"))
        BotEndpoints.botsOf(server).addBotApp("workplus", "org-1", "weather", "Weather")
    }

    @After
    fun stop() {
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private inline fun <reified T : View> RecyclerView.row(): T? {
        measure(0, 0)
        layout(0, 0, 1000, 4000)
        return (0 until childCount).map { getChildAt(it) }.filterIsInstance<T>().firstOrNull()
    }

    @Test
    fun theOwnerAddsABotAndOpensTheWebhookForm() {
        val chat = Robolectric.buildActivity(Activity::class.java).setup().get()
        BotListActivity.startActivity(chat, group, true)
        val activity = Robolectric.buildActivity(BotListActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_bots)
        settle { list.row<BotListNotAddedItemView>() != null }

        list.row<BotListNotAddedItemView>()!!.findViewById<View>(R.id.ll_add_bot).performClick()
        settle { BotEndpoints.botsOf(server).botsIn("group-1", "DISCUSSION").isNotEmpty() }
        assertEquals(listOf("weather"), BotEndpoints.botsOf(server).botsIn("group-1", "DISCUSSION").map { it.getAsJsonObject("bot").get("id").asString })

        list.row<BotListWebhookEnterItemView>()!!.findViewById<View>(R.id.ll_add_bot).performClick()
        assertEquals(AddWebhookActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
